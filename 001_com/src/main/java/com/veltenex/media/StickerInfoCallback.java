/*
 * Applies the JSON sticker list of one package, identified by name and id, to StickerCatalog.
 */
package com.veltenex.media;

import com.veltenex.download.JsonCallback;

import org.json.JSONObject;

final class StickerInfoCallback extends JsonCallback {
    final StickerCatalog manager;
    private String packageName;
    private int packageId;

    /**
     * The byte argument is ignored. It only selects this package-visible constructor over the
     * private one.
     */
    StickerInfoCallback(StickerCatalog manager, String packageName, int packageId, byte unused) {
        this(manager, packageName, packageId);
    }

    private StickerInfoCallback(StickerCatalog manager, String packageName, int packageId) {
        this.manager = manager;
        this.packageName = packageName;
        this.packageId = packageId;
    }

    @Override
    protected final void onJSonObject(JSONObject json) {
        // Locking on the catalog instance serializes this update with other callbacks that lock
        // the same manager.
        synchronized (this.manager) {
            StickerCatalog.applyStickerList(this.packageName, this.packageId, json);
        }
    }
}
