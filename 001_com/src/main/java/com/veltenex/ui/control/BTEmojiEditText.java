/*
 * An EditText that adds an emoji text watcher below API 16 and intercepts paste. On paste, if
 * ClipboardHelper holds a pending value and the system clipboard is empty, it fires the chat paste
 * command. If a pending tag is also set, the default paste is skipped and the method returns
 * false. Cut and other menu items go to the default handling.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.veltenex.media.ClipboardHelper;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.platform.GoogleServices;

public class BTEmojiEditText extends EditText {

    public BTEmojiEditText(Context context) {
        super(context);
        setupEmojiWatcher();
    }

    public BTEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupEmojiWatcher();
    }

    public BTEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupEmojiWatcher();
    }

    private void setupEmojiWatcher()
    {
        // The watcher is added only when isApi16OrLater returns false.
        if (!GoogleServices.isApi16OrLater()) {
            EmojiTextWatcher textWatcher = new EmojiTextWatcher(this);
            this.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean consumed = false;
        switch (id) {
            case android.R.id.cut:
                // Cut is never consumed here, so super handles it.
                break;

            case android.R.id.paste:
                if (ClipboardHelper.getInstance().getPendingValue() != null
                        && ClipboardHelper.getInstance().isClipboardEmpty()) {
                    ChatEvents.getInstance().getPasteCommand().fire(null);
                    // tagged contents are handled by the paste command alone
                    if (ClipboardHelper.getInstance().getPendingTag() != 0) {
                        consumed = true;
                    }
                }

                break;
        }

        // A consumed paste returns false without calling super; otherwise super's result is
        // returned.
        return !consumed ? super.onTextContextMenuItem(id) : false;
    }
}
