/*
 * Shows menu items as a grid of icon-and-title cells inside a horizontally centred TableLayout.
 * Callers add items with addItem, set a callback, and then call layoutItems, which builds one view
 * per item through MenuItemHolder and sizes each cell from the display width. All item views share
 * one click listener, which passes the clicked view's tag to the callback. The callback is held
 * through a WeakReference, so the menu does not keep it reachable.
 */
package com.veltenex.ui.control.menu;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BTInlineMenuView extends LinearLayout {

    /**
     * Because the reference is weak, a callback that has been collected makes a click log an error
     * instead of reporting the item.
     */
    WeakReference<MenuCallback> callback;
    LayoutInflater inflater;
    /**
     * Holds the item view inflated most recently; MenuItemHolder writes it in its constructor and
     * reads it back in bind and getView, so each holder must be bound and read before the next one
     * is created.
     */
    protected View itemView;
    private TableLayout table;
    private List<MenuItemData> items = new ArrayList<MenuItemData>();

    /**
     * This one listener is set on every item view, and it reads the tag that MenuItemHolder.bind
     * stored on the view.
     */
    OnClickListener itemClickListener = new MenuItemClickListener(this);

    public BTInlineMenuView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        table = new TableLayout(context);
        table.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setCallback(MenuCallback callback) {
        this.callback = new WeakReference<MenuCallback>(callback);
    }

    public final void layoutItems() {
        // Existing rows are cleared first, so each call rebuilds the grid from the current item
        // list.
        table.removeAllViews();
        View v = null;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        final int size = items.size();
        // Four or fewer items go in one row whose cells split the display width evenly; for
        // example, 3 items on a 1080-pixel display get 360 pixels each.
        if (size <= 4) {
            final int cellWidth = display.getWidth() / size;
            final Context context = table.getContext();
            TableRow tableRow = new TableRow(context);
            // The bounds reduce to 0 up to four and stop at size, so this row holds every item.
            for (int i = 4 * 0; i < 4 * (0 + 1) && i < size; i++) {
                MenuItemData data = items.get(i);
                MenuItemHolder holder = new MenuItemHolder(this, context);
                holder.bind(data);
                v = holder.getView();
                TableRow.LayoutParams cellParams = new TableRow.LayoutParams(cellWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                tableRow.addView(v, cellParams);
            }
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            table.addView(tableRow, lp);
        } else {
            // More than four items go in rows of four, and each cell is a quarter of the display
            // width whatever the row length.
            final int columns = 4;
            // The row count rounds up: 10 items give 2 full rows plus 1 for the remainder, so 3
            // rows, with the last row holding items 8 and 9.
            int rows = size / columns;
            if (size % columns != 0) {
                rows += 1;
            }

            for (int rowCount = 0; rowCount < rows; rowCount++) {
                final Context context = table.getContext();
                TableRow tableRow = new TableRow(context);
                // Row rowCount takes items from columns*rowCount up to the next multiple of four,
                // stopping at size.
                for (int i = columns * rowCount; i < columns * (rowCount + 1) && i < size; i++) {
                    MenuItemData data = items.get(i);
                    MenuItemHolder holder = new MenuItemHolder(this, context);
                    holder.bind(data);
                    v = holder.getView();
                    TableRow.LayoutParams cellParams = new TableRow.LayoutParams(display.getWidth() / columns, ViewGroup.LayoutParams.MATCH_PARENT);
                    tableRow.addView(v, cellParams);
                }
                TableLayout.LayoutParams lp = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                table.addView(tableRow, lp);
            }
        }

        LayoutParams tableLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tableLp.gravity = Gravity.CENTER_HORIZONTAL;
        addView(table, tableLp);
    }

    /**
     * Items are only stored here; they appear on screen after the next layoutItems call.
     */
    public final void addItem(String title, int iconRes, Object tag) {
        final MenuItemData item = new MenuItemData();
        item.iconRes = iconRes;
        item.title = title;
        item.tag = tag;
        items.add(item);
    }
}
