/*
 * Supplies a timeline cell that shows today's day and month beside a row of compose buttons, each
 * of which opens a posting screen. createUI inflates the layout, stores a UIHolder in the view's
 * tag and wires the clicks. onBindData and onRestore read that tag back to fill in the date and
 * show or hide the timeline line. mShowLine is read only by those two calls, so a setShowLine
 * change appears on the next bind or restore.
 */
package com.zalsabex.buzz.ui.timeline.cell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.post.BTBuzzPostActivity;
import com.zalsabex.buzz.post.BTBuzzVoiceNoteRecordActivity;
import com.zalsabex.buzz.post.BTDoodleActivity;
import com.veltenex.bridge.BTPluginActivity;
import com.veltenex.ui.base.BaseItemHost;
import com.veltenex.util.DateHelper;
import com.veltenex.util.ViewHelper;

import java.lang.ref.WeakReference;

public class BBBuzzTimeLineComposeItemHost extends BaseItemHost<Integer> {

    private boolean                              mShowLine   = true;
    /**
     * Held weakly so this host does not keep a detached view alive; each createUI call replaces
     * it, so only the last view built is tracked.
     */
    private WeakReference<View>                  m_itemView;

    protected int _getViewResId() {
        return R.layout.bt_buzz_timeline_item_compose_view;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    public void setShowLine(boolean showLine) {
        mShowLine = showLine;
    }

	private class UIHolder {
		TextView	dayLabel;
		TextView	monthLabel;
		View		line;
	}

	@Override
	public View createUI(Context context) {
		UIHolder holder = new UIHolder();
        View view = super.createUI(context);
		holder.dayLabel = (TextView)view.findViewById(R.id.dl_item_day);
		holder.monthLabel = (TextView)view.findViewById(R.id.dl_item_month);
		holder.line = view.findViewById(R.id.dl_timeline_bg);
        view.setTag(holder);

        // The words, pictures and link buttons all open the post screen directly and differ only
        // in the post_type extra they send.
        ViewHelper.setOnClickListener(view, R.id.dl_compose_words, new OnClickListener(){

			@Override
			public void onClick(View v) {
            	Intent intent = new Intent(context, BTBuzzPostActivity.class);
            	intent.putExtra("post_type", 1);
            	context.startActivity(intent);
			}});

        ViewHelper.setOnClickListener(view, R.id.dl_compose_pictures, new OnClickListener(){

			@Override
			public void onClick(View v) {
            	Intent intent = new Intent(context, BTBuzzPostActivity.class);
            	intent.putExtra("post_type", 2);
            	context.startActivity(intent);
			}});

        ViewHelper.setOnClickListener(view, R.id.dl_compose_voice, new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Here post_type travels in a Bundle inside the compose intent, and that intent
				// itself rides as an extra on the recording screen's intent.
				Bundle bundle = new Bundle();
				bundle.putInt("post_type", 3);
            	Intent composeIntent = new Intent(context, BTBuzzPostActivity.class);
            	composeIntent.putExtras(bundle);

            	// record the voice note first, then continue to the compose screen
            	Intent recordIntent = new Intent(context, BTBuzzVoiceNoteRecordActivity.class);
            	recordIntent.putExtra("redirect_intent", composeIntent);
            	context.startActivity(recordIntent);
			}});

        ViewHelper.setOnClickListener(view, R.id.dl_compose_doodle, new OnClickListener(){

			@Override
			public void onClick(View v) {
				// The cast requires the hosting context to be an Activity, because the doodle
				// screen is started with a request code; the YouTube plugin button below has the
				// same requirement.
				BTDoodleActivity.showDoodleActivity((Activity) context, 1202);
			}});

        ViewHelper.setOnClickListener(view, R.id.dl_compose_link, new OnClickListener(){

			@Override
			public void onClick(View v) {
            	Intent intent = new Intent(context, BTBuzzPostActivity.class);
            	intent.putExtra("post_type", 7);
            	context.startActivity(intent);
			}});

        ViewHelper.setOnClickListener(view, R.id.dl_compose_youtube, new OnClickListener(){

			@Override
			public void onClick(View v) {
				BTPluginActivity.startPlugin((Activity) context, "youtube", BTPluginActivity.REQUEST_CODE.intValue());
			}});

        m_itemView = new WeakReference<View>(view);

        return view;
	}

	/**
	 * Returns true only for views whose tag is this host's UIHolder, that is, views built by
	 * createUI here; a null tag or a holder of another type yields false.
	 */
	public boolean isRightView(View v) {
		if (v.getTag() == null || !(v.getTag() instanceof UIHolder))
			return false;
		return true;
	}

	@Override
	public void onRestore() {
		// Does nothing if no view has been created yet or if the tracked view has already been
		// garbage collected.
		if (m_itemView != null) {
			View v = m_itemView.get();
			if (v != null) {
				UIHolder holder = (UIHolder)v.getTag();
        		if (mShowLine) {
        			holder.line.setVisibility(View.VISIBLE);
        		} else {
        			holder.line.setVisibility(View.GONE);
        		}
			}
		}
	}

	@Override
	public void onReuse(View view) {
	}

	public void onBindData(View v) {
		// Precondition: v was built by createUI, otherwise the cast fails or holder is null. The
		// labels take the current time on every bind, so a reused cell shows the date of its
		// latest bind.
		UIHolder holder = (UIHolder) v.getTag();
		holder.dayLabel.setText(DateHelper.format("dd", DateHelper.now()));
		holder.monthLabel.setText(DateHelper.format("MMM", DateHelper.now()));
		if (mShowLine) {
			holder.line.setVisibility(View.VISIBLE);
		} else {
			holder.line.setVisibility(View.GONE);
		}
	}

}
