package com.veltenex.ui.control;

/**
 * Defers setThumbPath so it can be posted and run later.
 */
final class SetThumbPathTask implements Runnable {
    final BBImageThumbView view;
    final String path;

    SetThumbPathTask(BBImageThumbView view, String path) {
        this.view = view;
        this.path = path;
    }

    @Override
    public final void run() {
        view.setThumbPath(path);
    }
}
