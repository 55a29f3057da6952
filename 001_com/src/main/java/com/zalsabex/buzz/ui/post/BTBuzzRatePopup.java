/*
 * Shows a small popup of three rating buttons beside an anchor view and reports which button was
 * pressed. The constructor inflates the layout and wires every button. A click reads the resource
 * id kept in the button's tag, passes it to the listener set through setClickListener, and then
 * dismisses the popup. showLikePanel measures the panel and centres it above the anchor, or
 * rotates it and places it below the anchor when there is too little room above.
 */
package com.zalsabex.buzz.ui.post;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.buzz.R;
import com.veltenex.ui.control.BBPopupControl;
import com.veltenex.chat3.DisplayUtil;

public class BTBuzzRatePopup extends BBPopupControl{
	private LikeClickListener likeCallback;
	int[] resourceIdArray = {
		R.id.dl_like_item_unhappy,
		R.id.dl_like_item_smile,
		R.id.dl_like_item_heart
	};

	public BTBuzzRatePopup(Context context) {
		super(context);
		initView();
	}
	
	private void initView() {
		setContentView(R.layout.bt_buzz_like_popup);
		for (int index = 0; index < resourceIdArray.length; index++) {
			View v = m_rootView.findViewById(resourceIdArray[index]);
			// The tag holds the button's own resource id, so __like can report which button was
			// pressed without a lookup.
			v.setTag(resourceIdArray[index]);
			v.setOnClickListener(new View.OnClickListener (){
				@Override
				public void onClick(View v) {
					__like(v);
					BTBuzzRatePopup.this.dismiss();
				}
				
			});
		}
	}
	
	final void __like(View btn) {
		Integer id = (Integer) btn.getTag();
		
		// A click that comes before setClickListener still dismisses the popup but reports
		// nothing.
		if (likeCallback != null) {
			likeCallback.onLikeClick(id);
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	 public void rotatePanel(){
		 ViewGroup vg_btn_panel = (ViewGroup) m_rootView;
 		 for (int i=0; i<vg_btn_panel.getChildCount(); ++i) {
 			 View child = vg_btn_panel.getChildAt(i);
 			 child.setRotation(180);
 		 }
 		 // Each child is turned 180 degrees and then the panel is too, so the children end upright
 		 // while their order within the panel is reversed.
 		 vg_btn_panel.setRotation(180);
	 }
	
	public void setClickListener(LikeClickListener callback) {
		likeCallback = callback;
	}
	
	public void showLikePanel(View anchor, String username){
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		
		int width = anchor.getMeasuredWidth();
		int height = anchor.getMeasuredHeight();
		
		m_rootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int panel_height = m_rootView.getMeasuredHeight();
		
		// Centres the panel on the anchor: an anchor at x=100 that is 60 wide, with a panel 120
		// wide, gives 100+30-60 = 70.
		int offsetX = location[0] + width/2 - m_rootView.getMeasuredWidth()/2;
		int offsetY = location[1] - panel_height;
		// handle orientation: flip the panel below the anchor when there is no room above it
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    // The test is whether the panel's top would fall less than 75 dp from the top of the
		    // screen.
		    if (offsetY < DisplayUtil.dpToPx(75)) {
		        rotatePanel();
		        offsetY =  location[1] + height;
		    }
		}
		this.showAt(anchor, offsetX, offsetY);
	}
	
	
}
