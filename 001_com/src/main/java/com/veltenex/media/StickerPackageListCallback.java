/*
 * Applies a downloaded JSON package list to the StickerCatalog while holding the catalog's lock.
 */
package com.veltenex.media;

import com.veltenex.download.JsonCallback;

import org.json.JSONObject;

final class StickerPackageListCallback extends JsonCallback {
    final StickerCatalog manager;

    private StickerPackageListCallback(StickerCatalog manager) {
        this.manager = manager;
    }

    StickerPackageListCallback(StickerCatalog manager, byte unused) {
        this(manager);
    }

    @Override
    public final void onJSonObject(JSONObject json) {
        synchronized (this.manager) {
            // The flag is passed as false, and the lock on manager keeps this update from
            // overlapping other locked updates.
            StickerCatalog.applyRemotePackageList(this.manager, json, false);
        }

    }

}
