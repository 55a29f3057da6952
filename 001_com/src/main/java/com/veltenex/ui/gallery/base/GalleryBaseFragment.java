/*
 * List presenter that installs a GalleryAdapter bound to itself at construction.
 */
package com.veltenex.ui.gallery.base;

import com.veltenex.ui.base.ListViewPresenter;

public abstract class GalleryBaseFragment extends ListViewPresenter
{

    public GalleryBaseFragment()
    {
        super();

        m_adapter = new GalleryAdapter(this);
    }
}
