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
    private static SessionHelper instance;
    private final SharedPreferences editor;
    private final SharedPreferences.Editor pre_editor;
    private final Context context;

    public void setSwitchState(Boolean switchState) {
        pre_editor.putBoolean("switchState", switchState).apply();
    }

    public void setRestrictScreenRights(String data) {
        pre_editor.putString("restrictScreenRights", data).apply();
    }

    public void setPortInfo(String data) {
        pre_editor.putString("portInfo", data).apply();
    }

    public void setFcmToken(String fcmToken) {
        pre_editor.putString("fcmToken", fcmToken).apply();
    }

    public void setAppLanguage(String data) {
        pre_editor.putString("appLanguage", data).apply();
    }

    public String getAppLanguage() {
        return editor.getString("appLanguage", "en");
    }

    public void setOverSpeed(int speed) {
        pre_editor.putInt("overSpeed", speed).apply();
    }

    public void setAppReviewCount(int appReviewCount) {
        pre_editor.putInt("appReviewCount", appReviewCount).apply();
    }

    public int getAppReviewCount() {
        return editor.getInt("appReviewCount", 0);
    }

    public SessionHelper(Context context) {
        this.context = context;
        editor = context.getSharedPreferences("smStartGpsVTS", Context.MODE_PRIVATE);
        pre_editor = editor.edit();
    }

    private void logAnalyticsUser() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(VTSApplication.instance);
        analytics.setUserId(getUserId());
        Bundle extras = new Bundle();
        extras.putString("userName", getUserName());
        extras.putInt("userLevel", getUserLevel());
        analytics.setDefaultEventParameters(extras);
    }

    public static SessionHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SessionHelper(context);
        }
        return instance;
    }

    public String getSupportCall() {
        return editor.getString("supportCall", "");
    }

    public int getSupportLogo() {
        return editor.getInt("supportLogo", 0);
    }

    public String getSupportMail() {
        return editor.getString("supportMail", "");
    }

    public String getSupportName() {
        return editor.getString("supportName", "");
    }

    public String getSupportWhatsAppNumber() {
        return editor.getString("supportWhatsAppNumber", "");
    }

    public boolean getSwitchState() {
        return editor.getBoolean("switchState", true);
    }


    public String getDateFormat() {
        return editor.getString("dateFormat", "dd-MM-yyyy");
    }

    public String getUserId() {
        return editor.getString("userId", "");
    }

    public int getUserLevel() {
        return editor.getInt("userLevel", 1);
    }

    public String getUserName() {
        return editor.getString("userName", "");
    }

    public String getPassword() {
        return editor.getString("Password", "");
    }

    public String getTimeFormat() {
        return editor.getString("timeFormat", "12 hour");
    }

    public String getUserType() {
        return editor.getString("userType", "NormalUser");
    }

    public boolean hasActivationKey() {
        return editor.contains("activationKey");
    }

    public boolean isCluster() {
        return editor.getBoolean("isCluster", true);
    }

    public boolean isGeoFence() {
        return editor.getBoolean("isGeoFance", false);
    }

    public boolean isLogin() {
        return editor.getBoolean("isLogin", false);
    }

    public boolean getShowMarkerLabel() {
        return editor.getBoolean("showMarkerLabel", false);
    }

    public boolean isRestrictChangePassword() {
        return editor.getBoolean("isShowChangePassword", false);
    }

    public boolean isSmooth() {
        return editor.getBoolean("isSmooth", false);
    }

    public boolean isSound() {
        return editor.getBoolean("sound", true);
    }

    public boolean isTrafficLayer() {
        return editor.getBoolean("trafficLayer", Utility.isFeatureDisabled());
    }

    public boolean isVibrate() {
        return editor.getBoolean("vibrate", true);
    }

    public void saveActivationDetails(String activationKey, String servername,
                                      String ipaddress, String fcmSenderId) {
        pre_editor.putString("activationKey", activationKey);
        pre_editor.putString("SERVERNAME", servername);
        pre_editor.putString("IPADDRESS", ipaddress);
        pre_editor.putString("fcmSenderId", fcmSenderId);
        pre_editor.apply();
    }

    public void setBaseUrl(String baseUrl) {
        pre_editor.putString("baseUrl", baseUrl).apply();
    }

    public void setStoppage(int stoppage) {
        pre_editor.putInt("stoppage", stoppage).apply();
    }

    public void setCluster(Boolean isCluster) {
        pre_editor.putBoolean("isCluster", isCluster).apply();
    }

    public void logout() {
        pre_editor.putBoolean("isLogin", false);
        pre_editor.remove("startUpPosition");
        pre_editor.apply();
    }

    public void saveLoginDetails(String userId, int userGroupId, String username,
                                 String userType, int resellerId, String password, int userLevel,
                                 int supportLogo, String supportName, String supportMail,
                                 String supportCall, String supportWhatsAppNumber,Boolean isSmooth) {
        pre_editor.putBoolean("isLogin", true);
        pre_editor.putString("userId", userId);
        pre_editor.putInt("userGroupId", userGroupId);
        pre_editor.putString("userName", username);
        pre_editor.putString("userType", userType);
        pre_editor.putString("resellerId", resellerId + "");
        pre_editor.putString("Password", password);
        pre_editor.putInt("userLevel", userLevel);
        pre_editor.putInt("supportLogo", supportLogo);
        pre_editor.putString("supportName", supportName);
        pre_editor.putString("supportMail", supportMail);
        pre_editor.putString("supportCall", supportCall);
        pre_editor.putString("supportWhatsAppNumber", supportWhatsAppNumber);
        pre_editor.putBoolean("isSmooth", isSmooth);

        pre_editor.apply();

        FirebaseCrashlytics.getInstance().log(userId+" : "+username);

        logAnalyticsUser();
    }

    public void setHeaderData(String data) {
        pre_editor.putString("header_data", data).apply();
    }

    public String getHeaderData() {
        return editor.getString("header_data", "");
    }

    public void setMapKey(String mapKey) {
        pre_editor.putString("mapKey", mapKey).apply();
    }

    public void setMapProvider(String mapProvider) {
        pre_editor.putString("mapProvider", mapProvider).apply();
    }

    public String getMapProvider() {
        return editor.getString("mapProvider", "");
    }

    public String getBaseUrl() {
        return editor.getString("baseUrl", "https://app.vendor.example/");
    }

    public void setMapProviderData(String data) {
        pre_editor.putString("mapProviderData", data);
        pre_editor.apply();
    }

    public String getMapProviderData() {
        return editor.getString("mapProviderData", "");
    }

    public String getFcmToken() {
        return editor.getString("fcmToken", "");
    }

    public void setMapTypePosition(int postion) {
        pre_editor.putInt("mapTypePosition", postion).apply();
    }

    public int getMapTypePosition() {
        return editor.getInt("mapTypePosition", 1);
    }

    public void setRestrictChangePassword(Boolean b) {
        pre_editor.putBoolean("isShowChangePassword", b).apply();
    }

    public void setShowMarkerLabel(boolean b) {
        pre_editor.putBoolean("showMarkerLabel", b).apply();
    }

    public void setSound(Boolean b) {
        pre_editor.putBoolean("sound", b).apply();
    }

    public int getOverSpeed() {
        return editor.getInt("overSpeed", 60);
    }

    public void setStartUpPosition(String screenId) {
        pre_editor.putString("startUpPosition", screenId).apply();
    }

    public void setParkingObjectIds(ArrayList<String> list) {
        Set<String> set = new ArraySet<>(list);
        pre_editor.putStringSet("parkingObjectIds", set).apply();
    }

    public Set getParkingObjectIds() {
        return editor.getStringSet("parkingObjectIds", new ArraySet<>());
    }

    public void setTrafficLayer(boolean enable) {
        pre_editor.putBoolean("trafficLayer", enable).apply();
    }

    public String getPortInfo() {
        return editor.getString("portInfo", "IGNITION,AC,POWER,GPS,FUEL,DOOR");
    }

    public void setVibrate(Boolean b) {
        pre_editor.putBoolean("vibrate", b).apply();
    }

    public String getImeiNo() {
        String imeiId;
        if (editor.contains("imeiNo")) {
            imeiId = editor.getString("imeiNo", "");
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                // The Android ID is returned directly and not cached
                @SuppressLint("HardwareIds") String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                imeiId = id;
            } else {
                imeiId = android.os.Build.SERIAL;
                pre_editor.putString("imeiNo", imeiId).apply();
            }
        }
        return imeiId;
    }

    public void setProjectId(String data) {
        pre_editor.putString("projectId", data).apply();
    }

    public String getProjectId() {
        return editor.getString("projectId", "26");
    }

    public void setScreenRights(ArrayList<String> list) {
        Set<String> set = new ArraySet<>(list);
        pre_editor.putStringSet("screenRights", set).apply();
    }

    public String getResellerId() {
        return editor.getString("resellerId", "0");
    }

    public String getRestrictScreenRights() {
        return editor.getString("restrictScreenRights", "[]");
    }

    public Set getScreenRights() {
        return editor.getStringSet("screenRights", new ArraySet<>());
    }

    public String getSelectedProjectId() {
        return editor.getString("projectId", "26");
    }

    public String getStartUpPosition() {
        return editor.getString("startUpPosition", "1");
    }

    public int getStoppage() {
        return editor.getInt("stoppage", 0);
    }
}
