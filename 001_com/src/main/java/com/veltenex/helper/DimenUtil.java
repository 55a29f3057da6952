package com.veltenex.helper;

import android.content.res.Resources;

import com.veltenex.chat3.DisplayUtil;

/**
 * The screens' fixed sizes in pixels, computed once from the display density when the class is
 * first used (as DimensionConstants does). The units are multiplied by the callers (a row is
 * baseUnit * 12, a tab header gridUnit * 5 ...). The screens of the feature parts name it
 * DimenValues as well.
 */
public class DimenUtil {

	protected DimenUtil() {
	}

	private static int dp(float dp) {
		return DisplayUtil.dpToPx(dp);
	}

	public static final int ONE_DP = dp(1);
	public static final int DP_10 = dp(10);
	public static final int DIVIDER_WIDTH = dp(1);
	public static final int LINE_HEIGHT = dp(1);
	public static final int UNIT = dp(10);
	public static final int ITEM_HEIGHT_UNIT = dp(10);

	public static final int MARGIN_TINY = dp(2);
	public static final int MARGIN_NORMAL = dp(5);
	public static final int MARGIN_LARGE = dp(10);
	public static final int BOTTOM_MARGIN = dp(10);
	public static final int RIGHT_MARGIN_EXTRA = dp(4);
	public static final int AVATAR_MARGIN = dp(10);
	public static final int IMAGE_MARGIN = dp(2);
	public static final int ITEM_MARGIN = dp(5);

	public static final int PADDING = dp(8);
	public static final int ITEM_PADDING = dp(10);
	public static final int PADDING_HORIZONTAL = dp(10);
	public static final int PADDING_VERTICAL = dp(5);

	public static final int SPACING = dp(5);
	public static final int SMALL_SPACING = dp(5);
	public static final int SPACING_TINY = dp(2);
	public static final int SPACING_SMALL = dp(2);
	public static final int SPACING_MEDIUM = dp(8);
	public static final int SPACING_LARGE = dp(10);
	public static final int SPACING_HUGE = dp(10);

	/** Sizes of the bar post image's overlay (logo, title, user name), scaled by the callers. */
	public static final int LOGO_GAP = dp(5);
	public static final int LOGO_GAP_EXTRA = dp(3);
	public static final int LOGO_WIDTH = dp(24);
	public static final int TITLE_TEXT_SIZE = dp(16);
	public static final int USERNAME_TEXT_SIZE = dp(12);

	/** Insets of the like image's two layers. */
	public static final int LAYER_ONE_INSET = dp(2);
	public static final int LAYER_ZERO_INSET = dp(4);

	public static final int baseUnit = dp(5);
	public static final int gridUnit = dp(10);
	public static final int unitSize = dp(15);
	public static final int avatarUnit = dp(15);
	public static final int avatarSize = dp(15);
	public static final int avatarMiniSize = dp(10);
	public static final int spacingUnit = dp(10);
	public static final int footerUnit = dp(15);
	public static final int borderWidth = dp(1);

	public static final int margin = dp(5);
	public static final int smallMargin = dp(5);
	public static final int defaultMargin = dp(10);
	public static final int avatarMargin = dp(5);
	public static final int dividerTopMargin = dp(10);
	public static final int gap = dp(5);

	public static final int paddingTiny = dp(3);
	public static final int paddingSmall = dp(5);
	public static final int paddingLarge = dp(15);
	public static final int basePadding = dp(5);
	public static final int defaultPadding = dp(10);
	public static final int sidePadding = dp(10);
	public static final int horizontalPadding = dp(10);
	public static final int verticalPadding = dp(10);
	public static final int iconPadding = dp(5);

	public static final int baseSpacing = dp(5);
	public static final int itemSpacing = dp(5);
	public static final int horizontalSpacing = dp(10);
	public static final int verticalSpacing = dp(10);
	public static final int horizontalInset = dp(20);

	public static final int firstItemOffset = dp(5);
	public static final int itemOffset = dp(3);
	public static final int cornerRadius = dp(4);
	public static final int imageRadius = dp(4);
	public static final int fullImageMaxHeight = dp(400);

	public static final int dp10 = dp(10);
	public static final int BASE_UNIT = dp(5);
	public static final int SPACING_UNIT = dp(15);
	public static final int PADDING_SMALL = dp(5);
	public static final int RADIUS = dp(4);
	public static final int MAX_HEIGHT = dp(400);
	/** Bottom padding that keeps a detail's comment box clear of the keyboard. */
	public static final int KEYBOARD_PADDING_BASE = dp(40);
	public static final int KEYBOARD_PADDING_EXTRA = dp(10);
	public static final int spacing = dp(10);
	public static final int smallSpacing = dp(5);
	public static final int gapSmall = dp(5);
	public static final int gapBase = dp(15);
	public static final int lineWidth = dp(1);
	/** A tab header is four of these high. */
	public static final int tabHeight = dp(10);
	public static final int topPadding = dp(5);
	public static final int smallPadding = dp(5);
	public static final int mediumPadding = dp(10);
	public static final int drawablePadding = dp(5);
	public static final int itemMargin = dp(10);
	public static final int dividerMargin = dp(10);
	public static final int tagPadding = dp(5);
	public static final int tagCornerRadius = dp(4);

	public static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
