/*
 * Edits a circle's name and members and sends the create, update or delete requests that follow
 * from the edits. The activity seeds it through setMembers for a new circle or setCircleId for an
 * existing one. Both filter the ids down to buddies other than the current user before filling the
 * member grid. save() either sends one create request or compares the grid with the cached circle
 * and sends up to three requests. Their responses go to handler objects registered for operation
 * success and error events, and onFreeBBNotification unregisters them. Members survive hide and
 * show through the shared neighbour id list in DailyLifeConfig, and survive recreation through the
 * "buddies" key in saved state.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.bean.BBDailyCircleUserInfo;
import com.veltenex.dailylife.CircleCache;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.loop.MainThread;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBUserGridView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class BTBuzzCircleInfoView extends
        BBBaseCloseActionView {
    private EditText nameEdit;
    BBUserGridView memberGrid;
    /**
     * 0 means a new circle that is not yet on the server. Any other value is the id of a cached
     * circle being edited; it switches save() to the compare path and enables the delete button.
     */
    int circleId = 0;
    private CreateCircleHandler createHandler;
    CircleInfoUpdateListener updateHandler;
    DeleteCircleHandler deleteHandler;
    CircleInfoTimeoutTask timeoutTask;
    private ConfirmBoxCallback exitCallback = new ExitConfirmCallback(this);
    private ActivityResultCallback memberResultCallback = new MemberSelectCallback(
            this);
    ConfirmBoxCallback deleteConfirmCallback = new DeleteConfirmCallback(this);

    public BTBuzzCircleInfoView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_circle_info;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(
                ResourceHelper.getString(R.string.label_circle_info));
        m_actionBar.setHomeAction(new BackClickListener(this));
        m_actionBar.addAction(new SaveActionButton(this));
        memberGrid = (BBUserGridView) findViewById(R.id.dl_circle_members);

        registerActivityForResultCallback(
                1041,
                memberResultCallback);
        memberGrid.setPlusBtnOnClick(new MemberPickClickListener(this));

        nameEdit = (EditText) findViewById(R.id.dl_circle_name);
        // The field starts with the default new-circle name, and setCircleId replaces it for an
        // existing circle.
        nameEdit.setText("");
        nameEdit.append(ResourceHelper.getString(R.string.text_new_circle));
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
        // A zero id is ignored and the view stays in new-circle mode. The code expects CircleCache
        // to already hold this circle and its users.
        if (this.circleId != 0) {
            BBDailyCircleInfo circle = CircleCache.getInstance().getCircle(circleId);
            nameEdit.setText("");
            nameEdit.append(circle.getCircleName());
            ArrayList<Integer> buddies = new ArrayList<Integer>();
            Collection<BBDailyCircleUserInfo> circleUserInfoList = CircleCache
                    .getInstance().getCircleUsers(circleId);
            for (BBDailyCircleUserInfo item : circleUserInfoList) {
                buddies.add(item.getUserId());
            }
            setMembers(buddies);
            // The delete button is shown only for an existing circle, and its confirm popup
            // removes the circle with this circleId.
            ViewHelper.setVisibility(this, R.id.delete_circle, VISIBLE);
            ViewHelper.setOnClick(this, R.id.delete_circle, new DeleteCircleClickListener(this));
        }
    }

    /**
     * Filters the given list in place, so the caller's list loses the dropped ids too. An id is
     * kept only if it is a buddy and not the current user. For example, [5, 7, 9], where 7 is not
     * a buddy and 9 is the user, becomes [5].
     */
    public void setMembers(ArrayList<Integer> members) {
        Iterator<Integer> itUid = members.iterator();
        while (itUid.hasNext()) {
            int uid = itUid.next();
            if (BuddyCache.getInstance().isBuddy(uid)
                    && !MyUserInfoManager.getInstance().isMe(uid)) {

            } else {
                itUid.remove();
            }
        }
        memberGrid.setUserList(members);
    }

    public final void save() {
        boolean circleDirty = false;
        // The name is trimmed first. A blank name falls back to the default new-circle text, which
        // is also written back into the field so the user sees what was saved.
        String title = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            title = ResourceHelper.getString(R.string.text_new_circle);
            nameEdit.setText(title);
        }
        ArrayList<Integer> members = memberGrid.getUserList();
        // An empty member grid only shows an error toast: nothing is sent and the screen stays
        // open.
        if (members.size() == 0) {
            ToastManager.getInstance().showToast(ResourceHelper
                    .getString(R.string.circle_zero_members_error_msg));
        } else if (circleId == 0) {
            RequestId request = new RequestId();
            // The handler is created and registered for both events only once. Later saves reuse
            // it and only swap in the new request id, so only the latest create response is acted
            // on.
            if (createHandler == null) {
                createHandler = new CreateCircleHandler(this);
                register("on_operation_error", createHandler);
                register("on_operation_success", createHandler);
            }
            createHandler.request = request;
            DailyLifeRequests.getInstance().addCircle(request, title, members);
            // The progress message stays up until CreateCircleHandler hides it when the matching
            // response arrives.
            _displayOp(ResourceHelper
                    .getString(R.string.text_creating_circle), false);
        } else {
            // The selection becomes a set, so duplicates collapse. The loop below removes each id
            // already in the circle, which leaves only the new members.
            HashSet<Integer> memberUids = new HashSet<Integer>();
            memberUids.addAll(members);
            // update for existing circle
            CircleCache cache = CircleCache.getInstance();
            BBDailyCircleInfo circle = cache.getCircle(circleId);
            if (!title.equals(circle.getCircleName())) {
                // title name changed
                circle.setCircleName(title);
                RequestId request = new RequestId();
                DailyLifeRequests.getInstance().updateCircle(request, circle);
                circleDirty = true;
                if (updateHandler == null) {
                    updateHandler = new CircleInfoUpdateListener(this, (byte) 0);
                }
                updateHandler.pendingRequests.add(request);
            }

            // Example: cached members {1, 2, 3} and a selection of {2, 3, 4} leave removed = [1]
            // and memberUids = {4}, so one add request for [4] and one removal request for [1] are
            // sent.
            List<Integer> removed = new ArrayList<Integer>();
            // Remove members from the circle if they are not selected by user.
            for (BBDailyCircleUserInfo circleuserInfo : CircleCache
                    .getInstance().getCircleUsers(circle.getCircleId())) {
                if (!memberUids.contains(circleuserInfo.getUserId())) {
                    removed.add(circleuserInfo.getUserId());
                } else {
                    memberUids.remove(circleuserInfo.getUserId());
                }
            }

            // Add new selected members to the circle.
            if (memberUids.size() > 0) {
                RequestId request = new RequestId();
                DailyLifeRequests.getInstance().addCircleMember(request,
                        new ArrayList<Integer>(memberUids), circleId);
                circleDirty = true;
                if (updateHandler == null) {
                    updateHandler = new CircleInfoUpdateListener(this, (byte) 0);
                }
                updateHandler.pendingRequests.add(request);
            }

            if (removed.size() > 0) {
                // perform removal
                RequestId request = new RequestId();
                DailyLifeRequests.getInstance().removeCircleMember(request,
                        removed, circleId);
                circleDirty = true;
                if (updateHandler == null) {
                    updateHandler = new CircleInfoUpdateListener(this, (byte) 0);
                }
                updateHandler.pendingRequests.add(request);
            }

            // The timeout grows with the number of pending requests: a rename plus an add and a
            // removal gives 3 × 3000 = 9000. It is posted only while timeoutTask is null.
            if (circleDirty) {
                register("on_operation_error", updateHandler);
                register("on_operation_success", updateHandler);
                if (timeoutTask == null) {
                    timeoutTask = new CircleInfoTimeoutTask(this, (byte) 0);
                    MainThread.getInstance().postDelayed(timeoutTask,
                            updateHandler.pendingRequests.size()
                                    * 3000);
                }
                _displayOp(ResourceHelper
                        .getString(R.string.text_circle_info_updating), false);
            } else {
                // When the name and members all match the cache, nothing is sent and the screen
                // just closes.
                finishActivity();
            }
        }
    }


    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
    }

    @Override
    public void onFreeBBNotification() {
        // Each handler is unregistered from both events. The create and update handlers are also
        // dropped, so the next save creates and registers new ones.
        super.onFreeBBNotification();

        if (createHandler != null) {
            unregister("on_operation_error", createHandler);
            unregister("on_operation_success", createHandler);
            createHandler = null;
        }

        if (updateHandler != null) {
            unregister("on_operation_error", updateHandler);
            unregister("on_operation_success", updateHandler);
            updateHandler = null;
        }

        if (deleteHandler != null) {
            unregister("on_operation_error", deleteHandler);
            unregister("on_operation_success", deleteHandler);
        }
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // Members stored by onHideView are merged back into the grid after the same buddy filter
        // as setMembers. The list from DailyLifeConfig is filtered in place.
        ArrayList<Integer> members = DailyLifeConfig.getInstance()
                .getNeighbourIds();
        if (members == null || members.size() == 0) {
            return;
        }

        Iterator<Integer> itUid = members.iterator();
        while (itUid.hasNext()) {
            int uid = itUid.next();
            if (BuddyCache.getInstance().isBuddy(uid)
                    && !MyUserInfoManager.getInstance().isMe(uid)) {

            } else {
                itUid.remove();
            }
        }
        memberGrid.addUsers(members);
    }

    @Override
    public void onHideView() {
        super.onHideView();
        // Clearing first makes the shared list an exact copy of the grid instead of a build-up
        // across several hides.
        DailyLifeConfig.getInstance().clearNeighbourIds();
        DailyLifeConfig.getInstance()
                .addNeighbourIds(memberGrid.getUserList());
    }

    public final void saveState(Bundle savedInstanceState) {
        savedInstanceState.putIntegerArrayList("buddies",
                memberGrid.getUserList());
    }

    /**
     * Reads the "buddies" key written by saveState. If the key is absent, Bundle returns null, and
     * that null is passed to the grid.
     */
    public final void restoreState(Bundle savedInstanceState) {
        ArrayList<Integer> members = savedInstanceState
                .getIntegerArrayList("buddies");
        memberGrid.setUserList(members);
    }

    public final void confirmExit() {
        // Leaving always asks first. ExitConfirmCallback closes the activity when the popup
        // reports false.
        ConfirmPopup popup = new ConfirmPopup(this.getContext(),
                ResourceHelper.getString(R.string.alert_circle_exit));
        popup.setCallback(exitCallback);
        popup.showAtCenter(this);
    }

    @Override
    public void onDestroy() {
        // After this, memberGrid and nameEdit are null, so any later call to setMembers, save or
        // the state methods would reach null fields.
        if (memberGrid != null) {
            memberGrid.onDestroy();
            memberGrid = null;
        }
        nameEdit = null;
        super.onDestroy();
    }
}
