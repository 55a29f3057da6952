/*
 * A popup that shows the state of a recording: an amplitude image and a container background that
 * VoiceAmplitudeUpdater changes through the package fields. showCentered makes the popup
 * non-focusable and touchable outside, shows it with the normal image and background, schedules
 * the updater for 300 ms later and marks the popup visible. setMoveUp switches the hint text
 * between its two messages. reset clears the level and the visible flag, which makes the updater
 * reset the image and stop at its next run.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.DrawableIds;
import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.StringResources;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.base.PopupDismissCallback;
import com.veltenex.util.ResourceHelper;

/**
 * VoiceRecordView is composite view which provide visual indication of state
 * of recording operation.
 */
public final class VoiceRecordView extends BasePopup implements PopupDismissCallback {

    int amplitudeLevel = 0;
    ImageView amplitudeView;
    LinearLayout container;
    private boolean active = false;
    /**
     * Read by the updater; false makes it reset the image and stop reposting.
     */
    boolean visible = false;
    /**
     * Read by the updater; false switches it to the u-turn image on the alert background.
     */
    boolean moveUp;

    public VoiceRecordView(Context context) {
        super(context);
        setContentViewFromLayout(LayoutIds.voicenote_record_view);
        this.amplitudeView = (ImageView) findViewById(ResourceIds.voice_amplitude);
        this.amplitudeView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.voice_talking_0));

        this.container = (LinearLayout) findViewById(ResourceIds.voice_note_container);
    }

    @Override
    public final void onPopupDismissed () {
        if (active) {
        }
    }

    public final void reset () {
        amplitudeLevel = 0;
        active = false;
        visible = false;
    }

    @Override
    public final void showCentered (View v) {
        // Not focusable, so the popup does not take input focus from the window behind it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        moveUp = true;
        super.showCentered(v);
        amplitudeView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.voice_talking_0));
        container.setBackgroundDrawable(ResourceHelper.getDrawable(DrawableIds.voice_note_normal_bg));
        // Each call posts a new updater instance.
        MainThread.getInstance().postDelayed(new VoiceAmplitudeUpdater(this, (byte) 0), 300);
        visible = true;
    }

    public final void setMoveUp (boolean moveUp) {
        // Returns early when the value is unchanged, so the text change and the popup update
        // happen only on a real switch.
        if (moveUp == this.moveUp) {
            return;
        }
        this.moveUp = moveUp;
        TextView info = (TextView) findViewById(ResourceIds.voice_note_info);
        info.setText(moveUp ? ResourceHelper.getString(StringResources.bt_move_up_to_cancel)
                : ResourceHelper.getString(StringResources.bt_release_to_cancel));

        // Refreshes the popup after its hint text changes.
        popupWindow.update();
    }
}
