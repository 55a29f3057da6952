/*
 * Scrolls the detail page to its bottom when run.
 */
package com.zalsabex.buzz.ui.detail;

class BTBuzzDetailView$ScrollToBottomTask
  implements Runnable
{

  @Override
  public void run()
  {
    // 130 is Android's View.FOCUS_DOWN, so this scrolls to the end.
    detailView.scrollView.fullScroll(130);
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$ScrollToBottomTask(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
