/*
 * Hosts the buzz timeline screen for one user id. start packs the id into the launch intent, and
 * _onUIBuild reads it back and sets a new BTBuzzTimeLineView as the whole content. coverCallback
 * is attached to the shared GalleryPicker in onCreate and again on each onResume, then cleared and
 * dropped in onDestroy before the base teardown runs.
 */
package com.zalsabex.ui.view.buzz.timeline;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseActionReferralActivity;

public class BTBuzzTimeLineActivity extends BBBaseActionReferralActivity
{
    /**
     * Works from any Context; the "uid" extra key written here must match the key _onUIBuild reads
     * back.
     */
    static public void start(Context context, int uid)
    {
        Intent intent = new Intent();
        intent.setClass(context, BTBuzzTimeLineActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        int uid = _getIntParamFromIntent("uid");
        BTBuzzTimeLineView view = new BTBuzzTimeLineView(this, uid);
        setContentView(view);
        // While this screen is in front, the hardware volume keys adjust the voice call stream
        // instead of the default stream.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }
    /**
     * Forwards gallery results to the cover control found in this activity; see CoverCallback.
     */
    private ActivityResultCallback coverCallback = new CoverCallback(this); 
    
    @Override
    protected final int getReferralType() {
        return 1;
    }
    
    @Override
    public void onCreate(Bundle bundle) 
    {
        super.onCreate(bundle);
        GalleryPicker.getInstance().attach(this, coverCallback);
    }
    @Override
    protected void onResume() 
    {
        super.onResume();
        // Attaching happens again on every resume as well as in onCreate, so the picker is pointed
        // back at this activity and callback each time it returns to the front.
        GalleryPicker.getInstance().attach(this, coverCallback);
    }
    @Override
    protected void onDestroy() 
    {
        // The picker drops this callback before the field is nulled, so the picker no longer holds
        // an object that references this activity.
        GalleryPicker.getInstance().clearCallback(coverCallback);
        coverCallback = null;
        
        super.onDestroy();
    }
}
