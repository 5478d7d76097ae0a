/*
 * Keeps small app settings, session credentials and sync markers as key/value pairs in the app's
 * default SharedPreferences, and picks backend base addresses from the stored server type. Every
 * public method is static and takes a Context only to reach that one preferences file. Each one
 * either reads a key with a fixed fallback or writes it through an editor committed with apply().
 * The stored server type is the only value other methods derive results from: isServer compares
 * against it, and each host getter walks the ServerType cases in a fixed order. clearUserData and
 * clearTimestamps batch several single-key setters to end a session or reset every sync marker.
 */
package com.ralderel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import enums.ServerType;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.ralderel.enums.AccessibilityModeType;

/**
 * Holds no fields besides key names, so all state lives in the preferences file and is shared with
 * any other code reading the default preferences.
 */
public class SharedPrefsUtils {
	/**
	 * These strings are the names saved on the device; changing a value string makes data already
	 * stored under the old name unreachable.
	 */
	private static final String KEY_DATABASE_VERSION = "KEY_DATABASE_VERSION";
	private static final String KEY_UPDATE_POSITION_INTERVAL = "KEY_UPDATE_POSITION_INTERVAL";
	private static final String KEY_GUEST_ID = "KEY_GUEST_ID";
	private static final String KEY_TYPE_OF_SERVER = "KEY_TYPE_OF_SERVER"; //VALUE IN ServerType
	private static final String KEY_TOKEN = "KEY_TOKEN";
	private static final String KEY_TOKEN_PREFIX = "KEY_TOKEN_PREFIX";
	private static final String KEY_SERIAL_NO = "KEY_SERIAL_NO";
	private static final String KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID";
	private static final String KEY_ACCOUNT_NAME = "KEY_ACCOUNT_NAME";
	private static final String KEY_NOTIFICATION_TOKEN = "KEY_NOTIFICATION_TOKEN";
	private static final String KEY_PIN_FAIL_DATE = "KEY_PIN_FAIL_DATE";
	private static final String KEY_PIN_FAIL_COUNT = "KEY_PIN_FAIL_COUNT";
	private static final String KEY_RATE_DIALOG_LAST_PROMPT = "KEY_RATE_DIALOG_LAST_PROMPT";
	private static final String KEY_RATE_DIALOG_LAUNCHES = "KEY_RATE_DIALOG_LAUNCHES";
	private static final String KEY_RATE_DIALOG_DISABLED = "KEY_RATE_DIALOG_DISABLED";
	private static final String KEY_APP_RECOMMENDATION_ENABLED = "KEY_APP_RECOMMENDATION_ENABLED";
	private static final String KEY_ACCESSIBILITY_MODE = "KEY_ACCESSIBILITY_MODE";
	private static final String KEY_COLLECT_LOCATION = "KEY_COLLECT_LOCATION";
	private static final String KEY_DISPLAY_LANGUAGE = "KEY_DISPLAY_LANGUAGE";
	/**
	 * Unlike its neighbours this key has no KEY_ prefix; the stored name is exactly this string,
	 * and changing it would lose saved values.
	 */
	private static final String IS_ANONYMOUS = "IS_ANONYMOUS";
	private static final String KEY_INGAGE_USER = "KEY_INGAGE_USER";
	private static final String KEY_INGAGE_TOKEN = "KEY_INGAGE_TOKEN";
	private static final String KEY_INGAGE_EMAIL = "KEY_INGAGE_EMAIL";
	private static final String KEY_MAINTENANCE_LAST_DATE = "KEY_MAINTENANCE_LAST_DATE";
	private static final String KEY_LAST_WEATHER_LOCATION_ID = "KEY_LAST_WEATHER_LOCATION_ID";


	private static final String KEY_PROGRAM_NAME = "KEY_PROGRAM_NAME";

	private static final String KEY_SYNC_INTERVAL = "KEY_SYNC_INTERVAL";
	private static final String KEY_LANGUAGE = "KEY_LANGUAGE";
	private static final String KEY_LOGIN_VALUE = "KEY_LOGIN_VALUE";
	private static final String KEY_TWITT_COUNT = "KEY_TWITT_COUNT";
	private static final String KEY_LAST_APP_VERSION = "KEY_LAST_APP_VERSION";

	/**
	 * Callers pass these public keys to setTimestamp and getTimestamp. Each must stay distinct
	 * from every private key above, because all of them live in the same preferences file.
	 */
	public final static String KEY_MAIN_TIMESTAMP = "KEY_MAIN_TIMESTAMP";
	public final static String KEY_TIMESTAMP_NEWS = "KEY_TIMESTAMP_NEWS";
	public final static String KEY_TIMESTAMP_VOUCHERS = "KEY_TIMESTAMP_VOUCHERS";
	public final static String KEY_TIMESTAMP_EMPLOYEES = "KEY_TIMESTAMP_EMPLOYEES";
	public final static String KEY_TIMESTAMP_PROJECTS = "KEY_TIMESTAMP_PROJECTS";
	public final static String KEY_TIMESTAMP_FACILITIES = "KEY_TIMESTAMP_FACILITIES";
	public final static String KEY_TIMESTAMP_SHELF = "KEY_TIMESTAMP_SHELF";
	public final static String KEY_TIMESTAMP_DEPARTMENTS = "KEY_TIMESTAMP_DEPARTMENTS";
	public final static String KEY_TIMESTAMP_ASSET_DETAILED = "KEY_TIMESTAMP_ASSET_DETAILED";
	public final static String KEY_TIMESTAMP_INVENTORY_USERS = "KEY_TIMESTAMP_INVENTORY_USERS";
	public final static String KEY_TIMESTAMP_APP_MENU_LIST = "KEY_TIMESTAMP_APP_MENU_LIST";
	/**
	 * Every accessor goes through here, so all keys share the package's default preferences file;
	 * moving to a named file would hide values written by earlier runs.
	 */
	private static SharedPreferences getSharedPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static void setLastAppVersion(Context context, int value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putInt(KEY_LAST_APP_VERSION, value);
		// apply() updates the in-memory map at once and writes to disk in the background, so a
		// read right after this call in the same process already sees the new value.
		editor.apply();
	}

	public static int getLastAppVersion(Context context) {
		// Returns 0 until a version has been saved.
		return getSharedPreferences(context).getInt(KEY_LAST_APP_VERSION, 0);
	}

	public static void setTwittCount(Context context, int value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putInt(KEY_TWITT_COUNT, value);
		editor.apply();
	}

	public static int getTwittCount(Context context) {
		return getSharedPreferences(context).getInt(KEY_TWITT_COUNT, 0);
	}

	public static void setLoginValue(Context context, String value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putString(KEY_LOGIN_VALUE, value);
		editor.apply();
	}

	public static String getLoginValue(Context context) {
		// null, not an empty string, means no login value was ever saved.
		return getSharedPreferences(context).getString(KEY_LOGIN_VALUE, null);
	}

	public static void setTypeOfServer(Context context, int value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putInt(KEY_TYPE_OF_SERVER, value);
		editor.apply();
	}

	/**
	 * True only when the stored type equals value exactly; with nothing stored, value is compared
	 * against the fallback of 1 from getTypeOfServer.
	 */
	public static boolean isServer(Context context, int value) {
		return (value == getTypeOfServer(context));
	}

	public static int getTypeOfServer(Context context) {
		// The fallback 1 applies until setTypeOfServer runs; which ServerType it matches depends
		// on the values ServerType assigns.
		return getSharedPreferences(context).getInt(KEY_TYPE_OF_SERVER, 1);
	}

	/**
	 * Tests TEST, then NEW_PROD, then PREPROD. Any other stored number, including one no
	 * ServerType case uses, falls through to the last branch, so an unknown value never throws and
	 * always yields the final address.
	 */
	public static String getUrl(Context context) {
		if (isServer(context, ServerType.TEST.getValue())) {
			return "https://test-portal.service-a.example/";
		} else if (isServer(context, ServerType.NEW_PROD.getValue())) {
			return "https://new-portal.service-a.example/";
		} else if (isServer(context, ServerType.PREPROD.getValue())) {
			return "https://preprod-portal.service-a.example/";
		} else {
			return "https://portal.service-a.example/";
		}
	}

	/**
	 * Uses the same four-way order as getUrl, and each branch returns that branch's getUrl address
	 * with a path appended. A new server type has to be added to each of these chains for the
	 * addresses to stay aligned.
	 */
	public static String getHost(Context context) {
		if (isServer(context, ServerType.TEST.getValue())) {
			return "https://test-portal.service-a.example/Api/RaldeRel/";
		} else if (isServer(context, ServerType.NEW_PROD.getValue())) {
			return "https://new-portal.service-a.example/Api/RaldeRel/";
		} else if (isServer(context, ServerType.PREPROD.getValue())) {
			return "https://preprod-portal.service-a.example/Api/RaldeRel/";
		} else {
			return "https://portal.service-a.example/Api/RaldeRel/";
		}
	}

	/**
	 * Same four-way order and same base addresses as getHost, differing only in the appended path.
	 */
	public static String getHostSurvey(Context context) {
		if (isServer(context, ServerType.TEST.getValue())) {
			return "https://test-portal.service-a.example/Api/ExternalSurvey/";
		} else if (isServer(context, ServerType.NEW_PROD.getValue())) {
			return "https://new-portal.service-a.example/Api/ExternalSurvey/";
		} else if (isServer(context, ServerType.PREPROD.getValue())) {
			return "https://preprod-portal.service-a.example/Api/ExternalSurvey/";
		} else {
			return "https://portal.service-a.example/Api/ExternalSurvey/";
		}
	}

	/**
	 * Only TEST is told apart here; NEW_PROD and PREPROD both fall into the else branch and get
	 * the same address as the default type.
	 */
	public static String getHostTwitt(Context context) {
		if (isServer(context, ServerType.TEST.getValue())) {
			return "https://test-api.service-b.example/api/v1/Portal/";
		} else {
			return "https://api.service-b.example/api/v1/Portal/";
		}
	}

	/**
	 * Same two-way split as getHostTwitt. Unlike the getters above, these addresses have no
	 * trailing slash, so a caller must add its own separator before a path.
	 */
	public static String getHostAssist(Context context) {
		if (isServer(context, ServerType.TEST.getValue())) {
			return "https://test-api-a.service-c.example";
		} else {
			return "https://api-a.service-c.example";
		}
	}

	public static String getHostIngageGeneral(Context context) {
		if (isServer(context, ServerType.TEST.getValue())) {
			return "https://test-api-b.service-c.example";
		} else {
			return "https://api-b.service-c.example";
		}
	}

	public static String getHostRepoMain(Context context) {
		if (isServer(context, ServerType.TEST.getValue())) {
			return "https://test-api-c.service-c.example";
		} else {
			return "https://api-c.service-c.example";
		}
	}

	public static String getHostRepoFile(Context context) {
		if (isServer(context, ServerType.TEST.getValue())) {
			return "https://test-api-d.service-c.example";
		} else {
			return "https://api-d.service-c.example";
		}
	}

	/**
	 * Three-way split: TEST, then PREPROD, with NEW_PROD and every other type sharing the last
	 * address.
	 */
	public static String getHostErewardMe(Context context) {
		if (isServer(context, ServerType.TEST.getValue())) {
			return "https://test-api-b.service-a.example/api/v1/";
		} else if (isServer(context, ServerType.PREPROD.getValue())) {
			return "https://preprod-api-b.service-a.example/api/v1/";
		} else {
			return "https://api-b.service-a.example/api/v1/";
		}
	}

	/**
	 * Same TEST, PREPROD, else order as getHostErewardMe, so NEW_PROD also reaches the last
	 * branch.
	 */
	public static String getHostIAdmin(Context context) {
		if (isServer(context, ServerType.TEST.getValue())) {
			return "https://test-api.service-d.example/api/v2/";
		} else if (isServer(context, ServerType.PREPROD.getValue())) {
			return "https://preprod-api.service-d.example/api/v2/";
		} else {
			return "https://api.service-d.example/api/v2/";
		}
	}

	/**
	 * Follows the full four-way order of getHost with a different path, so unlike the two-way and
	 * three-way getters it gives NEW_PROD its own address.
	 */
	public static String getHostLBPulse(Context context) {
		if (isServer(context, ServerType.TEST.getValue())) {
			return "https://test-portal.service-a.example/Api/LBPulse/";
		} else if (isServer(context, ServerType.NEW_PROD.getValue())) {
			return "https://new-portal.service-a.example/Api/LBPulse/";
		} else if (isServer(context, ServerType.PREPROD.getValue())) {
			return "https://preprod-portal.service-a.example/Api/LBPulse/";
		} else {
			return "https://portal.service-a.example/Api/LBPulse/";
		}
	}

	public static void setGuestId(Context context, long value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putLong(KEY_GUEST_ID, value);
		editor.apply();
	}

	public static long getGuestId(Context context) {
		// 0 is returned both when no guest id was stored and after deleteGuestId, so a caller
		// cannot tell a removed id from a stored 0.
		return getSharedPreferences(context).getLong(KEY_GUEST_ID, 0);
	}

	public static void deleteGuestId(Context context) {
		getSharedPreferences(context).edit().remove(KEY_GUEST_ID).apply();
	}

	public static void setUpdatePositionInterval(Context context, int value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putInt(KEY_UPDATE_POSITION_INTERVAL, value);
		editor.apply();
	}

	public static int getUpdatePositionInterval(Context context) {
		// Falls back to 10 until a value is saved; the unit is whatever callers of
		// setUpdatePositionInterval use.
		return getSharedPreferences(context).getInt(KEY_UPDATE_POSITION_INTERVAL, 10);
	}

	public static void setLanguage(Context context, String value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putString(KEY_LANGUAGE, value);
		editor.apply();
	}

	public static String getLanguage(Context context) {
		// Returns "pl" until setLanguage runs. This key is separate from the display language key,
		// so changing one leaves the other untouched.
		return getSharedPreferences(context).getString(KEY_LANGUAGE, "pl");
	}

	public static void setSyncInterval(Context context, int value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putInt(KEY_SYNC_INTERVAL, value);
		editor.apply();
	}

	public static int getSyncInterval(Context context) {
		// Falls back to 60 while unset.
		return getSharedPreferences(context).getInt(KEY_SYNC_INTERVAL, 60);
	}

	public static void setToken(Context context, String value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putString(KEY_TOKEN, value);
		editor.apply();
	}

	public static String getToken(Context context) {
		// A missing token reads as an empty string, the same as a stored empty one, so after
		// deleteToken this returns "".
		return getSharedPreferences(context).getString(KEY_TOKEN, "");
	}

	public static void deleteToken(Context context) {
		getSharedPreferences(context).edit().remove(KEY_TOKEN).apply();
	}

	public static void setTokenPrefix(Context context, String value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putString(KEY_TOKEN_PREFIX, value);
		editor.apply();
	}

	public static String getTokenPrefix(Context context) {
		return getSharedPreferences(context).getString(KEY_TOKEN_PREFIX, "");
	}

	public static void setSerialNo(Context context, String value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putString(KEY_SERIAL_NO, value);
		editor.apply();
	}

	/**
	 * Creates the serial number lazily. The first read with no stored value, or with an empty
	 * stored string, generates one through AppUtils.generateSerialNo and saves it, so every later
	 * read returns that same string.
	 */
	public static String getSerialNo(Context context) {
		String value = getSharedPreferences(context).getString(KEY_SERIAL_NO, null);
		if (TextUtils.isEmpty(value)) {
			value = AppUtils.generateSerialNo();
			// Saving here keeps the value stable; without it, each call would produce a fresh
			// number.
			setSerialNo(context, value);
		}
		return value;
	}

	public static void setAccountId(Context context, long value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putLong(KEY_ACCOUNT_ID, value);
		editor.apply();
	}

	public static long getAccountId(Context context) {
		return getSharedPreferences(context).getLong(KEY_ACCOUNT_ID, 0);
	}

	public static void deleteAccountId(Context context) {
		// After removal, getAccountId falls back to 0.
		getSharedPreferences(context).edit().remove(KEY_ACCOUNT_ID).apply();
	}
	public static String getAccountName(Context context) {
		return getSharedPreferences(context).getString(KEY_ACCOUNT_NAME, "");
	}

	public static void setAccountName(Context context, String value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putString(KEY_ACCOUNT_NAME, value);
		editor.apply();
	}

	public static String getProgramName(Context context) {
		return getSharedPreferences(context).getString(KEY_PROGRAM_NAME, "");
	}

	public static void setProgramName(Context context, String value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putString(KEY_PROGRAM_NAME, value);
		editor.apply();
	}

	public static String getNotificationToken(Context context) {
		// Returns null rather than "" when no notification token was ever saved, so callers must
		// check for null.
		return getSharedPreferences(context).getString(KEY_NOTIFICATION_TOKEN, null);
	}

	public static void setNotificationToken(Context context, String value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putString(KEY_NOTIFICATION_TOKEN, value);
		editor.apply();
	}

	public static void setPinFailDate(Context context, long value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putLong(KEY_PIN_FAIL_DATE, value);
		editor.apply();
	}

	public static long getPinFailDate(Context context) {
		return getSharedPreferences(context).getLong(KEY_PIN_FAIL_DATE, 0);
	}

	/**
	 * Removes both the fail date and the fail count in one editor, so after apply both getters
	 * return 0 together.
	 */
	public static void clearPinFailDate(Context context) {
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.remove(KEY_PIN_FAIL_DATE);
		editor.remove(KEY_PIN_FAIL_COUNT);
		editor.apply();
	}

	public static void setPinFailCount(Context context, int value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putInt(KEY_PIN_FAIL_COUNT, value);
		editor.apply();
	}

	/**
	 * Reads the current count (0 if absent), adds one, stores the sum and returns it. Example:
	 * after two recorded failures, the next call returns 3. Only setPinFailCount or
	 * clearPinFailDate lower the count again.
	 */
	public static int addPinFailCount(Context context) {
		final SharedPreferences preferences = getSharedPreferences(context);
		int result = preferences.getInt(KEY_PIN_FAIL_COUNT, 0) + 1;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(KEY_PIN_FAIL_COUNT, result);
		editor.apply();
		// The result comes from the local sum, not from a re-read, so it is right even before
		// apply() reaches disk.
		return result;
	}

	public static int getPinFailCount(Context context) {
		return getSharedPreferences(context).getInt(KEY_PIN_FAIL_COUNT, 0);
	}

	public static void setDatabaseVersion(Context context, int value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putInt(KEY_DATABASE_VERSION, value);
		editor.apply();
	}

	public static int getDatabaseVersion(Context context) {
		return getSharedPreferences(context).getInt(KEY_DATABASE_VERSION, 0);
	}

	public static void setRateDialogLastPrompt(Context context, long value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putLong(KEY_RATE_DIALOG_LAST_PROMPT, value);
		editor.apply();
	}

	public static long getRateDialogLastPrompt(Context context) {
		return getSharedPreferences(context).getLong(KEY_RATE_DIALOG_LAST_PROMPT, 0);
	}

	public static void setRateDialogLaunches(Context context, int value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putInt(KEY_RATE_DIALOG_LAUNCHES, value);
		editor.apply();
	}

	public static int getRateDialogLaunches(Context context) {
		return getSharedPreferences(context).getInt(KEY_RATE_DIALOG_LAUNCHES, 0);
	}

	public static void setRateDialogDisabled(Context context, boolean value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putBoolean(KEY_RATE_DIALOG_DISABLED, value);
		editor.apply();
	}

	public static boolean getRateDialogDisabled(Context context) {
		return getSharedPreferences(context).getBoolean(KEY_RATE_DIALOG_DISABLED, false);
	}

	public static void setAppRecommendationEnabled(Context context, boolean value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putBoolean(KEY_APP_RECOMMENDATION_ENABLED, value);
		editor.apply();
	}

	public static boolean getAppRecommendationEnabled(Context context) {
		return getSharedPreferences(context).getBoolean(KEY_APP_RECOMMENDATION_ENABLED, false);
	}

	public static void setAccessibilityModeType(Context context, int value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putInt(KEY_ACCESSIBILITY_MODE, value);
		editor.apply();
	}

	public static int getAccessibilityModeType(Context context) {
		// Holds an enum ordinal and defaults to the ordinal of AccessibilityModeType.BOTH;
		// reordering that enum's constants would change what already-saved numbers mean.
		return getSharedPreferences(context).getInt(KEY_ACCESSIBILITY_MODE, AccessibilityModeType.BOTH.ordinal());
	}

	public static void setCollectLocationPermit(Context context, boolean value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putBoolean(KEY_COLLECT_LOCATION, value);
		editor.apply();
	}

	/**
	 * Has three possible results: null when the key was never written, otherwise the saved true or
	 * false. The false fallback passed to getBoolean is never used, because contains is checked
	 * first.
	 */
	public static Boolean getCollectLocationPermit(Context context) {
		if (getSharedPreferences(context).contains(KEY_COLLECT_LOCATION)) {
			return getSharedPreferences(context).getBoolean(KEY_COLLECT_LOCATION, false);
		} else {
			return null;
		}
	}

	public static String getDisplayLanguage(Context context) {
		return getSharedPreferences(context).getString(KEY_DISPLAY_LANGUAGE, null);
	}

	/**
	 * Though declared Boolean, this never returns null: getBoolean yields a primitive with
	 * fallback false, which is then boxed.
	 */
	public static Boolean getIsAnonymous(Context context) {
		return getSharedPreferences(context).getBoolean(IS_ANONYMOUS, false);
	}

	public static void setIsAnonymous(Context context, boolean value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putBoolean(IS_ANONYMOUS, value);
		editor.apply();
	}

	public static void setDisplayLanguage(Context context, String value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putString(KEY_DISPLAY_LANGUAGE, value);
		editor.apply();
	}

	/**
	 * Ends a session. It removes the token, account id and guest id, so their getters fall back to
	 * "" and 0, and it writes false and empty strings to the anonymous flag and the three ingage
	 * keys. Token prefix, account name, serial number, notification token and timestamps are left
	 * as they were.
	 */
	public static void clearUserData(Context context)
	{
		deleteToken(context);
		deleteAccountId(context);
		deleteGuestId(context);
		setIsAnonymous(context, false);
		// These keys are overwritten with "" rather than removed, so getIngageUser afterwards
		// returns "" instead of its "{}" fallback.
		setIngageToken(context, "");
		setIngageUser(context, "");
		setIngageEmail(context, "");
	}

	/**
	 * Writes 0 to each of the eleven public timestamp keys, one editor and apply per key. Because
	 * 0 is also getTimestamp's fallback, a reset key reads the same as one never set.
	 */
	public static void clearTimestamps(Context context)
	{
		setTimestamp(context,KEY_MAIN_TIMESTAMP,0L);
		setTimestamp(context,KEY_TIMESTAMP_NEWS,0L);
		setTimestamp(context,KEY_TIMESTAMP_VOUCHERS,0L);
		setTimestamp(context,KEY_TIMESTAMP_EMPLOYEES,0L);
		setTimestamp(context,KEY_TIMESTAMP_PROJECTS,0L);
		setTimestamp(context,KEY_TIMESTAMP_FACILITIES,0L);
		setTimestamp(context,KEY_TIMESTAMP_SHELF,0L);
		setTimestamp(context,KEY_TIMESTAMP_DEPARTMENTS,0L);
		setTimestamp(context,KEY_TIMESTAMP_ASSET_DETAILED,0L);
		setTimestamp(context,KEY_TIMESTAMP_INVENTORY_USERS,0L);
		setTimestamp(context,KEY_TIMESTAMP_APP_MENU_LIST,0L);
	}

	public static String getIngageUser(Context context) {
		// Falls back to the two-character string "{}" when the key is absent.
		return getSharedPreferences(context).getString(KEY_INGAGE_USER,"{}");
	}
	public static void setIngageUser(Context context, String value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putString(KEY_INGAGE_USER, value);
		editor.apply();
	}

	public static String getIngageToken(Context context) {
		return getSharedPreferences(context).getString(KEY_INGAGE_TOKEN, "");
	}

	public static void setIngageToken(Context context, String value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putString(KEY_INGAGE_TOKEN, value);
		editor.apply();
	}

	/**
	 * tableName is used directly as the preferences key, normally one of the public KEY_TIMESTAMP
	 * constants. The Long is unboxed for putLong, so passing null throws NullPointerException.
	 */
	public static void setTimestamp(Context context, String tableName, Long value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putLong(tableName, value);
		editor.apply();
	}

	/**
	 * A key never written returns 0. If the key holds a value of another type, SharedPreferences
	 * throws ClassCastException.
	 */
	public static Long getTimestamp(Context context, String tableName) {
		return getSharedPreferences(context).getLong(tableName, 0L);
	}

	public static String getIngageEmail(Context context) {
		return getSharedPreferences(context).getString(KEY_INGAGE_EMAIL, "");
	}

	public static void setIngageEmail(Context context, String value) {
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putString(KEY_INGAGE_EMAIL, value);
		editor.apply();
	}
	public static String readMaintenanceLastShowDate(Context context)
	{
		// Returns null until saveMaintenanceLastShowDate has run; the string is stored as given,
		// with no date parsing.
		return getSharedPreferences(context).getString(KEY_MAINTENANCE_LAST_DATE, null);
	}

	public static void saveMaintenanceLastShowDate(Context context, String value)
	{
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putString(KEY_MAINTENANCE_LAST_DATE, value);
		editor.apply();
	}

	public static Long readLastWeatherLocationId(Context context)
	{
		// Returns a boxed Long that is 0 when no location id was saved, never null.
		return getSharedPreferences(context).getLong(KEY_LAST_WEATHER_LOCATION_ID, 0);
	}

	/**
	 * value is unboxed by putLong, so passing null throws NullPointerException.
	 */
	public static void saveLastWeatherLocationId(Context context, Long value)
	{
		final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putLong(KEY_LAST_WEATHER_LOCATION_ID, value);
		editor.apply();
	}
}
