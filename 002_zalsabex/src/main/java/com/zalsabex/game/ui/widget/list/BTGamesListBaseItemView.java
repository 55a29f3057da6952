/*
 * Acts as the base for list rows that show a game icon plus content supplied by a subclass. The
 * constructor inflates the base row layout, then calls getContentView and adds the result to the
 * row's horizontal container. The content takes the width left over next to the icon.
 */
package com.zalsabex.game.ui.widget.list;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalsabex.game.R;
import com.zalsabex.game.ui.widget.GameAvatarView;
import com.veltenex.device.CompatUtils;

public abstract class BTGamesListBaseItemView extends FrameLayout
{
    private GameAvatarView mGameIcon;
    private View mContentView;

    public BTGamesListBaseItemView(Context context)
    {
        super(context);
        initView(context);
    }

    private void initView(Context context)
    {
        inflate(context, R.layout.bt_game_list_item_base_layout, this);
        mGameIcon = (GameAvatarView)findViewById(R.id.game_avatar);

        // This is called from the superclass constructor, before subclass field initializers run.
        // A subclass field given an initializer would overwrite anything getContentView assigned
        // to it, and state set up in a subclass constructor is not yet available.
        mContentView = getContentView(context);
        // A subclass may return null to leave the row with only the icon.
        if (mContentView != null)
        {
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
            // A width of 0 with weight 1 makes the content fill whatever width the icon leaves in
            // the row.
            layoutParam.weight = 1;
            // right-to-left layouts put the content before the icon
            if (CompatUtils.isRtl())
            {
                ((LinearLayout)findViewById(R.id.list_item)).addView(mContentView, 0, layoutParam);
            }
            else
            {
                ((LinearLayout)findViewById(R.id.list_item)).addView(mContentView, layoutParam);
            }
        }
        // Makes the row take presses, even when no click listener is set.
        setClickable(true);
    }

    public void setIconUrl(String url)
    {
        mGameIcon.setImageUrl(url);
    }

    protected abstract View getContentView(Context context);
}
