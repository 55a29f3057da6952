package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.veltenex.overlay.hud.HudToast;
import com.veltenex.bus.core.Event;
import com.veltenex.bus.core.EventHandler;

class BTBarPostsView$24 extends EventHandler
{
    final BTBarPostsView outer;

    BTBarPostsView$24(final BTBarPostsView this$0) {
        super();
        this.outer = this$0;
    }
    
    /**
     * Shows success for any event received, without checking its data.
     */
    public void onEvent(final Event event) {
        HudToast.show(R.string.hud_report_success);
        this.outer._hideOp();
    }
}
