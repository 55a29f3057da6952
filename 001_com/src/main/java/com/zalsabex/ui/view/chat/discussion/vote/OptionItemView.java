/*
 * One row of the vote options list, built in code: a checkbox at the right, the option title
 * filling the rest, and a hidden block for vote count and percentage in the checkbox's place. Taps
 * do not change the tick here. They fire optionIndex on the ChatEvents select-option event,
 * OptionSelectListener toggles checkedStates, and the adapter pushes the result back with
 * setChecked. In result mode showVoteResult swaps the checkbox for the count block and stores a
 * fraction that onDraw paints as a bar behind the row.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TextUtil;

final class OptionItemView extends RelativeLayout implements View.OnClickListener
{
    final BTDiscussionVoteView voteView;
    /**
     * Set by the adapter on each getView, since recycled rows change position.
     */
    int                        optionIndex;
    CheckBox                   checkBox;
    TextView                   optionText;
    private LinearLayout       countLayout;
    private TextView           voteCountText;
    private TextView           percentText;
    private boolean            checked;
    /**
     * Fraction of the row width filled by the bar; 0 until showVoteResult sets it.
     */
    private float              percentage;

    protected final int        wrapContent;
    protected final int        matchParent;
    protected final int        marginLarge;
    protected final int        marginSmall;
    protected final int        paddingMedium;

    public OptionItemView(BTDiscussionVoteView view, Context context)
    {
        super(context);
        this.voteView = view;
        matchParent = LayoutParams.MATCH_PARENT;
        wrapContent = LayoutParams.WRAP_CONTENT;
        // Pixel sizes converted from 10, 5 and 8 dp.
        marginLarge = DisplayUtil.getInstance().dpToPx(10);
        marginSmall = DisplayUtil.getInstance().dpToPx(5);
        paddingMedium = DisplayUtil.getInstance().dpToPx(8);
        this.checked = false;
        this.percentage = 0;
        this.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));

        // AbsListView params, because the row sits directly in a ListView.
        this.setLayoutParams(new AbsListView.LayoutParams(matchParent, wrapContent));
        this.setGravity(RelativeLayout.CENTER_VERTICAL);

        RelativeLayout.LayoutParams checkBoxParam = new RelativeLayout.LayoutParams(
                wrapContent, wrapContent);
        checkBoxParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkBoxParam.leftMargin = marginLarge;
        checkBoxParam.rightMargin = marginSmall;
        checkBoxParam.addRule(RelativeLayout.CENTER_VERTICAL);

        this.checkBox = new CheckBox(context);
        this.checkBox.setId(R.id.checkboxID);
        this.checkBox.setButtonDrawable(R.drawable.zalsabex_checkbox_bg_style);
        // Kept unfocusable so it does not take focus away from the list row.
        this.checkBox.setFocusable(false);
        this.checkBox.setFocusableInTouchMode(false);
        // The box and the row share one handler, so either tap fires the same event.
        this.checkBox.setOnClickListener(this);

        this.setOnClickListener(this);

        this.optionText = new TextView(context);
        this.optionText.setId(R.id.textView);
        RelativeLayout.LayoutParams textViewParam = new RelativeLayout.LayoutParams(matchParent,
                matchParent);
        // Relies on the checkbox id set above to lay the title out to its left.
        textViewParam.addRule(RelativeLayout.LEFT_OF, R.id.checkboxID);
        textViewParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        textViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
        optionText.setGravity(Gravity.CENTER_VERTICAL);
        optionText.setPadding(marginSmall, 0, 0, 0);

        optionText.setTextAppearance(context, R.style.group_vote_view_option_style);
        optionText.setHeight(DisplayUtil.getInstance().dpToPx(60));

        this.addView(checkBox, checkBoxParam);
        this.addView(optionText, textViewParam);

        // vote count layout
        countLayout = new LinearLayout(context);
        countLayout.setOrientation(LinearLayout.VERTICAL);
        voteCountText = new TextView(context);
        voteCountText.setTextAppearance(context, R.style.group_vote_view_vote_count_style);
        LinearLayout.LayoutParams voteCountParam = new LinearLayout.LayoutParams(matchParent,
                wrapContent);
        voteCountParam.rightMargin = 0;
        voteCountText.setGravity(Gravity.RIGHT);
        countLayout.addView(voteCountText, voteCountParam);

        percentText = new TextView(context);
        percentText.setTextAppearance(context, R.style.group_vote_view_vote_percent_style);
        countLayout.addView(percentText);

        RelativeLayout.LayoutParams voteCountParamRl = new RelativeLayout.LayoutParams(wrapContent,
                wrapContent);
        // Takes the same right-aligned spot as the checkbox; only one of the two is shown at a
        // time.
        voteCountParamRl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        voteCountParamRl.leftMargin = marginLarge;
        voteCountParamRl.rightMargin = marginLarge;
        voteCountParamRl.addRule(CENTER_VERTICAL);

        countLayout.setVisibility(View.GONE);

        this.addView(countLayout, voteCountParamRl);

    }

    @Override
    protected final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(0xFFE0ECEB);
        // Bar width is the measured width times percentage, e.g. 400 px times 0.25 gives a 100 px
        // bar from the left edge at full height.
        int totalWidth = this.getMeasuredWidth();
        int width = (int) (totalWidth * this.percentage);
        AppLog.debug("VoteView total %s, paint %s, Percentage: %s ", totalWidth, width,
                this.percentage);
        canvas.drawRect(0, 0, width, this.getHeight(), paint);

        super.onDraw(canvas);
    }

    public final void setChecked(boolean checked)
    {
        this.checkBox.setChecked(checked);
        this.checked = checked;
    }

    public final void showVoteResult(int voteCount, int peopleVoted, boolean isLocalOption)
    {
        // Hidden for results; the adapter shows it again when a recycled row goes back to voting
        // mode.
        this.checkBox.setVisibility(View.GONE);
        this.countLayout.setVisibility(View.VISIBLE);
        // E.g. 3 votes of 12 gives 0.25, shown as "25 %". A zero voter count would give NaN or
        // infinity, so the check below forces 0 when either value is 0.
        float percent = (float) voteCount / (float) peopleVoted;
        this.voteCountText.setText(TextUtil.formatVoteCount(voteCount, R.string.label_vote_unit,
                R.string.label_vote_unit_plural));
        if (voteCount == 0 || peopleVoted == 0)
        {
            percent = (float) 0.0;
        }
        this.percentText.setText(String.format("%d", Math.round(percent * 100)) + " %");
        // The adapter passes the option's hasVotedStates flag here.
        if (isLocalOption)
        {
            this.percentText.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceHelper.getDrawable(R.drawable.vote_indicator), null, null, null);
            this.percentText.setCompoundDrawablePadding(marginSmall);
        }
        else
        {
            // Clears the indicator so a recycled row does not keep it.
            this.percentText.setCompoundDrawables(null, null, null, null);
        }

        // Read by onDraw on the next draw.
        this.percentage = percent;

    }

    @Override
    public final void onClick(View v)
    {
        // OptionSelectListener handles the toggle.
        ChatEvents.getInstance().getSelectOption().fire(this.optionIndex);
    }
}
