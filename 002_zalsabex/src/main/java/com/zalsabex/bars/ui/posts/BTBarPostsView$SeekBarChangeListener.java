/*
 * Lets the user jump through a thread's floors with a seek bar. While dragging, the indicator
 * shows the floor for the current progress against the total floor count; it appears when a touch
 * starts and is hidden when it stops, at which point the view jumps to the floor for the final
 * progress. getSeekFloorNum turns progress into a floor number in both places.
 */
package com.zalsabex.bars.ui.posts;

import android.text.Html;
import android.view.View;
import android.widget.SeekBar;

import com.zalsabex.bars.R;
import com.veltenex.util.ResourceHelper;

class BTBarPostsView$SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener
{
    final BTBarPostsView outer;

    BTBarPostsView$SeekBarChangeListener(final BTBarPostsView postsView) {
        super();
        this.outer = postsView;
    }
    
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int n, final boolean fromUser) {
        final int seekFloorNum = this.outer.getSeekFloorNum(n);
        final int totalFloorNum = this.outer.mThreadInfo.getTotalFloorNum();
        this.outer.mSeekBarIndicateTextView.setText(Html.fromHtml(ResourceHelper.formatString(R.string.bt_bar_post_jump_count_of_total, new Object[]{Integer.valueOf(seekFloorNum), Integer.valueOf(totalFloorNum)})));
    }
    
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        this.outer.mSeekBarIndicateTextView.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        this.outer.mSeekBarIndicateTextView.setVisibility(View.GONE);
        this.outer.jumpToFloor(this.outer.getSeekFloorNum(this.outer.mSeekBar.getProgress()), false);
    }
}
