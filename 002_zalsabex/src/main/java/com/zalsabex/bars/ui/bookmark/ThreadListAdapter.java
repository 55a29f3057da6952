/*
 * Keeps thread info rows in display order and turns each one into a list row. None of the mutators
 * notify the list, so every caller has to call notifyDataSetChanged afterwards. Rows come in two
 * types chosen by attachment count, and getItemViewType and getView must pick the same type.
 */
package com.zalsabex.bars.ui.bookmark;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadMultiImageHost;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadSingleImageHost;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadsBaseItemHost;
import com.zalsabex.bars.util.BarConst.Source;

import java.util.ArrayList;
import java.util.List;

class ThreadListAdapter extends BaseAdapter {
	private Context context;
	List<BTBarThreadInfo> threads;

	public ThreadListAdapter(Context context) {
		this.context = context;
		threads = new ArrayList<BTBarThreadInfo>();
	}

	public void addThreads(List<BTBarThreadInfo> data) {
		threads.addAll(data);
	}

	public void addFirst(BTBarThreadInfo data) {
		threads.add(0, data);
	}

	/**
	 * Removes only the first row with a matching id and does nothing if none matches.
	 */
	public void removeThread(long threadId) {
		for (int i = 0; i < threads.size(); i++) {
			if (threads.get(i).getThreadId() == threadId) {
				threads.remove(i);
				break;
			}
		}
	}

	@Override
	public int getCount() {
		return threads.size();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public Object getItem(int position) {
		return threads.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The thread id is the stable row id.
		return threads.get(position).getThreadId();
	}

	@Override
	public int getItemViewType(int position) {
		BTBarThreadInfo info = threads.get(position);
		// Three or more attachments give type 0, a multi-image row; fewer give type 1. This
		// matches the branch in getView, so a recycled convertView is always of the right kind.
		return (info.getAttachmentsNum() >= 3) ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BTBarThreadInfo info = threads.get(position);

		BTBarThreadsBaseItemHost host;
		if (info.getAttachmentsNum() >= 3) {
			host = new BTBarThreadMultiImageHost(info);
		} else {
			host = new BTBarThreadSingleImageHost(info, null, false, true);
			((BTBarThreadSingleImageHost) host).setDividerType(0);
		}

		// Every row, of either type, gets the same post source.
		host.setPostSource(Source.SOURCE_SHOW_THREAD_BANNER);

		// A new host is built for each call, but its UI is created only when there is no view to
		// recycle; otherwise the host binds to the recycled view.
		if (convertView == null) {
			convertView = host.createUI(context);
		}

		host.onBindData(convertView);

		return convertView;
	}

}
