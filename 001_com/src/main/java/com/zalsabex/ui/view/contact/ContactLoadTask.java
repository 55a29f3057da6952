/*
 * Callable whose only work is reloading the presenter's search filter. It always returns null.
 */
package com.zalsabex.ui.view.contact;

import java.util.concurrent.Callable;

final class ContactLoadTask implements Callable<Object> {
    final ContactPresenter controller;

    ContactLoadTask(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final Object call() {
        this.controller.searchFilter.reload();
        return null;
    }
}
