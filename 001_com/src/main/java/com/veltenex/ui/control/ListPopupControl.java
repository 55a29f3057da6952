/*
 * Full-screen, focusable popup holding a ListView over a tinted background. Item clicks go to
 * ListPopupItemClickListener, which notifies the weakly held ItemSelectListener and dismisses the
 * popup. Dismissal runs ListPopupDismissListener, which nulls popupWindow, adapter and listView,
 * so an instance is good for a single showing.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsabex.ColorResources;
import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.app.AppConfig;
import com.veltenex.ui.base.BBBasePopupWindow;
import com.veltenex.util.ResourceHelper;
import com.zalsabex.AnimRes;

import java.lang.ref.WeakReference;

public final class ListPopupControl {
    BaseAdapter adapter;
    /**
     * Weak, so clicks reach the listener only while the caller keeps its own reference to it.
     * setListener must run before any item is clicked.
     */
    WeakReference<ItemSelectListener> listener;
    ListView listView;
    BBBasePopupWindow popupWindow;

    public ListPopupControl(Context context) {
        View root = LayoutInflater.from(context).inflate(LayoutIds.bb_listview_popup, null);
        View container = root.findViewById(ResourceIds.root);
        // The list is inset by a tenth of the screen on each side: a 1080 by 1920 screen gives 108
        // px left and right and 192 px top and bottom.
        int horizontalPadding = (int) (((double) AppConfig.screenWidth) * 0.1);
        int verticalPadding = (int) (((double) AppConfig.screenHeight) * 0.1);
        container.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        this.listView = (ListView) root.findViewById(ResourceIds.list_container);
        this.listView.setOnItemClickListener(new ListPopupItemClickListener(this));
        // true makes the window focusable.
        this.popupWindow = new BBBasePopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(ResourceHelper.getColor(ColorResources.zalsabex_profile_controle_panel_over_lapping)));
        this.popupWindow.setDismissCallback(new ListPopupDismissListener(this));
    }

    public final void setListener(ItemSelectListener listener) {
        this.listener = new WeakReference<ItemSelectListener>(listener);
    }

    public final void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        this.listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public final void show(View anchor) {
        this.popupWindow.setAnimationStyle(AnimRes.popup_full_window_in);
        this.popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public final void setSelectedItem(int idx) {
        // Whether the check mark appears depends on the list's choice mode, which is not set here.
        this.listView.setItemChecked(idx, true);
    }
}
