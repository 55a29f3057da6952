/*
 * Presents the public account list and owns its section and adapter. A click toggles the clicked
 * cell's menu and scrolls so the row is placed for it. In selection mode, a selected user's id is
 * returned as the activity result. installNotifications and removeNotifications add and remove the
 * same listeners for chat, index jumps, user info and the list-arrived bus event, and each of
 * those listeners calls back into this host. When the list arrives, the data is rebound one second
 * later through handler and bindDataRunnable.
 */
package com.zalsabex.ui.view.contact.publicaccount;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.contact.cell.BTContactBaseItemUIView;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.cell.UserContactCell;
import com.zalsabex.ui.view.contact.item.UserItem;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.SingleSchedule;
import com.veltenex.core.event.ContactEvents;
import com.veltenex.ui.base.ListViewPresenter;

public final class PublicAccountHost extends ListViewPresenter {
    /**
     * Package-visible so that ListArrivedListener can schedule bindDataRunnable on it.
     */
    SingleSchedule handler = new SingleSchedule();
    private MainThreadSubscriber listArrivedListener = new ListArrivedListener(this);
    private Listener openChatListener = new OpenChatListener(this);
    private Listener showUserInfoListener = new ShowUserInfoListener(this);
    private Listener scrollListener = new ScrollToSelectionListener(this);

    public PublicAccountHost() {
        m_section = new PublicAccountSection();
        m_adapter = new PublicAccountAdapter(this);
    }

    @Override
    protected final void onItemClicked(
        AdapterView<?> parent, View holder, int position, long id)
    {
        // Type 6 cells handle their own click. For every other cell, the holder is cast to
        // BTContactBaseItemUIView to reach its menu host.
        final ContactCell item = (ContactCell) m_section.getItem(position);

        if (item.getItemViewType() == 6) {
            item.onClick(_getHostView().getActivity());
        } else {
            // Clicking a cell whose menu is already showing only hides that menu.
            if (((BTContactBaseItemUIView) holder).getMenuHost().getVisibility() == View.VISIBLE) {
                item.hideMenu(holder);
            } else {
                // hide the menus of all visible cells first
                for (int j = 0; j <= parent.getLastVisiblePosition() - parent.getFirstVisiblePosition(); j++) {
                    View view = parent.getChildAt(j);
                    if (view != null) {
                        BTContactBaseItemUIView bFView = (BTContactBaseItemUIView) view;
                        if (bFView.getMenuHost() != null) {
                            bFView.getMenuHost().clearAnimation();
                            bFView.getMenuHost().setVisibility(View.GONE);
                            bFView.getMenuHost().removeAllViews();
                        }
                    }
                }
                // last visible item, but not the last one in the list
                if (m_section.getCount() > position + 1 && parent.getLastVisiblePosition() == position) {
                    _getAttachedView().setSelection(position + 1);
                    // first visible item
                } else if (position == parent.getFirstVisiblePosition()) {
                    _getAttachedView().setSelection(position);
                } // the last item in the list
                else if (m_section.getCount() == position + 1 && parent.getLastVisiblePosition() == position) {
                    _getAttachedView().setSelection(position);
                }
                
                // Offset that leaves two row heights below the clicked row. For example, a 1000 px
                // list with 100 px rows gives 1000 - 200 = 800 from the top.
                int mHeight = (parent.getBottom() - parent.getTop()) - (holder.getMeasuredHeight() * 2);
                
                // Only rows that are the last visible row, or one or two rows above it, are moved
                // to that offset; rows higher up stay where they are.
                if(parent.getLastVisiblePosition() == position) { //if this is the last visible item in the list
                    _getAttachedView().setSelectionFromTop(position, mHeight);
                } else if(parent.getCount() >= position + 2 && parent.getLastVisiblePosition() == position + 2) {//if the item two below is the last visible one
                    _getAttachedView().setSelectionFromTop(position, mHeight);
                }else if(parent.getCount() >= position + 1 && parent.getLastVisiblePosition() == position + 1) {//if the next item is the last visible one
                    _getAttachedView().setSelectionFromTop(position, mHeight);
                }
                item.showMenu(holder, _getHostView().getActivity());
            }
        }
    }
    
    @Override
    protected final void onItemSelected(
        AdapterView<?> parent, View view, int pos, long id)
    {
        // Only UserContactCell items produce a result; header cells are ignored. The user id is
        // put under selection_result before the host activity is finished.
        final ContactCell item = (ContactCell) m_section.getItem(pos);
        if (item instanceof UserContactCell) {
            final UserItem userItem = (UserItem) item.getData();
            Intent intent = new Intent();
            intent.putExtra("selection_result", userItem.getUser().getUserId());
    
            _getHostView().getActivity().setResult(Activity.RESULT_OK, intent);
            _getHostView().finishActivity();
        }
    }
    
    /**
     * ListArrivedListener reuses this single task, so every list-arrived event schedules the same
     * runnable.
     */
    Runnable bindDataRunnable = new BindDataTask(this);
    
    @Override
    protected final void installNotifications() {
        // removeNotifications must remove these exact instances, which is why the listeners are
        // kept in fields for the host's lifetime.
        ContactEvents.getInstance().getBuddyChat().addListener(openChatListener);
        ContactEvents.getInstance().getIndexSelected().addListener(scrollListener);
        ContactEvents.getInstance().getBuddyInfo().addListener(showUserInfoListener);
        
        EventBus2.getInstance().subscribe(
            "on_pa_list_arrived", listArrivedListener);
    }
    
    @Override
    protected final void removeNotifications() {

        ContactEvents.getInstance().getBuddyChat().removeListener(openChatListener);
        ContactEvents.getInstance().getIndexSelected().removeListener(scrollListener);
        ContactEvents.getInstance().getBuddyInfo().removeListener(showUserInfoListener);
        
        EventBus2.getInstance().unsubscribe(
            "on_pa_list_arrived", listArrivedListener);
    }
}
