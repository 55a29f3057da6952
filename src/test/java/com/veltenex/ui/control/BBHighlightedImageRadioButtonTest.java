package com.veltenex.ui.control;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import com.zalsabex.app.mm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BBHighlightedImageRadioButtonTest {

    private static Bitmap drawn(BBHighlightedImageRadioButton button) {
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(picture));
        return picture;
    }

    /** A button taken off the screen and put back (a recycled row, a tab switch) still shows its picture. */
    @Test
    public void aButtonAttachedAgainStillDrawsItsPicture() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout row = new FrameLayout(screen);
        screen.setContentView(row);
        BBHighlightedImageRadioButton button = new BBHighlightedImageRadioButton(screen, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.normalDrawable, "@drawable/default_topic_icon")
                .addAttribute(R.attr.focusedDrawable, "@drawable/default_topic_icon_highlighted").build());
        row.addView(button);
        button.layout(0, 0, 40, 40);
        Bitmap shown = drawn(button);
        assertFalse("the picture shows", shown.sameAs(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));

        row.removeView(button);
        row.addView(button);
        assertTrue("the picture shows again", shown.sameAs(drawn(button)));
    }
}
