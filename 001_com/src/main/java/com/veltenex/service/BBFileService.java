package com.veltenex.service;

import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

public class BBFileService extends BBBaseService {

	private HandlerThread	workerThread;
	private Looper			looper;
	private FileServiceHandler		handler;
	private boolean taskRunning = false;
	
	@Override
	public void onCreate() {
		super.onCreate();

		workerThread = new HandlerThread("zalsabex_file_service", Process.THREAD_PRIORITY_BACKGROUND);
		workerThread.start();

		looper = workerThread.getLooper();
		handler = new FileServiceHandler(this, looper);
	}

	@Override
	public int onStartCommand(Intent intent, int arg1, int startId) {

		if (!taskRunning) {
			int taskType = 0;
			if (intent != null) {
				taskType = intent.getIntExtra("file_task", 0);
			}
			Message msg = handler.obtainMessage(taskType);
			msg.arg2 = startId;
			taskRunning = true;
			handler.sendMessage(msg);
		}

		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		workerThread.quit();
	}

}
