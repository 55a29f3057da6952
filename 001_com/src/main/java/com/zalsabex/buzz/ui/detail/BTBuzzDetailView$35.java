package com.zalsabex.buzz.ui.detail;

class BTBuzzDetailView$35 implements Runnable
{

  @Override
  public void run()
  {
    detailView.onKeyboardHide();
  }

  final BTBuzzDetailView detailView;

  BTBuzzDetailView$35(BTBuzzDetailView detailview)
  {
    super();
    detailView = detailview;
  }
}
