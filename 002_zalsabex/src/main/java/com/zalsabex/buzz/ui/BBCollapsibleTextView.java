/*
 * Shows a block of text with a tappable label beneath it that expands or collapses the text when
 * it runs past ten lines. Each new text from setDesc, and each label tap, clears flag and requests
 * layout. The next onLayout then checks the line count once: it either hides the label or posts
 * InnerRunnable, which flips mState between spread and shrunk and changes the line limit and label
 * text. Taps and long presses on the text are sent out as the notification manager's local events,
 * but only while nothing is selected.
 */
package com.zalsabex.buzz.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.util.DimenValues;
import com.veltenex.j.ResourceHelper;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.LinkClickListener;
import com.ixtefen.android.widget.BTextView;

public class BBCollapsibleTextView extends LinearLayout implements View.OnClickListener {

    /**
     * Lines shown while collapsed; text longer than this gets the toggle label.
     */
    private static final int DEFAULT_MAX_LINE_COUNT = 10;
    private static final int COLLAPSIBLE_STATE_NONE = 0;
    private static final int COLLAPSIBLE_STATE_SHRINKUP = 1;
    private static final int COLLAPSIBLE_STATE_SPREAD = 2;
    NoScrollableTextView desc;
    BTextView descOp;
    /**
     * Value sent with the navigate event when the text is tapped.
     */
    long id;
    /**
     * Holds one of the three state constants; InnerRunnable reads and writes it directly using
     * their values 2 and 1.
     */
    int mState;
    /**
     * A single runnable, reused for every toggle, that holds this view as its owner.
     */
    private InnerRunnable mRunnable = new InnerRunnable(this);

    public static final int OPTION_COPY = 1004;

    /**
     * When true, onLayout skips the line-count check, so the relayout the runnable requests does
     * not toggle again.
     */
    private boolean flag;
    String shrinkup;
    String spread;

    public BBCollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOrientation(LinearLayout.VERTICAL);

        shrinkup = context.getString(R.string.bt_collapse);
        spread = context.getString(R.string.bt_read_more);
        setPadding(0, -1, 0, 0);
        desc = new NoScrollableTextView(context);
        desc.setTextAppearance(context, R.style.normal_text_style);
        desc.setScrollContainer(false);
        desc.setScroller(null);
        TypedArray t = context.obtainStyledAttributes(
                attrs, R.styleable.BBCollapsibleTextView);

        // Only "right" and "middle" are recognised; any other or missing value falls back to left
        // gravity.
        String alignment = t.getString(R.styleable.BBCollapsibleTextView_text_alignment);
        if(!TextUtils.isEmpty(alignment)) {
            if(alignment.equals("right")) {
                desc.setGravity(Gravity.RIGHT);
            } else if(alignment.equals("middle")) {
                desc.setGravity(Gravity.CENTER);
            } else {
                desc.setGravity(Gravity.LEFT);
            }
        } else {
            desc.setGravity(Gravity.LEFT);
        }

        descOp = new BTextView(context);
        descOp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        descOp.setTextColor(Color.parseColor("#3167bb"));
        descOp.setTypeface(null, Typeface.ITALIC);
        descOp.setVisibility(View.GONE);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param1.topMargin= DimenValues.smallMargin;
        addView(desc, param);
        addView(descOp, param1);
        // Label taps go to this view's onClick, which triggers the next toggle.
        descOp.setOnClickListener(this);
        desc.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                boolean crap = false;
                // TextView reports -1 for both ends when nothing is selected, so a long press
                // during a text selection is left to default handling.
                if(BBCollapsibleTextView.this.desc.getSelectionStart() == -1 &&
                        BBCollapsibleTextView.this.desc.getSelectionEnd() == -1) {
                    BBUIDLNotificationManager.getInstance().local.onLongPressMenu().fire(
                            new Pair<Integer, String>(OPTION_COPY,
                            BBCollapsibleTextView.this.desc.getText().toString()));
                    // Returning true consumes the long press only when the copy event was fired.
                    crap = true;
                }
                return crap;
            }
        });
        desc.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_common_buzz_transparent_bg));
        desc.setClickable(true);
        desc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BBCollapsibleTextView.this.desc.getSelectionStart() == -1 &&
                        BBCollapsibleTextView.this.desc.getSelectionEnd() == -1) {
                    BBUIDLNotificationManager.getInstance().local.onNavigateToItem().fire(BBCollapsibleTextView.this.id);
                }
            }
        });
    }

    public final void setDesc(SpannableString sb) {
        this.flag = false;
        this.desc.setTextWithSpan(sb);

        // Starting in the spread state makes the first posted runnable collapse long text to ten
        // lines.
        mState = COLLAPSIBLE_STATE_SPREAD;
        requestLayout();
    }

    public void setStringContent(String title) {
        // Emoji are converted first, then the result is wrapped in the text view's own spannable
        // form.
        SpannableString msBuf = BTEmojiTextView.transformEmoji(this.getContext(), title);
        this.setDesc(desc.createSpannableString(msBuf));
    }

    /**
     * This overloads View.setId, which takes an int, so the view's own id is left unchanged.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void enableURL() {
        desc.enableURL();
    }

    public void setLinkListener(LinkClickListener listener) {
        desc.setOnLinkClickListener(listener);
    }

    /**
     * Long presses are routed to the inner text view, replacing the copy listener installed in the
     * constructor.
     */
    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        desc.setOnLongClickListener(l);
    }

    public String getText() {
        return desc.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Clearing flag lets the next onLayout run the check again and post the runnable that
        // flips the state.
        this.flag = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.flag) {
            return;
        }

        // Set before the check so the relayout requested by the runnable returns early.
        this.flag = true;
        // An 11-line limit never cuts text of ten lines or fewer.
        if (desc.getLineCount() <= DEFAULT_MAX_LINE_COUNT) {
            mState = COLLAPSIBLE_STATE_NONE;
            descOp.setVisibility(View.GONE);
            desc.setMaxLines(DEFAULT_MAX_LINE_COUNT + 1);
        } else {
            descOp.setVisibility(View.VISIBLE);
            // Posted so the limit change and its layout request run after this layout pass. For
            // example, a 14-line text in the spread state is cut to 10 lines with the read-more
            // label; a label tap then shows all 14 lines with the collapse label.
            this.post(mRunnable);
        }
    }
}
