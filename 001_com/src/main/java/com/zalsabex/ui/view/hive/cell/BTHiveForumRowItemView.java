/*
 * Shows a forum row with the user's forums view appended below the inflated layout, plus a badge
 * and one avatar for the latest bar notification. refreshNotification() reads the latest stored
 * notification and the "bar.noti" unread count. Depending on the notification type, it then shows
 * either a bar avatar or a user avatar. Missing bar info triggers a network request when
 * requested, and outdated user info is fetched through a callback holding a weak reference to this
 * row. The constructor runs one refresh with requests enabled.
 */
package com.zalsabex.ui.view.hive.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.zalsabex.bars.ui.widgets.BTBarMyForumsView;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBBadgeView;

import java.lang.ref.WeakReference;
import java.util.List;

public class BTHiveForumRowItemView extends LinearLayout
{
    private BBBadgeView badge;
    private BTBarMyForumsView myForumsView;
    /**
     * The bar id of the latest bar-type notification, kept from the last refresh.
     */
    private int barId;

    BBAvatarControl2 userAvatar;
    private BTBarAvatarView barAvatar;

    public BTHiveForumRowItemView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.bt_hive_forum_row, this);

        badge = (BBBadgeView) findViewById(R.id.bar_badge);
        badge.setMaxNumber(99);
        userAvatar = (BBAvatarControl2) findViewById(R.id.latest_bar_user);
        barAvatar = (BTBarAvatarView)findViewById(R.id.latest_bar_avatar);

        setOnClickListener(new ForumRowClickListener(this));

        myForumsView = new BTBarMyForumsView(context);
        this.addView(myForumsView);

        // The first refresh runs as the view is built, after all child views are in place.
        refreshNotification(true);
    }

    /**
     * Refresh bar notifications
     */
    public final void refreshNotification(boolean sendRefreshRequest) {
        // The forums view is refreshed on every call, whatever the notification state.
        myForumsView.refresh();
        DBBarNotification latest =
                DatabaseManager.getInstance().getBarNotificationDao().getLatest();
        int totalCount = UnreadCountManager.getInstance().getCount("bar.noti");
        // The badge and avatars need both a positive count and a stored notification. A count with
        // no stored notification hides all of them.
        boolean hasNotification = totalCount > 0 && latest != null;
        badge.setVisibility(hasNotification ? View.VISIBLE : View.GONE);
        badge.setNumber(totalCount);
        if(!hasNotification) {
            userAvatar.setVisibility(View.GONE);
            barAvatar.setVisibility(View.GONE);
        } else {
            int barNotificationType = latest.getType();
            // types 0 (warning) and 2 (promotion) refer to a bar, the others to a user
            boolean isBarNotification = barNotificationType == 2 || barNotificationType == 0;
            userAvatar.setVisibility(isBarNotification ? View.GONE : View.VISIBLE);
            barAvatar.setVisibility(isBarNotification ? View.VISIBLE : View.GONE);
            if(isBarNotification) {
                // Type 2 reads the promotion's bar id; type 0 reads the warning's.
                barId = barNotificationType == 2 ? latest.getPromotion().bar_id : latest.getWarning().bar_id;
                DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                // With no cached bar info, the avatar id is left as it was, and a
                // GetBarInfoRequest is sent only when sendRefreshRequest is true.
                if(barInfo == null) {
                    if(sendRefreshRequest) {
                        GetBarInfoRequest getBarInfoRequest = new GetBarInfoRequest(barId);
                        getBarInfoRequest.start();
                    }
                } else if(barInfo.getExtraInfo() != null) {
                    List<String> iconIds = barInfo.getExtraInfo().iconIds;
                    // Only the first icon id is used; a null or empty list leaves the avatar
                    // unchanged.
                    if(iconIds != null && iconIds.size() > 0) {
                        barAvatar.setAvatarId(iconIds.get(0));
                    }
                }
            } else {
                // Among non-bar types, type 1 reads the reply's user id and any other type reads
                // the mention's.
                int userId = barNotificationType == 1 ?
                        latest.getReply().userid : latest.getMention().userid;
                BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
                // The cached avatar is shown at once, even when the info is outdated.
                userAvatar.setAvatarId(userInfo.getAvatar());
                // When the info is not a valid version, a fetch starts whose callback gets the
                // user id and a weak reference, so the pending fetch does not keep this view
                // alive.
                if(!userInfo.isValidVersion()){
                    WeakReference<BTHiveForumRowItemView> wfri = new
                            WeakReference<BTHiveForumRowItemView>(this);
                    UserInfoManager.getInstance().fetchUserInfo(userId,
                            new ForumUserInfoCallback(this, userId, wfri));
                }
            }
        }
    }
}
