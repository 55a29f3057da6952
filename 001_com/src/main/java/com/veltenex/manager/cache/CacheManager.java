package com.veltenex.manager.cache;

import com.veltenex.media.StoragePaths;

import java.io.File;

/**
 * The files the app fetched and can fetch again: buzz images and their thumbnails, and web
 * pages. reset empties their folders, as the start does once after an update from a version whose
 * cached files no longer fit; the user's own files (chat images, voice notes) stay.
 */
public final class CacheManager {

	private static final CacheManager INSTANCE = new CacheManager();

	private CacheManager() {
	}

	public static CacheManager getInstance() {
		return INSTANCE;
	}

	public void reset() {
		StoragePaths paths = StoragePaths.getInstance();
		clearFolder(paths.getBuzzImageDirPath());
		clearFolder(paths.getBuzzThumbDirPath());
		clearFolder(paths.getWebDirPath());
	}

	/** Deletes the files directly in the folder; the folder itself stays. */
	private static void clearFolder(String path) {
		File[] files = new File(path).listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isFile()) {
				file.delete();
			}
		}
	}
}
