package com.zalsabex.buzz.ui.detail;

/**
 * Runnable form of onKeyboardHide, so the call can be posted to run later.
 */
class BTBuzzDetailView$KeyboardHideTask implements Runnable
{

  @Override
  public void run()
  {
    detailView.onKeyboardHide();
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$KeyboardHideTask(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
