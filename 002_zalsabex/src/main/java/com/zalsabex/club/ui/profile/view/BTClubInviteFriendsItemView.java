/*
 * One row on the invite friends page: an icon and a short text, both looked up by resource name,
 * that runs a share action when tapped. The page creates the row, sets the title and icon names,
 * and attaches a share action with setShareAppItem when one exists for the entry. setTitle and
 * setAvatar use views found in onCreate, so they need it to have run first.
 */
package com.zalsabex.club.ui.profile.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.share.BTAppShareAppBaseItem;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineItemView;

public class BTClubInviteFriendsItemView  extends BBProfileSingleLineItemView implements View.OnClickListener {

    private ImageView avatar;
    private TextView text;
    
    View contentView;
    
    /**
     * Share action run on tap; while it is null, the row does nothing when tapped.
     */
    private BTAppShareAppBaseItem item;
    
    public BTClubInviteFriendsItemView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Context context) {
        contentView = inflate(context, R.layout.bt_club_invite_friends_item_view, null);
        RelativeLayout.LayoutParams layoutParams = initLayoutParams();
        addView(contentView, layoutParams);
        avatar = (ImageView)contentView.findViewById(R.id.app_label);
        text = (TextView)contentView.findViewById(R.id.app_intro);
        
       // Only the inflated content listens for clicks, not the row itself.
       contentView.setOnClickListener(this);
    }

    @Override
    protected RelativeLayout.LayoutParams initLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DimenValues.MARGIN_LARGE * 6);
        layoutParams.setMargins(0, 0, 0, DimenValues.MARGIN_TINY);
        return layoutParams;
    }
    
    /**
     * The argument is a string resource name, not the text itself; it is resolved to an id and
     * then to the localized string.
     */
    public void setTitle(String text) {
        this.text.setText(ResourceHelper.getString(ResourceHelper.getStringIdByName(text)));
    }
    
    /**
     * The path is a drawable resource name, resolved in the same way.
     */
    public void setAvatar(String path) {
        this.avatar.setImageDrawable(ResourceHelper.getDrawableByName(path));
    }
    
    public void setShareAppItem(BTAppShareAppBaseItem item) {
        this.item = item;
    }
    
    @Override
    public void onClick(View v) {
        if(item != null) {
            item.onShare();
        }
    }
}
