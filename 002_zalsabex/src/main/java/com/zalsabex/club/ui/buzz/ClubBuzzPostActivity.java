/*
 * Lets the user compose a club buzz post. Callers launch it with a club id and a post type, and on
 * UI build it picks a post view for that type, restoring any draft data saved earlier. Saved state
 * is a bundle of the current post data, so a recreated activity rebuilds the view with the same
 * content. It also takes the image-filter result and passes the filtered file to the simple post
 * view. The back button is routed to the view's finish confirmation.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BuzzPostInfo;
import com.zalsabex.club.ui.buzz.post.BTBuzzPostContentSharingView;
import com.zalsabex.club.ui.buzz.post.BTClubBuzzBasePostView;
import com.zalsabex.club.ui.buzz.post.BTClubBuzzPostDoodleView;
import com.zalsabex.club.ui.buzz.post.BTClubBuzzPostFlashView;
import com.zalsabex.club.ui.buzz.post.BTClubBuzzPostSimpleView;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseImageActionActivity;

import java.io.File;

public class ClubBuzzPostActivity extends BBBaseImageActionActivity
{

    /**
     * Intent extra keys that _onUIBuild reads back.
     */
    public final static String BUNDLE_KEY_TYPE = "BUNDLE_KEY_TYPE";
    public final static String CLUB_ID = "CLUB_ID";

    /**
     * Post type codes. A type not handled in _onUIBuild's switch reaches the default branch, which
     * finishes the activity.
     */
    public final static int TYPE_WORDS = 1;
    public final static int TYPE_PICTURES = 2;
    public final static int TYPE_VOICE = 3;

    public final static int TYPE_DOODLE = 4;
    public final static int TYPE_FLASH = 5;

    public final static int TYPE_RICH = 6;

    public static final int TYPE_CONTENT_SHARING = 7;
    public static final int TYPE_GAME_URL_SHARING = 8;
    public static final int TYPE_GAME_IMAGE = 10;
    
    public final static String DOODLE_FILE_ID = "doodle_file_id";
    public final static String FLASH_FILE_PATH = "flash_path";

	/**
	 * Request code for the filter result callback registered in onCreate.
	 */
	public static final int FILTER_REQUEST_CODE = 1059;

    BTClubBuzzBasePostView mContentView;

    public static void startClubBuzzActivity(Context ctx, int clubId, int type)
    {
        Intent i = new Intent(ctx, ClubBuzzPostActivity.class);
        i.putExtra(CLUB_ID, clubId);
        i.putExtra(BUNDLE_KEY_TYPE, type);
        ctx.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // On success, the filtered_image_path extra is turned into a file Uri and passed to the
        // content view, cast to BTClubBuzzPostSimpleView, so this branch expects that view type.
        // On failure, a reason of 1 shows an image-too-big toast, and the overlay is hidden
        // whenever both the data and a content view exist.
        registerActivityForResultCallback(FILTER_REQUEST_CODE, new ActivityResultCallback() {
			
			public void run(int resultCode, Object data) {
				if (resultCode == RESULT_OK)
				{
				    Intent intent = (Intent) data;
					if (mContentView != null)
						((BTClubBuzzPostSimpleView) mContentView).onFilterImageComplete(Uri.fromFile(new File(intent.getStringExtra("filtered_image_path"))), true);
				}
				else {
					Intent intent = (Intent) data;
					if (intent != null && mContentView != null)
					{
						int reason = intent.getIntExtra("reason", 0);
						if (reason == 1)
						{
							HudToast.show(R.string.image_too_big);
						}
						_hideOp();
					}
				}
			}
		});
        
    }

    /**
     * Stores the draft under the key that _onUIBuild reads, before super saves its own state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        if (mContentView != null)
        {
            outState.putBundle("BUZZ_POST_DATA", mContentView.getData().toBundle());
        }
        super.onSaveInstanceState(outState);
    }


    @Override
    public void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        // A missing type defaults to pictures. A missing club id becomes -1, which shows a toast
        // and closes the activity.
        int type = getIntent().getIntExtra(BUNDLE_KEY_TYPE, TYPE_PICTURES);
        int clubId = getIntent().getIntExtra(CLUB_ID, -1);
        if (clubId == -1)
        {
            HudToast.show("club id is -1");
            finish();
            return;
        }
        BuzzPostInfo data = new BuzzPostInfo(clubId);
        data.setPostType(type);
        // Saved draft fields are applied on top of the fresh BuzzPostInfo after the intent's type
        // has been set.
        if (savedInstanceState != null)
        {
            Bundle bundle = savedInstanceState.getBundle("BUZZ_POST_DATA");
            if (bundle != null)
            {
                data.fromBundle(bundle);
            }
        }
        // Doodle and flash share a branch in which a doodle file id takes precedence over a flash
        // path; if neither extra is present, no view is made here. The rich, voice, game-image and
        // game-URL types also leave the view null.
        if (mContentView == null)
            switch (type)
            {
                case TYPE_DOODLE:
                case TYPE_FLASH:

                    String doodleId = getIntent().getStringExtra(DOODLE_FILE_ID);
                    if (doodleId != null)
                    {
                        mContentView = new BTClubBuzzPostDoodleView(this, data, doodleId);
                    }
                    else
                    {
                        String flashPath = getIntent().getStringExtra(FLASH_FILE_PATH);
                        if (flashPath != null)
                        {
                            mContentView = new BTClubBuzzPostFlashView(this, data, flashPath);
                        }
                    }

                    break;
                case TYPE_PICTURES:
                case TYPE_WORDS:
                    mContentView = new BTClubBuzzPostSimpleView(this, data);
                    break;
                case TYPE_RICH:
                    break;
                case TYPE_VOICE:
                    break;
                case TYPE_CONTENT_SHARING:
                	mContentView = new BTBuzzPostContentSharingView(this, data);
                	break;
                case TYPE_GAME_IMAGE:
                	break;
                case TYPE_GAME_URL_SHARING:
                	break;
                default:
                    finish();
                    return;
            }
        
        // Any type that produced no view gets the simple post view here; for example, type 6 ends
        // up with the same editor as words.
        if (mContentView == null) 
        	mContentView = new BTClubBuzzPostSimpleView(this, data);
        
        setContentView(mContentView);
    }

	@Override
	public void onBackPressed() 
	{
		// Back does not finish the activity directly; the content view's confirmation decides.
		mContentView.showFinishConfirm();
	}
}
