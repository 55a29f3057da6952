/*
 * Confirm-box callback for the group info view: a click reported with a false flag removes the
 * group from contacts.
 */
package com.zalsabex.ui.view.profile;

final class ConfirmBoxListener
    implements com.veltenex.ui.control.ConfirmBoxCallback
{
    final BTGroupInfoView groupView;

    ConfirmBoxListener(BTGroupInfoView view)
    {
        groupView = view;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean flag)
    {
        if (!flag)
            BTGroupInfoView.removeFromContacts(groupView);
    }
}
