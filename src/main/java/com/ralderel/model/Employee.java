/*
 * An employee record that Gson fills from the JSON keys in @SerializedName and ORMLite keeps in
 * the "Employee" table keyed by employeeId. Only fields marked @DatabaseField become columns. The
 * three lists, avatarUrl and the isSection, isFromTeamInfo and isFavourite flags are never stored
 * there, so loading from the table leaves them at their defaults. Employee$$Parcelable copies the
 * record through these getters and setters, so a new field needs matching lines there to survive a
 * Parcel round trip.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import java.util.List;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Employee")
public class Employee {

    @SerializedName("EmployeeId")

    @DatabaseField(id = true)
    private int employeeId;
    @SerializedName("FirstName")

    @DatabaseField
    private String firstName;
    /**
     * Starts as "" rather than null, though setLastName, the long constructor and the Parcel read
     * can still store null.
     */
    @SerializedName("LastName")

    @DatabaseField
    private String lastName = "";
    @SerializedName("FileGuid")

    @DatabaseField
    private String fileGuid;
    @SerializedName("Role")

    @DatabaseField
    private String role;
    @SerializedName("MailAddress")

    @DatabaseField
    private String mailAddress;
    @SerializedName("PhoneNumber")

    @DatabaseField
    private String phoneNumber;
    @SerializedName("Skype")

    @DatabaseField
    private String skype;
    @SerializedName("Teams")

    @DatabaseField
    private String teams;
    /**
     * Has no JSON key and no column, so it is set only through setAvatarUrl or the Parcel copy.
     */
    private String avatarUrl;
    /**
     * Boxed so a missing guest id stays null; the Parcel wrapper encodes that null as -1.
     */
    @SerializedName("LoyaltyGuestId")

    @DatabaseField
    private Long guestId;
    /**
     * The getters return these same list objects rather than copies, so callers share them and can
     * change their contents.
     */
    @SerializedName("LocationList")
    private List<EmployeeLocation> employeeLocationList;
    @SerializedName("ProjectList")
    private List<EmployeeProjectNew> employeeProjectList;
    @SerializedName("UserFieldList")
    private List<UserFieldList> userFieldList;
    @SerializedName("FullName")

    @DatabaseField
    private String fullName;
    /**
     * Defaults to false, but as Boolean it can be set to null, as can isFavourite, and the Parcel
     * format preserves that null.
     */
    private Boolean isSection = false;
    private boolean isFromTeamInfo = false;
    private Boolean isFavourite = false;

    /**
     * Sets everything except fullName, avatarUrl and the three flags, which keep their defaults of
     * null and false. The parameter order differs from the field order: userFieldList comes before
     * employeeProjectList.
     */
    public Employee(int employeeId, String firstName, String lastName, String fileGuid, String role, String mailAddress, String phoneNumber, String skype, String teams, Long guestId, List<EmployeeLocation> employeeLocationList, List<UserFieldList> userFieldList, List<EmployeeProjectNew> employeeProjectList) {
        this.employeeId = employeeId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.fileGuid = fileGuid;
        this.role = role;
        this.mailAddress = mailAddress;
        this.phoneNumber = phoneNumber;
        this.skype = skype;
        this.teams = teams;
        this.guestId = guestId;
        this.employeeLocationList = employeeLocationList;
        this.userFieldList = userFieldList;
        this.employeeProjectList = employeeProjectList;
    }


    /**
     * Employee$$Parcelable uses this to build an empty instance and then sets the fields one by
     * one. ORMLite also needs a no-argument constructor.
     */
    public Employee() {
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public List<EmployeeLocation> getEmployeeLocationList() {
        return employeeLocationList;
    }

    public List<EmployeeProjectNew> getEmployeeProjectList() {
        return employeeProjectList;
    }

    public String getFileGuid() {
        return fileGuid;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public Long getGuestId() {
        return guestId;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRole() {
        return role;
    }

    public Boolean getSection() {
        return isSection;
    }

    public String getSkype() {
        return skype;
    }

    public String getTeams() {
        return teams;
    }

    public List<UserFieldList> getUserFieldList() {
        return userFieldList;
    }

    /**
     * Boxed, so unboxing the result throws NullPointerException after setFavourite(null).
     */
    public Boolean isFavourite() {
        return isFavourite;
    }

    public boolean isFromTeamInfo() {
        return isFromTeamInfo;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeLocationList(List<EmployeeLocation> employeeLocationList) {
        this.employeeLocationList = employeeLocationList;
    }

    public void setEmployeeProjectList(List<EmployeeProjectNew> employeeProjectList) {
        this.employeeProjectList = employeeProjectList;
    }

    public void setFavourite(Boolean favourite) {
        isFavourite = favourite;
    }

    public void setFileGuid(String fileGuid) {
        this.fileGuid = fileGuid;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFromTeamInfo(boolean fromTeamInfo) {
        isFromTeamInfo = fromTeamInfo;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGuestId(Long guestId) {
        this.guestId = guestId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSection(Boolean section) {
        isSection = section;
    }

    public void setSkype(String skype) {
        this.skype = skype;
    }

    public void setTeams(String teams) {
        this.teams = teams;
    }

    public void setUserFieldList(List<UserFieldList> userFieldList) {
        this.userFieldList = userFieldList;
    }
}
