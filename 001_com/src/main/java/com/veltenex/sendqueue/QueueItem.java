/*
 * Pairs an external key with its payload as one entry of the sequential queue.
 */
package com.veltenex.sendqueue;

public final class QueueItem<T>{

	long id;
	T item;
	
	protected QueueItem(long external_key, T sending_item){
		id = external_key;
		item = sending_item;
	}
	
	public T getData(){
		return item;
	}

	private QueueItem(){
		
	};
	
}
