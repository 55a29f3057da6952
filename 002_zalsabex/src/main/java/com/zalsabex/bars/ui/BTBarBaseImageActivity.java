/*
 * Image-activity counterpart of BTBarBaseActivity: it records each bus registration so onDestroy
 * can unregister whatever is left. It does not implement IBTBarActivityEvents and does not touch
 * ActivityStateManager.
 */
package com.zalsabex.bars.ui;

import android.os.Bundle;
import android.util.Pair;

import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.ui.base.BBBaseImageActionActivity;

import java.util.ArrayList;
import java.util.List;

public class BTBarBaseImageActivity extends BBBaseImageActionActivity
{
    private List<Pair<String, EventSubscriber>> subscribers;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Built before super.onCreate, so the list exists for any register call made during
        // creation.
        subscribers = new ArrayList<Pair<String, EventSubscriber>>();
        super.onCreate(savedInstanceState);
    }

    public void register(String event, final EventSubscriber listener)
    {
        EventBus2.getInstance().register(event, listener);
        subscribers.add(new Pair<String, EventSubscriber>(event, listener));
    }

    public void unregister(String event, final EventSubscriber listener)
    {

        EventBus2.getInstance().unregister(event, listener);
        // Finds the first pair with an equal event name and the identical listener; only that one
        // entry is removed, so a pair registered twice needs two unregister calls to leave the
        // list.
        int index = 0;
        for (Pair<String, EventSubscriber> pair: subscribers)
        {
            if (pair.first.equals(event) && listener == pair.second)
            {
                break;
            }
            else
            {
                index++;
            }
        }

        if (index < subscribers.size())
        {
            subscribers.remove(index);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregisters every pair still tracked.
        for (Pair<String, EventSubscriber> pair: subscribers)
        {
            EventBus2.getInstance().unregister(pair.first, pair.second);
        }
    }
}
