/*
 * Opens a long-press menu chosen by the code in the event's pair: one code shows the copy menu for
 * a text, another the copy-and-delete menu for a comment.
 */
package com.zalsabex.buzz.ui.detail;

import android.util.Pair;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.ui.BTBuzzPopupHelper;
import com.veltenex.event.BusEventCallback;

class BTBuzzDetailView$LongPressMenuCallback implements BusEventCallback
{

    @Override
    public void fire(Object obj)
    {
        Pair<Integer, Object> eventData = (Pair<Integer, Object>)obj;
        // The first value is unboxed, so a null code would throw; codes other than the two below
        // do nothing.
        if ((int) eventData.first == 1004)
        {
            // Copy menu for a text
            detailView.showCopyMenu((String) eventData.second);
        }
        else if ((int) eventData.first == 1005)
        {
            // For comment
            detailView.mHelper = new BTBuzzPopupHelper(detailView);
            // A new popup helper is made on each long press, replacing the one held before.
            detailView.mHelper.showCopyDeleteMenu((BBBuzzCommentInfo) eventData.second);
        }
    }

    final BTBuzzDetailView detailView;

    BTBuzzDetailView$LongPressMenuCallback(BTBuzzDetailView detailview)
    {
        super();
        detailView = detailview;
    }
}
