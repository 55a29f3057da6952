package com.veltenex.ui.control;

import android.text.Editable;

/**
 * Follows typing in the chat input: an "@" starts a tag (mode 1), the text typed after it is
 * passed on as the search key, and a space, or a cursor before the "@", ends it (mode 0). Deleting
 * one character of an inserted tag deletes the whole tag.
 */
final class TagTextWatcher extends SimpleTextWatcher {

    final BTChatEditText editText;
    private UserTagSpan spanToDelete;
    private boolean editing;

    TagTextWatcher(BTChatEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!editing && editText.tagPosition == 0 && count == 1 && after == 0) {
            spanToDelete = editText.getDeletableSpan();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editing) {
            return;
        }
        if (editText.tagPosition == 0) {
            if (count == 1 && s.charAt(start) == '@') {
                editText.tagPosition = 1;
                editText.startTagAt(start, 1);
            }
            return;
        }
        int tagStart = editText.currentTag.getOffset() + 1;
        int end = start + count;
        if (end < tagStart || tagStart > s.length()) {
            endTag();
            return;
        }
        String typed = s.subSequence(tagStart, Math.min(end, s.length())).toString();
        if (typed.indexOf(' ') >= 0 || typed.indexOf('\n') >= 0) {
            endTag();
        } else {
            editText.updateTagText(typed);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        UserTagSpan span = spanToDelete;
        spanToDelete = null;
        if (span == null) {
            return;
        }
        int start = s.getSpanStart(span);
        int end = s.getSpanEnd(span);
        s.removeSpan(span);
        if (start >= 0 && end > start) {
            editing = true;
            s.delete(start, end);
            editing = false;
        }
    }

    private void endTag() {
        editText.tagPosition = 0;
        editText.notifyTagChanged();
    }
}
