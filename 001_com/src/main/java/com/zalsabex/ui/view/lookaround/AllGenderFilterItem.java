/*
 * Action-bar badge that draws gender_btn and, when tapped, asks the owning BTLookAroundView to
 * open its filter menu anchored at the tapped view, passing along its filterDialog field.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

class AllGenderFilterItem extends Badge
{
    final BTLookAroundView lookAroundView;
    private LookAroundFilterDialog filterDialog = null;
    AllGenderFilterItem(BTLookAroundView view)
    {
        lookAroundView = view;
    }

    @Override
    public int getDrawable()
    {
        return R.drawable.gender_btn;
    }

    @Override
    public void doAction(View v)
    {
        lookAroundView.showFilterMenu(filterDialog, v);
    }
}
