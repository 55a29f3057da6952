/*
 * Shows the first mission of a MissionInfo as a vertical panel. The panel has a title with the
 * overall count, and then either a completed badge or a gift icon, a coloured "progress / target"
 * text, a progress bar and the current and next mission serials. Every constructor calls initView,
 * which inflates the layout and caches the child views once. bindMission then sets their text and
 * visibility on each update. A nonempty url in the info makes the panel clickable, and onClick
 * sends that url in an Intent to start a web activity.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.network.MissionInfo;
import com.ixtefen.android.talktalk.plugin.network.MissionItem;
import com.ixtefen.android.talktalk.plugin.util.AmountFormatter;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.squareup.a.ak;
import a.p;

public class MissionPanel extends LinearLayout implements View.OnClickListener {

    private TextView titleView;

    private TextView progressTextView;

    private TextView indexStartView;

    private TextView indexEndView;

    private View indexSection;

    private ImageView completedIcon;

    private ProgressBar progressBar;

    ImageView giftIcon;

    /**
     * Set only from a nonempty info.url, so a later bind without a url keeps the earlier one;
     * onClick passes it as the "b.url" extra.
     */
    private String url;

    /**
     * Like url, it keeps the value from the last bind that supplied a nonempty one, and it is used
     * as the title of a completed final mission.
     */
    private String completedText;

    public MissionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MissionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MissionPanel(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, LayoutRes.mission_container, this);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(DrawableRes.mission_panel_bg);
        titleView = (TextView) findViewById(IdRes.mission_title);
        progressTextView = (TextView) findViewById(IdRes.mission_progress_text);
        giftIcon = (ImageView) findViewById(IdRes.mission_gift_icon);
        completedIcon = (ImageView) findViewById(IdRes.mission_completed);
        progressBar = (ProgressBar) findViewById(IdRes.mission_progress);
        indexStartView = (TextView) findViewById(IdRes.mission_index_start);
        indexEndView = (TextView) findViewById(IdRes.mission_index_end);
        indexSection = findViewById(IdRes.mission_index_section);
        // Tints the bar's progress drawable with the theme colour; SRC_IN keeps the drawable's
        // shape and replaces its colour.
        progressBar.getProgressDrawable()
                .setColorFilter(ContextCompat.getColor(getContext(), ColorRes.zalsabex_theme_color),
                        PorterDuff.Mode.SRC_IN);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOnClickListener(this);
        // Must come after setOnClickListener, which makes the view clickable; the panel stays
        // unclickable until bindMission receives a url.
        setClickable(false);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("com.zalsabex.web");
        intent.putExtra("b.url", url);
        v.getContext().startActivity(intent);
    }


    protected final void bindMission(final MissionInfo info) {
        boolean hidePanel = false;
        // A null or empty mission list returns at once, leaving every view as the previous bind or
        // the layout left it.
        if (info.missions == null || info.missions.size() == 0) {
            hidePanel = true;
        }

        if (hidePanel) {
            return;
        }

        if (!TextUtils.isEmpty(info.completedText)) {
            completedText = info.completedText;
        }

        if (!TextUtils.isEmpty(info.url)) {
            url = info.url;
            setClickable(true);
        }
        int maxAchievement = info.totalCount;
        // Only the first mission of the list is shown.
        MissionItem item = info.missions.get(0);
        // For title "Chat", currentCount 3 and totalCount 5, the title reads "Chat(3/5)".
        titleView.setText(item.title + "(" + info.currentCount + "/" + maxAchievement + ")");
        // Counts as completed only when this is the last mission and its progress has reached the
        // target, e.g. serial 5 of totalCount 5 with progress 10 and target 10; serial 4 of 5 at
        // full progress still takes the else branch.
        if (item.serial == info.totalCount && item.progress >= item.target) {
            completedIcon.setImageResource(DrawableRes.img_mission_completed);
            completedIcon.setVisibility(VISIBLE);
            giftIcon.setVisibility(GONE);
            progressTextView.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            indexSection.setVisibility(GONE);

            // The completed text, when one has been stored, replaces the "title(count/total)" text
            // set above.
            if (!TextUtils.isEmpty(completedText)) {
                titleView.setText(completedText);
            }
        } else { // not completed.
            completedIcon.setVisibility(GONE);
            giftIcon.setVisibility(VISIBLE);

            indexSection.setVisibility(VISIBLE);
            // The gift image is sized to 40 by 28 dp, converted to pixels, on both loading paths
            // below.
            int iconWidth = DisplayUtils.dpToPx(40);
            int iconHeight = DisplayUtils.dpToPx(28);

            // A positive giftId goes through MissionFetchTask with this panel and the item. Zero
            // or negative ids build an image url from AmountFormatter using the absolute value and
            // load it into giftIcon.
            if (item.giftId > 0) {
                p.a(new MissionFetchTask(this, item)).a(new MissionImageCallback(this, iconWidth, iconHeight), p.b, null);
            } else {
                String text = AmountFormatter.getImageUrl(Math.abs(item.giftId));
                ak.a(getContext()).a(text).d().a(iconWidth, iconHeight).a(giftIcon);
            }

            progressTextView.setVisibility(VISIBLE);
            String process = String.valueOf(item.progress);
            String progress = process + " / " + item.target;
            // For progress 7 and target 10 the text is "7 / 10", and only the "7", the first
            // process.length() characters, gets the yellow span.
            SpannableString ss = new SpannableString(progress);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FECD3E")), 0, process.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            progressTextView.setText(ss);

            progressBar.setVisibility(VISIBLE);
            // Max is set before progress, since the bar clamps progress to the current max. Both
            // values are cast to int, so large values can wrap.
            progressBar.setMax((int) item.target);
            progressBar.setProgress((int) item.progress);
            indexStartView.setText(getContext().getString(StringRes.tt_mission_serial, item.serial));
            // The end label shows the next serial, e.g. serial 2 of 5 shows 2 and 3, while the
            // last mission shows the end string instead.
            if (info.totalCount == item.serial) {
                indexEndView.setText(StringRes.tt_end_mission);
            } else {
                indexEndView.setText(getContext().getString(StringRes.tt_mission_serial, item.serial + 1));
            }

        }
    }
}
