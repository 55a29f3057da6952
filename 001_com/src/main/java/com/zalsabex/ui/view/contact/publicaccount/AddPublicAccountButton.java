/*
 * Action button for the public account list that shows the add-circle drawable and, when tapped,
 * asks its owning view to open the screen for adding a public account.
 */
package com.zalsabex.ui.view.contact.publicaccount;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buddy.add.publicaccount.BTBuddyAddPublicAccountActivity;
import com.veltenex.ui.control.Badge;

final class AddPublicAccountButton extends Badge {

    final BTContactPublicAccountView view;
    
    AddPublicAccountButton(BTContactPublicAccountView view) {
        this.view = view;
    } 
    
    @Override
    public final int getDrawable() {
        return (R.drawable.add_circle_btn);
    }

    @Override
    public final void doAction(View v) {
        view.startActivity(BTBuddyAddPublicAccountActivity.class);
    }

}
