/*
 * List cell showing today's day and month above six compose buttons, each wired to a listener that
 * opens a posting screen. createUI builds the view, tags it with a ComposeViewHolder and keeps a
 * weak reference to it. onBindData fills in the date and applies timelineVisible, and onRestore
 * reapplies that flag to the remembered view. setTimelineVisible only stores the flag, so the
 * change appears at the next bind or restore.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BaseItem;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.ViewHelper;

import java.lang.ref.WeakReference;

public final class ComposeTimelineItem extends BaseItem<Integer>
{
    private boolean timelineVisible;
    /**
     * Weak so the cell does not keep a discarded view alive; only the most recent createUI result
     * is remembered.
     */
    private WeakReference<View> viewRef;

    public ComposeTimelineItem()
    {
        timelineVisible = true;
    }

    protected final int _getViewResId()
    {
        return R.layout.bt_buzz_timeline_item_compose_view;
    }

    public final int getItemViewType()
    {
        return 1;
    }

    public final void setTimelineVisible(boolean flag)
    {
        timelineVisible = flag;
    }

    public final View createUI(Context context)
    {
        ComposeViewHolder holder = new ComposeViewHolder(this, (byte)0);
        View view = super.createUI(context);
        holder.day = (TextView)view.findViewById(R.id.dl_item_day);
        holder.month = (TextView)view.findViewById(R.id.dl_item_month);
        holder.background = view.findViewById(R.id.dl_timeline_bg);
        // The tag lets isRightView recognise this layout and lets binding reach the child views
        // without new lookups.
        view.setTag(holder);
        ViewHelper.setOnClick(view, R.id.dl_compose_words, new ComposeWordsClickListener(this, context));
        ViewHelper.setOnClick(view, R.id.dl_compose_pictures, new ComposePicturesClickListener(this, context));
        ViewHelper.setOnClick(view, R.id.dl_compose_voice, new ComposeVoiceClickListener(this, context));
        ViewHelper.setOnClick(view, R.id.dl_compose_doodle, new ComposeDoodleClickListener(this, context));
        ViewHelper.setOnClick(view, R.id.dl_compose_link, new ComposeLinkClickListener(this, context));
        ViewHelper.setOnClick(view, R.id.dl_compose_youtube, new ComposeYoutubeClickListener(this, context));
        viewRef = new WeakReference<View>(view);
        return view;
    }

    public final boolean isRightView(View view)
    {
        // A view with no tag, or with a tag of another type, is rejected.
        return view.getTag() != null && (view.getTag() instanceof ComposeViewHolder);
    }

    public final void onBindData(View view)
    {
        ComposeViewHolder holder = (ComposeViewHolder)view.getTag();
        // The date comes from the current time at each bind, so a rebind after midnight shows the
        // new day.
        holder.day.setText(TimeUtils.formatWithPattern("dd", TimeUtils.getCurrentSeconds()));
        holder.month.setText(TimeUtils.formatWithPattern("MMM", TimeUtils.getCurrentSeconds()));
        if (timelineVisible)
        {
            // A background hidden with GONE takes no space.
            holder.background.setVisibility(View.VISIBLE);
        } else
        {
            holder.background.setVisibility(View.GONE);
        }
    }

    public final void onReuse(View view)
    {
    }

    public final void onRestore()
    {
        // viewRef is null before createUI, and its target is null after the view is collected; in
        // either case nothing changes.
        if (viewRef != null)
        {
            View view = viewRef.get();
            if (view != null)
            {
                ComposeViewHolder holder = (ComposeViewHolder)view.getTag();
                if (timelineVisible)
                {
                    holder.background.setVisibility(View.VISIBLE);
                } else
                {
                    holder.background.setVisibility(View.GONE);
                }
            }
        }
    }
}
