/*
 * The grid item host for one user. It builds the item view from the stored user id and delete
 * listener, and keeps only a weak reference to the last view it built. It shows or hides that
 * view's delete button when the grid enters or leaves delete mode.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;

import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.elementgrid.GridItemHost;

import java.lang.ref.WeakReference;

final class UserGridItemFactory implements GridItemHost {

    /**
     * Held weakly, so the host does not keep a discarded view alive; it is null until getView
     * runs.
     */
    private WeakReference<BBUserGridItemView> itemView;
    private View.OnClickListener deleteListener;
    final BBUserGridView grid;
    private int userId;

    UserGridItemFactory(BBUserGridView grid) {
        this.grid = grid;
    }

    /**
     * The byte argument is ignored.
     */
    UserGridItemFactory(BBUserGridView grid, byte unused) {
        this(grid);
    }

    @Override
    public final View getView (Context context) {
        BBUserGridItemView itemView = new BBUserGridItemView(context);
        itemView.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
        itemView.setDeleteMemberCallback(deleteListener);
        this.itemView = new WeakReference<BBUserGridItemView>(itemView);
        return itemView;
    }

    @Override
    public final void enterDeleteMode () {
        // Does nothing if no view has been built or the view has already been collected.
        if (itemView != null && itemView.get() != null) {
            itemView.get().showDeleteButton();
        }
    }

    @Override
    public final void leaveDeleteMode () {
        if (itemView != null && itemView.get() != null) {
            itemView.get().hideDeleteButton();
        }
    }

    /**
     * Set this and the user id before getView; later changes do not reach a view that is already
     * built.
     */
    public final void setDeleteListener (View.OnClickListener listener) {
        deleteListener = listener;
    }

    public final void setUserId (int id) {
        userId = id;
    }
}
