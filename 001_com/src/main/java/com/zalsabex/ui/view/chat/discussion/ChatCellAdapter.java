/*
 * List adapter over MessageCell items kept in the inherited items list, where each cell reports
 * its own view type. DiscussionPresenter fills it by clearing and re-adding every cell on each
 * rebuild.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.veltenex.ui.base.ViewTypeAdapter;

public final class ChatCellAdapter extends ViewTypeAdapter {
    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position).getItemViewType();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final int getViewTypeCount() {
        // One more than the factory's registered count; each cell's getItemViewType must stay
        // below this value.
        return CellViewFactory.registeredCount() + 1;
    }

    public final void clearCells() {
        this.items.clear();
    }

    public final void addCell(MessageCell cell) {
        this.items.add(cell);
    }
}
