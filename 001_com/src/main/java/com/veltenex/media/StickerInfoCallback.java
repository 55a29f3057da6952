package com.veltenex.media;

import com.veltenex.download.JsonCallback;

import org.json.JSONObject;

final class StickerInfoCallback extends JsonCallback {
    final StickerManager2 manager;
    private String packageName;
    private int packageId;

    StickerInfoCallback(StickerManager2 manager, String packageName, int packageId, byte unused) {
        this(manager, packageName, packageId);
    }

    private StickerInfoCallback(StickerManager2 manager, String packageName, int packageId) {
        this.manager = manager;
        this.packageName = packageName;
        this.packageId = packageId;
    }

    @Override
    protected final void onJSonObject(JSONObject json) {
        synchronized (this.manager) {
            StickerManager2.applyStickerList(this.packageName, this.packageId, json);
        }
    }
}
