/*
 * List adapter for ChooseCircleView that takes its rows from the view's CircleSelectionLoader and
 * its Context from the host activity.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.content.Context;

import com.veltenex.ui.base.DelegatingAdapter;
import com.veltenex.ui.base.SectionSource;

final class CircleListAdapter extends DelegatingAdapter
{
    final ChooseCircleView view;
    
    private CircleListAdapter(final ChooseCircleView view) {
        super();
        this.view = view;
    }
    
    CircleListAdapter(final ChooseCircleView view, final byte unused) {
        this(view);
    }
    
    @Override
    protected final SectionSource getSection() {
        // The field is read at call time because onHostInit assigns dataSource only after it
        // creates this adapter.
        return this.view.dataSource;
    }
    
    @Override
    protected final Context getContext() {
        return this.view._getHostView().getActivity();
    }
}
