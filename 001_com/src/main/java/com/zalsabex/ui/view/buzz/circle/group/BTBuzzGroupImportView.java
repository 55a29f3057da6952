/*
 * Screen that creates a circle from a discussion group. onViewInit fills the member grid with the
 * group's members who are buddies and not the current user, and fills the name with the group
 * title. onShowView adds the saved neighbour ids and onHideView stores the grid back into them.
 * ChooseMembersClickListener and GroupResultCallback add picked buddies. The OK badge calls
 * createCircle, which sends an add-circle request, and CircleCreateListener calls onCircleCreated
 * when the matching reply succeeds.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.Router;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBUserGridView;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class BTBuzzGroupImportView extends BBBaseCloseActionView
{
    /**
     * Created on the first send and registered once for both outcome events. Later sends only
     * replace its request id.
     */
    CircleCreateListener operationListener;
    ActivityResultCallback activityResultCallback;
    BBUserGridView memberGrid;
    EditText nameEdit;
    /**
     * Id of the discussion whose members and title fill the form.
     */
    private long discussionId;
    
    static void createCircle(final BTBuzzGroupImportView view) {
        final String trim = view.nameEdit.getText().toString().trim();
        String s;
        // An empty or blank name falls back to the default circle name, which is also written back
        // into the field.
        if (TextUtils.isEmpty(trim)) {
            s = ResourceHelper.getString(R.string.text_new_circle);
            view.nameEdit.setText(s);
        }
        else {
            s = trim;
        }
        final ArrayList<Integer> userList = view.memberGrid.getUserList();
        // A circle with no members is refused here, and no request is sent.
        if (userList.size() == 0) {
            ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.circle_zero_members_error_msg));
        }
        else {
            final RequestId requestId = new RequestId();
            // Registering only when the listener is missing means repeated OK taps do not add more
            // subscribers.
            if (view.operationListener == null) {
                view.operationListener = new CircleCreateListener(view, (byte)0);
                view.register("on_operation_error", view.operationListener);
                view.register("on_operation_success", view.operationListener);
            }
            // Only the reply carrying the latest request id is handled, so replies to earlier taps
            // fail CircleCreateListener's id check.
            view.operationListener.request = requestId;
            DailyLifeRequests.getInstance().addCircle(requestId, s, userList);
            view._displayOp(ResourceHelper.getString(R.string.text_creating_circle), false);
        }
    }
    
    /**
     * Runs after a successful create. It shows a toast, syncs circles, opens the post-circle
     * screen for a result with request code 0 from this view's activity, then closes this screen.
     */
    static void onCircleCreated(final BTBuzzGroupImportView view) {
        ToastManager.getInstance().showToastRes(R.string.hud_buzz_create_circle_success);
        DailyLifeRequests.getInstance().syncCircles(new RequestId());
        Router.getInstance().dispatchIntentForResult("BTBuzzPostCircleActivity", null, 0, view.getActivity());
        view.finishActivity();
    }
    
    public BTBuzzGroupImportView(final Context context, final long discussionId) {
        super(context);
        this.activityResultCallback = new GroupResultCallback(this);
        this.discussionId = discussionId;
    }
    
    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_circle_import_group;
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();
        this.m_actionBar.setTitle(ResourceHelper.getString(R.string.label_circle_info));
        this.m_actionBar.addAction(new GroupImportOkAction(this));
        final DiscussionHolder item = DiscussionInfoManager.getInstance().getItem(this.discussionId);
        this.memberGrid = (BBUserGridView)this.findViewById(R.id.dl_circle_members);
        this.memberGrid.setPlusBtnOnClick(new ChooseMembersClickListener(this));
        final ArrayList<Integer> list = new ArrayList<Integer>();
        for (final BBDiscussionMemberInfo bbDiscussionMemberInfo : item.getMembers()) {
            final int memberid = bbDiscussionMemberInfo.getMemberid();
            // Only buddies are kept, and the current user is always dropped.
            if (BuddyCache.getInstance().isBuddy(memberid) && !MyUserInfoManager.getInstance().isMe(memberid)) {
                list.add(bbDiscussionMemberInfo.getMemberid());
            }
        }
        this.memberGrid.setUserList(list);
        (this.nameEdit = (EditText)this.findViewById(R.id.dl_circle_name)).setText((CharSequence)item.getDisplayTitle());
    }
    
    @Override
    public void onShowView() {
        super.onShowView();
        // Saved neighbour ids pass the same buddy-and-not-me filter before they are added to the
        // grid.
        final ArrayList<Integer> neighbourIds = DailyLifeConfig.getInstance().getNeighbourIds();
        if (neighbourIds != null && neighbourIds.size() != 0) {
            // Iterator.remove deletes entries in place from the list that getNeighbourIds
            // returned. Ids that pass hit continue and are kept.
            final Iterator<Integer> iterator = neighbourIds.iterator();
            while (iterator.hasNext()) {
                final int intValue = iterator.next();
                if (BuddyCache.getInstance().isBuddy(intValue) && !MyUserInfoManager.getInstance().isMe(intValue)) {
                    continue;
                }
                iterator.remove();
            }
            this.memberGrid.addUsers(neighbourIds);
        }
    }
    
    @Override
    public void onHideView() {
        // The stored neighbour ids are replaced, not merged, so they become exactly the grid's
        // current members for the next onShowView.
        super.onHideView();
        DailyLifeConfig.getInstance().clearNeighbourIds();
        DailyLifeConfig.getInstance().addNeighbourIds(this.memberGrid.getUserList());
    }
}
