/*
 * A grid of user items driven by a list of integer user ids. setUserList replaces the list and
 * addUsers appends the ids not already present; both then call refreshItems, which clears the grid
 * and builds one item host per id. Whether the minus button shows by default depends on the list
 * size and the showMinusButton flag.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;

import com.veltenex.ui.control.elementgrid.BTElementGridView;
import com.veltenex.ui.control.elementgrid.GridItemHost;

import java.util.ArrayList;
import java.util.List;

public class BBUserGridView extends BTElementGridView {
    private boolean showMinusButton;

    public BBUserGridView(Context context) {
        super(context);
        showMinusButton = false;

        setupMinusButton();

    }

    public BBUserGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showMinusButton = false;

        setupMinusButton();

    }

    /**
     * setUserList stores the caller's list object itself, and addUsers later adds to that same
     * object.
     */
    List<Integer> userList = new ArrayList<Integer>();

    private void setupMinusButton() {
        this.setMinusBtnOnClick(new DeletionModeClickListener(this));
    }

    @Override
    protected boolean isShowMinusBtnByDefault() {
        // With the flag on, one user is enough to show the minus button; with it off, more than
        // one is needed, so a list of size 1 hides it.
        if (showMinusButton) {
            return this.userList.size() > 0;
        } else {
            return this.userList.size() > 1;
        }
    }

    public void setUserList(List<Integer> list) {
        this.userList = list;

        refreshItems();
    }

    public final void addUsers(ArrayList<Integer> list) {

        for (Integer id : list) {
            // Duplicates are skipped both against the existing list and within the input, because
            // each id is added before the next one is checked.
            if (!this.userList.contains(id)) {
                this.userList.add(id);
            }
        }

        this.refreshItems();

    }

    final void refreshItems() {
        // Clearing first keeps a rebuild from leaving the old items next to the new ones.
        this.clear();
        ArrayList<GridItemHost> items = new ArrayList<GridItemHost>();

        for (int id : userList) {
            UserGridItemFactory factory = new UserGridItemFactory(this);
            factory.setUserId(id);
            // Each item's delete listener is bound to that item's own id.
            factory.setDeleteListener(new RemoveItemClickListener(this, id));
            items.add(factory);
        }
        this.addItems(items);

    }

    public ArrayList<Integer> getUserList() {
        // Returns the live list, so changes made by the caller show up at the next refresh.
        return (ArrayList<Integer>) this.userList;
    }

    public void setShowMinusButton(boolean showMinusButton) {
        // Only read by isShowMinusBtnByDefault; this setter does not refresh the grid.
        this.showMinusButton = showMinusButton;
    }

}
