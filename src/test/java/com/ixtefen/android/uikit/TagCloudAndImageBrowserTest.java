package com.ixtefen.android.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ixtefen.android.uikit.fluid.tagcloud.GTagCloud;
import com.ixtefen.android.uikit.fluid.tagcloud.TagCloudAdapter;
import com.ixtefen.android.uikit.image.browser.GImageBrowserView;
import com.ixtefen.android.uikit.image.browser.ImageBrowserAdapter;
import com.ixtefen.android.uikit.image.loading.ImageLoadingTask;
import com.ixtefen.android.uikit.image.touch.GTouchImageLoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TagCloudAndImageBrowserTest {

    /** Five tags 40 px wide in a 100 px cloud: two to a row, three rows. */
    @Test
    public void tagCloudWrapsTagsIntoRows() {
        Context context = RuntimeEnvironment.getApplication();
        GTagCloud cloud = new GTagCloud(context);
        cloud.setAdapter(new TagCloudAdapter() {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public View getView(Context c, int position) {
                View tag = new View(c);
                tag.setLayoutParams(new ViewGroup.LayoutParams(40, 20));
                return tag;
            }
        });
        cloud.populateTags();
        cloud.populateTags();
        assertEquals(5, cloud.getChildCount());

        cloud.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        cloud.layout(0, 0, 100, cloud.getMeasuredHeight());
        assertEquals(60, cloud.getMeasuredHeight());
        assertEquals(40, cloud.getChildAt(1).getLeft());
        assertEquals(0, cloud.getChildAt(2).getLeft());
        assertEquals(20, cloud.getChildAt(2).getTop());

        // With 10 px between tags and 5 px between rows, two still fit in a row.
        cloud.setChildPadding(10);
        cloud.setLineMargin(5);
        cloud.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        cloud.layout(0, 0, 100, cloud.getMeasuredHeight());
        assertEquals(70, cloud.getMeasuredHeight());
        assertEquals(50, cloud.getChildAt(1).getLeft());
        assertEquals(25, cloud.getChildAt(2).getTop());
    }

    /** Each page loads its image through its task; a destroyed page's load is cancelled, and a new image cancels the old load. */
    @Test
    public void imagePagesLoadAndCancelTheirImages() {
        final List<String> events = new ArrayList<String>();
        final Context context = RuntimeEnvironment.getApplication();
        ImageBrowserAdapter<String> adapter = new ImageBrowserAdapter<String>() {
            @Override
            public List<String> getDataSource() {
                return Arrays.asList("a", "b");
            }

            @Override
            public void onBindImage(GTouchImageLoadingView view, final String data, int pos) {
                view.setImageAsync(new ImageLoadingTask() {
                    @Override
                    public void execute() {
                        events.add("load " + data);
                    }

                    @Override
                    public void cancelRequest() {
                        events.add("cancel " + data);
                    }
                });
            }
        };
        GImageBrowserView browser = new GImageBrowserView(context);
        browser.setAdapter(adapter);
        browser.reload();
        GTouchImageLoadingView page = (GTouchImageLoadingView) adapter.getImageView(context, 1);
        assertEquals(Arrays.asList("load b"), events);
        assertFalse(page.isZoomed());

        page.setImageAsync(new ImageLoadingTask() {
            @Override
            public void execute() {
                events.add("load c");
            }

            @Override
            public void cancelRequest() {
                events.add("cancel c");
            }
        });
        adapter.onViewDestroy(page, null, 1);
        assertEquals(Arrays.asList("load b", "cancel b", "load c", "cancel c"), events);
        assertTrue(browser.getSelectedIndex() == 0);
    }

    /** Moving to a page already built hides the page left and shows the new one; the new one is not hidden. */
    @Test
    public void movingToABuiltPageHidesTheOldOneAndShowsTheNewOne() {
        final List<String> events = new ArrayList<String>();
        ImageBrowserAdapter<String> adapter = new ImageBrowserAdapter<String>() {
            @Override
            public List<String> getDataSource() {
                return Arrays.asList("a", "b", "c");
            }

            @Override
            public void onBindImage(GTouchImageLoadingView view, String data, int pos) {
            }

            @Override
            public void onViewHide(View imageView, View overlayView, int position) {
                events.add("hide " + position);
            }

            @Override
            public void onViewShow(View imageView, View overlayView, int position) {
                events.add("show " + position);
            }
        };
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        GImageBrowserView browser = new GImageBrowserView(screen);
        browser.setAdapter(adapter);
        browser.reload();
        screen.setContentView(browser);
        shadowOf(Looper.getMainLooper()).idle();

        browser.setSelectedIndex(1);
        assertEquals(1, browser.getSelectedIndex());
        assertEquals(Arrays.asList("hide 0", "show 1"), events);
    }
}
