/*
 * Modal warning that a bar, thread, post or comment could not be found. The constructor maps the
 * error code to a message and inflates the popup layout. It wires the confirm button to dismiss
 * the popup and, when needToFinish is set, finish the activity. The popup only appears when show
 * is called.
 */
package com.zalsabex.bars.ui.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.veltenex.ui.control.ModalPopup;

public class BTBarDeletedWarningBox
{
    ModalPopup popup;

    public BTBarDeletedWarningBox(final Activity activity, int errorCode, final boolean needToFinish)
    {
        LayoutInflater layout = activity.getLayoutInflater();

        String returnMsg = getMsg(errorCode);

        ViewGroup viewGroup = (ViewGroup) layout.inflate(R.layout.bt_on_logout_popup, null, true);
        TextView message = (TextView) viewGroup.findViewById(R.id.error_message_text);
        message.setText(returnMsg);


        // The popup is created before the click listener is set, so the listener's reference to it
        // is already assigned.
        popup = new ModalPopup(activity, viewGroup);
        ViewHelper.setOnClick(viewGroup, R.id.confirm_btn, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popup.dismiss();
                // The popup is dismissed first, and then the activity is finished if requested.
                if (needToFinish)
                {
                    activity.finish();
                }
            }
        });
    }

    private String getMsg(int errorCode)
    {
        String returnMsg = "";

        // Codes 16 to 19 map to the bar, thread, post and comment messages in turn; any other code
        // leaves the message empty.
        switch (errorCode)
        {
        case 16:
            returnMsg = ResourceHelper.getString(R.string.label_bar_notification_bar_not_found);
            break;
        case 17:
            returnMsg = ResourceHelper.getString(R.string.label_bar_notification_thread_not_found);
            break;
        case 18:
            returnMsg = ResourceHelper.getString(R.string.label_bar_notification_post_not_found);
            break;
        case 19:
            returnMsg = ResourceHelper.getString(R.string.label_bar_notification_comment_not_found);
            break;
        }
        return returnMsg;
    }

    public void show()
    {
        popup.show();
    }
}
