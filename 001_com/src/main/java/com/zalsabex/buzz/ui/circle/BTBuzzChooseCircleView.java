/*
 * Shows the user's circles as a multi-select list, with an action bar that either opens the
 * add-circle page or returns the chosen circle ids to the caller. onViewInit sets up the list and
 * hands it to a BTBuzzPostCircleViewHost. That host owns the rows and their checked state, and the
 * OK action reads the state back through getSelectedCircles. While notifications are installed,
 * each circle response on the network bus schedules a delayed rebind of the rows. onDestroy drops
 * the host, so a refresh that fires later does nothing.
 */
package com.zalsabex.buzz.ui.circle;

import com.veltenex.event.bus.BusType;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.buzz.R;
import com.veltenex.util.ResourceUtil;
import com.veltenex.loop.DelayedRunner;
import com.veltenex.manager.page.PageRouter;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ActionItem;

class BTBuzzChooseCircleView extends BBBaseCloseActionView {
    protected ListView m_view;
    BTBuzzPostCircleViewHost m_host;
    /**
     * Created on the first circle response and reused for every later one.
     */
    DelayedRunner m_delayBatchRun;

    public BTBuzzChooseCircleView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_choose_circle;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        this.setCaption(ResourceUtil.getString(R.string.label_choose_circles));
        this.m_actionBar.addItem(new ActionItem() {
            @Override
            public int getDrawable() {
                return R.drawable.add_circle_btn;
            }

            @Override
            public void doAction(View view) {
                // Opens the add-circle page by its route name; nothing in this view waits for that
                // page's result.
                startActivity(PageRouter.createIntent("BTBuzzAddCircleActivity"));
            }
        });
        this.m_actionBar.addItem(new ActionItem() {
            @Override
            public int getDrawable() {
                return R.drawable.ok_btn;
            }

            @Override
            public void doAction(View actionView) {
                Intent intent = new Intent();
                // Holds the ids of the checked rows in list order; when nothing is checked, an
                // empty list is still sent with RESULT_OK.
                intent.putIntegerArrayListExtra("circle_list", m_host.getSelectedCircles());
                getActivity().setResult(Activity.RESULT_OK, intent);
                finishActivity();
            }
        });

        // The list must be found and configured here, before the host is attached to it below.
        this.m_view = (ListView) this.findViewById(R.id.circle_list);

        // With item focus off, a tap on a row reaches the list's item click listener, which the
        // host uses to toggle the row.
        this.m_view.setItemsCanFocus(false);
        this.m_view.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // When no circle rows are bound, the list shows the empty_circle view instead.
        this.m_view.setEmptyView(this.findViewById(R.id.empty_circle));

        // Created last, so the host gets a list that is already configured and this view as its
        // host view.
        this.m_host = new BTBuzzPostCircleViewHost();
        this.m_host.attach(this.m_view, this);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Must match the unregister in onFreeBBNotification exactly: same key, same subscriber
        // object and same bus.
        this.register("on_circles_response", onCircleListUpdate, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();

        this.unregister("on_circles_response", onCircleListUpdate, BusType.NETWORK_BUS);
    }

    /**
     * The event payload is ignored; any circle response only triggers a full rebind of the rows
     * after 500 ms.
     */
    private EventSubscriber onCircleListUpdate = new EventSubscriber() {

        @Override
        public void onEvent(BusEvent thread) {
            if (m_delayBatchRun == null) {
                m_delayBatchRun = new DelayedRunner();
            }

            // Batch bursts of circle updates into a single refresh
            m_delayBatchRun.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (m_host != null) {
                        m_host.bindData();
                    }
                }
            }, 500);
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, a pending delayed refresh finds no host and does nothing.
        this.m_host = null;
    }


}
