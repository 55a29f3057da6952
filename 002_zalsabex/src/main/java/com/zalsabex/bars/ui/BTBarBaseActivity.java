/*
 * Base activity that registers bus subscribers through EventBus2 and records each event and
 * listener pair, so onDestroy can unregister whatever is still registered. register and unregister
 * keep that list in step with the bus. onCreate builds the list before the superclass runs and
 * marks ActivityStateManager active.
 */
package com.zalsabex.bars.ui;

import android.os.Bundle;
import android.util.Pair;

import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.manager.ActivityStateManager;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;
import java.util.List;

public class BTBarBaseActivity extends BBBaseActionActivity implements IBTBarActivityEvents
{
    private List<Pair<String, EventSubscriber>> subscribers;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Built before super.onCreate, so the list already exists if register is called during the
        // superclass's creation.
        subscribers = new ArrayList<Pair<String, EventSubscriber>>();
        super.onCreate(savedInstanceState);

        ActivityStateManager.setActive(true);
    }

    @Override
    public void register(String event, final EventSubscriber listener)
    {
        EventBus2.getInstance().register(event, listener);
        subscribers.add(new Pair<String, EventSubscriber>(event, listener));
    }

    @Override
    public void unregister(String event, final EventSubscriber listener)
    {

        EventBus2.getInstance().unregister(event, listener);
        // index stops at the first pair with an equal event name and the same listener instance,
        // or reaches the list size if none matches, in which case nothing is removed.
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

        if (index < subscribers.size() && !subscribers.isEmpty())
        {
            subscribers.remove(index);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs already removed by unregister are skipped; every pair still listed is unregistered
        // here.
        for (Pair<String, EventSubscriber> pair: subscribers)
        {
            EventBus2.getInstance().unregister(pair.first, pair.second);
        }
    }
}
