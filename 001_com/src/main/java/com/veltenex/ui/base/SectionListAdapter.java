package com.veltenex.ui.base;

import android.content.Context;

/**
 * A SectionAdapter over a ListSection of item hosts; the context is the one given at
 * construction unless a subclass supplies its own.
 */
public abstract class SectionListAdapter<T extends ListItem> extends SectionAdapter<T> {

    private final Context m_context;

    public SectionListAdapter() {
        this(null);
    }

    public SectionListAdapter(Context context) {
        super();
        this.m_context = context;
    }

    @Override
    protected abstract ListSection<T> _getSection();

    @Override
    protected Context _getContext() {
        return this.m_context;
    }
}
