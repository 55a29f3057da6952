/*
 * Left-aligned voice message bubble holding a single speaker icon in a horizontal row.
 * PublicAccountVoiceCell draws its animation on voiceIcon using the stored context. A tap anywhere
 * on the row starts playback through VoiceItemClickListener.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.ui.view.chat.cell.view.BBBaseItemUIView;
import com.veltenex.chat3.DisplayUtil;

final class VoiceItemView extends BBBaseItemUIView {

    public VoiceItemView(Context context, int gravity) {
        // The gravity argument is ignored; the base view is always built with Gravity.LEFT.
        super(context, Gravity.LEFT);
        
        DisplayUtil.init();
        // Used as the row's top and bottom padding and as the icon's left margin,
        // DisplayUtil.scale(5).
        padding = DisplayUtil.scale(5);
    }

    @Override
    protected final View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(0, padding, 0, padding);
        // Kept for PublicAccountVoiceCell, which loads its animation frames from this context's
        // resources.
        this.context = context;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = padding;

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        
        voiceIcon = new ImageView(context);
        layoutParams.leftMargin = padding;
        layout.addView(voiceIcon, layoutParams);
        
        this.layout = layout;
        this.layout.setOnClickListener(new VoiceItemClickListener(this));
        layout.setFocusable(false);
        return layout;
    }
    Context context;
    
    @Override
    public final View getClickableView() {
        // Returns the whole item view, not the inner row.
        return this;
    }
    private final int padding;
    private LinearLayout layout;
    /**
     * Read by PublicAccountVoiceCell when binding; null until createView runs.
     */
    ImageView voiceIcon;
}
