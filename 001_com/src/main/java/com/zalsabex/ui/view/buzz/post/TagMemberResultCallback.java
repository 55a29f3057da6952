/*
 * Applies the contact picker's answer: on RESULT_OK the member grid is replaced with the integer
 * list under member_list, and any other result leaves the grid as it was.
 */
package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

import java.util.ArrayList;

final class TagMemberResultCallback implements ActivityResultCallback
{

    BTBuzzTagInfoView view;

    TagMemberResultCallback(BTBuzzTagInfoView v)
    {
        view = v;
    }

    @Override
    public final void run(int resultCode, Object data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            Intent intent = (Intent) data;
            ArrayList<Integer> memberList = intent.getIntegerArrayListExtra("member_list");
            view.memberGrid.setUserList(memberList);
        }
    }
}
