/*
 * Confirm popup that inserts a caller-given view ahead of the menu panel's content, limits that
 * view's size when it is an ImageView, and replaces the title handling with an optional app_name
 * label. It overrides getResourceId() and updateUI(), which the ConfirmPopup constructor calls, so
 * the paste dialog layout and the send label are in place before this constructor body adds the
 * image.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.StringResources;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.util.Locale;

public class ImageConfirmPopup extends ConfirmPopup {

	public ImageConfirmPopup(Context context, String title, View imageView) {
		super(context, title);
		
		// add in the content into the linear layout
		LinearLayout menuPanel = ((LinearLayout)m_rootView.findViewById(ResourceIds.menu_panel));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT
	    );
		
		if (imageView instanceof ImageView) {
		    ImageView realImageView = (ImageView)imageView;
		    // With padding p, the image keeps its aspect ratio within 12p tall and 14p wide; for
		    // example, a p of 10 allows at most 120 by 140.
		    realImageView.setAdjustViewBounds(true);
		    // limit the image size
		    realImageView.setMaxHeight(12 * padding);
		    realImageView.setMaxWidth(14 * padding);
		}
		params.topMargin = padding * 2;
		
	    imageView.setLayoutParams(params);
		// Index 0 places the image first in the panel, ahead of the children that come from the
		// layout.
		menuPanel.addView(imageView, 0);
		
	}
	
	private static final int padding = DimensionConstants.sizeTen;
	
	@Override
	protected void updateUI(String title) {
	    ((Button)m_rootView.findViewById(ResourceIds.confirm_btn)).setText(
	            StringResources.bt_send);
        // An empty or null title hides the label entirely.
        if (TextUtils.isEmpty(title)) {
	        ViewHelper.setVisibility(m_rootView, ResourceIds.app_name, View.GONE);
	    } else {
            ViewHelper.setVisibility(m_rootView, ResourceIds.app_name, View.VISIBLE);
            ViewHelper.setText2(m_rootView, ResourceIds.app_name, title);  
	    }    
	}
	
	/**
	 * This helper method shows a from fromName label.
	 * @param fromName
	 */
	public final void showFrom(String fromName) {
	    String from = ResourceHelper.getString(StringResources.label_from);
        ViewHelper.setVisibility(m_rootView, ResourceIds.app_name, View.VISIBLE);
        ViewHelper.setText2(m_rootView, ResourceIds.app_name, String.format(Locale.ENGLISH, "%1$s %2$s", from, fromName));
	}
	
	@Override
	protected int getResourceId()
	{
	    return LayoutIds.bt_confirm_paste_dialog;
	}
	
	public final void setButtonLabels(String confirmText, String cancelText) {
	    ((Button)m_rootView.findViewById(ResourceIds.confirm_btn)).setText(confirmText);
	    ((Button)m_rootView.findViewById(ResourceIds.cancel_btn)).setText(cancelText);
	}
}
