/*
 * Opens the search screen from any Context and, once the UI is built, fills it with the search
 * view.
 */
package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;

public class BTBarSearchActivity extends BTBarBaseActivity {

    /**
     * The intent carries no extras or flags, and the caller's context starts the activity.
     */
    public static void navigate(Context context) {
        Intent intent = new Intent(context, BTBarSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle extras) {
        super._onUIBuild(extras);
        setContentView(new BTBarSearchActivity$BTBarSearchView(this));
    }
}
