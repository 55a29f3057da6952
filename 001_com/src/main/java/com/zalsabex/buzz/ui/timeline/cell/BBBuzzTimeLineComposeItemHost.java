/*
 * A timeline list cell that shows today's day and short month name and offers five compose
 * buttons, each starting a new post command for text, pictures, voice, doodle or link with the
 * context given to createUI. createUI gets the root view from the base class, stores a UIHolder
 * with the two labels and the timeline line as the view's tag, and keeps a weak reference to that
 * view. onBindData and onRestore both read that tag back, so they rely on the view having come
 * from createUI. mShowLine, changed through setShowLine, decides on each bind or restore whether
 * the line is visible or gone.
 */
package com.zalsabex.buzz.ui.timeline.cell;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ViewHelper;
import com.veltenex.ui.base.BaseViewHost;

import java.lang.ref.WeakReference;

public class BBBuzzTimeLineComposeItemHost extends BaseViewHost<Integer>
{
    /**
     * Weak, so this host does not keep the view alive; onRestore does nothing before createUI has
     * run or after the view has been collected.
     */
    private WeakReference<View> m_itemView;
    /**
     * Starts true, so the line is shown unless setShowLine(false) is called first.
     */
    private boolean mShowLine = true;

    private class UIHolder
    {
        public TextView dayLabel;
        public TextView monthLabel;
        public View line;
    }

    public BBBuzzTimeLineComposeItemHost()
    {
    }

    public void setShowLine(boolean _showLine)
    {
        mShowLine = _showLine;
    }

    @Override
    protected int _getViewResId()
    {
        return R.layout.bt_buzz_timeline_item_compose_view;
    }


    @Override
    public int getItemViewType()
    {
        return 1;
    }

    @Override
    public void onReuse(View v)
    {
    }

    @Override
    public View createUI(Context context)
    {
        final UIHolder holder = new UIHolder();
        // The ids looked up below must exist in the view returned here, which comes from the
        // layout id in _getViewResId.
        View ret = super.createUI(context);

        holder.dayLabel = (TextView) ret.findViewById(R.id.dl_item_day);
        holder.monthLabel = (TextView) ret.findViewById(R.id.dl_item_month);
        holder.line = ret.findViewById(R.id.dl_timeline_bg);

        // The holder tag is what isRightView checks and what onBindData and onRestore cast back,
        // so it must be set before the view is handed out.
        ret.setTag(holder);

        // 记录文字
        ViewHelper.setOnClick(ret, R.id.dl_compose_words, new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The context captured here is the one passed to createUI, not the clicked view's
                // context; each tap builds a fresh command and passes null as its second argument.
                new BTBuzzPostTextCommand().execute(context, null);
            }
        });

        // 记录图片
        ViewHelper.setOnClick(ret, R.id.dl_compose_pictures, new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                new BTBuzzPostPhotoCommand().execute(context, null);
            }
        });

        // 记录声音
        ViewHelper.setOnClick(ret, R.id.dl_compose_voice, new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                new BTBuzzPostVoiceCommand().execute(context, null);
            }
        });

        // 记录涂鸦
        ViewHelper.setOnClick(ret, R.id.dl_compose_doodle, new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                new BTBuzzPostDoodleCommand().execute(context, null);
            }
        });

        // 记录链接
        ViewHelper.setOnClick(ret, R.id.dl_compose_link, new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                new BTBuzzPostLinkCommand().execute(context, null);
            }
        });

        // Only the most recent view is remembered; a second createUI call replaces the reference,
        // so onRestore then updates only that newest view.
        m_itemView = new WeakReference<View>(ret);

        return ret;
    }

    @Override
    public boolean isRightView(View convertView)
    {
        // Only views built by this class's createUI carry a UIHolder tag, so views of other cell
        // types are rejected for reuse.
        return convertView.getTag() != null && convertView.getTag() instanceof UIHolder;
    }

    @Override
    public void onBindData(View convertView)
    {
        final UIHolder holder = (UIHolder) convertView.getTag();

        // The date is read again on every bind, so a reused cell shows the current day rather than
        // the day the view was created.
        holder.dayLabel.setText(TimeUtil.format("dd", TimeUtil.now()));
        holder.monthLabel.setText(TimeUtil.format("MMM", TimeUtil.now()));

        // Same visibility rule as onRestore, so a bind and a restore leave the line in the same
        // state.
        if (mShowLine)
        {
            holder.line.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRestore()
    {
        // Null until createUI has run at least once.
        if (m_itemView != null)
        {
            View convertView = m_itemView.get();
            if (convertView != null)
            {
                final UIHolder holder = (UIHolder) convertView.getTag();

                if (mShowLine)
                {
                    holder.line.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.line.setVisibility(View.GONE);
                }
            }
        }
    }

}
