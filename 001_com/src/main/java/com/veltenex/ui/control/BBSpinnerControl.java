/*
 * A compact drop-down selector: a single TextView shows the current choice, and tapping it opens a
 * focusable popup that lists the adapter's items in a scrollable vertical column. Items go into
 * SpinnerMenuAdapter through addItem. refreshDropDown turns them into row views, each tagged with
 * its index and wired to a SpinnerItemClickListener. setSelection updates the shown text and
 * selectedIndex, then rebuilds the rows. refreshDropDown, called directly or through setSelection,
 * has to run before the first tap, because onClick measures dropDownLayout and only
 * refreshDropDown creates it.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalsabex.DrawableIds;
import com.zalsabex.StyleIds;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBasePopupWindow;

public class BBSpinnerControl extends RelativeLayout implements View.OnClickListener {
	
	private TextView textView;
	private SpinnerMenuAdapter adapter;
	private LinearLayout dropDownLayout;
	BBBasePopupWindow popupWindow;
	ItemSelectListener itemSelectedListener; 	
	/**
	 * Stays at INVALID_INDEX (-1) until setSelection stores a position; getSelectedLocation
	 * returns it unchanged.
	 */
	int selectedIndex = INVALID_INDEX;
	
	private static final int INVALID_INDEX = -1;
	
	public BBSpinnerControl(Context context) {
		super(context);
		initViews(context);
		adapter = new SpinnerMenuAdapter(this);
	}

	public BBSpinnerControl(Context context, AttributeSet attrs) {
		super(context,attrs);
		initViews(context);
		adapter = new SpinnerMenuAdapter(this);
	}

	public BBSpinnerControl(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		initViews(context);
		adapter = new SpinnerMenuAdapter(this);
	}
	
    private void initViews(Context context) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textView = new TextView(context);
		textView.setOnClickListener(this);

		textView.setTextAppearance(context, StyleIds.spinner_text_style);
		textView.setBackgroundDrawable(ResourceHelper.getDrawable(DrawableIds.zalsabex_default_spinner_bg));
		textView.setSingleLine();
		textView.setGravity(Gravity.CENTER);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setLayoutParams(params);
		addView(textView);

		// The popup is built once here and reused; its content view is attached on the first
		// refreshDropDown.
		popupWindow = new BBBasePopupWindow(context);
		// A transparent window background leaves the drop-down layout's own shadow drawable as the
		// only visible frame.
		popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		popupWindow.setFocusable(true);
		popupWindow.update();
	}
    
	public void setTextStyle(int style) {
		textView.setTextAppearance(this.getContext(), style);
	}
	
	public void setTextSize(float size) {
		textView.setTextSize(size);
	}
	
	/**
	 * add spinner item dynamically
	 * @param item
	 */
	public final void addItem(String item) {
		// A new item shows up in the popup only after the next refreshDropDown.
		adapter.addItem(item);
	}
	
	/**
	 * This function retrieves items from adapter and shows on the dropdown menu
	 */
	public final void refreshDropDown() {
	    // create container for popupwindow
		if(this.dropDownLayout == null) {
			// The ScrollView wrapper, the LinearLayout and the popup content are created once;
			// later calls only rebuild the rows inside dropDownLayout.
			ScrollView scrollView = new ScrollView(this.getContext());
			dropDownLayout = new LinearLayout(this.getContext());
			dropDownLayout.setFocusable(true);
			dropDownLayout.setFocusableInTouchMode(true);
			dropDownLayout.setOrientation(LinearLayout.VERTICAL);
			dropDownLayout.setBackgroundDrawable(ResourceHelper.getDrawable(DrawableIds.zalsabex_dropdown_shadow_background));
			scrollView.addView(this.dropDownLayout);
			popupWindow.setWindowLayoutMode
						(
				    		  LayoutParams.WRAP_CONTENT, 
				    		  LayoutParams.WRAP_CONTENT
				        );
			popupWindow.setContentView(scrollView);
                    
		}

		// refresh the items in dropdown menu
		this.dropDownLayout.removeAllViews();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,1.0f);
		for(int i = 0; i < adapter.getCount();i++) {
			// create list item
			View view = adapter.createItemView(i);
			// The row index is stored as the tag so the click listener can tell which item was
			// picked.
			view.setTag(i);
			view.setClickable(true);
			view.setOnClickListener(new SpinnerItemClickListener(this));
			this.dropDownLayout.addView(view,layoutParams);
		}
	}
	
	/**
	 * replacement function of setBackgroundDrawable
	 * @param drawable
	 */
	public void setTextBackground(Drawable drawable) {
		textView.setBackgroundDrawable(drawable);
	}
	
	/**
	 * set a particular item to select
	 * @param pos
	 */
	public void setSelection(int pos) {
		// Shows the item text, stores the index, then rebuilds the rows, which also creates the
		// drop-down on first use.
		textView.setText(adapter.getItem(pos));
		selectedIndex = pos;
		refreshDropDown();
	}
	
	/**
	 * check item position
	 * @param name
	 */
	public void setSelection(String name) {
		// A name the adapter does not contain leaves the text and selectedIndex unchanged.
		if(adapter.indexOf(name) != INVALID_INDEX) {
			this.setSelection(adapter.indexOf(name));
		}
	}
	
	/**
	 * get the currently shown text
	 */
	public CharSequence getText() {
		return textView.getText();
	}
	
	public void setTextColor(int color) {
		textView.setTextColor(color);
	}
	
	/**
	 * set listener for selected item
	 * @param listener
	 */
	public void setOnItemSelectedListener(ItemSelectListener listener) {
		this.itemSelectedListener = listener;
	}
	
	/**
	 * Forwarding to the text view makes a programmatic click open the drop-down like a tap does;
	 * the result is true whether or not textView exists.
	 */
	@Override
	public boolean performClick() {
		if(textView!=null) {
			textView.performClick();
		}
		return true;
	}
	
	@Override
	public void onClick(View v) {
		dropDownLayout.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // The x offset lines up the right edges: a 300 px control with a list measured at 200 px
        // shifts the popup 100 px right of the control's left edge. The soft keyboard is hidden so
        // it does not cover the list.
        popupWindow.showAsDropDown(BBSpinnerControl.this,getWidth()-dropDownLayout.getMeasuredWidth(), 0);
        InputMethodUtil.hideSoftInputForContext(getContext());
	}

	public void setDefaultText(String string) {
		textView.setText(string);
	}
	
	/**
	 * The text view is the click target, so it must be disabled too for a disabled spinner to stop
	 * opening the drop-down.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		textView.setEnabled(enabled);
	}

	public int getSelectedLocation() {
		return selectedIndex;
	}
	
}
