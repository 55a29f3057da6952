/*
 * Chat item view for a message the app cannot display. The overridden hooks build one TextView
 * holding a fixed unsupported-message string, and that same TextView then takes the max width and
 * is returned as the click target.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ResourceHelper;

public class BBRemoteUnsupportedItemUIView extends BBBaseItemUIView
{
    /**
     * Created in createView, and applyMaxWidth and getClickableView both use it, so they need
     * createView to have run first.
     */
    private TextView messageView;

    public BBRemoteUnsupportedItemUIView(Context context)
    {
        super(context);
    }

    /**
     * The alignment is ignored; the base is always built with Gravity.LEFT, as in the other item views
     * here.
     */
    public BBRemoteUnsupportedItemUIView(Context context, int alignment)
    {
        super(context, Gravity.LEFT);
    }

    public BBRemoteUnsupportedItemUIView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected final View createView(final Context context)
    {
        messageView = new TextView(context);
        messageView.setText(ResourceHelper.getString(R.string.label_unsupported_message));
        return messageView;
    }

    @Override
    protected final void applyMaxWidth(int maxWidth)
    {
        messageView.setMaxWidth(maxWidth);
    }

    @Override
    public View getClickableView()
    {
        return messageView;
    }
}
