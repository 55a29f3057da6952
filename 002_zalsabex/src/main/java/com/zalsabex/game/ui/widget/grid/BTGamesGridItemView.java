/*
 * Shows one grid cell with a game icon above or beside its title, as the layout arranges them.
 * initView inflates the layout straight into this view and caches both children. The setters
 * forward to those children.
 */
package com.zalsabex.game.ui.widget.grid;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.game.R;
import com.zalsabex.game.ui.widget.GameAvatarView;
import com.veltenex.util.DimenValues;

public class BTGamesGridItemView extends RelativeLayout
{
    private GameAvatarView mGameIcon;
    private static final int ICON_SIZE = 6 * DimenValues.gridUnit;
    private TextView mGameTitle;

    public BTGamesGridItemView(Context context)
    {
        super(context);
        initView(context);
    }

    public BTGamesGridItemView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BTGamesGridItemView(final Context context, final AttributeSet attrs,
            final int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context)
    {
        // Passing this as the root attaches the layout's views directly to this RelativeLayout,
        // with their XML layout params applied.
        inflate(context, R.layout.bt_game_grid_item_view, this);
        mGameIcon = (GameAvatarView)findViewById(R.id.game_avatar);
        // Both ids must exist in the inflated layout, or the setters below fail.
        mGameTitle = (TextView)findViewById(R.id.game_title);
    }


    public void setGameTitle(String gameTitle) {
        mGameTitle.setText(gameTitle);
    }

    /**
     * Passes the URL unchanged to the avatar view, which does the loading.
     */
    public void setGameIcon(String iconURL)
    {
        mGameIcon.setImageUrl(iconURL);
    }
}
