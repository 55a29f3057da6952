/*
 * Subclass of TTDjGiftLayout that inflates dj_gift_layout into itself the first time
 * onFinishInflate runs, then looks up the empty-state TextView and the RecyclerView by id and
 * calls setupRecyclerView. Each constructor registers the instance with its own
 * OnViewChangedNotifier, which onFinishInflate fires after inflating, so binding happens only once
 * the child views exist.
 */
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

public final class TTDjGiftLayout_
  extends TTDjGiftLayout
  implements HasViews, OnViewChangedListener
{
  /**
   * Set before inflating so that a second onFinishInflate, from XML inflation or from build, skips
   * inflation and binding.
   */
  private boolean inflated_ = false;
  private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

  public TTDjGiftLayout_(Context context)
  {
    super(context);
    init_();
  }

  public TTDjGiftLayout_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init_();
  }

  public TTDjGiftLayout_(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init_();
  }

  /**
   * An instance created in code gets no onFinishInflate from an XML inflater, so build calls it to
   * add the children and bind the views before returning.
   */
  public static TTDjGiftLayout build(Context context)
  {
    TTDjGiftLayout_ instance = new TTDjGiftLayout_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onFinishInflate()
  {
    if (!inflated_)
    {
      inflated_ = true;
      inflate(getContext(), LayoutRes.dj_gift_layout, this);
      viewNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_()
  {
    // Registration goes to the current notifier, so viewNotifier_ is made current just for this
    // call and the earlier notifier is put back.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.emptyView = ((TextView)hasViews.findViewById(IdRes.ttDjNoGift));
    this.recyclerView = ((RecyclerView)hasViews.findViewById(IdRes.ttDjGiftListView));
    setupRecyclerView();
  }
}
