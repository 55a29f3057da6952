/*
 * Hosts the live-show widget. It keeps its own copy of the show list and a total count, and on
 * each bind passes both to the view's bindShows. updateShows replaces the copied list and rebinds
 * straight away when a view is given.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.veltenex.util.DimenUtil;
import com.ixtefen.android.talktalk.plugin.network.LiveShowInfo;

import java.util.ArrayList;

public final class BTLiveWidgetHost extends WidgetHost {

    private int topPadding;
    private ArrayList<LiveShowInfo> liveShows;

    private int totalCount;

    /**
     * The shows are copied into a new list, so later changes to the caller's list do not reach
     * this host.
     */
    public BTLiveWidgetHost(ArrayList<LiveShowInfo> shows,int _totalCount, boolean removeTopMargin) {

        liveShows = new ArrayList<LiveShowInfo>();
        liveShows.addAll(shows);

        this.totalCount = _totalCount;
        // Top padding is either zero or the default padding; the bottom always gets the default
        // padding.
        topPadding = removeTopMargin ? 0 : DimenUtil.defaultPadding;
    }


    @Override
    public final View createView(Context context, LayoutInflater inflater) {
        BTLiveWidgetHost$LiveShowWidgetView view = new BTLiveWidgetHost$LiveShowWidgetView(context);
        view.setPadding(0, topPadding, 0, DimenUtil.defaultPadding);
        return view;
    }

    @Override
    public final void bindView(View widgetView) {

        ((BTLiveWidgetHost$LiveShowWidgetView)widgetView).bindShows(liveShows, totalCount);
    }


    /**
     * Only the show list is replaced here; totalCount keeps its constructor value. Passing a null
     * view just stores the shows for the next bindView.
     */
    public final void updateShows(View _targetView, ArrayList<LiveShowInfo> shows) {

        liveShows.clear();
        liveShows.addAll(shows);

        if (_targetView != null) {
            bindView(_targetView);
        }
    }

    @Override
    public final int getViewType() {
        // Type 4 keeps this widget apart from the club widget's type 2.
        return 4;
    }

}
