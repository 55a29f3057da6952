/*
 * Builds a TTUserProfileView whose layout is inflated and bound in code. create constructs the
 * view and calls onFinishInflate directly, which inflates user_profile_view_layout once and fires
 * this instance's notifier. The notification reaches onViewChanged, which looks up the child
 * views, attaches the close, follow and following click listeners, and finally creates the popup.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TTUserProfileView_
        extends TTUserProfileView
        implements HasViews,
        OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Private, so create is the way to get an instance. The instance's own notifier is installed
     * just long enough to register this object as its listener, then the previous global notifier
     * is restored.
     */
    private TTUserProfileView_(Context context, View anchorView, boolean readOnly, DjActionListener callback) {
        super(context, anchorView, readOnly, callback);
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static TTUserProfileView create(Context context, View anchorView, boolean readOnly, DjActionListener callback) {
        TTUserProfileView_ instance = new TTUserProfileView_(context, anchorView, readOnly, callback);
        // No XML inflater calls onFinishInflate for a view built in code, so create calls it to
        // inflate the layout and bind the views.
        instance.onFinishInflate();
        return instance;
    }

    private boolean alreadyInflated_ = false;

    @Override
    public final void onFinishInflate() {
        // The flag makes inflation and binding happen only once, even if onFinishInflate is called
        // again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), LayoutRes.user_profile_view_layout, this);
            onViewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public final void onViewChanged(HasViews accountView) {
        pointsText = (TextView) accountView.findViewById(IdRes.ttFollowing);
        followLayout = (FrameLayout) accountView.findViewById(IdRes.ttFollowLayout);
        bronzeIcon = (ImageView) accountView.findViewById(IdRes.ttBronzeIcon);
        goldIcon = (ImageView) accountView.findViewById(IdRes.ttGoldIcon);
        followStats = (LinearLayout) accountView.findViewById(IdRes.ttFollowStats);
        avatar = (ImageView) accountView.findViewById(IdRes.ttProfileAvatar);
        followingLayout = (FrameLayout) accountView.findViewById(IdRes.ttFollowingLayout);
        goldFan = (CircleImageView) accountView.findViewById(IdRes.ttGoldFan);
        silverIcon = (ImageView) accountView.findViewById(IdRes.ttSilverIcon);
        nameText = (TextView) accountView.findViewById(IdRes.ttProfileName);
        fansText = (TextView) accountView.findViewById(IdRes.ttFans);
        djIdText = (TextView) accountView.findViewById(IdRes.tt_dj_id);
        bronzeFan = (CircleImageView) accountView.findViewById(IdRes.ttBronzeFan);
        silverFan = (CircleImageView) accountView.findViewById(IdRes.ttSilverFan);
        // Listeners are attached only when the layout contains the matching view, so a missing id
        // is skipped rather than dereferenced.
        View view = accountView.findViewById(IdRes.ttProfileCloseButton);
        if (view != null) {
            view.setOnClickListener(new ProfileCloseClickListener(this));
        }
        if (followingLayout != null) {
            followingLayout.setOnClickListener(new FollowingClickListener(this));
        }
        if (followLayout != null) {
            followLayout.setOnClickListener(new FollowClickListener(this));
        }
        // The popup is created after binding, so show can be called as soon as create returns.
        createPopup();
    }

}
