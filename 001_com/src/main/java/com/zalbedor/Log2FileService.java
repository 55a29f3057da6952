package com.zalbedor;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Writes the log lines that AppLog and the crash handler send it (extras time, log, isFatal,
 * forceFlush, file) to text files. Lines are gathered until BATCH of them wait, an error or a
 * fatal line asks for a flush, or a line names its own file; then they are written in time order.
 * The daily files in the logs folder are kept to MAX_FILES, the oldest going first.
 */
public class Log2FileService extends IntentService
{
	static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
	private static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
	private static final int BATCH = 20;
	private static final int MAX_FILES = 5;

	private final List<LogEntry> pending = new ArrayList<LogEntry>();

	public Log2FileService()
	{
		super("Log2FileService");
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		if (intent == null || intent.getStringExtra("log") == null) {
			return;
		}
		LogEntry entry = new LogEntry(intent);
		if (entry.filePath != null) {
			write(new File(entry.filePath), Collections.singletonList(entry));
			return;
		}
		pending.add(entry);
		if (entry.fatal || entry.forceFlush || pending.size() >= BATCH) {
			flush();
		}
	}

	@Override
	public void onDestroy()
	{
		flush();
		super.onDestroy();
	}

	private void flush()
	{
		if (pending.isEmpty()) {
			return;
		}
		List<LogEntry> entries = new ArrayList<LogEntry>(pending);
		pending.clear();
		Collections.sort(entries, new LogTimeComparator(this));
		File dir = new File(getFilesDir(), "logs");
		dir.mkdirs();
		write(new File(dir, dayFormat.format(new java.util.Date(entries.get(0).timeMillis)) + ".log"), entries);
		trim(dir);
	}

	private static void write(File file, List<LogEntry> entries)
	{
		File parent = file.getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		try (Writer out = new FileWriter(file, true)) {
			for (LogEntry entry : entries) {
				out.write(entry.formattedTime + (entry.fatal ? " FATAL " : " ") + entry.logText + "\n");
			}
		} catch (IOException e) {
			android.util.Log.e("Log2FileService", "cannot write " + file, e);
		}
	}

	private void trim(File dir)
	{
		File[] files = dir.listFiles();
		if (files == null || files.length <= MAX_FILES) {
			return;
		}
		Arrays.sort(files, new FileAgeComparator(this));
		for (int i = 0; i < files.length - MAX_FILES; i++) {
			files[i].delete();
		}
	}
}
