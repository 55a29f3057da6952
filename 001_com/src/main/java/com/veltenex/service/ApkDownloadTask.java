package com.veltenex.service;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.zalsabex.DrawableIds;
import com.zalsabex.StringResources;
import com.veltenex.app.AppInitializer;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadTask implements Runnable {

	final BTAppUpdateService	owner;
	private HttpURLConnection	connection;
	private String				targetPath;
	private String				tempPath;
	private String				url;
	private String				signature;

	private boolean showProgress = false;
	private long contentLength;
	
	ApkDownloadTask(BTAppUpdateService owner, String targetPath, String tempPath, String url, String signature, boolean showProgress) {
		super();
		this.owner = owner;
		this.targetPath = targetPath;
		this.tempPath = tempPath;
		this.url = url;
		this.signature = signature;
		this.showProgress = showProgress;
	}

	@Override
	public final void run() {
	    try {
	        if (!showProgress && !NetworkUtils.isWifiConnected(AppInitializer.getApplication()))
	            return ;
	        connection = openConnection2();
	        connection.connect();
	        contentLength = connection.getContentLength();
	        
	        File tempFile = new File(tempPath);
	        if (tempFile.getUsableSpace() <= contentLength*2) {
	            if (showProgress)
	                ToastManager.getInstance().showToastRes(StringResources.label_no_sufficient_storage);
	            return ;
	        }
	        
	        if (tempFile.exists()) {
	            if (tempFile.length() == contentLength) {
	                AppLog.debug("download-task completed - delete the tmp file");
	                if (BTAppUpdateService.checkFileSignature(tempFile, signature) && tempFile.renameTo(new File(targetPath))) {
	                    AppLog.debug("download-task completed - rename with success");
	                    if (showProgress) {
	                        installDownloadedApk();
	                    }
	                    return ;
	                } else {
	                    AppLog.debug("download-task completed but file is corrupted");
	                    if (tempFile.delete())
	                        AppLog.debug("download-task delete corrupted file");
	                }
	            }
	            if (tempFile.length() > 0) {
	                connection.disconnect();
	                connection = openConnection2();
	                connection.addRequestProperty("Range", "bytes=" + tempFile.length() + "-");
	                connection.connect();
	                
	                AppLog.debug("download-task resume the download %d", tempFile.length(), contentLength);
	            }
	        }
	
	        BufferedInputStream bis = new BufferedInputStream(connection.getInputStream());
	        RandomAccessFile out = new RandomAccessFile(tempFile, "rw");
	
	        try {
	            int length = copyStream(bis, out);
	            AppLog.debug("download-task read file length %d", length);
	        } catch (IOException e) {
	            
	        } finally {
	            connection.disconnect();
	        }
	        
	        if (tempFile.exists()) {
	            if (tempFile.length() == contentLength) {
	                if (BTAppUpdateService.checkFileSignature(tempFile, signature) && tempFile.renameTo(new File(targetPath))) {
	                    AppLog.debug("download-task completed - rename with success");
	                    BTAppUpdateService.prefs._setInt("task_status", 1);
	                    if (showProgress) {
	                        installDownloadedApk();
	                    }
	                } else {
	                    AppLog.debug("download-task completed but file is corrupted");
	                    if (tempFile.delete())
	                        AppLog.debug("download-task delete corrupted file");
	                }
	            }
	        }
        } catch (IOException e) {
            if (connection != null) {
                connection.disconnect();
            }
        }
	}

    private HttpURLConnection openConnection2() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setReadTimeout(10000);
        conn.setConnectTimeout(15000);
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        return conn;
    }

    private void installDownloadedApk() {
        File file = new File(targetPath);
        if (file.exists()) {
            owner.installApk(file);
        }
    }

	private int copyStream(InputStream input, RandomAccessFile output) throws IOException {
		byte[] buffer = new byte[4096];
		BufferedInputStream bf = new BufferedInputStream(input, buffer.length);
		
		int count = 0, n = 0;
		long tmpCnt = output.length();
		long progressCount = tmpCnt + contentLength / 100; // 1%
		output.seek(tmpCnt);

		NotificationManager mNotifyManager = (NotificationManager) owner.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(owner.getApplicationContext());
        mBuilder.setContentTitle("ZalsaBex Download")
        .setSmallIcon(DrawableIds.bee_gray);
		try {
			for(;;) {
				n = bf.read(buffer, 0, buffer.length);
				if (-1 == n) {
					break;
				}
				output.write(buffer, 0, n);
				count += n;
				tmpCnt += n;
				if (showProgress || BTAppUpdateService.progressReportRequested) {
    				if (tmpCnt >= progressCount) {
    				    int percent = (int) (100 * tmpCnt / contentLength);
    				    mBuilder.setProgress(100, percent, false);
    				    mBuilder.setContentText(percent + "%");
                        mNotifyManager.notify(0x40, mBuilder.build());
                        progressCount += contentLength / 100;
    				}
				}
			}
		} catch (IOException e) {
			AppLog.logException(e);
		} finally {
			bf.close();
			output.close();
		}
		if (showProgress) {
		    mNotifyManager.cancel(0x40);
		}

		return count;
	}

}
