/*
 * Plain LinearLayout subtype with only a context constructor and no behaviour of its own.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.widget.LinearLayout;

public class BBActionBarItem extends LinearLayout
{
  public BBActionBarItem(Context context)
  {
    super(context);
  }
}
