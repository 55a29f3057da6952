// Stand-in for the pull-to-refresh library's internal ViewCompat (com.handmark.pulltorefresh,
// served by no registry): sets a view's background drawable.
package com.handmark.pulltorefresh.library.internal;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewCompat {

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
