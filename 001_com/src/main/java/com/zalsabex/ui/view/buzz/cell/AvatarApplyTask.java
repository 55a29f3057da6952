/*
 * Callback that AvatarUpdateTask passes to the user-info request; it applies the avatar and
 * refreshes the title of the task's view.
 */
package com.zalsabex.ui.view.buzz.cell;

final class AvatarApplyTask implements Runnable {
    final AvatarUpdateTask task;

    AvatarApplyTask(final AvatarUpdateTask task) {
        this.task = task;
    }

    @Override
    public final void run() {

        // Skipped when the view now shows another user id. For example, a null id counts as 0 and
        // matches only a view whose userId is 0.
        if ((task.userInfo.getUserId() == null ? 0 : task.userInfo.getUserId().intValue()) == task.view.userId) {
            task.view.avatarView.setAvatarId(task.userInfo.getAvatar());
            task.view.updateTitle();
        }
    }
}
