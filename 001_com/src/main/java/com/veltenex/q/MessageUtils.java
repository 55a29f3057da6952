package com.veltenex.q;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.zalsabex.app.mm.R;
import com.veltenex.app.AppInitializer;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.ResourceHelper;

/**
 * Runtime permissions and the notices shown when a permission or the location is missing.
 * requestPermission asks the system; the answer comes back through the base activities'
 * onRequestPermissionsResult as the bus event PERMISSION_&lt;KIND&gt;_GRANTED, _DENY or, when the
 * user said never ask again, _NEVER (KIND: LOCATION, STORAGE, RECORD, CAMERA).
 */
public final class MessageUtils {
    public static final String PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    public static final String PERMISSION_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String STORAGE_PERMISSION = PERMISSION_STORAGE;
    public static final String LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;

    public static final String PERMISSION_RECORD_AUDIO_RATIONALE = ResourceHelper.getString(R.string.txt_ask_permission);
    public static final String PERMISSION_STORAGE_RATIONALE = PERMISSION_RECORD_AUDIO_RATIONALE;
    public static final String STORAGE_RATIONALE = PERMISSION_RECORD_AUDIO_RATIONALE;
    public static final String LOCATION_PERMISSION_LABEL = PERMISSION_RECORD_AUDIO_RATIONALE;

    public static final String TITLE = ResourceHelper.getString(R.string.alert_error);
    public static final String ERROR_TITLE = TITLE;
    public static final String MESSAGE = ResourceHelper.getString(R.string.label_location_service_not_available);
    public static final String ERROR_MESSAGE = MESSAGE;
    public static final String LOCATION_ERROR = MESSAGE;
    public static final String LOCATION_UNAVAILABLE = MESSAGE;
    public static final String PERMISSION_LOCATION = MESSAGE;
    public static final String LOCATION_ERROR_DETAIL = ResourceHelper.getString(R.string.text_enable_gps_for_location);
    public static final String defaultMessage = ResourceHelper.getString(R.string.label_buzz_location_off);
    public static final String DIR_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();

    static final int REQUEST_CODE = 0x5e;

    private MessageUtils() {
    }

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(AppInitializer.getApplication(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permission; one already held is answered with the granted event at once. */
    public static void requestPermission(Activity activity, String permission) {
        if (hasPermission(permission)) {
            EventBus2.getInstance().post(eventName(permission, "_GRANTED"), null);
        } else {
            ActivityCompat.requestPermissions(activity, new String[] { permission }, REQUEST_CODE);
        }
    }

    /** Turns the system's answer into the bus events the screens listen to. */
    public static void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            String suffix;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                suffix = "_GRANTED";
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                suffix = "_NEVER";
            } else {
                suffix = "_DENY";
            }
            EventBus2.getInstance().post(eventName(permissions[i], suffix), null);
        }
    }

    static String eventName(String permission, String suffix) {
        String kind;
        if (permission.endsWith("LOCATION")) {
            kind = "LOCATION";
        } else if (permission.endsWith("STORAGE")) {
            kind = "STORAGE";
        } else if (permission.equals(PERMISSION_RECORD_AUDIO)) {
            kind = "RECORD";
        } else {
            kind = permission.substring(permission.lastIndexOf('.') + 1);
        }
        return "PERMISSION_" + kind + suffix;
    }

    public static void show(Activity activity, String message) {
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    public static void showMessage(Activity activity, String message) {
        show(activity, message);
    }

    public static void showError(Activity activity, String message) {
        show(activity, message);
    }

    public static void showDialog(Activity activity, String message) {
        show(activity, message);
    }

    /** Tells where the images go (the pictures folder) when one could not be saved there. */
    public static void showDirectory(Activity activity, String path) {
        show(activity, TITLE + ": " + path);
    }
}
