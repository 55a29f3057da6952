package com.veltenex.media;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.zalsabex.app.mm.R;

import java.io.File;

/**
 * Checks at start that the app's folder on external storage can be written, and gives the folder
 * paths ({@link StoragePaths}) to the code that names them through this class.
 */
public final class StorageChecker {

	private static boolean available = false;

	private StorageChecker() {
	}

	/**
	 * Creates the app's root folder if needed and records whether it is a writable folder; when it
	 * is not, the user is told that the storage is not sufficient.
	 */
	public static void init(Context context) {
		StoragePaths.getInstance().reset();
		File root = new File(Environment.getExternalStorageDirectory(), "zalsabex");
		available = root.isDirectory() && root.canWrite();
		if (!available) {
			Toast.makeText(context, R.string.label_no_sufficient_storage, Toast.LENGTH_LONG).show();
		}
	}

	/** The result of the last {@link #init(Context)}; false before it runs. */
	public static boolean isAvailable() {
		return available;
	}

	public static StoragePaths getInstance() {
		return StoragePaths.getInstance();
	}
}
