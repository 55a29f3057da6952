/*
 * Opens an image browser for bar post images. navigateToBarImageBrowser puts the bar, thread and
 * post id arrays, the initial post id and an image index into Intent extras under private keys.
 * _onUIBuild reads them back with the same keys and makes a BTBarImageBrowserView from them the
 * content view. With no intent, it shows an error toast and finishes.
 */
package com.zalsabex.bars.ui.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.veltenex.ui.hud.HudToast;

public class BTBarImageBrowserActivity extends BTBarBaseActivity {
    private static final String KEY_POST_ID_LIST = "post_id_list";
    private static final String KEY_BAR_ID_LIST = "bar_id_list";
    private static final String KEY_THREAD_ID_LIST = "thread_id_list";
    private static final String KEY_INITIAL_POST_ID = "init_post_id";
    private static final String KEY_IMAGE_INDEX_OF_POST = "index_of_post";
    /**
     * Navigate to Bar Image Browser Activity.
     */
    public static void navigateToBarImageBrowser(Context from,
            int[] barId, long[] threadId, long[] postId, long initPostId, int index) {

        // The arrays are stored as given, without any length or null checks.
        Intent intent = new Intent(from, BTBarImageBrowserActivity.class);
        intent.putExtra(KEY_POST_ID_LIST, postId);
        intent.putExtra(KEY_INITIAL_POST_ID, initPostId);
        intent.putExtra(KEY_IMAGE_INDEX_OF_POST, index);
        intent.putExtra(KEY_BAR_ID_LIST, barId);
        intent.putExtra(KEY_THREAD_ID_LIST, threadId);
        from.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            long[] postId = intent.getLongArrayExtra(KEY_POST_ID_LIST);
            // Missing scalar extras read back as 0, and missing arrays come back null and are
            // passed on to the view unchanged.
            long initPostId = intent.getLongExtra(KEY_INITIAL_POST_ID, 0);
            int index = intent.getIntExtra(KEY_IMAGE_INDEX_OF_POST, 0);
            int[] barId = intent.getIntArrayExtra(KEY_BAR_ID_LIST);
            long[] threadId = intent.getLongArrayExtra(KEY_THREAD_ID_LIST);
            setContentView(new BTBarImageBrowserView(this, barId, threadId, postId, initPostId, index));
        } else {
            HudToast.show(R.string.alert_error);
            finish();
        }
    }
}
