/*
 * Builds a vertical row with up to three live DJ avatars and a count label, above either up to two
 * live show cards or up to three followed-DJ views. The constructor inflates the layout and sizes
 * both covers and the explore hint to half the screen width at a 4:3 ratio. It also hides and
 * disables the show cards and starts the progress indicator. bind() hides the indicator and fills
 * each section from its lists. startLoading() and stopLoading() toggle the indicator directly, and
 * the lifecycle callbacks do nothing.
 */
package com.zalsabex.ui.view.hive;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.liveshow.DJFollowView;
import com.zalsabex.liveshow.LiveShowListener;
import com.zalsabex.liveshow.widget.AVLoadingIndicatorView;
import com.ixtefen.android.talktalk.plugin.network.DJFollowInfo;
import com.ixtefen.android.talktalk.plugin.network.LiveChannel;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * TalkTalk shows row item container
 */
public class BTHiveLiveShowItemView extends LinearLayout implements LiveShowListener
{
    private CircleImageView dj1Avatar;
    private CircleImageView dj2Avatar;
    private CircleImageView dj3Avatar;

    private TextView        leftChannelText;
    private ImageView       leftCoverImage;
    private TextView        leftCcuText;
    private TextView        rightChannelText;
    private ImageView       rightCoverImage;
    private TextView        rightCcuText;
    private TextView        exploreHintText;

    private TextView        djLabelText;

    private LinearLayout    followsLayout;

    private View            leftShowView;
    private View            rightShowView;

    private View            showsSection;
    private View            liveInfoSection;
    private View            onlineDjsSection;

    private AVLoadingIndicatorView progressIndicator;

    /**
     * Each listener is created once with this row and shared by every view it is set on.
     */
    private View.OnClickListener liveShowRowClickListener = new LiveShowRowClickListener(this);
    private View.OnClickListener followMoreClickListener = new FollowMoreClickListener(this);
    private View.OnClickListener djClickListener = new DjClickListener(this);

    /**
     * Cover size in pixels, computed once in the constructor and reused to resize loaded cover
     * images.
     */
    private int cellWidth;
    private int cellHeight;

    public BTHiveLiveShowItemView(Context context)
    {
        super(context);

        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.bt_hive_live_show_row, this);

        dj1Avatar = (CircleImageView) findViewById(R.id.dj1);
        dj2Avatar = (CircleImageView) findViewById(R.id.dj2);
        dj3Avatar = (CircleImageView) findViewById(R.id.dj3);

        dj1Avatar.setOnClickListener(djClickListener);
        dj2Avatar.setOnClickListener(djClickListener);
        dj3Avatar.setOnClickListener(djClickListener);

        leftShowView = findViewById(R.id.bt_talktalk_live_show_left);
        leftChannelText = (TextView) findViewById(R.id.bt_talktalk_channel_left);
        leftCoverImage = (ImageView) findViewById(R.id.bt_talktalk_live_show_cover_left);
        leftCcuText = (TextView) findViewById(R.id.bt_talktalk_ccu_left);

        rightShowView = findViewById(R.id.bt_talktalk_live_show_right);
        rightChannelText = (TextView) findViewById(R.id.bt_talktalk_channel_right);
        rightCoverImage = (ImageView) findViewById(R.id.bt_talktalk_live_show_cover_right);
        rightCcuText = (TextView) findViewById(R.id.bt_talktalk_ccu_right);

        exploreHintText = (TextView) findViewById(R.id.bt_talktalk_channel_explore_hint);

        // Two equal cells share the screen width minus 7dp of spacing. Example: a 1080px screen
        // with 7dp = 21px gives (1080 - 21) / 2 = 529 wide. The height is then 529 / 4 * 3 = 132 *
        // 3 = 396, because integer division runs before the multiply.
        cellWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(7)) / 2;
        cellHeight = cellWidth / 4 * 3;

        FrameLayout.LayoutParams coverLp = (FrameLayout.LayoutParams)leftCoverImage.getLayoutParams();
        coverLp.width = cellWidth;
        coverLp.height = cellHeight;
        leftCoverImage.setLayoutParams(coverLp);

        coverLp = (FrameLayout.LayoutParams)rightCoverImage.getLayoutParams();
        coverLp.width = cellWidth;
        coverLp.height = cellHeight;
        rightCoverImage.setLayoutParams(coverLp);

        LinearLayout.LayoutParams exploreHintLp = (LayoutParams) exploreHintText.getLayoutParams();
        exploreHintLp.width = cellWidth;
        // The explore hint sits in the right slot at the same width as a cover and 2dp taller.
        exploreHintLp.height = cellHeight + DisplayUtils.dpToPx(2);
        exploreHintText.setLayoutParams(exploreHintLp);
        exploreHintText.setVisibility(View.GONE);

        liveInfoSection = findViewById(R.id.bt_talktalk_live_info_section);

        progressIndicator = (AVLoadingIndicatorView) findViewById(R.id.bt_talktalk_live_show_progress_indicator);

        // The cards stay disabled and hidden until bind() tags them with a LiveChannel, so no
        // click reaches the listener before a tag exists.
        leftShowView.setEnabled(false);
        rightShowView.setEnabled(false);

        leftShowView.setOnClickListener(liveShowRowClickListener);
        rightShowView.setOnClickListener(liveShowRowClickListener);

        leftShowView.setVisibility(View.GONE);
        rightShowView.setVisibility(View.GONE);

        showsSection = findViewById(R.id.bt_talktalk_shows);
        followsLayout = (LinearLayout) findViewById(R.id.bt_talktalk_follows);

        onlineDjsSection = findViewById(R.id.bt_talktalk_online_djs);
        djLabelText = (TextView) findViewById(R.id.bt_talktalk_dj_label);

        // The indicator stays up until bind() or stopLoading() hides it.
        progressIndicator.show();
    }

    /**
     * Any list may be null or empty. Live shows take precedence: if shows has items, the show
     * cards appear and followedShows is ignored. Otherwise up to three followed entries fill
     * followsLayout. With neither, the whole live info section is hidden.
     */
    public final void bind(final ArrayList<LiveChannel> shows, final ArrayList<LiveChannel> djs,
                           final ArrayList<DJFollowInfo> followedShows)
    {
        if (progressIndicator.getVisibility() == View.VISIBLE) {
            progressIndicator.hide();
        }

        onlineDjsSection.setVisibility(View.VISIBLE);

        // All three avatars are hidden first so a later bind with fewer DJs leaves no earlier
        // avatar showing.
        dj1Avatar.setVisibility(View.GONE);
        dj2Avatar.setVisibility(View.GONE);
        dj3Avatar.setVisibility(View.GONE);

        if (djs != null && djs.size() > 0) {
            // The full DJ count is formatted into the label. For example, 5 DJs selects the plural
            // label with 5, even though only three avatars appear.
            int labelId = djs.size() > 1 ? R.string.bt_x_dj_live_now_plural :
                    R.string.bt_x_dj_live_now;
            String djLabel = getContext().getString(labelId, djs.size());
            djLabelText.setText(djLabel);
            djLabelText.setOnClickListener(djClickListener);
            for (int i = 0; i < djs.size(); ++i) {
                final LiveChannel dj = djs.get(i);
                // Only the first three DJs get an avatar slot; the rest count only in the label.
                if (i >= 3) {
                    break;
                }
                switch (i) {
                    case 0:
                        Picasso.with(getContext()).load(dj.getAvatarUrl()).into(
                                dj1Avatar);
                        dj1Avatar.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        Picasso.with(getContext()).load(dj.getAvatarUrl()).into(
                                dj2Avatar);
                        dj2Avatar.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        Picasso.with(getContext()).load(dj.getAvatarUrl()).into(
                                dj3Avatar);
                        dj3Avatar.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            // With no live DJs, the label switches to the follow-more text and listener.
            djLabelText.setText(R.string.bt_follow_more_djs);
            djLabelText.setOnClickListener(followMoreClickListener);
        }

        if (shows != null && shows.size() > 0) {
            liveInfoSection.setVisibility(View.VISIBLE);

            showsSection.setVisibility(View.VISIBLE);
            followsLayout.setVisibility(View.GONE);

            LiveChannel item;
            String imageUri;
            item = shows.get(0);
            leftChannelText.setText(item.name);
            imageUri = item.getCoverUrl();
            // A null or empty cover URL clears the image so an earlier cover is not left in place.
            if(TextUtils.isEmpty(imageUri)){
                leftCoverImage.setImageDrawable(null);
            }else{
                Picasso.with(getContext()).load(imageUri).resize(cellWidth, cellHeight).e()
                        .into(leftCoverImage);
            }
            leftCcuText.setText(String.valueOf(item.userCount));
            leftShowView.setVisibility(View.VISIBLE);
            // The card is tagged with its channel, then enabled so clicks reach the shared
            // listener.
            leftShowView.setTag(item);
            leftShowView.setEnabled(true);

            // With only one show, the right slot shows the explore hint instead of a second card.
            if (shows.size() > 1) {
                item = shows.get(1);
                rightChannelText.setText(item.name);
                imageUri = item.getCoverUrl();
                if(TextUtils.isEmpty(imageUri)){
                    rightCoverImage.setImageDrawable(null);
                }else{
                    Picasso.with(getContext()).load(imageUri).resize(cellWidth,
                            cellHeight).e().into(rightCoverImage);
                }
                rightCcuText.setText(String.valueOf(item.userCount));
                rightShowView.setTag(item);
                exploreHintText.setVisibility(View.GONE);
                rightShowView.setVisibility(View.VISIBLE);
                rightShowView.setEnabled(true);
            } else {
                rightShowView.setVisibility(View.GONE);
                exploreHintText.setVisibility(View.VISIBLE);
            }
        } else {
            if (followedShows != null && followedShows.size() > 0) {
                liveInfoSection.setVisibility(View.VISIBLE);
                showsSection.setVisibility(View.GONE);

                followsLayout.setVisibility(View.VISIBLE);
                // Earlier follow views are removed first because bind can run more than once.
                followsLayout.removeAllViews();

                int i = 0;
                // Zero width with weight 1 splits the row equally among the added views; one
                // params object serves all of them.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup
                        .LayoutParams.MATCH_PARENT);
                params.weight = 1.0f;

                for (DJFollowInfo broadcasting : followedShows) {
                    DJFollowView view = new DJFollowView(getContext(), broadcasting, this);
                    followsLayout.addView(view, params);
                    ++i;
                    // Stops after three views, so extra followed shows are dropped.
                    if (i == 3) {
                        break;
                    }
                }
            } else {
                liveInfoSection.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The LiveShowListener lifecycle callbacks need no work in this row.
     */
    @Override
    public final void onResume()
    {

    }

    @Override
    public final void onStop()
    {

    }

    @Override
    public final void onPause()
    {

    }

    @Override
    public final void onDestroy()
    {

    }

    /**
     * Unlike bind(), the loading callbacks show or hide the indicator without checking its current
     * visibility.
     */
    @Override
    public final void startLoading()
    {
        progressIndicator.show();
    }

    @Override
    public final void stopLoading()
    {
        progressIndicator.hide();
    }
}
