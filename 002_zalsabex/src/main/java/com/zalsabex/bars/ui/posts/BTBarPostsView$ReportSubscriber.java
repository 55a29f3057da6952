/*
 * Shows a report-success toast and hides the progress overlay for any event it receives, checking
 * neither event type, success nor thread id.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarPostsView$ReportSubscriber extends EventSubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$ReportSubscriber(final BTBarPostsView postsView) {
        super();
        this.outer = postsView;
    }
    
    public void onEvent(final BusEvent event) {
        HudToast.show(R.string.hud_report_success);
        this.outer._hideOp();
    }
}
