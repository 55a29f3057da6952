/*
 * Opens a full-screen browser over the images of a list of posts. navigateToBarImageBrowser packs
 * the parallel bar, thread and post id arrays, the starting post and the image index into intent
 * extras. _onUIBuild reads them back under the same keys and hands them to BTBarImageBrowserView
 * as the content view.
 */
package com.zalsabex.bars.ui.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.veltenex.manager.ui.ToastHelper;

public class BTBarImageBrowserActivity extends BTBarBaseActivity {
    private static final String KEY_POST_ID_LIST = "post_id_list";
    private static final String KEY_INITIAL_POST_ID = "init_post_id";
    private static final String KEY_IMAGE_INDEX_OF_POST = "index_of_post";
    private static final String KEY_BAR_ID_LIST = "bar_id_list";
    private static final String KEY_THREAD_ID_LIST = "thread_id_list";

    /**
     * The three id arrays are parallel: entry i of each names one post. The view checks that all
     * three are present and of equal length.
     */
    public static void navigateToBarImageBrowser(Context context, int[] barIdList, long[] threadIdList, long[] postIdList, long initialPostId, int indexOfImageInInitialPost) {
        Intent intent = new Intent(context, BTBarImageBrowserActivity.class);
        intent.putExtra(KEY_POST_ID_LIST, postIdList);
        intent.putExtra(KEY_INITIAL_POST_ID, initialPostId);
        intent.putExtra(KEY_IMAGE_INDEX_OF_POST, indexOfImageInInitialPost);
        intent.putExtra(KEY_BAR_ID_LIST, barIdList);
        intent.putExtra(KEY_THREAD_ID_LIST, threadIdList);
        context.startActivity(intent);
    }

    protected void _onUIBuild(Bundle savedInstanceState){
        super._onUIBuild(savedInstanceState);
        Intent intent = getIntent();
        if(intent  != null) {
            long[] postIdList = intent.getLongArrayExtra(KEY_POST_ID_LIST);
            // Missing scalar extras default to 0, so an absent image index starts at the first
            // image of the matching post.
            long initialPostId = intent.getLongExtra(KEY_INITIAL_POST_ID, 0);
            int indexOfPost =  intent.getIntExtra(KEY_IMAGE_INDEX_OF_POST, 0);
            int[] barIdList = intent.getIntArrayExtra(KEY_BAR_ID_LIST);
            long[] threadIdList = intent.getLongArrayExtra(KEY_THREAD_ID_LIST);
            setContentView(new BTBarImageBrowserView(this, barIdList, threadIdList, postIdList, initialPostId, indexOfPost));
        }else{
            // Without an intent there is nothing to show, so the user gets an error toast and the
            // screen closes.
            ToastHelper.showToast(R.string.alert_error);
            finish();
        }
    }
}
