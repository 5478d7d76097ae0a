/*
 * Holds the full sync payload, which Gson fills (the timestamp accepts either key case) and
 * GetSyncDataResponse$$Parcelable copies through the plain getters and setters. Besides the raw
 * accessors, it derives filtered and sorted lists for display: active news, active vouchers,
 * vouchers that can be activated, and named or loyalty-enabled locations. The views build on each
 * other: getActiveNews checks voucher-linked news through isVoucherActive, which rescans
 * getActiveVouchers. Date rules compare the current time with server strings parsed by an ISO
 * format or by parseServerDate.
 */
package com.ralderel.webservice.model.response;

import app.util.DateUtils;

import com.google.gson.annotations.SerializedName;
import com.ralderel.model.Brand;
import com.ralderel.model.Configuration;
import com.ralderel.model.Consent;
import com.ralderel.model.DownloadFile;
import com.ralderel.model.Guest;
import com.ralderel.model.History;
import com.ralderel.model.Location;
import com.ralderel.model.MenuItem;
import com.ralderel.model.MenuSet;
import com.ralderel.model.News;
import com.ralderel.model.Prize;
import com.ralderel.model.SocialLinks;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

import java.text.Collator;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

public class GetSyncDataResponse extends BaseResponse {

    private Integer accessibilityModeType;
    private List<Brand> brands;
    private Configuration configuration;
    private List<Consent> consents;
    private Guest guest;
    private History history;
    private String locationServicesTermsAndConditions;
    private List<Location> locations;
    private List<MenuItem> menuItems;
    private List<MenuSet> menuSets;
    private List<News> news;
    private String privacyPolicy;
    private List<Prize> prizes;
    private SocialLinks socialLinks;
    private Style style;
    private String termsAndConditions;
    /**
     * Gson accepts either "Timestamp" or "timestamp" as the key; with neither present the field
     * stays 0.
     */
    @SerializedName(alternate = "timestamp", value = "Timestamp")
    private long timestamp;
    private List<Voucher> vouchers;
    /**
     * These two fields have no setters and are not written to the parcel, so a response rebuilt
     * from a parcel leaves them unset.
     */
    private List<Integer> documentIdList;
    private String tokenPrefix;

    public Integer getAccessibilityModeType() {
        return accessibilityModeType;
    }

    /**
     * Keeps each voucher from vlist whose locationIds contain locId (compared as long); a voucher
     * listing locId twice is added twice. The result is sorted by title descending, with null
     * titles last; for example titles A, C and null come out as C, A, null. An empty vlist returns
     * an empty list.
     */
    public List<Voucher> getActiveLocationVouchers(List<Voucher> vlist, long locId) {
        ArrayList arrayList = new ArrayList();
        if (!vlist.isEmpty()) {
            for (Voucher voucher : vlist) {
                if (voucher.locationIds != null) {
                    for (Integer intValue : voucher.locationIds) {
                        if (locId == ((long) intValue.intValue())) {
                            arrayList.add(voucher);
                        }
                    }
                }
            }
            arrayList.sort(new Comparator<Voucher>() {
                public int compare(Voucher first, Voucher second) {
                    String firstTitle = first.title;
                    if (firstTitle == null && second.title == null) {
                        return 0;
                    }
                    if (firstTitle == null) {
                        return 1;
                    }
                    String secondTitle = second.title;
                    if (secondTitle == null) {
                        return -1;
                    }
                    return secondTitle.compareTo(firstTitle);
                }
            });
        }
        return arrayList;
    }

    /**
     * Returns a new list of locations that have loyalty enabled and a non-null name; a null field
     * gives an empty list.
     */
    public List<Location> getActiveLoyaltyLocations() {
        List<Location> list = this.locations;
        if (list == null) {
            return new ArrayList();
        }
        List<Location> arrayList = new ArrayList<>();
        for (Location location : list) {
            if (location.isLoyaltyEnabled && location.name != null) {
                arrayList.add(location);
            }
        }
        // The Collator orders the lowercased names by the default locale's rules, so accented
        // names sort as that locale expects instead of by raw char codes.
        final Collator instance = Collator.getInstance(Locale.getDefault());
        Collections.sort(arrayList, new Comparator<Location>() {
            public int compare(Location first, Location second) {
                return instance.compare(first.name.toLowerCase(Locale.getDefault()), second.name.toLowerCase(Locale.getDefault()));
            }
        });
        return arrayList;
    }

    /**
     * Keeps news with status 0 that is not flagged expired or deleted, is past its send date and
     * before its expiration, passes isActiveNews, and, when it is voucher content (contentType 7
     * with a config id), has an active voucher of that config.
     */
    public List<News> getActiveNews() {
        DateFormat createIsoFormat = DateUtils.INSTANCE.createIsoFormat();
        ArrayList arrayList = new ArrayList();
        for (News newsItem : getNews()) {
            String sendDate = newsItem.sendDate;
            boolean expired = false;
            boolean sent = true;
            // The date checks run only when both dates are present; otherwise sent stays true and
            // expired false, so an item with no dates passes these two checks.
            if (!(newsItem.expirationDate == null || sendDate == null)) {
                try {
                    // If a parse throws, the flags keep the values they had at that point; a
                    // failure on the send date still keeps an expiration verdict already computed.
                    expired = Calendar.getInstance().getTime().after(createIsoFormat.parse(newsItem.expirationDate));
                    sent = Calendar.getInstance().getTime().after(createIsoFormat.parse(newsItem.sendDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Each voucher-linked item rebuilds the active voucher list through isVoucherActive.
            if (newsItem.status == 0 && !newsItem.isExpired && !newsItem.isDeleted && sent && !expired && newsItem.isActiveNews() && (newsItem.contentVoucherConfigId == null || newsItem.contentType != 7 || isVoucherActive(newsItem))) {
                arrayList.add(newsItem);
            }
        }
        Collections.sort(arrayList, new Comparator<News>() {
            public int compare(News news, News news2) {
                // The arguments are swapped, so the later sendDate string sorts first and null
                // send dates go to the end; equal dates fall back to the higher id first, compared
                // after a cast to int.
                int compareTo = Objects.compare(news2.sendDate, news.sendDate, Comparator.nullsFirst(Comparator.<String>naturalOrder()));
                if (compareTo != 0) {
                    return compareTo;
                }
                return Integer.compare((int) news2.id, (int) news.id);
            }
        });
        return arrayList;
    }

    /**
     * Applies the same filter as getActiveNews to a caller-supplied list, while voucher checks
     * still use this response's vouchers.
     */
    public List<News> getActiveNewsDB(List<News> newsList) {
        DateFormat createIsoFormat = DateUtils.INSTANCE.createIsoFormat();
        ArrayList arrayList = new ArrayList();
        for (News newsItem : newsList) {
            String sendDate = newsItem.sendDate;
            boolean expired = false;
            boolean sent = true;
            if (!(newsItem.expirationDate == null || sendDate == null)) {
                try {
                    expired = Calendar.getInstance().getTime().after(createIsoFormat.parse(newsItem.expirationDate));
                    sent = Calendar.getInstance().getTime().after(createIsoFormat.parse(newsItem.sendDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (newsItem.status == 0 && !newsItem.isExpired && !newsItem.isDeleted && sent && !expired && newsItem.isActiveNews() && (newsItem.contentVoucherConfigId == null || newsItem.contentType != 7 || isVoucherActive(newsItem))) {
                arrayList.add(newsItem);
            }
        }
        // Sorting is only by sendDate, newest first with nulls last; Collections.sort is stable,
        // so ties keep the caller's input order.
        Collections.sort(arrayList, new Comparator<News>() {
            public int compare(News news, News news2) {
                return Objects.compare(news2.sendDate, news.sendDate, Comparator.nullsFirst(Comparator.<String>naturalOrder()));
            }
        });
        return arrayList;
    }

    // News pointing to a voucher config is shown only while an active voucher of that config has status 0 or 2
    private boolean isVoucherActive(News newsItem) {
        for (Voucher voucher : getActiveVouchers()) {
            // Objects.equals would match two null config ids, but both callers get here only when
            // contentVoucherConfigId is non-null.
            if (Objects.equals(voucher.voucherConfigId, newsItem.contentVoucherConfigId)) {
                int status = voucher.status;
                if (status == 0 || status == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps vouchers that are not deleted and pass isActiveVoucher, are not past expirationDate,
     * and are not caught by the status-3 grace rule. Vouchers with valueType 3 also need a
     * non-zero remainingValue, and at most one deal per config survives. The result is a new list
     * sorted by title ascending, nulls last.
     */
    public List<Voucher> getActiveVouchers() {
        boolean expired;
        boolean hasValue;
        ArrayList<Voucher> arrayList = new ArrayList<>();
        HashSet hashSet = new HashSet();
        // vouchers with status 3 stay listed until three days after their item expiration
        Calendar instance = Calendar.getInstance();
        // Field 5 is Calendar.DATE, so the cut-off moves back three days; the cut-off being after
        // the item expiration means that expiration passed more than three days ago.
        instance.add(5, -3);
        for (Voucher voucher : getVouchers()) {
            if (!voucher.isDeleted && voucher.isActiveVoucher()) {
                if (voucher.expirationDate != null) {
                    expired = Calendar.getInstance().getTime().after(parseServerDate(voucher.expirationDate));
                } else {
                    expired = false;
                }
                if (voucher.voucherItemExpirationDateTo != null) {
                    // The |= keeps an expiration already found from expirationDate, so either
                    // check alone removes the voucher.
                    expired |= voucher.status == 3 && instance.getTime().after(parseServerDate(voucher.voucherItemExpirationDateTo));
                }
                if (voucher.valueType == 3) {
                    Double remainingValue = voucher.remainingValue;
                    hasValue = remainingValue != null && remainingValue.doubleValue() != 0.0d;
                } else {
                    hasValue = true;
                }
                // only one deal per voucher config
                if (!expired && hasValue && (!voucher.isDeal || hashSet.add(voucher.voucherConfigId))) {
                    arrayList.add(voucher);
                }
            }
        }
        // Sorting happens on a stream into a fresh list, so the order of the vouchers field is
        // never changed.
        return (List) arrayList.stream().sorted(Comparator.comparing((Voucher item) -> item.title, Comparator.nullsLast(Comparator.naturalOrder())))
                .collect(Collectors.toList());
    }

    public List<Brand> getBrands() {
        return this.brands;
    }

    public Configuration getConfiguration() {
        return this.configuration;
    }

    public List<Consent> getConsents() {
        return this.consents;
    }

    public Guest getGuest() {
        return this.guest;
    }

    public History getHistory() {
        return this.history;
    }

    /**
     * Searches getLocations, which drops nameless locations, so a location with a null name is
     * never returned; no match gives null.
     */
    public Location getLocationById(long locationId) {
        for (Location location : getLocations()) {
            if (location.id == locationId) {
                return location;
            }
        }
        return null;
    }

    public String getLocationServicesTermsAndConditions() {
        return this.locationServicesTermsAndConditions;
    }

    /**
     * Builds a new list each call with only named locations, sorted by the locale Collator on
     * lowercased names; the Location objects themselves are the same ones the field holds.
     */
    public List<Location> getLocations() {
        List<Location> list = this.locations;
        if (list == null) {
            return new ArrayList();
        }
        List<Location> arrayList = new ArrayList<>();
        for (Location location : list) {
            if (location.name != null) {
                arrayList.add(location);
            }
        }
        final Collator instance = Collator.getInstance(Locale.getDefault());
        Collections.sort(arrayList, new Comparator<Location>() {
            public int compare(Location first, Location second) {
                return instance.compare(first.name.toLowerCase(Locale.getDefault()), second.name.toLowerCase(Locale.getDefault()));
            }
        });
        return arrayList;
    }

    /**
     * Keeps loyalty-enabled locations in their original order, without the name filter or sorting
     * of getActiveLoyaltyLocations. It also resets each kept location's downloading flag, which
     * changes the shared Location objects.
     */
    public List<Location> getLocationsFiltered() {
        List<Location> arrayList = new ArrayList<>();
        if (this.locations == null) {
            return arrayList;
        }
        for (Location location : this.locations) {
            if (location.isLoyaltyEnabled) {
                location.setDownloading(false);
                arrayList.add(location);
            }
        }
        return arrayList;
    }

    /**
     * Returns the first item of the given type, or null when none matches; menuItems must be set,
     * as the loop reads the field without a null check.
     */
    public MenuItem getMenuItemByType(int type) {
        for (MenuItem menuItem : this.menuItems) {
            if (menuItem.getType() == type) {
                return menuItem;
            }
        }
        return null;
    }

    public List<MenuItem> getMenuItems() {
        return this.menuItems;
    }

    public List<MenuSet> getMenuSets() {
        return this.menuSets;
    }

    /**
     * A null field yields a new empty list that is not stored, so adding to it leaves the response
     * unchanged.
     */
    public List<News> getNews() {
        List<News> list = this.news;
        if (list != null) {
            return list;
        }
        return new ArrayList();
    }

    public String getPrivacyPolicy() {
        return this.privacyPolicy;
    }

    public List<Prize> getPrizes() {
        return this.prizes;
    }

    public SocialLinks getSocialLinks() {
        return this.socialLinks;
    }

    public Style getStyle() {
        return this.style;
    }

    public String getTermsAndConditions() {
        return this.termsAndConditions;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public List<Integer> getDocumentIdList() {
        return this.documentIdList;
    }

    public String getTokenPrefix() {
        return this.tokenPrefix;
    }

    /**
     * The style's and the guest's files to download, at maxResolution.
     */
    public List<DownloadFile> getImageList(Integer maxResolution) {
        // Style files come before guest files, and a missing style or guest simply contributes
        // nothing.
        List<DownloadFile> list = new ArrayList<>();
        if (style != null) list.addAll(style.getImageList(maxResolution));
        if (guest != null) list.addAll(guest.getImageList(maxResolution));
        return list;
    }

    /**
     * Like getNews, a null field gives a detached empty list, which lets the voucher filters loop
     * without null checks.
     */
    public List<Voucher> getVouchers() {
        List<Voucher> list = this.vouchers;
        if (list != null) {
            return list;
        }
        return new ArrayList();
    }

    /**
     * Keeps vouchers that are not deleted and not expired, pass voucherCanBeActivate, are not in
     * status 1, and have a non-zero remainingValue. The result is sorted by title descending.
     */
    public List<Voucher> getVouchersToActivate() {
        boolean expired;
        ArrayList arrayList = new ArrayList();
        // each voucher's dates are parsed in their own form
        for (Voucher voucher : getVouchers()) {
            if (voucher.expirationDate != null) {
                expired = Calendar.getInstance().getTime().after(parseServerDate(voucher.expirationDate));
            } else {
                expired = false;
            }
            if (voucher.voucherItemExpirationDateTo != null) {
                Calendar instance = Calendar.getInstance();
                // Field 5 is Calendar.DATE: a status-3 voucher counts as expired only once its
                // item expiration is more than three days in the past.
                instance.add(5, -3);
                // the item expiration decides alone once it is set
                expired = voucher.status == 3 && instance.getTime().after(parseServerDate(voucher.voucherItemExpirationDateTo));
            }
            // Here a non-null, non-zero remainingValue is required for every value type, unlike
            // getActiveVouchers, which checks it only for valueType 3.
            if (!voucher.isDeleted && !expired && voucher.voucherCanBeActivate() && voucher.status != 1 && voucher.remainingValue != null && voucher.remainingValue.doubleValue() != 0.0d && voucher.status != 1) {
                arrayList.add(voucher);
            }
        }
        try {
            // Any exception during sorting, such as one from a null title, is caught, and the list
            // is returned without a guaranteed order.
            Collections.sort(arrayList, new Comparator<Voucher>() {
                public int compare(Voucher voucher, Voucher voucher2) {
                    return voucher2.title.compareTo(voucher.title);
                }
            });
        } catch (Exception unused) {
        }
        return arrayList;
    }

    public void setAccessibilityModeType(Integer accessibilityModeType) {
        this.accessibilityModeType = accessibilityModeType;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public void setConsents(List<Consent> consents) {
        this.consents = consents;
    }

    public void setGuest(Guest guest) {
        this.guest = guest;
    }

    public void setHistory(History history) {
        this.history = history;
    }

    public void setLocationServicesTermsAndConditions(String locationServicesTermsAndConditions) {
        this.locationServicesTermsAndConditions = locationServicesTermsAndConditions;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public void setMenuSets(List<MenuSet> menuSets) {
        this.menuSets = menuSets;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setPrizes(List<Prize> prizes) {
        this.prizes = prizes;
    }

    public void setSocialLinks(SocialLinks socialLinks) {
        this.socialLinks = socialLinks;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

    /** Parses a server date written in the 'T' form or the space-separated form. */
    private static Date parseServerDate(String date) {
        // A string containing "T" anywhere uses the pattern with the literal T, any other string
        // uses the space-separated pattern; callers check for null before calling, since contains
        // would throw on null.
        return DateUtils.INSTANCE.parseDate(date, date.contains("T") ? "yyyy-MM-dd'T'HH:mm:ss" : "yyyy-MM-dd HH:mm:ss");
    }
}
