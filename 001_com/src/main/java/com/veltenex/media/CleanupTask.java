/*
 * When run, clears old users from UserInfoManager and then refreshes the flake definitions, in
 * that order, on the calling thread.
 */
package com.veltenex.media;

final class CleanupTask implements Runnable {
    final PostLoginTask controller;

    CleanupTask(PostLoginTask controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        UserInfoManager.getInstance().clearOldUsers();
        FlakeManager.getInstance().refreshFlakeDefinitions();
    }
}
