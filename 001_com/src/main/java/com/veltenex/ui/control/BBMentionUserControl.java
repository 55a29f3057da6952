/*
 * Text view that lists mentioned users as comma-separated, clickable names. setMentionUserIds
 * clears the text, hides the view for a null or empty list, and looks each id up in UserDatabase.
 * Each user found is appended by display name, with a colored, underline-free clickable span bound
 * to a MentionUserClickListener for that id. It then enables link movement so the spans get touch
 * events, and makes the view visible.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabase;

import java.util.List;

public class BBMentionUserControl extends TextView {
    /**
     * Holds the last non-empty list passed in; a null or empty call leaves the previous list here.
     */
    private List<Integer> mentionUserIds;

    public BBMentionUserControl(Context context) {
        this(context, null);
    }

    public BBMentionUserControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BBMentionUserControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMentionUserIds(List<Integer> mentionUserIds) {
        // Initialize with none
        this.setText("");

        // Nothing to do
        if (mentionUserIds == null || mentionUserIds.size() == 0) {
            this.setVisibility(GONE);
            return;
        }

        // Set mentions
        this.mentionUserIds = mentionUserIds;

        String separator = "";
        // Ids with no user record are skipped. The separator changes only after a name is written,
        // so skipped ids leave no stray comma.
        for (Integer id : this.mentionUserIds) {
            final int userId = id.intValue();
            BBUserInfo user = UserDatabase.getInstance().getUserInfo(userId);
            if (user == null) {
                continue;
            }

            String name = user.getDisplayName();
            MentionUserClickListener onClickListener = new MentionUserClickListener(this, userId);
            SpannableString spanText = new SpannableString(name);
            // Both spans cover the whole name; the color is a fixed opaque ARGB value.
            spanText.setSpan(new NoUnderlineClickableSpan(onClickListener),
                    0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new ForegroundColorSpan(0xFF35B5C8), 0, name.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            this.append(separator);
            this.append(spanText);
            separator = ", ";
        }

        MovementMethod m = this.getMovementMethod();
        // ClickableSpan clicks need LinkMovementMethod. It is installed only when links are
        // clickable and no LinkMovementMethod is already set.
        if ((m == null || !(m instanceof LinkMovementMethod))
                && this.getLinksClickable()) {
            this.setMovementMethod(LinkMovementMethod.getInstance());
        }
        this.setVisibility(VISIBLE);
    }
}
