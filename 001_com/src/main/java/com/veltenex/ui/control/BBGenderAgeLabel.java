/*
 * Shows a rounded badge with a gender icon and the age as text, and hides it when neither is
 * known. Gender 2 counts as unknown and age 0 as no age. setGender and setAge update the icon or
 * text and recompute visibility, and onDraw paints the coloured background behind the text.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltenex.chat3.DisplayUtil;
import com.veltenex.util.UserDisplayHelper;

public class BBGenderAgeLabel extends TextView {
	
	private RectF bounds;
	private Paint backgroundPaint;
	/**
	 * Base unit of 5 dp: the label is 5 units (25 dp) tall, with 2 units of horizontal and 1 unit
	 * of vertical padding.
	 */
	int unitSize;
	
	int gender = 2;
	int age = 0;
	
	public BBGenderAgeLabel(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
        DisplayUtil.init();
        unitSize = DisplayUtil.dpToPx(5);
		bounds = new RectF(0, 0, 0, 0);
		backgroundPaint = new Paint();
		
		initView();
	}
	
	public BBGenderAgeLabel(Context context, AttributeSet attrs)
	{
		super(context, attrs);
        DisplayUtil.init();
        unitSize = DisplayUtil.dpToPx(5);
		bounds = new RectF(0, 0, 0, 0);
		backgroundPaint = new Paint();
		
		initView();
	}
	
	public BBGenderAgeLabel(Context context)
	{
		super(context);
        DisplayUtil.init();
        unitSize = DisplayUtil.dpToPx(5);
		bounds = new RectF(0, 0, 0, 0);
		backgroundPaint = new Paint();
		
		initView();
	}
	

	private void initView(){
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, unitSize * 5);
		setLayoutParams(lp);
		
		setCompoundDrawablesWithIntrinsicBounds(UserDisplayHelper.getLargeGenderIcon(gender), null, null, null);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER_VERTICAL);
		setPadding(unitSize * 2, unitSize, unitSize * 2, unitSize);
	}
	 
	@Override
	protected void onDraw(Canvas canvas){
        // Visibility is decided from gender and age here and also whenever either of them is set,
        // since an invisible label is not drawn.
        if (age == 0 && gender == 2){
            this.setVisibility(View.INVISIBLE);
        } else {
            this.setVisibility(View.VISIBLE);
        }
        
		// The rounded background is drawn before super.onDraw so the icon and text sit on top of
		// it; an unknown gender gets no background.
		if (gender != 2) {
			backgroundPaint.setColor(UserDisplayHelper.getGenderBackground(gender));
			bounds.set(0, 0, getWidth(), getHeight());
			
			canvas.drawRoundRect(bounds, 5, 5, backgroundPaint);
		}
		super.onDraw(canvas);
	}
	
	public void setGender(int gender){
		this.gender = gender;
		setCompoundDrawablesWithIntrinsicBounds(UserDisplayHelper.getLargeGenderIcon(gender), null, null, null);
		updateVisibility();
	}
	
	private void updateVisibility(){
		setVisibility(age == 0 && gender == 2 ? View.INVISIBLE : View.VISIBLE);
	}
	
	public void setAge(int age){
		this.age = age;
		updateVisibility();
        // A positive age is shown with 6 pixels between icon and text; zero or a negative value
        // clears both the text and the gap, leaving only the icon.
        if (age > 0){
            setCompoundDrawablePadding(6);
            setText(age + "");
        } else {
            setCompoundDrawablePadding(0);
            setText("");
        }
	}
}
