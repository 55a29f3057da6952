/*
 * A TextView that ellipsizes only the part of its text marked by an EllipsisPosition span and
 * keeps the text around it intact. createEllipsizedText marks a whole string for end trimming.
 * Callers can append unmarked text and reserve its width through setConsumedWidth and
 * measureTextWidth. onMeasure then shortens the marked part to fit the remaining width. fullText
 * keeps the unshortened text, so later measures and getText work from the original.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView which can trim the text at start or end */
public class BBTrimmedTextView extends TextView {

    /**
     * Unshortened text, saved when onMeasure replaces the shown text; null while nothing has been
     * shortened.
     */
    CharSequence fullText; 
    /**
     * Pixels of the measured width held back for unmarked text, such as an appended count.
     */
    private float consumedWidth = 0;

    /**
     * Once the shown text has been shortened, this returns the full text, so span positions are
     * looked up on the original.
     */
    @Override
    public CharSequence getText() {
        return fullText == null ? super.getText() : fullText;
    }

    public void setConsumedWidth(float consumedWidth) {
        this.consumedWidth = consumedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A width of 0 leaves nothing to fit.
        if (this.getMeasuredWidth() == 0) {
            return;
        }
        CharSequence cs = getText();
        if (cs instanceof Spanned) {
            Spanned spannable = (Spanned) cs;
            // A start-ellipsis span takes precedence over an end-ellipsis span; text with neither
            // is left unchanged.
            int startPos = spannable.getSpanStart(EllipsisPosition.ELLIPSIS_AT_START);
            int endPos = -1;
            TextUtils.TruncateAt truncateAt;
            if (startPos >= 0) {
                truncateAt = TextUtils.TruncateAt.START;
                endPos = spannable.getSpanEnd(EllipsisPosition.ELLIPSIS_AT_START);
            } else {
                startPos = spannable.getSpanStart(EllipsisPosition.ELLIPSIS_AT_END);
                if (startPos >= 0) {
                    truncateAt = TextUtils.TruncateAt.END;
                    endPos = spannable.getSpanEnd(EllipsisPosition.ELLIPSIS_AT_END);
                } else {
                    // Both start and end ellipsis spans not found
                    return;
                }
            }
            final CharSequence sequenceToConsider = cs.subSequence(startPos, endPos);
            // The marked part is fitted to the measured width minus consumedWidth: 300 px measured
            // with 40 px consumed leaves 260 px.
            final CharSequence ellipsizedSequence =
                    TextUtils.ellipsize(sequenceToConsider, this.getPaint(),
                            this.getMeasuredWidth() - this.consumedWidth, truncateAt);
            // Relayout happens only when ellipsizing actually shortened the text and the shown
            // text changes, which prevents an endless measure loop.
            if (ellipsizedSequence.length() < sequenceToConsider.length()) {
                // The prefix and suffix are copied unchanged around the shortened part.
                final SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append(cs, 0, startPos).append(ellipsizedSequence)
                    .append(cs, endPos, cs.length());
                if (!TextUtils.equals(sb, super.getText())) {
                    this.setText(sb);
                    // fullText is set after setText, and the layout request lets the shorter text
                    // be measured.
                    fullText = cs;
                    this.requestLayout();
                    this.invalidate();
                }
            }
        }
    }

    /**
     * Lays the text out at a width of 10000 px and adds up the line widths; text that fits on one
     * line returns that line's width.
     */
    public static float measureTextWidth(SpannableString spannableString, TextPaint paint) {
        float consumedWidth = 0;
        StaticLayout staticLayout = new StaticLayout(spannableString, paint, 10000,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0, false);
        int lineCount = staticLayout.getLineCount();
        for (int i = 0; i < lineCount; i++) {
            consumedWidth += staticLayout.getLineWidth(i);
        }
        return consumedWidth;
    }

    private TextWatcher ellipsisWatcher = new TrimmedTextWatcher(this);

    /**
     * @see android.widget.TextView#TextView(android.content.Context, android.util.AttributeSet,
     *      int)
     */
    public BBTrimmedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addTextChangedListener(ellipsisWatcher);
    }

    /**
     * @see android.widget.TextView#TextView(android.content.Context, android.util.AttributeSet,
     *      int)
     */
    public BBTrimmedTextView(Context context) {
        this(context, null, 0);
    }

    /**
     * @see android.widget.TextView#TextView(android.content.Context, android.util.AttributeSet,
     *      int)
     */
    public BBTrimmedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The span covers the whole string with INCLUSIVE_EXCLUSIVE flags, so text appended after it
     * stays outside the span and is never ellipsized.
     */
    public static CharSequence createEllipsizedText(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(EllipsisPosition.ELLIPSIS_AT_END, 0, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    } 

}
