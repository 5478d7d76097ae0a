/*
 * Holds the loyalty member's profile in three forms: Gson fills it from JSON by the
 * @SerializedName keys, ORMLite stores each @DatabaseField in the Guest table, and
 * Guest$$Parcelable carries it in an Android Parcel. The fields only hold values; the methods at
 * the end derive display text, find a profile field by type and list the images to download.
 * tierList and guestProfileFields have no @DatabaseField, so they exist only in memory and are
 * null on a Guest loaded from the table. It extends BaseObservable for data binding, yet none of
 * its setters call notifyChange or notifyPropertyChanged.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ralderel.database.SerializableCollectionsType;
import com.ralderel.utils.FileUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * The loyalty member (guest) profile: one row in the Guest table (DatabaseHelper.saveGuest keeps exactly one), read from the sync data and the guest-info responses.
 */
@DatabaseTable(tableName = "Guest")
public class Guest extends androidx.databinding.BaseObservable {

    /**
     * The server's id is the primary key as given, not generated by the database.
     */
    @DatabaseField(id = true)
    @SerializedName("id")
    private long id;

    @DatabaseField
    @SerializedName("firstName")
    private String firstName;

    @DatabaseField
    @SerializedName("lastName")
    private String lastName;

    @DatabaseField
    @SerializedName("fullName")
    private String fullName;

    /**
     * JSON may name this "email" or "mail"; Gson writes it as "email".
     */
    @DatabaseField
    @SerializedName(value = "email", alternate = {"mail"})
    private String mail;

    @DatabaseField
    @SerializedName("phoneNo")
    private String phoneNo;

    /**
     * Kept apart from phoneNo, and nothing in this class joins the two.
     */
    @DatabaseField
    @SerializedName("phoneNoCountryCode")
    private String phoneNoCountryCode;

    @DatabaseField
    @SerializedName("login")
    private String login;

    /**
     * Boxed, so an absent gender stays null, and the parcel code writes it with a null flag.
     */
    @DatabaseField
    @SerializedName("gender")
    private Integer gender;

    @DatabaseField
    @SerializedName("nationality")
    private String nationality;

    @DatabaseField
    @SerializedName("address")
    private String address;

    @DatabaseField
    @SerializedName("region")
    private String region;

    @DatabaseField
    @SerializedName("country")
    private String country;

    /**
     * A string kept apart from the day, month and year numbers below, and nothing here keeps them
     * in step.
     */
    @DatabaseField
    @SerializedName("birthday")
    private String birthday;

    /**
     * Each part is boxed, so a birth date that is only partly known can leave some parts null.
     */
    @DatabaseField
    @SerializedName("dayOfBirth")
    private Integer dayOfBirth;

    @DatabaseField
    @SerializedName("monthOfBirth")
    private Integer monthOfBirth;

    @DatabaseField
    @SerializedName("yearOfBirth")
    private Integer yearOfBirth;

    /**
     * A boxed Long that is null when JSON omits it.
     */
    @DatabaseField
    @SerializedName("prefferedLangId")
    private Long prefferedLangId;

    /**
     * Stored and read from JSON but not written by Guest$$Parcelable, so it is null on a parcelled
     * copy.
     */
    @DatabaseField
    @SerializedName("userId")
    private Long userId;

    @DatabaseField
    @SerializedName("skype")
    private String skype;

    @DatabaseField
    @SerializedName("teams")
    private String teams;

    @DatabaseField
    @SerializedName("userDefinedField1")
    private String userDefinedField1;

    @DatabaseField
    @SerializedName("userDefinedField2")
    private String userDefinedField2;

    @DatabaseField
    @SerializedName("userDefinedField3")
    private String userDefinedField3;

    @DatabaseField
    @SerializedName("userDefinedField4")
    private String userDefinedField4;

    @DatabaseField
    @SerializedName("userDefinedField5")
    private String userDefinedField5;

    @DatabaseField
    @SerializedName("userDefinedField6")
    private String userDefinedField6;

    @DatabaseField
    @SerializedName("userDefinedField7")
    private String userDefinedField7;

    @DatabaseField
    @SerializedName("userDefinedField8")
    private String userDefinedField8;

    @DatabaseField
    @SerializedName("userDefinedField9")
    private String userDefinedField9;

    @DatabaseField
    @SerializedName("userDefinedField10")
    private String userDefinedField10;

    /**
     * GUID of the guest logo, used by getLogoGuidFilename and getImageList.
     */
    @DatabaseField
    @SerializedName("logoGuid")
    private String logoGuid;

    /**
     * Public, unlike its neighbours, so it can be set without calling setEnrollmentDate.
     */
    @DatabaseField
    @SerializedName("enrollmentDate")
    public String enrollmentDate;

    /**
     * A primitive, so a missing JSON value gives 0, whereas nextLevelValue below is boxed and
     * stays null; getCurrentLevelValueFormattedWithCurrency prints this number.
     */
    @DatabaseField
    @SerializedName("currentLevelValue")
    private int currentLevelValue;

    @DatabaseField
    @SerializedName("nextLevelValue")
    private Integer nextLevelValue;

    /**
     * Like userId, stored and parsed from JSON but left out of the parcel.
     */
    @DatabaseField
    @SerializedName("rewardPointsRequired")
    private Integer rewardPointsRequired;

    @DatabaseField
    @SerializedName("currentLevelName")
    private String currentLevelName;

    @DatabaseField
    @SerializedName("nextLevelName")
    private String nextLevelName;

    /**
     * GUID of the current level's logo, which getImageList queues for download after the guest
     * logo.
     */
    @DatabaseField
    @SerializedName("currentLevelLogoFileGuid")
    private String currentLevelLogoFileGuid;

    /**
     * A null or empty code makes the formatted value show the number alone.
     */
    @DatabaseField
    @SerializedName("defaultCurrencyCode")
    private String defaultCurrencyCode;

    /**
     * Boxed, so a guest without a default location keeps null.
     */
    @DatabaseField
    @SerializedName("defaultLocationId")
    private Long defaultLocationId;

    @DatabaseField
    @SerializedName("defaultLocationName")
    private String defaultLocationName;

    @DatabaseField
    @SerializedName("programName")
    private String programName;

    @DatabaseField
    @SerializedName("pointsType")
    private Integer pointsType;

    @DatabaseField
    @SerializedName("pointsInMembershipYear")
    private Integer pointsInMembershipYear;

    @DatabaseField
    @SerializedName("pointsCollected")
    private Integer pointsCollected;

    /**
     * Primitive, so it is false when JSON omits it.
     */
    @DatabaseField
    @SerializedName("sendEmailWithVoucher")
    private boolean sendEmailWithVoucher;

    @DatabaseField
    @SerializedName("individualTwitterName")
    private String individualTwitterName;

    @DatabaseField
    @SerializedName("individualTwitterUrl")
    private String individualTwitterUrl;

    @DatabaseField
    @SerializedName("loyaltyRedemptionPopupCommentText")
    private String loyaltyRedemptionPopupCommentText;

    /**
     * Persisted through SerializableCollectionsType. Elements may be null, which the parcel code
     * handles with a flag per element.
     */
    @DatabaseField(persisterClass = SerializableCollectionsType.class)
    @SerializedName("agreedConsentIds")
    private List<Integer> agreedConsentIds;

    /**
     * Also stored through SerializableCollectionsType but, unlike agreedConsentIds, not carried by
     * Guest$$Parcelable.
     */
    @DatabaseField(persisterClass = SerializableCollectionsType.class)
    @SerializedName("iaRoleIdList")
    private List<Integer> iaRoleIdList;

    /**
     * Gson fills it and the parcel carries it, but the Guest table does not, so a Guest loaded
     * from the database has it null until it is set again.
     */
    @SerializedName("tierList")
    public List<Tier> tierList;

    /**
     * With no annotation, Gson maps it from the JSON key "guestProfileFields"; like tierList, it
     * is not stored in the Guest table.
     */
    private List<GuestProfileField> guestProfileFields;

    public List<Integer> getIaRoleIdList() {
        return iaRoleIdList;
    }

    public void setIaRoleIdList(List<Integer> iaRoleIdList) {
        this.iaRoleIdList = iaRoleIdList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneNoCountryCode() {
        return phoneNoCountryCode;
    }

    public void setPhoneNoCountryCode(String phoneNoCountryCode) {
        this.phoneNoCountryCode = phoneNoCountryCode;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Integer getDayOfBirth() {
        return dayOfBirth;
    }

    public void setDayOfBirth(Integer dayOfBirth) {
        this.dayOfBirth = dayOfBirth;
    }

    public Integer getMonthOfBirth() {
        return monthOfBirth;
    }

    public void setMonthOfBirth(Integer monthOfBirth) {
        this.monthOfBirth = monthOfBirth;
    }

    public Integer getYearOfBirth() {
        return yearOfBirth;
    }

    public void setYearOfBirth(Integer yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getPrefferedLangId() {
        return prefferedLangId;
    }

    public void setPrefferedLangId(Long prefferedLangId) {
        this.prefferedLangId = prefferedLangId;
    }

    public String getSkype() {
        return skype;
    }

    public void setSkype(String skype) {
        this.skype = skype;
    }

    public String getTeams() {
        return teams;
    }

    public void setTeams(String teams) {
        this.teams = teams;
    }

    public String getUserDefinedField1() {
        return userDefinedField1;
    }

    public void setUserDefinedField1(String userDefinedField1) {
        this.userDefinedField1 = userDefinedField1;
    }

    public String getUserDefinedField2() {
        return userDefinedField2;
    }

    public void setUserDefinedField2(String userDefinedField2) {
        this.userDefinedField2 = userDefinedField2;
    }

    public String getUserDefinedField3() {
        return userDefinedField3;
    }

    public void setUserDefinedField3(String userDefinedField3) {
        this.userDefinedField3 = userDefinedField3;
    }

    public String getUserDefinedField4() {
        return userDefinedField4;
    }

    public void setUserDefinedField4(String userDefinedField4) {
        this.userDefinedField4 = userDefinedField4;
    }

    public String getUserDefinedField5() {
        return userDefinedField5;
    }

    public void setUserDefinedField5(String userDefinedField5) {
        this.userDefinedField5 = userDefinedField5;
    }

    public String getUserDefinedField6() {
        return userDefinedField6;
    }

    public void setUserDefinedField6(String userDefinedField6) {
        this.userDefinedField6 = userDefinedField6;
    }

    public String getUserDefinedField7() {
        return userDefinedField7;
    }

    public void setUserDefinedField7(String userDefinedField7) {
        this.userDefinedField7 = userDefinedField7;
    }

    public String getUserDefinedField8() {
        return userDefinedField8;
    }

    public void setUserDefinedField8(String userDefinedField8) {
        this.userDefinedField8 = userDefinedField8;
    }

    public String getUserDefinedField9() {
        return userDefinedField9;
    }

    public void setUserDefinedField9(String userDefinedField9) {
        this.userDefinedField9 = userDefinedField9;
    }

    public String getUserDefinedField10() {
        return userDefinedField10;
    }

    public void setUserDefinedField10(String userDefinedField10) {
        this.userDefinedField10 = userDefinedField10;
    }

    public String getLogoGuid() {
        return logoGuid;
    }

    public void setLogoGuid(String logoGuid) {
        this.logoGuid = logoGuid;
    }

    public String getEnrollmentDate() {
        return enrollmentDate;
    }

    public void setEnrollmentDate(String enrollmentDate) {
        this.enrollmentDate = enrollmentDate;
    }

    public int getCurrentLevelValue() {
        return currentLevelValue;
    }

    public void setCurrentLevelValue(int currentLevelValue) {
        this.currentLevelValue = currentLevelValue;
    }

    public Integer getRewardPointsRequired() {
        return rewardPointsRequired;
    }

    public void setRewardPointsRequired(Integer rewardPointsRequired) {
        this.rewardPointsRequired = rewardPointsRequired;
    }

    public Integer getNextLevelValue() {
        return nextLevelValue;
    }

    public void setNextLevelValue(Integer nextLevelValue) {
        this.nextLevelValue = nextLevelValue;
    }

    public String getCurrentLevelName() {
        return currentLevelName;
    }

    public void setCurrentLevelName(String currentLevelName) {
        this.currentLevelName = currentLevelName;
    }

    public String getNextLevelName() {
        return nextLevelName;
    }

    public void setNextLevelName(String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }

    public String getCurrentLevelLogoFileGuid() {
        return currentLevelLogoFileGuid;
    }

    public void setCurrentLevelLogoFileGuid(String currentLevelLogoFileGuid) {
        this.currentLevelLogoFileGuid = currentLevelLogoFileGuid;
    }

    public String getDefaultCurrencyCode() {
        return defaultCurrencyCode;
    }

    public void setDefaultCurrencyCode(String defaultCurrencyCode) {
        this.defaultCurrencyCode = defaultCurrencyCode;
    }

    public Long getDefaultLocationId() {
        return defaultLocationId;
    }

    public void setDefaultLocationId(Long defaultLocationId) {
        this.defaultLocationId = defaultLocationId;
    }

    public String getDefaultLocationName() {
        return defaultLocationName;
    }

    public void setDefaultLocationName(String defaultLocationName) {
        this.defaultLocationName = defaultLocationName;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public Integer getPointsType() {
        return pointsType;
    }

    public void setPointsType(Integer pointsType) {
        this.pointsType = pointsType;
    }

    public Integer getPointsInMembershipYear() {
        return pointsInMembershipYear;
    }

    public void setPointsInMembershipYear(Integer pointsInMembershipYear) {
        this.pointsInMembershipYear = pointsInMembershipYear;
    }

    public Integer getPointsCollected() {
        return pointsCollected;
    }

    public void setPointsCollected(Integer pointsCollected) {
        this.pointsCollected = pointsCollected;
    }

    /**
     * Named get- rather than is-; this is the accessor Guest$$Parcelable calls.
     */
    public boolean getSendEmailWithVoucher() {
        return sendEmailWithVoucher;
    }

    public void setSendEmailWithVoucher(boolean sendEmailWithVoucher) {
        this.sendEmailWithVoucher = sendEmailWithVoucher;
    }

    public String getIndividualTwitterName() {
        return individualTwitterName;
    }

    public void setIndividualTwitterName(String individualTwitterName) {
        this.individualTwitterName = individualTwitterName;
    }

    public String getIndividualTwitterUrl() {
        return individualTwitterUrl;
    }

    public void setIndividualTwitterUrl(String individualTwitterUrl) {
        this.individualTwitterUrl = individualTwitterUrl;
    }

    public String getLoyaltyRedemptionPopupCommentText() {
        return loyaltyRedemptionPopupCommentText;
    }

    public void setLoyaltyRedemptionPopupCommentText(String loyaltyRedemptionPopupCommentText) {
        this.loyaltyRedemptionPopupCommentText = loyaltyRedemptionPopupCommentText;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes the Guest.
     */
    public List<Integer> getAgreedConsentIds() {
        return agreedConsentIds;
    }

    public void setAgreedConsentIds(List<Integer> agreedConsentIds) {
        this.agreedConsentIds = agreedConsentIds;
    }

    public List<Tier> getTierList() {
        return tierList;
    }

    /**
     * Keeps the caller's list rather than a copy.
     */
    public void setTierList(List<Tier> tierList) {
        this.tierList = tierList;
    }

    public List<GuestProfileField> getGuestProfileFields() {
        return guestProfileFields;
    }

    /**
     * Only this setter, Gson and the parcel reader fill the list that getGuestProfileFieldByType
     * searches.
     */
    public void setGuestProfileFields(List<GuestProfileField> guestProfileFields) {
        this.guestProfileFields = guestProfileFields;
    }


    /** Typo'd name some callers use for {@link #getCurrentLevelName()}. */
    public String getCurrenLevelName() {
        // Reads the same field as getCurrentLevelName, so the two always agree.
        return currentLevelName;
    }

    /** Full name when set, otherwise "first last" (either may be missing). */
    public String getNameForLayout() {
        // A name of only spaces counts as missing and falls back to the parts; e.g. fullName "  ",
        // firstName "Ann", lastName "Lee" gives "Ann Lee".
        if (fullName != null && !fullName.trim().isEmpty()) return fullName;
        StringBuilder sb = new StringBuilder();
        if (firstName != null) sb.append(firstName);
        // The space is added only when something precedes the last name, so lastName "Lee" alone
        // gives "Lee", and with both parts null the result is an empty string, never null.
        if (lastName != null) sb.append(sb.length() > 0 ? " " : "").append(lastName);
        return sb.toString();
    }

    /** Local file name of the downloaded logo, e.g. logo GUID "ab12" gives "ralderel_ab12"; null without a logo. */
    public String getLogoGuidFilename() {
        // String concatenation would turn a null GUID into the prefix followed by "null", which
        // the check prevents.
        return logoGuid != null ? FileUtils.FILENAME_PREFIX + logoGuid : null;
    }

    /** The current points with the program currency code, e.g. "120 PLN". */
    public String getCurrentLevelValueFormattedWithCurrency() {
        // With a null or empty code only the number is shown, e.g. 120 becomes "120"; a non-empty
        // code is joined to it with one space.
        return defaultCurrencyCode != null && !defaultCurrencyCode.isEmpty()
                ? currentLevelValue + " " + defaultCurrencyCode
                : String.valueOf(currentLevelValue);
    }

    /**
     * The profile field whose type equals the tag (a view tag holding the field type number), or
     * null when there is none.
     */
    public GuestProfileField getGuestProfileFieldByType(Object tag) {
        // A null list or a null tag returns null without parsing anything.
        if (guestProfileFields != null && tag != null) {
            for (GuestProfileField field : guestProfileFields) {
                // The tag text is parsed on every pass, so a non-numeric tag throws
                // NumberFormatException once a field with a type is reached. The null check comes
                // first because comparing a null Integer with an int would unbox it and throw.
                // With tag "3" the first field of type 3 is returned and later duplicates are
                // ignored.
                if (field.getType() != null && field.getType() == Integer.parseInt(tag.toString())) {
                    return field;
                }
            }
        }
        return null;
    }

    /** Files to download for the guest: the logo and the current level's logo. */
    public List<DownloadFile> getImageList(Integer maxResolution) {
        // Always returns a list, empty when both GUIDs are null. The guest logo comes before the
        // level logo, and maxResolution, null or not, is passed unchanged to each DownloadFile.
        List<DownloadFile> files = new ArrayList<>();
        if (logoGuid != null) files.add(new DownloadFile(logoGuid, maxResolution));
        // A level logo equal to the guest logo is still added, giving two entries with the same
        // GUID.
        if (currentLevelLogoFileGuid != null) files.add(new DownloadFile(currentLevelLogoFileGuid, maxResolution));
        return files;
    }

}
