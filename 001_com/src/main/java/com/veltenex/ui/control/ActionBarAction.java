package com.veltenex.ui.control;

import android.view.View;

/**
 * An action bar button (a Badge) that can also stand as the bar's home action: a click runs
 * doAction.
 */
public abstract class ActionBarAction extends Badge implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        doAction(v);
    }
}
