/*
 * Binds 118 names to int values through public static final fields listed by name rather than by
 * value. The values cover 2130771968 to 2130772087 with only 2130772048 and 2130772049 left out,
 * so every other integer in that range of 120 belongs to exactly one field, and no two fields
 * share a value. Each field is a constant variable initialised by a literal, so the Java compiler
 * copies its value into every class that reads it, and changing a number here reaches only code
 * that is recompiled afterwards.
 */
package com.zalsabex.bars;

public final class R$attr {
    /**
     * autoStart, drawable, duration and frameCount hold 2130772014 down to 2130772011, exactly the
     * reverse of their alphabetical order.
     */
    public static final int autoStart = 2130772014;
    public static final int auxiliary_view_position = 2130772069;
    public static final int backgroundDrawable = 2130772056;
    public static final int borderStrokeColor = 2130771985;
    /**
     * The four border strokes take consecutive values in the order top 2130771981, left
     * 2130771982, right 2130771983, bottom 2130771984, so sorting them by name does not sort them
     * by value.
     */
    public static final int bottomBorderStroke = 2130771984;
    public static final int cameraBearing = 2130771996;
    public static final int cameraTargetLat = 2130771997;
    public static final int cameraTargetLng = 2130771998;
    public static final int cameraTilt = 2130771999;
    public static final int cameraZoom = 2130772000;
    /**
     * Lowest value in the class. The run climbs through selectedColor, strokeWidth, switchStyle
     * and unselectedColor at 2130771969 to 2130771972, which shows that value order and name order
     * differ.
     */
    public static final int centered = 2130771968;
    public static final int circleCrop = 2130771994;
    public static final int color = 2130771974;
    public static final int colorChecked = 2130772055;
    public static final int colorUnChecked = 2130772054;
    public static final int confirm_logout = 2130772071;
    public static final int cornerRadius = 2130771980;
    public static final int done_button_background = 2130772081;
    public static final int done_button_text = 2130772079;
    public static final int drawable = 2130772013;
    public static final int duration = 2130772012;
    public static final int extra_fields = 2130772076;
    public static final int fetch_user_info = 2130772072;
    public static final int fillColor = 2130771987;
    public static final int focusedDrawable = 2130771975;
    public static final int foreground_color = 2130772066;
    public static final int frameCount = 2130772011;
    public static final int horizontal_alignment = 2130772070;
    public static final int imageAspectRatio = 2130771993;
    public static final int imageAspectRatioAdjust = 2130771992;
    public static final int innerPadding = 2130772058;
    public static final int isChecked = 2130772059;
    /**
     * Highest value in the class, 2130772087, directly after preset_size at 2130772086; no field
     * holds a larger value.
     */
    public static final int is_cropped = 2130772087;
    public static final int layoutManager = 2130772044;
    public static final int leftBorderStroke = 2130771982;
    public static final int liteMode = 2130772001;
    public static final int login_text = 2130772073;
    public static final int logout_text = 2130772074;
    public static final int mapType = 2130771995;
    public static final int multi_select = 2130772065;
    public static final int normalDrawable = 2130771976;
    public static final int object_id = 2130772067;
    public static final int pageColor = 2130771988;
    public static final int preset_size = 2130772086;
    public static final int pressed_color = 2130771979;
    /**
     * The ptr-prefixed names come in two spellings. The nine underscore ones hold 2130772015 to
     * 2130772023 and the twenty camel-case ones hold 2130772024 to 2130772043, so each spelling
     * forms its own unbroken value block.
     */
    public static final int ptrAdapterViewBackground = 2130772041;
    public static final int ptrAnimationStyle = 2130772037;
    public static final int ptrDrawable = 2130772031;
    public static final int ptrDrawableBottom = 2130772043;
    public static final int ptrDrawableEnd = 2130772033;
    public static final int ptrDrawableStart = 2130772032;
    public static final int ptrDrawableTop = 2130772042;
    public static final int ptrFooterBackground = 2130772026;
    public static final int ptrHeaderBackground = 2130772025;
    public static final int ptrHeaderSubTextColor = 2130772028;
    public static final int ptrHeaderTextAppearance = 2130772035;
    public static final int ptrHeaderTextColor = 2130772027;
    public static final int ptrListViewExtrasEnabled = 2130772039;
    public static final int ptrMode = 2130772029;
    public static final int ptrOverScroll = 2130772034;
    public static final int ptrRefreshableViewBackground = 2130772024;
    public static final int ptrRotateDrawableWhilePulling = 2130772040;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130772038;
    public static final int ptrShowIndicator = 2130772030;
    public static final int ptrSubHeaderTextAppearance = 2130772036;
    public static final int ptr_content = 2130772017;
    public static final int ptr_duration_to_close = 2130772020;
    public static final int ptr_duration_to_close_header = 2130772021;
    public static final int ptr_header = 2130772016;
    public static final int ptr_keep_header_when_refresh = 2130772023;
    public static final int ptr_pull_to_fresh = 2130772022;
    public static final int ptr_ratio_of_header_height_to_refresh = 2130772019;
    public static final int ptr_resistance = 2130772018;
    public static final int ptr_rotate_ani_time = 2130772015;
    public static final int radius = 2130771989;
    public static final int radius_in_meters = 2130772082;
    public static final int results_limit = 2130772083;
    public static final int reverseLayout = 2130772046;
    public static final int rightBorderStroke = 2130771983;
    public static final int search_text = 2130772084;
    public static final int selectedColor = 2130771969;
    public static final int show_pictures = 2130772075;
    public static final int show_search_box = 2130772085;
    public static final int show_title_bar = 2130772077;
    public static final int snap = 2130771990;
    public static final int solidColor = 2130771986;
    public static final int spanCount = 2130772045;
    public static final int stackFromEnd = 2130772047;
    public static final int strokeColor = 2130771991;
    public static final int strokeWidth = 2130771970;
    public static final int style = 2130772068;
    public static final int switchDrawable = 2130772057;
    public static final int switchMinWidth = 2130772052;
    public static final int switchPadding = 2130772053;
    public static final int switchStyle = 2130771971;
    public static final int text = 2130772062;
    /**
     * In value order, 2130772050 follows stackFromEnd at 2130772047. textLeft and textRight
     * therefore sit beside switchMinWidth and switchPadding, not beside text, which holds
     * 2130772062.
     */
    public static final int textLeft = 2130772050;
    public static final int textRight = 2130772051;
    public static final int textSize = 2130772063;
    public static final int text_alignment = 2130771973;
    public static final int text_pressed_color = 2130771978;
    public static final int text_resource_id = 2130771977;
    public static final int title_bar_background = 2130772080;
    /**
     * title_text, done_button_text, title_bar_background and done_button_background take
     * 2130772078 to 2130772081 in that order, interleaving two name pairs that the alphabetical
     * listing keeps apart.
     */
    public static final int title_text = 2130772078;
    public static final int topBorderStroke = 2130771981;
    public static final int uiCompass = 2130772002;
    /**
     * Named among the ui gesture flags but valued 2130772010, one above zOrderOnTop. It closes the
     * unbroken block that starts at mapType with 2130771995 rather than sitting inside it.
     */
    public static final int uiMapToolbar = 2130772010;
    public static final int uiRotateGestures = 2130772003;
    public static final int uiScrollGestures = 2130772004;
    public static final int uiTiltGestures = 2130772005;
    public static final int uiZoomControls = 2130772006;
    public static final int uiZoomGestures = 2130772007;
    public static final int unselectedColor = 2130771972;
    public static final int useViewLifecycle = 2130772008;
    public static final int viewType = 2130772061;
    public static final int vnBackground = 2130772064;
    public static final int vpiCirclePageIndicatorStyle = 2130772060;
    public static final int zOrderOnTop = 2130772009;
}
