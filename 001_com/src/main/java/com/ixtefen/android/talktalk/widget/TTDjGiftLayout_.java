package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the dj gift layout into this view, binds its child views, then calls
 * setupRecyclerView.
 */
public final class TTDjGiftLayout_
  extends TTDjGiftLayout
  implements HasViews, OnViewChangedListener
{
  private boolean inflated_ = false;
  private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

  public TTDjGiftLayout_(Context paramContext)
  {
    super(paramContext);
    init_();
  }

  public TTDjGiftLayout_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init_();
  }

  public TTDjGiftLayout_(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    init_();
  }

  public static TTDjGiftLayout build(Context paramContext)
  {
    TTDjGiftLayout_ localTTDjGiftLayout_ = new TTDjGiftLayout_(paramContext);
    localTTDjGiftLayout_.onFinishInflate();
    return localTTDjGiftLayout_;
  }

  @Override
  public final void onFinishInflate()
  {
    // Guards against inflating twice: build calls onFinishInflate directly, and the framework may
    // call it again after XML inflation.
    if (!inflated_)
    {
      inflated_ = true;
      inflate(getContext(), LayoutRes.dj_gift_layout, this);
      // Child views exist only after inflate, so listeners are notified here and not in the
      // constructor.
      viewNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_()
  {
    // Temporarily makes this view's notifier current so the registration below goes to it; the
    // previous notifier is restored right after.
    OnViewChangedNotifier localViewNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localViewNotifier);
  }

  @Override
  public final void onViewChanged(HasViews paramHasViews)
  {
    // Both fields stay null if the inflated layout lacks these ids; setupRecyclerView runs either
    // way.
    this.emptyView = ((TextView)paramHasViews.findViewById(IdRes.ttDjNoGift));
    this.recyclerView = ((RecyclerView)paramHasViews.findViewById(IdRes.ttDjGiftListView));
    setupRecyclerView();
  }
}
