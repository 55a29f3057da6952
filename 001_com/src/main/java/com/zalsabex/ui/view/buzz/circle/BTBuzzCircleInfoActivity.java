/*
 * Hosts one of two screens, chosen from the launching intent. A group import view is shown when a
 * group id is present. Otherwise the circle info view is shown, for creating or editing a circle.
 * The two static starters build these intents: one carries a "buddies" id list for a new circle,
 * the other a "group_id". Back presses and instance state go to the circle view only when it
 * exists, so the group import screen gets the default back behaviour and no state saving.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.ui.view.buzz.circle.group.BTBuzzGroupImportView;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;

public class BTBuzzCircleInfoActivity extends BBBaseActionActivity {
    private BTBuzzCircleInfoView circleView;

    static public void startWithMembers(Context context, ArrayList<Integer> members) {
        Intent view = new Intent();
        view.setClass(context, BTBuzzCircleInfoActivity.class);
        Bundle params = new Bundle();
        params.putIntegerArrayList("buddies", members);
        view.putExtras(params);
        context.startActivity(view);
    }

    static public void startWithGroup(Activity activity, Long groupId) {
        Intent intent = new Intent(activity, BTBuzzCircleInfoActivity.class);
        intent.putExtra("group_id", groupId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        // -1 means no group, which matches the default that GroupSelectedCallback uses. Any other
        // value, including 0, selects the import screen.
        long groupId = this.getIntent().getLongExtra("group_id", -1L);
        if (groupId != -1L) {
            BTBuzzGroupImportView groupImportView =
                new BTBuzzGroupImportView(this, groupId);
            setContentView(groupImportView);
        } else {
            circleView = new BTBuzzCircleInfoView(this);
            setContentView(circleView);

            // A cid of 0 means a new circle whose first members come from the "buddies" list. A
            // non-zero cid loads an existing circle from the cache.
            int cid = this._getIntParamFromIntent("cid");
            if (cid == 0) {
                Object buddies = _getParamFromIntent("buddies");
                if (buddies != null && buddies instanceof ArrayList<?>) {
                    @SuppressWarnings("unchecked")
                    ArrayList<Integer> buddyList = (ArrayList<Integer>) buddies;
                    circleView.setMembers(buddyList);
                }
            } else {
                circleView.setCircleId(cid);
            }
        }
    }

    @Override
    protected void onDestroy() {
        circleView = null;
        super.onDestroy();
        // Neighbour ids are cleared only when the activity is really finishing. A destroy for a
        // configuration change therefore keeps the member list that onHideView stored there.
        if (isFinishing()) {
            DailyLifeConfig config = DailyLifeConfig.getInstance();
            config.clearNeighbourIds();
        }
    }

    @Override
    public void onBackPressed() {
        // the group import screen has no circle view
        if (circleView != null) {
            circleView.confirmExit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (circleView != null) {
            circleView.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void restoreStateAfterUIBuild(Bundle savedInstanceState) {
        super.restoreStateAfterUIBuild(savedInstanceState);
        if (circleView != null) {
            circleView.restoreState(savedInstanceState);
        }
    }
}
