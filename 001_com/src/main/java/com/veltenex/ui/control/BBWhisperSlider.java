/*
 * A horizontal slider that switches the chat input between normal mode (0) and whisper mode (1).
 * Two panels, each as wide as the screen, are pushed off-screen by margins so that only
 * slideOffset pixels of each stays visible. Light is the normal panel and dark is the whisper
 * panel; one is shown at a time and is tracked by currentPanel. A shared
 * WhisperSliderTouchListener is attached to the panels and to parts of the chat panel. toggleMode
 * acts only when switching is set: it flips the mode, fades the slider out, notifies the mode
 * listeners and restyles the chat panel. onAnimationEnd then swaps the visible panel and resets
 * its margins. setChatPanel must be called before any switch to whisper mode, because
 * applyModeStyle uses the views it looks up.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.ColorResources;
import com.zalsabex.DrawableIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.StringResources;
import com.zalsabex.StyleIds;
import com.veltenex.media.UiPrefs;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;

public class BBWhisperSlider extends RelativeLayout {
    /**
     * When false, toggleMode only reattaches the touch listener to the current panel and leaves
     * the mode unchanged.
     */
    boolean switching;
    /**
     * Screen width in pixels, read once in initViews; the panel widths and margins are derived
     * from it.
     */
    int screenWidth;

    private LinearLayout lightPanel;
    private LinearLayout darkPanel;

    /**
     * The panel now on screen; onAnimationEnd hides it and replaces it with the panel that matches
     * the mode.
     */
    View currentPanel;
    private WhisperSliderTouchListener touchListener;

    // 0 = normal, 1 = whisper
    private int mode;
    private LinearLayout buttonsPanel;
    private LinearLayout sendPanel;
    private LinearLayout chatPanel;
    private LinearLayout voicePanel;

    /**
     * Width in pixels of the strip of a panel left on screen, sizeTen plus sizeFive.
     */
    static final int slideOffset = DimensionConstants.sizeTen + DimensionConstants.sizeFive;

    /**
     * Notified in the order they were registered, with the new mode, on each toggle.
     */
    private ArrayList<SliderModeListener> modeListeners;

    public BBWhisperSlider(Context context) {
        super(context);
        switching = false;
        modeListeners = new ArrayList<SliderModeListener>();

        initViews(context);
    }

    public BBWhisperSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        switching = false;
        modeListeners = new ArrayList<SliderModeListener>();
        initViews(context);
    }

    private void initViews(Context context) {
        int lHeight = LayoutParams.MATCH_PARENT;
        screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        mode = 0;

        // left panel
        touchListener = new WhisperSliderTouchListener(this);

        lightPanel = new LinearLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, lHeight);
        // With screenWidth 1080 and slideOffset 45, leftMargin is -1035 and rightMargin is 1035,
        // so the left-aligned panel spans -1035..45 and only 45 px show at the left edge.
        lp.rightMargin = screenWidth - slideOffset;
        lp.leftMargin = slideOffset - screenWidth;

        lp.addRule(ALIGN_PARENT_LEFT);
        lightPanel.setGravity(Gravity.CENTER);
        lightPanel.setLayoutParams(lp);

        lightPanel.setBackgroundDrawable(ResourceHelper.getDrawable(DrawableIds.slider_light));
        lightPanel.setTag(new ReverseSliderMapper(this));
        lightPanel.setOnTouchListener(touchListener);

        TextView text = new TextView(context);
        text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        text.setTextAppearance(context, StyleIds.whisper_text_light);
        text.setText(ResourceHelper.getString(StringResources.label_whisper_mode));
        text.setSingleLine();
        text.setGravity(Gravity.CENTER);
        text.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.icon_w_lock, 0, 0, 0);
        text.setCompoundDrawablePadding(DimensionConstants.sizeFive);
        lightPanel.addView(text);

        // right panel
        darkPanel = new LinearLayout(context);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(screenWidth, lHeight);

        // This mirrors the light panel: the right-aligned dark panel is pushed right so that only
        // slideOffset pixels show at the right edge.
        rp.leftMargin = screenWidth - slideOffset;
        rp.rightMargin = slideOffset - screenWidth;

        rp.addRule(ALIGN_PARENT_RIGHT);

        darkPanel.setGravity(Gravity.CENTER);
        darkPanel.setLayoutParams(rp);

        darkPanel.setBackgroundDrawable(ResourceHelper.getDrawable(DrawableIds.slider_dark));
        darkPanel.setTag(new ForwardSliderMapper(this));
        darkPanel.setOnTouchListener(touchListener);
        // Hidden at start because mode begins at 0, the normal mode.
        darkPanel.setVisibility(GONE);

        text = new TextView(context);
        text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        text.setTextAppearance(context, StyleIds.whisper_text_dark);
        text.setText(ResourceHelper.getString(StringResources.label_whisper_mode_default));
        text.setSingleLine();
        text.setGravity(Gravity.CENTER);
        text.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.icon_w_unlock, 0, 0, 0);
        text.setCompoundDrawablePadding(DimensionConstants.sizeFive);
        darkPanel.addView(text);

        // container
        addView(lightPanel);
        addView(darkPanel);
        currentPanel = lightPanel;
    }

    /**
     * Only a value of 1 changes the views; any other value is stored while the panels and styles
     * stay as they are. No listener is notified and no animation runs.
     */
    public void setWhisperMode(int mode) {
        this.mode = mode;

        if (this.mode == 1) {
            lightPanel.setVisibility(GONE);
            darkPanel.setVisibility(VISIBLE);
            currentPanel = darkPanel;

            // go to whisper mode
            applyModeStyle();
        }

    }

    public void setChatPanel(View view) {
        // view must be a LinearLayout that contains the buttons, voice and send panels looked up
        // below, because each lookup is cast.
        chatPanel = (LinearLayout) view;
        this.buttonsPanel = (LinearLayout) view.findViewById(ResourceIds.buttons_panel);
        voicePanel = (LinearLayout) view.findViewById(ResourceIds.voice_buttons_panel);
        // In normal mode the buttons panel carries the slide touch; applyModeStyle later moves
        // this listener between the panels.
        this.buttonsPanel.setOnTouchListener(touchListener);

        this.sendPanel = (LinearLayout) view.findViewById(ResourceIds.btn_send_panel);
    }

    protected final void toggleMode() {
        if (!this.switching) {
            // not switching: restore the touch listener on the current panel
            this.currentPanel.setOnTouchListener(touchListener);
            return;
        }

        // Flips between 0 and 1.
        mode = 1 - mode;

        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(300);
        // The fade runs on the whole slider, and the panel swap waits for onAnimationEnd.
        startAnimation(fadeOut);

        // Listeners hear the new mode before the chat panel is restyled.
        for (SliderModeListener listener : modeListeners) {
            listener.onModeChanged(this.mode);
        }

        applyModeStyle();
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();

        // re-enable listener
        this.currentPanel.setOnTouchListener(touchListener);

        // Each branch hides the old current panel, makes the panel for the mode current, restores
        // its resting margins and shows it. This hook also runs after any other animation on this
        // view ends.
        RelativeLayout.LayoutParams p;
        if (this.mode == 1) {
            this.currentPanel.setVisibility(GONE);
            this.currentPanel = this.darkPanel;
            p = (RelativeLayout.LayoutParams) this.darkPanel.getLayoutParams();
            p.leftMargin = screenWidth - slideOffset;
            p.rightMargin = slideOffset - screenWidth;

            darkPanel.setVisibility(VISIBLE);
        } else {
            this.currentPanel.setVisibility(GONE);
            this.currentPanel = this.lightPanel;
            p = (RelativeLayout.LayoutParams) this.lightPanel.getLayoutParams();
            p.rightMargin = screenWidth - slideOffset;
            p.leftMargin = slideOffset - screenWidth;

            lightPanel.setVisibility(VISIBLE);

        }

    }

    public final void addModeListener(SliderModeListener listener) {
        this.modeListeners.add(listener);
    }

    private void applyModeStyle() {
        // Whisper mode starts the chat background's TransitionDrawable over 800 ms and shifts
        // margins toward the send side. It also gives the hold button a dark style and turns the
        // content text white.
        if (this.mode == 1) {
            ((TransitionDrawable) this.chatPanel.getBackground()).startTransition(800);

            LinearLayout voicePanel = (LinearLayout) this.chatPanel.findViewById(ResourceIds.voice_note_menu);
            LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) voicePanel.getLayoutParams();
            l.rightMargin = DimensionConstants.sizeTen + DimensionConstants.sizeFive;

            l = (LinearLayout.LayoutParams) this.buttonsPanel.getLayoutParams();
            l.leftMargin = 0;

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.sendPanel.getLayoutParams();
            lp.rightMargin = DimensionConstants.sizeTen + DimensionConstants.sizeFive;

            Button b = (Button) this.chatPanel.findViewById(ResourceIds.buddy_chat_voice_note_hold);
            b.setBackgroundDrawable(ResourceHelper.getDrawable(DrawableIds.zalsabex_talk_btn_dark_bg));
            b.setTextColor(Color.WHITE);

            ((TextView) this.chatPanel.findViewById(ResourceIds.buddy_chat_content)).setTextColor(ResourceHelper
                    .getColor(ColorResources.zalsabex_common_white_bg));

            // disable scroll
            this.buttonsPanel.setOnTouchListener(null);

            // enable slide touch
            this.sendPanel.setOnTouchListener(this.touchListener);
            // this.voicePanel is the voice_buttons_panel field, not the local voice_note_menu view
            // looked up above.
            this.voicePanel.setOnTouchListener(this.touchListener);

            // Entering whisper mode records in UiPrefs that the whisper tutorial has been seen.
            UiPrefs.getInstance().setWhisperTutorialSeen(true, true);
        } else {
            ((TransitionDrawable) this.chatPanel.getBackground()).reverseTransition(500);

            LinearLayout voicePanel = (LinearLayout) this.chatPanel.findViewById(ResourceIds.voice_note_menu);
            LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) voicePanel.getLayoutParams();
            l.rightMargin = DimensionConstants.sizeTen;

            l = (LinearLayout.LayoutParams) this.buttonsPanel.getLayoutParams();
            l.leftMargin = DimensionConstants.sizeTen + DimensionConstants.sizeFive;

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.sendPanel.getLayoutParams();
            lp.rightMargin = 0;

            Button b = (Button) this.chatPanel.findViewById(ResourceIds.buddy_chat_voice_note_hold);
            b.setBackgroundDrawable(ResourceHelper.getDrawable(DrawableIds.zalsabex_talk_btn_bg));
            b.setTextColor(Color.BLACK);

            ((TextView) this.chatPanel.findViewById(ResourceIds.buddy_chat_content))
                    .setTextColor(ResourceHelper.getColor(ColorResources.text_font_style_color));

            // enable normal mode scroll
            this.sendPanel.setOnTouchListener(null);
            // In normal mode only the buttons panel takes the slide touch; the send and voice
            // panels lose it.
            this.buttonsPanel.setOnTouchListener(this.touchListener);
            this.voicePanel.setOnTouchListener(null);
        }

    }

}
