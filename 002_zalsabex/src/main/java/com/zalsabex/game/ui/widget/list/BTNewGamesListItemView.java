/*
 * Forms one row of the new-games list by supplying a single title text view as the content beside
 * the base row's icon. In right-to-left layouts the title is right-aligned.
 */
package com.zalsabex.game.ui.widget.list;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.ixtefen.android.widget.BTextView;
import com.veltenex.device.CompatUtils;

public class BTNewGamesListItemView extends BTGamesListBaseItemView
{
    /**
     * Assigned during the base constructor. It has no initializer, which is what keeps that
     * assignment from being reset afterwards.
     */
    private BTextView mGameTitleView;

    public BTNewGamesListItemView(Context context)
    {
        super(context);
    }

    @Override
    protected View getContentView(Context context)
    {
        mGameTitleView = new BTextView(context);
        mGameTitleView.setTextColor(Color.parseColor("#333333"));
        // In left-to-right layouts only vertical centering is set, so the text keeps its default
        // left alignment.
        if (CompatUtils.isRtl())
        {
            mGameTitleView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        else
        {
            mGameTitleView.setGravity(Gravity.CENTER_VERTICAL);
        }
        mGameTitleView.setTextSize(18.0F);
        return mGameTitleView;
    }

    public void setGameTitle(String gameTitle)
    {
        mGameTitleView.setText(gameTitle);
    }

}
