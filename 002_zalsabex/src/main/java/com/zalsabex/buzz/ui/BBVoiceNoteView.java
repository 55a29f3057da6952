/*
 * Shows a voice-note bubble whose label shows the note length and whose icon animates while that
 * note plays. The constructor picks one of three layouts from the viewType attribute. init must
 * then be called to attach the click handler, build the icon animation for that layout and
 * subscribe to the global playing and finished events. A tap only fires a play request carrying
 * the note id. The view starts or stops its own animation when playing and finished events arrive,
 * comparing their id with the one given to setVoiceInfo, and startPlaying and stopPlaying share
 * the isAnimationPlaying flag, the tick count and the animation.
 */
package com.zalsabex.buzz.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.loop.MainLoop;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.Listener;
import com.veltenex.call.VoiceNotePlayingParam;

public class BBVoiceNoteView extends RelativeLayout implements View.OnClickListener 
{
    
    /**
     * Suffix appended to every seconds count shown in the label, read once when the class loads.
     */
    static final String SECONDS = ResourceHelper.getString(R.string.label_seconds);
    private ViewType viewType = ViewType.NORMAL;
    TextView mVoiceLength;
    private ImageView mVoiceIcon;
    private String defaultText;
    public int voiceLen = 0;
    public boolean isAnimationPlaying = false;
    /**
     * Ticks elapsed since startPlaying; the ticking runnable compares it with voiceLen to know
     * when to stop.
     */
    int count = 0;
    String mVoiceNoteId;
    /**
     * Built once by initializeAnimation and set as the icon background; null until init runs.
     */
    AnimationDrawable animation;
    
    public BBVoiceNoteView(Context context, AttributeSet attributeSet,
            int n) {
        super(context, attributeSet, n);
        if (attributeSet != null) {

            // Attribute values map to layouts: 1 gives the left layout, 2 the right layout, and
            // any other value or no value the normal layout. The chosen viewType later also
            // selects the animation frames.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet,R.styleable.VoiceNoteView);
            if (typedArray.hasValue(R.styleable.VoiceNoteView_viewType)) {
                int viewTypeNumber = typedArray.getInteger(R.styleable.VoiceNoteView_viewType, 0);
                switch (viewTypeNumber) {
                case 1:
                    viewType = ViewType.LEFT;
                    inflate(context,R.layout.bt_buzz_voice_left ,this);
                    break;
                case 2:
                    
                    viewType = ViewType.RIGHT;
                    inflate(context,R.layout.bt_buzz_voice_right,this);
                    break;
                default:
                    viewType = ViewType.NORMAL;
                    inflate(context,R.layout.bt_buzz_voice_normal,this);
                    break;
                }
            } else {
                viewType = ViewType.NORMAL;
                inflate(context,R.layout.bt_buzz_voice_normal ,this);
            }
            // Both views are looked up in whichever of the three layouts was just inflated into
            // this view.
            mVoiceLength = (TextView) this.findViewById(R.id.voice_length);
            mVoiceIcon = (ImageView) this.findViewById(R.id.voice_icon);
            if (typedArray.hasValue(R.styleable.VoiceNoteView_text))
                defaultText = typedArray.getString(R.styleable.VoiceNoteView_text);
            // The size is applied in raw pixels; 12 is only the fallback passed to
            // getDimensionPixelSize.
            if (typedArray.hasValue(R.styleable.VoiceNoteView_textSize))
                mVoiceLength.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        typedArray.getDimensionPixelSize(R.styleable.VoiceNoteView_textSize, 12));
            typedArray.recycle();
            
        }
    }

    public BBVoiceNoteView(Context context) {
        this(context, null, 0);
    }

    public BBVoiceNoteView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    
    /**
     * Must run after construction and before the view is used, since it reads mVoiceIcon and
     * viewType set by the constructor.
     */
    public void init()
    {
        this.setOnClickListener(this);
        initializeAnimation();
        mVoiceIcon.setBackgroundDrawable(animation);
        GeneralEvents.getInstance().getVoiceNotePlaying().addListener(mVoiceNotePlaying);
        GeneralEvents.getInstance().getVoiceNoteFinished().addListener(mVoiceNoteStop);
    }
    
    /**
     * Stores the id that onClick and both listeners compare against, then shows the length; a
     * length of 0 or less clears the label.
     */
    public void setVoiceInfo(String voiceNoteId, int voiceLen) {
        this.voiceLen = voiceLen;
        this.mVoiceNoteId = voiceNoteId;
        setVoiceLengthText(this.voiceLen);        
    }

    @Override
    public void onClick(View v) {
        // Without an id there is nothing to request, so the user gets a failure toast instead of
        // an event.
        if (TextUtils.isEmpty(mVoiceNoteId)) {
            HudToast.show(R.string.hud_voice_note_play_failure);
            Logger.log("VoiceNoteId is null");
            return;
        }
        // Playback happens elsewhere; the animation starts only when the matching playing event
        // reaches mVoiceNotePlaying.
        ChatEvents.getInstance().getBuzzVoiceNotePlay().fire(mVoiceNoteId);
        this.setEnabled(false);
        // Block repeated taps for a second
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                setEnabled(true);
            }
        }, 1000);
    }
    
    public void setDefaultText(String text) {
        defaultText = text;
        this.mVoiceLength.setText(defaultText);
    }
    
    /**
     * For example 7 shows 7 followed by SECONDS, while zero or a negative value leaves an empty
     * label.
     */
    public void setVoiceLengthText(int seconds) {
        if (seconds > 0) {
            mVoiceLength.setText(seconds + SECONDS);
        } else {
            mVoiceLength.setText("");
        }
    }
    
    public int getVoiceLength() {
        return voiceLen;
    }
    
    /**
     * Only fills the label when it is empty, so a running count or a text from setDefaultText is
     * not overwritten; the new length is still kept for later ticks and for stopPlaying.
     */
    public void resetVoiceLengthText(int length) {
        voiceLen = length;
        if (voiceLen > 0 && mVoiceLength.getText().length() == 0) {
            setVoiceLengthText(voiceLen);
        }
    }
    
    /**
     * Resets the icon to frame 0 and puts the full length back in the label. The pending tick from
     * startPlaying sees the cleared flag on its next run and exits without rescheduling.
     */
    public void stopPlaying() {
        if (this.isAnimationPlaying) {
            animation.stop();
            this.setVoiceLengthText(voiceLen);
            isAnimationPlaying = false;
            animation.selectDrawable(0);
        }
    }
    
    /**
     * The first tick runs after 200 ms, later ones every 1000 ms on the main loop. With voiceLen 3
     * the first three ticks show 0, 1 and 2 seconds, then the fourth finds count 3, shows 3
     * seconds and stops. A voiceLen of 0 stops on the first tick.
     */
    public void startPlaying() {
        if (!isAnimationPlaying) {
            isAnimationPlaying = true;
            count = 0;

            // Ticks once a second, updating the elapsed time until the note length is reached
            MainLoop.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAnimationPlaying || count >= voiceLen) {
                        mVoiceLength.setText(voiceLen + SECONDS);
                        animation.stop();
                        animation.selectDrawable(0);
                        isAnimationPlaying = false;
                        return;
                    }
                    count++;
                    // Restarts the drawable from its first frame; its frame durations add up to
                    // 1000 ms, so each cycle lines up with one tick.
                    animation.setVisible(true, true);
                    mVoiceLength.setText((count - 1) + SECONDS);
                    MainLoop.getInstance().postDelayed(this, 1000);
                }
            }, 200);
            
        }
    }
    
    
    /**
     * All three frame sets share one timing: a 1 ms still frame, three frames of 333, 333 and 332
     * ms, and the still frame again.
     */
    private void initializeAnimation() {
        if (animation == null) {
            animation = new AnimationDrawable();
            animation.setOneShot(false);
            switch (viewType) {
            case LEFT:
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
    }
    
    /**
     * A playing event for any other note stops this view, so only one bubble animates at a time; a
     * matching event starts it unless it is already running. If mVoiceNoteId is null the
     * comparison never matches.
     */
    private Listener mVoiceNotePlaying = new Listener() {
        public void fire(Object data) {
            VoiceNotePlayingParam voiceNote = (VoiceNotePlayingParam) data;
            if (!voiceNote.getVoiceNoteId().equals(mVoiceNoteId)) {
                if (isAnimationPlaying) {
                    stopPlaying();
                }
            } else {
                if (!isAnimationPlaying) {
                    startPlaying();
                }
            }
        }
    };
    
    /**
     * Stops only when the finished note is this view's note and it is animating; finish events for
     * other notes are ignored.
     */
    private Listener mVoiceNoteStop = new Listener() {
        public void fire(Object data) {
            VoiceNotePlayingParam voiceNote = (VoiceNotePlayingParam) data;
            if (voiceNote.getVoiceNoteId().equals(mVoiceNoteId) && isAnimationPlaying) {
                stopPlaying();
            }
        }
    };
    
    public static enum ViewType {
        NORMAL, LEFT, RIGHT
    };
    
}
