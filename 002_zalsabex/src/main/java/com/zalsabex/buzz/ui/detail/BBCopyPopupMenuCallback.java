/*
 * Menu listener that copies the text it was built with to the clipboard when the clicked item's id
 * is 1004. Any other id is ignored.
 */
package com.zalsabex.buzz.ui.detail;

import com.veltenex.media.ClipboardHelper;
import com.veltenex.ui.control.MenuItemListener;

class BBCopyPopupMenuCallback implements MenuItemListener {

    final BTBuzzDetailView detailView;
    private String mTextToCopy;

    public BBCopyPopupMenuCallback(BTBuzzDetailView detailView, String textToCopy) {
        this.detailView = detailView;
        mTextToCopy = textToCopy;
    }

    @Override
    public void onMenuItemClick(Object extraData) {
        // extraData must be an Integer. Any other type throws ClassCastException.
        if (((Integer) extraData).intValue() == 1004) {
            ClipboardHelper.getInstance().copyText(mTextToCopy);
        }
    }
}
