/*
 * Lists, for each custom view or fragment, the attribute IDs it can read from layout XML and the
 * position of each attribute in that list. A view passes one of the int arrays to
 * Context.obtainStyledAttributes, then reads each value from the returned TypedArray with the
 * matching index constant, for example getColor(CirclePageIndicator_fillColor, fallback). The
 * index constants are positions in the arrays, not attribute IDs, so the two halves of the class
 * must always agree. IDs starting 0x0101 are Android framework attributes, and those starting
 * 0x7F01 are the app's own.
 */
package com.zalsabex.buzz;

/**
 * Each index constant's prefix, up to the attribute name, is the array it indexes; MapAttrs_
 * constants, for example, index the MapAttrs array.
 */
public final class R$styleable {
    /**
     * A group with one attribute has only index 0, as here: BBCollapsibleTextView's array holds
     * the single ID 2130771973.
     */
    public static final int BBCollapsibleTextView_text_alignment = 0;
    public static final int BBColorRadioButton_color = 0;
    public static final int BBHighlightedImageRadioButton_focusedDrawable = 0;
    public static final int BBHighlightedImageRadioButton_normalDrawable = 1;
    /**
     * Index constants are listed by name, not by index. text_pressed_color is 1 and
     * text_resource_id is 0, matching BTButtonTextView's array {2130771977, 2130771978} in that
     * order.
     */
    public static final int BTButtonTextView_text_pressed_color = 1;
    public static final int BTButtonTextView_text_resource_id = 0;
    public static final int BTButtonView_pressed_color = 0;
    public static final int BTRoundedCornerImageView_cornerRadius = 0;
    /**
     * BorderDrawableView's six indices run from 0 to 5, each used once, matching its six-element
     * array. topBorderStroke at 0 reads 2130771981, and solidColor at 5 reads 2130771986.
     */
    public static final int BorderDrawableView_borderStrokeColor = 4;
    public static final int BorderDrawableView_bottomBorderStroke = 3;
    public static final int BorderDrawableView_leftBorderStroke = 1;
    public static final int BorderDrawableView_rightBorderStroke = 2;
    public static final int BorderDrawableView_solidColor = 5;
    public static final int BorderDrawableView_topBorderStroke = 0;
    /**
     * Worked example: after obtainStyledAttributes(attrs, CirclePageIndicator), index 0 reads
     * 16842948 (0x010100C4, a framework attribute) and index 1 reads 16842964 (0x010100D4). The
     * app attribute at index 2, centered, is 2130771968 (0x7F010000).
     */
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_centered = 2;
    public static final int CirclePageIndicator_fillColor = 4;
    public static final int CirclePageIndicator_pageColor = 5;
    public static final int CirclePageIndicator_radius = 6;
    public static final int CirclePageIndicator_snap = 7;
    public static final int CirclePageIndicator_strokeColor = 8;
    /**
     * strokeWidth sits at index 3 even though it is listed last here. Its ID 2130771970 falls
     * between centered and fillColor in the ascending array, so position follows ID order, not
     * name order.
     */
    public static final int CirclePageIndicator_strokeWidth = 3;
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    /**
     * MapAttrs has sixteen indices, 0 to 15, one for each element. uiMapToolbar at 15 reads the
     * last ID, 2130772010, which is the first element 2130771995 plus 15.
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
     * PullToRefresh's indices cover 0 to 19 for its twenty IDs; ptrDrawableBottom at 19 reads
     * 2130772043. Inserting an ID into the array shifts every later position, so the array and
     * these constants must change together.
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
     * RecyclerView and CirclePageIndicator both put framework ID 16842948 at index 0, so both
     * _android_orientation constants are 0. An attribute shared by two groups has its own index in
     * each group, and the two indices need not match.
     */
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_layoutManager = 1;
    public static final int RecyclerView_reverseLayout = 3;
    public static final int RecyclerView_spanCount = 2;
    public static final int RecyclerView_stackFromEnd = 4;
    /**
     * Switch_isChecked, index 9, reads 2130772059. getBoolean(index, default) returns the default
     * when neither the XML nor a style sets the attribute. Call recycle() on the TypedArray after
     * reading it.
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
     * Many groups use index 0 for different attributes, so an index has meaning only with its own
     * group's array. com_facebook_like_view_foreground_color (0) must be read from a TypedArray
     * obtained with com_facebook_like_view, whose element 0 is 2130772066.
     */
    public static final int com_facebook_friend_picker_fragment_multi_select = 0;
    public static final int com_facebook_like_view_auxiliary_view_position = 3;
    public static final int com_facebook_like_view_foreground_color = 0;
    public static final int com_facebook_like_view_horizontal_alignment = 4;
    public static final int com_facebook_like_view_object_id = 1;
    public static final int com_facebook_like_view_style = 2;
    public static final int com_facebook_login_view_confirm_logout = 0;
    public static final int com_facebook_login_view_fetch_user_info = 1;
    public static final int com_facebook_login_view_login_text = 2;
    public static final int com_facebook_login_view_logout_text = 3;
    public static final int com_facebook_picker_fragment_done_button_background = 6;
    public static final int com_facebook_picker_fragment_done_button_text = 4;
    public static final int com_facebook_picker_fragment_extra_fields = 1;
    public static final int com_facebook_picker_fragment_show_pictures = 0;
    public static final int com_facebook_picker_fragment_show_title_bar = 2;
    public static final int com_facebook_picker_fragment_title_bar_background = 5;
    public static final int com_facebook_picker_fragment_title_text = 3;
    public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
    public static final int com_facebook_place_picker_fragment_results_limit = 1;
    public static final int com_facebook_place_picker_fragment_search_text = 2;
    public static final int com_facebook_place_picker_fragment_show_search_box = 3;
    public static final int com_facebook_profile_picture_view_is_cropped = 1;
    public static final int com_facebook_profile_picture_view_preset_size = 0;
    /**
     * Each array lists its attribute IDs in ascending order, and the index constants above are
     * positions in that order. Reordering an array without renumbering its indices would make each
     * read return another attribute's value.
     */
    public static final int[] BBCollapsibleTextView = new int[]{2130771973};
    public static final int[] BBColorRadioButton = new int[]{2130771974};
    public static final int[] BBHighlightedImageRadioButton = new int[]{2130771975, 2130771976};
    public static final int[] BTButtonTextView = new int[]{2130771977, 2130771978};
    public static final int[] BTButtonView = new int[]{2130771979};
    public static final int[] BTRoundedCornerImageView = new int[]{2130771980};
    public static final int[] BorderDrawableView = new int[]{2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986};
    public static final int[] CirclePageIndicator = new int[]{16842948, 16842964, 2130771968, 2130771970, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991};
    public static final int[] LoadingImageView = new int[]{2130771992, 2130771993, 2130771994};
    public static final int[] MapAttrs = new int[]{2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010};
    public static final int[] ProgressView = new int[]{2130772011, 2130772012, 2130772013, 2130772014};
    public static final int[] PtrClassicHeader = new int[]{2130772015};
    public static final int[] PtrFrameLayout = new int[]{2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023};
    public static final int[] PullToRefresh = new int[]{2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043};
    public static final int[] RecyclerView = new int[]{16842948, 2130772044, 2130772045, 2130772046, 2130772047};
    public static final int[] Switch = new int[]{2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059};
    public static final int[] ViewPagerIndicator = new int[]{2130772060};
    public static final int[] VoiceNoteView = new int[]{2130772061, 2130772062, 2130772063, 2130772064};
    public static final int[] com_facebook_friend_picker_fragment = new int[]{2130772065};
    public static final int[] com_facebook_like_view = new int[]{2130772066, 2130772067, 2130772068, 2130772069, 2130772070};
    public static final int[] com_facebook_login_view = new int[]{2130772071, 2130772072, 2130772073, 2130772074};
    public static final int[] com_facebook_picker_fragment = new int[]{2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081};
    public static final int[] com_facebook_place_picker_fragment = new int[]{2130772082, 2130772083, 2130772084, 2130772085};
    public static final int[] com_facebook_profile_picture_view = new int[]{2130772086, 2130772087};
}
