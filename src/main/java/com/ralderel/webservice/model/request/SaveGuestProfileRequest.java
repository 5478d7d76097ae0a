/*
 * Carries a guest-profile update as a Gson JSON body. Guest id, account id and date are fixed by
 * the constructor and have getters only. Every other field starts null and is set one at a time
 * before the object is serialized. Getters hand back exactly what was stored, except
 * getSendEmailWithVoucher, which turns an unset flag into false. No field is derived from another
 * or checked, so FullName, the Birthday text and the day, month and year numbers go out just as
 * the caller set them.
 */
package com.ralderel.webservice.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of SaveGuestProfile. Built with the guest id, account id and a UTC timestamp, then filled
 * through setters. Boxed fields left null are omitted by Gson, so the server keeps their values.
 */
public class SaveGuestProfileRequest {

    /**
     * Primitive, unlike the profile fields, so it is always written to the JSON, even as 0 when
     * the caller passed 0; the same holds for AccountId below.
     */
    @SerializedName("GuestId")
    private long guestId;

    @SerializedName("AccountId")
    private long accountId;

    /**
     * Has no setter, so the timestamp stays the one given at construction for as long as the
     * object lives.
     */
    @SerializedName("Date")
    private String date;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("Nationality")
    private String nationality;

    @SerializedName("Address")
    private String address;

    @SerializedName("Region")
    private String region;

    @SerializedName("Country")
    private String country;

    /**
     * Birthday and the three numeric parts below are separate fields: setting one does not fill or
     * clear the others, so a request can carry, for example, a Birthday string with a null
     * YearOfBirth.
     */
    @SerializedName("Birthday")
    private String birthday;

    /**
     * Boxed like MonthOfBirth, YearOfBirth and Gender, so a part that was never set is left out of
     * the JSON rather than sent as 0.
     */
    @SerializedName("DayOfBirth")
    private Integer dayOfBirth;

    @SerializedName("MonthOfBirth")
    private Integer monthOfBirth;

    @SerializedName("YearOfBirth")
    private Integer yearOfBirth;

    @SerializedName("Gender")
    private Integer gender;

    @SerializedName("Skype")
    private String skype;

    @SerializedName("Teams")
    private String teams;

    /**
     * The ten user-defined fields are independent strings; each one left null is dropped from the
     * body on its own.
     */
    @SerializedName("UserDefinedField1")
    private String userDefinedField1;

    @SerializedName("UserDefinedField2")
    private String userDefinedField2;

    @SerializedName("UserDefinedField3")
    private String userDefinedField3;

    @SerializedName("UserDefinedField4")
    private String userDefinedField4;

    @SerializedName("UserDefinedField5")
    private String userDefinedField5;

    @SerializedName("UserDefinedField6")
    private String userDefinedField6;

    @SerializedName("UserDefinedField7")
    private String userDefinedField7;

    @SerializedName("UserDefinedField8")
    private String userDefinedField8;

    @SerializedName("UserDefinedField9")
    private String userDefinedField9;

    @SerializedName("UserDefinedField10")
    private String userDefinedField10;

    /**
     * The key is sent with this exact spelling, and the getter and setter names follow it;
     * changing the annotation changes the key the server receives.
     */
    @SerializedName("PrefferedLangId")
    private Long prefferedLangId;

    /**
     * Boxed so that a request which never sets it leaves the flag out of the JSON; the getter
     * reads an unset flag as false.
     */
    @SerializedName("SendEmailWithVoucher")
    private Boolean sendEmailWithVoucher;

    /**
     * Nothing here checks the arguments; a null date simply leaves Date out of the JSON under
     * Gson's default handling of nulls.
     */
    public SaveGuestProfileRequest(long guestId, long accountId, String date) {
        this.guestId = guestId;
        this.accountId = accountId;
        this.date = date;
    }

    public long getGuestId() {
        return guestId;
    }

    public long getAccountId() {
        return accountId;
    }

    public String getDate() {
        return date;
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

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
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

    public Long getPrefferedLangId() {
        return prefferedLangId;
    }

    public void setPrefferedLangId(Long prefferedLangId) {
        this.prefferedLangId = prefferedLangId;
    }

    /**
     * Returns false both when the flag was never set and when it was set to false: with no setter
     * call the field is null, and Boolean.TRUE.equals(null) is false.
     */
    public boolean getSendEmailWithVoucher() {
        return Boolean.TRUE.equals(sendEmailWithVoucher);
    }

    /**
     * Takes a primitive, so after any call the field is non-null and the flag is always written,
     * false included; there is no way back to leaving it out.
     */
    public void setSendEmailWithVoucher(boolean sendEmailWithVoucher) {
        this.sendEmailWithVoucher = sendEmailWithVoucher;
    }
}
