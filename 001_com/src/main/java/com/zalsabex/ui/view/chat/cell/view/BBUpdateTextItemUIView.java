/*
 * Update-style chat row that shows a single text label. createRowView builds the TextView that
 * every setter here changes: text, colour, size, background, compound drawables and click
 * listener. createTagContainer returns a tag container centred on both axes.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.view.tag.BBChatTagContainer;
import com.zalsabex.ui.view.chat.cell.view.tag.BBChatTagContainerBuilder;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBUpdateTextItemUIView extends BBBaseUpdateItemUIView
{
    /**
     * Created in createRowView. Only setTextClickListener checks it for null, so the other setters
     * need createRowView to have run.
     */
    private TextView titleView;

    public BBUpdateTextItemUIView(Context context)
    {
        super(context);
    }

    @Override
    protected final View createRowView(Context context)
    {
        titleView = new TextView(context);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleView.setPadding(DimensionConstants.sizeFive, DimensionConstants.sizeFive, DimensionConstants.sizeFive, DimensionConstants.sizeFive);
        titleView.setLayoutParams(labelParams);
        // Default colour; setTitleColor can replace it later.
        titleView.setTextColor(ResourceHelper.getColor(R.color.text_font_style_color));
        return titleView;
    }

    public void setTextClickListener(View.OnClickListener listener){
        if(titleView!=null) {
            titleView.setOnClickListener(listener);
        }
    }

    @Override
    protected final BBChatTagContainer createTagContainer(final Context context)
    {
        BBChatTagContainerBuilder builder = new BBChatTagContainerBuilder();
        builder.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        return builder.build(context);
    }

    public void setTitle(String title)
    {
        titleView.setText(title);
    }

    public void setTitleColor(int color)
    {
        titleView.setTextColor(color);
    }

    public void setTitleSize(int size)
    {
        // The int is read as scaled pixels, the unit of the one-argument setTextSize.
        titleView.setTextSize(size);
    }

    public void setTextBackgroundResource(int p_id)
    {
        // p_id is a drawable resource id.
        titleView.setBackgroundResource(p_id);
    }

    public void setDrawable(Drawable left, Drawable top,
                            Drawable right, Drawable bottom)
    {
        // Leaves sizeFive between the text and each drawable. Any of the four sides may be null to
        // show no drawable there.
        titleView.setCompoundDrawablePadding(DimensionConstants.sizeFive);
        titleView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
