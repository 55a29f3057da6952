/*
 * Chat item view for a voice note. createView returns a voice-note view that, when tapped, fires
 * the VoiceNotePlay chat event with the object stored under the voice_note_info tag.
 * registerListeners and unregisterListeners attach and detach two listeners on the global
 * voice-note finished and playing events, so the calls must come in pairs or this view stays
 * subscribed. refreshState shows the real row for left-aligned items, turns clicks back on and
 * fires the same play event. setVoiceNoteInfo sets the length and the new badge.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.event.Listener;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.ui.control.BBChatVoiceNoteView;
import com.veltenex.util.ResourceHelper;

public class BBVoiceItemUIView extends BBBaseItemUIView implements View.OnClickListener
{
    /**
     * Stored by setVoiceNoteInfo. onClick and refreshState read the view tag under
     * voice_note_info, not this field.
     */
    String voiceNoteInfo;
    BBChatVoiceNoteView voiceNoteView;
    private ImageView newIcon;
    /**
     * Both listeners are built once with this view, so registerListeners and unregisterListeners
     * add and remove the same instances.
     */
    private Listener playerListener = new VoiceEventListener(this);

    private Listener statusListener = new VoicePlaybackListener(this);

    public BBVoiceItemUIView(Context context)
    {
        super(context);
    }

    public BBVoiceItemUIView(Context context, int alignment)
    {
        super(context, Gravity.LEFT);
    }

    @Override
    protected final View createView(Context context)
    {
        // Takes the base alignment field, not the constructor argument.
        voiceNoteView = new BBChatVoiceNoteView(context, alignment);
        voiceNoteView.setClickable(true);
        voiceNoteView.setOnClickListener(this);
        return voiceNoteView;
    }

    @Override
    public View getClickableView()
    {
        return voiceNoteView;
    }

    @Override
    protected final void registerListeners()
    {
        GeneralEvents.getInstance().getVoiceNoteFinished().addListener(playerListener);
        GeneralEvents.getInstance().getVoiceNotePlaying().addListener(statusListener);
    }

    @Override
    protected final void unregisterListeners()
    {
        GeneralEvents.getInstance().getVoiceNoteFinished().removeListener(playerListener);
        GeneralEvents.getInstance().getVoiceNotePlaying().removeListener(statusListener);
    }

    @Override
    public void onClick(View v)
    {
        ChatEvents.getInstance().getVoiceNotePlay().fire(getTag(R.id.voice_note_info));
    }

    @Override
    protected View getLockedUIView()
    {
        ImageView voiceItem = new ImageView(getContext());

        voiceItem.setImageDrawable(ResourceHelper.getDrawable(R.drawable.icon_w_voice));

        // The bubble stays unclickable while locked; refreshState makes it clickable again.
        getBubble().setClickable(false);

        return voiceItem;
    }

    @Override
    protected final void refreshState()
    {
        // For LEFT only, the placeholder is hidden and the real row at rowLayoutID is shown.
        if (alignment == Gravity.LEFT)
        {
            // lockedView comes from the base and is checked for null. When it is null, only the
            // name layout is refreshed.
            if (lockedView != null)
            {
                lockedView.setVisibility(View.GONE);
                getBubble().findViewById(R.id.rowLayoutID).setVisibility(View.VISIBLE);
            }

            refreshNameLayout();
        }

        getBubble().setClickable(true);
        // Fires the same play event as a tap, so unlocking the item also sends it.
        ChatEvents.getInstance().getVoiceNotePlay().fire(getTag(R.id.voice_note_info));
    }

    /**
     * Creates the badge on the first show and reuses it afterwards; hiding it before it has ever
     * been shown does nothing. The badge is added to the content layout at the top, right of the
     * view with id 4097.
     */
    final void updateNewIcon(boolean p_show)
    {
        if (!p_show)
        {
            if (newIcon != null)
            {
                newIcon.setVisibility(View.GONE);
            }
        }
        else
        {
            if (newIcon == null)
            {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp.addRule(RelativeLayout.RIGHT_OF, 4097);
                newIcon = new ImageView(getContext());
                newIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.icon_new_small));
                getContentLayout().addView(newIcon, lp);
            }
            newIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setVoiceNoteInfo(String info, int length, boolean showNewIcon)
    {
        voiceNoteView.setLength(length);
        this.voiceNoteInfo = info;
        // The new badge is only updated for LEFT; other alignments never create it.
        if (alignment == Gravity.LEFT)
        {
            updateNewIcon(showNewIcon);
        }
    }
}
