/*
 * Sends the action bar's home button to BTBuzzCircleInfoView.confirmExit, so it asks before
 * leaving just as the activity's back press does.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
        final BTBuzzCircleInfoView owner;

        BackClickListener(BTBuzzCircleInfoView owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View v) {
            owner.confirmExit();
        }
    }
