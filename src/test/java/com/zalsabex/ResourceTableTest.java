package com.zalsabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zalsabex.app.mm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The id classes are the main version's resource table: R, made by aapt, and the loaded resources must agree with them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceTableTest {

    @Test
    public void idClassesHoldTheValuesOfR() {
        assertEquals(R.string.LANGUAGE, StringResources.LANGUAGE);
        assertEquals(R.drawable.access_contacts_banner_icon, DrawableIds.access_contacts_banner_icon);
        assertEquals(R.layout.app_update_alert, LayoutIds.app_update_alert);
        assertEquals(R.id.TAG_CREATE_DISCUSSION, ResourceIds.TAG_CREATE_DISCUSSION);
        assertEquals(R.raw.call_busy, RawResources.call_busy);
        assertEquals(R.integer.default_circle_indicator_orientation, IntegerResources.default_circle_indicator_orientation);
        assertEquals(R.array.countries, IdRes.countries);
        assertEquals(R.style.Theme_Transparent, StyleIds.Theme_Transparent);
        assertEquals(R.attr.color, StyleableIds.BBColorRadioButton[StyleableIds.BBColorRadioButton_color]);
    }

    @Test
    public void pinnedResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(context.getString(StringResources.app_name).isEmpty());
        String[] countries = context.getResources().getStringArray(IdRes.countries);
        assertTrue(countries.length > 200);
        assertTrue(countries[0].matches("[A-Z]{2}:.+"));
        View view = LayoutInflater.from(context).inflate(LayoutIds.app_update_alert, null);
        assertTrue(view != null);
        assertTrue(context.getResources().getDrawable(DrawableIds.access_contacts_banner_icon, null) != null);
    }
}
