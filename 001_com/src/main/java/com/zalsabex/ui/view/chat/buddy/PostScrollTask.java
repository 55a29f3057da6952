/*
 * Repeats the scroll to the last row after the earlier selection, then resets headerCount and
 * loadOffset to 0. For example, 30 rows with headerCount 2 and loadOffset 5 select position 22.
 */
package com.zalsabex.ui.view.chat.buddy;

final class PostScrollTask implements Runnable {
    final ScrollToBottomTask task;

    PostScrollTask(ScrollToBottomTask task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.task.chat.listView != null && this.task.chat.listView.getAdapter() != null) {
            int position = this.task.chat.listView.getAdapter().getCount() - 1;
            this.task.chat.listView.setSelection((position - this.task.chat.headerCount) - this.task.chat.loadOffset);
            this.task.chat.loadOffset = 0;
            this.task.chat.headerCount = 0;
        }
    }
}
