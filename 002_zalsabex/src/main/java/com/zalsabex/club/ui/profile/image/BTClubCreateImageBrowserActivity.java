/*
 * Opens a full-screen browser over a list of club image ids. startBrowsing packs the ids into a
 * long array and puts the starting index into the intent extras. _onUIBuild unpacks both and hands
 * them to a BTClubCreateImageBrowserView.
 */
package com.zalsabex.club.ui.profile.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;

import java.util.List;

public class BTClubCreateImageBrowserActivity extends BTClubBaseActivity
{
    private static final String BUNDLE_KEY_CURRENT  = "current_photo";
    private static final String BUNDLE_KEY_ICONLIST = "icon_list";

    public static void startBrowsing(Context context, List<Long> icons, int current)
    {
        // A null or empty list starts nothing.
        if (icons == null || icons.size() <= 0)
        {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, BTClubCreateImageBrowserActivity.class);
        Bundle b = new Bundle();
        b.putInt(BUNDLE_KEY_CURRENT, current);
        // Bundle holds primitive long arrays, so each boxed Long is unboxed into the array in list
        // order.
        long[] iconIds = new long[icons.size()];
        for (int i = 0; i < icons.size(); i++)
        {
            iconIds[i] = icons.get(i);
        }
        b.putLongArray(BUNDLE_KEY_ICONLIST, iconIds);
        intent.putExtras(b);
        context.startActivity(intent);
    }


    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);

        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        // If no index was stored, browsing starts at the first image, index 0.
        int current = b.getInt(BUNDLE_KEY_CURRENT, 0);
        long[] icons = b.getLongArray(BUNDLE_KEY_ICONLIST);
        setContentView(new BTClubCreateImageBrowserView(this, icons, current));
    }
}
