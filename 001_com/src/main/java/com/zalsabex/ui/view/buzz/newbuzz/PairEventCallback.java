/*
 * Handles a Pair whose first value is an Integer action code. Code 1004 shows the copy menu for a
 * String payload. Code 1005 shows a DailyCommentMenu on the list view for a comment payload. Other
 * codes are ignored.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.util.Pair;

import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.event.Listener;

final class PairEventCallback implements Listener {
    final BuzzCommentInputController controller;

    PairEventCallback(BuzzCommentInputController controller) {
        this.controller = controller;
    }

    @Override // com.veltenex.event.Listener
    public final void fire(Object obj) {
        Pair pair = (Pair) obj;
        if (((Integer) pair.first).intValue() == 1004) {
            BuzzCommentInputController.showCopyMenu(this.controller, ((String) pair.second));
        } else if (((Integer) pair.first).intValue() == 1005) {
            BBDailyCommentInfo bBDailyCommentInfo = (BBDailyCommentInfo) pair.second;
            // A new menu replaces the one in pullLoader each time, so the controller keeps only
            // the latest one.
            this.controller.pullLoader = new DailyCommentMenu(this.controller.listView);
            this.controller.pullLoader.showMenu(bBDailyCommentInfo);
        }
    }
}
