package com.veltenex.media;

import com.veltenex.download.JsonCallback;

import org.json.JSONObject;

final class StickerPackageListCallback extends JsonCallback {
    final StickerManager2 manager;

    private StickerPackageListCallback(StickerManager2 manager) {
        this.manager = manager;
    }

    StickerPackageListCallback(StickerManager2 manager, byte unused) {
        this(manager);
    }

    @Override
    public final void onJSonObject(JSONObject json) {
        synchronized (this.manager) {
            StickerManager2.applyRemotePackageList(this.manager, json, false);
        }

    }

}
