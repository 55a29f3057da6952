/*
 * End-of-stream screen for a viewer, whose child views are bound by a subclass that then calls
 * init to fetch the BridgeService and UserSession from AppComponents and create the icon target.
 * showStats fills in the singer name and a two-line viewer count for a known participant and
 * records the follow status. onFollowResult either updates that status or shows an error.
 * Follow-state changes go through updateFollowState, which reads the session's login state and
 * participantId.
 */
package com.ixtefen.android.talktalk.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridge.client.api.BridgeService;
import com.ixtefen.android.talktalk.plugin.DimenRes;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.core.AppComponents;
import com.ixtefen.android.talktalk.plugin.core.LocaleConfig;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.UserSession;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.ixtefen.android.talktalk.plugin.util.RoundedTransform;
import com.ixtefen.android.talktalk.plugin.util.ViewUtils;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.text.NumberFormat;

public class TTEndStreamWatcher extends RelativeLayout{
    Button closeButton;
    TextView singerName;
    ImageView avatar;
    ImageView background;
    TextView viewers;

    private Target target;
    private FollowStatus followStatus;
    /**
     * -1 means no participant; showStats sets it from participant.userId, or to -1 when
     * participant is null.
     */
    private int participantId = -1;

    BridgeService service;
    UserSession profile;

    public TTEndStreamWatcher(Context context) {
        super(context);
    }

    public TTEndStreamWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTEndStreamWatcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * RelativeLayout's four-argument constructor exists only from Lollipop on, hence the API
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TTEndStreamWatcher(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Called by the subclass after view binding; service, profile and target stay null until then,
     * and setIcon and updateFollowState rely on them.
     */
    protected final void init() {
        this.service = AppComponents.getInstance().getBridgeService();
        this.profile = AppComponents.getInstance().getUserSession();
        this.target = new WatcherIconTarget(this);
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        this.closeButton.setOnClickListener(listener);
    }

    public void setIcon(String icon) {
        if (!TextUtils.isEmpty(icon)) {
            Picasso.with(this.getContext())
                    .load(icon)
                    .a(DisplayUtils.screenWidth() / 4, DisplayUtils.screenHeight() / 4)
                    .e()
                    .into(this.target);
        }
    }

    public void setAvatar(String avatarUrl) {
        if (!TextUtils.isEmpty(avatarUrl)) {
            Picasso.with(this.getContext())
                    .load(avatarUrl)
                    .transform(new RoundedTransform(getResources().getDimensionPixelSize(DimenRes.button_radius)))
                    .into(avatar);
        }
    }

    private void updateFollowState() {
        if(!this.profile.isLoggedIn() && this.participantId != -1) {
            FollowStatus status = FollowStatus.FS_FOLLOW;
        }
    }

    public final void showStats(FollowStatus followStatus, Participant participant, int viewerCount) {
        // A participant whose userId is -1 is handled like a null participant: the name and viewer
        // text are left unchanged.
        this.participantId = participant != null ? participant.userId : -1;

        if (this.participantId != -1) {
            this.singerName.setText(participant.displayName);

            TextView _textView = this.viewers;
            int _viewerLabel = StringRes.tt_viewers;
            // The count is grouped using the app's configured locale, so 1234 becomes 1,234 under
            // an English locale.
            String _count = NumberFormat.getNumberInstance(LocaleConfig.locale).format(viewerCount);
            String _viewers = getResources().getString(_viewerLabel);
            SpannableString _spannableString = new SpannableString(_count + "\n" + _viewers);
            // Only the count on the first line gets the 26dp bold spans; with 1,234 they cover
            // indices 0 to 5, and the label after the newline keeps the view's own style.
            int bigTextLength = _count.length();
            _spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(26)), 0, bigTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            _spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, bigTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            _textView.setText(_spannableString);
        }

        // A null status keeps the previously stored one and skips the update.
        if (followStatus != null) {
            this.followStatus = followStatus;
            updateFollowState();
        }
    }

    public void setSingerName(String singerName) {
        this.singerName.setText(singerName);
    }

    /**
     * A null result counts as a failed follow request and is reported as an error anchored on the
     * viewers view; otherwise only the status in first is used and the Integer in second is not
     * read.
     */
    public final void onFollowResult(Pair<FollowStatus, Integer> result) {
        if (result == null) {
            ViewUtils.showError(this.viewers, StringRes.tt_follow_error);
        } else {
            this.followStatus = result.first;
            updateFollowState();
        }
    }
}
