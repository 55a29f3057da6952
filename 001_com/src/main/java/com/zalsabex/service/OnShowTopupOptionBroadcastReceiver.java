/*
 * On any broadcast it starts PaymentOptionIntentService without passing the intent on; the sale
 * check runs in that service.
 */
package com.zalsabex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnShowTopupOptionBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, PaymentOptionIntentService.class));
    }
}
