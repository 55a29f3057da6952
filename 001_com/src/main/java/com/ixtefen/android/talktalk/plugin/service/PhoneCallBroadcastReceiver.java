/*
 * Converts phone-state broadcasts into call-state events on the event bus. A ringing state posts
 * create(true) and an idle state posts create(false); any other state, such as off-hook, and a
 * missing state post nothing.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.ixtefen.android.talktalk.plugin.app.AppComponents;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

/**
 * PhoneCallBroadcastReceiver catch the phone call broadcast
 * then post a event to EventBus
 *
 */
public class PhoneCallBroadcastReceiver extends BroadcastReceiver{

	private EventBus2 callStateController;

	@Override
	public void onReceive(Context context, Intent intent) {

		callStateController = AppComponents.getInstance().getEventBus();

		String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
		if(stateStr!=null)
		{
			if(stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING))
			{
				EventBus2.post(CallStateEventFactory.create(true));
			}
			else if(stateStr.equals(TelephonyManager.EXTRA_STATE_IDLE))
			{
				EventBus2.post(CallStateEventFactory.create(false));
			}
		}

	}

}
