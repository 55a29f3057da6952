/*
 * Adds a trailing add button to the draggable grid. The grid is filled from the adapter in four
 * columns, and while it is editable and holds fewer than 8 items, the add button is placed after
 * them. The class acts as its own rearrange callback and item click listener. It keeps the add
 * button out of drags, detaches it while a drag runs and puts it back at the end afterwards. It
 * forwards moves to an outside rearrange listener, sends clicks on the add slot to the add
 * listener and sends all other clicks to the outside item listener.
 */
package com.veltenex.ui.control.profile.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zalsabex.DrawableIds;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBDraggableGridViewWithAdd extends BBAbstractDraggableGridView
        implements AdapterView.OnItemClickListener, PictureGridCallback {
    private View addButton;
    private int itemCount; //number of actual items (excluding add button)
    private View.OnClickListener addClickListener;
    private AdapterView.OnItemClickListener itemClickListener2; //2 = refers to an external click listener
    private OnRearrangeListener rearrangeListener2; //2 = refers to an external rearrange callback

    public BBDraggableGridViewWithAdd(Context context) {
        super(context);
        initAddButton();
    }

    public BBDraggableGridViewWithAdd(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAddButton();
    }

    /**
     * Registers itself as the base grid's rearrange callback. The add button view is built once
     * and reused on every reload.
     */
    private void initAddButton() {
        setOnRearrangeListener(this);
        ImageView circle = new ImageView(getContext());
        circle.setMinimumHeight(DimensionConstants.sizeTen * 8);
        circle.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.profile_add_btn));
        this.addButton = circle;
    }

    @Override
    protected final void populateItems() {
        itemCount = adapter.getCount();

        columns = 4;

        for (int i = 0; i < itemCount; ++i) {
            addView(adapter.getView(i));
        }
        if (itemCount < 8 && editable) { // Max 8
            addView(addButton);
        }
    }

    /**
     * The add button can never be dragged. For any other item, the add button is detached when
     * present so that it cannot take part in the swaps.
     */
    @Override
    public final boolean canRemoveItem(int index) {
        if (isAddButtonPosition(index)) return false;
        if (isAddButtonPosition(itemCount)) {
            removeView(addButton);
        }
        return true; // allows user to remove only photos, not "add" button
    }

    @Override
    public final void onDataChanged() {
        if (isAddButtonPosition(itemCount)) { // put the add button back at the end
            // Detached first if it is still attached, since a view can have only one parent.
            if (addButton.getParent() != null) removeView(addButton);
            addView(addButton);
        }
    }

    @Override
    public final void onItemMoved(int index, int newIndex) {
        if (rearrangeListener2 != null) rearrangeListener2.onRearrange(index, newIndex);
    }

    /**
     * The add slot is the index just after the last item, and it exists only while the grid is
     * editable with fewer than 8 items.
     */
    private boolean isAddButtonPosition(int position) {
        return editable && position == itemCount && addButton != null && itemCount < 8;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isAddButtonPosition(position)) {
            if (addClickListener != null) addClickListener.onClick(view);
        } else {
            if (itemClickListener2 != null)
                itemClickListener2.onItemClick(parent, view, position, id);
        }
    }

    public void setOnAddClickListener(View.OnClickListener l) {
        addClickListener = l;
    }

    public void setItemOnRearrageListener(OnRearrangeListener l) {
        this.rearrangeListener2 = l;
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        itemClickListener2 = l;
        // The base grid reports clicks to this class, which decides where each one goes.
        super.setOnItemClickListener(this);
    }
}
