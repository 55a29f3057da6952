/*
 * Builds the call status bubble: a vertical, centered LinearLayout holding a call icon above a
 * text label. CallStatusCell reads root directly to attach its click listener, fills the label
 * through setLabelText, and getClickableView exposes the same root.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.view.BBBaseItemUIView;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

final class CallStatusView extends BBBaseItemUIView {
	LinearLayout root;
	private ImageView icon;
	private TextView label;
	public CallStatusView(Context context, int chatCategory)
	{
		super(context, Gravity.LEFT);
	}

	@Override
	protected final View createView(Context context)
	{
		// createView must run before setLabelText, because label is assigned only here.
		root = new LinearLayout(context);
		// These minimum sizes are in pixels, the unit setMinimumWidth and setMinimumHeight take.
		root.setMinimumWidth(120);
		root.setMinimumHeight(120);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		// The params are typed for a RelativeLayout parent, with wrap-content in both directions.
		RelativeLayout.LayoutParams lllp = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		root.setLayoutParams(lllp);
		icon = new ImageView(context);
		icon.setPadding(0, 0, 0, DimensionConstants.sizeTwo);
		icon.setImageDrawable(
				ResourceHelper.getDrawable(R.drawable.gradient_call_icon));
		LinearLayout.LayoutParams llLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llLayoutParams.gravity = Gravity.CENTER;
		// The icon and the label share one LayoutParams object, so changing it alters both.
		root.addView(icon, llLayoutParams);
		label = new TextView(context);
		// Placeholder text, shown until setLabelText runs on bind.
		label.setText("Sample");
		label.setTextAppearance(context,
				R.style.buddy_chat_call_item_text_remote);
		root.addView(label, llLayoutParams);
		return root;
	}
	
	public final void setLabelText(String str)
	{
		label.setText(str);
	}
	
	@Override
	public final View getClickableView()
	{
		return root;
	}
}
