/*
 * Shows or hides the floor seek bar on each tap: GONE (8) becomes VISIBLE (0), and any other
 * state, INVISIBLE included, becomes GONE.
 */
package com.zalsabex.bars.ui.posts;

import android.view.View;

class BTBarPostsView$SeekBarToggleClickListener implements View.OnClickListener
{
    final BTBarPostsView outer;

    BTBarPostsView$SeekBarToggleClickListener(final BTBarPostsView postsView) {
        super();
        this.outer = postsView;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.outer.mSeekBar.getVisibility() == 8) {
            this.outer.mSeekBar.setVisibility(0);
            return;
        }
        this.outer.mSeekBar.setVisibility(8);
    }
}
