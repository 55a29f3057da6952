package com.veltenex.loop;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundPool{

	public static BackgroundPool getInstance(){
		return instance;
	}

	/**
	 * Fixed pool of one thread per CPU; with core equal to max, the 5 s keep-alive never retires
	 * threads.
	 */
	private static final int cpuCount = Runtime.getRuntime().availableProcessors();
	// Created after cpuCount: static fields are set in the order they stand, and a pool sized 0
	// is refused.
	private static BackgroundPool instance = new BackgroundPool();
	/**
	 * Unbounded queue, so execute never rejects while the pool is running.
	 */
	private final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
	private final ThreadPoolExecutor executor = new ThreadPoolExecutor(cpuCount, cpuCount, 5, TimeUnit.SECONDS, queue);
	private BackgroundPool(){
	}

	public final void execute(Runnable r){
		executor.execute(r);
	}

}
