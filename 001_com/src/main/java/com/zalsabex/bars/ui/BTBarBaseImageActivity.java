/*
 * Image-activity counterpart of BTBarBaseActivity without the passcode step. Register and
 * unregister pass through to EventBus2, while a list of event and subscriber pairs tracks what is
 * still registered, and onDestroy unregisters every remaining pair.
 */
package com.zalsabex.bars.ui;

import android.os.Bundle;
import android.util.Pair;

import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.ui.base.BBBaseImageActionActivity;

import java.util.ArrayList;
import java.util.List;

public class BTBarBaseImageActivity extends BBBaseImageActionActivity {

    private List<Pair<String, EventSubscriber>> subscribers;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, as in the plain activity base.
        subscribers = new ArrayList();
        super.onCreate(savedInstanceState);
    }

    public void register(String event, EventSubscriber eventSubscriber) {
        EventBus2.getInstance().register(event, eventSubscriber);
        subscribers.add(new Pair(event, eventSubscriber));
    }
    
    
    public void unregister(String event, EventSubscriber eventSubscriber) {
        EventBus2.getInstance().unregister(event, eventSubscriber);
        // find the position of the matching registration
        int index = 0;
        for (Pair<String, EventSubscriber> pair : subscribers) {
            // Matches on an equal event name and the identical subscriber object; the first match
            // wins.
            if (pair.first.equals(event) && eventSubscriber == pair.second ) {
                break;
            }
            ++index;
        }
        if(!(index < subscribers.size())) return;
        if (!subscribers.isEmpty()) {
            subscribers.remove(index);
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and unregisters from EventBus2 each pair that register added
        // and unregister did not remove.
        for (Pair<String, EventSubscriber> pair : subscribers) {
            EventBus2.getInstance().unregister(pair.first, pair.second);
        }
    }
}
