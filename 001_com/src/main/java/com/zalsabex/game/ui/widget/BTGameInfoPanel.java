/*
 * Shows a game's title, icon, user count and an action button by inflating a fixed layout into
 * this FrameLayout. Every constructor runs initView, so all four child references are set before
 * any setter can be called. Each setter forwards directly to the matching child view.
 */
package com.zalsabex.game.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.game.R;
import com.veltenex.helper.DimenUtil;

public class BTGameInfoPanel extends FrameLayout
{
    private TextView mGameTitle;
    private GameAvatarView mGameIcon;
    private TextView mGameUserCount;
    private Button mActionButton;
    
    private static final int ICON_SIZE = DimenUtil.spacingUnit * 6;
    
    public BTGameInfoPanel(Context context)
    {
        super(context);
        
        initView(context);
    }

    public BTGameInfoPanel(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        initView(context);
    }
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BTGameInfoPanel(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        
        initView(context);
    }
    
    private void initView(Context context)
    {
        // The layout is inflated without a root and then added as a single child, and the lookups
        // below search through that child.
        View panel = inflate(context, R.layout.bt_game_info_panel, null);
        addView(panel);
        
        mGameTitle = (TextView) findViewById(R.id.game_title);
        mGameIcon = (GameAvatarView) findViewById(R.id.game_icon);
        mGameUserCount = (TextView) findViewById(R.id.game_users_count);
        mActionButton = (Button) findViewById(R.id.game_action_btn);
    }
    
    public void setGameTitle(String title)
    {
        mGameTitle.setText(title);
    }
    
    public void setGameIcon(String url)
    {
        mGameIcon.setImageUrl(url);
    }
    
    public void setGameUserCount(int count)
    {
        // The count is joined to a fixed English suffix rather than a string resource; for
        // example, 25 becomes "25 users".
        mGameUserCount.setText(count + " users");
    }
    
    public void setActionButtonVisibility(int visibility)
    {
        mActionButton.setVisibility(visibility);
    }
    
    public void setActionButtonText(String text)
    {
        mActionButton.setText(text);
    }
    
    public void setActionButtonListener(OnClickListener listener)
    {
        mActionButton.setOnClickListener(listener);
    }
    
    /**
     * Active and inactive only toggle the button's enabled state; its visibility is controlled
     * separately by setActionButtonVisibility.
     */
    public void setActionButtonActive()
    {
        mActionButton.setEnabled(true);
    }
    
    public void setActionButtonInactive()
    {
        mActionButton.setEnabled(false);
    }
}
