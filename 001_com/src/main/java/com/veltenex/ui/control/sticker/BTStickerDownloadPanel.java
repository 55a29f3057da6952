/*
 * Shows the download card for a sticker package: its icon, a progress bar that doubles as the
 * download button, and a status line. The constructor sets the initial percent from cached
 * stickers and the label from the package's download state. Clicks go through
 * DownloadPanelClickListener, and progress arrives through a listener on the global
 * download-update event. startDownload either announces an already complete package through the
 * download-done event or starts StickerManager's download. release stops tasks under this panel's
 * tag and unregisters the update listener.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.DrawableIds;
import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.StringResources;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.event.Listener;
import com.veltenex.media.ImageCache;
import com.veltenex.media.StickerManager;
import com.veltenex.media.StickerCatalog;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.task.TaskManager;
import com.veltenex.util.ResourceHelper;

public class BTStickerDownloadPanel extends RelativeLayout
{
    private NetworkImageView iconView;

    /**
     * Visible area of the progress bar, captured on the first layout and reused as the bounds of
     * the progress drawable.
     */
    Rect bounds;
    ProgressBar progressBar;
    BBStickerPackageInfo packageInfo;
    Listener downloadListener = new DownloadProgressListener(this);
    TextView statusText;
    private String progressTag;

    static void startDownload(BTStickerDownloadPanel panel)
    {
        // At 100 percent no download starts. Instead the done event carries the package to its
        // listeners, such as the one each BTStickerContentPanel registers.
        if (panel.progressBar.getProgress() == 100)
        {
            GeneralEvents.getInstance().getStickerDownloadDone().fire(panel.packageInfo);
        }
        else if (!StickerManager.getInstance().isPackageDownloading(panel.packageInfo))
        {
            panel.statusText.setText(ResourceHelper.getString(StringResources.bt_downloading));
            panel.progressBar.setProgressDrawable(ResourceHelper.getDrawable(DrawableIds.bt_progress_bar));
            // Uses the bounds captured in onLayout, so this path needs a completed layout, when
            // bounds is no longer null.
            panel.progressBar.getProgressDrawable().setBounds(panel.bounds);
            panel.progressBar.setBackgroundDrawable(null);
            panel.progressBar.postInvalidate();
            StickerManager.getInstance().downloadPackage(panel.packageInfo);
        }
    }

    static void fetchPackageInfo(BTStickerDownloadPanel panel)
    {
        int packageId = panel.packageInfo.getPackageId();
        String packageName = panel.packageInfo.getPackageName();
        StickerInfoRequestCallback callback = new StickerInfoRequestCallback(panel);
        panel.statusText.setText(ResourceHelper.getString(StringResources.hud_loading));
        // The bar is disabled while the package details load; StickerInfoRequestCallback receives
        // the result.
        panel.progressBar.setEnabled(false);
        StickerCatalog.fetchPackageJson(packageName, packageId, callback);
    }

    /** Hands the package to the sticker manager, which downloads its stickers. */
    final void launchStickerManager()
    {
        startDownload(this);
    }

    public BTStickerDownloadPanel(Context context, BBStickerPackageInfo packageInfo)
    {
        super(context);
        inflate(context, LayoutIds.bt_sticker_download, this);
        this.packageInfo = packageInfo;
        progressBar = (ProgressBar) this.findViewById(ResourceIds.bt_sticker_progressbar);
        statusText = (TextView) this.findViewById(ResourceIds.progress_status);
        iconView = (NetworkImageView) this.findViewById(ResourceIds.bt_sticker_loadimg);
        iconView.setAdjustViewBounds(true);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GeneralEvents.getInstance().getStickerDownloadUpdate().addListener(this.downloadListener);

        // The icon loads through the shared thumbnail loader, from a URL built from the sample
        // icon and the package name.
        iconView.setImageUrl(StickerCatalog.getPackageIconUrl(this.packageInfo.getSampleIcon(), this.packageInfo.getPackageName()), ImageCache.getInstance().getThumbnailLoader());
        statusText.setText(ResourceHelper.getString(StringResources.hud_loading));
        progressBar.setProgressDrawable(null);
        progressBar.setEnabled(false);

        // release passes this tag to TaskManager.terminate. It includes the package name, so each
        // package's panel has its own tag.
        progressTag = "action init sticker download panel" + packageInfo.getPackageName();
        progressBar.setOnClickListener(new DownloadPanelClickListener(this));

        int[] stickerNum = StickerManager.countCachedStickers(this.packageInfo);
        // Percent of stickers already cached, guarded against a zero total: 3 cached out of 12
        // give 300 / 12 = 25.
        if (stickerNum[1] > 0)
        {
            statusText.setText(((stickerNum[0] * 100) / stickerNum[1]) + "%");
            progressBar.setProgress((stickerNum[0] * 100) / stickerNum[1]);
        }
        else
            progressBar.setProgress(0);

        // The checks below replace the percent text with a state label. A package in neither state
        // and below 100 percent keeps the percent text.
        progressBar.setEnabled(true);

        if (this.packageInfo.getDownloadState() == BBStickerPackageInfo.DownloadStatus.NOT_DOWNLOADED)
        {
            statusText.setText(ResourceHelper.getString(StringResources.bt_download));
            progressBar.setProgressDrawable(null);
        }
        if (this.packageInfo.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADING)
        {
            // The state says downloading but StickerManager has no active download, so the label
            // offers to continue.
            if (!StickerManager.getInstance().isPackageDownloading(this.packageInfo))
            {
                statusText.setText(ResourceHelper.getString(StringResources.bt_continue_download));
                progressBar.setProgressDrawable(null);
            }
            else
            {
                statusText.setText(ResourceHelper.getString(StringResources.bt_downloading));
                progressBar.setBackgroundDrawable(null);
            }
        }
        // At 100 percent the label reads as download again, and at this level startDownload fires
        // the done event instead of downloading.
        if (progressBar.getProgress() == 100)
        {
            progressBar.setProgress(100);
            statusText.setText(ResourceHelper.getString(StringResources.bt_download));
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        // Captured once, in the bar's own coordinates, so later layouts keep the first value.
        if (bounds == null)
        {
            bounds = new Rect();
            progressBar.getLocalVisibleRect(bounds);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Detaching does not unregister the update listener; only release does that.
        super.onDetachedFromWindow();
    }

    public final void release()
    {
        // Stops tasks under this panel's tag and unregisters from the global update event, so
        // progress no longer reaches a released panel.
        TaskManager.getInstance().terminate(this.progressTag);
        GeneralEvents.getInstance().getStickerDownloadUpdate().removeListener(this.downloadListener);
        this.removeAllViews();
        this.setVisibility(GONE);
    }
}
