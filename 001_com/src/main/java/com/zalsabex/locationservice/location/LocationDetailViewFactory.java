/*
 * Chooses the Google Map detail view when mapAval is true and the WebView view otherwise. Both get
 * the same arguments, and a countdown is added only for a non-empty whisperKey. The timer is added
 * after construction, so onViewInit has already run when addWhisperTimer is called.
 */
package com.zalsabex.locationservice.location;

import android.content.Context;
import android.text.TextUtils;

import com.veltenex.ui.base.BBBaseFragmentView;

public final class LocationDetailViewFactory {

    public static BBBaseFragmentView create(Context context, float latitude, float longitude, String address, boolean mapAval, String whisperKey) {
        if(mapAval) {
            BBMapLocationDetailView detailView = new BBMapLocationDetailView(context, latitude, longitude, address);

            // TextUtils.isEmpty treats null as empty, so a launch without a key gets no timer.
            if(!TextUtils.isEmpty(whisperKey)){
                detailView.addWhisperTimer(whisperKey);
            }

            return detailView;
        } else {
            BBMapLocationDetailCompatView detailView = new BBMapLocationDetailCompatView(context, latitude, longitude, address);
            if(!TextUtils.isEmpty(whisperKey)){
                detailView.addWhisperTimer(whisperKey);
            }
            return detailView;
        }
    }

}
