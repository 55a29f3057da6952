/*
 * Shows the cover header for a club buzz screen: a cover-image control plus title and member-count
 * labels, all inflated from one layout. Editing, callback and cover-id calls go straight to the
 * cover control. Each constructor runs init, so the three child fields are set before any setter
 * can be called.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.veltenex.ui.control.BBCoverControl;
import com.veltenex.ui.control.CoverCallback;

public class BTClubBuzzCoverView extends FrameLayout
{
    
    private BBCoverControl mCoverImage;
    private TextView mCoverTitle;
    private TextView mMemberCount;
    
    public BTClubBuzzCoverView(Context context)
    {
        super(context);
        init(context);
    }
    
    public BTClubBuzzCoverView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }
    
    public BTClubBuzzCoverView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }
    
    /**
     * Inflates the layout with this FrameLayout as its parent, then caches the three children.
     * Every public setter relies on these fields having been set here.
     */
    private void init(Context context)
    {
        inflate(context, R.layout.bt_club_buzz_cover, this);
        
        mCoverImage = (BBCoverControl)findViewById(R.id.cover_control);
        mCoverTitle = (TextView)findViewById(R.id.title);
        mMemberCount = (TextView)findViewById(R.id.member_count);
    }
    
    public void setEditable(boolean editable)
    {
        mCoverImage.setEditable(editable);
    }
    
    public void setCallback(CoverCallback callback)
    {
        mCoverImage.setCallback(callback);
    }
    
    public void setCoverImage(long coverId)
    {
        mCoverImage.setCoverId(coverId);
    }
    
    public void setTitle(String title)
    {
        mCoverTitle.setText(title);
    }
    
    /**
     * The centered gravity and the left-side member icon are applied again on every call, so the
     * label only gets its styling once a count is first set.
     */
    public void setMemberCount(String countLabel)
    {
        mMemberCount.setGravity(Gravity.CENTER);
        mMemberCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.club_total_members_icon, 0, 0, 0);
        mMemberCount.setText(countLabel);
    }

    /**
     * Only asks the cover control to register its change listener; the caller chooses when this
     * happens, separately from setCallback.
     */
    public void registerCallback() 
    {
        mCoverImage.registerChangeListener();
    }

    public void onShowView() {
        // This calls a static method on BBCoverControl (delivers a pending gallery pick), not on
        // this view's own cover control.
        BBCoverControl.clearCache();
    }
    
}
