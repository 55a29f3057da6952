/*
 * Registers subscribers on the shared EventBus2 and remembers each event-name and subscriber pair,
 * so whatever is still registered is unregistered in onDestroy. It also marks the PasscodeManager
 * active when the activity is created.
 */
package com.zalsabex.bars.ui;

import android.os.Bundle;
import android.util.Pair;

import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.media.PasscodeManager;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;
import java.util.List;

public class BTBarBaseActivity extends BBBaseActionActivity implements IBTBarActivityEvents {

    private List<Pair<String, EventSubscriber>> subscribers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so that register calls made during the base class's creation
        // find a list.
        subscribers = new ArrayList();
        super.onCreate(savedInstanceState);
        PasscodeManager.getInstance().setActive(true);
    }
    
    @Override
    public void register(String event, EventSubscriber eventSubscriber) {
        EventBus2.getInstance().register(event, eventSubscriber);
        // Duplicate registrations add separate entries, and each unregister call removes at most
        // one of them.
        subscribers.add(new Pair(event, eventSubscriber));
    }

    @Override
    public void unregister(String event, EventSubscriber eventSubscriber) {
        EventBus2.getInstance().unregister(event, eventSubscriber);
        // find the position of the matching registration
        int index = 0;
        for (Pair<String, EventSubscriber> pair : subscribers) {
            if (pair.first.equals(event) && eventSubscriber == pair.second ) {
                break;
            }
            ++index;
        }
        // When nothing matches, index ends equal to the size, for example 2 for a two-entry list,
        // and nothing is removed.
        if(!(index < subscribers.size())) return;
        if (!subscribers.isEmpty()) {
            subscribers.remove(index);
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Pair<String, EventSubscriber> pair : subscribers) {
            EventBus2.getInstance().unregister(pair.first, pair.second);
        }
    }
}
