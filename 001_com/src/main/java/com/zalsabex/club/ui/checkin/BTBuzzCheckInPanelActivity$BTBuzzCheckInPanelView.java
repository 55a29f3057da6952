/*
 * Shows a transparent overlay with six image buttons, one per check-in kind, placed by margins
 * given at construction. Each button click goes through onPopupMenuItemClicked, which maps a menu
 * constant to a named event, posts it on the UI bus with no payload, and then closes the activity.
 * The margins must be passed to the constructor because they are only read later, when onViewInit
 * builds the container's layout parameters.
 */
package com.zalsabex.club.ui.checkin;

import com.veltenex.event.bus.BusType;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.zalsabex.club.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.ui.base.BBBaseActivityView;
import com.veltenex.util.ResourceHelper;

class BTBuzzCheckInPanelActivity$BTBuzzCheckInPanelView
        extends
            com.veltenex.ui.base.BBBaseActivityView {
    /**
     * Root of the inflated layout; its layout parameters are replaced in onViewInit.
     */
    private RelativeLayout container;
    /**
     * Top and right margins are stored here until onViewInit applies them to the container.
     */
    private int topMargin;
    private int rightMargin;

    public BTBuzzCheckInPanelActivity$BTBuzzCheckInPanelView(android.content.Context context, int topMargin, int rightMargin) {
        super(context);
        setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_transparent));
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_club_check_in_panel;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        container = (RelativeLayout) findViewById(R.id.container);
        // Width fills the parent and height wraps the buttons; with gravity TOP the row sits at
        // the top, pushed down by topMargin and in from the right by rightMargin.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = topMargin;
        layoutParams.rightMargin = rightMargin;
        layoutParams.gravity = Gravity.TOP;

        container.setLayoutParams(layoutParams);
        container.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_transparent));
        setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_transparent));
        
        ImageButton button = (ImageButton)findViewById(R.id.button_quick);
        // Each button forwards a fixed menu constant instead of posting directly, so all six
        // buttons share one dispatch and close path.
        button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                onPopupMenuItemClicked(MENU_QUICK_CHECK_IN);                
            }
            
        });
        
        button = (ImageButton)findViewById(R.id.button_picture);
        button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                onPopupMenuItemClicked(MENU_PICTURE_CHECK_IN);                
            }
            
        });
        
        button = (ImageButton)findViewById(R.id.button_sticker);
        button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                onPopupMenuItemClicked(MENU_STICKER_CHECK_IN);                
            }
            
        });
        
        button = (ImageButton)findViewById(R.id.button_location);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onPopupMenuItemClicked(MENU_LOCATION_CHECK_IN);                
            }
            
        });
        
        button = (ImageButton)findViewById(R.id.button_message);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onPopupMenuItemClicked(MENU_MESSAGE_CHECK_IN);                
            }
            
        });
        
        button = (ImageButton)findViewById(R.id.button_voice_note);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onPopupMenuItemClicked(MENU_VOICE_CHECK_IN);                
            }
            
        });
    }
    
    /**
     * Maps which (0 to 5) to an event name and posts it on the UI bus with a null BusEvent. For
     * example, a tap on the picture button passes 1 and posts CLUB_PICTURE_CHECK_IN. A value
     * outside 0 to 5 matches no case and posts nothing.
     */
    protected void onPopupMenuItemClicked(int which) {
      switch (which)
      {
      case MENU_QUICK_CHECK_IN:
        EventBus2.post(
                "CLUB_QUICK_CHECK_IN", 
                (BusEvent) null, 
                BusType.UI_BUS);
        break;
      case MENU_PICTURE_CHECK_IN:
        EventBus2.post(
                "CLUB_PICTURE_CHECK_IN", 
                (BusEvent) null, 
                BusType.UI_BUS);
        break;
      case MENU_STICKER_CHECK_IN:
          EventBus2.post(
                  "CLUB_STICKER_CHECK_IN", 
                  (BusEvent) null, 
                  BusType.UI_BUS);
          break;
      case MENU_LOCATION_CHECK_IN:
          EventBus2.post(
                  "CLUB_LOCATION_CHECK_IN", 
                  (BusEvent) null, 
                  BusType.UI_BUS);
          break;
      case MENU_MESSAGE_CHECK_IN:
          EventBus2.post(
                  "CLUB_MESSAGE_CHECK_IN", 
                  (BusEvent) null, 
                  BusType.UI_BUS);
          break;
      case MENU_VOICE_CHECK_IN:
          EventBus2.post(
                  "CLUB_VOICE_CHECK_IN", 
                  (BusEvent) null, 
                  BusType.UI_BUS);
          break;
      }
      // Runs after the switch for every value, including unmatched ones, so the panel closes once
      // any button is handled.
      finishActivity();
    }

    /**
     * Menu codes used only inside this view; they serve as case labels, so each must stay a
     * distinct compile-time constant.
     */
    private static final int MENU_QUICK_CHECK_IN = 0;
    private static final int MENU_PICTURE_CHECK_IN = 1;
    private static final int MENU_STICKER_CHECK_IN = 2;
    private static final int MENU_LOCATION_CHECK_IN = 3;
    private static final int MENU_MESSAGE_CHECK_IN = 4;
    private static final int MENU_VOICE_CHECK_IN = 5;
}
