package com.veltenex.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rows and hosts that the list screens build on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListHostsTest {

    /** A chat-like row: its view type and the views it accepts for reuse depend on its data. */
    static final class Row extends BaseViewHost<String> {
        final int type;
        int reused;

        Row(String text, int type) {
            setData(text);
            this.type = type;
        }

        @Override
        public View createUI(Context context) {
            TextView v = new TextView(context);
            v.setTag(type);
            return v;
        }

        @Override
        public boolean isRightView(View view) {
            return Integer.valueOf(type).equals(view.getTag());
        }

        @Override
        public void onReuse(View view) {
            reused++;
        }

        @Override
        public void onBindData(View view) {
            ((TextView) view).setText(m_data);
        }

        @Override
        public int getItemViewType() {
            return type;
        }
    }

    @Test
    public void delegatingAdapterShowsEachRowWithItsOwnTypeAndReusesOnlyMatchingViews() {
        final Context context = RuntimeEnvironment.getApplication();
        final ViewTypeAdapter section = new ViewTypeAdapter();
        Row incoming = new Row("hi", 0);
        Row outgoing = new Row("hello", 1);
        section.items.add(incoming);
        section.items.add(outgoing);
        DelegatingAdapter adapter = new DelegatingAdapter() {
            @Override
            protected SectionSource getSection() {
                return section;
            }

            @Override
            protected Context getContext() {
                return context;
            }
        };

        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));

        View first = adapter.getView(0, null, null);
        assertEquals("hi", ((TextView) first).getText().toString());
        // a view of the other type is not reused: the row builds its own
        View second = adapter.getView(1, first, null);
        assertNotSame(first, second);
        assertEquals(0, outgoing.reused);
        assertEquals("hello", ((TextView) second).getText().toString());
        // a view of the row's own type is reused and bound again
        assertSame(second, adapter.getView(1, second, null));
        assertEquals(1, outgoing.reused);
    }

    /** The timeline host: onHostInit runs once the list view and the screen are both set. */
    @Test
    public void viewHostSeesItsViewAndScreenWhenInitialised() {
        final ListView list = new ListView(RuntimeEnvironment.getApplication());
        final ActivityHost screen = new ActivityHost() {
            public Activity getActivity() { return null; }
            public void finishActivity() { }
            public void registerActivityForResultCallback(int requestId, ActivityResultCallback callback) { }
            public void navigateTo(Class<?> targetClass, Bundle extras) { }
            public LayoutInflater getInflater() { return null; }
        };
        final boolean[] initialised = new boolean[1];
        BaseViewHost<ListView> host = new BaseViewHost<ListView>() {
            @Override
            public void onHostInit() {
                assertSame(list, _getAttachedView());
                assertSame(screen, _getHostView());
                initialised[0] = true;
            }
        };

        host.attach(list, screen);

        assertTrue(initialised[0]);
    }
}
