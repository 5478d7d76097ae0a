/*
 * Keeps the app's local SQLite database through OrmLite. It creates, drops and clears one table
 * per model class, hands out one cached Dao per entity, and offers read and save helpers so other
 * code does not build queries itself. Server data flows in through saveSyncData and the other save
 * methods, and readSyncData and readConfiguration put the split rows back into response objects.
 * Most save methods upsert row by row with createOrUpdate. Some first clear a table or delete
 * matching rows, so the stored set follows the incoming one. The helpers catch SQLException, print
 * it, and return null, false, -1 or nothing instead of throwing.
 */
package com.ralderel.database;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.util.AppPreferences;
import app.util.ViewHelper;

import com.ralderel.model.Accessories;
import com.ralderel.model.AccountInfo;
import com.ralderel.model.AppButton;
import com.ralderel.model.AppComponent;
import com.ralderel.model.AppComponentSection;
import com.ralderel.model.AppMenu;
import com.ralderel.model.Asset;
import com.ralderel.model.AssetDetailed;
import com.ralderel.model.BalanceChange;
import com.ralderel.model.Brand;
import com.ralderel.model.Configuration;
import com.ralderel.model.Consent;
import com.ralderel.model.ContactUs;
import com.ralderel.model.DepartmentDto;
import com.ralderel.model.Employee;
import com.ralderel.model.EmployeeLocation;
import com.ralderel.model.EmployeeProjectNew;
import com.ralderel.model.Enrollment;
import com.ralderel.model.Facilities;
import com.ralderel.model.Favourites;
import com.ralderel.model.GetModelItemGeneralResDto;
import com.ralderel.model.Guest;
import com.ralderel.model.GuestProfileField;
import com.ralderel.model.GuestStickers;
import com.ralderel.model.History;
import com.ralderel.model.IsFieldVisible;
import com.ralderel.model.Language;
import com.ralderel.model.LastSearch;
import com.ralderel.model.Location;
import com.ralderel.model.LocationGroups;
import com.ralderel.model.Maintenance;
import com.ralderel.model.MessageList;
import com.ralderel.model.News;
import com.ralderel.model.Prize;
import com.ralderel.model.Projects;
import com.ralderel.model.PushApproachingLocation;
import com.ralderel.model.Reservation;
import com.ralderel.model.ServiceRequest;
import com.ralderel.model.Shelf;
import com.ralderel.model.SocialLinks;
import com.ralderel.model.Style;
import com.ralderel.model.Terms;
import com.ralderel.model.TextContentItem;
import com.ralderel.model.Tier;
import com.ralderel.model.TierChange;
import com.ralderel.model.TimelineNews;
import com.ralderel.model.Transaction;
import com.ralderel.model.UnreadMessagesLocations;
import com.ralderel.model.UserFieldList;
import com.ralderel.model.UserPermissions;
import com.ralderel.model.Voucher;
import com.ralderel.webservice.model.response.GetSyncDataResponse;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import com.j256.ormlite.support.ConnectionSource;

import com.j256.ormlite.table.TableUtils;

import pl.selvario.mylbpro.R;

/**
 * Extends OrmLite's SQLite open helper. The Android framework calls onCreate for a new database
 * file, onUpgrade when the version stored in the file is lower than DATABASE_VERSION, and onOpen
 * each time a connection opens.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Log tag used by the onCreate and onUpgrade messages.
     */
    private static final String TAG = DatabaseHelper.class.getSimpleName();
    /**
     * Used only to send the broadcast at the end of saveAssetsDetailed.
     */
    private final Context context;

    /**
     * File name of the database on the device. The helper opens or creates the database under this
     * name.
     */
    private static final String DATABASE_NAME = "raldeRel.db";
    /**
     * A value above the version stored in the file makes the framework call onUpgrade, which drops
     * and rebuilds every table. The constructor compares the same number with the value in
     * AppPreferences and zeroes the main sync timestamp when it is higher.
     */
    private static final int DATABASE_VERSION = 333;


    /**
     * Dao cache. Every field starts null, its getter fills it on first call, and later calls reuse
     * the same instance until close() sets the field back to null.
     */
    private Dao<Style, Integer> styleDao = null;
    private Dao<Location, Integer> locationDao = null;
    private Dao<Voucher, Integer> voucherDao = null;
    private Dao<Guest, Integer> guestDao = null;
    private Dao<SocialLinks, Integer> socialLinksDao = null;
    private Dao<GuestProfileField, Integer> guestProfileFieldDao = null;
    private Dao<Brand, Integer> brandDao = null;
    private Dao<Language, Integer> languageDao = null;
    private Dao<Transaction, Integer> transactionDao = null;
    private Dao<TierChange, Integer> tierChangeDao = null;
    private Dao<Enrollment, Integer> enrollmentDao = null;
    private Dao<BalanceChange, Integer> balanceChangeDao = null;
    private Dao<TextContentItem, Integer> textContentItemDao = null;
    private Dao<AccountInfo, Integer> accountInfoDao = null;
    private Dao<Consent, Integer> consentDao = null;
    private Dao<News, Integer> newsDao = null;
    private Dao<Prize, Integer> prizeDao = null;
    private Dao<Favourites, Integer> favouritesDao = null;
    private Dao<Employee, Integer> employeesDao = null;
    private Dao<EmployeeLocation, Integer> employeeLocationDao = null;
    private Dao<UserFieldList, Integer> userFieldListDao = null;
    private Dao<Asset, Integer> assetDao = null;
    /**
     * Holds GetModelItemGeneralResDto rows. getModelByID and getModelsByRepoIds query it through
     * getModelDao.
     */
    private Dao<GetModelItemGeneralResDto, Integer> modelDao = null;
    private Dao<Shelf, Integer> shelfDao = null;
    private Dao<AssetDetailed, Integer> assetDetailedDao = null;
    private Dao<DepartmentDto, Integer> departmentsDao = null;
    private Dao<Accessories, Integer> accessoriesDao = null;
    private Dao<Facilities, Integer> facilitiesDao = null;
    private Dao<TimelineNews, Integer> timelineNewsDao = null;
    private Dao<Projects, Integer> projectsDao = null;
    private Dao<EmployeeProjectNew, Integer> employeeProjectDao = null;
    private Dao<Maintenance, Integer> maintenanceDao = null;
    private Dao<UserPermissions, Integer> userPermissionsDao = null;
    private Dao<IsFieldVisible, Integer> isFieldVisibleDao = null;
    /**
     * saveGuest reads this field directly, right after getTiersDao has filled it.
     */
    private Dao<Tier, Integer> tiersDao = null;
    private Dao<Terms, Integer> termsDao = null;
    private Dao<PushApproachingLocation, Integer> pushApproachingLocationDao = null;
    private Dao<AppMenu, Integer> appMenuDao = null;
    private Dao<AppComponent, Integer> appComponentDao = null;
    private Dao<AppButton, Integer> appButtonDao = null;
    private Dao<GuestStickers, Integer> guestStickersDao = null;
    private Dao<Configuration, Integer> configurationDao = null;
    private Dao<ServiceRequest, Integer> serviceRequestsDao = null;
    private Dao<AppComponentSection, Integer> appComponentSectionDao = null;
    private Dao<LocationGroups, Integer> locationGroupsDao = null;


    private final OnDatabaseChangedListener assetDetailedListener = null;

    public interface OnDatabaseChangedListener {
        void onChange();
    }

    /**
     * R.raw.ormlite_config makes OrmLite load table configurations from that raw resource rather
     * than build them from annotations at runtime.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
        this.context = context;
        // A stored version below the current one means the schema is being rebuilt. The timestamp
        // under KEY_MAIN_TIMESTAMP is set to 0 so the next sync starts from zero, and onCreate
        // later records the new version. Example: stored 332 and current 333 gives 332 < 333, so
        // the timestamp becomes 0. With stored 333 nothing changes.
        if (AppPreferences.getDatabaseVersion() < DATABASE_VERSION) {
            AppPreferences.setLongValue("KEY_MAIN_TIMESTAMP", 0L);
        }
    }

    /**
     * Runs on every open, not only the first.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Turns on SQLite write-ahead logging for this connection, which lets reads go on while a
        // write transaction is open.
        db.enableWriteAheadLogging();
    }

    /**
     * Calls the parent close first, then sets the listed cached Dao fields to null. The next
     * getter call then asks OrmLite for a Dao again instead of returning one tied to the closed
     * connection.
     */
    @Override
    public void close() {
        super.close();
        styleDao = null;
        locationDao = null;
        voucherDao = null;
        guestDao = null;
        socialLinksDao = null;
        brandDao = null;
        accountInfoDao = null;
        consentDao = null;
        newsDao = null;
        prizeDao = null;
        favouritesDao = null;
        employeesDao = null;
        employeeLocationDao = null;
        userFieldListDao = null;
        assetDao = null;
        modelDao = null;
        shelfDao = null;
        assetDetailedDao = null;
        accessoriesDao = null;
        departmentsDao = null;
        facilitiesDao = null;
        timelineNewsDao = null;
        projectsDao = null;
        employeeProjectDao = null;
        maintenanceDao = null;
        userPermissionsDao = null;
        isFieldVisibleDao = null;
        tiersDao = null;
        termsDao = null;
        pushApproachingLocationDao = null;
        appMenuDao = null;
        appComponentDao = null;
        appButtonDao = null;
        guestStickersDao = null;
        configurationDao = null;
        serviceRequestsDao = null;
        appComponentSectionDao = null;
        locationGroupsDao = null;
    }

    /**
     * This is called when the database is first created. Usually you should call createTable statements here to create
     * the tables that will store the data.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            Log.i(TAG, "onCreate Database");
            
            // Tables are created in this order. An SQLException stops the remaining creates and
            // skips the version write below, and it is only logged.
            TableUtils.createTable(connectionSource, Style.class);
            TableUtils.createTable(connectionSource, Location.class);
            TableUtils.createTable(connectionSource, Voucher.class);
            TableUtils.createTable(connectionSource, Guest.class);
            TableUtils.createTable(connectionSource, SocialLinks.class);
            TableUtils.createTable(connectionSource, GuestProfileField.class);
            TableUtils.createTable(connectionSource, Brand.class);
            TableUtils.createTable(connectionSource, Language.class);
            TableUtils.createTable(connectionSource, Transaction.class);
            TableUtils.createTable(connectionSource, Enrollment.class);
            TableUtils.createTable(connectionSource, Reservation.class);
            TableUtils.createTable(connectionSource, ContactUs.class);
            TableUtils.createTable(connectionSource, TierChange.class);
            TableUtils.createTable(connectionSource, BalanceChange.class);
            TableUtils.createTable(connectionSource, TextContentItem.class);
            TableUtils.createTable(connectionSource, AccountInfo.class);
            TableUtils.createTable(connectionSource, Consent.class);
            TableUtils.createTable(connectionSource, News.class);
            TableUtils.createTable(connectionSource, Prize.class);
            TableUtils.createTable(connectionSource, MessageList.class);
            TableUtils.createTable(connectionSource, UnreadMessagesLocations.class);
            TableUtils.createTable(connectionSource, Favourites.class);
            TableUtils.createTable(connectionSource, LastSearch.class);
            TableUtils.createTable(connectionSource, Employee.class);
            TableUtils.createTable(connectionSource, EmployeeLocation.class);
            TableUtils.createTable(connectionSource, UserFieldList.class);
            TableUtils.createTable(connectionSource, Asset.class);
            TableUtils.createTable(connectionSource, GetModelItemGeneralResDto.class);
            TableUtils.createTable(connectionSource, Shelf.class);
            TableUtils.createTable(connectionSource, AssetDetailed.class);
            TableUtils.createTable(connectionSource, DepartmentDto.class);
            TableUtils.createTable(connectionSource, Accessories.class);
            TableUtils.createTable(connectionSource, Facilities.class);
            TableUtils.createTable(connectionSource, TimelineNews.class);
            TableUtils.createTable(connectionSource, Projects.class);
            TableUtils.createTable(connectionSource, EmployeeProjectNew.class);
            TableUtils.createTable(connectionSource, Maintenance.class);
            TableUtils.createTable(connectionSource, UserPermissions.class);
            TableUtils.createTable(connectionSource, IsFieldVisible.class);
            TableUtils.createTable(connectionSource, Tier.class);
            TableUtils.createTable(connectionSource, Terms.class);
            TableUtils.createTable(connectionSource, PushApproachingLocation.class);
            TableUtils.createTable(connectionSource, AppMenu.class);
            TableUtils.createTable(connectionSource, AppComponent.class);
            TableUtils.createTable(connectionSource, AppButton.class);
            TableUtils.createTable(connectionSource, GuestStickers.class);
            TableUtils.createTable(connectionSource, Configuration.class);
            TableUtils.createTable(connectionSource, ServiceRequest.class);
            TableUtils.createTable(connectionSource, AppComponentSection.class);
            TableUtils.createTable(connectionSource, LocationGroups.class);
            
            // Stored only after every table was created. The constructor compares against this
            // value on the next start.
            AppPreferences.setDatabaseVersion(DATABASE_VERSION);
        } catch (SQLException e) {
            e.printStackTrace();
            Log.e(TAG, "Can't create databases", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            Log.i(TAG, "onUpgrade Database");
            // Every table is dropped with ignoreErrors set to true, so a table that does not exist
            // yet does not abort the rest. All local rows are lost here.
            TableUtils.dropTable(connectionSource, Style.class, true);
            TableUtils.dropTable(connectionSource, Location.class, true);
            TableUtils.dropTable(connectionSource, Voucher.class, true);
            TableUtils.dropTable(connectionSource, Guest.class, true);
            TableUtils.dropTable(connectionSource, SocialLinks.class, true);
            TableUtils.dropTable(connectionSource, GuestProfileField.class, true);
            TableUtils.dropTable(connectionSource, Brand.class, true);
            TableUtils.dropTable(connectionSource, Language.class, true);
            TableUtils.dropTable(connectionSource, Transaction.class, true);
            TableUtils.dropTable(connectionSource, Enrollment.class, true);
            TableUtils.dropTable(connectionSource, Reservation.class, true);
            TableUtils.dropTable(connectionSource, ContactUs.class, true);
            TableUtils.dropTable(connectionSource, TierChange.class, true);
            TableUtils.dropTable(connectionSource, BalanceChange.class, true);
            TableUtils.dropTable(connectionSource, TextContentItem.class, true);
            TableUtils.dropTable(connectionSource, AccountInfo.class, true);
            TableUtils.dropTable(connectionSource, Consent.class, true);
            TableUtils.dropTable(connectionSource, News.class, true);
            TableUtils.dropTable(connectionSource, Prize.class, true);
            TableUtils.dropTable(connectionSource, MessageList.class, true);
            TableUtils.dropTable(connectionSource, UnreadMessagesLocations.class, true);
            TableUtils.dropTable(connectionSource, Favourites.class, true);
            TableUtils.dropTable(connectionSource, LastSearch.class, true);
            TableUtils.dropTable(connectionSource, Employee.class, true);
            TableUtils.dropTable(connectionSource, EmployeeLocation.class, true);
            TableUtils.dropTable(connectionSource, UserFieldList.class, true);
            TableUtils.dropTable(connectionSource, Asset.class, true);
            TableUtils.dropTable(connectionSource, GetModelItemGeneralResDto.class, true);
            TableUtils.dropTable(connectionSource, Shelf.class, true);
            TableUtils.dropTable(connectionSource, AssetDetailed.class, true);
            TableUtils.dropTable(connectionSource, DepartmentDto.class, true);
            TableUtils.dropTable(connectionSource, Accessories.class, true);
            TableUtils.dropTable(connectionSource, Facilities.class, true);
            TableUtils.dropTable(connectionSource, TimelineNews.class, true);
            TableUtils.dropTable(connectionSource, Projects.class, true);
            TableUtils.dropTable(connectionSource, EmployeeProjectNew.class, true);
            TableUtils.dropTable(connectionSource, Maintenance.class, true);
            TableUtils.dropTable(connectionSource, UserPermissions.class, true);
            TableUtils.dropTable(connectionSource, IsFieldVisible.class, true);
            TableUtils.dropTable(connectionSource, Tier.class, true);
            TableUtils.dropTable(connectionSource, Terms.class, true);
            TableUtils.dropTable(connectionSource, PushApproachingLocation.class, true);
            TableUtils.dropTable(connectionSource, AppMenu.class, true);
            TableUtils.dropTable(connectionSource, AppComponent.class, true);
            TableUtils.dropTable(connectionSource, AppButton.class, true);
            TableUtils.dropTable(connectionSource, GuestStickers.class, true);
            TableUtils.dropTable(connectionSource, Configuration.class, true);
            TableUtils.dropTable(connectionSource, ServiceRequest.class, true);
            TableUtils.dropTable(connectionSource, AppComponentSection.class, true);
            TableUtils.dropTable(connectionSource, LocationGroups.class, true);
            // Rebuilds the schema through onCreate, which also stores the new version in
            // AppPreferences.
            onCreate(db, connectionSource);
            // Sync timestamps are reset because the tables they refer to are now empty.
            AppPreferences.resetSyncTimestamps();
        } catch (SQLException e) {
            Log.e(TAG, "Can't drop databases", e);
        }
    }

    /**
     * Empties the listed tables but keeps the schema and the stored version, then resets sync
     * timestamps. The clears run one after another without a transaction. A failure stops the
     * remaining clears and skips the timestamp reset, and the exception is only printed.
     */
    public void clearDatabase() {
        try {
            TableUtils.clearTable(connectionSource, Style.class);
            TableUtils.clearTable(connectionSource, Location.class);
            TableUtils.clearTable(connectionSource, Voucher.class);
            TableUtils.clearTable(connectionSource, Guest.class);
            TableUtils.clearTable(connectionSource, SocialLinks.class);
            TableUtils.clearTable(connectionSource, GuestProfileField.class);
            TableUtils.clearTable(connectionSource, Brand.class);
            TableUtils.clearTable(connectionSource, Language.class);
            TableUtils.clearTable(connectionSource, Transaction.class);
            TableUtils.clearTable(connectionSource, Enrollment.class);
            TableUtils.clearTable(connectionSource, Reservation.class);
            TableUtils.clearTable(connectionSource, ContactUs.class);
            TableUtils.clearTable(connectionSource, TierChange.class);
            TableUtils.clearTable(connectionSource, BalanceChange.class);
            TableUtils.clearTable(connectionSource, TextContentItem.class);
            TableUtils.clearTable(connectionSource, AccountInfo.class);
            TableUtils.clearTable(connectionSource, Consent.class);
            TableUtils.clearTable(connectionSource, News.class);
            TableUtils.clearTable(connectionSource, Prize.class);
            TableUtils.clearTable(connectionSource, MessageList.class);
            TableUtils.clearTable(connectionSource, UnreadMessagesLocations.class);
            TableUtils.clearTable(connectionSource, Favourites.class);
            TableUtils.clearTable(connectionSource, LastSearch.class);
            TableUtils.clearTable(connectionSource, Employee.class);
            TableUtils.clearTable(connectionSource, EmployeeLocation.class);
            TableUtils.clearTable(connectionSource, UserFieldList.class);
            TableUtils.clearTable(connectionSource, Asset.class);
            TableUtils.clearTable(connectionSource, GetModelItemGeneralResDto.class);
            TableUtils.clearTable(connectionSource, Shelf.class);
            TableUtils.clearTable(connectionSource, AssetDetailed.class);
            TableUtils.clearTable(connectionSource, DepartmentDto.class);
            TableUtils.clearTable(connectionSource, Accessories.class);
            TableUtils.clearTable(connectionSource, Facilities.class);
            TableUtils.clearTable(connectionSource, TimelineNews.class);
            TableUtils.clearTable(connectionSource, Projects.class);
            TableUtils.clearTable(connectionSource, EmployeeProjectNew.class);
            TableUtils.clearTable(connectionSource, UserPermissions.class);
            TableUtils.clearTable(connectionSource, IsFieldVisible.class);
            TableUtils.clearTable(connectionSource, Tier.class);
            TableUtils.clearTable(connectionSource, Terms.class);
            TableUtils.clearTable(connectionSource, PushApproachingLocation.class);
            TableUtils.clearTable(connectionSource, AppMenu.class);
            TableUtils.clearTable(connectionSource, AppComponent.class);
            TableUtils.clearTable(connectionSource, AppButton.class);
            TableUtils.clearTable(connectionSource, GuestStickers.class);
            TableUtils.clearTable(connectionSource, Configuration.class);
            TableUtils.clearTable(connectionSource, ServiceRequest.class);
            TableUtils.clearTable(connectionSource, AppComponentSection.class);
            TableUtils.clearTable(connectionSource, LocationGroups.class);
            AppPreferences.resetSyncTimestamps();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every getter below follows this pattern. It asks OrmLite's getDao for the class on first
     * call, stores the result in the matching field and returns the cached instance afterwards. It
     * throws SQLException instead of catching it, so callers inside try blocks handle the failure.
     */
    public Dao<Style, Integer> getStyleDao() throws SQLException {
        if (styleDao == null) {
            styleDao = getDao(Style.class);
        }
        return styleDao;
    }

    public Dao<Location, Integer> getLocationDao() throws SQLException {
        if (locationDao == null) {
            locationDao = getDao(Location.class);
        }
        return locationDao;
    }

    public Dao<Voucher, Integer> getVoucherDao() throws SQLException {
        if (voucherDao == null) {
            voucherDao = getDao(Voucher.class);
        }
        return voucherDao;
    }

    public Dao<Guest, Integer> getGuestDao() throws SQLException {
        if (guestDao == null) {
            guestDao = getDao(Guest.class);
        }
        return guestDao;
    }

    public Dao<SocialLinks, Integer> getSocialLinksDao() throws SQLException {
        if (socialLinksDao == null) {
            socialLinksDao = getDao(SocialLinks.class);
        }
        return socialLinksDao;
    }

    public Dao<GuestProfileField, Integer> getGuestProfileFieldDao() throws SQLException {
        if (guestProfileFieldDao == null) {
            guestProfileFieldDao = getDao(GuestProfileField.class);
        }
        return guestProfileFieldDao;
    }

    public Dao<Brand, Integer> getBrandDao() throws SQLException {
        if (brandDao == null) {
            brandDao = getDao(Brand.class);
        }
        return brandDao;
    }

    public Dao<Language, Integer> getLanguageDao() throws SQLException {
        if (languageDao == null) {
            languageDao = getDao(Language.class);
        }
        return languageDao;
    }

    public Dao<Transaction, Integer> getTransactionDao() throws SQLException {
        if (transactionDao == null) {
            transactionDao = getDao(Transaction.class);
        }
        return transactionDao;
    }

    public Dao<Enrollment, Integer> getEnrollmentDao() throws SQLException {
        if (enrollmentDao == null) {
            enrollmentDao = getDao(Enrollment.class);
        }
        return enrollmentDao;
    }

    public Dao<TierChange, Integer> getTierChangeDao() throws SQLException {
        if (tierChangeDao == null) {
            tierChangeDao = getDao(TierChange.class);
        }
        return tierChangeDao;
    }

    public Dao<BalanceChange, Integer> getBalanceChangeDao() throws SQLException {
        if (balanceChangeDao == null) {
            balanceChangeDao = getDao(BalanceChange.class);
        }
        return balanceChangeDao;
    }

    public Dao<TextContentItem, Integer> getTextContentItemDao() throws SQLException {
        if (textContentItemDao == null) {
            textContentItemDao = getDao(TextContentItem.class);
        }
        return textContentItemDao;
    }

    public Dao<ServiceRequest, Integer> getServiceRequestsDao() throws SQLException {
        if (serviceRequestsDao == null) {
            serviceRequestsDao = getDao(ServiceRequest.class);
        }
        return serviceRequestsDao;
    }


    public Dao<Configuration, Integer> getConfigurationDao() throws SQLException {
        if (configurationDao == null) {
            configurationDao = getDao(Configuration.class);
        }
        return configurationDao;
    }

    public Dao<AccountInfo, Integer> getAccountInfoDao() throws SQLException {
        if (accountInfoDao == null) {
            accountInfoDao = getDao(AccountInfo.class);
        }
        return accountInfoDao;
    }

    public Dao<Consent, Integer> getConsentDao() throws SQLException {
        if (consentDao == null) {
            consentDao = getDao(Consent.class);
        }
        return consentDao;
    }

    public Dao<News, Integer> getNewsDao() throws SQLException {
        if (newsDao == null) {
            newsDao = getDao(News.class);
        }
        return newsDao;
    }

    public Dao<TimelineNews, Integer> getTimelineNewsDao() throws SQLException {
        if (timelineNewsDao == null) {
            timelineNewsDao = getDao(TimelineNews.class);
        }
        return timelineNewsDao;
    }

    public Dao<AppComponent, Integer> getAppComponentDao() throws SQLException {
        if (appComponentDao == null) {
            appComponentDao = getDao(AppComponent.class);
        }
        return appComponentDao;
    }

    public Dao<AppComponentSection, Integer> getAppComponentSectionDao() throws SQLException {
        if (appComponentSectionDao == null) {
            appComponentSectionDao = getDao(AppComponentSection.class);
        }
        return appComponentSectionDao;
    }

    public Dao<AppButton, Integer> getAppButtonDao() throws SQLException {
        if (appButtonDao == null) {
            appButtonDao = getDao(AppButton.class);
        }
        return appButtonDao;
    }

    public Dao<Projects, Integer> getProjectsDao() throws SQLException {
        if (projectsDao == null) {
            projectsDao = getDao(Projects.class);
        }
        return projectsDao;
    }

    public Dao<EmployeeProjectNew, Integer> getEmployeeProjectDao() throws SQLException {
        if (employeeProjectDao == null) {
            employeeProjectDao = getDao(EmployeeProjectNew.class);
        }
        return employeeProjectDao;
    }

    public Dao<Maintenance, Integer> getMaintenanceDao() throws SQLException {
        if (maintenanceDao == null) {
            maintenanceDao = getDao(Maintenance.class);
        }
        return maintenanceDao;
    }

    public Dao<PushApproachingLocation, Integer> getPushApproachingLocationDao() throws SQLException {
        if (pushApproachingLocationDao == null) {
            pushApproachingLocationDao = getDao(PushApproachingLocation.class);
        }
        return pushApproachingLocationDao;
    }

    public Dao<Prize, Integer> getPrizeDao() throws SQLException {
        if (prizeDao == null) {
            prizeDao = getDao(Prize.class);
        }
        return prizeDao;
    }

    public Dao<GuestStickers, Integer> getGuestStickersDao() throws SQLException {
        if (guestStickersDao == null) {
            guestStickersDao = getDao(GuestStickers.class);
        }
        return guestStickersDao;
    }

    public Dao<DepartmentDto, Integer> getDepartmentsDao() throws SQLException {
        if (departmentsDao == null) {
            departmentsDao = getDao(DepartmentDto.class);
        }
        return departmentsDao;
    }

    public Dao<Facilities, Integer> getFacilitiesDao() throws SQLException {
        if (facilitiesDao == null) {
            facilitiesDao = getDao(Facilities.class);
        }
        return facilitiesDao;
    }

    public Dao<Shelf, Integer> getShelfDao() throws SQLException {
        if (shelfDao == null) {
            shelfDao = getDao(Shelf.class);
        }
        return shelfDao;
    }

    public Dao<Asset, Integer> getAssetDao() throws SQLException {
        if (assetDao == null) {
            assetDao = getDao(Asset.class);
        }
        return assetDao;
    }

    /**
     * The model Dao is typed to GetModelItemGeneralResDto, the class whose table onCreate creates
     * for models.
     */
    public Dao<GetModelItemGeneralResDto, Integer> getModelDao() throws SQLException {
        if (modelDao == null) {
            modelDao = getDao(GetModelItemGeneralResDto.class);
        }
        return modelDao;
    }

    public Dao<AssetDetailed, Integer> getAssetDetailedDao() throws SQLException {
        if (assetDetailedDao == null) {
            assetDetailedDao = getDao(AssetDetailed.class);
        }
        return assetDetailedDao;
    }

    public Dao<Accessories, Integer> getAccessoriesDao() throws SQLException {
        if (accessoriesDao == null) {
            accessoriesDao = getDao(Accessories.class);
        }
        return accessoriesDao;
    }
    
    public Dao<Favourites, Integer> getFavouritesDao() throws SQLException {
        if (favouritesDao == null) {
            favouritesDao = getDao(Favourites.class);
        }
        return favouritesDao;
    }

    public Dao<Employee, Integer> getEmployeesDao() throws SQLException {
        if (employeesDao == null) {
            employeesDao = getDao(Employee.class);
        }
        return employeesDao;
    }

    public Dao<EmployeeLocation, Integer> getEmployeeLocationDao() throws SQLException {
        if (employeeLocationDao == null) {
            employeeLocationDao = getDao(EmployeeLocation.class);
        }
        return employeeLocationDao;
    }

    public Dao<UserFieldList, Integer> getUserFieldListDao() throws SQLException {
        if (userFieldListDao == null) {
            userFieldListDao = getDao(UserFieldList.class);
        }
        return userFieldListDao;
    }

    public Dao<UserPermissions, Integer> getUserPermissionsDao() throws SQLException {
        if (userPermissionsDao == null) {
            userPermissionsDao = getDao(UserPermissions.class);
        }
        return userPermissionsDao;
    }

    public Dao<IsFieldVisible, Integer> getIsFieldVisibleDao() throws SQLException {
        if (isFieldVisibleDao == null) {
            isFieldVisibleDao = getDao(IsFieldVisible.class);
        }
        return isFieldVisibleDao;
    }

    /**
     * Fills tiersDao, which saveGuest and readGuest depend on being set before they use it.
     */
    public Dao<Tier, Integer> getTiersDao() throws SQLException {
        if (tiersDao == null) {
            tiersDao = getDao(Tier.class);
        }
        return tiersDao;
    }
    public Dao<Terms, Integer> getTermsDao() throws SQLException {
        if (termsDao == null) {
            termsDao = getDao(Terms.class);
        }
        return termsDao;
    }

    public Dao<AppMenu, Integer> getAppMenuDao() throws SQLException {
        if (appMenuDao == null) {
            appMenuDao = getDao(AppMenu.class);
        }
        return appMenuDao;
    }

    public Dao<LocationGroups, Integer> getLocationGroupsDao() throws SQLException {
        if (locationGroupsDao == null) {
            locationGroupsDao = getDao(LocationGroups.class);
        }
        return locationGroupsDao;
    }

    /**
     * Returns an empty list when the Dao yields null and the list itself otherwise. null comes
     * back only when the query throws, so callers must handle both an empty list and null.
     */
    public List<Voucher> readVouchers() {
        try {
            List<Voucher> ret = getVoucherDao().queryForAll();
            if(ret != null){
                return ret;
            } else {
                return new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The global style is the row whose componentId and gameAccountId are both null. saveStyle
     * writes that row under one fixed id, so at most one such row exists and queryForFirst finds
     * it.
     */
    public Style readStyle() {
        try {
            Where<Style, Integer> query = getStyleDao().queryBuilder().where().isNull("componentId").and().isNull("gameAccountId");
            return getStyleDao().queryForFirst(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works in two steps. It finds the first app component whose type column equals componentType,
     * then the style whose componentId equals that component's id. It returns null when no
     * component has that type, when no style is attached to it, or when a query throws.
     */
    public Style readStyleByComponentType(Integer componentType) {
        try {
            Where<AppComponent, Integer> queryAppComponent = getAppComponentDao().queryBuilder().where().eq("type", componentType);
            if(getAppComponentDao().queryForFirst(queryAppComponent.prepare())!= null){
                Where<Style, Integer> query = getStyleDao().queryBuilder().where().eq("componentId", getAppComponentDao().queryForFirst(queryAppComponent.prepare()).getId());
                return getStyleDao().queryForFirst(query.prepare());
            }else{
                return null;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Component-specific style. saveStyle deletes older rows with the same componentId before
     * writing, so at most one row matches here.
     */
    public Style readStyleByComponentId(Integer componentId) {
        try {
            Where<Style, Integer> query = getStyleDao().queryBuilder().where().eq("componentId", componentId);
            return getStyleDao().queryForFirst(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Style bound to a game account. Like the component case, saveStyle keeps one row per
     * gameAccountId by deleting before it writes.
     */
    public Style readStyleByGameAccountId(Long gameId) {
        try {
            Where<Style, Integer> query = getStyleDao().queryBuilder().where().eq("gameAccountId", gameId);
            return getStyleDao().queryForFirst(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Empties the Asset table. The return value is null on success and on failure alike, so it
     * tells the caller nothing.
     */
    public List<Asset> clearAssets() {
        try {
            TableUtils.clearTable(connectionSource, Asset.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * true when the Voucher table was emptied, false when clearing threw.
     */
    public boolean deleteVouchers(){
        try {
            TableUtils.clearTable(connectionSource, Voucher.class);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The long id is narrowed to int because the Dao key type is Integer. Ids above
     * Integer.MAX_VALUE wrap around, for example 2147483648 becomes -2147483648. Returns the
     * number of rows deleted (0 when the id is absent) or -1 on error.
     */
    public int deleteVoucherById(long voucherId) {
        try {
            return getVoucherDao().deleteById((int) voucherId);
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Same int narrowing as deleteVoucherById. Returns null both when no voucher has the id and
     * when the query throws.
     */
    public Voucher readVoucherById(long voucherId) {
        try {
            return getVoucherDao().queryForId((int)voucherId);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The id is narrowed to int for the Integer-keyed Dao. Returns null when the prize is absent
     * or the query fails.
     */
    public Prize readPrizeById(long prizeId) {
        try {
            return getPrizeDao().queryForId((int)prizeId);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * createOrUpdate inserts or replaces by id, so saving the same favourite twice leaves one row
     * holding the latest field values.
     */
    public boolean saveFavourites(Favourites favourites) {
        try {
            getFavouritesDao().createOrUpdate(favourites);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Deletes by the favourite's id only and ignores its other fields. Returns true even when no
     * row matched, and false only on an SQLException.
     */
    public boolean deleteFavourites(Favourites favourites) {
        try {
            DeleteBuilder< Favourites, Integer > delete = getFavouritesDao().deleteBuilder();
            delete.where().eq("id", favourites.getId());
            delete.delete();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Empty list when nothing is stored, null only on query error.
     */
    public List<Favourites> readFavourites() {
        try {
            List<Favourites> ret = getFavouritesDao().queryForAll();
            if(ret != null){
                return ret;
            } else {
                return new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keeps only locations with isLoyaltyEnabled true and a non-null name. Rows failing either
     * test are left out. Returns null on error.
     */
    public List<Location> readActiveLocations() {
        try {
            Where<Location, Integer> query = getLocationDao().queryBuilder().where().eq("isLoyaltyEnabled", true).and().isNotNull("name");
            return getLocationDao().query(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The long id is narrowed to int for the Dao key. Returns null when absent or on error.
     */
    public Location readLocationById(long locationId) {
        try {
            return getLocationDao().queryForId((int)locationId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * saveGuest clears the table before writing, so the first row is the last guest saved. The
     * tier list is attached from the whole Tier table rather than read from the guest row.
     */
    public Guest readGuest() {
        try {
            Guest ret = getGuestDao().queryBuilder().queryForFirst();
            if (ret != null){
                ret.tierList = getTiersDao().queryForAll();
            }
            return ret;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * savePushApproachingLocation clears the table before writing, so this is the latest value or
     * null.
     */
    public PushApproachingLocation readPushApproachingLocation() {
        try {
            return getPushApproachingLocationDao().queryBuilder().queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds the full Configuration from its single row plus the tables saveConfiguration split
     * it into: profile fields, account info, languages, text content items, push approaching
     * location and location groups. Each part is attached only when its query returns a value. An
     * empty profile field list leaves the field as read from the row. When no configuration row
     * exists, null is returned and no parts are read.
     */
    public Configuration readConfiguration() {
        try {
            Configuration ret = getConfigurationDao().queryBuilder().queryForFirst();
            List<GuestProfileField> guestProfileFieldList = getGuestProfileFieldDao().queryForAll();

            if (ret != null) {
                if (guestProfileFieldList != null && !guestProfileFieldList.isEmpty()){
                    ret.setGuestProfileFields(guestProfileFieldList);
                }
                if (readAccountInfo() != null) {
                    ret.setAccount(readAccountInfo());
                }
                // The inner catch covers only setLanguages. A failure there leaves languages
                // unset, and the configuration is still returned.
                if (getLanguageDao().queryForAll() != null) {
                    try {
                        ret.setLanguages(getLanguageDao().queryForAll());
                    } catch (Exception e) {
                       e.printStackTrace();
                    }
                }
                if (getTextContentItemDao().queryForAll() != null) {
                    ret.setTextContentItems(getTextContentItemDao().queryForAll());
                }
                if (readPushApproachingLocation() != null) {
                    ret.setPushApproachingLocation(readPushApproachingLocation());
                }
                if (getLocationGroupsDao().queryForAll() != null) {
                    ret.setLocationGroups(getLocationGroupsDao().queryForAll());
                }
            }
            return ret;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void saveConfiguration(Configuration configuration) {
        try {
            // The configuration always takes db id 1, so createOrUpdate overwrites the one stored
            // row instead of adding a new row on each sync.
            configuration.setDbId(1L);

            getConfigurationDao().createOrUpdate(configuration);


            // Profile fields are replaced as a whole: the table is cleared and refilled, so fields
            // missing from the new list disappear. A null list keeps the stored fields, while an
            // empty list clears them all. A failed clear is printed and the fields are still
            // upserted.
            if (configuration.getGuestProfileFields() != null) {
                try {
                    // delete all guest profile fields
                    TableUtils.clearTable(connectionSource, GuestProfileField.class);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                for (GuestProfileField guestProfileField : configuration.getGuestProfileFields()) {
                    getGuestProfileFieldDao().createOrUpdate(guestProfileField);
                }
            }

            // Account info, text items, languages and the push location are each written only when
            // present. Null keeps what is stored.
            if (configuration.getAccount() != null) {
                saveAccountInfo(configuration.getAccount());
            }
            if (configuration.getTextContentItems() != null) {
                saveTextContentItems(configuration.getTextContentItems());
            }
            if (configuration.getLanguages() != null) {
                saveLanguages(configuration.getLanguages());
            }
            if (configuration.getPushApproachingLocation() != null) {
                savePushApproachingLocation(configuration.getPushApproachingLocation());
            }
            // The accessibility mode goes to AppPreferences, not to a table. readSyncData reads it
            // back from there.
            if (configuration.getAccessibilityModeType() != null) {
                AppPreferences.setAccessibilityMode(configuration.getAccessibilityModeType());
            }
            // Location groups are replaced only when the new list has entries. An empty or null
            // list keeps the stored groups, unlike profile fields, where an empty list clears
            // them.
            if (configuration.getLocationGroups() != null && !configuration.getLocationGroups().isEmpty()) {
                deleteLocationGroups();
                saveLocationGroups(configuration.getLocationGroups());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts by the type column, not by id. If a row with the same type exists, only its text
     * column is updated. Otherwise the item is inserted as a new row. Example: an incoming item
     * with type 5 and text "Hi" changes only the text of the stored type 5 row. A type not yet
     * stored adds a row. The first SQLException stops the remaining items.
     */
    public void saveTextContentItems(List<TextContentItem> textContentItems) {
        try {
            for (TextContentItem textContentItem : textContentItems) {
                // The update is built before the count is known and runs only when the count below
                // finds a row of that type.
                UpdateBuilder<TextContentItem, Integer> update = getTextContentItemDao().updateBuilder();
                update.updateColumnValue("text", textContentItem.text)
                        .where().eq("type",textContentItem.type)
                        .prepare();
                QueryBuilder<TextContentItem, Integer> queryCount = getTextContentItemDao().queryBuilder();
                queryCount.where().eq("type",textContentItem.type)
                        .prepare();
                if(queryCount.countOf() > 0){
                    update.update();
                }else{
                    getTextContentItemDao().create(textContentItem);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts each language by id. Languages absent from the list stay stored, because nothing is
     * cleared here.
     */
    public void saveLanguages(List<Language> languages) {
        try {
            for (Language language : languages) {
                getLanguageDao().createOrUpdate(language);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false on the first failure, and groups saved before it stay in the table. Callers
     * that want a full replace call deleteLocationGroups first, as saveConfiguration does.
     */
    public boolean saveLocationGroups(List<LocationGroups> locationGroups) {
        try {
            for (LocationGroups locationGroup : locationGroups) {
                getLocationGroupsDao().createOrUpdate(locationGroup);
            }
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Empties the LocationGroups table. Errors are only printed.
     */
    public void deleteLocationGroups() {
        try {
            TableUtils.clearTable(connectionSource, LocationGroups.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The account info table is written only by saveAccountInfo through createOrUpdate. Returns
     * the first row or null.
     */
    public AccountInfo readAccountInfo() {
        try {
            return getAccountInfoDao().queryBuilder().queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clears the stored prizes (the reward categories' rewards), so the next sync stores them anew.
     */
    public void deletePrizeCategory() {
        try {
            TableUtils.clearTable(connectionSource, Prize.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * true when the table was emptied, false on error.
     */
    public boolean deleteIsFieldVisible(){
        try {
            TableUtils.clearTable(connectionSource, IsFieldVisible.class);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * true only when some row for this field type has isVisible true. A missing row or a row with
     * isVisible false counts as hidden, and so does a query error. The result is never null
     * despite the Boolean type.
     */
    public Boolean isFieldVisible(Integer fieldType){
        try {
            Where<IsFieldVisible, Integer> query = getIsFieldVisibleDao().queryBuilder().where()
                    .eq("field", fieldType)
                    .and()
                    .eq("isVisible", true);
            return getIsFieldVisibleDao().query(query.prepare()).size() > 0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * First checks that any row exists for the permission number, then whether one of those rows
     * has permissionValue 1. Example: rows (7, 0) give false, rows (7, 1) give true, and no row
     * for 7 gives false. Errors also give false.
     */
    public Boolean checkUserPermission(Integer permissionNumber){
        try {
            Where<UserPermissions, Integer> query = getUserPermissionsDao().queryBuilder().where()
                    .eq("permissionNumber", permissionNumber);
            if (getUserPermissionsDao().query(query.prepare()).size() > 0){
                query = getUserPermissionsDao().queryBuilder().where()
                        .eq("permissionNumber", permissionNumber)
                        .and()
                        .eq("permissionValue",1);
                return getUserPermissionsDao().query(query.prepare()).size() > 0;
            }else {
                return false;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Puts the stored data back into a GetSyncDataResponse, in the same shape as a sync response.
     * Terms types map as 3 to the privacy policy, 1 to terms and conditions and 2 to the location
     * services terms. The timestamp comes from AppPreferences under KEY_MAIN_TIMESTAMP, which the
     * constructor zeroes after a version increase. Any SQLException in a direct Dao call yields
     * null for the whole response.
     */
    public GetSyncDataResponse readSyncData() {
        try {
            GetSyncDataResponse data = new GetSyncDataResponse();
            data.setGuest(readGuest());
            data.setLocations(getLocationDao().queryForAll());
            data.setStyle(readStyle());
            data.setConfiguration(readConfiguration());
            data.setVouchers(getVoucherDao().queryForAll());
            data.setNews(readNews());
            data.setTimestamp(AppPreferences.readLong("KEY_MAIN_TIMESTAMP"));
            data.setSocialLinks(getSocialLinksDao().queryBuilder().queryForFirst());
            data.setBrands(getBrandDao().queryForAll());
            data.setHistory(readHistory());
            data.setConsents(getConsentDao().queryForAll());
            data.setPrivacyPolicy(readTerms(3));
            data.setTermsAndConditions(readTerms(1));
            data.setLocationServicesTermsAndConditions(readTerms(2));
            data.setAccessibilityModeType(AppPreferences.getAccessibilityMode());
            data.setConsents(readConsent());
            data.setPrizes(getPrizeDao().queryForAll());
            return data;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores each part of a sync response through its own save method; parts left null keep what
     * is stored.
     */
    public void saveSyncData(GetSyncDataResponse data) {
        // Each save method catches its own SQLException, so a failed part does not stop the parts
        // after it. data itself must not be null.
        if (data.getStyle() != null) saveStyle(data.getStyle());
        if (data.getGuest() != null) saveGuest(data.getGuest());
        if (data.getHistory() != null) saveHistory(data.getHistory());
        if (data.getConfiguration() != null) saveConfiguration(data.getConfiguration());
        if (data.getLocations() != null) saveLocations(data.getLocations());
        if (data.getBrands() != null) saveBrands(data.getBrands());
        if (data.getNews() != null) saveNews(data.getNews());
        if (data.getPrizes() != null) savePrizes(data.getPrizes());
        if (data.getVouchers() != null) saveVouchers(data.getVouchers());
        if (data.getConsents() != null) saveConsent(data.getConsents());
        if (data.getSocialLinks() != null) saveSocialLinks(data.getSocialLinks());
    }

    /**
     * Assembles History from four tables. Enrollment is a single row and is null when none is
     * stored, while the three lists come from queryForAll.
     */
    public History readHistory() {
        try {
            History history = new History();
            history.transactions = getTransactionDao().queryForAll();
            history.tierChanges = getTierChangeDao().queryForAll();
            history.enrollment = getEnrollmentDao().queryBuilder().queryForFirst();
            history.balanceChanges = getBalanceChangeDao().queryForAll();
            return history;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rows are upserted by id. Older transactions, tier changes and balance changes not present in
     * the new history stay stored, because nothing is cleared. A null list skips that kind.
     */
    public void saveHistory(History history) {
        try {
            if (history.transactions != null) {
                for (Transaction transaction : history.transactions) {
                    getTransactionDao().createOrUpdate(transaction);
                }
            }
            if (history.tierChanges != null) {
                for (TierChange tierChange : history.tierChanges) {
                    getTierChangeDao().createOrUpdate(tierChange);
                }
            }
            getEnrollmentDao().createOrUpdate(history.enrollment);

            if (history.balanceChanges != null) {
                for (BalanceChange balanceChange : history.balanceChanges) {
                    getBalanceChangeDao().createOrUpdate(balanceChange);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives the row id from the style's scope, so each scope keeps one row. The global style,
     * with neither componentId nor gameAccountId, always gets id 99999. A component style takes
     * its componentId as id, and a game account style takes its gameAccountId. When both ids are
     * set, the componentId branch runs. Example: componentId 12 deletes every style with
     * componentId 12, then writes this one with id 12.
     */
    public void saveStyle(Style style) {
        try {
            if (style.getComponentId() == null && style.getGameAccountId() == null) {
                style.setId(99999L);
                getStyleDao().createOrUpdate(style);
            } else if (style.getComponentId() != null) {
                // Deleting by componentId first also removes rows for this component that were
                // stored under some other id.
                DeleteBuilder< Style, Integer > delete = getStyleDao().deleteBuilder();
                delete.where().eq("componentId", style.getComponentId());
                delete.delete();
                style.setId((long)style.getComponentId());
                getStyleDao().createOrUpdate(style);
            } else if (style.getGameAccountId() != null) {
                // Same delete-then-write as the component branch, keyed on gameAccountId.
                DeleteBuilder< Style, Integer > delete = getStyleDao().deleteBuilder();
                delete.where().eq("gameAccountId", style.getGameAccountId());
                delete.delete();
                style.setId(style.getGameAccountId());
                getStyleDao().createOrUpdate(style);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Locations with locationStatus 1 are upserted. Any other status deletes the row with that
     * location's id, so a location the server reports with another status disappears locally.
     * Deleting an id that is not stored does nothing.
     */
    public void saveLocations(List<Location> locations) {
        try {
            for (Location location : locations) {
                if(location.locationStatus == 1){
                    getLocationDao().createOrUpdate(location);
                }else{
                    getLocationDao().delete(location);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps one guest. The table is cleared before the new guest is written, which is why
     * readGuest takes the first row.
     */
    public void saveGuest(Guest guest) {
        try {
            TableUtils.clearTable(getGuestDao().getConnectionSource(), Guest.class);
            getGuestDao().createOrUpdate(guest);

            // Tiers are replaced only when the guest carries a tier list, and null keeps the
            // stored tiers. The tiersDao field is used directly because getTiersDao has just
            // filled it.
            if (guest.tierList != null) {
                TableUtils.clearTable(getTiersDao().getConnectionSource(), Tier.class);
                for (Tier tier : guest.tierList) {
                    tiersDao.createOrUpdate(tier);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The update has no where clause, so CurrentLevelValue changes on every guest row. saveGuest
     * keeps a single row, so this is the stored guest. Returns true even when the table is empty.
     */
    public boolean updateGuestCurrentLevelValue(int currentLevelValue) {
        try {
            UpdateBuilder<Guest, Integer> update = getGuestDao().updateBuilder();
            update.updateColumnValue("CurrentLevelValue", currentLevelValue);
            update.update();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Upserts by id. readSyncData reads the first row back.
     */
    public void saveSocialLinks(SocialLinks socialLinks) {
        try {
            getSocialLinksDao().createOrUpdate(socialLinks);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts each brand by id. Brands missing from the list stay stored.
     */
    public void saveBrands(List<Brand> brands) {
        try {
            for (Brand brand : brands) {
                getBrandDao().createOrUpdate(brand);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Active consents are upserted and inactive ones are deleted by id. The table therefore holds
     * only consents that the last list reporting them marked active.
     */
    public void saveConsent(List<Consent> consentList) {
        try {
            for (Consent consent : consentList) {
                if (consent.isActive) {
                    getConsentDao().createOrUpdate(consent);
                } else {
                    getConsentDao().delete(consent);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty list when nothing is stored, null only on error.
     */
    public List<Consent> readConsent() {
        try {
            List<Consent> ret = getConsentDao().queryForAll();
            if(ret != null){
                return ret;
            } else {
                return new ArrayList<Consent>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void saveNews(List<News> news){
        try {
            for (News singleNews : news) {
                // Name and title pass through ViewHelper.localizeText with the raw value as both
                // arguments, and the result is what gets stored.
                singleNews.name = ViewHelper.localizeText(singleNews.name, singleNews.name);
                singleNews.title = ViewHelper.localizeText(singleNews.title, singleNews.title);

                // Only news for which isActiveNews() is true is written. Inactive items are
                // skipped but not deleted, so a copy stored earlier stays until deleteNews clears
                // the table.
                if(singleNews.isActiveNews()){
                    getNewsDao().createOrUpdate(singleNews);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts each prize by id. deletePrizeCategory is the way to empty the table.
     */
    public void savePrizes(List<Prize> prizes){
        try {
            for (Prize prize : prizes) {
                getPrizeDao().createOrUpdate(prize);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a menu tree across four tables. Each component gets its menu's id, each section its
     * component's id, and each button its component's id and, when it sits in a section, the
     * section id. For each component exactly one branch runs: direct buttons, sections, or
     * neither. Menus and components are only upserted here, never removed. The first SQLException
     * stops the whole remaining tree.
     */
    public void saveAppMenu(List<AppMenu> appMenu) {
        try {
            for (AppMenu menu : appMenu) {
                getAppMenuDao().createOrUpdate(menu);
                if (menu.getComponents() != null && !menu.getComponents().isEmpty()) {
                    for (AppComponent component : menu.getComponents()) {
                        component.setAppMenuId(menu.getId());
                        getAppComponentDao().createOrUpdate(component);
                        if (component.getButtons() != null && !component.getButtons().isEmpty()) {
                            // The component's old buttons are deleted before the new ones are
                            // inserted with create. Buttons are added as new rows, so without this
                            // delete every save would duplicate them.
                            DeleteBuilder< AppButton, Integer> delete = getAppButtonDao().deleteBuilder();
                            delete.where().eq("appComponentId", component.getId()).prepare();
                            delete.delete();
                            for (AppButton button : component.getButtons()) {
                                button.setAppComponentId(component.getId());
                                getAppButtonDao().create(button);
                            }
                        } else if (component.getSections() != null && !component.getSections().isEmpty()) {
                            for (AppComponentSection section : component.getSections()) {
                                section.setAppComponentId(component.getId());
                                getAppComponentSectionDao().createOrUpdate(section);
                                // Clears this section's old buttons after the section upsert and
                                // before the new buttons are created, so saving again does not
                                // duplicate them.
                                removeAppButtonsByComponentIdAndSectionId(component.getId(), section.getAppSectionId());
                                if (section.getButtons() != null && !section.getButtons().isEmpty()) {
                                    for (AppButton button : section.getButtons()) {
                                        // The component id comes from the section, which was set
                                        // to this component's id just above.
                                        button.setAppComponentId(section.getAppComponentId());
                                        button.setAppSectionId(section.getAppSectionId());
                                        getAppButtonDao().create(button);
                                    }
                                }
                            }
                        } else { // there is no buttons nor sections in this component - so remove them
                            // A component with neither buttons nor sections loses any stored
                            // buttons and sections, so the stored tree matches the incoming one.
                            removeAppButtonsByComponentId(component.getId());
                            removeAppComponentSectionsByComponentId(component.getId());
                        }
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every button linked to the component, including buttons that belong to its sections.
     */
    private void removeAppButtonsByComponentId(long componentId) {
        try {
            DeleteBuilder< AppButton, Integer> delete = getAppButtonDao().deleteBuilder();
            delete.where().eq("appComponentId", componentId);
            delete.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only the buttons that match both the component and the section.
     */
    private void removeAppButtonsByComponentIdAndSectionId(long componentId, long sectionId) {
        try {
            DeleteBuilder< AppButton, Integer> delete = getAppButtonDao().deleteBuilder();
            delete.where().eq("appComponentId", componentId).and().eq("appSectionId", sectionId);
            delete.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the buttons that belong to any section of this component, then the section rows
     * themselves.
     */
    private void removeAppComponentSectionsByComponentId(long componentId) {
        try {
            List<AppComponentSection> sections = getAppComponentSectionDao().queryBuilder()
                .where().eq("appComponentId", componentId).query();
            // With no stored sections nothing is deleted, which also avoids building an IN clause
            // from an empty list.
            if (!sections.isEmpty()) {
                List<Long> sectionIds = new ArrayList<>();
                for (AppComponentSection section : sections) {
                    sectionIds.add(section.getAppSectionId());
                }
                DeleteBuilder< AppButton, Integer> delete = getAppButtonDao().deleteBuilder();
                delete.where().eq("appComponentId", componentId).and().in("appSectionId", sectionIds);
                delete.delete();
                DeleteBuilder< AppComponentSection, Integer> deleteSections = getAppComponentSectionDao().deleteBuilder();
                deleteSections.where().eq("appComponentId", componentId);
                deleteSections.delete();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the table first so only the newest value remains for readPushApproachingLocation.
     */
    public void savePushApproachingLocation(PushApproachingLocation pushApproachingLocation) {
        try {
            TableUtils.clearTable(connectionSource, PushApproachingLocation.class);
            getPushApproachingLocationDao().createOrUpdate(pushApproachingLocation);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts by id. Returns false at the first failure, and stickers saved before it stay.
     * Stickers not in the list remain until deleteGuestStickers clears the table.
     */
    public boolean saveGuestStickers(List<GuestStickers> guestStickers) {
        try {
            for (GuestStickers stickers : guestStickers) {
                getGuestStickersDao().createOrUpdate(stickers);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * ret stays null when the query throws, so the final return gives null on error and a list,
     * possibly empty, otherwise.
     */
    public List<GuestStickers> readGuestStickers() {
        List<GuestStickers> ret = null;
        try {
            ret = getGuestStickersDao().queryForAll();
            if(ret != null){
                return ret;
            } else {
                return new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void deleteGuestStickers() {
        try {
            TableUtils.clearTable(connectionSource, GuestStickers.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty list when nothing is stored, null only on error.
     */
    public List<News> readNews() {
        try {
            List<News> ret = getNewsDao().queryForAll();
            if(ret != null){
                return ret;
            } else {
                return new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Empties the News table, the only way saved items leave it, since saveNews never deletes.
     */
    public void deleteNews() {
        try {
            TableUtils.clearTable(connectionSource, News.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts each request by id. The first failure stops the remaining requests.
     */
    public void saveServiceRequests(List<ServiceRequest> requests) {
        try {
            for (ServiceRequest request : requests) {
                getServiceRequestsDao().createOrUpdate(request);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets only the status column of the row with this id. No row changes when the id is absent.
     */
    public void updateServiceRequestStatus(Integer id, Integer status) {
        try {
            UpdateBuilder<ServiceRequest, Integer> update = getServiceRequestsDao().updateBuilder();
            update.updateColumnValue("status", status)
                    .where().eq("id", id)
                    .prepare();
            update.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows whose status equals the argument, possibly none. Returns null on error.
     */
    public List<ServiceRequest> readServiceRequestsByStatus(Integer status) {
        try {
            Where<ServiceRequest, Integer> query = getServiceRequestsDao().queryBuilder().where()
                    .eq("status", status);
            return getServiceRequestsDao().query(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Upserts by id and does not remove permissions missing from the list. deleteUserPermissions
     * empties the table for a full replace.
     */
    public void saveUserPermissions(List<UserPermissions> userPermissions){
        try {
            for (UserPermissions permission : userPermissions) {
                getUserPermissionsDao().createOrUpdate(permission);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the UserPermissions table, after which checkUserPermission returns false for every
     * number.
     */
    public void deleteUserPermissions(){
        try {
            TableUtils.clearTable(connectionSource, UserPermissions.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles two kinds of vouchers. Deal vouchers, marked by isDealAndCanBeGenerated, are matched
     * by voucherConfigId against stored deal rows. When one exists, the incoming fields are copied
     * onto it and it is updated, or deleted when isDeleted is set. When none exists, the voucher
     * is inserted unless it is deleted. Other vouchers are upserted by id unless deleted. Returns
     * false at the first SQLException, and earlier vouchers stay saved.
     */
    public boolean saveVouchers(List<Voucher> vouchers){
        try {
            for (Voucher voucher : vouchers) {
                // A zero id triggers both the deal flag and a new random id before any lookup, so
                // the voucher gets a key that no stored voucher uses.
                if (voucher.id == 0) {
                    voucher.isDealAndCanBeGenerated = true;
                    voucher.id = generateUniqueId();
                }

                if (voucher.isDealAndCanBeGenerated) {
                    Where<Voucher, Integer> query = getVoucherDao().queryBuilder().where().eq("voucherConfigId", voucher.voucherConfigId)
                            .and().eq("isDealAndCanBeGenerated", true);
                    List<Voucher> vouchersList = getVoucherDao().query(query.prepare());

                    if (!vouchersList.isEmpty()) {
                        // Only the first matching stored deal is changed. Its id, voucherConfigId
                        // and deal flag stay as stored, and every field listed below is taken from
                        // the incoming voucher.
                        Voucher v = vouchersList.get(0);
                        v.name = voucher.name;
                        v.description = voucher.description;
                        v.pictureGuid = voucher.pictureGuid;
                        v.code = voucher.code;
                        v.sendDate = voucher.sendDate;
                        v.status = voucher.status;
                        v.isDeleted = voucher.isDeleted;
                        v.expirationDate = voucher.expirationDate;
                        v.isExpired = voucher.isExpired;
                        v.setActive(voucher.isActiveVoucher());
                        v.setShowDescription(voucher.getShowDescription());
                        v.value = voucher.value;
                        v.valueType = voucher.valueType;
                        v.locationIds = voucher.locationIds;
                        v.title = voucher.title;
                        v.isDeal = voucher.isDeal;
                        v.redemptionType = voucher.redemptionType;
                        v.remainingValue = voucher.remainingValue;
                        v.voucherItemExpirationDateFrom = voucher.voucherItemExpirationDateFrom;
                        v.voucherItemExpirationDateTo = voucher.voucherItemExpirationDateTo;
                        v.setCanBeActivatedInApp(voucher.getCanBeActivatedInApp());
                        v.loyaltyGuestId = voucher.loyaltyGuestId;
                        v.shortenGuid = voucher.shortenGuid;
                        v.notes = voucher.notes;

                        if (!v.isDeleted){
                            getVoucherDao().update(v);
                        } else {
                            getVoucherDao().delete(v);
                        }
                        // continue skips the final delete at the bottom of the loop.
                        continue;
                    } else {
                        // data will be added if 'voucher.isDeleted' has 'false' value
                        if (!voucher.isDeleted){
                            getVoucherDao().create(voucher);
                            continue;
                        }
                    }
                } else {
                    if (!voucher.isDeleted){
                        getVoucherDao().createOrUpdate(voucher);
                        continue;
                    }
                }
                // Reached only for deleted vouchers that matched no stored deal. The delete uses
                // the incoming id and does nothing if that id is not stored.
                getVoucherDao().delete(voucher);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Draws random ids until one matches no stored voucher, spending one query per try.
     * Math.random() times 100_000 and cast to long truncates into the range 0 to 99999. For
     * example, 0.123456 gives 12345.
     */
    private long generateUniqueId() throws SQLException {
        long id = 0;
        boolean isIdFree = false;
        while (!isIdFree) {
            id = (long) (Math.random() * 100_000);
            Where<Voucher, Integer> query = getVoucherDao().queryBuilder().where().eq("id", id);
            List<Voucher> vouchersList = getVoucherDao().query(query.prepare());
            // The flag turns true when the id is free, and that ends the loop.
            if (vouchersList.isEmpty()) {
                isIdFree = true;
            }
        }
        return id;
    }

    /**
     * Upserts by id. Returns false at the first failure, keeping the assets saved before it.
     */
    public boolean saveAssets(List<Asset> assets) {
        try {
            for (Asset asset : assets) {
                getAssetDao().createOrUpdate(asset);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Employees without a first name or a full name are skipped silently. For each saved employee,
     * the location, user field and project lists are stored under its employeeId. User fields are
     * replaced, while locations and projects are upserted. A null list leaves that kind untouched.
     * The three list saves catch their own errors, so true reflects only the employee rows.
     */
    public boolean saveEmployee(List<Employee> employees) {
        try {
            for (Employee employee : employees) {
                if (employee.getFirstName() != null && employee.getFullName() != null) {
                    getEmployeesDao().createOrUpdate(employee);
                    if (employee.getEmployeeLocationList() != null) {
                        saveEmployeeLocation(employee.getEmployeeId(), employee.getEmployeeLocationList());
                    }
                    if (employee.getUserFieldList() != null) {
                        saveUserFieldList(employee.getEmployeeId(), employee.getUserFieldList());
                    }

                    if (employee.getEmployeeProjectList() != null) {
                        saveEmployeeProject(employee.getEmployeeId(), employee.getEmployeeProjectList());
                    }
                }
            }
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Loads every employee and attaches its locations, user fields and projects by EmployeeId.
     * Each employee costs three queries. With a locationId, an employee is added once for each of
     * its locations whose id equals locationId. With null, every employee is returned. Returns
     * null on error.
     */
    public List<Employee> readEmployees(Long locationId){

        try {
            List<Employee> allEmployees =  getEmployeesDao().queryForAll();
            List<Employee> ret =  new ArrayList<>();


            for (Employee employee : allEmployees) {
                List<EmployeeLocation> list = getEmployeeLocationDao().queryForEq("EmployeeId", employee.getEmployeeId());
                employee.setEmployeeLocationList(list);
                employee.setUserFieldList(getUserFieldListDao().queryForEq("EmployeeId", employee.getEmployeeId()));
                employee.setEmployeeProjectList(getEmployeeProjectDao().queryForEq("EmployeeId", employee.getEmployeeId()));

                if (locationId != null){
                    for (EmployeeLocation el : list) {
                        if (el.getLocationId() == locationId){
                            ret.add(employee);
                        }
                    }
                }else {
                    ret.add(employee);
                }
            }
            return ret;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes the employee rows, then their locations and user fields. Those two helpers catch
     * their own errors, so true only means the employee delete succeeded.
     */
    public boolean deleteEmployee(Integer employeeId) {
        try {
            DeleteBuilder< Employee, Integer> delete = getEmployeesDao().deleteBuilder();
            delete.where().eq("EmployeeId", employeeId);
            delete.delete();

            deleteEmployeeLocation(employeeId);
            deleteUserFieldList(employeeId);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes every location row of the employee. Errors are printed and not passed back to the
     * caller.
     */
    private void deleteEmployeeLocation(Integer employeeId) {
        try {
            DeleteBuilder< EmployeeLocation, Integer> delete = getEmployeeLocationDao().deleteBuilder();
            delete.where().eq("EmployeeId", employeeId);
            delete.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every user field row of the employee. saveUserFieldList calls this first to replace
     * the set.
     */
    private void deleteUserFieldList(Integer employeeId) {
        try {
            DeleteBuilder< UserFieldList, Integer> delete = getUserFieldListDao().deleteBuilder();
            delete.where().eq("EmployeeId", employeeId);
            delete.delete();

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each location row is stamped with employeeId before its upsert, so readEmployees can find it
     * by EmployeeId.
     */
    public void saveEmployeeLocation(int employeeId, List<EmployeeLocation> employeeLocationList) {
        try {
            for (EmployeeLocation employeeLocation : employeeLocationList) {
                employeeLocation.setEmployeeId(employeeId);
                getEmployeeLocationDao().createOrUpdate(employeeLocation);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void saveUserFieldList(int employeeId, List<UserFieldList> userFieldLists) {
        try {
            // Replaces the set: earlier user fields of this employee are deleted first, so fields
            // dropped from the new list disappear.
            deleteUserFieldList(employeeId);
            for (UserFieldList userFieldList : userFieldLists) {
                userFieldList.setEmployeeId(employeeId);
                getUserFieldListDao().createOrUpdate(userFieldList);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each project row is stamped with employeeId before its upsert. Projects absent from the list
     * are kept.
     */
    public void saveEmployeeProject(int employeeId, List<EmployeeProjectNew> employeeProjectList) {
        try {
            for (EmployeeProjectNew employeeProject : employeeProjectList) {
                employeeProject.setEmployeeId(employeeId);
                getEmployeeProjectDao().createOrUpdate(employeeProject);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts maintenance windows by id. deleteMaintenance empties the table for a full replace.
     */
    public void saveMaintenance(List<Maintenance> maintenanceList){
        try {
            for (Maintenance maintenance : maintenanceList) {
                getMaintenanceDao().createOrUpdate(maintenance);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts by id. Returns false at the first failure.
     */
    public boolean saveDepartments(List<DepartmentDto> departments) {
        try {
            for (DepartmentDto department : departments) {
                getDepartmentsDao().createOrUpdate(department);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Upserts by id. Returns false at the first failure, and earlier rows stay.
     */
    public boolean saveFacilities(List<Facilities> facilities) {
        try {
            for (Facilities facility : facilities) {
                getFacilitiesDao().createOrUpdate(facility);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Upserts each visibility row by id. deleteIsFieldVisible empties the table for a full
     * replace.
     */
    public boolean saveIsFieldVisible(List<IsFieldVisible> isFieldVisible) {
        try {
            for (IsFieldVisible isField : isFieldVisible) {
                getIsFieldVisibleDao().createOrUpdate(isField);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Upserts by id. Returns false at the first failure.
     */
    public boolean saveProjects(List<Projects> projects) {
        try {
            for (Projects project : projects) {
                getProjectsDao().createOrUpdate(project);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Only projects whose isDeleted column is false. Returns null on error.
     */
    public List<Projects> readProjects() {
        try {
            Where<Projects, Integer> query = getProjectsDao().queryBuilder().where().eq("isDeleted", false);
            return getProjectsDao().query(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Upserts by id. deleteTimelineNews empties the table for a full replace.
     */
    public boolean saveTimelineNews(List<TimelineNews> timelineNewsList) {
        try {
            for (TimelineNews timelineNews : timelineNewsList) {
                getTimelineNewsDao().createOrUpdate(timelineNews);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Empties the TimelineNews table. The return value is always null.
     */
    public List<TimelineNews> deleteTimelineNews() {
        try {
            TableUtils.clearTable(connectionSource, TimelineNews.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Empties the Maintenance table. Errors are only printed.
     */
    public void deleteMaintenance() {
        try {
            TableUtils.clearTable(connectionSource, Maintenance.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the projectId column rather than the Dao's key and returns the first match, or null
     * when none matches or on error.
     */
    public Projects getProjectById(Integer id) {
        try {
            Where<Projects, Integer> query = getProjectsDao().queryBuilder().where().eq("projectId", id);
            return getProjectsDao().queryForFirst(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Returns every row whose ID column equals departmentId as a list: empty when none match, null
     * on error.
     */
    public List<DepartmentDto> getDepartmentById(int departmentId) {
        try {
            Where<DepartmentDto, Integer> query = getDepartmentsDao().queryBuilder().where().eq("ID", departmentId);
            return getDepartmentsDao().query(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Accessories are stored under the asset id passed to saveAccessories, so this returns every
     * accessory row written for that asset.
     */
    public List<Accessories> getAccessoriesByAssetId(long assetId) {
        try {
            Where<Accessories, Integer> query = getAccessoriesDao().queryBuilder().where().eq("ingageAssetId", assetId);
            return getAccessoriesDao().query(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches the externalModelId column, not modelId. Returns a possibly empty list, or null on
     * error.
     */
    public List<GetModelItemGeneralResDto> getModelByID(String modelId) {
        try {
            Where<GetModelItemGeneralResDto, Integer> query = getModelDao().queryBuilder().where().eq("externalModelId", modelId);
            return getModelDao().query(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * One IN query over the modelId column for all the given ids. Returns null on error.
     */
    public List<GetModelItemGeneralResDto> getModelsByRepoIds(List<String> modelRepoIds) {
        try {
            Where<GetModelItemGeneralResDto, Integer> query = getModelDao().queryBuilder().where().in("modelId", modelRepoIds);
            return getModelDao().query(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Queries the id column, so the list has at most the rows sharing that id.
     */
    public List<Facilities> getFacilitiesById(int facilityId) {
        try {
            Where<Facilities, Integer> query = getFacilitiesDao().queryBuilder().where().eq("id", facilityId);
            return getFacilitiesDao().query(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Exact match on shelfName. Returns null on error.
     */
    public List<Asset> getAssetByShelf(String shelfName) {
        try {
            Where<Asset, Integer> query = getAssetDao().queryBuilder().where().eq("shelfName", shelfName);
            return getAssetDao().query(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The barcode is compared with the assetNumber column by exact match.
     */
    public List<Asset> getAssetByBarcode(String barcode) {
        try {
            Where<Asset, Integer> query = getAssetDao().queryBuilder().where().eq("assetNumber", barcode);
            return getAssetDao().query(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Looks up a shelf by its name.
     */
    public Shelf getShelfByShelfName(String shelfName) {
        try {
            Where<Shelf, Integer> query = getShelfDao().queryBuilder().where().eq("name", shelfName);
            return getShelfDao().queryForFirst(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns every shelf whose email column equals the argument. Returns null on error.
     */
    public List<Shelf> getShelfByEmail(String email) {
        try {
            Where<Shelf, Integer> query = getShelfDao().queryBuilder().where().eq("email", email);
            return getShelfDao().query(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * All stored shelves, or null on error.
     */
    public List<Shelf> readShelfList() {
        try {
            return getShelfDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the buttons whose sourceObjectId is in the list. Null or empty input returns an
     * immutable empty list without querying. A query error returns null.
     */
    public List<AppButton> readAppComponentBySourceObjectIds(List<Long> sourceObjectIds) {
        if (sourceObjectIds != null && !sourceObjectIds.isEmpty()) {
            try {
                Where<AppButton, Integer> query = getAppButtonDao().queryBuilder().where().in("sourceObjectId", sourceObjectIds);
                return getAppButtonDao().query(query.prepare());
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return null;
        }

        return Collections.emptyList();
    }

    /**
     * Rebuilds the tree saved by saveAppMenu and skips rows with isDeleted true at every level.
     * Each component gets its sections, each filled with the buttons matching both component and
     * section ids. It also gets its direct buttons, which are all non-deleted buttons with its
     * component id, section buttons included. A failure while loading one component is printed,
     * and that component is still added with what was set before the failure. A failure on the
     * menu or component query returns null.
     */
    public List<AppMenu> readAppMenu() {
        try {
            List<AppMenu> finalMenu = new ArrayList<>();
            Where<AppMenu, Integer> queryMenu = getAppMenuDao().queryBuilder().where().eq("isDeleted", false);
            List<AppMenu> menu = getAppMenuDao().query(queryMenu.prepare());
            for (AppMenu m : menu) {
                Where<AppComponent, Integer> queryComponent = getAppComponentDao().queryBuilder().where().eq("isDeleted", false)
                        .and().eq("appMenuId", m.getId());
                List<AppComponent> components = getAppComponentDao().query(queryComponent.prepare());
                List<AppComponent> finalComponents = new ArrayList<>();
                for (AppComponent c : components) {
                    try {
                        Where<AppButton, Integer> queryButtons = getAppButtonDao().queryBuilder().where().eq("isDeleted", false)
                                .and().eq("appComponentId", c.getId());
                        Where<AppComponentSection, Integer> queryAppComponentSection = getAppComponentSectionDao().queryBuilder().where().eq("isDeleted", false)
                                .and().eq("appComponentId", c.getId());
                        List<AppComponentSection> sections = getAppComponentSectionDao().query(queryAppComponentSection.prepare());
                        List<AppComponentSection> finalSections = new ArrayList<>();
                        for (AppComponentSection s : sections) {
                            Where<AppButton, Integer> queryButtonsForASection = getAppButtonDao().queryBuilder().where().eq("isDeleted", false)
                                    .and().eq("appComponentId", c.getId())
                                    .and().eq("appSectionId", s.getAppSectionId());
                            s.setButtons(getAppButtonDao().query(queryButtonsForASection.prepare()));
                            finalSections.add(s);
                        }
                        c.setButtons(getAppButtonDao().query(queryButtons.prepare()));
                        c.setSections(finalSections);

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    finalComponents.add(c);
                }
                m.setComponents(finalComponents);
                finalMenu.add(m);
            }
            return finalMenu;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clears menus, components and buttons in that order. An error stops the remaining clears.
     */
    public void deleteAllAppMenu() {
        try {
            TableUtils.clearTable(connectionSource, AppMenu.class);
            TableUtils.clearTable(connectionSource, AppComponent.class);
            TableUtils.clearTable(connectionSource, AppButton.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Soft delete. Each component that owns a button with this sourceObjectId gets isDeleted set
     * to true, and readAppMenu and checkIsComponentVisible then skip it. The rows stay in the
     * tables, and one update runs per matching button.
     */
    public void deleteAppMenuComponentByAppButtonSourceId(long sourceObjectId) {
        try {
            Where<AppButton, Integer> queryAppButton = getAppButtonDao().queryBuilder().where().eq("sourceObjectId", sourceObjectId);
            List<AppButton> appButtons = getAppButtonDao().query(queryAppButton.prepare());
            for (AppButton a : appButtons) {
                UpdateBuilder<AppComponent, Integer> update = getAppComponentDao().updateBuilder();
                update.updateColumnValue("isDeleted", true)
                        .where().eq("id", a.getAppComponentId())
                        .prepare();
                update.update();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the configuration row. The tables it was split into are not touched.
     */
    public void deleteConfiguration() {
        try {
            TableUtils.clearTable(connectionSource, Configuration.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * readTerms looks the text up with id equal to type, so each type keeps one text and saving
     * again replaces it. readSyncData reads types 1, 2 and 3.
     */
    public boolean saveTerms(String terms, Integer type) {
        try {
            Terms t = new Terms(type, terms);
            getTermsDao().createOrUpdate(t);
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * null when no text is stored for the type, or on error.
     */
    public String readTerms(Integer type) {
        try {
            Where<Terms, Integer> queryBuilder = getTermsDao().queryBuilder().where().eq("id", type);
            Terms t = getTermsDao().queryForFirst(queryBuilder.prepare());
            if (t != null) {
                return t.getContent();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Earliest maintenance starting between now and date, both ends included, because rows are
     * ordered by startDateUTC ascending. Example: now 10:00 and date 12:00 match a window starting
     * at 11:00, but not one starting at 09:00 or 13:00. A date before now matches nothing.
     */
    public Maintenance readFutureMaintenance(Date date){
        try {
            Where<Maintenance,Integer> query = getMaintenanceDao().queryBuilder().orderBy("startDateUTC", true)
                    .where().le("startDateUTC", date).and().ge("startDateUTC", new Date());
            return getMaintenanceDao().queryForFirst(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Earliest-starting maintenance whose window contains date, that is start ≤ date ≤ end.
     * Example: a 10:00–12:00 window matches 11:00 and also exactly 10:00 or 12:00, but not 12:01.
     */
    public Maintenance readCurrentActiveMaintenance(Date date) {
        try {
            Maintenance ret;

            Where<Maintenance, Integer> query = getMaintenanceDao().queryBuilder().orderBy("startDateUTC", true)
                    .where().le("startDateUTC", date)
                    .and().ge("endDateUTC", date);
            ret = getMaintenanceDao().queryForFirst(query.prepare());
            return ret;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds fresh rows from the asset id and each accessory's name only, and inserts them with
     * create. Nothing is deleted first, so saving the same asset again adds more rows unless
     * clearAssetDetailed has emptied the table.
     */
    public void saveAccessories(long ingageAssetId, List<Accessories> accessories){
        try {
            for (Accessories accessory : accessories) {
                getAccessoriesDao().create(new Accessories(ingageAssetId, accessory.getName()));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Accessories of each asset are written before its detail row, which is then upserted by id.
     * On error, false is returned before any notice. After every row is stored, a broadcast with
     * the inventory action is sent through the context.
     */
    public boolean saveAssetsDetailed(List<AssetDetailed> assetsDetailed){
        try {
            for (AssetDetailed assetDetailed : assetsDetailed) {
                if (assetDetailed.getAccessories() != null) {
                    saveAccessories(assetDetailed.getIngageAssetId(), assetDetailed.getAccessories());
                }
                getAssetDetailedDao().createOrUpdate(assetDetailed);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        
        Intent intent = new Intent();
        intent.setAction("com.ralderel.inventoryBroadcast");

        if (assetDetailedListener != null) {
            assetDetailedListener.onChange();
        }

        context.sendBroadcast(intent);
        return true;
    }

    /**
     * Clears detail rows and accessories together, so no accessory stays without its asset. No
     * broadcast is sent here, unlike saveAssetsDetailed.
     */
    public boolean clearAssetDetailed() {
        try {
            TableUtils.clearTable(connectionSource, AssetDetailed.class);
            TableUtils.clearTable(connectionSource, Accessories.class);

            if (assetDetailedListener != null) {
                assetDetailedListener.onChange();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Upserts each shelf by id. Returns false at the first failure.
     */
    public boolean saveShelfList(List<Shelf> shelfs) {
        try {
            for (Shelf shelf : shelfs) {
                getShelfDao().createOrUpdate(shelf);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Exact match on shelfName. Returns null on error.
     */
    public List<AssetDetailed> getAssetDetailedListByShelf(String shelfName) {
        try {
            Where<AssetDetailed, Integer> query = getAssetDetailedDao().queryBuilder().where().eq("shelfName", shelfName);
            return getAssetDetailedDao().query(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Exact match on assetNumber. Returns null on error.
     */
    public List<AssetDetailed> getAssetDetailedListByAssetNumber(String assetNumber) {
        try {
            Where<AssetDetailed, Integer> query = getAssetDetailedDao().queryBuilder().where().eq("assetNumber", assetNumber);
            return getAssetDetailedDao().query(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Substring match in any of five columns: model, description, assetNumber, manufacturer and
     * shelfName. The text is wrapped in % wildcards, so a % or _ inside it also acts as a
     * wildcard. SQLite LIKE ignores case for ASCII letters, so "dell" matches a model "Dell
     * Latitude". Empty text matches every row with a non-null value in one of those columns.
     */
    public List<AssetDetailed> getAssetDetailedBySearchText(String searchText) {
        try {
            Where<AssetDetailed, Integer> query = getAssetDetailedDao().queryBuilder().where()
                    .like("model", "%" + searchText + "%")
                    .or()
                    .like("description", "%" + searchText + "%")
                    .or()
                    .like("assetNumber", "%" + searchText + "%")
                    .or()
                    .like("manufacturer", "%" + searchText + "%")
                    .or()
                    .like("shelfName", "%" + searchText + "%");
            return getAssetDetailedDao().query(query.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * All timeline news, or null on error.
     */
    public List<TimelineNews> readTimelineNewsList() {
        try {
            return getTimelineNewsDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Private because account info is written only as part of saveConfiguration and read back by
     * readConfiguration.
     */
    private void saveAccountInfo(AccountInfo accountInfo) {
        try {
            getAccountInfoDao().createOrUpdate(accountInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * true when some menu has a component of this type that is not deleted and whose visibility
     * type equals AppMenu.Companion.checkUserVisibilityType(). readAppMenu has already dropped
     * deleted menus and components. Any exception, including a null list from readAppMenu, leaves
     * the result false.
     */
    public boolean checkIsComponentVisible(int componentType) {
        boolean isVisible = false;
        try {
            List<AppMenu> appMenuGroups = readAppMenu();
            isVisible = appMenuGroups.stream().anyMatch(appMenuGroup -> {
                return  appMenuGroup.getComponents() != null &&
                        appMenuGroup.getComponents().stream().anyMatch(component -> {
                        return component.getType() == componentType
                                && !component.isDeleted()
                                && component.getVisibilityType() == AppMenu.Companion.checkUserVisibilityType();
                        });
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isVisible;
    }
}
