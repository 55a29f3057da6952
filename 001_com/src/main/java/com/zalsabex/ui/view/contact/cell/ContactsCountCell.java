/*
 * List cell that shows a contacts count, fixed when the cell is built, in a ContactsCountView row
 * of item view type 8.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ResourceHelper;

public final class ContactsCountCell extends ContactCell {

    /**
     * Read by ContactsCountView when it is first built and by onBindData on each bind.
     */
    int count;
    
    public ContactsCountCell(final int argCount) {
        count = argCount;
    }

    /**
     * A count view reused from another count cell shows this cell's count.
     */
    @Override
    public final void onBindData(View view) {
        ((ContactsCountView) view).countView.setText(ResourceHelper.getFormattedString(R.string.label_contacts_count, count));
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
        return 8;
    }
}
