/*
 * Per-key state of the retry queue: payload, key, send count and pending timer.
 */
package com.veltenex.sendqueue;

/** 一个发送项目，超时要设定
 * 
 *
 */
final class SendEntry<T>{
	
	T item;
	
	long id;
	
//	发送数量，用于自动设定超时事件
	int sendCount;
	
	
	Runnable timeoutTask;
	
	SendEntry(){}
}
