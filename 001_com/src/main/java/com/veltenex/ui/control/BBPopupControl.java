package com.veltenex.ui.control;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * A BasePopup whose content view stands in m_rootView; show() centres it over the activity's
 * window.
 */
public class BBPopupControl extends BasePopup {

    protected View m_rootView;

    public BBPopupControl(Context context) {
        super(context);
    }

    public BBPopupControl(Context context, View rootView) {
        super(context);
        setContentView(rootView);
        m_rootView = rootView;
    }

    /**
     * Inflates the layout as the content view.
     */
    public void setContentView(int layoutResId) {
        setContentViewFromLayout(layoutResId);
        m_rootView = contentView;
    }

    /**
     * Does nothing unless the popup was made with an activity.
     */
    public void show() {
        if (context instanceof Activity) {
            showCentered(((Activity) context).getWindow().getDecorView());
        }
    }

    public void close() {
        dismiss();
    }
}
