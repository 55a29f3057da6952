/*
 * Text button that shows a male or female label and icon, with a check circle on its right, all
 * redrawn through setStatus.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.DrawableIds;
import com.zalsabex.StringResources;

public class BBGenderButton extends TextView {

	public BBGenderButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public BBGenderButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BBGenderButton(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		// LinearLayout parameters are needed here because BBGenderSelector casts them to
		// LinearLayout.LayoutParams to set margins.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		setLayoutParams(lp);
		setCompoundDrawablePadding(5);
		setGravity(Gravity.CENTER);
		
		setStatus(0, false);
	}
	
	public void setStatus(int gender, boolean isChecked){
		// Gender 0 means male; any other value shows the female label and icon. The check circle
		// is the right-hand compound drawable.
		if (gender == 0){
			setText(StringResources.label_male);
			setCompoundDrawablesWithIntrinsicBounds(DrawableIds.male_icon, 0, isChecked? DrawableIds.circle_checked : DrawableIds.circle_uncheck, 0);
		} else {
			setText(StringResources.label_female);
			setCompoundDrawablesWithIntrinsicBounds(DrawableIds.female_icon, 0, isChecked? DrawableIds.circle_checked : DrawableIds.circle_uncheck, 0);
		}
	}
}
