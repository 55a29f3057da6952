package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;

/**
 * Row that shows how many contacts there are.
 */
public final class ContactsCountCell extends ContactCell {

    int count;
    
    /**
     * The count is fixed when the cell is created. To change it, create a new cell.
     */
    public ContactsCountCell(final int argCount) {
        count = argCount;
    }

    /**
     * The label is built once when the view is created, so binding has nothing to update.
     */
    @Override
    public final void onBindData(View view) {
        // Nothing
    }

    @Override
    public final boolean isRightView(View view) {
        return view instanceof ContactsCountView;
    }

    @Override
    public final View createUI(Context context) {

        return new ContactsCountView(this, context);
    }

    @Override
    public final int getItemViewType() {
        // View type 8 keeps this row from reusing views that belong to other cell types.
        return 8;
    }
}
