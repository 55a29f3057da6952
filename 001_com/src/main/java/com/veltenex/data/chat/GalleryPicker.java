package com.veltenex.data.chat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.zalsabex.DrawableIds;
import com.zalsabex.StringResources;
import com.veltenex.media.StoragePaths;
import com.veltenex.app.AppInitializer;
import com.veltenex.media.UiPrefs;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.gallery.sticker.BBPickStickerActivity;
import com.veltenex.ui.support.ImageSelectHandler;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A singleton helper to handle image picking & camera snap.
 */
public final class GalleryPicker {
	// a filter for this picker
	private static final String[] IMAGE_SUFFIXES = { ".jpg", ".jpeg", ".png",
			".bmp" };

	// internal singleton reference
	private static GalleryPicker instance = new GalleryPicker();

	// handles the image returned by the camera
	private ImageSelectHandler galleryHelper;
	// the temp activity reference used to launch the menu
	WeakReference<Activity> activityRef;
	// assigned action callback from caller
	WeakReference<SelectionCallback> listenerRef;

	/**
	 * Filled by listPickerApps and read by launchPickerApp, which matches by label, so the list
	 * must be built before a picker app can be launched.
	 */
	private List<ResolveInfo> resolveInfos;

	// a callback to return external file selection process
	ActivityResultCallback callback;
	// temp cached fields during controller lifecycle
	Uri cameraImageUri;

	Bundle options;

	public static GalleryPicker getInstance() {
		return instance;
	}

	private GalleryPicker() {
	}

	/**
	 * 1 means a camera result has arrived and is waiting for deliverPendingResult; 0 means nothing
	 * is pending.
	 */
	int resumeState = 0;

	/**
	 * Saves the pending camera request so restoreState can rebuild it after the process is
	 * recreated; a null URI is saved as null.
	 */
	public Bundle saveState() {
		Bundle bundle = new Bundle();
		bundle.putString("camera_image_requested", cameraImageUri == null ? null : cameraImageUri
				.toString());
		bundle.putBundle("options_image_requested", options);
		bundle.putInt("allow_resume", resumeState);
		return bundle;
	}

	/**
	 * Reverses saveState; a missing "allow_resume" key reads as 0, meaning nothing is pending.
	 */
	public void restoreState(Bundle bundle) {
		options = bundle.getBundle("options_image_requested");
		String uri = bundle.getString("camera_image_requested");
		cameraImageUri = (uri == null ? null : Uri.parse(uri));
		resumeState = bundle.getInt("allow_resume", 0);
	}

	// ======================================
	// Type-specific pickup features:
	// ======================================

	public void pickMultipleImages(Activity activity) {
		// Multi-select with at most 9 images, no crop or filter; 290 is the request code
		// registered in attach.
		Bundle options = new PickerOptionsBuilder(this).setMaxSelectionCount(9)
				.setAllowCrop(false).setAllowFilter(false).getArgs();
		launchGallery(activity, 290, options);
	}

	public void pickSingleImage(Activity activity) {
		Bundle options = new PickerOptionsBuilder(this).setAllowCrop(false)
				.setAllowFilter(false).setSupportTypes(IMAGE_SUFFIXES)
				.getArgs();
		// 289 is the single-image request code registered in attach.
		launchGallery(activity, 289, options);
	}

	public void openCamera(Activity activity) {
		Bundle options = new PickerOptionsBuilder(this).setAllowCrop(false)
				.setAllowFilter(false).getArgs();
		startCamera(activity, options);
	}

	// ======================================
	// Advanced menus for picker
	// ======================================

    /**
     * Show a menu for common use; intended for single image pickup, but also be
     * able to handle opening selected image for display
     * 
     * @param listener
     *			The event callback
     */
    public void showPickerMenu(Activity host, String titleText,
            SelectionCallback listener) {
        Bundle options = new PickerOptionsBuilder(this).setAllowCrop(true)
                .setAllowFilter(true).setSupportTypes(IMAGE_SUFFIXES)
                .getArgs();
        buildMenu(host, titleText, options, MENU_CAMERA, MENU_ALBUM,
                MENU_PICTURE);
        setListener(listener);
    }

    /**
     * Show the menu for single image pickup
     * 
     * @param listener
     *			The event callback
     */
    public void showSingleMenu(Activity host, String titleText,
            SelectionCallback listener) {
        Bundle options = new PickerOptionsBuilder(this).setAllowCrop(true)
                .setAllowFilter(true).setSupportTypes(IMAGE_SUFFIXES)
                .getArgs();
        buildMenu(host, titleText, options, MENU_CAMERA, MENU_ALBUM);
        setListener(listener);
    }

    /**
     * Show the menu
     * 
     * @param maxCount
     *			Set a max count limit for selection
     */
    public void showMenuWithLimit(Activity host, String titleText, int maxCount) {
        Bundle options = new PickerOptionsBuilder(this)
                .setMaxSelectionCount(maxCount).setAllowCrop(false)
                .setAllowFilter(true).getArgs();
        buildMenu(host, titleText, options, MENU_CAMERA, MENU_MULTI_ALBUM);
    }

    /**
     * Show a menu with camera, multiple selection and a sticker quick view
     * 
     * @param maxCount
     *			Set a max count limit for selection
     */
    public void showMenuWithStickerView(Activity host, String titleText, int maxCount) {
        Bundle options = new PickerOptionsBuilder(this)
                .setMaxSelectionCount(maxCount).setAllowCrop(false)
                .setAllowFilter(true).getArgs();
        buildMenu(host, titleText, options, MENU_CAMERA, MENU_MULTI_ALBUM, MENU_QUICK_LOOK_STICKER_VIEW);
    }

    /**
     * Show a menu with filter and crop tool, intended to use for image
     * selection
     */
    public void showMenu(Activity host, String titleText) {
        Bundle options = new PickerOptionsBuilder(this).setAllowCrop(true)
                .setAllowFilter(true).setSupportTypes(IMAGE_SUFFIXES)
                .getArgs();
        buildMenu(host, titleText, options, MENU_CAMERA, MENU_ALBUM);
    }

    /**
     * Show a menu with filter and crop tool, no scale up, and a minimum image
     * size of 720x184
     */
    public void showCropMenu(Activity host, String titleText,
            int conversationWidth, int minChatImageHeight) {
        Bundle options = new PickerOptionsBuilder(this).setAllowCrop(true)
                .setAllowFilter(true).setAllowScaleUp(false)
                .setSupportTypes(IMAGE_SUFFIXES).setMinWidth(720)
                .setMinHeight(184).getArgs();
        buildMenu(host, titleText, options, MENU_CAMERA, MENU_ALBUM);
    }

    /**
     * Show a menu with filter support but no crop tool
     */
    public void showMenuWithoutCamera(Activity host, String titleText) {
        Bundle options = new PickerOptionsBuilder(this).setAllowCrop(false)
                .setAllowFilter(true).setSupportTypes(IMAGE_SUFFIXES)
                .getArgs();
        buildMenu(host, titleText, options, MENU_CAMERA, MENU_ALBUM);
    }

    /**
     * Show a menu with no filter support or crop tool
     */
    public void showAlbumMenu(Activity host, String titleText) {
        Bundle options = new PickerOptionsBuilder(this).setAllowCrop(false)
                .setAllowFilter(false).getArgs();
        buildMenu(host, titleText, options, MENU_CAMERA, MENU_ALBUM);
    }

    /**
     * Show a menu with camera and album, with filter and crop tool
     */
    public void showCameraMenu(Activity host, String titleText) {
        Bundle options = new PickerOptionsBuilder(this).setAllowCrop(true)
                .setAllowFilter(true).getArgs();
        buildMenu(host, titleText, options, MENU_CAMERA, MENU_ALBUM);
    }

    /**
     * A delete menu for viewing image
     */
    public void showDeleteMenu(Activity host, String titleText,
            SelectionCallback listener) {
        Bundle options = new PickerOptionsBuilder(this).setAllowCrop(true)
                .setAllowFilter(true).getArgs();
        buildMenu(host, titleText, options, MENU_DELETE, MENU_PICTURE,
                MENU_CAMERA, MENU_ALBUM);
        setListener(listener);
    }

    /**
     * Handles the case where the camera result arrived while the picker was
     * not attached: once attached again, the stored camera image is processed
     * if the user did not clear it
     */
    public void deliverPendingResult() {
        // All four conditions must hold, so nothing happens before attach has created
        // galleryHelper or before the camera callback has set resumeState to 1.
        if (cameraImageUri != null & galleryHelper != null && options != null
                && resumeState == 1) {
            galleryHelper.processImageWithOptions(
                    resolveFilePath(cameraImageUri), options);
            // Reset so the same capture is not processed twice.
            resumeState = 0;
        }
    }

    /**
     * Clear the picker's event callback
     */
    public void clearCallback(ActivityResultCallback target) {
        // Only the callback that is currently attached may clear it, so a stale activity cannot
        // detach a newer one.
        if (target == null || target != callback)
            return;
        callback = null;
        galleryHelper = null;
    }

    /**
     * Attach the camera controller to an activity lifecycle, this MUST be call
     * once for each activity lifecycle implemented This should be called after
     * onCreate, and MUST be called before using any features in this class
     */
    public void attach(BBBaseActivity activity, ActivityResultCallback resultCallback) {
        // Must come first: every result handler registered below reads callback when it fires and
        // does nothing if it is null.
        this.callback = resultCallback;
        // set callback for pick multiple images
        activity.registerActivityForResultCallback(290,
                new ActivityResultCallback() {
                    @Override
                    public void run(int result, Object data) {
                        if (callback == null)
                            return;
                        Intent delivered = (Intent) data;
                        if (result == Activity.RESULT_OK) {
                            callback.run(290, delivered
                                    .getStringArrayListExtra("selected_image_list"));
                        }
                    }
                });

        // set callback to pick a single image
        activity.registerActivityForResultCallback(289,
                new ActivityResultCallback() {
                    @Override
                    public void run(int result, Object data) {
                        if (callback == null)
                            return;
                        Intent delivered = (Intent) data;
                        if (result == Activity.RESULT_OK) {
                            callback.run(289, delivered
                                    .getStringExtra("selected_image_item"));
                        }
                    }
                });

        // set callback for a selected list
        activity.registerActivityForResultCallback(291,
                new ActivityResultCallback() {
                    @Override
                    public void run(int result, Object data) {
                        if (callback == null)
                            return;
                        Intent delivered = (Intent) data;
                        if (result == Activity.RESULT_OK) {
                            callback.run(291, delivered
                                    .getStringArrayListExtra("selected_list"));
                        }
                    }
                });

        // set callback for platform-default file picker
        activity.registerActivityForResultCallback(
                18, new ActivityResultCallback() {
                    @Override
                    public void run(int result, Object data) {
                        if (callback == null)
                            return;
                        Intent delivered = (Intent) data;
                        if (result == Activity.RESULT_OK) {
                            // Any stored camera URI is dropped, so a pending camera result is not
                            // processed together with this pick.
                            clearImageUri(null);
                            handlePickedUri(delivered.getData());
                        }
                    }
                });

        // set callback for platform-default camera
        activity.registerActivityForResultCallback(
                17, new ActivityResultCallback() {
                    @Override
                    public void run(int result, Object data) {
                        // This handler does not check callback, so the capture is stored even if
                        // no activity is attached yet.
                        if (result != Activity.RESULT_OK)
                            return;
                        // the camera result may arrive before the picker is
                        // attached again, so restore the request from prefs
                        // and flag it for deliverPendingResult()

                        String name = UiPrefs.getInstance()._getString(
                                "camera_image_requested", null);
                        // Read from prefs rather than from the field, because the field may have
                        // been lost if the process was recreated while the camera was open.
                        cameraImageUri = name != null ? Uri.parse(name) : null;

                        // options
                        Bundle options = new Bundle();
                        // These keys and defaults must match the ones startCamera writes.
                        options.putInt(
                                "max_selection_count",
                                UiPrefs.getInstance()._getInt(
                                        "max_selection_count", 1));
                        options.putBoolean(
                                "allow_crop",
                                UiPrefs.getInstance()._getBoolean("allow_crop",
                                        false));
                        options.putBoolean("allow_filter", UiPrefs
                                .getInstance()._getBoolean("allow_filter", false));
                        options.putBoolean("allow_scale_up", UiPrefs
                                .getInstance()._getBoolean("allow_scale_up", true));
                        options.putInt("min_width",
                                UiPrefs.getInstance()._getInt("min_width", 400));
                        options.putInt("min_height",
                                UiPrefs.getInstance()._getInt("min_height", 400));
                        GalleryPicker.this.options = options;
                        // Marks the capture as pending; deliverPendingResult processes it and
                        // resets this to 0.
                        resumeState = 1;
                    }
                });

        // The options given here are only the helper's defaults; deliverPendingResult passes the
        // stored camera options for each image.
        galleryHelper = new ImageSelectHandler();
        Bundle options = new PickerOptionsBuilder(this).setAllowCrop(true)
                .setAllowFilter(true).getArgs();
        galleryHelper.attach(activity, options, new ActivityResultCallback() {
            @Override
            public void run(int rc, Object data) {
                if (rc != Activity.RESULT_OK)
                    return;
                String path = (String) data;
                // The result is dropped if the picker was detached while processing.
                if (callback == null)
                    return;
                // if here, image is confirmed
                // write to optional file
                if (UiPrefs.getInstance()._getBoolean("auto_save_image", false)) {
                    DiskCache.getInstance();
                	DiskCache.saveToGallery(path);
                }
                // then, transform data as URI
                callback.run(17, Uri.fromFile(
                        new File(path)).toString()); // forward as string
            }
        });
    }

    /**
     * Launch the gallery activity with desired options
     */
    private static void launchGallery(Activity host, int mode, Bundle options) {
        // The mode is sent as an extra and also used as the request code, so the result comes back
        // to the 289 or 290 handler in attach.
        Intent intent = new Intent();
        intent.putExtra("gallery_mode", mode);
        intent.putExtra("options_bundle", options);
        Router.getInstance().dispatchIntentForResult(
                "BBGalleryActivity", intent, mode, host);
    }

    /**
     * Menu ids; value 2 is not used. MENU_PICTURE and MENU_DELETE are passed to the selection
     * listener instead of being handled here.
     */
    private static final int MENU_CAMERA = 1;
    private static final int MENU_PICTURE = 3;
    private static final int MENU_ALBUM = 4;
    private static final int MENU_MULTI_ALBUM = 5;
    private static final int MENU_DELETE = 6;
    private static final int MENU_QUICK_LOOK_STICKER_VIEW = 7;

    /**
     * Build picker menu and show it
     */
    private void buildMenu(Activity host, String titleText,
            final Bundle options, int... mode) {

        // set activity reference for menu
        activityRef = new WeakReference<Activity>(host);

        // construct the menu
        PopupMenu menu = new PopupMenu(host, titleText);
        // Items appear in the order of the arguments; unknown ids are skipped.
        for (int m : mode) {
            if (m == MENU_CAMERA)
                menu.addItem(
                        StringResources.bt_camera,
                        DrawableIds.icon_camera_media,
                        MENU_CAMERA); // camera
            else if (m == MENU_PICTURE)
                menu.addItem(StringResources.label_view, DrawableIds.icon_w_image,
                        MENU_PICTURE);
            else if (m == MENU_MULTI_ALBUM)
                menu.addItem(StringResources.label_album,
                        DrawableIds.icon_w_image, MENU_MULTI_ALBUM);
            else if (m == MENU_ALBUM)
                menu.addItem(StringResources.label_album,
                        DrawableIds.icon_w_image, MENU_ALBUM);
            else if (m == MENU_DELETE)
                menu.addItem(StringResources.label_delete,
                        DrawableIds.icon_w_image, MENU_DELETE);
            else if (m == MENU_QUICK_LOOK_STICKER_VIEW)
                menu.addItem(StringResources.label_quick_view_sticker,
                        DrawableIds.icon_w_image, MENU_QUICK_LOOK_STICKER_VIEW);
        }
        // set event callback
        menu.setCallback(new MenuItemListener() {
            @Override
            public void onMenuItemClick(Object param) {
                int id = (Integer) param;
                // The host may be gone by the time an item is clicked; the reference is weak and
                // nothing happens in that case.
                if (activityRef == null || activityRef.get() == null)
                    return;
                switch (id) {
                // Each case uses the options captured when this menu was built, not the field,
                // which a later call may have replaced.
                case MENU_CAMERA:
                    // for camera, it requires to store options first
                    startCamera(activityRef.get(), options);
                    break;
                case MENU_ALBUM:
                    launchGallery(activityRef.get(),
                            289, options);
                    break;
                case MENU_MULTI_ALBUM:
                    launchGallery(activityRef.get(),
                            290, options);
                    break;
                // fall thru
                case MENU_PICTURE:
                // Only forwarded if a listener was set and has not been collected; menus built
                // without setListener keep the previous listener reference.
                case MENU_DELETE: {
                    if (listenerRef == null)
                        break;
                    SelectionCallback listener = listenerRef.get();
                    if (listener == null)
                        break;
                    listener.onSelectionChanged(id);
                    break;
                }
                case MENU_QUICK_LOOK_STICKER_VIEW: {
                	Activity activity = activityRef.get();
                	if (activity != null) {
    					BBPickStickerActivity.start(activity, options);
                	}
                    break;
                }
                default:
                    break;
                }
            }
        });
        menu.buildFullscreenMenu();
        // and show at desired view
        menu.showAtView(host.getWindow().getDecorView()
                .findViewById(android.R.id.content));
    }

    /**
     * Launch the camera, storing the request so it can be restored later
     */
    private void startCamera(Activity host, Bundle options) {
        // build the request string
        String name = "zalsabex" + TimeUtils.getCurrentMillis()
                + ".jpg";
        // build the uri from native string
        cameraImageUri = Uri.fromFile(new File(StoragePaths.getInstance().getImagesDirPath()
                + name));

        // temp store options args before launching; required for restore flow
        this.options = options;

        // Persisted so the camera result handler can rebuild the request after the process is
        // recreated; keys and defaults must match that handler.
        UiPrefs.getInstance()._setString("camera_image_requested",
                cameraImageUri.toString());
        UiPrefs.getInstance()._setInt("max_selection_count",
                this.options.getInt("max_selection_count"));
        UiPrefs.getInstance()._setBoolean("allow_crop",
                this.options.getBoolean("allow_crop"));
        UiPrefs.getInstance()._setBoolean("allow_filter",
                this.options.getBoolean("allow_filter"));
        UiPrefs.getInstance()._setBoolean("allow_scale_up",
                this.options.getBoolean("allow_scale_up", true));
        UiPrefs.getInstance()._setInt("min_width",
                this.options.getInt("min_width", 400));
        UiPrefs.getInstance()._setInt("min_height",
                this.options.getInt("min_height", 400));

        // launch the camera with an explicit output file uri
        final Intent capture = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes to this file and returns no image data, so the
        // stored URI is the only way to find the result.
        capture.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        host.startActivityForResult(capture, 17);
    }

    /**
     * Get the picked result as Uri
     */
    public Uri getCameraImageUri() {
        return cameraImageUri;
    }

    /**
     * Clear the picked URI
     */
    public void clearImageUri(Uri uri) {
        this.cameraImageUri = null;
        AppLog.debug("set image URI to null");
    }

    /**
     * Handle an unresolved Uri, from outside activity
     */
    public void handlePickedUri(Uri uri) {
        // Nothing is delivered without an attached callback; a null uri is ignored.
        if (callback != null) {
            // URIs from these gallery providers are rejected with a toast instead of being
            // forwarded.
            if (uri != null
                    && (uri.toString()
                            .startsWith("content://com.android.gallery3d.provider") || uri
                            .toString()
                            .startsWith("content://com.google.android.gallery3d.provider"))) {
				ToastManager.getInstance().showToastRes(
						StringResources.label_image_type_unsupported);
				return;
            }

            if (uri != null) {
                // 273 tells the caller this result came from an external picker app.
                callback.run(273, uri.toString());
            }
        }
    }

    /**
     * Resolve the file path of a pick-file through the media database,
     * falling back to the uri path
     * 
     * @param uri
     *            Source file uri
     * @return A file path that can access target file directly
     */
    private static String resolveFilePath(Uri uri) {
        // uri like this
        // file:///mnt/sdcard/DCIM/Camera/20120916_173535.jpg
        // content://media/external/images/media/2928
        try {
        	// A cursor that is null, empty or lacks the data column throws, and the URI path is
        	// returned instead. The cursor is never closed.
        	String[] proj = { MediaStore.Images.Media.DATA };
        	Cursor cursor = AppInitializer.getApplication().getContentResolver().query(
        			uri, proj, null, null, null);
        	int col = cursor.getColumnIndexOrThrow(
        			MediaStore.Images.Media.DATA);
        	cursor.moveToFirst();
        	return cursor.getString(col);
        } catch (Exception e) {
        	return uri.getPath();
        }
    }

    private void setListener(SelectionCallback listener) {
        listenerRef = new WeakReference<SelectionCallback>(listener);
    }

    // =============================================//
    // //
    // Functions to start other image apps //
    // =============================================//

    public List<String> listPickerApps() {
        PackageManager pm = AppInitializer.getApplication()
                .getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/jpeg");

        // RESOLVE
        List<ResolveInfo> resInfo = pm.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // Cached so launchPickerApp can map the chosen label back to its activity; labels that
        // repeat resolve to the first match.
        this.resolveInfos = resInfo;

        // List to store all application names
        List<String> appNameList = new ArrayList<String>();

        for (ResolveInfo rInfo : resInfo) {
            final String name = rInfo.loadLabel(pm).toString();
            appNameList.add(name);
        }
        return appNameList;
    }

    public void launchPickerApp(Activity activity, String label) {
        if (resolveInfos != null) {
            PackageManager pm = AppInitializer.getApplication()
                    .getPackageManager();

            ComponentName compName = null;
            // If the label matches nothing, nothing is launched and no result arrives.
            for (ResolveInfo rInfo : resolveInfos) {
                final String name = rInfo.loadLabel(pm).toString();
                if (name.equals(label)) {
                    compName = new ComponentName(
                            rInfo.activityInfo.packageName,
                            rInfo.activityInfo.name);
                    Intent galleryIntent = new Intent();
                    galleryIntent.setType("image/jpeg");
                    galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                    galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    galleryIntent.setComponent(compName);
                    activity.startActivityForResult(galleryIntent,
                            18);
                    break;
                }
            }
        }
    }

    /**
     * Check if the path has an image file suffix
     * 
     * @param path
     *            the path
     * @return a boolean result
     */
    public static boolean isImageFile(String path) {
        // Case-insensitive suffix test; unlike IMAGE_SUFFIXES it also accepts .gif. A null path
        // throws here.
        String suffix = path.toLowerCase();
        if (suffix != null
                && (suffix.endsWith(".jpg") || suffix.endsWith(".jpeg")
                        || suffix.endsWith(".gif") || suffix.endsWith(".png") || suffix
                            .endsWith(".bmp"))) {
            return true;
        }
        return false;
    }

    /**
     * A simple sharing utility to allow saving or communicating images
     * externally
     */
    public static void shareImage(String imagePath, Activity controller) {
        Intent galleryIntent = new Intent(android.content.Intent.ACTION_SEND);
        galleryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        galleryIntent.setType("image/*");
        galleryIntent.putExtra(Intent.EXTRA_STREAM,
                Uri.fromFile(new File(imagePath)));
        // Request code 274 has no handler registered in this class.
        controller.startActivityForResult(
                Intent.createChooser(galleryIntent, ""),
                274);
    }
}
