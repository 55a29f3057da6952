/*
 * Shows a fixed-height row with a label, an optional icon and a one-line value. setEditable adds
 * an edit indicator and a SingleLineEditClickListener, and the SingleLineEditCallback created once
 * per view receives the popup's result, while mOnEditSuccessCallback holds the item's callback.
 * toggleFooterVisibility posts the footer state on the shared event bus. When the row is built
 * with hasNewFeature, dispatchDraw paints a rounded badge holding a localized label just past the
 * end of the label text, on top of the children.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.ColorResources;
import com.zalsabex.DrawableIds;
import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.StringResources;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.veltenex.util.AppLog;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBProfileSingleLineItemView extends BBProfileBaseItemView {
    
    TextView mLabelView;
    
    /**
     * Protected so subclasses can reach the value text; ZalsabexIdCellItem looks the same view up
     * by id instead.
     */
    protected TextView mValueView;
    
    ActivityResultCallback mOnEditSuccessCallback;
    /**
     * Its initializer runs after the base constructor has called onCreate, so it is set before any
     * click can occur.
     */
    EditTextPopupCallback editCallback = new SingleLineEditCallback(this);
    /**
     * Assigned only by the two-argument constructor, after onCreate has run; it is read at draw
     * time, so the late assignment is soon enough.
     */
    private boolean newFeature = false;
    
    public BBProfileSingleLineItemView(Context context) {
        super(context);
    }
    
    public BBProfileSingleLineItemView(Context context, boolean hasNewFeature){
        super(context);
        this.newFeature = hasNewFeature;
    }
    
    public BBProfileSingleLineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public BBProfileSingleLineItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onCreate(Context context) {
        View childView = inflate(context, LayoutIds.bb_profile_single_line_item, null);
        addView(childView, initLayoutParams());
        mLabelView = (TextView) findViewById(ResourceIds.label);
        mValueView = (TextView) findViewById(ResourceIds.value);
    }
    
    protected RelativeLayout.LayoutParams initLayoutParams() {
        // The row height is six times sizeTen, e.g. a sizeTen of 15 px gives a 90 px row, and the
        // sizeOne bottom margin leaves a thin gap beneath it.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DimensionConstants.sizeTen * 6);
        params.setMargins(0, 0, 0, DimensionConstants.sizeOne);
        return params;
    }

    public void setLabel(int labelResId) {
        mLabelView.setText(ResourceHelper.getString(labelResId));
    }
    
    public void setValue(String value) {
        mValueView.setText(value);
    }
    
    public void setIcon(int iconResId) {
        mLabelView.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(iconResId), null, null, null);
        mLabelView.setCompoundDrawablePadding(DimensionConstants.sizeFive);
    }

    public void setEditable(boolean isEditable, int maxLength, ActivityResultCallback callback) {
        if(isEditable) {
            ImageView iv = new ImageView(this.getContext());
            iv.setId(ResourceIds.edit_btn);
            iv.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.editable_indicator));
            LayoutParams lspr = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lspr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lspr.setMargins(0, 0, DimensionConstants.sizeFive, 0);
            this.addView(iv, lspr);
            mOnEditSuccessCallback = callback;
            // maxLength goes to the click listener, which holds it for the popup it opens.
            this.setOnClickListener(new SingleLineEditClickListener(this, maxLength));
        } else {
            View v = this.findViewById(ResourceIds.edit_btn);
            if(v != null) {
                this.removeView(v);
            }
            this.setOnClickListener(null);
        }
    }
    
    final void toggleFooterVisibility(boolean isShow) {
        GeneralEvents.getInstance().getProfileFooterChangeVisibility().post(isShow);
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the badge lands on top of the label.
        super.dispatchDraw(canvas);
        if(this.newFeature) {
        	this.showBuldge(canvas);
        }
    }
    
    private void showBuldge(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The badge text is 10 dp, converted to pixels for the Paint.
        float textSize = DisplayUtil.getInstance().dpToPx(10);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        String text = ResourceHelper.getString(StringResources.label_new_sticker);
        Rect rect1 = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect1);
        // The padding around the text is 70% of its measured height, e.g. text 20 px tall gets 14
        // px on each side, and the corner radius below is twice that, 28 px.
        float padding = rect1.height() * 0.7f;
        AppLog.d("showBuldge");
        
        Rect bounds = new Rect();
        // The offset just past the last character, so getPrimaryHorizontal gives the x where the
        // label text ends.
        int end = mLabelView.getText().toString().length();
        Layout layout = mLabelView.getLayout();
        int height = layout.getHeight();
        // Centres the text box vertically within the label's layout height, shifted by the label's
        // top inside this view; e.g. a height of 40 and text 14 tall gives labelTop + 13.
        float top = mLabelView.getTop() + (height - rect1.height()) * 0.5f;
        double w = layout.getPrimaryHorizontal(end);
        int line = layout.getLineForOffset(end);
        layout.getLineBounds(line, bounds);

        int[] p = { 0, 0 };
        mLabelView.getLocationOnScreen(p);
        // The badge's left x is the end-of-text x, plus the label's on-screen x, plus its left
        // compound padding (icon and drawable padding), minus its scroll, plus the line's left
        // bound.
        bounds.left = (int)(w + p[0] + mLabelView.getCompoundPaddingLeft() - mLabelView.getScrollX() + bounds.left);

        int color = ResourceHelper.getColor(ColorResources.zalsabex_sticker_panel_new);
        paint.setColor(color);

        // The background rect is the text box grown by the padding on every side.
        RectF rectF = new RectF(bounds.left - padding, top - padding, bounds.left + rect1.width() + padding, top + rect1.height() + padding);
        canvas.drawRoundRect(rectF, padding * 2, padding * 2, paint);

        int text_color = ResourceHelper.getColor(ColorResources.zalsabex_chat_menu_bg);
        paint.setColor(text_color);
        // The baseline sits at top plus the text height, so the glyphs fall inside the rounded
        // rect.
        canvas.drawText(text, bounds.left, top + rect1.height(), paint);
    }
    
}
