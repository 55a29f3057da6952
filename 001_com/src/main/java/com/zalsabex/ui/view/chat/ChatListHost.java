/*
 * Contract for the chat list behind the chat view: refreshing, loading and ready state, clearing,
 * and scrolling to the end.
 */
package com.zalsabex.ui.view.chat;

import android.widget.ListView;

public interface ChatListHost {
    public void refresh();

    public void attachList(ListView list);

    public void setLoading(boolean loading);

    public boolean isReady();

    public void clearList();

    public void scrollToEnd();

    public void onResume();

    public boolean hasPendingData();

}
