/*
 * Network-event subscriber built for every request id: on a successful response it takes the bar
 * id from the event data and opens that bar's threads screen, using the context given at
 * construction.
 */
package com.zalsabex.bars.ui.home.cells;

import android.content.Context;

import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon$OnEventType;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.veltenex.network.event.base.ResponseEvent;

public class BTBarItemHost$OnJoinBar extends BTBarEventUISubscriber {
   private Context context;

   public BTBarItemHost$OnJoinBar(Context context) {
      super(BTBarSubscriberCommon$OnEventType.FIRE_FOR_ALL_REQUEST_ID);
      this.context = context;
   }

   @Override
   public void onNetworkEvent(ResponseEvent event) {
      if(event.isSuccess()) {
         // The cast requires event.data to hold an Integer; any other type throws
         // ClassCastException.
         int barId = (Integer) event.data;
         BTBarThreadsActivity.navigateToThreadActivity(this.context, barId, true);
      }

   }
}
