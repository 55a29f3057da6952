/*
 * Voice note control that shows a note's length and animates a speaker icon while that note plays.
 * The constructor picks one of three layouts and a matching style from XML attributes.
 * startAnimation then builds the frame animation for that style, makes the view clickable and
 * subscribes two listeners to the global voice-note playing and finished events. A click fires a
 * play request for voiceNoteId. The start listener then calls startPlayback, which posts
 * VoiceNotePlaybackTask to count seconds, and stopAnimation or the end of that task resets the
 * icon and text. The playing flag, playedSeconds and voiceLength are shared with these helper
 * classes.
 */
package com.zalsabex.ui.view.buzz.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.StyleableIds;
import com.zalsabex.app.mm.R;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.handmark.pulltorefresh.library.internal.ViewCompat;

public class BBVoiceNoteView extends RelativeLayout implements View.OnClickListener {
    /**
     * Suffix placed after a number of seconds in the length text; read once when the class loads
     * and shared with VoiceNotePlaybackTask.
     */
    static final String secondsLabel = ResourceHelper.getString(R.string.label_seconds);
    /**
     * Built by the first startAnimation call and null until then; stopAnimation and the playback
     * task use it directly, so startAnimation must run before playback starts.
     */
    AnimationDrawable animation;
    private VoiceNoteStyle style = VoiceNoteStyle.NORMAL;
    private String defaultText;
    private ImageView iconView;
    /**
     * Package-visible so VoiceNotePlaybackTask can write the running count into it.
     */
    TextView lengthText;
    /**
     * Matched against event data by the start and stop listeners and sent in the play request; an
     * empty or null id blocks playback on click.
     */
    String voiceNoteId;
    /**
     * Length in seconds; the playback task stops counting once playedSeconds reaches it.
     */
    public int voiceLength = 0;
    /**
     * True from startPlayback until stopAnimation or the playback task ends the run; it keeps
     * startPlayback from posting a second ticker.
     */
    public boolean playing = false;
    /**
     * Seconds counted in the current run; startPlayback resets it to 0.
     */
    int playedSeconds = 0;
    /**
     * Each listener is created once per view, so the same instance is added on register and
     * removed on unregister.
     */
    private Listener startListener = new VoiceNoteStartListener(this);
    private Listener stopListener = new VoiceNoteStopListener(this);

    public BBVoiceNoteView(Context context) {
        this(context, null);
    }

    public BBVoiceNoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Children are inflated only when attrs is non-null. With null attrs, lengthText and iconView
     * stay null, so the view must come from XML before its text or animation methods are used.
     */
    public BBVoiceNoteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.VoiceNoteView);
            if (a.hasValue(StyleableIds.VoiceNoteView_viewType)) {
                // viewType 1 selects LEFT, 2 selects RIGHT, and any other value selects NORMAL;
                // the style chosen here also decides the animation frames later.
                switch (a.getInteger(StyleableIds.VoiceNoteView_viewType, 0)) {
                    case 1:
                        style = VoiceNoteStyle.LEFT;
                        inflate(context, R.layout.bt_buzz_voice_left, this);
                        break;
                    case 2:
                        style = VoiceNoteStyle.RIGHT;
                        inflate(context, R.layout.bt_buzz_voice_right, this);
                        break;
                    default:
                        style = VoiceNoteStyle.NORMAL;
                        inflate(context, R.layout.bt_buzz_voice_normal, this);
                        break;
                }
            } else {
                style = VoiceNoteStyle.NORMAL;
                inflate(context, R.layout.bt_buzz_voice_normal, this);
            }
            // Both children are looked up in whichever layout was inflated, so each of the three
            // layouts must contain voice_length and voice_icon.
            lengthText = (TextView) findViewById(R.id.voice_length);
            iconView = (ImageView) findViewById(R.id.voice_icon);
            if (a.hasValue(StyleableIds.VoiceNoteView_text)) {
                defaultText = a.getString(StyleableIds.VoiceNoteView_text);
            }
            if (a.hasValue(StyleableIds.VoiceNoteView_textSize)) {
                // 12 is the fallback used when the dimension cannot be read.
                lengthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) a.getDimensionPixelSize(StyleableIds.VoiceNoteView_textSize, 12));
            }
            // A background attribute that resolves to no drawable leaves the current background in
            // place.
            if (a.hasValue(StyleableIds.VoiceNoteView_vnBackground)) {
                Drawable background = a.getDrawable(StyleableIds.VoiceNoteView_vnBackground);
                if (background != null) {
                    ViewCompat.setBackground(this, background);
                }
            }
            // The TypedArray is released only after every attribute has been read.
            a.recycle();
        }
    }

    /**
     * Safe to call more than once: the animation is built on the first call and reused, while the
     * click listener and event listeners are set again on each call.
     */
    public final void startAnimation() {
        setOnClickListener(this);
        if (animation == null) {
            animation = new AnimationDrawable();
            // Not one-shot, so the frames loop until the animation is stopped.
            animation.setOneShot(false);
            switch (style) {
                case LEFT:
                    // Every style follows the same pattern: a 1 ms idle frame, three wave frames
                    // of 333, 333 and 332 ms, then the idle frame again. One cycle therefore lasts
                    // 1 + 333 + 333 + 332 + 1 = 1000 ms, the same as the playback task's
                    // one-second tick.
                    animation.addFrame(ResourceHelper.getDrawable(R.drawable.voice_play), 1);
                    animation.addFrame(ResourceHelper.getDrawable(R.drawable.voice_play_left_3), 333);
                    animation.addFrame(ResourceHelper.getDrawable(R.drawable.voice_play_left_1), 333);
                    animation.addFrame(ResourceHelper.getDrawable(R.drawable.voice_play_left_2), 332);
                    animation.addFrame(ResourceHelper.getDrawable(R.drawable.voice_play), 1);
                    break;
                case RIGHT:
                    animation.addFrame(ResourceHelper.getDrawable(R.drawable.voice_play_y), 1);
                    animation.addFrame(ResourceHelper.getDrawable(R.drawable.voice_play_right_3), 333);
                    animation.addFrame(ResourceHelper.getDrawable(R.drawable.voice_play_right_1), 333);
                    animation.addFrame(ResourceHelper.getDrawable(R.drawable.voice_play_right_2), 332);
                    animation.addFrame(ResourceHelper.getDrawable(R.drawable.voice_play_y), 1);
                    break;
                default:
                    animation.addFrame(ResourceHelper.getDrawable(R.drawable.voice_play_white), 1);
                    animation.addFrame(ResourceHelper.getDrawable(R.drawable.voice_play_flat_3), 333);
                    animation.addFrame(ResourceHelper.getDrawable(R.drawable.voice_play_flat_1), 333);
                    animation.addFrame(ResourceHelper.getDrawable(R.drawable.voice_play_flat_2), 332);
                    animation.addFrame(ResourceHelper.getDrawable(R.drawable.voice_play_white), 1);
                    break;
            }
        }
        // Frame 0 is the idle icon; stopAnimation and the playback task select it again to reset
        // the display.
        iconView.setBackgroundDrawable(animation);
        registerListeners();
    }

    /**
     * Removes first, so repeated calls from startAnimation and onAttachedToWindow do not stack
     * subscriptions.
     */
    private void registerListeners() {
        unregisterListeners();
        GeneralEvents.getInstance().getVoiceNotePlaying().addListener(startListener);
        GeneralEvents.getInstance().getVoiceNoteFinished().addListener(stopListener);
    }

    private void unregisterListeners() {
        GeneralEvents.getInstance().getVoiceNotePlaying().removeListener(startListener);
        GeneralEvents.getInstance().getVoiceNoteFinished().removeListener(stopListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes again after a reattach, but only when startAnimation has already run, which
        // is when animation is non-null.
        if (animation != null) {
            registerListeners();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unsubscribing on detach stops global voice-note events from reaching a view that is no
        // longer attached.
        unregisterListeners();
        super.onDetachedFromWindow();
    }

    /**
     * Stores the id and length, then shows the length as text; a time of 0 or less shows empty
     * text.
     */
    public void setVoiceInfo(String voiceNoteId, int time) {
        voiceLength = time;
        this.voiceNoteId = voiceNoteId;
        setVoiceLengthText(voiceLength);
    }

    @Override
    public void onClick(View v) {
        // With no id there is nothing to request, so a failure toast is shown and the error is
        // logged instead.
        if (TextUtils.isEmpty(voiceNoteId)) {
            ToastManager.getInstance().showToastWithLogRes(R.string.hud_voice_note_play_failure);
            AppLog.error("VoiceNoteId is null");
            return;
        }
        ChatEvents.getInstance().getBuzzVoiceNotePlay().fire(voiceNoteId);
        // While disabled the view takes no further clicks; VoiceNoteEnableTask enables it again
        // after 1000 ms.
        setEnabled(false);
        postDelayed(new VoiceNoteEnableTask(this), 1000);
    }

    public void setDefaultText(String label) {
        defaultText = label;
        lengthText.setText(defaultText);
    }

    /**
     * Example: 5 shows "5" followed by secondsLabel, while 0 or a negative value clears the text.
     */
    public void setVoiceLengthText(int seconds) {
        if (seconds > 0) {
            lengthText.setText(seconds + secondsLabel);
        } else {
            lengthText.setText("");
        }
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    /**
     * Does nothing unless playing; otherwise it stops the frames, restores the full length text,
     * clears the flag and shows frame 0.
     */
    public final void stopAnimation() {
        if (playing) {
            animation.stop();
            setVoiceLengthText(voiceLength);
            playing = false;
            animation.selectDrawable(0);
        }
    }

    /**
     * Ignored while already playing; otherwise it resets the counter and starts the ticker on the
     * main thread after 200 ms.
     */
    public final void startPlayback() {
        if (!playing) {
            playing = true;
            playedSeconds = 0;
            MainThread.getInstance().postDelayed(new VoiceNotePlaybackTask(this), 200);
        }
    }
}
