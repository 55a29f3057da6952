/*
 * Holds a male and a female BBGenderButton, either side by side or stacked depending on screen
 * width, and tracks which one is selected. init builds and lays out both buttons and installs
 * their click listeners. updateButtons pushes the maleSelected flag into both buttons, so exactly
 * one shows as checked.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltenex.app.AppConfig;
import com.veltenex.util.DimensionConstants;

public class BBGenderSelector extends LinearLayout {

    private BBGenderButton maleButton;
    private BBGenderButton femaleButton;
    
    public BBGenderSelector(Context context) {
        super(context);
        init(context);
    }

    public BBGenderSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public BBGenderSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    private void init(Context context){
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
       
        maleButton = new BBGenderButton(context);
        femaleButton = new BBGenderButton(context);
        
        int margin = DimensionConstants.sizeTwo * 4;
        // screen width in dp, minus 180, compared against 180
        boolean shouldLayoutAsVertical = AppConfig.screenWidth / (AppConfig.screenDensity / 160.0F) - 180.0F < 180.0F;
        
        // This works out to stacking below 360 dp. A 1080 pixel screen at 480 dpi is 360 dp, so
        // 180 is not below 180 and the layout stays horizontal. 480 pixels at 240 dpi is 320 dp,
        // so the buttons stack.
        if (shouldLayoutAsVertical){
            setOrientation(LinearLayout.VERTICAL);
            
            // When stacked, each button fills the width and gets a top margin; side by side, the
            // two inner margins add up to a gap of twice margin.
            maleButton.getLayoutParams().width = LayoutParams.MATCH_PARENT;
            femaleButton.getLayoutParams().width = LayoutParams.MATCH_PARENT;
            
            ((LinearLayout.LayoutParams)maleButton.getLayoutParams()).setMargins(0, margin, 0, 0);
            ((LinearLayout.LayoutParams)femaleButton.getLayoutParams()).setMargins(0, margin, 0, 0);
        } else {
            setOrientation(LinearLayout.HORIZONTAL);
    
            ((LinearLayout.LayoutParams)maleButton.getLayoutParams()).setMargins(0, 0, margin, 0);
            ((LinearLayout.LayoutParams)femaleButton.getLayoutParams()).setMargins(margin, 0, 0, 0);
        }
        
        addView(maleButton);
        addView(femaleButton);
        
        updateButtons();
        
        maleButton.setOnClickListener(new GenderSelectorMaleClickListener(this));
        femaleButton.setOnClickListener(new GenderSelectorFemaleClickListener(this));
    }
    
    boolean maleSelected = true;
    public final boolean isMaleSelected(){
    	return maleSelected;
    }
    
    /**
     * Only stores the flag; the buttons change the next time updateButtons runs.
     */
    public void setFirstCheck(boolean maleSelected){
    	this.maleSelected = maleSelected;
    }
    
	final void updateButtons(){
		femaleButton.setStatus(1, !this.maleSelected);
		maleButton.setStatus(0, this.maleSelected);
	}
}
