/*
 * Builds one page of the full browser from a layout holding the image, caption, comment and like
 * counts, like and comment buttons, and an info panel. Each control is wired to a small listener
 * class that reads mediaInfo and actionBar back from this view. Tapping the image toggles the
 * shared action bar and fires the app-wide visibility event. Every page follows that event through
 * infoPanelListener, so all info panels move in step. destroy must run when a page is discarded,
 * to recycle the image and remove that listener from the global event.
 */
package com.zalsabex.ui.view.buzz.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.ui.view.BBBuzzImageBrowserImageView;
import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.event.Listener;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BBBuzzImageControlView extends LinearLayout {

    /**
     * Package-private because the click listeners read the media and the shared action bar from
     * here.
     */
    BBDailyMediaInfo mediaInfo;
    LinearLayout actionBar;
    private RelativeLayout rootView;
    private BBBuzzImageBrowserImageView imageView;
    RelativeLayout infoPanel;
    Listener infoPanelListener;

    /**
     * Resolved once when the class loads, so resources must be available the first time this class
     * is used.
     */
    private static final String commentLabel = ResourceHelper.getString(R.string.label_comment);
    private static final String likeLabel = ResourceHelper.getString(R.string.label_like);
    private static final String commentsLabel =  ResourceHelper.getString(R.string.label_comments);
    private static final String likesLabel = ResourceHelper.getString(R.string.label_likes);

    public BBBuzzImageControlView(Context context, BBDailyMediaInfo mediaInfo, LinearLayout actionBar) {
        super(context);

        this.infoPanelListener = new InfoPanelVisibilityListener(this);
        this.mediaInfo = mediaInfo;
        this.actionBar = actionBar;

        this.rootView = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.bt_buzz_image_control_view, null);
        this.addView(this.rootView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        this.imageView = (BBBuzzImageBrowserImageView) this.rootView.findViewById(R.id.imageView);
        this.imageView.setMedia(this.mediaInfo);
        this.imageView.setOnClickListener(new InfoPanelToggleClickListener(this));
        this.imageView.setOnLongClickListener(new SaveDialogLongClickListener(this));

        String caption = this.mediaInfo.getItemInfo().getMemo();
        ViewHelper.setText2(this.rootView, R.id.caption, caption);
        
        TextView commentsLbl = (TextView) this.rootView.findViewById(R.id.comments_lbl);
        int comments = getCommentsCount();
        // A zero count hides the label instead of showing empty text.
        if (comments == 0) {
            commentsLbl.setVisibility(View.GONE);
        } else {
            commentsLbl.setVisibility(View.VISIBLE);
            commentsLbl.setText(formatCountLabel(commentLabel, commentsLabel, comments));
        }
        
        TextView likesLbl = (TextView) this.rootView.findViewById(R.id.likes_lbl);
        // Likes are every entry that is not a comment: 5 entries, 2 of them "like", give 3
        // comments and 2 likes.
        int likes = this.mediaInfo.getItemInfo().getReadonlyCommentList().size() - comments;
        if (likes == 0) {
            likesLbl.setVisibility(View.GONE);
        } else {
            likesLbl.setVisibility(View.VISIBLE);
            likesLbl.setText(formatCountLabel(likeLabel, likesLabel, likes));
        }

        ImageView likeBtn = (ImageView) this.rootView.findViewById(R.id.like_btn);
        likeBtn.setOnClickListener(new OptionsClickListener(this));

        ImageView commentBtn = (ImageView) this.rootView.findViewById(R.id.comment_btn);
        commentBtn.setOnClickListener(new CommentClickListener(this));

        this.infoPanel = (RelativeLayout) this.rootView.findViewById(R.id.info_panel);
        // The panel starts with the action bar's current visibility, so a newly built page matches
        // the toggle state.
        this.infoPanel.setVisibility(this.actionBar.getVisibility());

        LinearLayout statsArea = (LinearLayout) this.rootView.findViewById(R.id.stats_area);
        statsArea.setClickable(true);
        statsArea.setOnClickListener(new StatsClickListener(this));

        // This listener is registered on a global event; until destroy removes it, the event keeps
        // this view reachable.
        GeneralEvents.getInstance().getActionBarVisibilityChanged().addListener(this.infoPanelListener);
    }

    private static String formatCountLabel(String singularLabel, String pluralLabel, int count) {
        // 1 gives the singular label, as in "1 " plus commentLabel, while 3 gives "3 " plus the
        // plural label; 0 gives an empty string.
        return count == 0 ? "" : count == 1 ? count + " " + singularLabel : count + " " + pluralLabel;
    }

    private int getCommentsCount() {
        int comments = 0;
        for (BBDailyCommentInfo comment : this.mediaInfo.getItemInfo().getReadonlyCommentList()) {
            // Any action other than "like" counts as a comment, and each entry's action must be
            // non-null for this check.
            if (!comment.getAction().equals("like")) {
                ++comments;
            }
        }

        return comments;
    }

    public final void destroy() {
        if (this.imageView != null) {
            this.imageView.recycle();
        }

        // Nulling the bar makes later image taps no-ops through the null check in
        // InfoPanelToggleClickListener.
        this.actionBar = null;
        GeneralEvents.getInstance().getActionBarVisibilityChanged().removeListener(this.infoPanelListener);
    }

    public final void onScrolledAway() {
        this.imageView.onScrolledAway();
    }
}
