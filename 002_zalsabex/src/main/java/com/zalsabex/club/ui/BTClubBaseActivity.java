/*
 * Subscribes listeners on the shared EventBus2 instance and records each type and listener pair,
 * so the activity can unsubscribe all of them itself when it is destroyed; register and unregister
 * keep the bus and this record in step.
 */
package com.zalsabex.club.ui;

import android.os.Bundle;
import android.util.Pair;

import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;
import java.util.List;

public class BTClubBaseActivity extends BBBaseActionActivity {
	
	/**
	 * Created in onCreate, so calling register before onCreate throws NullPointerException.
	 */
	List<Pair<String, Subscriber>> subscribers;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		subscribers = new ArrayList<Pair<String, Subscriber>>();
		super.onCreate(savedInstanceState);
	}
	public void register(String type, Subscriber listener) {
		EventBus2.getInstance().subscribe(type, listener);
		Pair<String, Subscriber> aPair = new Pair(type, listener);
		subscribers.add(aPair);
	}
	public void unregister(String type, Subscriber listener) {
		EventBus2.getInstance().unsubscribe(type, listener);
		int i = 0;
		for (Pair<String, Subscriber> pair : subscribers) {
			// The type is matched by equals and the listener by identity; only the first match is
			// removed, and with no match i ends equal to size, so nothing is removed.
			if (pair.first.equals(type) && listener == pair.second) {
				break;
			}
			i++;
		}
		if (i < subscribers.size() && !subscribers.isEmpty()) {
			subscribers.remove(i);
		}
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (Pair<String, Subscriber> subscriber : subscribers) {
			EventBus2.getInstance().unsubscribe(subscriber.first, subscriber.second);
		}
	}
}
