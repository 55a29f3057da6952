/*
 * Section adapter for gallery rows. It reads its section and its context from the owning fragment.
 */
package com.veltenex.ui.gallery.base;

import android.content.Context;

import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

public final class GalleryAdapter extends SectionAdapter<GalleryRowAdapter>
{
    final GalleryBaseFragment owner;

    protected GalleryAdapter(GalleryBaseFragment owner)
    {
        this.owner = owner;
    }

    @Override
    protected final Section<GalleryRowAdapter> _getSection()
    {
        return owner.m_section;
    }

    @Override
    protected final Context _getContext()
    {
        return owner._getHostView().getActivity();
    }

    @Override
    public final int getViewTypeCount()
    {
        // Row items must report view types from 0 to 4; image rows use 0.
        return 5;
    }
}
