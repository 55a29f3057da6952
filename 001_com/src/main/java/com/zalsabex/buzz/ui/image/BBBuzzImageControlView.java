/*
 * Shows one buzz photo at full size in a view inflated from a layout, with its caption, its
 * comment and like counts, and its like and comment buttons. A tap on the image shows or hides the
 * external action bar and fires a shared visibility event. The registered callback then makes the
 * info panel follow that visibility. A long press opens a confirm popup whose OK button saves the
 * cached file to the album, and the same save runs again when a storage-permission-granted bus
 * event arrives. onDestroy releases the image view and unregisters both listeners.
 */
package com.zalsabex.buzz.ui.image;

import a.m;
import a.p;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.BTBuzzLikePopup;
import com.zalsabex.buzz.ui.view.BBBuzzImageBrowserImageView;
import com.veltenex.c.ImageInfo;
import com.veltenex.h.Logger;
import com.veltenex.h.ResourceUtil;
import com.veltenex.h.ViewHelper;
import com.veltenex.m.FileCacheManager;
import com.veltenex.event.bus.BannerAdapter;
import com.veltenex.m.b.DrawableUtil;
import com.veltenex.m.b.ToastHelper;
import com.veltenex.m.event.UIEventManager;
import com.veltenex.event.BusEventCallback;
import com.veltenex.o.a.BusEvent;
import com.veltenex.o.a.EventBus2;
import com.veltenex.o.a.EventSubscriber;
import com.veltenex.q.MessageUtils;
import com.veltenex.q.PermissionException;
import com.veltenex.ui.base.FollowDjHomeClick;

import java.util.concurrent.Callable;

public class BBBuzzImageControlView extends LinearLayout
{
    /**
     * Each label is resolved once, when the class is initialised, and every instance shares it.
     */
    private static final String COMMENT = ResourceUtil.getString(
            R.string.label_comment);
    private static final String LIKE = ResourceUtil.getString(
            R.string.label_like);
    private static final String COMMENTS_PLURAL =
            ResourceUtil.getString(R.string.label_comments);
    private static final String LIKES_PLURAL =
            ResourceUtil.getString(R.string.label_likes);
    /**
     * Package-private so the visibility callback below can reach it; it is assigned in initView
     * before that callback is registered.
     */
    RelativeLayout mInfoPanel;
    BBBuzzMediaInfo mPhotoInfo;
    private RelativeLayout mContentView;
    private LinearLayout mActionBar;
    private BBBuzzImageBrowserImageView mImageView;
    /**
     * Registered by showSavePopUp and removed in onDestroy. When the storage permission is granted
     * it runs saveImage again, so a save that stopped on a PermissionException goes through
     * without another long press.
     */
    EventSubscriber storageGranted = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            saveImage();
        }
    };
    /**
     * Receives the value that switchActionBar fires through the shared event. The cast requires an
     * Integer, and the info panel takes exactly the action bar's new visibility.
     */
    BusEventCallback onActionBarVisibilityChanged = new BusEventCallback()
    {
        @Override
        public void fire(Object obj)
        {
            int v = ((Integer) obj).intValue();
            mInfoPanel.setVisibility(v);
        }
    };

    /**
     * The content view must be inflated and added before initView, because initView finds every
     * child inside mContentView.
     */
    public BBBuzzImageControlView(Context context,
            BBBuzzMediaInfo photoInfo, LinearLayout actionBar)
    {
        super(context);
        this.mPhotoInfo = photoInfo;
        this.mActionBar = actionBar;
        mContentView = _createContentView(context);
        addView(mContentView, new LinearLayout
                .LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .MATCH_PARENT));
        initView();
    }

    /**
     * Any state other than GONE, including INVISIBLE, becomes GONE. The event is fired after the
     * change so that listeners receive the new value. This instance's own callback then updates
     * mInfoPanel.
     */
    final void switchActionBar()
    {
        if (mActionBar != null)
        {
            if (mActionBar.getVisibility() == View.GONE)
            {
                mActionBar.setVisibility(View.VISIBLE);
            }
            else
            {
                mActionBar.setVisibility(View.GONE);
            }
            UIEventManager.getInstance().getActionBarVisibilityEvent().fire(mActionBar
                    .getVisibility());
        }
    }

    private void initView()
    {
        mImageView = (BBBuzzImageBrowserImageView) mContentView.findViewById(
                R.id.imageView);
        // Binds the photo to the image view once, at construction.
        mImageView.loadImage(this.mPhotoInfo);
        mImageView.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                switchActionBar();
            }
        });
        mImageView.setOnLongClickListener(new OnLongClickListener()
        {
            public boolean onLongClick(View v)
            {
                showSavePopUp(v);
                return true;
            }
        });
        ViewHelper.setText(mContentView, R.id.caption, this.mPhotoInfo
                .getItemInfo().getMemo());
        TextView comments = (TextView) mContentView.findViewById(
                R.id.comments_lbl);
        // Example: five entries, two with action "like", give c = 3. The label then reads "3" plus
        // the plural comment label, and the likes count below is 5 - 3 = 2.
        int c = getCommentsCount();
        if (c == 0)
        {
            comments.setVisibility(View.GONE);
        }
        else
        {
            comments.setVisibility(View.VISIBLE);
            comments.setText(getLabel(COMMENT, COMMENTS_PLURAL, c));
        }
        TextView likes = (TextView) mContentView.findViewById(R.id.likes_lbl);
        // Likes are derived as every entry minus the non-like entries counted above, not counted
        // directly.
        int l = this.mPhotoInfo.getItemInfo()
                .getReadonlyCommentList().size() - c;
        if (l == 0)
        {
            likes.setVisibility(View.GONE);
        }
        else
        {
            likes.setVisibility(View.VISIBLE);
            likes.setText(getLabel(LIKE, LIKES_PLURAL, l));
        }
        View like_btn = mContentView.findViewById(R.id.like_btn);
        ((ImageView) like_btn).setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                showLikePopup(v);
            }
        });
        View comment_btn = mContentView.findViewById(R.id.comment_btn);
        ((ImageView) comment_btn).setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                // Both the comment button and the stats area open the same item detail. They
                // differ only in the boolean argument, true here and false below.
                BannerAdapter.openItemDetail(getContext(), mPhotoInfo
                        .getItemInfo().getItemId(), true, null, -1);
            }
        });
        mInfoPanel = (RelativeLayout) mContentView.findViewById(R.id.info_panel);
        // The panel starts with the action bar's current visibility, so mActionBar must be
        // non-null when the view is built.
        mInfoPanel.setVisibility(mActionBar.getVisibility());
        LinearLayout statsArea = (LinearLayout) mContentView.findViewById(
                R.id.stats_area);
        statsArea.setClickable(true);
        statsArea.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                BannerAdapter.openItemDetail(getContext(), mPhotoInfo
                        .getItemInfo().getItemId(), false, null, -1);
            }
        });
        // Registered last, after mInfoPanel is assigned, so a fired event never reaches a null
        // panel.
        UIEventManager.getInstance().getActionBarVisibilityEvent().register(onActionBarVisibilityChanged);
    }

    final void showLikePopup(View anchor)
    {
        BTBuzzLikePopup likePopup = new BTBuzzLikePopup(anchor.getContext());
        likePopup.showLikePanel(anchor, this.mPhotoInfo.getItemInfo()
                .getItemId());
    }

    /**
     * A count of 0 gives an empty string, 1 gives the singular form and any other count gives the
     * plural, for example 2 gives "2 " plus the plural. initView hides a label whose count is 0
     * before calling this.
     */
    private String getLabel(String singular, String plural, int c)
    {
        return c == 0 ? "" : c == 1 ? c + " " + singular : c + " " + plural;
    }

    /**
     * Counts the entries whose action is anything other than "like". The list is walked once on
     * each call.
     */
    private int getCommentsCount()
    {
        int count = 0;
        for (BBBuzzCommentInfo comment : this.mPhotoInfo.getItemInfo()
                .getReadonlyCommentList())
        {
            String action = comment.getAction();
            if (!action.equals("like"))
            {
                ++count;
            }
        }
        return count;
    }

    private RelativeLayout _createContentView(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's layout params come from the addView call in the
        // constructor.
        RelativeLayout contentView = (RelativeLayout) inflater.inflate(
                R.layout.bt_buzz_image_control_view, null);
        return contentView;
    }

    public void onDestroy()
    {
        if (mImageView != null)
        {
            // Lets the image view release its state before the control is dropped.
            mImageView.onBeforeRemove();
        }
        this.mActionBar = null;
        // Unregistering both listeners stops the singleton event manager and bus from keeping this
        // view alive.
        UIEventManager.getInstance().getActionBarVisibilityEvent().unregister(
                onActionBarVisibilityChanged);
        EventBus2.getInstance().unregister("PERMISSION_STORAGE_GRANTED",
                storageGranted);
    }

    /**
     * Builds a confirm popup for saving to the album. OK dismisses the popup and then saves;
     * Cancel only dismisses it.
     */
    final void showSavePopUp(View anchor)
    {
        ViewGroup popupView = (ViewGroup) LayoutInflater.from(getContext()).inflate(
                R.layout.bt_confirm_dialog_popup, null, true);
        ViewHelper.setText(popupView, R.id.menu_title,
                ResourceUtil.getString(R.string.label_save_info_camera));
        final FollowDjHomeClick savePopUp = new FollowDjHomeClick(
                popupView);
        Button confirmBtn = (Button) popupView.findViewById(R.id.confirm_btn);
        confirmBtn.setText(ResourceUtil.getString(R.string.bt_ok));
        ViewHelper.setOnClickListener(popupView, R.id.confirm_btn, new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                savePopUp.dismiss();
                saveImage();
            }
        });
        Button cancelBtn = (Button) popupView.findViewById(R.id.cancel_btn);
        cancelBtn.setText(ResourceUtil.getString(R.string.bt_cancel));
        ViewHelper.setOnClickListener(popupView, R.id.cancel_btn, new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                savePopUp.dismiss();
            }
        });
        savePopUp.show(anchor);
        // The permission listener is registered each time the popup is shown, whichever button is
        // later pressed. A later grant then reruns saveImage.
        EventBus2.getInstance().register("PERMISSION_STORAGE_GRANTED",
                storageGranted);
    }

    final void saveImage()
    {
        // The file work runs on the background executor and the result is handled on the
        // continuation's executor, which shows the toast and requests permission. If the cached
        // file does not exist, the task fails and no success toast appears.
        p.a(new Callable<Object>()
        {
            public Object call() throws PermissionException
            {
                ImageInfo imageInfo = new ImageInfo();
                // The cache key comes from both the full-size and thumbnail file ids, so the saved
                // file is the one the image view cached.
                imageInfo.setFileId(mPhotoInfo.getFileId());
                imageInfo.setThumbFileId(mPhotoInfo.getThumbFileId());
                String path = FileCacheManager.getInstance().getFilePath(
                        imageInfo.getFileKey());
                if (FileCacheManager.fileExists(path))
                {
                    // A sub-meta tag of exactly "gif" takes the GIF saver; every other value,
                    // including null, takes the still-image saver.
                    if ("gif".equals(mPhotoInfo.getSubMetaTag()))
                    {
                        DrawableUtil.saveGifToAlbum(
                                path, ResourceUtil.getString(R.string.album_default_name), imageInfo.getFileKey());
                    }
                    else
                    {
                        DrawableUtil.saveImageToAlbum(
                                path, ResourceUtil.getString(R.string.album_default_name), imageInfo.getFileKey());
                    }
                }
                else
                {
                    // A missing cache file makes the task end with this exception, which the
                    // continuation neither logs nor reports to the user.
                    throw new IllegalStateException("Image file not cached: " + path);
                }
                return null;
            }
        }, p.a_3).a(new m<Object, Object>()
        {
            @Override
            public Object then(p<Object> task)
            {
                if (task.e())
                {
                    // Inside the task.e() branch, only a PermissionException from task.g() is
                    // logged and leads to a permission request; any other exception is ignored.
                    if (task.g() instanceof PermissionException)
                    {
                        Logger.logException(task.g());
                        if (getContext() instanceof Activity)
                        {
                            Activity activity = (Activity) getContext();
                            String extRationalFormat = MessageUtils.STORAGE_RATIONALE;
                            // The permission is requested only when the view's context is an
                            // Activity; otherwise the exception is only logged. A later grant
                            // reaches storageGranted and retries the save.
                            MessageUtils.requestPermission(activity, MessageUtils.STORAGE_PERMISSION);
                        }
                    }
                }
                else
                {
                    // The success toast appears only in the branch where task.e() is false.
                    ToastHelper.show(ResourceUtil.getString(
                            R.string.save_image_into_camera));
                }
                return null;
            }
        }, p.b, null);
    }

    public void resetZoom()
    {
        // mImageView is set in initView during construction, so this works at any time before
        // onDestroy.
        mImageView.resetZoom();
    }
}
