/*
 * A compound view that inflates a fixed cover layout into itself and forwards user data, edit mode
 * and a callback to the avatar, name and cover controls inside it. Each of the three constructors
 * runs initViews, so the child references are set before any public method can be called.
 */
package com.zalsabex.buzz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.buzz.BuzzLayoutIds;
import com.zalsabex.buzz.BuzzViewIds;
import com.veltenex.ui.control.BBCoverControl;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.ui.control.CoverCallback;

public class BTBuzzCoverView extends FrameLayout {
    /**
     * Looked up once in initViews and cast to the control type; a layout that gives this id to
     * another view type fails with a ClassCastException there.
     */
    private BBUserAvatarControl avatarView;
    private TextView nameView;
    private BBCoverControl coverView;

    public BTBuzzCoverView(Context context) {
        super(context);
        initViews(context);
    }

    public BTBuzzCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BTBuzzCoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }
    
    private void initViews(Context context)
    {
        // Passing this as the root attaches the inflated children straight to this FrameLayout, so
        // the lookups below search them.
        inflate(context, BuzzLayoutIds.bt_buzz_cover_layout, this);
        avatarView = (BBUserAvatarControl) findViewById(BuzzViewIds.dl_item_avatar);
        nameView = (TextView) findViewById(BuzzViewIds.dl_item_username);
        coverView = (BBCoverControl) findViewById(BuzzViewIds.dl_cover);
    }
    
    /**
     * Sets the text first and then the avatar's user id, avatar id and cover id; the ids are
     * passed unchanged to the controls.
     */
    public void setInfo(int userId, String name, long avatarId, long coverId) {
        nameView.setText(name);
        avatarView.setUserId(userId);
        avatarView.setAvatarId(avatarId);
        coverView.setCoverId(coverId);
    }

    /**
     * Edit mode only affects the cover control; the avatar and name are left as they are.
     */
    public void setEditable(boolean editable) {
        coverView.setEditable(editable);
    }
    
    public void setCallback(CoverCallback callback) {
        coverView.setCallback(callback);
    }
    
    /**
     * Tells the cover control to register its change listener again; this is the only work the
     * method does.
     */
    public final void reset() {
        coverView.registerChangeListener();
    }

}
