/*
 * Minimal adapter contract for the picture grid: a count and a view for each position.
 */
package com.veltenex.ui.control.profile.image;

import android.view.View;

public abstract class PictureGridAdapter
{
    public abstract View getView(int id);
    public abstract int getCount();
}
