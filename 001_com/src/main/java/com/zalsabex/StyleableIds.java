/*
 * Pairs int arrays of attribute ids with int index constants that name positions in them. Each
 * array holds the ids for one named group, and each constant carrying that group's name as a
 * prefix gives the index of one id in it. For every array the index constants cover 0 to length
 * minus one exactly once, and each array lists its ids in ascending order. No id appears in two
 * arrays, and the class has no state or methods beyond these fields.
 */
package com.zalsabex;

public final class StyleableIds {
    /**
     * A one-entry array pairs with index 0, its only valid index, so BBColorRadioButton_color
     * reads 0x7f010005.
     */
    public static final int[] BBColorRadioButton = {
        0x7f010005
    };
    public static final int BBColorRadioButton_color = 0;
    public static final int[] BBHighlightedImageRadioButton = {
        0x7f010006, 0x7f010007
    };
    public static final int BBHighlightedImageRadioButton_focusedDrawable = 0;
    public static final int BBHighlightedImageRadioButton_normalDrawable = 1;
    public static final int[] BTButtonTextView = {
        0x7f010008, 0x7f010009
    };
    /**
     * Index constants are not declared in array order: text_pressed_color is 1 and so refers to
     * 0x7f010009, while text_resource_id is 0 and refers to 0x7f010008.
     */
    public static final int BTButtonTextView_text_pressed_color = 1;
    public static final int BTButtonTextView_text_resource_id = 0;
    public static final int[] BTButtonView = {
        0x7f01000a
    };
    public static final int BTButtonView_pressed_color = 0;
    public static final int[] BTRoundedCornerImageView = {
        0x7f01000b
    };
    public static final int BTRoundedCornerImageView_cornerRadius = 0;
    /**
     * Six ids, so valid indices are 0 to 5; the six constants below use each exactly once, for
     * example topBorderStroke 0 gives 0x7f01000c and solidColor 5 gives 0x7f010011.
     */
    public static final int[] BorderDrawableView = {
        0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
        0x7f010011
    };
    public static final int BorderDrawableView_borderStrokeColor = 4;
    public static final int BorderDrawableView_bottomBorderStroke = 3;
    public static final int BorderDrawableView_leftBorderStroke = 1;
    public static final int BorderDrawableView_rightBorderStroke = 2;
    public static final int BorderDrawableView_solidColor = 5;
    public static final int BorderDrawableView_topBorderStroke = 0;
    /**
     * This array holds two values starting 0x0101 and seven starting 0x7f01, all in ascending
     * order, and the index constants follow that sorted order, so strokeWidth 3 points to
     * 0x7f010002 while fillColor 4 points to 0x7f010012.
     */
    public static final int[] CirclePageIndicator = {
        0x010100c4, 0x010100d4, 0x7f010000, 0x7f010002, 0x7f010012,
        0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016
    };
    /**
     * The android_ prefix is part of these names only; their indices 1 and 0 point at the two
     * 0x0101 values, 0x010100d4 and 0x010100c4.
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
    public static final int[] LoadingImageView = {
        0x7f010017, 0x7f010018, 0x7f010019
    };
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    /**
     * Sixteen consecutive ids from 0x7f01001a to 0x7f010029, so an index adds straight onto the
     * first id: uiMapToolbar 15 gives 0x1a + 15 = 0x29.
     */
    public static final int[] MapAttrs = {
        0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
        0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
        0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028,
        0x7f010029
    };
    public static final int MapAttrs_cameraBearing = 1;
    public static final int MapAttrs_cameraTargetLat = 2;
    public static final int MapAttrs_cameraTargetLng = 3;
    public static final int MapAttrs_cameraTilt = 4;
    public static final int MapAttrs_cameraZoom = 5;
    public static final int MapAttrs_liteMode = 6;
    /**
     * mapType is index 0 even though its name sorts after the camera fields, which start at 1, so
     * look up by constant, not by name order.
     */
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
    public static final int[] ProgressView = {
        0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d
    };
    public static final int ProgressView_autoStart = 3;
    public static final int ProgressView_drawable = 2;
    public static final int ProgressView_duration = 1;
    public static final int ProgressView_frameCount = 0;
    /**
     * Twenty ids, 0x7f01002e to 0x7f010041, indexed 0 to 19: ptrDrawableBottom 19 is 0x2e + 0x13 =
     * 0x41, the last entry, and ptrRefreshableViewBackground 0 is the first.
     */
    public static final int[] PullToRefresh = {
        0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031,
        0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035,
        0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039,
        0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d,
        0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041
    };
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
     * Ten ids from 0x7f010042: isChecked at index 9 reads the last one, 0x7f01004b, and textLeft
     * at 0 reads the first.
     */
    public static final int[] Switch = {
        0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045,
        0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049,
        0x7f01004a, 0x7f01004b
    };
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
    public static final int[] ViewPagerIndicator = {
        0x7f01004c
    };
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    /**
     * VoiceNoteView_viewType is 0 and vnBackground 3, so of the four ids 0x7f01004d and 0x7f010050
     * are the ends, and text and textSize take the two between.
     */
    public static final int[] VoiceNoteView = {
        0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050
    };
    public static final int VoiceNoteView_text = 1;
    public static final int VoiceNoteView_textSize = 2;
    public static final int VoiceNoteView_viewType = 0;
    public static final int VoiceNoteView_vnBackground = 3;
    public static final int[] com_facebook_friend_picker_fragment = {
        0x7f010051
    };
    public static final int com_facebook_friend_picker_fragment_multi_select = 0;
    public static final int[] com_facebook_like_view = {
        0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055,
        0x7f010056
    };
    public static final int com_facebook_like_view_auxiliary_view_position = 3;
    public static final int com_facebook_like_view_foreground_color = 0;
    public static final int com_facebook_like_view_horizontal_alignment = 4;
    public static final int com_facebook_like_view_object_id = 1;
    public static final int com_facebook_like_view_style = 2;
    /**
     * Here the four index constants match declaration order, 0 to 3, unlike most groups in this
     * class.
     */
    public static final int[] com_facebook_login_view = {
        0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a
    };
    public static final int com_facebook_login_view_confirm_logout = 0;
    public static final int com_facebook_login_view_fetch_user_info = 1;
    public static final int com_facebook_login_view_login_text = 2;
    public static final int com_facebook_login_view_logout_text = 3;
    /**
     * Seven ids with indices 0 to 6: show_pictures 0 reads 0x7f01005b and done_button_background 6
     * reads 0x7f010061, while an index of 7 or more would throw ArrayIndexOutOfBoundsException on
     * this array.
     */
    public static final int[] com_facebook_picker_fragment = {
        0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e,
        0x7f01005f, 0x7f010060, 0x7f010061
    };
    public static final int com_facebook_picker_fragment_done_button_background = 6;
    public static final int com_facebook_picker_fragment_done_button_text = 4;
    public static final int com_facebook_picker_fragment_extra_fields = 1;
    public static final int com_facebook_picker_fragment_show_pictures = 0;
    public static final int com_facebook_picker_fragment_show_title_bar = 2;
    public static final int com_facebook_picker_fragment_title_bar_background = 5;
    public static final int com_facebook_picker_fragment_title_text = 3;
    public static final int[] com_facebook_place_picker_fragment = {
        0x7f010062, 0x7f010063, 0x7f010064, 0x7f010065
    };
    public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
    public static final int com_facebook_place_picker_fragment_results_limit = 1;
    public static final int com_facebook_place_picker_fragment_search_text = 2;
    public static final int com_facebook_place_picker_fragment_show_search_box = 3;
    /**
     * Last group: preset_size 0 reads 0x7f010066 and is_cropped 1 reads 0x7f010067, the highest id
     * in any array here.
     */
    public static final int[] com_facebook_profile_picture_view = {
        0x7f010066, 0x7f010067
    };
    public static final int com_facebook_profile_picture_view_is_cropped = 1;
    public static final int com_facebook_profile_picture_view_preset_size = 0;
}
