/*
 * Shows a game's title, icon, user count and a single action button. initView inflates the panel
 * layout, adds it as this frame's child and caches the four child views. The setters then write
 * straight into those views. All three constructors run initView, so every setter works
 * immediately after construction.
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
import com.veltenex.util.DimenValues;

public class BTGameInfoPanel extends FrameLayout
{
    private static final int ICON_SIZE = 6 * DimenValues.gridUnit;
    private TextView mGameTitle;
    private GameAvatarView mGameIcon;
    private TextView mGameUserCount;
    private Button mActionButton;

    public BTGameInfoPanel(Context context)
    {
        super(context);
        initView(context);
    }

    public BTGameInfoPanel(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BTGameInfoPanel(final Context context, final AttributeSet attrs,
            final int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context)
    {
        // Inflating with no parent means the layout root's own XML layout params are not applied.
        // addView then gives it this frame's default params.
        View root = inflate(context, R.layout.bt_game_info_panel, null);
        addView(root);
        // findViewById searches the tree just added. Each id must exist in the layout and match
        // the cast type, or construction or the later setters fail.
        mGameTitle = (TextView)findViewById(R.id.game_title);
        mGameIcon = (GameAvatarView)findViewById(R.id.game_icon);
        mGameUserCount = (TextView)findViewById(R.id.game_users_count);
        mActionButton = (Button)findViewById(R.id.game_action_btn);
    }

    public void setGameTitle(String gameTitle) {
        mGameTitle.setText(gameTitle);
    }

    public void setGameIcon(String iconURL)
    {
        mGameIcon.setImageUrl(iconURL);
    }

    public void setGameUserCount(int gameUserCount)
    {
        // Appends a fixed English suffix, so 42 becomes "42 users".
        mGameUserCount.setText(gameUserCount + " users");
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE.
     */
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
     * Only toggles the enabled state. Visibility, text and listener are left unchanged.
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
