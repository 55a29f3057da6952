/*
 * Shows a buzz row with an unread badge, an activity dot and the latest user's avatar. All three
 * start invisible, and bind() reveals each one from the counts and user passed in. The whole row
 * is clickable through one listener that is given this view.
 */
package com.zalsabex.ui.view.hive.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBBadgeView;

public class BTHiveBuzzRowItemView extends LinearLayout
{
    private BBAvatarControl2 avatar;
    private BBBadgeView badge;
    private ImageView dot;

    public BTHiveBuzzRowItemView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.bt_hive_buzz_row, this);

        setOrientation(VERTICAL);

        avatar = (BBAvatarControl2) findViewById(R.id.latest_buzz_user);
        badge = (BBBadgeView) findViewById(R.id.buzz_badge);
        dot = (ImageView)findViewById(R.id.buzz_dot);

        // INVISIBLE rather than GONE keeps their space reserved, so the layout does not shift when
        // bind() reveals them.
        avatar.setVisibility(View.INVISIBLE);
        badge.setVisibility(View.INVISIBLE);
        // The badge maximum here is 10, whereas the forum row uses 99.
        badge.setMaxNumber(10);
        dot.setVisibility(View.INVISIBLE);

        this.setOnClickListener(new BuzzRowClickListener(this));
    }

    /**
     * Bind newly-fetched buzz notifications.
     */
    public final void bind(int unreadCount, int totalCount, BBUserInfo userInfo)
    {
        // A zero or negative unread count hides the badge without updating its number.
        if(unreadCount > 0){
            badge.setNumber(unreadCount);
            badge.setVisibility(View.VISIBLE);
        }else{
            badge.setVisibility(View.INVISIBLE);
        }

        // The dot depends only on the total count. For example, unread 0 with total 4 shows the
        // dot but no badge.
        dot.setVisibility(totalCount > 0 ? View.VISIBLE : View.INVISIBLE);

        // The avatar needs both a non-null user and a positive total; a user with totalCount 0
        // stays hidden.
        if (userInfo != null && totalCount > 0) {
            avatar.setVisibility(View.VISIBLE);
            avatar.setAvatarId(userInfo.getAvatar());
        }
        else {
            avatar.setVisibility(View.INVISIBLE);
        }
    }
}
