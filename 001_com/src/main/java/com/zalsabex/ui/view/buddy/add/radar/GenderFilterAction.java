package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

/**
 * Action bar item for the female filter,
 * shows a menu to filter genders
 */
final class GenderFilterAction extends Badge {
/**
 * Clicking any filter badge opens the same gender menu.
 */
final BTBuddyRadarView owner;
GenderFilterAction(BTBuddyRadarView owner) {
        super();
        this.owner = owner;
        }

@Override
public final int getDrawable() {
        return R.drawable.gender_btn_f;
        }

@Override
public final void doAction(View view) {
    BTBuddyRadarView.showGenderFilterMenu(this.owner, view);
}}
