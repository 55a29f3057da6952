package com.ixtefen.android.uikit.list.horizontal;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GHorizontalListViewTest {

    /** Ten 100 px items in a 250 px row, one item cached on each side: scrolling moves the shown range. */
    @Test
    public void itemsNearTheVisiblePartAreShownAndOthersHidden() {
        final List<String> calls = new ArrayList<>();
        GHorizontalListView list = new GHorizontalListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new HorizontalListAdapter() {
            @Override public int getItemCount() { return 10; }
            @Override public View getView(int index) {
                View item = new View(RuntimeEnvironment.getApplication());
                item.setLayoutParams(new LinearLayout.LayoutParams(100, 50));
                return item;
            }
            @Override public void onShow(View content, int position) { calls.add("show " + position); }
            @Override public void onHide(View content, int position) { calls.add("hide " + position); }
        });
        final List<Integer> clicks = new ArrayList<>();
        list.setItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(View item, int position) { clicks.add(position); }
        });
        list.setCachedViewCount(1, 1);
        list.reloadItems();
        assertEquals("[show 0, show 1]", calls.toString());

        calls.clear();
        list.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 250, 50);
        assertEquals("[show 2, show 3]", calls.toString());

        calls.clear();
        list.scrollTo(500, 0);
        assertEquals("[hide 0, hide 1, hide 2, hide 3, show 4, show 5, show 6, show 7, show 8]", calls.toString());

        ((ViewGroup) list.getChildAt(0)).getChildAt(7).performClick();
        assertEquals("[7]", clicks.toString());
    }
}
