package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarPostsView$24 extends EventSubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$24(final BTBarPostsView this$0) {
        super();
        this.outer = this$0;
    }
    
    /**
     * Shows success for any event received, without checking its data.
     */
    public void onEvent(final BusEvent event) {
        HudToast.show(R.string.hud_report_success);
        this.outer._hideOp();
    }
}
