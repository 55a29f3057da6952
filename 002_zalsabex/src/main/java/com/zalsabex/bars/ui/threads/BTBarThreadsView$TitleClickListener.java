/*
 * Opens a drop-down menu under the title for choosing between the recent, editor and popular
 * filters. The menu view is inflated once in the constructor, and each row gets a listener bound
 * to one of the view's filters. Each click on the title recolours the rows so the current filter
 * stands out and shows a new popup. On the first use it also hides the custom title view and
 * records that in local storage. Picking a row dismisses the latest popup and switches the view's
 * filter.
 */
package com.zalsabex.bars.ui.threads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.LocalStorage;
import com.veltenex.util.ResourceHelper;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import com.veltenex.chat3.DisplayUtil;

class BTBarThreadsView$TitleClickListener
  implements View.OnClickListener
{
  final BTBarThreadsView threadsView;
  private final View view;
  private final TextView recent;
  private final TextView editor;
  private final TextView popular;
  PopupWindow popup;

  public BTBarThreadsView$TitleClickListener(BTBarThreadsView threadsView, Context context) {
    this.threadsView = threadsView;
    LayoutInflater inflater = LayoutInflater.from(context);
    view = inflater.inflate(R.layout.bt_bar_title_menu, null);
    recent = ((TextView)view.findViewById(R.id.bar_recent));
    recent.setOnClickListener(new FilterClickListener(threadsView.mRecent));
    editor = ((TextView)view.findViewById(R.id.bar_editor));
    editor.setOnClickListener(new FilterClickListener(threadsView.mEditor));
    popular = ((TextView)view.findViewById(R.id.bar_popular));
    popular.setOnClickListener(new FilterClickListener(threadsView.mPopular));
  }

  @Override
  public void onClick(View view)
  {
    // The row for the filter now shown gets the highlight colour; the other rows get the plain
    // text colour.
    recent.setTextColor(ResourceHelper.getColor((threadsView.mCurrent == threadsView.mRecent) ? R.color.bar_search_tab : R.color.opacity_87_black));
    editor.setTextColor(ResourceHelper.getColor((threadsView.mCurrent == threadsView.mEditor) ? R.color.bar_search_tab : R.color.opacity_87_black));
    popular.setTextColor(ResourceHelper.getColor((threadsView.mCurrent == threadsView.mPopular) ? R.color.bar_search_tab : R.color.opacity_87_black));
    popup = new PopupWindow(this.view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

    PopupWindow popup1 = popup;
    DisplayUtil.getInstance();
    // The anchor is the clicked title, since the parameter shadows the menu-view field. The menu
    // is shifted up by 42 dp so that it overlaps the title.
    popup1.showAsDropDown(view, 0, -DisplayUtil.dpToPx(42));
    // The flag persists in local storage, so the custom title view is removed only on the first
    // click after the flag is unset.
    if (!LocalStorage.getInstance().isFilterClicked()) {
      threadsView.m_actionBar.removeCustomTitleView();
      LocalStorage.getInstance().setFilterClicked(true);
    }
  }

  /** A filter row of the menu: closes the menu and shows that filter's threads. */
  private final class FilterClickListener implements View.OnClickListener
  {
    private final BTBarThreadsView$Filter filter;

    FilterClickListener(BTBarThreadsView$Filter filter)
    {
      this.filter = filter;
    }

    @Override
    public void onClick(View v)
    {
      if (popup != null) {
        popup.dismiss();
      }
      threadsView.updateFilter(filter);
    }
  }
}
