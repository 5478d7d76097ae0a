/*
 * Menu entry of a wallet screen, loaded from JSON by Gson, stored by ORMLite in the MenuItem
 * table, and moved through a Parcel by MenuItem$$Parcelable via its getters and setters. Its int
 * type is resolved through WalletMenuType, which supplies the reported id, a default title
 * resource and the profile, program info and activity checks. Display helpers combine the item's
 * own localized name with that title. documentTemplateContentType decides whether the item refers
 * to a file whose local name is derived from its template id.
 */
package com.ralderel.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

import app.util.ViewHelper;
import com.ralderel.utils.FileUtils;

@DatabaseTable(tableName = "MenuItem")
public class MenuItem {

    public static final int DOCUMENT_CONTENT_TYPE_HTML = 1;
    public static final int DOCUMENT_CONTENT_TYPE_FILE = 2;
    public static final int DOCUMENT_CONTENT_TYPE_URL = 3;
    public static final int DOCUMENT_CONTENT_TYPE_ROLLLER = 6;
    public static final int DOCUMENT_CONTENT_TYPE_SECTION = 7;

    /**
     * id is generated by the database on insert. The value exposed through getId comes from
     * WalletMenuType instead.
     */
    @SerializedName("Id")
    @DatabaseField(generatedId = true)
    private long id;
    @SerializedName("Type")
    @DatabaseField
    private int type; // WalletMenuType
    @SerializedName("DocumentTemplateId")
    @DatabaseField
    private Integer documentTemplateId;
    @SerializedName("DocumentTemplateContentType")
    @DatabaseField
    private Integer documentTemplateContentType; // DOCUMENT_CONTENT_TYPE_*
    @SerializedName("OrderNo")
    @DatabaseField
    private int orderNo;
    @SerializedName("Name")
    @DatabaseField
    private String name;
    @SerializedName("LogoFileGuid")
    @DatabaseField
    private String logoFileGuid;
    @SerializedName("IsDefault")
    @DatabaseField
    private boolean isDefault;
    @SerializedName("IsBottomMenuItem")
    @DatabaseField
    private boolean isBottomMenuItem;
    @SerializedName("MenuSetId")
    @DatabaseField
    private int menuSetId;
    @SerializedName("INFWalletCategoryTypeId")
    @DatabaseField
    private Integer iNFWalletCategoryTypeId;
    /**
     * Items default to visible, and to neither multiple nor using a leading button, when JSON
     * omits these keys.
     */
    @SerializedName("IsVisible")
    @DatabaseField
    private boolean isVisible = true;
    @SerializedName("IsMultiple")
    @DatabaseField
    private boolean isMultiple = false;
    @SerializedName("useLeadingButton")
    @DatabaseField
    private boolean useLeadingButton = false;

    public MenuItem() {
    }

    /**
     * The arrow shows only for profile and program info items that have no logo. For example, a
     * profile item with a logo GUID set gets View.GONE.
     */
    public int arrowVisibility(){
        return ((this.getType() == WalletMenuType.PROFILE.getType()
                || this.getType() == WalletMenuType.PROGRAM_INFO.getType()) && logoFileGuid == null) ? View.VISIBLE : View.GONE;
    }

    public Integer getDocumentTemplateContentType() {
        return documentTemplateContentType;
    }

    public Integer getDocumentTemplateId() {
        return documentTemplateId;
    }

    public String getFilename(){
        // Only file-type documents get a local name; for example, documentTemplateId 42 gives
        // "ralderel_document_42". All other content types yield null.
        return isFile() ? "ralderel_document_" + documentTemplateId : null;
    }

    public Integer getIcon(){
        return null;
    }

    /**
     * Resolves the type through WalletMenuType.findByType and returns that entry's id, so two
     * items of the same type report the same id.
     */
    public int getId() {
        return WalletMenuType.findByType(getType()).getId();
    }

    public String getLogoFileGuid() {
        return logoFileGuid;
    }

    public String getLogoFilename() {
        // For example, logo GUID "ab12" gives "ralderel_ab12". The result is null when the item
        // has no logo.
        return getLogoFileGuid() != null ? FileUtils.FILENAME_PREFIX + getLogoFileGuid() : null;
    }

    public int getMenuSetId() {
        return menuSetId;
    }

    public String getName() {
        return name;
    }

    /**
     * A profile item shows the guest's localized layout name when it is non-empty and localizes to
     * non-null. Otherwise the item's localized name is used if name is set and it localizes to
     * non-empty text. Failing both, the WalletMenuType title resource is used, and finally an
     * empty string.
     */
    public String getNameForLayout(Context context, Guest guest, Style style){
        WalletMenuType requestedType = WalletMenuType.findByType(getType());
        if ((requestedType.getType() == WalletMenuType.PROFILE.getType())
                && !TextUtils.isEmpty(guest.getNameForLayout())
                && ViewHelper.localizeText(guest.getNameForLayout(), null) != null) {
            return ViewHelper.localizeText(guest.getNameForLayout(), null);
        }
        String localizedName = ViewHelper.localizeText(this.name, null);
        return ((this.name != null) && (!TextUtils.isEmpty(localizedName))) ? localizedName :
                (WalletMenuType.findByType(getType()).getTitle() != null ? context.getString(WalletMenuType.findByType(getType()).getTitle()) : ""
        );
    }

    /**
     * Unlike getNameForLayout, this ignores the guest and returns null instead of an empty string.
     * It gives the localized name when name and its localization are non-null. Otherwise it gives
     * the type's title, but only when both the title and style are non-null.
     */
    public String getNameForLayoutFragment(Context context, Style style){
        return (this.name != null && (ViewHelper.localizeText(this.name, null) != null)) ? ViewHelper.localizeText(this.name, null) :
                (WalletMenuType.findByType(getType()).getTitle() != null ?
                (style != null ? context.getString(WalletMenuType.findByType(getType()).getTitle()) : null) : null);
    }

    public int getOrderNo() {
        return orderNo;
    }

    public int getType() {
        return type;
    }

    public Integer getiNFWalletCategoryTypeId() {
        return iNFWalletCategoryTypeId;
    }

    /**
     * True for the same two types that can show the arrow in arrowVisibility, whether or not a
     * logo is set.
     */
    public boolean higher() {
        return (this.getType() == WalletMenuType.PROFILE.getType()
                || this.getType() == WalletMenuType.PROGRAM_INFO.getType());
    }

    public boolean isActivity() {
        return this.getType() == WalletMenuType.ACTIVITY.getType();
    }

    public boolean isBottomMenuItem() {
        return isBottomMenuItem;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * A null content type counts as not a file. Otherwise the boxed value is compared with
     * DOCUMENT_CONTENT_TYPE_FILE by value.
     */
    public boolean isFile() {
        return (documentTemplateContentType == null
                ? false
                : (documentTemplateContentType == DOCUMENT_CONTENT_TYPE_FILE));
    }

    public boolean isMultiple() {
        return isMultiple;
    }

    public boolean isProfile() {
        return this.getType() == WalletMenuType.PROFILE.getType();
    }

    public boolean isUseLeadingButton() {
        return useLeadingButton;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setBottomMenuItem(boolean bottomMenuItem) {
        isBottomMenuItem = bottomMenuItem;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDocumentTemplateContentType(Integer documentTemplateContentType) {
        this.documentTemplateContentType = documentTemplateContentType;
    }

    public void setDocumentTemplateId(Integer documentTemplateId) {
        this.documentTemplateId = documentTemplateId;
    }

    /**
     * Stores into the long id field. MenuItem$$Parcelable calls this with the id it wrote from
     * getId.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLogoFileGuid(String logoFileGuid) {
        this.logoFileGuid = logoFileGuid;
    }

    public void setMenuSetId(int menuSetId) {
        this.menuSetId = menuSetId;
    }

    public void setMultiple(boolean multiple) {
        isMultiple = multiple;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseLeadingButton(boolean useLeadingButton) {
        this.useLeadingButton = useLeadingButton;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void setiNFWalletCategoryTypeId(Integer iNFWalletCategoryTypeId) {
        this.iNFWalletCategoryTypeId = iNFWalletCategoryTypeId;
    }

    /**
     * Lists the stored id field, not the getId value, and leaves out isMultiple and
     * useLeadingButton.
     */
    @Override
    public String toString() {
        return "MenuItem{" +
                "id=" + id +
                ", type=" + type +
                ", documentTemplateId=" + documentTemplateId +
                ", documentTemplateContentType=" + documentTemplateContentType +
                ", orderNo=" + orderNo +
                ", name='" + name + '\'' +
                ", logoFileGuid='" + logoFileGuid + '\'' +
                ", isDefault=" + isDefault +
                ", isBottomMenuItem=" + isBottomMenuItem +
                ", menuSetId=" + menuSetId +
                ", iNFWalletCategoryTypeId=" + iNFWalletCategoryTypeId +
                ", isVisible=" + isVisible +
                '}';
    }

}
