/*
 * Cover image for a bar profile that shows a cover by id and, when editable, lets the user pick
 * and crop a new one from the gallery. A click hides the keyboard, and if editable, onEdit
 * attaches onImageSelect to the picker and shows a crop menu. The picked image is decoded, encoded
 * and saved on the event loop, written into the shared profile state and shown through setCoverId.
 * setCoverId chooses between a cached bitmap, a downsampled default cover and the loading
 * background, then hands the id to the loader. setImageBitmapOnLoad cross-fades the loaded bitmap
 * in.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.ui.profile.BTBarProfileView;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.image.BitmapLoader;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.loop.EventLoop;
import com.veltenex.media.ImageCache;
import com.veltenex.media.AvatarManager;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.LocationUpdateListener;
import com.veltenex.ui.control.KeyboardHelper;

import java.lang.ref.WeakReference;

public class BTBarCoverControl extends BBLocalImageView2
{
    private String mCoverId = null;

    /**
     * Held weakly so the view does not keep the activity alive. onEdit does nothing if no activity
     * was set or it has been collected.
     */
    private WeakReference<BBBaseActivity> m_activity;

    public void onShowView()
    {
        GalleryPicker.getInstance().deliverPendingResult();
    }

    /**
     * Set in __initEdit and passed to every setImageId call in this class.
     */
    private BitmapLoader mLoader;

    /**
     * Profile state shared with the save task, which writes the new cover id and the modified
     * flags into it.
     */
    BTBarProfileView.State state;

    public void setState(BTBarProfileView.State state)
    {
        this.state = state;
        setCoverId(state.coverId);
    }

    /**
     * Shared by all three constructors. It wires the click listener, the square-cache loader and
     * the default and error images, then shows the default cover so the view has an image before
     * setCoverId is called.
     */
    private void __initEdit(Context context)
    {
        if (context instanceof BBBaseActivity)
        {
            setActivity((BBBaseActivity) context);
        }
        setOnClickListener(clickListener);
        mLoader = AvatarManager.getInstance().getSquareCache();

        setDefaultImageResId(R.drawable.dl_cover_default);
        setErrorImageResId(R.drawable.dl_cover_default);

        // Must come after setErrorImageResId, because setDefaultCoverOptimized decodes
        // mErrorImageId.
        setDefaultCoverOptimized();

    }

    /**
     * Off by default, so taps only hide the keyboard until setEditable(true) is called.
     */
    boolean editable = false;

    private OnClickListener clickListener = new OnClickListener()
    {
        public void onClick(View v)
        {
            // The keyboard is hidden on every tap, even when the cover is not editable.
            KeyboardHelper.hideKeyboard(v);

            if (editable)
            {
                onEdit();
            }
        }
    };

    public BTBarCoverControl(Context context)
    {
        super(context);
        __initEdit(context);
    }

    public BTBarCoverControl(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        __initEdit(context);
    }

    public BTBarCoverControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        __initEdit(context);
    }

    public void setActivity(BBBaseActivity act)
    {
        m_activity = new WeakReference<BBBaseActivity>(act);
    }

    public void setEditable(boolean editable)
    {
        this.editable = editable;

    }

    private LocationUpdateListener onImageSelect = new LocationUpdateListener()
    {
        public void run(int resultId, Object arg)
        {

            switch (resultId)
            {
            // The 289 block is empty and falls through, so this code is handled exactly like 17.
            case 289:
            {

            }
            case 17:
            {
                final String selectedImage = (String) arg;

                // Decoding, encoding and saving run on the event loop. state must have been set
                // through setState, or the update throws and the error is only logged.
                EventLoop.getInstance().post(new Runnable()
                {
                    public void run()
                    {
                        Uri uri = Uri.parse(selectedImage);

                        try
                        {
                            Bitmap bm = null;
                            BitmapFactory.Options opt = new BitmapFactory.Options();

                            bm = BitmapFactory.decodeStream(getContext().getContentResolver().openInputStream(uri), /* outPadding */null, opt);

                            DiskCache.getInstance();
                            byte[] jpeg = DiskCache.getInstance().encodeBitmap(bm);

                            String imgName = BTBarImageManager.getInstance().saveBarImage(jpeg);

                            bm.recycle();

                            // The new id and both modified flags are written before the cover is
                            // shown from the saved id.
                            state.coverId = imgName;
                            state.isModified = true;
                            state.isCoverModified = true;
                            setCoverId(imgName);

                        }
                        catch (Exception e)
                        {
                            Logger.error(e);
                        }
                    }
                });

            }

                break;

            default:
            {
                Logger.debug("resultCode=" + resultId);
            }
            }
        }
    };

    /**
     * Accepts null. The cache lookup comes first, so a null or empty id gets the default cover
     * only when the cache holds no bitmap for it.
     */
    public void setCoverId(@Nullable String coverId)
    {
        setScaleType(ScaleType.CENTER_CROP);
        mCoverId = coverId;

        Bitmap bitmap = ImageCache.getInstance().getBitmap(coverId);
        if (bitmap != null)
        {
            setBackgroundLoading(false);
            setImageBitmap(bitmap);
        }
        else if (TextUtils.isEmpty(coverId))
        {
            setBackgroundLoading(false);
            setDefaultCoverOptimized();
        }
        else
        {
            setBackgroundLoading(true);
        }

        // The id reaches the loader in every branch, including null and empty ids.
        setImageId(coverId, mLoader);
    }

    private void setDefaultCoverOptimized()
    {
        // The default cover is decoded once and then reused from the image cache under a fixed
        // key.
        Bitmap bm = ImageCache.getInstance().getBitmap("def_cover");
        if (bm == null)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 4 decodes a quarter of the width and height, one sixteenth of the
            // pixels. Example: a 1440×368 resource becomes 360×92.
            options.inSampleSize = 4;
            bm = BitmapFactory.decodeResource(getResources(), mErrorImageId, options);
            ImageCache.getInstance().putBitmap("def_cover", bm);
        }
        setImageBitmap(bm);
    }

    /**
     * Loads whatever id setCoverId stored last in mCoverId.
     */
    protected ImageLoadRunnable getLoadingRunnable()
    {
        return new BTBarThreadImageManager.BarCoverLoadingRunnable(mCoverId);
    }

    final void onEdit()
    {
        if (m_activity != null)
        {
            BBBaseActivity Activity = m_activity.get();
            if (Activity != null)
            {
                GalleryPicker.getInstance().attach(Activity, onImageSelect);

                // Unlike the avatar, the cover goes through the picker's crop menu rather than the
                // plain menu.
                GalleryPicker.getInstance().showCropMenu(Activity, ResourceHelper.getString(R.string.label_change_cover), 720, 184);
            }
        }
    }

    /**
     * Draw errors are logged and the frame is skipped instead of the exception spreading.
     */
    @Override
    public void onDraw(Canvas c)
    {
        try
        {
            super.onDraw(c);
        }
        catch (IllegalArgumentException ex)
        {
            Logger.warn("cannot draw recycled image in cover - illegal argument");
        }
        catch (RuntimeException ex)
        {
            Logger.warn("cannot draw recycled image in cover - runtime exception");
        }
    }

    @Override
    public void setImageBitmapOnLoad(Bitmap bm)
    {
        Drawable defaultImage = ResourceHelper.getDrawable(mDefaultImageId);
        TransitionDrawable drawable = new TransitionDrawable(new Drawable[] { defaultImage, new BitmapDrawable(getResources(), bm) });
        this.setImageDrawable(drawable);
        drawable.setCrossFadeEnabled(true);
        // Cross-fades from the default image to the loaded bitmap over 200 ms, then lets the base
        // class finish its own handling.
        drawable.startTransition(200);
        this.setScaleType(ScaleType.CENTER_CROP);
        super.setImageBitmapOnLoad(bm);
    }

}
