/*
 * Shows a single line of text as the bubble content of a call invite row, with its width capped
 * from the screen width and its style taken from the font setting.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBCallInviteItemUIView extends BBBaseItemUIView {
	private TextView titleView;

	private int maxTextWidth;
	
	/**
	 * Keeps the base default alignment, RIGHT.
	 */
	public BBCallInviteItemUIView(Context context) {
		super(context);
	}

	/**
	 * Always builds a LEFT row, whatever alignment is passed.
	 */
	public BBCallInviteItemUIView(Context context, int alignment) {
		super(context, Gravity.LEFT);
	}

	@Override
	protected final View createRowView(Context context) {
		titleView = new TextView(context);
		titleView.setMinWidth(60);

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		// Screen width minus ten sizeTen units and the avatar size. The field has no initializer,
		// so the value set here during the base constructor survives.
		maxTextWidth = wm.getDefaultDisplay().getWidth()
				- (DimensionConstants.sizeTen * 10 + avatarSize);
		titleView.setMaxWidth(maxTextWidth);

		titleView.setTextColor(ResourceHelper
				.getColor(R.color.text_font_style_color));

		int chatFontStyle = BBSettingsConfigManager.getInstance()
				.getFontStyle("");
		// If the chosen style defines a text color, it replaces the one set above.
		titleView.setTextAppearance(context, chatFontStyle);

		return titleView;
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	/**
	 * Long clicks are forwarded to the text view.
	 */
	@Override
	public View getClickableView() {
		return titleView;
	}
}
