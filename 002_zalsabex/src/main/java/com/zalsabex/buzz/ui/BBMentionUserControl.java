/*
 * Fills a text view with a comma-separated list of mentioned users' display names. Each name is a
 * link that opens either the user's profile or buzz timeline, depending on clickToUser. Users
 * whose info cannot be loaded are skipped, and a null or empty id list hides the view.
 */
package com.zalsabex.buzz.ui;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.ixtefen.android.widget.BTextView;

import java.util.List;

public class BBMentionUserControl extends BTextView {

    /**
     * Read when a link is tapped, so changing it later affects links already built.
     */
    boolean clickToUser;
    public BBMentionUserControl(Context context) {
        this(context, null);
    }

    public BBMentionUserControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BBMentionUserControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMentionUserIds(List<Integer> ids) {
        // Clears old names first so repeated calls replace the list rather than extend it.
        setText("");
        if (ids == null || ids.size() == 0) {
            setVisibility(View.GONE);
            return;
        }

        String prefix = "";
        for (Integer userId : ids) {
            // Copied into a final int so each link's listener keeps its own user id.
            final int userId1 = userId;
            BBUserInfo userInfo = UserInfoManager.getInstance().loadUserInfo(userId1);
            if (userInfo == null) {
                continue;
            }

            String name = userInfo.getDisplayName();
            SpannableString ss = makeLinkSpan(name, new View.OnClickListener() {
                public void onClick(View widget) {
                    if (clickToUser) {
                        BTUserInfoActivity.launch(getContext(), userId1);
                    } else {
                        BTBuzzTimeLineActivity.start(getContext(), userId1);
                    }
                }
            });

            ss.setSpan(new ForegroundColorSpan(0xFF35B5C8), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            append(prefix);
            append(ss);
            // The separator goes before every name except the first one appended, so ids 3, 7 and
            // 9 with 7 unknown give "A, C" for names A and C.
            prefix = ", ";
        }

        // Without LinkMovementMethod the ClickableString spans would not react to taps.
        makeLinksFocusable(BBMentionUserControl.this);
        setVisibility(View.VISIBLE);
    }

    private SpannableString makeLinkSpan(CharSequence text, View.OnClickListener listener) {
        SpannableString link = new SpannableString(text);
        link.setSpan(new ClickableString(listener), 0, text.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return link;
    }

    private void makeLinksFocusable(TextView tv) {
        MovementMethod m = tv.getMovementMethod();
        // An existing LinkMovementMethod is kept, and nothing is changed when links are set not
        // clickable.
        if ((m == null) || !(m instanceof LinkMovementMethod)) {
            if (tv.getLinksClickable()) {
                tv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    public void setClickToUser(boolean value) {
        this.clickToUser = value;
    }
}
