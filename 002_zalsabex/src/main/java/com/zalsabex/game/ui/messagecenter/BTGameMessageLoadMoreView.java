/*
 * Inflates a load-more layout into this LinearLayout and lets callers show or hide one view from
 * it.
 */
package com.zalsabex.game.ui.messagecenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.game.R;

public class BTGameMessageLoadMoreView extends LinearLayout
{
    View contentView;

    public BTGameMessageLoadMoreView(Context context)
    {
        this(context, null);
    }

    public BTGameMessageLoadMoreView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        inflate(context, R.layout.bt_game_message_load_more, this);
        // Looked up only after inflation so that show and hide have a view to act on.
        contentView = findViewById(R.id.game_more_message);
    }

    public void show()
    {
        contentView.setVisibility(LinearLayout.VISIBLE);
    }

    public void hide()
    {
        // GONE also frees the space the view took up in layout.
        contentView.setVisibility(LinearLayout.GONE);
    }
}
