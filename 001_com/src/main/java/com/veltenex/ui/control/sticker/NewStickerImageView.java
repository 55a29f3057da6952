/*
 * One sticker cell in a content table. It loads the sticker by name with a placeholder for loading
 * and errors, and carries the name as its tag for the table's click listener. It draws a "new"
 * badge near its bottom-right corner when an unread session exists for that sticker.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.ImageView;

import com.zalsabex.ColorResources;
import com.zalsabex.DrawableIds;
import com.zalsabex.StringResources;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.media.UnreadManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

final class NewStickerImageView extends BTStickerImageView {
	final BTStickerContentTable	table;
	boolean	showBadge = true;
	String stickerName;

    public NewStickerImageView(BTStickerContentTable _table, Context _Context, String name) {
			super(_Context);
				table = _table;
				stickerName = name;
				int padding = DimensionConstants.sizeFive + DimensionConstants.sizeTwo;
				this.setPadding(padding, padding, padding, padding);
				this.setOnClickListener(table.clickListener);
				this.setTag(name);
				setDefaultImageResId(DrawableIds.sticker_preload_icon);
			setErrorImageResId(DrawableIds.sticker_preload_icon);
			this.setStickerInfo(name, 1);
				this.setAdjustViewBounds(true);
				this.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				// Read once at construction, so the badge reflects the session only as it stood
				// when the cell was built.
				showBadge = UnreadManager.getInstance().
						hasSession(UnreadManager.stickerInfoPrefix + stickerName);

	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (showBadge) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            DisplayUtil.init();
            paint.setTextSize(DisplayUtil.dpToPx(10));
            paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            String newStr = ResourceHelper.getString(StringResources.label_new_sticker);
            Rect textRect = new Rect();
            paint.getTextBounds(newStr, 0, newStr.length(), textRect);

            // Hardcoded offset.
            float tx = this.getWidth() - textRect.width() - 28;
            // Example: a 200 by 200 view with text bounds of 30 by 10 gives tx 142 and ty 176. The
            // badge rect then spans 135,159 to 179,183, which is 21 px in from the right and 17 px
            // up from the bottom.
            float ty = this.getHeight() - textRect.height() - 14;

            AppLog.info(" dispatchDraw showing offset :  %f, %f", tx, ty);

            paint.setColor(ResourceHelper.getColor(ColorResources.zalsabex_sticker_panel_new));
            // Uses the same 7 px pad and 15 px corners as the menu tab badge.
            canvas.drawRoundRect(new RectF(tx - 7, ty - 7 - textRect.height(), tx + textRect.width() + 7, ty + 7), 15, 15, paint);
            paint.setColor(ResourceHelper.getColor(ColorResources.zalsabex_chat_menu_bg));
            canvas.drawText(newStr, tx, ty, paint);
        }
	}
}
