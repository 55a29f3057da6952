/*
 * Builds in code the view shown when the recent-chat list has nothing to display. It lays out an
 * icon aligned to the right, then a centred block holding a title and a welcome line, all on the
 * common white background.
 */
package com.zalsabex.ui.view.recent;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.DimensionConstants;

public class BTRecentChatEmptyView extends LinearLayout
{
    private int textResId;
    private int iconResId;

    /**
     * The serverId and clientId arguments are never read; the text and icon always come from the
     * fixed resources assigned just below.
     */
    public BTRecentChatEmptyView(Context context, int serverId, int clientId)
    {
        super(context);
        
        this.textResId = R.string.text_recent_chat_start_chat;
        this.iconResId = R.drawable.empty_chat;

        LayoutParams main = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.setOrientation(LinearLayout.VERTICAL);
        
        LayoutParams layout1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        TextView tv1 = new TextView(context);
        tv1.setText(textResId);
        // Bottom padding of three base spacing units separates the title from the welcome line
        // beneath it.
        tv1.setPadding(0, 0, 0, DimensionConstants.sizeTen * 3);
        tv1.setGravity(Gravity.CENTER);
        tv1.setTextAppearance(context, R.style.title_font_style_pa);

        TextView tv2 = new TextView(context);
        tv2.setGravity(Gravity.CENTER);
        tv2.setText(ResourceHelper.getString(R.string.text_recent_chat_welcome));
        tv2.setTextAppearance(context, R.style.small_font_style);
        
        LinearLayout vgroup = new LinearLayout(context);
        // Height is wrap_content with weight 1, so in this vertical layout the text block takes
        // the height left over after the image row.
        LayoutParams vLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
        vgroup.addView(tv1, layout1);
        vgroup.setOrientation(LinearLayout.VERTICAL);
        vgroup.addView(tv2, layout1);
        vgroup.setGravity(Gravity.CENTER);

        ImageView img = new ImageView(context);
        LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // RIGHT gravity places the image at the end of the row, inside a parent that stacks
        // children vertically.
        imageLayout.gravity = Gravity.RIGHT;
        img.setPadding(0,0,DimensionConstants.sizeTen, 0);
        img.setImageDrawable(ResourceHelper.getDrawable(iconResId));

        // Fills the parent in both directions.
        setLayoutParams(main);
        addView(img, imageLayout);
        addView(vgroup, vLayoutParam);
        
        setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
   }
}
