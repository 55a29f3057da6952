/*
 * Action-bar badge that shows the OK icon and starts circle creation from the import form through
 * BTBuzzGroupImportView.createCircle.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

final class GroupImportOkAction extends Badge
{
    final BTBuzzGroupImportView view;
    
    GroupImportOkAction(final BTBuzzGroupImportView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final int getDrawable() {
        return R.drawable.ok_btn;
    }
    
    @Override
    public final void doAction(final View view) {
        BTBuzzGroupImportView.createCircle(this.view);
    }
}
