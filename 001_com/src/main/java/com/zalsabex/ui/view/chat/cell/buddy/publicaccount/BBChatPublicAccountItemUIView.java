/*
 * Base layout for public account chat items: a vertical row with right gravity, holding a small
 * centered time label above a rounded, shadowed content box. Subclasses supply the box's content
 * by overriding createContent, which the constructor calls, and reach the box through
 * getContentLayout, while setTimeStamp fills the label. On detach the view is passed to
 * ViewCleaner before the normal detach runs.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.ViewCleaner;
import com.veltenex.util.ResourceHelper;

public class BBChatPublicAccountItemUIView extends LinearLayout
{
    private RelativeLayout contentLayout;
    private TextView timeLabel;

    public BBChatPublicAccountItemUIView(Context context)
    {
        super(context);
        // AbsListView parameters fit the row into a list, filling the width and wrapping the
        // height.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        setGravity(Gravity.RIGHT);
        setOrientation(VERTICAL);
        contentLayout = new RelativeLayout(context);
        android.widget.LinearLayout.LayoutParams contentParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DisplayUtil.getInstance();
        // All four margins are 10 dp converted to pixels, with a getInstance call made before each
        // conversion.
        int horizontalMargin = DisplayUtil.dpToPx(10);
        DisplayUtil.getInstance();
        int verticalMargin = DisplayUtil.dpToPx(10);
        DisplayUtil.getInstance();
        int bottomMargin = DisplayUtil.dpToPx(10);
        contentParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, bottomMargin);
        contentParams.gravity = Gravity.CENTER;
        contentLayout.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bg_white_rounded_shadow_style));
        contentLayout.setFocusable(true);
        // createContent runs inside this constructor, before the subclass's constructor body and
        // field initializers, so an override can use only fields it assigns itself within
        // createContent.
        View view = createContent(context);
        if (view != null)
        {
            // The content gets id 1 inside the relative layout and is centered vertically; null
            // content leaves the box empty.
            view.setId(1);
            android.widget.RelativeLayout.LayoutParams viewParams = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewParams.addRule(RelativeLayout.CENTER_VERTICAL);
            contentLayout.addView(view, viewParams);
        }
        timeLabel = new TextView(context);
        timeLabel.setTextColor(ResourceHelper.getColor(R.color.time_font_style_color));
        timeLabel.setTextSize(10F);
        timeLabel.setGravity(Gravity.CENTER);
        // The label is added before the box, so the time sits above the content.
        addView(timeLabel);
        addView(contentLayout, contentParams);
    }

    protected final RelativeLayout getContentLayout()
    {
        return contentLayout;
    }

    protected View createContent(Context context)
    {
        return null;
    }

    public void setTimeStamp(String s)
    {
        timeLabel.setText(s);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // The release happens before super.onDetachedFromWindow.
        ViewCleaner.release(this);
        super.onDetachedFromWindow();
    }

    public View getClickableView()
    {
        return null;
    }
}
