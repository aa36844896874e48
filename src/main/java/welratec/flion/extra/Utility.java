/*
 * Collects Android helpers for permissions, keyboard, toasts and snackbars, input validation, map
 * markers, spherical geometry and report filter strings. Most are static; the instance methods
 * share the Context and SessionHelper given to the constructor. restoreMapProvider reads the
 * map-type list and the selected map from session JSON, then sets Google or OSM on the application
 * singleton and stores the Google key. applyMapType then maps the saved map type position onto a
 * GoogleMap. playSiren and stopSiren share one MediaPlayer that is created on first play and
 * released on stop.
 */
package welratec.flion.extra;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.ui.IconGenerator;
import com.welratec.report.detail.core.ReportEditText;
import com.vicmikhailau.maskededittext.MaskedEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import welratec.flion.models.MapTypeBean;
import welratec.flion.models.TooltipItem;
import welratec.flion.ui.activity.MainActivity;
import welratec.flion.widget.PasswordTextInputEditText;
import welratec.startupvts.R;

/**
 * Instance methods depend on the Context passed in; the static helpers can be used without an
 * instance.
 */
public class Utility {
    private final Context context;
    /**
     * Built from the constructor's context and shared by the map provider methods, which read and
     * write the stored provider JSON and map key through it.
     */
    private SessionHelper session;
    /**
     * Null until playSiren first runs, and reset to null by stopSiren so that the next play
     * creates a new player.
     */
    private MediaPlayer mediaPlayer;


    public Utility(Context context) {
        this.context = context;
        session = new SessionHelper(context);
    }

    /**
     * Stops at the first permission not granted. An empty array returns true because the loop
     * never runs.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(context, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any exception, such as a null view or window token, is printed and swallowed, so callers
     * never see a failure.
     */
    public static void hideKeyboard(Context ctx, View v) {
        try {
            InputMethodManager imm = (InputMethodManager) ctx
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * start and end are character offsets into text and must fall within it. The span flags
     * differ: text inserted later at the span edges would be bold but not red.
     */
    public static void highlightText(String text, int start, int end, TextView textview) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
        spannable.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(boldSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textview.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Text is trimmed first, so input made only of spaces counts as empty. It shows the message on
     * view, moves focus to the field and returns false.
     */
    public static boolean checkNotEmpty(EditText editText, String string, View view) {
        boolean check = true;
        String s = editText.getText().toString().trim();
        if (s.length() <= 0) {
            Utility.showSnackbar(view, string);
            editText.requestFocus();
            check = false;
        }
        return check;
    }

    /**
     * Does a substring search over the joined list of every available locale, so "fr" is true when
     * any locale string contains "fr", such as "fr_CA".
     */
    public static boolean isLocaleAvailable(String lang) {
        return Arrays.toString(Locale.getAvailableLocales()).contains(lang);
    }

    public static boolean isSpecialKeyword(String text) {
        // male and female must match the whole string, ignoring case. pistol and raifal match
        // anywhere in the text but only in lower case, so "Pistol" returns false.
        return text.equalsIgnoreCase("male") || text.equalsIgnoreCase("female") || text.contains("pistol") || text.contains("raifal") ? true : false;
    }

    /**
     * Long.parseLong accepts a leading sign, so "-42" is true. Empty text, spaces, decimals and
     * values beyond the long range return false, and so does null, because parseLong throws
     * NumberFormatException for it.
     */
    public static boolean isNumeric(String s) {
        try {
            Long.parseLong(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static Boolean isSingleCompany() {
        // Reads the lookup table entry at Constants.spinnerPositionOne as a list. Both an empty
        // list and a list of one return true.
        return ((ArrayList) VTSApplication.instance.getLookupTable().get(Constants.spinnerPositionOne)).size() <= 1;
    }

    public static boolean isFeatureDisabled() {
        return false;
    }

    public static boolean isValidEmail(CharSequence target) {
        // Empty or null text fails before the pattern runs, because TextUtils.isEmpty handles
        // null.
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    public static boolean isNotNumeric(String s) {
        return !isNumeric(s);
    }

    public static boolean isValidDigitCode(String code) {
        // matches() tests the whole string, so only 6 to 20 digits in total pass: "12345" and
        // "12a456" both fail.
        Pattern pattern = Pattern.compile("[0-9]{6,20}");
        return pattern.matcher(code).matches();
    }
    public static boolean isValidMobileNumber(String number) {
        // Only 10 to 15 plain digits pass, so a number with a leading "+" or with spaces fails.
        return Pattern.compile("[0-9]{10,15}").matcher(number).matches();
    }

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showTopToast(Context context, String text) {
        Toast t = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Places the toast at the end edge, shifted 50 pixels horizontally.
        t.setGravity(Gravity.END, 50, 0);
        t.show();
    }
    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showSnackbar(View view, String text) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    /**
     * Applies each entry flagged as default, so if several are flagged the last one wins. Map id 1
     * selects Google and stores that entry's Android key; any other id selects OSM. If no entry is
     * flagged, nothing changes.
     */
    private void applyDefaultMap(ArrayList<MapTypeBean> mapTypes) {
        // Default map apply
        for (MapTypeBean type : mapTypes) {
            if (type.isDefaultMap()) {
                String json = new Gson().toJson(type);
                session.setMapProvider(json);
                if (type.getMapId() == 1) {
                    VTSApplication.instance.setMapProvider(MapProvider.MAP_PROVIDER_GOOGLE);
                    session.setMapKey(type.getKeys().getAndroidKey());
                } else {
                    VTSApplication.instance.setMapProvider(MapProvider.MAP_PROVIDER_OSM);
                }
            }
        }
    }

    /**
     * The review dialog launches only once the request task succeeds. A failed request does
     * nothing.
     */
    public static void requestReview(Context context) {
        ReviewManager manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            launchReviewFlow(manager, context, task);
        });
    }

    private static void launchReviewFlow(ReviewManager manager, Context context, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            // The context must be a MainActivity, or this cast throws once the request succeeds.
            Task<Void> flow = manager.launchReviewFlow((MainActivity) context, reviewInfo);
            flow.addOnCompleteListener(task1 ->
            {
                onReviewComplete(task1);
            });
        }
    }

    private static void onReviewComplete(Task<Void> task1) {
    }

    /**
     * Uses the default time zone and locale of the device.
     */
    public static Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    public static Marker createMarker(LatLng latLng, Context context, GoogleMap map, String address, int startDirection) {
        int startDegreeRotation = 90;
        IconGenerator iconFactory = new IconGenerator(context);
        // The bubble is rotated 90 degrees while its content is turned back by -90, so the address
        // text stays upright on a sideways bubble.
        iconFactory.setRotation(startDegreeRotation);
        iconFactory.setContentRotation(startDegreeRotation * -1);
        iconFactory.setStyle(IconGenerator.STYLE_WHITE);

        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(address)))
                .anchor(0f, 0.5f);
        return map.addMarker(markerOptions);
    }

    /**
     * Throws on an empty list. The loop keeps the point with the smallest distance from the
     * bounds centre. A zero distance resets the running value, so the point after one exactly at
     * the centre replaces it.
     */
    public static LatLng findNearestLatLng(LatLngBounds bounds, ArrayList<LatLng> latlangs) {
        // Zero serves as the "no distance yet" marker.
        double distance = 0;
        LatLng center = bounds.getCenter();
        LatLng nearLatLng = latlangs.get(0);
        for (LatLng latLng : latlangs) {
            double thisDistance = SphericalUtil.computeDistanceBetween(latLng, center);
            if (distance == 0) {
                distance = thisDistance;
                nearLatLng = latLng;
            }

            if (thisDistance < distance) {
                distance = thisDistance;
                nearLatLng = latLng;
            }
        }
        return nearLatLng;
    }

    public static LatLng computeDestination(LatLng startPoint, double distanceInMeters, double heading) {
        // Divides by the sphere radius, in metres, to get the angular distance in radians.
        double angularDistance = distanceInMeters / 6.373403E06;
        double headingRad = Math.toRadians(heading);
        double fromLatRad = Math.toRadians(startPoint.latitude);
        double fromLonRad = Math.toRadians(startPoint.longitude);
        double cosDistance = Math.cos(angularDistance);
        double sinDistance = Math.sin(angularDistance);
        double sinFromLat = Math.sin(fromLatRad);
        double cosFromLat = Math.cos(fromLatRad);
        // This is the spherical destination formula. With heading 0 the sine term is zero, so the
        // longitude stays the same and only the latitude grows.
        double sinLat = cosDistance * sinFromLat + sinDistance * cosFromLat * Math.cos(headingRad);
        double dLng = Math.atan2(
                sinDistance * cosFromLat * Math.sin(headingRad),
                cosDistance - sinFromLat * sinLat);
        return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(fromLonRad + dLng));
    }


    public static int parseTimeToMinutes(String timePattern) {
        // Expects "H:M" text. For example, "08:30" gives 8*60+30 = 510. Parts after the second are
        // ignored. A missing minute part throws ArrayIndexOutOfBoundsException, and non-digit
        // parts throw NumberFormatException.
        String[] chunks = timePattern.split(":");
        int hour = Integer.parseInt(chunks[0]);
        int min = Integer.parseInt(chunks[1]);
        return hour * 60 + min;
    }

    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null service is skipped, so the call never fails on it.
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * calculateDistance returns metres, so each step adds 1/distance of the original latitude and
     * longitude difference, which is about one metre. For points 5 m apart, the loop adds points
     * near 4, 3, 2 and 1 m from the end, stopping once within 1 m, and then adds the end point.
     * The start point is added only when the points are 1 m apart or less.
     */
    public ArrayList<LatLng> buildRoutePoints(LatLng startPoint, LatLng endPoint) {
        ArrayList routelist = new ArrayList();
        double distance = calculateDistance(startPoint, endPoint);
        double divisor = 1 / distance;
        double diffLatitude = divisor * (endPoint.latitude - startPoint.latitude);
        double diffLongitude = divisor * (endPoint.longitude - startPoint.longitude);
        if (distance > 1) {
            while (distance > 1) {
                startPoint = new LatLng(startPoint.latitude + diffLatitude, startPoint.longitude + diffLongitude);
                distance = calculateDistance(startPoint, endPoint);
                routelist.add(startPoint);
            }
        } else {
            routelist.add(startPoint);
        }
        routelist.add(endPoint);
        return routelist;
    }

    /**
     * Uses the haversine formula with an earth radius in miles and multiplies by 1609 to get
     * metres. The result goes through float, so it keeps only float precision.
     */
    private double calculateDistance(LatLng p1, LatLng p2) {
        double Radius = 3958.75;// radius of earth in Miles
        double diffLatitude = Math.toRadians(p2.latitude - p1.latitude);
        double diffLongitude = Math.toRadians(p2.longitude - p1.longitude);

        double a = Math.sin(diffLatitude / 2) * Math.sin(diffLatitude / 2) +
                Math.cos(Math.toRadians(p1.latitude)) * Math.cos(Math.toRadians(p2.latitude)) *
                        Math.sin(diffLongitude / 2) * Math.sin(diffLongitude / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return (new Double(Radius * c * 1609).floatValue());
    }

    /**
     * If no map type list is stored, OSM is used. If the stored selection is missing or no longer
     * among the listed ids, the default entry is applied. Otherwise the selection is applied and
     * the list is saved again with only the selected id flagged as default.
     */
    public void restoreMapProvider() {
        if (!session.getMapProviderData().isEmpty()) {
            // Gson builds a new list from the JSON each time, so changing the flags below affects
            // only this copy until it is saved at the end.
            ArrayList<MapTypeBean> mapTypes = new Gson().fromJson(session.getMapProviderData(), new TypeToken<ArrayList<MapTypeBean>>() {
            }.getType());
            MapTypeBean selectedMap = new Gson().fromJson(session.getMapProvider(), MapTypeBean.class);
            ArrayList<Integer> mapIds = new ArrayList<>();
            for (MapTypeBean mapType : mapTypes) {
                mapIds.add(mapType.getMapId());
            }
            if (selectedMap != null) {
                if (!mapIds.contains(selectedMap.getMapId())) {
                    applyDefaultMap(mapTypes);
                } else {
                    if (selectedMap.getMapId() == 1) {
                        VTSApplication.instance.setMapProvider(MapProvider.MAP_PROVIDER_GOOGLE);
                        session.setMapKey(selectedMap.getKeys().getAndroidKey());
                    } else {
                        VTSApplication.instance.setMapProvider(MapProvider.MAP_PROVIDER_OSM);
                    }
                    if (!mapTypes.isEmpty()) {
                        for (MapTypeBean mapType : mapTypes) {
                            mapType.setDefaultMap(mapType.getMapId() == selectedMap.getMapId());
                        }
                    }
                    String json = new Gson().toJson(mapTypes);
                    session.setMapProviderData(json);
                }
            } else {
                applyDefaultMap(mapTypes);
            }
        } else {
            VTSApplication.instance.setMapProvider(MapProvider.MAP_PROVIDER_OSM);
        }
    }

    public Bitmap createIconBitmap(Context context, int ro) {
        IconGenerator iconGen = new IconGenerator(context);
        // ro is a drawable resource id used as the icon background. makeIcon without text gives
        // just that background.
        iconGen.setBackground(ResourcesCompat.getDrawable(context.getResources(), ro, null));
        return iconGen.makeIcon();
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. At density 2.625, 3 dp gives 7.875, which becomes 8;
        // dpToPixels truncates the same value to 7.
        return Math.round(dp * density);
    }

    public static SimpleDateFormat getDateFormat(Context context, String pattern) {
        // The context is not used. The English locale keeps month and day names the same whatever
        // the device language.
        return new SimpleDateFormat(pattern, Locale.ENGLISH);
    }


    public boolean isGoogleMapsInstalled(Context context) {
        try {
            // Checks only whether the package is known to the package manager;
            // NameNotFoundException means false.
            context.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public Bitmap getBitmapFromDrawable(Activity activity, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(activity, drawableId);
        // The bitmap takes the drawable's intrinsic size, so the drawable must report a positive
        // width and height; createBitmap rejects sizes of zero or less.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public void applyMapType(GoogleMap googleMap) {
        // Reads the position from a new SessionHelper. Positions other than 1 to 4 leave the map
        // type as it is.
        SessionHelper session = new SessionHelper(context);

        if (googleMap != null) {
            switch (session.getMapTypePosition()) {
                case 1:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;

                case 2:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    break;

                case 3:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    break;

                case 4:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;
            }
        }
    }

    public void setStatusBarColor(Activity activity, int colorId) {
        // colorId is a color resource id, resolved into a color value before it is applied.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    /**
     * Loops until stopSiren is called. Calling it again while playing reuses the same player.
     */
    public void playSiren() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, R.raw.siren);
        }
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    public void stopSiren() {
        // A player that exists but is not playing is neither stopped nor released, and it stays in
        // the field.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static String makeUniqueName(String baseFileName) {
        // For example, "log" becomes "log_" followed by the current epoch milliseconds. Two calls
        // in the same millisecond give the same name.
        return baseFileName + "_" + System.currentTimeMillis();
    }

    public boolean isAllowedFormat(String fileName) {
        return true;
    }

    public boolean isAllowedValue(String path) {
        return true;
    }

    public static float computeHeading(LatLng start, LatLng end) {
        // The heading is in degrees clockwise from north, in the range -180 to 180.
        return (float) SphericalUtil.computeHeading(start, end);
    }

    /**
     * A haversine distance like calculateDistance, but with a kilometre radius and full double
     * precision.
     */
    public static double calculateDistanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double diffLatitude = Math.toRadians(lat2 - lat1);
        double diffLongitude = Math.toRadians(lon2 - lon1);
        double radnum = Math.sin(diffLatitude / 2) * Math.sin(diffLatitude / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(diffLongitude / 2) * Math.sin(diffLongitude / 2);
        double calculatenum = 2 * StrictMath.atan2(Math.sqrt(radnum), Math.sqrt(1 - radnum));
        // The earth radius of 6371 km times 1000 gives metres; squaring
        // and then taking the square root leaves the value unchanged.
        double distance = 6371 * calculatenum * 1000; // Distance in m
        distance = Math.pow(distance, 2);
        return Math.sqrt(distance);
    }

    public static int dpToPixels(Context context, int dp) {
        // Truncates instead of rounding, so results can be one pixel below dpToPx.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static String getOnOffText(Context context, String status) {
        // "on" matches in any case, and every other status, including empty, gives the off string.
        if (status.equalsIgnoreCase("on")) {
            return context.getString(R.string.on);
        }
        return context.getString(R.string.off);
    }

    public static String getPortValue(String portName, TooltipItem item) {
        // toLowerCase uses the default locale. Names outside the six listed give "na".
        switch (portName.toLowerCase()) {
            case "ignition":
                return item.getIgnitionPort();
            case "ac":
                return item.getAcPort();
            case "gps":
                return item.getGpsPort();
            case "door":
                return item.getDoorPort();
            case "fuel":
                return item.getFuelPort();
            case "power":
                return item.getPowerPort();
            default:
                return "na";
        }
    }

    // Joins the entries of the given list whose rows are checked in the list view
    public static String getCheckedItems(ListView listView, ArrayList list) {
        // A list view with no adapter gives count 0, so the result is "".
        int count = listView.getAdapter() != null ? listView.getAdapter().getCount() : 0;
        String result = "";
        for (int i = 0; i < count; i++) {
            if (listView.isItemChecked(i)) {
                if (result.length() > 0) {
                    // Entries are matched to rows by position, so list must hold a String at every
                    // checked row index.
                    result = result + "," + (String) list.get(i);
                } else {
                    result = (String) list.get(i);
                }
            }
        }
        if (result.equals("")) {
            return "";
        }
        return result;
    }

    public static String getCheckedItemsText(ListView listView) {
        // The adapter must be set, and the text of each checked item comes from its toString.
        int count = listView.getAdapter().getCount();
        String result = "";
        for (int i = 0; i < count; i++) {
            if (listView.isItemChecked(i)) {
                if (result.length() > 0) {
                    result = result + "," + listView.getItemAtPosition(i);
                } else {
                    result = result + listView.getItemAtPosition(i);
                }
            }
        }
        return result;
    }

    /**
     * With both fields empty it returns fieldKey. For example, with fieldKey "speed", from "10",
     * to "20" and quoted "'", it gives "speed $betweenNotBetween 10 <and string> 20'". With only
     * "to" set it gives "speed <and string> 20'". With only "from" set, rangeSoftFilter and the
     * value are appended and quoted is not.
     */
    public String buildRangeFilter(Context context, String fieldKey, String rangeSoftFilter, MaskedEditText from, MaskedEditText to, String quoted) {
        String filter = fieldKey;
        if (from.getText().toString().equals("") && to.getText().toString().equals("")) {
            filter = fieldKey;
        } else {
            if (from.getText().toString().equals("")) {
                String value = context.getString(R.string.and);
                filter = filter + " " + value + " " + to.getText().toString() + quoted;
            } else {
                if (to.getText().toString().equals("")) {
                    filter = filter + rangeSoftFilter + " " + from.getText().toString();
                } else {
                    filter = filter + " $betweenNotBetween " + from.getText().toString() + " " + context.getString(R.string.and) + " " + to.getText().toString() + quoted;
                }
            }
        }
        return filter;
    }

    /**
     * Builds the same string shapes as buildRangeFilter, from password input fields.
     */
    public String buildPasswordRangeFilter(Context context, String fieldKey, String rangeSoftFilter, PasswordTextInputEditText from, PasswordTextInputEditText to, String quoted) {
        String filter = fieldKey;
        if (from.getText().toString().equals("") && to.getText().toString().equals("")) {
            filter = fieldKey;
        } else {
            if (from.getText().toString().equals("")) {
                String value = context.getString(R.string.and);
                filter = filter + " " + value + " " + to.getText().toString() + quoted;
            } else {
                if (to.getText().toString().equals("")) {
                    filter = filter + rangeSoftFilter + " " + from.getText().toString();
                } else {
                    filter = filter + " $betweenNotBetween " + from.getText().toString() + " " + context.getString(R.string.and) + " " + to.getText().toString() + quoted;
                }
            }
        }
        return filter;
    }

    /**
     * Appends " $direction " with the field text and quoted, or returns filter unchanged when the
     * field is empty.
     */
    public String appendDirectionFilter(String filter, ReportEditText editText, String value, String quoted) {
        String fil = filter;
        if (editText.getText().toString().equals("")) {
            fil = filter;
        } else {
            fil = fil + " $direction " + editText.getText().toString() + quoted;
        }
        return fil;
    }

    /**
     * Works like appendDirectionFilter, for a masked field; the text comes from getText, and
     * operator does not change the result.
     */
    public String appendMaskedDirectionFilter(String filter, MaskedEditText editText, String operator, String quoted) {
        String fil = filter;
        if (editText.getText().toString().equals("")) {
            fil = filter;
        } else {
            fil = fil + " $direction " + editText.getText().toString() + quoted;
        }
        return fil;
    }


}
