/*
 * Builds the number keypad view in code. build constructs it and calls onFinishInflate, which
 * inflates the layout once and triggers onViewChanged through this instance's own
 * AndroidAnnotations notifier. onViewChanged binds the keyboard, the text field and both buttons,
 * hooks up the OK button, and ends with setup.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TableLayout;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TTInputNumberView_
        extends TTInputNumberView
        implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;

    private final OnViewChangedNotifier viewLookup = new OnViewChangedNotifier();

    public TTInputNumberView_(Context context)
    {
        super(context);

        // Registration is routed to viewLookup by briefly making it the current notifier; the
        // earlier notifier is then restored.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewLookup);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    public static TTInputNumberView build(Context context)
    {
        TTInputNumberView_ instance = new TTInputNumberView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate()
    {
        // Prevents a second inflation when onFinishInflate runs more than once.
        if (!inflated)
        {
            inflated = true;
            inflate(getContext(), LayoutRes.other_number_layout, this);
            viewLookup.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public final void onViewChanged(HasViews finder)
    {
        keyboardLayout = (TableLayout) finder.findViewById(IdRes.ttCustomKeyboard);
        numberInput = (EditText) finder.findViewById(IdRes.ttOtherNumberText);
        okButton = (Button) finder.findViewById(IdRes.ttOkButton);
        backspaceButton = (ImageButton) finder.findViewById(IdRes.ttBackspace);

        if (okButton != null)
        {
            okButton.setOnClickListener(new OkClickListener(this));
        }

        // setup reads all four bound fields, so it has to come after the lookups above.
        setup();
    }

}
