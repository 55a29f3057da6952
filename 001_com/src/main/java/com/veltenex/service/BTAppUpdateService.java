package com.veltenex.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veltenex.media.StoragePaths;
import com.veltenex.util.AppLog;
import com.veltenex.util.HashUtil;
import com.veltenex.util.ReportScheduler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BTAppUpdateService extends IntentService {


	static boolean progressReportRequested = false;
	static UpdateTaskPrefs prefs = new UpdateTaskPrefs();

    public static void resumeUpdate(Context context) {
        if (prefs._getInt("task_status", 1) == 1)
            return;

        prefs._setInt("task_status", 2);
        Intent intent = new Intent(context, BTAppUpdateService.class);
        intent.setAction("action_update");
        intent.putExtra("app_version", prefs._getInt("app_version", 0));
        intent.putExtra("app_url", prefs._getString("app_url", ""));
        intent.putExtra("app_name", prefs._getString("app_name", ""));
        intent.putExtra("app_signature", prefs._getString("app_signature", ""));
        intent.putExtra("progress_report", prefs._getBoolean("progress_report", false));
        context.startService(intent);
    }

	public static void scheduleUpdate(Context context, int versionCode, String downloadUrl, String filename, 
			String signature, boolean isProgressReport) {
		if (prefs._getInt("app_version", 0) <= versionCode) {
		    prefs._setInt("app_version", versionCode);
		    prefs._setString("app_url", downloadUrl);
		    prefs._setString("app_name", filename);
		    prefs._setString("app_signature", signature);
		    prefs._setInt("task_status", 2);
	        prefs._setBoolean("progress_report", isProgressReport);
		}
		if (!progressReportRequested && isProgressReport)
		    progressReportRequested = true;

        Intent intent = new Intent(context, BTAppUpdateService.class);
        intent.setAction("action_update");
        intent.putExtra("app_version", versionCode);
        intent.putExtra("app_url", downloadUrl);
        intent.putExtra("app_name", filename);
        intent.putExtra("app_signature", signature);
        intent.putExtra("progress_report", isProgressReport);
        context.startService(intent);
	}
	
	public BTAppUpdateService() {
		super("BTFileDownloadService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
	    NotificationManager notificationManager = 
                (NotificationManager) getSystemService(
                  Context.NOTIFICATION_SERVICE);

	    if (intent.getAction().equals("action_dismiss")) {
	        notificationManager.cancel(64);
	        return;
        } else if (intent.getAction().equals("action_install")) {
            String fn = intent.getStringExtra("install_file_path");
            notificationManager.cancel(64);
            File file = new File(fn);
            if (file.exists() && isInDownloadDir(file)) {
                if (checkFileSignature(file, prefs._getString("app_signature", ""))) {
                    installApk(file);
                    ReportScheduler.sendReport(getApplicationContext(), "user_click", "app_update_install");  
                } else {
                    file.delete();
                }
                return;
            }
	    }

	    if (intent.getIntExtra("app_version", 0) <= 359) {
            prefs._setInt("task_status", 1);
	        return;
	    }
		String url = intent.getStringExtra("app_url");
		String signature = intent.getStringExtra("app_signature");
		String name = intent.getStringExtra("app_name");
        boolean isProgressReport = intent.getBooleanExtra("progress_report", false);

		String filePath = StoragePaths.getInstance().getDownloadTmpPath(name);
		File destFile = new File(filePath);

		if (destFile.exists()) {
            if (checkFileSignature(destFile, signature)) {
                prefs._setInt("task_status", 1);
                if (isProgressReport) {
                    installApk(destFile);
                }
                return;
            } else {
                destFile.delete();
            }
		}
	    File[] allFiles = new File(StoragePaths.getInstance().getDownloadTmpPath("")).listFiles(new ApkFileFilter(this));
        if (allFiles != null) {
            for (File f : allFiles) {
                f.delete();
            }
        }

		String tempPath = StoragePaths.getInstance().getDownloadTmpPath(name + ".tmp");
		File tempFile = new File(tempPath);
		try {
            if (tempFile.exists() || tempFile.createNewFile()) {
    			Runnable r = new ApkDownloadTask(this, filePath, tempPath, url, signature, isProgressReport);
                r.run();
            }
        } catch (IOException e) {
            AppLog.logException(e);
        }
	}
	
    private static boolean isInDownloadDir(File f) {
        try {
            String base = new File(StoragePaths.getInstance().getDownloadTmpPath("")).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return f.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            AppLog.logException(e);
            return false;
        }
    }

    void installApk(File f) {
        Intent dapkIntent = new Intent(Intent.ACTION_VIEW);
        dapkIntent.setDataAndType(Uri.fromFile(f),
                "application/vnd.android.package-archive");
        dapkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(dapkIntent);
    }
	@Override
	public void onDestroy() {
		super.onDestroy();
		AppLog.debug("download-task service onDestroyed");
	}
	
	static boolean checkFileSignature(File f, String signature) {
	    if (f.exists()) {
	        MessageDigest md;
	        try {
	            md = MessageDigest.getInstance("MD5");
	        } catch (NoSuchAlgorithmException e1) {
                // the file cannot be verified if the algorithm does not exist
	            return false;
	        }
	        try {
                InputStream is = new FileInputStream(f);
                DigestInputStream dis = new DigestInputStream(is, md);
                byte[] b = new byte[4096];
                while (dis.read(b) != -1);
            } catch (IOException e) {
                AppLog.logException(e);
                return false;
            }
	        String sig = HashUtil.toHex(md.digest());
	        AppLog.debug("download-task file sig %s %s", signature, sig);
	        return signature.equals(sig);
	    }
	    return false;
	}

}
