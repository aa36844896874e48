/*
 * Wraps one private SharedPreferences file holding the app's login, activation, support-contact,
 * map and alert settings. Each setter writes its keys through one shared editor and applies them,
 * and most getters read a single key with a fixed fallback, so an unset value yields a default
 * instead of null. saveLoginDetails marks the session as logged in and also reports the user to
 * Crashlytics and Analytics, while logout clears only the login flag and the startup screen. A
 * lazily created shared instance is returned by getInstance.
 */
package welratec.flion.extra;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.collection.ArraySet;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Set;

public class SessionHelper {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static SessionHelper instance;
    private final SharedPreferences prefs;
    /**
     * A single editor is made once and reused for every write, so keys put without apply are sent
     * with the next apply on this editor.
     */
    private final SharedPreferences.Editor editor;
    private final Context context;

    public void setSwitchState(Boolean switchState) {
        editor.putBoolean("switchState", switchState).apply();
    }

    public void setRestrictScreenRights(String data) {
        editor.putString("restrictScreenRights", data).apply();
    }

    public void setPortInfo(String data) {
        editor.putString("portInfo", data).apply();
    }

    public void setFcmToken(String fcmToken) {
        editor.putString("fcmToken", fcmToken).apply();
    }

    public void setAppLanguage(String data) {
        editor.putString("appLanguage", data).apply();
    }

    public String getAppLanguage() {
        return prefs.getString("appLanguage", "en");
    }

    public void setOverSpeed(int speed) {
        editor.putInt("overSpeed", speed).apply();
    }

    public void setAppReviewCount(int appReviewCount) {
        editor.putInt("appReviewCount", appReviewCount).apply();
    }

    public int getAppReviewCount() {
        return prefs.getInt("appReviewCount", 0);
    }

    /**
     * The constructor is public, so it can be called directly as well as through getInstance;
     * either way it reads and writes the same "smStartGpsVTS" file.
     */
    public SessionHelper(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("smStartGpsVTS", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Reads the user id, name and level back through the getters; because apply updates the
     * in-memory values at once, it sees what saveLoginDetails has just put.
     */
    private void logAnalyticsUser() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(VTSApplication.instance);
        analytics.setUserId(getUserId());
        Bundle extras = new Bundle();
        extras.putString("userName", getUserName());
        extras.putInt("userLevel", getUserLevel());
        analytics.setDefaultEventParameters(extras);
    }

    /**
     * Only the first caller's context is kept; later calls return the same instance and ignore the
     * context they pass.
     */
    public static SessionHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SessionHelper(context);
        }
        return instance;
    }

    public String getSupportCall() {
        return prefs.getString("supportCall", "");
    }

    public int getSupportLogo() {
        return prefs.getInt("supportLogo", 0);
    }

    public String getSupportMail() {
        return prefs.getString("supportMail", "");
    }

    public String getSupportName() {
        return prefs.getString("supportName", "");
    }

    public String getSupportWhatsAppNumber() {
        return prefs.getString("supportWhatsAppNumber", "");
    }

    public boolean getSwitchState() {
        // Defaults to true when never set.
        return prefs.getBoolean("switchState", true);
    }


    public String getDateFormat() {
        return prefs.getString("dateFormat", "dd-MM-yyyy");
    }

    public String getUserId() {
        return prefs.getString("userId", "");
    }

    public int getUserLevel() {
        return prefs.getInt("userLevel", 1);
    }

    public String getUserName() {
        return prefs.getString("userName", "");
    }

    public String getPassword() {
        return prefs.getString("Password", "");
    }

    public String getTimeFormat() {
        return prefs.getString("timeFormat", "12 hour");
    }

    public String getUserType() {
        return prefs.getString("userType", "NormalUser");
    }

    /**
     * Checks only that the key exists, so it turns true once saveActivationDetails has run,
     * whatever key string was saved.
     */
    public boolean hasActivationKey() {
        return prefs.contains("activationKey");
    }

    public boolean isCluster() {
        return prefs.getBoolean("isCluster", true);
    }

    public boolean isGeoFence() {
        return prefs.getBoolean("isGeoFance", false);
    }

    public boolean isLogin() {
        return prefs.getBoolean("isLogin", false);
    }

    public boolean getShowMarkerLabel() {
        return prefs.getBoolean("showMarkerLabel", false);
    }

    /**
     * Reads the "isShowChangePassword" key, the same one setRestrictChangePassword writes.
     */
    public boolean isRestrictChangePassword() {
        return prefs.getBoolean("isShowChangePassword", false);
    }

    public boolean isSmooth() {
        return prefs.getBoolean("isSmooth", false);
    }

    public boolean isSound() {
        return prefs.getBoolean("sound", true);
    }

    public boolean isTrafficLayer() {
        // When the key is unset, the default comes from Utility.isFeatureDisabled() and is
        // evaluated again on each call.
        return prefs.getBoolean("trafficLayer", Utility.isFeatureDisabled());
    }

    public boolean isVibrate() {
        return prefs.getBoolean("vibrate", true);
    }

    /**
     * All four values are put first and then applied together in one write.
     */
    public void saveActivationDetails(String activationKey, String servername,
                                      String ipaddress, String fcmSenderId) {
        editor.putString("activationKey", activationKey);
        editor.putString("SERVERNAME", servername);
        editor.putString("IPADDRESS", ipaddress);
        editor.putString("fcmSenderId", fcmSenderId);
        editor.apply();
    }

    public void setBaseUrl(String baseUrl) {
        editor.putString("baseUrl", baseUrl).apply();
    }

    public void setStoppage(int stoppage) {
        editor.putInt("stoppage", stoppage).apply();
    }

    public void setCluster(Boolean isCluster) {
        editor.putBoolean("isCluster", isCluster).apply();
    }

    /**
     * Only the login flag and the saved startup screen are changed; user id, password and support
     * details stay, and getStartUpPosition falls back to "1" again.
     */
    public void logout() {
        editor.putBoolean("isLogin", false);
        editor.remove("startUpPosition");
        editor.apply();
    }

    /**
     * Every key below goes out in one apply before the logging calls that read them back.
     */
    public void saveLoginDetails(String userId, int userGroupId, String username,
                                 String userType, int resellerId, String password, int userLevel,
                                 int supportLogo, String supportName, String supportMail,
                                 String supportCall, String supportWhatsAppNumber,Boolean isSmooth) {
        editor.putBoolean("isLogin", true);
        editor.putString("userId", userId);
        editor.putInt("userGroupId", userGroupId);
        editor.putString("userName", username);
        editor.putString("userType", userType);
        // Stored as a string, for example 42 becomes "42", which getResellerId returns; before any
        // login it returns "0".
        editor.putString("resellerId", resellerId + "");
        editor.putString("Password", password);
        editor.putInt("userLevel", userLevel);
        editor.putInt("supportLogo", supportLogo);
        editor.putString("supportName", supportName);
        editor.putString("supportMail", supportMail);
        editor.putString("supportCall", supportCall);
        editor.putString("supportWhatsAppNumber", supportWhatsAppNumber);
        editor.putBoolean("isSmooth", isSmooth);

        editor.apply();

        FirebaseCrashlytics.getInstance().log(userId+" : "+username);

        // Must come after apply so the getters it calls see the new user id, name and level.
        logAnalyticsUser();
    }

    public void setHeaderData(String data) {
        editor.putString("header_data", data).apply();
    }

    public String getHeaderData() {
        return prefs.getString("header_data", "");
    }

    public void setMapKey(String mapKey) {
        editor.putString("mapKey", mapKey).apply();
    }

    public void setMapProvider(String mapProvider) {
        editor.putString("mapProvider", mapProvider).apply();
    }

    public String getMapProvider() {
        return prefs.getString("mapProvider", "");
    }

    public String getBaseUrl() {
        return prefs.getString("baseUrl", "https://app.vendor.example/");
    }

    public void setMapProviderData(String data) {
        editor.putString("mapProviderData", data);
        editor.apply();
    }

    public String getMapProviderData() {
        return prefs.getString("mapProviderData", "");
    }

    public String getFcmToken() {
        return prefs.getString("fcmToken", "");
    }

    public void setMapTypePosition(int postion) {
        editor.putInt("mapTypePosition", postion).apply();
    }

    public int getMapTypePosition() {
        return prefs.getInt("mapTypePosition", 1);
    }

    public void setRestrictChangePassword(Boolean b) {
        editor.putBoolean("isShowChangePassword", b).apply();
    }

    public void setShowMarkerLabel(boolean b) {
        editor.putBoolean("showMarkerLabel", b).apply();
    }

    public void setSound(Boolean b) {
        editor.putBoolean("sound", b).apply();
    }

    public int getOverSpeed() {
        // Falls back to 60 when no value has been saved.
        return prefs.getInt("overSpeed", 60);
    }

    public void setStartUpPosition(String screenId) {
        editor.putString("startUpPosition", screenId).apply();
    }

    /**
     * Converting to a set drops duplicates and order, for example ["a","b","a"] is saved as {a,
     * b}.
     */
    public void setParkingObjectIds(ArrayList<String> list) {
        Set<String> set = new ArraySet<>(list);
        editor.putStringSet("parkingObjectIds", set).apply();
    }

    /**
     * Returns an empty set when nothing has been saved.
     */
    public Set getParkingObjectIds() {
        return prefs.getStringSet("parkingObjectIds", new ArraySet<>());
    }

    public void setTrafficLayer(boolean enable) {
        editor.putBoolean("trafficLayer", enable).apply();
    }

    public String getPortInfo() {
        // The fallback is a comma-separated list of six port names.
        return prefs.getString("portInfo", "IGNITION,AC,POWER,GPS,FUEL,DOOR");
    }

    public void setVibrate(Boolean b) {
        editor.putBoolean("vibrate", b).apply();
    }

    /**
     * A stored "imeiNo" value always wins; otherwise the result depends on the platform version.
     */
    public String getImeiNo() {
        String imeiId;
        if (prefs.contains("imeiNo")) {
            imeiId = prefs.getString("imeiNo", "");
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                // The Android ID is returned directly and not cached
                @SuppressLint("HardwareIds") String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                imeiId = id;
            } else {
                // On older versions the serial is saved under "imeiNo", so later calls take the
                // first branch and return the saved value.
                imeiId = android.os.Build.SERIAL;
                editor.putString("imeiNo", imeiId).apply();
            }
        }
        return imeiId;
    }

    public void setProjectId(String data) {
        editor.putString("projectId", data).apply();
    }

    public String getProjectId() {
        // Falls back to "26" when no project id has been saved.
        return prefs.getString("projectId", "26");
    }

    public void setScreenRights(ArrayList<String> list) {
        Set<String> set = new ArraySet<>(list);
        editor.putStringSet("screenRights", set).apply();
    }

    public String getResellerId() {
        return prefs.getString("resellerId", "0");
    }

    public String getRestrictScreenRights() {
        // The fallback is the literal string "[]".
        return prefs.getString("restrictScreenRights", "[]");
    }

    public Set getScreenRights() {
        return prefs.getStringSet("screenRights", new ArraySet<>());
    }

    /**
     * Reads the same "projectId" key and fallback as getProjectId, so both always return the same
     * value.
     */
    public String getSelectedProjectId() {
        return prefs.getString("projectId", "26");
    }

    public String getStartUpPosition() {
        // Falls back to "1" when the key is missing, which includes the state right after logout.
        return prefs.getString("startUpPosition", "1");
    }

    public int getStoppage() {
        return prefs.getInt("stoppage", 0);
    }
}
