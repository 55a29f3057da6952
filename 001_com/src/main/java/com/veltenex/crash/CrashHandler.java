/*
 * Acts as the process-wide handler for uncaught exceptions. install() saves the previous default
 * handler, registers this object and starts upload of any crash report left by an earlier run. On
 * a crash it collects the stack traces of the exception and its causes, builds a CrashReport with
 * user and device details, and passes the raw trace to Log2FileService. It then writes the JSON
 * report to the crash_log path and exits the process with status 2. The saved previous handler is
 * used when the handler is disabled or when crash handling itself throws.
 */
package com.veltenex.crash;

import android.content.Intent;

import com.zalbedor.Log2FileService;
import com.veltenex.app.AppInitializer;
import com.veltenex.download.FileCache;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.StoragePaths;
import com.veltenex.security.DeviceInfoProvider;
import com.veltenex.util.AppLog;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Thread.UncaughtExceptionHandler defaultHandler;

	private boolean enabled = true;

	public final void install() {
		// This must be read before setDefaultUncaughtExceptionHandler; read afterwards, it would
		// be this handler itself and delegation would recurse.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		try {
			// Failures are swallowed so that trouble with an old report never stops the handler
			// from being installed.
			CrashReportSubmitter.getInstance().submitCrashReports();
		}
		catch (Exception e) {
		}
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable exception) {
		try {
			if (!enabled) {
				if (defaultHandler != null) {
					defaultHandler.uncaughtException(thread, exception);
				}
				else {
					AppLog.error("uncaught exception:%s", exception.toString());
				}
				return;
			}

			AppLog.logException(exception);
			// With a null exception no report is written and the process is not exited here.
			if (exception != null) {
				try {
					StringWriter errorReport = new StringWriter();
					PrintWriter printWriter = new PrintWriter(errorReport);
					Throwable t = exception;
					// Walks the cause chain and prints each throwable's trace into the same
					// writer, outer exception first.
					while (t != null) {
						t.printStackTrace(printWriter);
						t = t.getCause();
					}
					String report = errorReport.toString();

					printWriter.close();
					// CrashReportSubmitter checks this same path on the next install, which is how
					// this report gets uploaded after a restart.
					String logFilePath = StoragePaths.getInstance().getCrashLogPath("crash_log");

					CrashReport crashReport = new CrashReport();
					crashReport.setUser(MyUserInfoManager.getInstance().getAccount(),
							MyUserInfoManager.getInstance().getUserId());
					crashReport.setCrashInfo(report);
					crashReport.setDeviceInfo(DeviceInfoProvider.getInstance().getDeviceInfo());

					// send report to analytics service
					Intent intent = new Intent(AppInitializer.getApplication().getApplicationContext(), Log2FileService.class);
					intent.putExtra("time", System.currentTimeMillis());
					intent.putExtra("log", report);
					intent.putExtra("isFatal", true);
					intent.putExtra("file", logFilePath);
					AppInitializer.getApplication().startService(intent);

					// write to crash file
					byte[] crashBytes = crashReport.toString().getBytes();
					FileCache.getInstance().writeFileIfAbsent(logFilePath, crashBytes, crashBytes.length);
				}
				catch (Exception e) {
					// Reporting failures are only logged, and the exit below still runs.
					AppLog.logException(e);
				}

				System.exit(2);

				AppInitializer.restartApp(true);
			}
		}
		catch (Throwable ignored) {
			// If crash handling itself throws, the crash goes to the previously installed handler;
			// without one it is dropped.
			if (defaultHandler != null) {
				defaultHandler.uncaughtException(thread, exception);
				return;
			}
		}
	}
}
