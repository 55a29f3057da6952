package com.veltenex.ui.control;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.veltenex.core.event.BuzzEvents;
import com.veltenex.data.chat.Router;

/**
 * Clickable avatar whose tap either enqueues a buzz or opens the user info screen, chosen by
 * showMode.
 */
public class BBUserAvatarControl extends BBUserAvatarBasicControl {

    UserActionType showMode = UserActionType.USER_INFO;
    boolean eventInterceptable = true;

    // Performs the action configured by the show mode for the current user
    void onAvatarClicked() {
        // User id 0 means no user is set, so taps do nothing.
        if (userId != 0) {
            switch (showMode) {
                case BUZZ:
                    BuzzEvents.getInstance().navigationEvents.getNavigateToTimeLine().fire(Integer.valueOf(userId));
                    break;
                case USER_INFO:
                    {
                        Intent intent = new Intent();
                        intent.putExtra("userid", userId);
                        Router.getInstance().dispatchIntent("BTUserInfoActivity", intent, getContext());
                        break;
                    }
                default:
                    break;
            }
        }
    }

    public BBUserAvatarControl(Context context) {
        super(context);
        init();
    }

    public BBUserAvatarControl(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public BBUserAvatarControl(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init();
    }
    
    private void init() {
        this.setClickable(true);
        this.setOnClickListener(new AvatarClickListener(BBUserAvatarControl.this));
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled lets touches pass through, so the click listener never
        // fires.
        return eventInterceptable && super.onTouchEvent(event);
    }
    
    /**
     * This method will set whether the avatar would process a touch event.
     * If isEventEnalbed is false, clicks on the avatar cannot be triggered.
     * @param isEventEnalbed
     */
    public void setEventInterceptable(boolean isEventEnalbed) {
        eventInterceptable = isEventEnalbed;
    }

    /**
     * This method set the type representing the action performed when you click the avatar. If
     * showType is UserActionType.USER_INFO, the user info screen is opened
     * after you clicking the avatar.
     * 
     * @param showType
     */
    public void setShowMode(UserActionType showType) {
        showMode = showType;
    }
    
    
}
