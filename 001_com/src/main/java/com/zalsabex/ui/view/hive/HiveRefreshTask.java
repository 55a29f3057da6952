/*
 * Runnable that reloads the hive view's recommended threads by passing the view to its static
 * loader.
 */
package com.zalsabex.ui.view.hive;

final class HiveRefreshTask implements Runnable {
    final BTHiveView hiveView;
    HiveRefreshTask(BTHiveView view) {
        hiveView = view;
    }

    @Override
    public final void run() {
        BTHiveView.loadRecommendedThreads(hiveView);
    }
}
