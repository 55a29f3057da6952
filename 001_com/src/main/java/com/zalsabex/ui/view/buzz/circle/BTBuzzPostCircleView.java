/*
 * Shows the user's circles in a multiple-choice list backed by a ChooseCircleView adapter, and
 * returns the checked circle ids to the calling activity. Circle responses arrive through a
 * subscriber registered for "on_circles_response" only while notifications are installed.
 * Refreshes go through one scheduler that is created lazily, with a delay of 500.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.SingleSchedule;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceHelper;

/**
 * This class is to select circles for a post. User able to select multiple
 * circles
 */
public class BTBuzzPostCircleView extends BBBaseCloseActionView {
    
    protected ListView circleListView;
    ChooseCircleView circleAdapter;
    /**
     * Created on first use by scheduleCircleRefresh and reused for later refreshes.
     */
    SingleSchedule delayHandler;
    private MainThreadSubscriber circlesResponseHandler = new PostCircleEventListener(this);

    void returnSelectedCircles() {
        Intent intent = new Intent();
        // The ids go back under "circle_list" with RESULT_OK. The activity finishes right after,
        // so the ids are delivered only through the activity result.
        intent.putIntegerArrayListExtra("circle_list", circleAdapter.getSelectedCircleIds());
        getActivity().setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    void scheduleCircleRefresh() {
        if (delayHandler == null) {
            delayHandler = new SingleSchedule();
        }
        delayHandler.schedule(new PostCircleRefreshTask(this), 500);
    }

    public BTBuzzPostCircleView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_choose_circle;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceHelper.getString(R.string.label_choose_circles));

        m_actionBar.addAction(new AddCircleAction(this));
        m_actionBar.addAction(new OkAction(this));

        circleListView = (ListView) findViewById(R.id.circle_list);
        // Multiple-choice mode lets several rows stay checked at once. The empty view is shown
        // when the list has no rows.
        circleListView.setItemsCanFocus(false);
        circleListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        circleListView.setEmptyView(findViewById(R.id.empty_circle));
        circleAdapter = new ChooseCircleView();
        circleAdapter.attach(circleListView, this);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();

        this.register("on_circles_response", circlesResponseHandler);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();

        this.unregister("on_circles_response", circlesResponseHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is dropped after the base teardown, so returnSelectedCircles must not run
        // after destroy.
        circleAdapter = null;
    }

}
