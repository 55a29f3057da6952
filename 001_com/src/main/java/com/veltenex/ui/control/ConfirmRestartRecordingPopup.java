/*
 * A confirm popup for restarting a recording. It supplies its own layout resource and, when the UI
 * is updated, sets the confirm button label from a string resource and puts the given content into
 * the title view.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.StringResources;

public final class ConfirmRestartRecordingPopup extends ConfirmPopup {
    public ConfirmRestartRecordingPopup (Context context, String content) {
        super(context, content);
    }

    @Override
    protected final void updateUI (String content) {
        ((Button) m_rootView.findViewById(ResourceIds.confirm_btn)).setText(StringResources.bt_confirm);
        ((TextView) m_rootView.findViewById(ResourceIds.menu_title)).setText(content);
    }

    @Override
    protected final int getResourceId () {
        return LayoutIds.bt_confirm_restart_recording;
    }
}
