package com.zalsabex.flip;

import Auth.Buddy.C2S.Filters;

import com.veltenex.callsignal.RequestSender;
import com.veltenex.geo.GeoPoint;
import com.veltenex.media.NearbyCache;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;

/**
 * Background task that builds the filter and sends the recommendation request, excluding profiles
 * already seen.
 */
final class RecommendationFetchTask implements Runnable {
    final FlipManager flip;
    final int mode;

    RecommendationFetchTask(final FlipManager flip, final int mode) {
        this.flip = flip;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Saves the exclusion list on the manager so the rows can be deleted when the batch
        // arrives.
        this.flip.excludedUserIds = UserDatabase.getInstance().dailyOps.getInactiveFlipUserIds();
        final Filters.Builder filterBuilder = new Filters.Builder();
        filterBuilder.Gender = this.flip.gender;
        int maxAge = this.flip.ageMax;
        int minAge = this.flip.ageMin;
        // Invalid bounds fall back to the full 0–2000 range for the test below, and the fallback
        // values are what get sent.
        if (!NearbyCache.isValidAge(this.flip.ageMax)) {
            maxAge = 2000;
        }
        if (!NearbyCache.isValidAge(this.flip.ageMin)) {
            minAge = 0;
        }

        // Only send an age filter when it differs from the full range
        if (maxAge != 2000 || minAge != 0) {
            filterBuilder.AgeMax(maxAge);
            filterBuilder.AgeMin(minAge);
        }

        Filters filter = filterBuilder.build();
        // A fresh request id makes replies to earlier fetches be ignored.
        this.flip.fetchTask = new RequestId();
        // Assumes a location is set; fetchRecommendations posts this task only when it is
        // non-null.
        GeoPoint p = new GeoPoint((float) flip.location.getLatitude(), (float) flip.location.getLongitude());
        RequestSender.getInstance().sendFlipRequest(this.mode, false, this.flip.excludedUserIds, p, filter, this.flip.fetchTask);
    }
}
