/*
 * Describes, for each custom view, which XML attributes it reads and where each one lands once
 * those attributes are resolved. Each int array lists attribute resource IDs in ascending order
 * and is meant to be passed to Context.obtainStyledAttributes, and the returned TypedArray keeps
 * that same order. Each int constant named Array_attr gives the position to read from that
 * TypedArray. An array and its index constants therefore form a pair that must change together.
 */
package com.zalsabex.game;

/**
 * The class holds only static data that callers read directly, and final blocks subclassing.
 */
public final class R$styleable
{

    /**
     * The index constants are compile-time ints that javac inlines into callers, while the arrays
     * below are fetched at run time. Changing an index without rebuilding the code that reads it
     * leaves that code reading the old position.
     */
    public static final int BBCollapsibleTextView_text_alignment = 0;
    public static final int BBColorRadioButton_color = 0;
    /**
     * In a two-element array the indices are 0 and 1. Here focusedDrawable = 0 reads 0x7f010007
     * and normalDrawable = 1 reads 0x7f010008.
     */
    public static final int BBHighlightedImageRadioButton_focusedDrawable = 0;
    public static final int BBHighlightedImageRadioButton_normalDrawable = 1;
    public static final int BTButtonTextView_text_pressed_color = 1;
    public static final int BTButtonTextView_text_resource_id = 0;
    public static final int BTButtonView_pressed_color = 0;
    public static final int BTRoundedCornerImageView_cornerRadius = 0;
    public static final int BorderDrawableView_borderStrokeColor = 4;
    public static final int BorderDrawableView_bottomBorderStroke = 3;
    public static final int BorderDrawableView_leftBorderStroke = 1;
    public static final int BorderDrawableView_rightBorderStroke = 2;
    public static final int BorderDrawableView_solidColor = 5;
    public static final int BorderDrawableView_topBorderStroke = 0;
    /**
     * The two android_ constants take the lowest positions because their IDs, 0x10100c4 and
     * 0x10100d4, sort below the app's own 0x7f IDs. For example, fillColor = 4 reads the fifth
     * element, 0x7f010013, and strokeWidth = 3 reads 0x7f010002.
     */
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_centered = 2;
    public static final int CirclePageIndicator_fillColor = 4;
    public static final int CirclePageIndicator_pageColor = 5;
    public static final int CirclePageIndicator_radius = 6;
    public static final int CirclePageIndicator_snap = 7;
    public static final int CirclePageIndicator_strokeColor = 8;
    public static final int CirclePageIndicator_strokeWidth = 3;
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    /**
     * The sixteen constants cover positions 0 through 15 of MapAttrs with no repeats, one for each
     * element of the array.
     */
    public static final int MapAttrs_cameraBearing = 1;
    public static final int MapAttrs_cameraTargetLat = 2;
    public static final int MapAttrs_cameraTargetLng = 3;
    public static final int MapAttrs_cameraTilt = 4;
    public static final int MapAttrs_cameraZoom = 5;
    public static final int MapAttrs_liteMode = 6;
    public static final int MapAttrs_mapType = 0;
    public static final int MapAttrs_uiCompass = 7;
    public static final int MapAttrs_uiMapToolbar = 15;
    public static final int MapAttrs_uiRotateGestures = 8;
    public static final int MapAttrs_uiScrollGestures = 9;
    public static final int MapAttrs_uiTiltGestures = 10;
    public static final int MapAttrs_uiZoomControls = 11;
    public static final int MapAttrs_uiZoomGestures = 12;
    public static final int MapAttrs_useViewLifecycle = 13;
    public static final int MapAttrs_zOrderOnTop = 14;
    public static final int ProgressView_autoStart = 3;
    public static final int ProgressView_drawable = 2;
    public static final int ProgressView_duration = 1;
    public static final int ProgressView_frameCount = 0;
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
    public static final int PtrFrameLayout_ptr_content = 1;
    public static final int PtrFrameLayout_ptr_duration_to_close = 4;
    public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
    public static final int PtrFrameLayout_ptr_header = 0;
    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
    public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
    public static final int PtrFrameLayout_ptr_resistance = 2;
    /**
     * Each of the twenty positions 0 to 19 appears exactly once, although the constants are
     * declared in name order rather than position order. For example, ptrRefreshableViewBackground
     * = 0 reads the first element, 0x7f010038, and ptrDrawableBottom = 19 reads the last,
     * 0x7f01004b.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground = 17;
    public static final int PullToRefresh_ptrAnimationStyle = 13;
    public static final int PullToRefresh_ptrDrawable = 7;
    public static final int PullToRefresh_ptrDrawableBottom = 19;
    public static final int PullToRefresh_ptrDrawableEnd = 9;
    public static final int PullToRefresh_ptrDrawableStart = 8;
    public static final int PullToRefresh_ptrDrawableTop = 18;
    public static final int PullToRefresh_ptrFooterBackground = 2;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 4;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 11;
    public static final int PullToRefresh_ptrHeaderTextColor = 3;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 15;
    public static final int PullToRefresh_ptrMode = 5;
    public static final int PullToRefresh_ptrOverScroll = 10;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 16;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 14;
    public static final int PullToRefresh_ptrShowIndicator = 6;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 12;
    /**
     * Position 0 here holds 0x10100c4, the same ID as position 0 of CirclePageIndicator, and both
     * constants carry the android_orientation name. One attribute can therefore appear in several
     * arrays, with its own index in each.
     */
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_layoutManager = 1;
    public static final int RecyclerView_reverseLayout = 3;
    public static final int RecyclerView_spanCount = 2;
    public static final int RecyclerView_stackFromEnd = 4;
    /**
     * The ten constants cover positions 0 through 9 of Switch, each used once.
     */
    public static final int Switch_backgroundDrawable = 6;
    public static final int Switch_colorChecked = 5;
    public static final int Switch_colorUnChecked = 4;
    public static final int Switch_innerPadding = 8;
    public static final int Switch_isChecked = 9;
    public static final int Switch_switchDrawable = 7;
    public static final int Switch_switchMinWidth = 2;
    public static final int Switch_switchPadding = 3;
    public static final int Switch_textLeft = 0;
    public static final int Switch_textRight = 1;
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int VoiceNoteView_text = 1;
    public static final int VoiceNoteView_textSize = 2;
    public static final int VoiceNoteView_viewType = 0;
    public static final int VoiceNoteView_vnBackground = 3;

    /**
     * Every array is sorted ascending, and each index constant above depends on the position of
     * its ID. Inserting or removing an ID shifts every later element, so every index after that
     * point would need renumbering.
     */
    public static final int BBCollapsibleTextView[] = {
        0x7f010005
    };
    public static final int BBColorRadioButton[] = {
        0x7f010006
    };
    public static final int BBHighlightedImageRadioButton[] = {
        0x7f010007, 0x7f010008
    };
    public static final int BTButtonTextView[] = {
        0x7f010009, 0x7f01000a
    };
    public static final int BTButtonView[] = {
        0x7f01000b
    };
    public static final int BTRoundedCornerImageView[] = {
        0x7f01000c
    };
    public static final int BorderDrawableView[] = {
        0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012
    };
    /**
     * The nine elements match the nine CirclePageIndicator constants at positions 0 through 8.
     */
    public static final int CirclePageIndicator[] = {
        0x10100c4, 0x10100d4, 0x7f010000, 0x7f010002, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017
    };
    public static final int LoadingImageView[] = {
        0x7f010018, 0x7f010019, 0x7f01001a
    };
    public static final int MapAttrs[] = {
        0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
        0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a
    };
    public static final int ProgressView[] = {
        0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e
    };
    public static final int PtrClassicHeader[] = {
        0x7f01002f
    };
    public static final int PtrFrameLayout[] = {
        0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037
    };
    public static final int PullToRefresh[] = {
        0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f,
        0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047,
        0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b
    };
    public static final int RecyclerView[] = {
        0x10100c4, 0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f
    };
    public static final int Switch[] = {
        0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059,
        0x7f01005a, 0x7f01005b
    };
    public static final int ViewPagerIndicator[] = {
        0x7f01005c
    };
    /**
     * viewType = 0, text = 1, textSize = 2 and vnBackground = 3 map, in that order, to the four
     * ascending IDs 0x7f01005d through 0x7f010060.
     */
    public static final int VoiceNoteView[] = {
        0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060
    };

}
