/*
 * Gift combo indicator: a FrameLayout with a circular progress bar that counts repeated gift sends
 * and posts HideComboRunnable, TimeoutComboRunnable and PopupComboRunnable on a main-thread
 * Handler. init, called by a subclass once the progress bar is bound, creates those runnables, so
 * showCombo, reset and addCombo need it to have run first. showCombo does nothing until
 * setComboLayout has supplied a layout.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.DimenRes;
import com.ixtefen.android.talktalk.plugin.StyleRes;
import com.ixtefen.android.talktalk.plugin.core.AppComponents;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class TTGiftCombo extends FrameLayout {

    CircularProgressBar progressBar;

    FrameLayout comboLayout;

    private EventBus2 gifts;

    /**
     * Bound to the main looper, so every posted runnable runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    float progress = 0f;
    int comboCount = 0;
    int streak = 0;
    Runnable hideRunnable;
    Runnable timeoutRunnable;

    /**
     * 0 means no gift is waiting; addCombo drops new ids while it is non-zero, and
     * clearPendingGift sets it back to 0.
     */
    int pendingGift = 0;
    int quantity = 0;
    Runnable popupRunnable;

    // Adds a floating "x<quantity>" label to the combo layout that rises and fades out.
    static void showQuantity(TTGiftCombo combo, int quantity) {
        TextView view = new TextViewOutline(combo.getContext(),
                ContextCompat.getColor(combo.getContext(), ColorRes.banner_quantity_color),
                combo.getResources().getDimensionPixelSize(DimenRes.default_outline_padding));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextAppearance(StyleRes.TextLabel_bannerquantity);
        } else {
            view.setTextAppearance(combo.getContext(), StyleRes.TextLabel_bannerquantity);
        }
        view.setText("x" + quantity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Measuring with unspecified specs gives the label a height before layout, which the rise
        // distance below needs.
        view.measure(0, 0);
        combo.comboLayout.addView(view, params);
        // Moving by measured height minus layout height lifts the bottom-aligned label until its
        // top meets the layout's top; with a 300 px layout and a 60 px label it moves by -240 px
        // over 500 ms.
        view.animate().translationY(view.getMeasuredHeight() - combo.comboLayout.getHeight()).setDuration(500L)
                .setListener(new ComboTextAnimListener(combo, view)).start();
        // The fade lowers alpha by 1 over 200 ms after a 300 ms delay, so the label is gone as the
        // 500 ms rise ends.
        view.animate().alphaBy(-1.0F).setStartDelay(300L).setDuration(200L).start();
    }

    // Clears the pending gift; the passed value is ignored.
    static int clearPendingGift(TTGiftCombo combo, int value) {
        combo.pendingGift = 0;
        return 0;
    }

    public TTGiftCombo(Context context) {
        super(context);
    }

    public TTGiftCombo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTGiftCombo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void init() {
        this.gifts = AppComponents.getInstance().getEventBus();

        hideRunnable = new HideComboRunnable(this);
        timeoutRunnable = new TimeoutComboRunnable(this);
        popupRunnable = new PopupComboRunnable(this);
    }

    public final void reset() {
        this.progress = 0f;
        this.comboCount = 0;
        this.streak = 0;
        this.progressBar.setVisibility(View.INVISIBLE);
        this.handler.removeCallbacks(this.hideRunnable);
        this.handler.removeCallbacks(this.timeoutRunnable);
    }

    public final void showCombo() {
        if (this.comboLayout != null) {
            // Only the first press of a streak schedules the timeout, 500 ms later; reset removes
            // it again.
            if (this.comboCount == 0) {
                handler.postDelayed(timeoutRunnable, 500);
            }
            this.progress = 0;
            this.comboCount++;
            this.progressBar.setVisibility(View.VISIBLE);
            this.progressBar.setProgress(0f);
            // Removing before posting keeps at most one hideRunnable queued when showCombo is
            // called several times in quick succession.
            this.handler.removeCallbacks(this.hideRunnable);
            this.handler.post(this.hideRunnable);
        }
    }

    public void setComboLayout(FrameLayout comboLayout) {
        this.comboLayout = comboLayout;
    }

    public final void addCombo(int id, int quantity) {
        // quantity is overwritten on every call, even when the id below is dropped.
        this.quantity = quantity;
        if (pendingGift != 0) return;
        // An id of 0 leaves pendingGift at 0, so it never blocks later calls and each such call
        // posts the popup again.
        pendingGift = id;
        this.handler.post(popupRunnable);
    }
}
