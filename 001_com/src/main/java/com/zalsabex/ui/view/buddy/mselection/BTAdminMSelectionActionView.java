/*
 * Admin variant of the selection view: it uses the counted adapter for its strip and returns every
 * id the model holds as selected.
 */
package com.zalsabex.ui.view.buddy.mselection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veltenex.ui.control.ListDataSource;

import java.util.ArrayList;
import java.util.List;

public class BTAdminMSelectionActionView extends BTBuddyMSelectionActionView
{

    public BTAdminMSelectionActionView(Context context)
    {
        super(context);
    }

    @Override
    protected final void confirmSelection()
    {
        // putIntegerArrayListExtra takes an ArrayList, so the model's List is copied. The result
        // goes out under member_list with RESULT_OK before the view finishes.
        ArrayList<Integer> buddyList = new ArrayList<Integer>();
        List<Integer> selectedIds = buddyModel.getSelectedIds();
        buddyList.addAll(selectedIds);
        Intent data = new Intent();
        data.putIntegerArrayListExtra("member_list", buddyList);
        getActivity().setResult(Activity.RESULT_OK, data);
        finishActivity();
    }

    @Override
    protected ListDataSource getAdapter()
    {
        return new AdminBuddyAdapter(this);
    }
}
