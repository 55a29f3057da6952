/*
 * Builds and submits a voice-note post: the recorded file id and length arrive through the
 * constructor or restored state and are shown in the voice note widget. onPreparePost checks the
 * text and the widget's voice length. It then creates a BBDailyLifeItemInfo, attaches circle,
 * media and location data, stores the item and queues it for sending. The event listeners are
 * added in onInstallBBNotification and removed in onFreeBBNotification, so those two calls must
 * stay paired. saveState and restoreState carry voiceFileId and voiceLength across recreation
 * under the keys "voice" and "voice_note_length".
 */
package com.zalsabex.ui.view.buzz.post;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.post.BTBuzzVoiceNoteRecordActivity;
import com.zalsabex.contact.VoiceNotePlayer;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.ui.view.buzz.control.BBVoiceNoteView;
import com.veltenex.bean.BBDailyItemCircleInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.dailylife.CircleCache;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.RequestId;
import com.veltenex.event.Listener;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtils;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.ViewHelper;

/**
 * Post view for a voice-note buzz item; the file id and length come from the constructor or from
 * restored state, and the recording UI is reached through BTBuzzVoiceNoteRecordActivity.REQUEST_CODE.
 */
public class BTBuzzPostVoiceView extends BBBuzzPostView {

    /**
     * Both views are looked up in onViewInit, so they are null before that call.
     */
    BBVoiceNoteView voiceNoteView;
    ImageButton recordButton;
    VoiceNotePlayer voiceRecorder;
    
    /**
     * Set by the constructor or by restoreState, and read by onViewInit, onPreparePost and
     * hasContent; voiceLength is in the units that roundToThousand(...)/1000 turns into the
     * widget's displayed value.
     */
    String voiceFileId;
    int voiceLength;
    
    /**
     * The three listeners are created once per view, so removeListener in onFreeBBNotification
     * gets the same instances that were added.
     */
    private Listener voiceSyncListener = new VoiceNoteMatchListener(this);
    private Listener voicePlayListener = new VoiceNoteStopListener(this);
    private Listener voiceStateListener = new VoicePlaybackStartListener(this);
    
    /**
     * Passes 3 as the base view's type argument and no file, so voiceFileId stays null until
     * restoreState runs.
     */
    public BTBuzzPostVoiceView(Context context) {
        super(context, 3);
    }

    public BTBuzzPostVoiceView(Context context, String voiceFileId, int length, int postMode) {
        super(context, 3, postMode);
        this.voiceFileId = voiceFileId;
        this.voiceLength = length;
    }
    
    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_post_voice;
    }
    
    @Override
    public void onViewInit() {
        // The result callback for the recording activity is registered before the base
        // initialisation runs.
        registerActivityForResultCallback(BTBuzzVoiceNoteRecordActivity.REQUEST_CODE,
                new VoiceRecordResultCallback(this));
        
        super.onViewInit();

        voiceNoteView = (BBVoiceNoteView) findViewById(R.id.dl_voice);
        recordButton = (ImageButton) findViewById(R.id.btn_record);

        // Integer division after rounding: if roundToThousand returns 5000, the widget gets 5.
        voiceNoteView.setVoiceInfo(voiceFileId, StringUtils.roundToThousand(voiceLength) / 1000);
        voiceNoteView.startAnimation();

        recordButton.setOnClickListener(new RecordRestartClickListener(this));

        // Hides the base layout's facebook control row for voice posts.
        ViewHelper.setVisibility(this, R.id.facebook_control, View.GONE);
    }

    @Override
    protected final void onPreparePost() {
        super.onPreparePost();

        com.veltenex.ui.control.InputMethodUtil.hideSoftInput(messageInput);

        String content = messageInput.getText().toString().trim();
        // Posting is refused only when both the trimmed text and the widget's voice length are
        // empty; either one alone is enough to post.
        if(content.length() == 0 && voiceNoteView.getVoiceLength() == 0) {
            ToastManager.getInstance().showToastRes(R.string.label_nothing_to_post);
        } else {
            // Text over 1000 characters is cut to its first 1000, for example 1200 characters
            // become 1000.
            if (content.length() > 1000) {
                content = content.substring(0, 1000);
            }

            // One RequestId value serves as the item's id and is also the key under which
            // DailyLifeSender queues it.
            RequestId requestId = new RequestId();
            long newDailyLifeItemId = requestId.getValue();

            AppLog.d("Post Item VoiceNote:%s", requestId);

            BBDailyLifeItemInfo item1 = new BBDailyLifeItemInfo(newDailyLifeItemId);
            item1.setItemId(newDailyLifeItemId);
            item1.setMemo(content);
            item1.setTimeStamp(TimeUtils.getCurrentSeconds());
            item1.setItemState(1);

            item1.setUserId(MyUserInfoManager.getInstance().getUserId());
            item1.setShareMode(shareMode);
            if (taggedIds != null && taggedIds.size() > 0) {
                item1.setMentionUserIds(taggedIds);
            }

            // Share mode 2 uses circles: chosen circleIds are saved as item-circle rows and
            // remembered in config under "circle"; without a selection the previously remembered
            // circles are reused.
            if (shareMode == 2) {
                if (circleIds != null) {
                    for (Integer i : circleIds) {
                        BBDailyItemCircleInfo circleInfo = new BBDailyItemCircleInfo();
                        circleInfo.setItem(item1);
                        circleInfo.setCircle(CircleCache.getInstance().getCircle(i));
                        UserDatabase.getInstance().itemCircleDao.save(circleInfo);
                    }
                    item1.setCircleIds(circleIds);
                    DailyLifeConfig.getInstance()._setString("circle",
                            item1.getStringCircleIds());
                } else {
                    item1.setStringCircleIds(DailyLifeConfig.getInstance().getCircle());
                }
            }

            // The length is read from the widget rather than the voiceLength field; a positive
            // value makes the item type 2 with a "voice" media record, otherwise type 0.
            int voiceNoteLength = voiceNoteView.getVoiceLength();
            if (voiceNoteLength > 0) {
                item1.setItemType(2);
                BBDailyMediaInfo dailyMediaInfo = new BBDailyMediaInfo();
                dailyMediaInfo.setFileId(voiceFileId);
                dailyMediaInfo.setMetaTag("voice");
                dailyMediaInfo.setItemInfo(item1);
                
                item1.setVoiceLength(voiceNoteLength);
                item1.addMediaInfo(dailyMediaInfo);
                // updateItem runs here, before saveItem below, and only for items that carry voice
                // media.
                DailyLifeManager.getInstance().updateItem(item1);
            } else {
                item1.setItemType(0);
            }

            // An explicit location is attached only when the user did not choose the current
            // location.
            if (location != null && !useCurrentLocation) {
                item1.setLocationInfo(location);
            }

            // Longitude and latitude come from the device's last fix whenever one exists, even if
            // a chosen location was set above.
            Location currentLocation = DeviceLocator.getInstance().getLastLocation();
            if (currentLocation != null) {
                item1.setLongitude(currentLocation.getLongitude());
                item1.setLatitude(currentLocation.getLatitude());
            }

            // The item is saved first, then the posting event fires with its id, and only then is
            // it queued for sending.
            DailyLifeManager.getInstance().saveItem(item1);
            BuzzEvents.getInstance().getItemPosting().fire(item1.getItemId());
            DailyLifeSender.getInstance().enqueue(requestId, item1);

            // Remembers the share mode so the next post can start from it.
            DailyLifeConfig.getInstance()._setInt("share_mode", shareMode);

            finishActivity();
        }
    }
    
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        GeneralEvents.getInstance().getVoiceNotePlaying().addListener(voiceSyncListener);
        GeneralEvents.getInstance().getVoiceNoteFinished().addListener(voicePlayListener);
        ChatEvents.getInstance().getBuzzVoiceNotePlay().addListener(voiceStateListener);
    }
    
    @Override
    public void onHideView() {
        // Stops any voice note still playing before the view is hidden.
        VoiceNotePlayer.getInstance().stop();
        super.onHideView();
    }
    
    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        GeneralEvents.getInstance().getVoiceNotePlaying().removeListener(voiceSyncListener);
        GeneralEvents.getInstance().getVoiceNoteFinished().removeListener(voicePlayListener);
        ChatEvents.getInstance().getBuzzVoiceNotePlay().removeListener(voiceStateListener);
    }
    
    @Override
    public final void saveState(Bundle outState) {
        super.saveState(outState);
        
        outState.putInt("voice_note_length", this.voiceLength);
        outState.putString("voice", this.voiceFileId);
    }
    
    @Override
    public final void restoreState(Bundle inState) {
        super.restoreState(inState);
        
        this.voiceFileId = inState.getString("voice");
        this.voiceLength = inState.getInt("voice_note_length");
        // With no recorded file, the widget shows the "record voice" prompt instead of an empty
        // note.
        if (TextUtils.isEmpty(voiceFileId)) {
            voiceNoteView.setDefaultText(ResourceHelper.getString(R.string.label_record_voice));
        }

        voiceNoteView.setVoiceInfo(voiceFileId, StringUtils.roundToThousand(voiceLength) / 1000);
        voiceNoteView.startAnimation();
    }
    
    @Override
    protected final boolean hasContent() {
        // A recorded file counts as content even when the base view has none.
        return !TextUtils.isEmpty(voiceFileId) || super.hasContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
