/*
 * Shows a transparent panel of six check-in buttons, placed by a top and right margin the caller
 * passes as intent extras. _onUIBuild reads both margins and hands them to the nested panel view,
 * which applies them to its container in onViewInit. A button press maps to one of six menu
 * constants; onPopupMenuItemClicked turns that constant into a named event fired on the UI bus
 * with no payload, then finishes the panel. Pressing back skips the bus and ends with
 * RESULT_CANCELED.
 */
package com.zalsabex.club.ui.checkin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.zalsabex.club.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.BBBaseActivityView;
import com.veltenex.util.DrawableUtil;

public class BTBuzzCheckInPanelActivity extends BBBaseActivity
{
    public static final int RESULT_CODE = 8080;
    /**
     * Intent extra keys for the panel offsets, read with getIntExtra; a missing key reads as 0.
     */
    public static final String TOP_MARGIN="TOP_MARGIN";
    public static final String RIGHT_MARGIN="RIGHT_MARGIN";

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        
        // With no extras both margins are 0, so the container sits at the top edge with no right
        // inset.
        int topMargin = getIntent().getIntExtra(TOP_MARGIN, 0);
        int rightMargin = getIntent().getIntExtra(RIGHT_MARGIN, 0);
        // The margins go in through the constructor because onViewInit, not this method, applies
        // them to the layout.
        setContentView(new BTBuzzCheckInPanelView(this,topMargin, rightMargin));
        
    }

    @Override
    public void onBackPressed()
    {
        // Back returns RESULT_CANCELED with an empty intent, so the caller can tell a dismissal
        // apart from a chosen check-in.
        Intent intentConfig = new Intent();
        setResult(RESULT_CANCELED, intentConfig);
        finish();
    }

    /**
     * Builds the panel from bt_club_check_in_panel and turns each button press into one bus event.
     */
    static class BTBuzzCheckInPanelView extends BBBaseActivityView
    {
        
        /**
         * Local ids that only pick the switch case in onPopupMenuItemClicked; each button passes
         * one of them.
         */
        private static final int MENU_QUICK_CHECK_IN = 0;
        private static final int MENU_PICTURE_CHECK_IN = 1;
        private static final int MENU_STICKER_CHECK_IN = 2;
        private static final int MENU_LOCATION_CHECK_IN = 3;
        private static final int MENU_MESSAGE_CHECK_IN = 4;
        private static final int MENU_VOICE_CHECK_IN = 5;

        private RelativeLayout container;
        private int topMargin;
        private int rightMargin;

        /**
         * The margins are kept in fields until onViewInit places the container.
         */
        public BTBuzzCheckInPanelView(Context context, int _topMargin, int _rightMargin) {
            super(context);
            setBackgroundColor(DrawableUtil.getColor(R.color.zalsabex_common_transparent));
            topMargin =_topMargin;
            rightMargin = _rightMargin;
        }

        @Override
        protected int _getContentViewId() {
            return R.layout.bt_club_check_in_panel;
        }
        
        @Override
        public void onViewInit()
        {
            super.onViewInit();

            container = (RelativeLayout)findViewById(R.id.container);
            // Full width, wrapped height, pinned to the top. For example, topMargin 120 and
            // rightMargin 16 put the container 120 px down with a 16 px gap on the right.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = topMargin;
            params.rightMargin = rightMargin;
            params.gravity = Gravity.TOP;
            container.setLayoutParams(params);
            // The container and this view are both set transparent, as the constructor already did
            // for this view.
            container.setBackgroundColor(DrawableUtil.getColor(R.color.zalsabex_common_transparent));
            setBackgroundColor(DrawableUtil.getColor(R.color.zalsabex_common_transparent));
            
            // Each of the six buttons below follows the same pattern: its listener passes one menu
            // constant to onPopupMenuItemClicked.
            ImageButton imageButton_quickCheckIn = (ImageButton) findViewById(R.id.button_quick);
            imageButton_quickCheckIn.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onPopupMenuItemClicked(MENU_QUICK_CHECK_IN);
                }
            });

            ImageButton imageButton_check_in_picture = (ImageButton) findViewById(R.id.button_picture);
            imageButton_check_in_picture.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onPopupMenuItemClicked(MENU_PICTURE_CHECK_IN);
                }
            });

            ImageButton imageButton_check_in_sticker = (ImageButton) findViewById(R.id.button_sticker);
            imageButton_check_in_sticker.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onPopupMenuItemClicked(MENU_STICKER_CHECK_IN);
                }
            });

            ImageButton imageButton_check_in_location = (ImageButton) findViewById(R.id.button_location);
            imageButton_check_in_location.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onPopupMenuItemClicked(MENU_LOCATION_CHECK_IN);
                }
            });

            ImageButton imageButton_check_in_message = (ImageButton) findViewById(R.id.button_message);
            imageButton_check_in_message.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onPopupMenuItemClicked(MENU_MESSAGE_CHECK_IN);
                }
            });
            
            ImageButton imageButton_check_in_autio = (ImageButton) findViewById(R.id.button_voice_note);
            imageButton_check_in_autio.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onPopupMenuItemClicked(MENU_VOICE_CHECK_IN);
                }
            });
        }

        // Fires the event of the chosen check-in type, then closes the panel.
        protected void onPopupMenuItemClicked(int id)
        {
            // The event name is chosen only by the constant. For example, MENU_LOCATION_CHECK_IN
            // (3) fires "CLUB_LOCATION_CHECK_IN" with a null BusEvent on BusType.UI_BUS.
            switch (id)
            {
            case MENU_QUICK_CHECK_IN:
                EventBus2.fire("CLUB_QUICK_CHECK_IN", (BusEvent) null, BusType.UI_BUS);
                break;

            case MENU_PICTURE_CHECK_IN:
                EventBus2.fire("CLUB_PICTURE_CHECK_IN", (BusEvent) null, BusType.UI_BUS);
                break;

            case MENU_STICKER_CHECK_IN:
                EventBus2.fire("CLUB_STICKER_CHECK_IN", (BusEvent) null, BusType.UI_BUS);
                break;
      
            case MENU_LOCATION_CHECK_IN:
                EventBus2.fire("CLUB_LOCATION_CHECK_IN", (BusEvent) null, BusType.UI_BUS);
                break;
                
            case MENU_MESSAGE_CHECK_IN:
                EventBus2.fire("CLUB_MESSAGE_CHECK_IN", (BusEvent) null, BusType.UI_BUS);
                break;
                
            // An id outside 0 to 5 matches no case, so no event fires, but the panel still closes
            // below.
            case MENU_VOICE_CHECK_IN:
                EventBus2.fire("CLUB_VOICE_CHECK_IN", (BusEvent) null, BusType.UI_BUS);
                break;
                
            }

            // This runs after the switch, so every press, matched or not, closes the panel.
            this.finishActivity();
        }

    }
}
