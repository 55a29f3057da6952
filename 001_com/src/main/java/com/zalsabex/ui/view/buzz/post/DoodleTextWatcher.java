/*
 * Keeps the doodle view's text count current: only afterTextChanged does work, calling
 * updateTextCount once per edit after the text has changed.
 */
package com.zalsabex.ui.view.buzz.post;

import android.text.Editable;
import android.text.TextWatcher;

final class DoodleTextWatcher implements TextWatcher
{

    BTDoodleView view;

    DoodleTextWatcher(BTDoodleView v)
    {
        view = v;
    }

    /**
     * The before and during hooks are required by TextWatcher but are left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count)
    {
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        view.updateTextCount();
    }
}
