/*
 * Forwards a member list picked in a child screen as this screen's own result. When the child
 * returns RESULT_OK, the returned Intent is set as the activity result and the selection view is
 * finished.
 */
package com.zalsabex.ui.view.buddy.mselection;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

import java.util.ArrayList;

final class ActivityResultHandler implements ActivityResultCallback
{
    final BTBuddyMSelectionActionView view;

    ActivityResultHandler(BTBuddyMSelectionActionView actionView)
    {
        view = actionView;
    }

    @Override
    public final void run(int resultCode, Object result)
    {
        // Any other result code, such as a cancel, leaves the selection screen open.
        if (resultCode == Activity.RESULT_OK)
        {
            Intent data = (Intent) result;
            ArrayList<Integer> buddyList = data.getIntegerArrayListExtra("member_list");
            Intent retData = new Intent();
            retData.putIntegerArrayListExtra("member_list", buddyList);
            view.getActivity().setResult(Activity.RESULT_OK, data);
            view.finishActivity();
        }
    }
}
