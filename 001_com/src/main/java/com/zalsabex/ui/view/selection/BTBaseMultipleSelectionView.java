/*
 * Base screen for choosing several contacts from a searchable list and confirming the choice. A
 * SelectionController built on the subclass's section drives the list. The chosen entries live in
 * two parallel lists, selectedIds and selectedItems, which the controller, the remove listener and
 * the selected-items strip all read and change. The strip shows the chosen items through
 * SelectedItemsSource, and the confirm button hands selectedItems to onSelectionConfirmed.
 * onViewInit must run before toggleSelectAll or any click, since it creates the controller and
 * looks up the views those paths use.
 */
package com.zalsabex.ui.view.selection;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.item.ContactItem;
import com.zalsabex.ui.view.selection.noresult.BaseNoResultItem;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.BaseListAdapter;
import com.veltenex.ui.control.BBHorizontalScrollListView;
import com.veltenex.ui.control.ListDataSource;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BTBaseMultipleSelectionView extends BBBaseCloseActionView {
    SelectionController adapter;
    /**
     * Holds the current select-all state, which SelectionController.toggleSelectAll flips.
     */
    boolean allSelected;
    Button confirmButton;
    ImageView placeholderView;
    private ListView listView;
    /**
     * Ids of the chosen items, tested with contains and remove; it is kept alongside
     * selectedItems, which holds the items themselves in the order chosen.
     */
    List<Long> selectedIds;
    private ListDataSource selectedAdapter;
    BBHorizontalScrollListView selectedBuddiesView;
    List<ContactItem> selectedItems;

    protected abstract View createItemView(ContactItem contactItem);

    /**
     * Must give the same id for the same contact, because selection is tracked by this value.
     */
    protected abstract long getItemId(ContactItem contactItem);

    protected abstract BaseListAdapter<BaseNoResultItem> getSection();

    protected abstract void initFixedContainer(RelativeLayout relativeLayout);

    protected abstract void onSelectionConfirmed(List<ContactItem> list);

    public final void toggleSelectAll() {
        this.adapter.toggleSelectAll();
    }

    public BTBaseMultipleSelectionView(Context context) {
        super(context);
        this.allSelected = false;
        this.selectedAdapter = new SelectedItemsSource(this);
        this.selectedItems = new ArrayList<>();
        this.selectedIds = new ArrayList<>();
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_base_multiple_selection_layout;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        this.listView = (ListView) findViewById(R.id.list_view);
        this.listView.setItemsCanFocus(false);
        this.listView.setFastScrollEnabled(true);
        this.adapter = new SelectionController(this, getSection());
        this.adapter.setSelectionMode(true);
        this.adapter.attach(this.listView, this);
        ViewHelper.setOnClick(this, R.id.confirm_btn, new ConfirmClickListener(this));
        this.placeholderView = (ImageView) findViewById(R.id.picker_placeholder);
        this.confirmButton = (Button) findViewById(R.id.confirm_btn);
        // Starts at zero selected; SelectedItemsSource.getCount rewrites this label and the
        // enabled state each time the strip asks for its count.
        this.confirmButton.setText(ResourceHelper.getString(R.string.bt_ok) + "(0)");
        this.confirmButton.setEnabled(false);
        this.selectedBuddiesView = (BBHorizontalScrollListView) findViewById(R.id.selected_buddies);
        this.selectedBuddiesView.setAdapter(this.selectedAdapter);
        initFixedContainer((RelativeLayout) findViewById(R.id.fixed_item_container));
        this.m_actionBar.showSearchView();
        // The controller receives both query changes and search mode changes, so search filters the
        // same section and a rebind while searching keeps the filter.
        this.m_actionBar.setQueryChangedListener(this.adapter);
        this.m_actionBar.setSearchModeListener(this.adapter);
    }
}
