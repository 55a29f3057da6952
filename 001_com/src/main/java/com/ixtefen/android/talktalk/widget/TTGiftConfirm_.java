/*
 * Builds a gift-confirmation view in code. build creates the instance and calls onFinishInflate
 * itself, which inflates the layout once and has the AndroidAnnotations notifier call
 * onViewChanged. onViewChanged binds the avatar, image, quantity, cost, name and checkbox fields,
 * attaches a click listener object to each button area it finds, and only then calls createDialog,
 * so that method sees the bound fields.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TTGiftConfirm_
        extends TTGiftConfirm
        implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;

    private final OnViewChangedNotifier viewLookup = new OnViewChangedNotifier();

    private TTGiftConfirm_(Context context, OnConfirmListener listener)
    {
        super(context, listener);

        // The static current notifier is swapped for this instance's own one only while
        // registering, so this view's onViewChanged goes to viewLookup; the previous notifier is
        // then restored for any construction around this one.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewLookup);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    public static TTGiftConfirm build(Context context, OnConfirmListener listener)
    {
        // The constructor is private, so build is the way to obtain one; no framework inflation
        // runs here, which is why onFinishInflate is called by hand.
        TTGiftConfirm_ instance = new TTGiftConfirm_(context, listener);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate()
    {
        // The inflated flag stops a second call from inflating the layout again and rebinding the
        // views.
        if (!inflated)
        {
            inflated = true;
            inflate(getContext(), LayoutRes.confirm_gift_view, this);
            viewLookup.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public final void onViewChanged(HasViews finder)
    {
        singerAvatar = (ImageView) finder.findViewById(IdRes.ttConfirmAvatar);
        giftImage = (ImageView) finder.findViewById(IdRes.ttConfirmImage);
        quantityText = (TextView) finder.findViewById(IdRes.ttConfirmQuantity);
        costText = (TextView) finder.findViewById(IdRes.ttConfirmCost);
        singerNameText = (TextView) finder.findViewById(IdRes.ttConfirmSingerName);
        selectionBox = (ImageView) finder.findViewById(IdRes.ttDontAskCheckBox);

        View view;
        // Each lookup returns null when the layout lacks that id, so a listener is attached only
        // to views that were found.
        view = finder.findViewById(IdRes.ttDontAskLayout);
        if (view != null)
        {
            view.setOnClickListener(new DontAskClickListener(this));
        }
        view = finder.findViewById(IdRes.ttConfirmCancelButton);
        if (view != null)
        {
            view.setOnClickListener(new CancelClickListener(this));
        }
        view = finder.findViewById(IdRes.ttConfirmButton);
        if (view != null)
        {
            view.setOnClickListener(new ConfirmClickListener(this));
        }
        if (selectionBox != null)
        {
            selectionBox.setOnClickListener(new CheckBoxClickListener(this));
        }
        createDialog();
    }

}
