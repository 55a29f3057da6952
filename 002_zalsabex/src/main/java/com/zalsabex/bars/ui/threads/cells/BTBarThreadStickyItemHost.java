/*
 * Shows a pinned thread as a row holding only its title. createUI does not use the base class's
 * view; it builds a StickyView that inflates the sticky layout itself, and onBindData hands the
 * thread to it. While attached to a window, the StickyView listens for thread info results and
 * refreshes its title when its own thread is among them.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.event.CursorEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventSubscriber;

public class BTBarThreadStickyItemHost extends BTBarThreadsBaseItemHost{

	public BTBarThreadStickyItemHost(BTBarThreadInfo data) {
		super(data, null, true, true);
	}

	@Override
	public int getItemViewType() {
		return 0;
	}

	@Override
	public View createUI(Context context) {
		return new StickyView(context);
	}

	@Override
	protected int _getViewResId() {
		return R.layout.bt_bar_thread_sticky_item;
	}

	public boolean isRightView(View v) {
		return true;
	}

	@Override
	public void onBindData(View v) {
		super.onBindData(v);
		// Only a StickyView receives the thread; any other view keeps just what the base bind set.
		if (v != null && v instanceof StickyView){
			((StickyView)v).setData((BTBarThreadInfo)m_data);
		}
	}

	static class StickyView extends LinearLayout{

		private TextView mTitle;

		BTBarThreadInfo mBarThreadInfo;

		public StickyView(Context context) {
			super(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// The layout is inflated without a parent, so the child gets explicit match-parent
			// width and wrap-content height before it is added.
			View v = LayoutInflater.from(context).inflate(R.layout.bt_bar_thread_sticky_item, null);
			v.setLayoutParams(params);
			mTitle = (TextView) v.findViewById(R.id.bars_thread_sticky_title);
			addView(v);
		}

		public void setData(BTBarThreadInfo info){
			mBarThreadInfo = info;
			updateUI(mBarThreadInfo);
		}

		/**
		 * A null info clears the title to an empty string.
		 */
		final void updateUI(BTBarThreadInfo info){
			if(info != null){
				mTitle.setText(info.getTitle());
			}else{
				mTitle.setText("");
			}
		}
		
		// reloads the shown thread when fresh info for it arrives
		private EventSubscriber mThreadInfoReceived = new EventSubscriber() {

			@Override
			public void onEvent(BusEvent event) {
				if (event instanceof CursorEvent){
					CursorEvent cursorEvent = (CursorEvent) event;
					// Failed results are ignored, and so are events that arrive before any data is
					// set. The thread is reloaded before its title is read again, and only when
					// its id is among the event's valid ids.
					if (cursorEvent.isSuccess() && mBarThreadInfo != null){
						if (cursorEvent.validIds.contains(mBarThreadInfo.getThreadId())){
							mBarThreadInfo.forceReload();
							updateUI(mBarThreadInfo);
						}
					}
				}
			}
		};

		@Override
		protected void onAttachedToWindow() {
			super.onAttachedToWindow();
			// Registration is tied to the window: onDetachedFromWindow removes the same name,
			// subscriber and channel, so a detached view stops receiving events.
			EventBus2.register("get_threads_info_received", mThreadInfoReceived, ChatEvents.DEFAULT);
		}

		@Override
		protected void onDetachedFromWindow() {
			super.onDetachedFromWindow();
			EventBus2.unregister("get_threads_info_received", mThreadInfoReceived, ChatEvents.DEFAULT);
		}

	}

}
