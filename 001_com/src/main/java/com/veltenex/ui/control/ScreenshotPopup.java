/*
 * Shows a screenshot thumbnail in a focusable popup window, either above an anchor through show()
 * or below it through showLower(), and closes it when the thumbnail is clicked or ten seconds
 * after showing. The window, the listener and the auto-dismiss task are package fields shared with
 * the click and dismiss listeners, which report to the ScreenshotListener, clear the window and
 * cancel the timer. show() drops the inflater, so one instance serves one show() call.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.DrawableIds;
import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.app.AppConfig;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.loop.MainThread;
import com.veltenex.media.LogoutManager;
import com.veltenex.ui.base.BBBasePopupWindow;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.DimensionConstants;

/**
 * Show a pop window with the screen shot thumbnail and wait for user to click on it.
 */
public final class ScreenshotPopup {
    
    /**
     * Null before any show call and again after the dismiss callback has run; dismiss() checks for
     * this.
     */
    BBBasePopupWindow popupWindow;
    
    /**
     * Posted ten seconds after each show call; it dismisses the window, and the dismiss callback
     * cancels it.
     */
    CancelableRunnable autoDismissTask = new AutoDismissTask(this);
    
    private String title;
    /**
     * Only the Bitmap half of the pair is displayed.
     */
    Pair<String, Bitmap> thumbnail;
    private LayoutInflater inflater;
    private View contentView;
    ScreenshotListener listener;
    
    public ScreenshotPopup(View anchorView, String title, Pair<String, Bitmap> bitmap) {
        inflater = LayoutInflater.from(anchorView.getContext());
        this.title = title;
        this.thumbnail = bitmap;
    }
    
    public final void show(final View showAround) {
        contentView = inflater.inflate(LayoutIds.bt_screen_shortcut, null);
        TextView tv = (TextView)contentView.findViewById(ResourceIds.screenshot_title);
        tv.setText(this.title);
        ImageView iv = (ImageView)contentView.findViewById(ResourceIds.thumb_img);
        iv.setImageBitmap(thumbnail.second);
        iv.setOnClickListener(new ThumbnailClickListener(this));
        
        this.popupWindow = new BBBasePopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        this.popupWindow.setFocusable(true);

        this.popupWindow.setDismissCallback(new ScreenshotDismissListener(this));

        int[] location = new int[2];
        showAround.getLocationInWindow(location);
        // The center lies one eighth of the screen width to the right of the anchor's left edge:
        // with a 1080-wide screen, 1080/4/2 = 135, so an anchor at x 40 gives centerx 175; x then
        // steps left by half of 70dp.
        int centerx = location[0] + AppConfig.screenWidth/4/2;
        // determine screen position
        int x = centerx - DisplayUtil.getInstance().dpToPx(70) / 2;
        // With bottom gravity, y is measured up from the screen bottom: the anchor top's distance
        // from the bottom, plus 70dp, minus 8dp. For example, 1920 - 1800 + 140 - 16 = 244 at two
        // pixels per dp.
        int y = AppConfig.screenHeight - location[1] + DisplayUtil.getInstance().dpToPx(70) - DisplayUtil.getInstance().dpToPx(8) ;
        showAtPosition(showAround, x, y, Gravity.BOTTOM|Gravity.LEFT);
        // The timer is posted even when showAtPosition skipped showing because the activity was
        // gone.
        MainThread.getInstance().postDelayed(autoDismissTask, 10 * 1000);
        inflater = null;
    }
    
    public final void showLower(final View showAround) {
        
        contentView = inflater.inflate(LayoutIds.bt_screen_shortcut, null);
        View rl = contentView.findViewById(ResourceIds.contentView);
        rl.setPadding(DimensionConstants.sizeTwo, 0, 4 * DimensionConstants.sizeTwo, DimensionConstants.sizeFive);
        TextView tv = (TextView)contentView.findViewById(ResourceIds.screenshot_title);
        tv.setText(this.title);
        this.contentView.setBackgroundResource(DrawableIds.photo_shortcut_buzz);
        ImageView iv = (ImageView)contentView.findViewById(ResourceIds.thumb_img);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        // A subject of 0 removes the layout's horizontal-centering rule for the thumbnail.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        iv.setImageBitmap(thumbnail.second);
        iv.setOnClickListener(new BottomThumbnailClickListener(this));
        
        this.popupWindow = new BBBasePopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        
        int[] location = new int[2];
        showAround.getLocationInWindow(location);
        
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.popupWindow.setFocusable(true);

        this.popupWindow.setDismissCallback(new BottomDismissListener(this));
        
        // determine screen position
        int y = location[1] + showAround.getHeight() + DimensionConstants.sizeFive;
        // With top-right gravity, x is 210dp in from the right edge, and y places the popup
        // sizeFive below the anchor's bottom.
        showAtPosition(showAround, DisplayUtil.getInstance().dpToPx(210), y, Gravity.TOP|Gravity.RIGHT);
        
        MainThread.getInstance().postDelayed(autoDismissTask, 10 * 1000);
    }
    
    private void showAtPosition(final View showAround, int x, int y, int gravity) {
        
        // The window is shown only while the anchor's activity is alive; otherwise it is built but
        // never shown.
        if (LogoutManager.isActivityAlive(showAround.getContext()))
            this.popupWindow.showAtLocation(showAround,
                    gravity,
                    x,
                    y);
    }
    
    public final void setListener(ScreenshotListener listener) {
        this.listener = listener;
    }
    
    public final void dismiss() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }
}
