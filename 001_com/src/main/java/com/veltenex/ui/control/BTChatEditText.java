/*
 * A chat input that supports @user tags. A TagTextWatcher is attached in every constructor and
 * calls startTagAt and updateTagText as the user types; the tag-mode listener gets mode changes
 * and search text. insertTag replaces the current tag's range with a bold, highlighted "@name"
 * that carries a UserTagSpan, followed by a space. onSelectionChanged pushes the cursor out of any
 * tag span. getDeletableSpan finds a span at or inside the cursor, and getUserTags reads the tag
 * data back from the spans.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import com.zalsabex.ColorResources;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.util.ResourceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BTChatEditText extends BTEmojiEditText {

    /**
     * The text typed after "@", passed to the listener as the search query.
     */
    String pendingText = "";
    WeakReference<TagModeChangeListener> tagModeListener;

    int tagIndex = -1;
    BBUserTagInfo currentTag;
    /**
     * onSelectionChanged corrects the cursor only while this is 0; this value is reported to the
     * listener in notifyTagChanged.
     */
    int tagPosition = 0;

    /**
     * While false, onSelectionChanged makes no correction; it is cleared around the setSelection
     * calls in this class.
     */
    private boolean suppressSelection = true;

    private TextWatcher textWatcher;

    private List<BBUserTagInfo> userTags = new ArrayList<BBUserTagInfo>();

    public BTChatEditText(Context context) {
        super(context);
        this.textWatcher = new TagTextWatcher(this);
        addWatcher();
    }

    public BTChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.textWatcher = new TagTextWatcher(this);
        addWatcher();
    }

    public BTChatEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.textWatcher = new TagTextWatcher(this);
        addWatcher();
    }

    // starts a new tag covering the given range and notifies the listener
    final void startTagAt(int offset, int length) {
        this.currentTag = new BBUserTagInfo();
        this.currentTag.setOffset(offset);
        this.currentTag.setLength(length);
        this.notifyTagChanged();
    }

    // updates the text typed after "@" for the current tag
    final void updateTagText(String text) {
        this.pendingText = text;
        // The +1 counts the "@"; typing "jo" gives a length of 3.
        this.currentTag.setLength(text.length() + 1);
        if (tagModeListener != null && tagModeListener.get() != null) {
            this.tagModeListener.get().onTagSearch(this.pendingText);
        }
    }

    private void addWatcher() {
        this.addTextChangedListener(this.textWatcher);
    }

    final void notifyTagChanged() {
        if (tagModeListener != null && tagModeListener.get() != null) {
            this.tagModeListener.get().onTagModeChanged(this.tagPosition);
        }
    }

    public final void startTag() {
        // Sets the tag offset to the current end of the text, so a later insertTag writes there.
        currentTag = new BBUserTagInfo();

        Editable text = this.getEditableText();
        currentTag.setOffset(text.length());
    }

    public final void insertTag(String displayName, int userId) {
        // Trimmed, so " Ann " becomes "@Ann".
        displayName = displayName.trim();

        // to prevent cursor from messing with it
        this.suppressSelection = false;
        int curLength, curOffset;

        Editable text = this.getEditableText();
        // currentTag must already exist, created by startTag or startTagAt.
        currentTag.setUserId(userId);
        SpannableStringBuilder sb = new SpannableStringBuilder();

        int tagLength = 0;

        String toInsert = "@";
        toInsert = toInsert + displayName;
        tagLength += toInsert.length();

        SpannableString ss;
        ss = new SpannableString(toInsert);
        // Exclusive spans do not grow when text is typed at either edge of the tag.
        ss.setSpan(new UserTagSpan(this, currentTag), 0, toInsert.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(
                new ForegroundColorSpan(ResourceHelper.getColor(ColorResources.text_highlight)),
                0,
                toInsert.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, toInsert.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.append(ss);

        // trailing space, not counted in the tag length
        sb.append(" ");

        // The old length is read before it is overwritten because replace needs the range the user
        // typed. With offset 5 and "@jo" (length 3), range 5..8 becomes "@Jonas " and the tag
        // length becomes 6.
        curLength = currentTag.getLength();
        currentTag.setLength(tagLength);

        curOffset = currentTag.getOffset();
        text.replace(curOffset, curOffset + curLength, sb);

        // The cursor goes after the trailing space: 5 + 7 = 12 in the example above.
        this.setSelection(currentTag.getOffset() + sb.length());
        this.tagPosition = 0;
        this.notifyTagChanged();

        this.suppressSelection = true;

    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        if (this.tagPosition == 0 && this.suppressSelection) {

            if (this.currentTag != null) {
                UserTagSpan currentSpan = this.getSpanSelected();

                if (currentSpan != null) {
                    // force cursor out of tag span
                    this.suppressSelection = false;
                    // This setSelection call runs onSelectionChanged again, and the cleared flag
                    // makes that inner call skip the correction.
                    this.setSelection(this.getEditableText().getSpanEnd(currentSpan));
                    this.tagPosition = 0;
                    this.suppressSelection = true;
                }
            }

        }
    }

    private UserTagSpan getSpanSelected() {
        UserTagSpan currentSpan = null;
        Editable text = this.getEditableText();

        UserTagSpan[] tagSpans = text.getSpans(0, text.length(), UserTagSpan.class);

        int selStart = this.getSelectionStart(), selEnd = this.getSelectionEnd();

        for (UserTagSpan span : tagSpans) {
            // don't allow cursor to be inside the tag
            if ((selStart > text.getSpanStart(span) && selStart < text.getSpanEnd(span))
                    || (selEnd > text.getSpanStart(span) && selEnd < text.getSpanEnd(span))) {
                currentSpan = span;
                break;
            }
        }
        return currentSpan;
    }

    final UserTagSpan getDeletableSpan() {
        UserTagSpan currentSpan = null;
        Editable text = this.getEditableText();

        UserTagSpan[] tagSpans = text.getSpans(0, text.length(), UserTagSpan.class);

        int selStart = this.getSelectionStart(), selEnd = this.getSelectionEnd();

        for (UserTagSpan span : tagSpans) {
            // a selection at the end of the tag also counts
            if ((selStart > text.getSpanStart(span) && selStart <= text.getSpanEnd(span))
                    || (selEnd > text.getSpanStart(span) && selEnd <= text.getSpanEnd(span))) {
                currentSpan = span;
                break;
            }
        }
        return currentSpan;
    }

    public void setTagModeChangeListener(TagModeChangeListener listener) {
        tagModeListener = new WeakReference<TagModeChangeListener>(listener);
    }

    public BBUserTagInfo[] getUserTags() {
        Editable text = this.getEditableText();
        UserTagSpan[] spans = text.getSpans(0, text.length(), UserTagSpan.class);
        BBUserTagInfo[] b = new BBUserTagInfo[spans.length];
        int i = 0;
        for (UserTagSpan s : spans) {
            // The array follows the order getSpans returns.
            b[i] = s.userTag;
            i++;
        }
        return b;
    }

    public final void detachWatcher() {
        this.clearFocus();
        this.removeTextChangedListener(this.textWatcher);
        // After this the field is null, and the watcher no longer receives edits.
        this.textWatcher = null;
    }
}
