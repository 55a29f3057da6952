/*
 * Runs when album loading finishes: it hides the loading message and, if the list view exists,
 * binds a fresh GalleryListSection to it.
 */
package com.veltenex.ui.gallery;

final class GalleryRefreshTask implements Runnable {

    final BBGalleryView view;

    GalleryRefreshTask(BBGalleryView in_view) {
        view = in_view;
    }

    public final void run() {
        view._hideOp();
        if (view.listView != null) {
            view.listHelper = new GalleryListSection(view);
            view.listHelper.attach(view.listView, view);
            view.listHelper.bindData();
        }
    }
}
