/*
 * Holds one offer card as Gson builds it from JSON. Each property is a private field with a plain
 * getter and setter, and @SerializedName maps the JSON keys isExpired and isDeleted onto fields
 * named expired and deleted. Dates and colours are kept as the server's strings and are only
 * interpreted on request. isAddedToday parses sendDate against the current day. The two
 * ...ForLayout methods turn the offer's own font and background colour text into Android colour
 * ints, returning null so the caller can use a style colour instead.
 */
package com.ralderel.model;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * An offer card: voucher-like content (name, picture, value, validity) with its own font and
 * background colours. Parcelled by Offer$$Parcelable, which reads and writes every field below
 * through these getters and setters.
 */
public class Offer {
    private String longDescription;
    private String modDate;
    private String code;
    private String sendDate;
    private String description;
    private String title;
    /**
     * Boxed Long, so an id missing from the JSON stays null instead of becoming 0; the same holds
     * for the other Long fields.
     */
    private Long newsGroupId;
    private String htmlContent;
    private Long voucherConfigId;
    private Long contentVoucherConfigId;
    /**
     * Primitive boolean, so an absent key reads as false.
     */
    private boolean showDescription;
    /**
     * Without this annotation Gson would match the field name and look for a key named "expired".
     */
    @SerializedName("isExpired")
    private boolean expired;
    private String voucherItemExpirationDateFrom;
    private int valueType;
    private String contentLink;
    private int videoDisplayTime;
    private String usedDate;
    /**
     * Primitive long, so an offer whose JSON has no id gets 0.
     */
    private long id;
    /**
     * Double, not double, so a missing value can be told apart from a value of zero;
     * remainingValue follows the same rule.
     */
    private Double value;
    private int contentType;
    private String expirationDate;
    private String backgroundColor;
    private String voucherItemExpirationDateTo;
    private int redemptionType;
    private Double remainingValue;
    /**
     * Null when the JSON leaves it out, so callers must check before iterating.
     */
    private List<Integer> locationIds;
    private boolean pictureOnly;
    private int pointsCharged;
    private boolean reserveTable;
    private Long contentRewardId;
    /**
     * Maps the JSON key isDeleted onto this field, in the same way as expired.
     */
    @SerializedName("isDeleted")
    private boolean deleted;
    private int listOrder;
    private String name;
    private String pictureGuid;
    private String videoLink;
    private String fontColor;
    private int status;

    /**
     * An explicit no-argument constructor, so Gson creates offers through it and every field
     * starts at its Java default until a value is set.
     */
    public Offer() {
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getModDate() {
        return modDate;
    }

    public void setModDate(String modDate) {
        this.modDate = modDate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getNewsGroupId() {
        return newsGroupId;
    }

    public void setNewsGroupId(Long newsGroupId) {
        this.newsGroupId = newsGroupId;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public Long getVoucherConfigId() {
        return voucherConfigId;
    }

    public void setVoucherConfigId(Long voucherConfigId) {
        this.voucherConfigId = voucherConfigId;
    }

    public Long getContentVoucherConfigId() {
        return contentVoucherConfigId;
    }

    public void setContentVoucherConfigId(Long contentVoucherConfigId) {
        this.contentVoucherConfigId = contentVoucherConfigId;
    }

    public boolean isShowDescription() {
        return showDescription;
    }

    public void setShowDescription(boolean showDescription) {
        this.showDescription = showDescription;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getVoucherItemExpirationDateFrom() {
        return voucherItemExpirationDateFrom;
    }

    public void setVoucherItemExpirationDateFrom(String voucherItemExpirationDateFrom) {
        this.voucherItemExpirationDateFrom = voucherItemExpirationDateFrom;
    }

    public int getValueType() {
        return valueType;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public String getContentLink() {
        return contentLink;
    }

    public void setContentLink(String contentLink) {
        this.contentLink = contentLink;
    }

    public int getVideoDisplayTime() {
        return videoDisplayTime;
    }

    public void setVideoDisplayTime(int videoDisplayTime) {
        this.videoDisplayTime = videoDisplayTime;
    }

    public String getUsedDate() {
        return usedDate;
    }

    public void setUsedDate(String usedDate) {
        this.usedDate = usedDate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getVoucherItemExpirationDateTo() {
        return voucherItemExpirationDateTo;
    }

    public void setVoucherItemExpirationDateTo(String voucherItemExpirationDateTo) {
        this.voucherItemExpirationDateTo = voucherItemExpirationDateTo;
    }

    public int getRedemptionType() {
        return redemptionType;
    }

    public void setRedemptionType(int redemptionType) {
        this.redemptionType = redemptionType;
    }

    public Double getRemainingValue() {
        return remainingValue;
    }

    public void setRemainingValue(Double remainingValue) {
        this.remainingValue = remainingValue;
    }

    public List<Integer> getLocationIds() {
        return locationIds;
    }

    public void setLocationIds(List<Integer> locationIds) {
        this.locationIds = locationIds;
    }

    public boolean isPictureOnly() {
        return pictureOnly;
    }

    public void setPictureOnly(boolean pictureOnly) {
        this.pictureOnly = pictureOnly;
    }

    public int getPointsCharged() {
        return pointsCharged;
    }

    public void setPointsCharged(int pointsCharged) {
        this.pointsCharged = pointsCharged;
    }

    public boolean isReserveTable() {
        return reserveTable;
    }

    public void setReserveTable(boolean reserveTable) {
        this.reserveTable = reserveTable;
    }

    public Long getContentRewardId() {
        return contentRewardId;
    }

    public void setContentRewardId(Long contentRewardId) {
        this.contentRewardId = contentRewardId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getListOrder() {
        return listOrder;
    }

    public void setListOrder(int listOrder) {
        this.listOrder = listOrder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureGuid() {
        return pictureGuid;
    }

    public void setPictureGuid(String pictureGuid) {
        this.pictureGuid = pictureGuid;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * True only when sendDate ("yyyy-MM-dd HH:mm:ss") falls on today's day and year in the
     * device's time zone. A missing or unparsable date gives false.
     */
    public boolean isAddedToday() {
        // A null sendDate returns false straight away, before any formatter is created.
        if (sendDate == null) {
            return false;
        }
        try {
            Calendar offerDate = Calendar.getInstance();
            // A new SimpleDateFormat is built on each call, using the default locale and time
            // zone. parse reads from the start of the text and ignores anything after a match;
            // text that doesn't begin in the pattern throws ParseException, which is caught below.
            offerDate.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sendDate));
            Calendar currentDate = Calendar.getInstance();
            // Both the day of year and the year must match. A sendDate on today's day of year but
            // one year earlier has the same DAY_OF_YEAR and is rejected only by the YEAR check.
            return currentDate.get(Calendar.DAY_OF_YEAR) == offerDate.get(Calendar.DAY_OF_YEAR)
                    && currentDate.get(Calendar.YEAR) == offerDate.get(Calendar.YEAR);
        } catch (ParseException e) {
            // The failure is printed and reported as not added today, instead of being passed to
            // the caller.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The offer's own font colour as a colour int, or null when it has none, so the layout falls
     * back to the style colour.
     */
    public Integer getFontColorForLayout() {
        // Shares the parsing rules of colorForLayout with the background colour.
        return colorForLayout(fontColor);
    }

    /**
     * The offer's own background colour as a colour int, or null when it has none.
     */
    public Integer getBackgroundColorForLayout() {
        // A null result means the layout keeps its style background.
        return colorForLayout(backgroundColor);
    }

    /**
     * Accepts "RRGGBB" or "AARRGGBB" with or without a leading '#'. Empty or unparsable text gives
     * null.
     */
    private static Integer colorForLayout(String color) {
        // Null, empty and whitespace-only strings all return null before parseColor is tried.
        if (color == null || color.trim().isEmpty()) {
            return null;
        }
        String trimmed = color.trim();
        try {
            // Adds '#' when it is missing, because parseColor reads hex only after it. So "FF0000"
            // becomes "#FF0000" and parses to the opaque int 0xFFFF0000, and "80FF0000" keeps
            // alpha 0x80. A colour name such as "red" becomes "#red" and is rejected.
            return Color.parseColor(trimmed.startsWith("#") ? trimmed : "#" + trimmed);
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException covers both unsupported lengths and bad hex digits, since
            // NumberFormatException is a subclass, so either gives null.
            return null;
        }
    }
}
