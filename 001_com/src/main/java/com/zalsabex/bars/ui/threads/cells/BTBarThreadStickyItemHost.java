/*
 * Builds a compact list row that shows only the title of a sticky thread and keeps that title
 * current. createUI constructs a StickyView directly instead of going through the base, and
 * onBindData hands it the thread. While attached to a window, the StickyView listens on the
 * network event bus for thread info replies. When a reply covers its thread, it reloads the thread
 * and redraws the title. It unregisters on detach, so only attached views react.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.event.CursorEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.event.bus.EventSubscriber;

public class BTBarThreadStickyItemHost extends BTBarThreadsBaseItemHost
{

    public BTBarThreadStickyItemHost(BTBarThreadInfo threadModel)
    {
        // Sticky rows never highlight a search word, and true is passed for both the banner and
        // author flags.
        super(threadModel, null, true, true);
    }

    @Override
    protected int _getViewResId()
    {
        return R.layout.bt_bar_thread_sticky_item;
    }

    @Override
    public View createUI(Context context)
    {
        return new StickyView(context);
    }

    @Override
    public int getItemViewType()
    {
        return ITEM_VIEW_TYPE_STICKY;
    }

    @Override
    public void onBindData(View view)
    {
        // The base attaches the tap handler that opens the thread. StickyView never has a holder
        // set as its tag, so the base then returns before it touches any holder fields.
        super.onBindData(view);
        // Guards against a view that is not a StickyView, which is left as the base bound it.
        if(view == null || !(view instanceof StickyView))
        {
            return;
        }
        StickyView itemView = (StickyView)view;
        itemView.setData(m_data);
    }

    @Override
    public boolean isRightView(View convertView)
    {
        return true;
    }

    /**
     * Owns the inflated layout and the thread it currently shows, which the event listener
     * compares against incoming events.
     */
    static class StickyView extends LinearLayout
    {
        BTBarThreadInfo mBarThreadInfo;

        private TextView mTitle;


        public StickyView(Context context)
        {
            super(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            View contentView = LayoutInflater.from(context).inflate(R.layout.bt_bar_thread_sticky_item, null);
            contentView.setLayoutParams(layoutParams);
            mTitle = (TextView) contentView.findViewById(R.id.bars_thread_sticky_title);

            addView(contentView);
        }

        public void setData(BTBarThreadInfo threadInfo)
        {
            mBarThreadInfo = threadInfo;
            updateUI(mBarThreadInfo);
        }

        /**
         * A null thread clears the title instead of leaving the previous one in place.
         */
        final void updateUI(BTBarThreadInfo threadInfo)
        {
            if(threadInfo != null)
            {
                mTitle.setText(threadInfo.getTitle());
            }
            else
            {
                mTitle.setText("");
            }
        }

        /**
         * A reload happens only for a successful CursorEvent whose valid id set includes this
         * row's thread id. Other events and failed replies are ignored.
         */
        private EventSubscriber mThreadInfoReceived = new EventSubscriber()
        {
            @Override
            public void onEvent(BusEvent busEvent)
            {
                if (busEvent instanceof CursorEvent)
                {
                    CursorEvent evt = (CursorEvent)busEvent;
                    if (evt.isSuccess())
                    {
                        //check if it's current view
                        if (mBarThreadInfo != null
                                && evt.validIds.contains(mBarThreadInfo.getThreadId()))
                        {
                            // forceReload runs before updateUI, so the title is read only after
                            // the thread has been reloaded.
                            mBarThreadInfo.forceReload();
                            updateUI(mBarThreadInfo);
                        }
                    }
                }
            }
        };

        @Override
        protected void onAttachedToWindow()
        {
            super.onAttachedToWindow();

            // Registration follows the attach and detach pair, so a detached view stops receiving
            // events. Both calls use the same event name and bus type, which unregister needs to
            // match.
            EventBus2.register("get_threads_info_received", mThreadInfoReceived, EventBusType.NETWORK_BUS);
        }

        @Override
        protected void onDetachedFromWindow()
        {
            super.onDetachedFromWindow();

            EventBus2.unregister("get_threads_info_received", mThreadInfoReceived, EventBusType.NETWORK_BUS);
        }
    }
}
