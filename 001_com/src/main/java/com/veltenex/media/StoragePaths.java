/*
 * Gives each folder a cached path field, filled by a private getter that composes the path and
 * calls ensureDirectory. Public getters add a separator, a file name and usually an extension, so
 * getImagePath("a") gives sdRoot/images/a.jpg. reset() clears all cached folder paths, so the next
 * call checks and recreates each folder. The single instance is built when the class loads, which
 * also fixes the root path.
 */
package com.veltenex.media;

import android.os.Environment;

import com.veltenex.app.AppConfig;
import com.veltenex.util.AppLog;

import java.io.File;
import java.io.IOException;

/**
 * Builds the paths of the app's folders on external storage, creating the folders on first use.
 */
public class StoragePaths {

    /**
     * Evaluated once, when the instance is built at class load; reset() keeps this value and only
     * recreates the folder.
     */
    private String sdRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zalsabex";


    private String avatarDir;
    private String thumbDir;
    private String voiceNoteDir;
    private String clearDir;
    private String imagesDir;
    private String barDir;
    private String buzzImageDir;
    private String buzzThumbDir;
    private String stickerDir;
    private String stickerThumbDir;
    private String webDir;
    private String backupDir;
    private String flakeDir;
    private String downloadTmpDir;
    private String crashDir;

    private static StoragePaths instance = new StoragePaths();
    public static StoragePaths getInstance() { return instance; }

	protected StoragePaths() {
		AppLog.debug("SD Root Folder:%s", sdRoot);
		// create basic folders
		ensureDirectory(sdRoot);
	}

	/**
	 * Only the root folder is ensured here. Each subfolder is recreated by its getter on the next
	 * call, because its cached path is now null.
	 */
	public final void reset() {
        ensureDirectory(sdRoot);

        avatarDir = null;
        thumbDir = null;
        voiceNoteDir = null;
        crashDir = null;

        imagesDir = null;
        buzzThumbDir = null;
        buzzImageDir = null;
        stickerDir = null;
        stickerThumbDir = null;
        webDir = null;
        backupDir = null;
        flakeDir = null;
        clearDir = null;
        barDir = null;
        downloadTmpDir = null;
    }

	/**
	 * Does nothing when the path is already a directory. Otherwise mkdirs creates it along with
	 * any missing parents and, on success, adds an empty .nomedia file that keeps Android's media
	 * scanner out; a folder that already existed gets no .nomedia. A failure is only logged, so
	 * callers still receive the path, and later file operations there fail.
	 */
	private static void ensureDirectory(String path) {
		File file = new File(path);
		boolean exists = (file.isDirectory() && file.exists());

		if (!exists) {
			exists = file.mkdirs();
			if (!exists) {
				AppLog.error("create folder:%s error", path);
			} else {
				try {
					File n = new File(file.getPath() + File.separator + ".nomedia");
					if (!n.exists()) {
						n.createNewFile();
					}
				} catch (IOException e) {
					AppLog.error(e.getMessage());
				}
			}
		}
	}

    public final String getVoiceNoteDir() {
        if (voiceNoteDir == null) {
            voiceNoteDir = sdRoot + File.separator + "voicenote";
            ensureDirectory(voiceNoteDir);
        }
        // The voice note folder path ends with a separator, so getVoiceNotePath appends the file
        // name directly.
        return voiceNoteDir+File.separator;
    }

    private String getCrashDir() {
        if (crashDir == null) {
            crashDir = sdRoot + File.separator + "crash";
            ensureDirectory(crashDir);
        }
        return crashDir;
    }

    public final String getCrashDirPath() {
        return getCrashDir()+File.separator;
    }

    /**
     * A name x gives sdRoot/crash/x.txt.
     */
    public final String getCrashLogPath(String fileName) {
        return getCrashDir()+File.separator+fileName+".txt";
    }

    /**
     * The session id is appended to the name with no separator: name notes and session 42 give
     * sdRoot/clear/notes42. createDirectory does the same as ensureDirectory.
     */
    public final String getClearFilePath(String filename){
        StringBuilder sb = new StringBuilder();
        if (clearDir == null) {
            clearDir = sdRoot + File.separator + "clear";
            createDirectory(clearDir);
        }
        sb.append(clearDir).append(File.separator).append(filename).append(AppConfig.sessionId);
        return sb.toString();
    }

	// avatar
	private String getAvatarDir() {
		if (avatarDir == null) {
			avatarDir = sdRoot + File.separator + "avatar";
			StoragePaths.ensureDirectory(avatarDir);
		}

		return avatarDir;
	}

	public final String getAvatarPath(String name) {
		return getAvatarDir()+File.separator+name;
	}

	/** An instance form of {@link #isExistingFile(String)}. */
	public final boolean fileExists(String path) {
		return isExistingFile(path);
	}

	public final String getAvatarDirPath() {
		return getAvatarDir()+File.separator;
	}

	/**
	 * True only for an existing regular file; a directory at the path gives false.
	 */
	public final static boolean isExistingFile(String avatarPath) {
		File file = new File(avatarPath);
		return (file.isFile() && file.exists());
	}

	// thumbnail
	private String getThumbDir() {
		if (thumbDir == null) {
			thumbDir = sdRoot + File.separator + "thumb";
			StoragePaths.ensureDirectory(thumbDir);
		}

		return thumbDir;
	}

	public final String getThumbPath(String filename) {
		return getThumbDir()+File.separator+filename+".jpg";
	}

	// buzz thumbnail
	private String getBuzzThumbDir() {
		if (buzzThumbDir == null) {
			buzzThumbDir = sdRoot + File.separator + "buzzthumb";
			StoragePaths.ensureDirectory(buzzThumbDir);
		}

		return buzzThumbDir;
	}

	public final String getBuzzThumbPath(String filename) {
		return getBuzzThumbDir()+File.separator+filename+".jpg";
	}

	/**
	 * The high-quality variant sits beside the normal thumbnail: x gives x_hq.jpg next to x.jpg.
	 */
	public final String getBuzzThumbHqPath(String filename) {
		return getBuzzThumbDir()+File.separator+filename+"_hq.jpg";
	}

	/** Where the buzz loader keeps the thumbnail downloaded from a URL. */
	public final String getThumbCachePath(String url) {
		// The url is used unchanged as the file name, with .jpg added.
		return getBuzzThumbPath(url);
	}

	public final String getBuzzThumbDirPath() {
		return getBuzzThumbDir()+File.separator;
	}

	// sticker
	private String getStickerDir() {
		if (stickerDir == null) {
			stickerDir = sdRoot + File.separator + "sticker";
			StoragePaths.ensureDirectory(stickerDir);
		}

		return stickerDir;
	}

	public final String getStickerPath(String filename) {
		return getStickerDir()+File.separator+filename+".jpg";
	}

	// sticker thumbnail
	private String getStickerThumbDir() {
		if (stickerThumbDir == null) {
			stickerThumbDir = sdRoot + File.separator + "stickerthumb";
			StoragePaths.ensureDirectory(stickerThumbDir);
		}

		return stickerThumbDir;
	}

	public final String getStickerThumbPath(String filename) {
		return getStickerThumbDir()+File.separator+filename+".jpg";
	}

	// web image
	private String getWebDir() {
		if (webDir == null) {
			webDir = sdRoot + File.separator + "web";
			StoragePaths.ensureDirectory(webDir);
		}

		return webDir;
	}

	public final String getWebDirPath() {
		return getWebDir()+File.separator;
	}

	public final String getWebPath(String filename) {
		return getWebDir()+File.separator+filename+".jpg";
	}

	/** The splash ads' images are downloaded by name into the web image folder. */
	public final String getAdsImagePath(String name) {
		return getWebPath(name);
	}

	// images
	private String getImagesDir() {
		if (imagesDir == null) {
			imagesDir = sdRoot + File.separator + "images";
			StoragePaths.ensureDirectory(imagesDir);
		}

		return imagesDir;
	}

	private String getBackupDir() {
        if (backupDir == null) {
            backupDir = sdRoot + File.separator + "backup";
            StoragePaths.ensureDirectory(backupDir);
        }

        return backupDir;
    }

    public final String getBackupPath(String filename) {
        // Backup files keep the given name with no extension added.
        return getBackupDir() + File.separator + filename;
    }

    public final String getImagePath(String filename) {
		return getImagesDir()+File.separator+filename+".jpg";
	}

	public final String getImagesDirPath() {
		return getImagesDir()+File.separator;
	}

	// buzz image
	private String getBuzzImageDir() {
		if (buzzImageDir == null) {
			buzzImageDir = sdRoot + File.separator + "buzzimage";
			StoragePaths.ensureDirectory(buzzImageDir);
		}

		return buzzImageDir;
	}

	public final String getBuzzImagePath(String filename) {
		return getBuzzImageDir()+File.separator+filename+".jpg";
	}

	/** Where the buzz loader keeps the image downloaded from a URL. */
	public final String getImageCachePath(String url) {
		// As with getThumbCachePath, the url becomes the file name under buzzimage, with .jpg
		// added.
		return getBuzzImagePath(url);
	}

	public final String getBuzzImageDirPath() {
		return getBuzzImageDir()+File.separator;
	}


	public final String getVoiceNotePath(String filename) {
		// Voice notes end in .vn, so x gives sdRoot/voicenote/x.vn.
		return getVoiceNoteDir()+filename+".vn";
	}
	
	
	private void createDirectory(String directory) {
		StoragePaths.ensureDirectory(directory);
	}

	public final String getVoiceNoteMp3Path(String name){
		// Builds on the .vn path, so name x gives sdRoot/voicenote/x.vn.mp3; trim strips
		// whitespace only at the two ends of the whole path.
		return getVoiceNotePath(name).trim() + ".mp3";
	}

    // flake
    private String getFlakeDir() {
        if (flakeDir == null) {
            flakeDir = sdRoot + File.separator + "flake";
            StoragePaths.ensureDirectory(flakeDir);
        }

        return flakeDir;
    }

    public final String getFlakePath(String filename) {
        // Flakes are stored as .png, unlike the folders that use .jpg.
        return getFlakeDir()+File.separator+filename+".png";
    }
    
    // bar
    private String getBarDir() {
        if (barDir == null) {
            barDir = sdRoot + File.separator + "bar";
            StoragePaths.ensureDirectory(barDir);
        }

        return barDir;
    }

    public final String getBarDirPath() { return getBarDir()+File.separator; }

    public final String getBarPath(String filename) {
        return getBarDir()+File.separator+filename+".jpg";
    }

    // download temp file
    private String getDownloadTmpDir() {
        if (downloadTmpDir == null) {
            downloadTmpDir = sdRoot + File.separator + "downloadtmp";
            StoragePaths.ensureDirectory(downloadTmpDir);
        }

        return downloadTmpDir;
    }

    public final String getDownloadTmpPath(String filename) {
        // No extension is added; the caller's file name is used as given.
        return getDownloadTmpDir()+File.separator+filename;
    }


    // The names under which the bars, clubs, buzz and games code (FileStorage, FileManager) reach the
    // images folder that getImagePath fills.

    public final String getFilePath(String filename) {
        // Each of these gives the same result as getImagePath, so x becomes sdRoot/images/x.jpg.
        return getImagePath(filename);
    }

    public final String getFullPath(String filename) {
        return getImagePath(filename);
    }

    public final String getPath(String filename) {
        return getImagePath(filename);
    }

    public final String getFilePathById(String filename) {
        return getImagePath(filename);
    }

    public final String getFileReference(String filename) {
        return getImagePath(filename);
    }

    /**
     * These three run the same test as isExistingFile, so only a regular file counts.
     */
    public final boolean isFileExists(String path) {
        return isExistingFile(path);
    }

    public static boolean exists(String path) {
        return isExistingFile(path);
    }

    public static boolean isValidFile(String path) {
        return isExistingFile(path);
    }
}
