/*
 * Static logging front end that, once enabled, writes each message to logcat and also hands it to
 * a file-logging service through startService. Messages get a caller prefix, found by walking the
 * current stack for an AppLog frame named e, w, i or d, and error, warn and debug also add a
 * thread prefix. Logging is off until disabled is set false, and setApplication must run before
 * that, since sendToFile builds its Intent from the stored Application.
 */
package com.veltenex.util;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.zalbedor.Log2FileService;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

public class AppLog {
	private static String tag = "zalsabex";
	/**
	 * Defaults to true, so no log output is written until a caller sets this false.
	 */
	public static boolean disabled = true;
	private static Application application;
	
	public static void setApplication(Application app){
		application = app;
	}
	
	public static void error(String fmt, Object... args) {
		if (!disabled) {
			// The file copy is formatted in the default locale and the logcat copy in Locale.US;
			// error also asks the service to flush at once.
			sendToFile(callerPrefix() + threadPrefix() + String.format(fmt, args), true);
			Log.e(tag, callerPrefix() + threadPrefix() + String.format(Locale.US, fmt, args));
		}
		if (String.format(Locale.US, fmt, args).contains("UnknownFormatConversionException")) {
			AppLog.d("OK");
		}
	}

	public static void warn(String fmt, Object... args) {
		if (!disabled) {
			sendToFile(callerPrefix() + threadPrefix() + String.format(fmt, args), false);
			Log.w(tag, callerPrefix() + threadPrefix() + String.format(Locale.US, fmt, args));
		}
		if (String.format(Locale.US, fmt, args).contains("UnknownFormatConversionException")) {
			AppLog.d("OK");
		}
	}

	public static void debug(String fmt, Object... args) {
		if (!disabled) {
			String log = callerPrefix() + threadPrefix() + String.format(fmt, args);
			Log.d(tag, callerPrefix() + threadPrefix() + String.format(Locale.US, fmt, args));
			sendToFile(log, false);
		}
		if (String.format(Locale.US, fmt, args).contains("UnknownFormatConversionException")) {
			AppLog.d("OK");
		}
	}
	
	private static void sendToFile(String log, boolean isError){
		if (!disabled) {
			// The Intent carries the time, the message and a forceFlush flag that only error sets
			// true.
			Intent i = new Intent(application.getApplicationContext(), Log2FileService.class);
			i.putExtra("time", System.currentTimeMillis());
			i.putExtra("log", log);
			i.putExtra("forceFlush", isError);
			application.startService(i);
		}
	}

	// Info-level log; callerPrefix() looks this method up on the stack by the name "d".
	public static void d(String fmt, Object... args) {
		if (!disabled) {
			String log = disabled ? "" : callerPrefix() + String.format(fmt, args);
			Log.i(tag, log);
			sendToFile(log, false);
		}
		
	}

	// The other names the callers use: info formats like d; i and v take a tag and a message.
	public static void info(String fmt, Object... args) {
		if (!disabled) {
			d("%s", Logger.format(fmt, args));
		}
	}

	public static void i(String tag, String msg) {
		info("%s: %s", tag, msg);
	}

	public static void v(String tag, String msg) {
		info("%s: %s", tag, msg);
	}

	public static void log(String msg) {
		info(msg);
	}

	public static void logDebug(String msg) {
		debug("%s", msg);
	}

	public static void e(Throwable throwable) {
		logException(throwable);
	}

	/**
	 * Prints a single location line when the throwable's own trace, taken where it was created,
	 * passes through a method named e in any class; the frame after that one is printed. Otherwise
	 * the full stack trace goes to logcat.
	 */
	public static void logException(Throwable throwable) {
		if (disabled)
			return;

		StackTraceElement[] stacktrace = throwable.getStackTrace();
		final int NOT_FOUND = -1;
		int j = 0;
		while (true) {
			if (j >= stacktrace.length) {
				j = NOT_FOUND;
				break;
			}
			String method_name = stacktrace[j].getMethodName();
			if (method_name.compareTo("e") == 0) {
				++j;
				break;
			}
			j++;
		}

		if (j >= 0) {
			String name_of_file = stacktrace[j].getClassName();
			// Keeps the text after the last dot: com.a.Foo gives Foo, and a name with no dot stays
			// whole, since -1 + 1 is 0.
			name_of_file = name_of_file.substring(name_of_file.lastIndexOf(".") + 1);
			String executing_funbtalk_name = stacktrace[j].getMethodName();
			String line_number = String.valueOf(stacktrace[j].getLineNumber());

			String msg = "at " + stacktrace[j].getClassName() + "." + executing_funbtalk_name + "(" + name_of_file + ".java:" + line_number + ")";
			Log.e(tag + " position", msg);
		} else {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			throwable.printStackTrace(pw);
			Log.e(tag, sw.toString());
		}
	}

	private static String callerPrefix() {
		// The walk starts at the innermost frame, so the first matching AppLog frame wins, and the
		// frame after it, one level outward, is the caller that gets named.
		StackTraceElement[] stacktrace = Thread.currentThread().getStackTrace();
		final int NOT_FOUND = -1;
		int j = 0;

		String classname = AppLog.class.getName();
		while (true) {
			if (j >= stacktrace.length) {
				j = NOT_FOUND;
				break;
			}
			if (stacktrace[j].getClassName().equals(classname)) {
				String method_name = stacktrace[j].getMethodName();
				// Only the names e, w, i and d are matched. Calls through error, warn and debug
				// find no match and return an empty prefix.
				if (method_name.equals("e") || method_name.equals("w") || method_name.equals("i") || method_name.equals("d")) {
					j++;
					break;
				}
			}
			j++;
		}

		if (j == NOT_FOUND) {
			Log.i(tag, "CANNOT GENERATE DEBUG");
			return "";
		}

		StackTraceElement element = stacktrace[j];
		String name_of_file = element.getClassName();
		name_of_file = name_of_file.substring(name_of_file.lastIndexOf(".") + 1);

		String executing_funbtalk_name = element.getMethodName();
		String line_number = String.valueOf(element.getLineNumber());

		// Example result: "onResume(MainActivity.java:42): " for a call to d from that line.
		return executing_funbtalk_name + "(" + name_of_file + ".java:" + line_number + "): ";
	}

	private static String threadPrefix() {
		// Example: "[thread_id:1 name=main] " on the main thread.
		return String.format(Locale.US, "[thread_id:%d name=%s] ", Thread.currentThread().getId(), Thread.currentThread().getName());
	}
}
