/*
 * Handles the JSON response for club stickers. On success it stores the raw info, parses it into
 * the caller's three lists through StickerCatalog, and then signals the UI bus. On error it posts
 * ClubErrorRunnable to show a toast.
 */
package com.veltenex.media;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.loop.MainThread;
import com.veltenex.download.JsonCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class ClubStickerCallback extends JsonCallback {
    final StickerCatalog manager;
    private final List<String> names;
    private final List<String> packages;
    private final ArrayList<ArrayList<String>> stickers;

    public ClubStickerCallback(StickerCatalog mgr, List<String> names, List<String> packages, ArrayList<ArrayList<String>> stickers) {
        this.manager = mgr;
        this.names = names;
        this.packages = packages;
        this.stickers = stickers;
    }

    @Override
    public void onError(int errorCode) {
        // The superclass handling runs before the toast is queued.
        super.onError(errorCode);
        MainThread.getInstance().post(new ClubErrorRunnable(this));
    }

    @Override
    protected void onJSonObject(JSONObject json) {
        // The raw JSON is saved before parsing, so a parse into the lists still follows a stored
        // copy.
        StickerCatalog.saveClubStickerInfo(this.manager, json);
        StickerCatalog.parseClubStickers(this.manager, json, this.names, this.packages, this.stickers);
        // The event is posted only after parsing, so listeners see the names, packages and
        // stickers lists already filled.
        EventBus2.post("CLUB_LOAD_CHECK_IN_STICKER", new BusEvent(), BusType.UI_BUS);
    }
}
