/*
 * Keeps a record of each event-bus subscription made through register, so onDestroy can unregister
 * them all. register adds the listener to the global bus and to a local list, and unregister drops
 * it from both. Subscriptions made directly on the bus are not tracked.
 */
package com.zalsabex.club.ui;

import android.os.Bundle;
import android.util.Pair;

import com.veltenex.event.bus.BusEventListener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;
import java.util.List;

public class BTClubBaseActivity extends BBBaseActionActivity {

    List<Pair<String, BusEventListener>> subscribers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The list must exist before register runs, and creating it ahead of super.onCreate covers
        // register calls reached during that call.
        subscribers = new ArrayList<Pair<String, BusEventListener>>();
        super.onCreate(savedInstanceState);
    }

    public void register(String evt, BusEventListener listener) {
        EventBus2.getInstance().register(evt, listener);
        subscribers.add(new Pair<String, BusEventListener>(evt, listener));
    }

    public void unregister(String evt, BusEventListener listener) {
        EventBus2.getInstance().unregister(evt, listener);
        // Finds the first entry with an equal event name and the very same listener object, so if
        // a pair was registered twice only one copy is removed.
        int index = 0;
        for (Pair<String, BusEventListener> pair : subscribers) {
            if (pair.first.equals(evt) && listener == pair.second) {
                break;
            }
            index++;
        }
        //remove it
        if (index < subscribers.size() && !subscribers.isEmpty()) {
            // If nothing matched, index equals the list size and nothing is removed, though the
            // bus unregister above has already run.
            subscribers.remove(index);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is not cleared after this, and each pair still recorded is unregistered once.
        for (Pair<String, BusEventListener> pair : subscribers) {
            EventBus2.getInstance().unregister(pair.first, pair.second);
        }
    }
}
