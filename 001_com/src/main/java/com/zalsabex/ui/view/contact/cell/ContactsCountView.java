/*
 * Row view that shows a centered contacts-count label inside a container with margins.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ResourceHelper;

final class ContactsCountView extends BTContactBaseItemUIView {

    final ContactsCountCell owner;

    TextView countView;

    public ContactsCountView(ContactsCountCell owner, Context context) {
        // The base constructor has already run createContentView, so countView exists here. The
        // field has no initializer, so the value assigned during super() is not reset to null.
        super(context);

        this.owner = owner;

        String label = ResourceHelper.getFormattedString(R.string.label_contacts_count, owner.count);
        countView.setText(label);
    }

    @Override
    protected final View createContentView(Context context) {

        LinearLayout.LayoutParams containerLayoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Horizontal margins are 10 dp and vertical margins 8 dp, from the base class constants.
        containerLayoutParam.setMargins(spacingLarge, spacingMedium, spacingLarge, spacingMedium);

        LinearLayout containerView = new LinearLayout(context);

        LinearLayout.LayoutParams textViewLayoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        countView = new TextView(context);

        countView.setGravity(Gravity.CENTER);

        containerView.setLayoutParams(containerLayoutParam);
        containerView.addView(countView, textViewLayoutParam);

        return containerView;
    }
}
