/*
 * Launches and hosts the sticker picker. The caller's option bundle is passed through the intent
 * to the picker view.
 */
package com.veltenex.ui.gallery.sticker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BBPickStickerActivity extends BBBaseActionActivity
{
    public static void start(Activity activity, Bundle bundle)
    {
        Intent i = new Intent(activity, BBPickStickerActivity.class);
        i.putExtra("option", bundle);
        // The caller's onActivityResult receives request code 291, with the selected_list extra
        // set by the picker view.
        activity.startActivityForResult(i, 291);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);

        Bundle bundle = getIntent().getBundleExtra("option");
        setContentView(new BBPickStickerView(this, bundle));
    }
}
