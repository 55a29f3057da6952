/*
 * Caches the address text and selection indicator of one nearby-location row. It uses the same
 * view ids as the picker's current-location row, so the row layout must contain views with those
 * ids.
 */
package com.zalsabex.locationservice.location;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.locationservice.IdResources;

final class LocationViewHolder extends RecyclerView.ViewHolder {
    TextView addressText;
    ImageView selectIndicator;


    public LocationViewHolder(View itemView) {
        super(itemView);
        addressText = (TextView) itemView.findViewById(IdResources.current_location);
        selectIndicator = (ImageView) itemView.findViewById(IdResources.location_select_indicator);
    }
}
