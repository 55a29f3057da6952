/*
 * Process-wide holder of recommended ids. load fetches a JSON list from the CDN only while the
 * in-memory list is empty, and PaRecommendCallback fills the list. Because the manager registers
 * as a logout listener at construction, logging out empties the list and the next load fetches it
 * again.
 */
package com.zalsabex.contact;

import com.veltenex.app.AppConfig;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.download.JsonCallback;
import com.veltenex.media.LogoutListener;
import com.veltenex.media.LogoutController;

import java.util.ArrayList;

public final class PaRecommendManager implements LogoutListener {
    public static PaRecommendManager getInstance() {
        if (instance == null)
            instance = new PaRecommendManager();
        return instance;
    }

    private PaRecommendManager() {
        LogoutController.getInstance().addListener(this);
    }

    public final void load() {
        // Once ids are present, later load calls do nothing. This keeps the callback from
        // appending the same ids twice.
        if (this.recommendedIds.isEmpty())
            AvatarDownloader.getInstance().download(
                AppConfig.cdnHost + "client/psa/pa_recommend_listv2.json",
                "pa_cdn",
                this.callback);
    }

    public final ArrayList<Integer> getRecommendedIds() {
        // The live list is returned, so callers see later appends and the clear done on logout.
        return this.recommendedIds;
    }

    @Override
    public final void logout() {
        if (this.recommendedIds != null)
            this.recommendedIds.clear();
    }

    private static PaRecommendManager instance;
    /**
     * The callback holds this manager so it can write into recommendedIds directly.
     */
    private JsonCallback callback = new PaRecommendCallback(this);
    ArrayList<Integer> recommendedIds = new ArrayList<Integer>();
}
