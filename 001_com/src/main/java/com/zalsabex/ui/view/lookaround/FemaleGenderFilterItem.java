/*
 * Action-bar badge that draws gender_btn_f and, when tapped, asks the owning BTLookAroundView to
 * open its filter menu anchored at the tapped view, passing along its filterDialog field.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

class FemaleGenderFilterItem extends Badge
{
    final BTLookAroundView lookAroundView;
    private LookAroundFilterDialog filterDialog = null;
    FemaleGenderFilterItem(BTLookAroundView view)
    {
        lookAroundView = view;
    }

    @Override
    public int getDrawable()
    {
        return R.drawable.gender_btn_f;
    }

    @Override
    public void doAction(View v)
    {
        lookAroundView.showFilterMenu(filterDialog, v);
    }
}
