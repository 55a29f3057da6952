/*
 * Subclass of TTGiftCombo that inflates gift_combo_layout into itself on the first
 * onFinishInflate, binds progressBar by the ttComboProgress id and then calls init. comboLayout is
 * not bound here; it arrives only through setComboLayout.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TTGiftCombo_
  extends TTGiftCombo
  implements HasViews, OnViewChangedListener
{
  /**
   * Stops a second onFinishInflate from inflating and binding again.
   */
  private boolean inflated_ = false;
  private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

  public TTGiftCombo_(Context context)
  {
    super(context);
    init_();
  }

  public TTGiftCombo_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init_();
  }

  public TTGiftCombo_(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init_();
  }

  @Override
  public final void onFinishInflate()
  {
    if (!inflated_)
    {
      inflated_ = true;
      inflate(getContext(), LayoutRes.gift_combo_layout, this);
      viewNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_()
  {
    // Registration goes to whichever notifier is current, so viewNotifier_ is made current just
    // for the call and the earlier one is restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.progressBar = ((CircularProgressBar)hasViews.findViewById(IdRes.ttComboProgress));
    // init must follow binding, because reset and showCombo use progressBar.
    init();
  }
}
