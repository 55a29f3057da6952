package com.ixtefen.android.uikit.tab;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GTabViewTest {
    private final List<String> calls = new ArrayList<>();

    private final class Header extends GBaseTabHeaderView {
        final int index;
        Header(Context context, int index) { super(context); this.index = index; }
        @Override public void onHeaderSelected() { calls.add("select " + index); }
        @Override public void onHeaderDeselected() { calls.add("deselect " + index); }
    }

    private final class Content extends GBaseTabContentView {
        final int index;
        Content(Context context, int index) { super(context); this.index = index; }
        @Override public void onTabShow() { calls.add("show " + index); }
        @Override public void onTabHide() { calls.add("hide " + index); }
        @Override public void onDestroy() { calls.add("destroy " + index); }
    }

    private final class Adapter extends TabAdapter {
        int contentsBuilt;
        @Override public int getTabCount() { return 3; }
        @Override public View getDividerView(Context context) { return new View(context); }
        @Override public GBaseTabHeaderView getHeaderItem(Context context, int index) { return new Header(context, index); }
        @Override public GBaseTabContentView getContentItem(Context context, int index) {
            contentsBuilt++;
            return new Content(context, index);
        }
    }

    /** The index set before the tabs exist is the one shown; a header's click moves the selection. */
    @Test
    public void selectingTabsShowsHidesAndTellsTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        GTabView tabs = new GTabView(context);
        final List<String> changes = new ArrayList<>();
        tabs.setTabChangeListener(new OnTabChangeListener() {
            @Override public void onTabChanged(int oldIndex, int newIndex) { changes.add(oldIndex + ">" + newIndex); }
            @Override public void onPageScrollStateChanged(int state) { }
        });
        Adapter adapter = new Adapter();
        tabs.setSelectedIndex(1);
        tabs.setAdapter(adapter);
        tabs.reload();
        assertEquals(1, tabs.getSelectedIndex());
        assertEquals("[deselect 0, deselect 2, select 1, show 1]", calls.toString());

        calls.clear();
        ((android.view.ViewGroup) ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(0)).getChildAt(4).performClick();
        assertEquals(2, tabs.getSelectedIndex());
        assertEquals("[deselect 1, hide 1, select 2, show 2]", calls.toString());
        assertEquals("[1>2]", changes.toString());

        // A reload keeps the pages built and does not show the current one again.
        calls.clear();
        int built = adapter.contentsBuilt;
        tabs.reload();
        assertEquals(built, adapter.contentsBuilt);
        assertEquals("[deselect 0, deselect 1, select 2]", calls.toString());

        calls.clear();
        tabs.onHide();
        tabs.setSelectedIndex(7);
        assertEquals(2, tabs.getSelectedIndex());
        assertEquals("[hide 2]", calls.toString());
    }

    /** The indicator is attached once the header bar has a width and follows the selection. */
    @Test
    public void indicatorFollowsTheSelectedTab() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        GTabView tabs = new GTabView(activity);
        activity.setContentView(tabs, new android.view.ViewGroup.LayoutParams(300, 400));
        tabs.setAdapter(new Adapter());
        tabs.reload();
        final List<String> moves = new ArrayList<>();
        tabs.setTabIndicator(new TabIndicator() {
            @Override public View attachView(android.widget.FrameLayout bar) {
                View mark = new View(bar.getContext());
                bar.addView(mark);
                moves.add("attach " + bar.getWidth());
                return mark;
            }
            @Override public void onScroll(int index, View indicator, android.widget.FrameLayout bar, int offset) {
                moves.add(index + "+" + offset);
            }
        });
        assertEquals("[]", moves.toString());
        tabs.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 300, 400);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("attach 300", moves.get(0));
        assertEquals("0+0", moves.get(1));
        tabs.setSelectedIndex(2);
        assertEquals("2+0", moves.get(moves.size() - 1));
    }
}
