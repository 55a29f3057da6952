/*
 * Lists nearby addresses for the map picker. Each row shows one GeoPoint's address and an
 * indicator that is visible when its position equals the owner's selectedIndex. Every bind
 * attaches a new click listener that carries the adapter and position, and that listener updates
 * the owner view.
 */
package com.zalsabex.locationservice.location;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.locationservice.LayoutIds;
import com.veltenex.geo.GeoPoint;

import java.util.List;

final class LocationListAdapter extends RecyclerView.Adapter {

    final BBMapLocationSelectView owner;
    /**
     * The constructor stores the given list reference. getItemCount and click handling read it
     * live.
     */
    List<GeoPoint> locations;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(LayoutIds.nearby_location_item, parent, false);

        // Each row holds a LocationViewHolder that caches the address text and indicator views.
        return new LocationViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationViewHolder vh = (LocationViewHolder) holder;
        vh.addressText.setText(locations.get(position).address);
        // The indicator state is re-derived on each bind, so recycled rows never keep an old
        // selection.
        vh.selectIndicator.setVisibility((owner.selectedIndex == position) ? View.VISIBLE : View.INVISIBLE);

        // A new listener is made on every bind because a recycled view can now be at a different
        // position.
        vh.itemView.setOnClickListener(new LocationItemClickListener(this, position));
    }

    public LocationListAdapter(BBMapLocationSelectView owner, List locations) {
        super();
        this.owner = owner;
        this.locations = locations;
    }


    @Override
    public final int getItemCount() {
        return locations.size();
    }
}
