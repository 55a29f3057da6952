/*
 * Builds one tab of the sticker menu strip: a full-size indicator image behind a centered icon,
 * plus a "new" badge drawn over them while the package has unread stickers. The owning panel
 * drives the tab through setSelectedState, which switches the indicator state and the icon image.
 * When a tab that was selected loses selection, setSelectedState also clears the unread sessions
 * for the package and its stickers. m_TabType picks the icon source: 0 uses local drawables in a
 * plain ImageView, and any other value loads URLs through a NetworkImageView.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.ColorResources;
import com.zalsabex.DrawableIds;
import com.zalsabex.StringResources;
import com.veltenex.bean.BBStickerInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.media.ImageCache;
import com.veltenex.media.StickerCatalog;
import com.veltenex.media.UnreadManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

import java.util.List;

public class BTStickerMenuTab extends RelativeLayout
{
    /**
     * Type of the sticker tab
     */
    protected int m_TabType = 0;
    /**
     * Set from the package's unread session at construction and reset only in setSelectedState;
     * while it is true, dispatchDraw paints the badge.
     */
    protected boolean m_HasNewStickers = false;
    /**
     * Holds the state from the previous setSelectedState call, which the deselect branch reads
     * before it is overwritten.
     */
    protected boolean m_TabSelected = false;
    protected BBStickerPackageInfo m_PackageInfo = null;
    private ImageView m_IndicatorView = null;
    /**
     * This is an ImageView for type 0 and a NetworkImageView otherwise; setSelectedState casts it
     * to match, so it must stay in step with m_TabType.
     */
    private ImageView m_IconView = null;

    public BTStickerMenuTab(Context _Context, int menuItemType, BBStickerPackageInfo packageInfo)
    {
        super(_Context);

        DisplayUtil.init();
        // Fixed width of 65 dp; the height follows the parent strip.
        int tabWidth = DisplayUtil.dpToPx(65);
        this.setLayoutParams(new RelativeLayout.LayoutParams(tabWidth, LayoutParams.MATCH_PARENT));

        m_TabType = menuItemType;
        m_PackageInfo = packageInfo;
        // packageInfo must be non-null here; the session key is the package prefix plus the
        // package name.
        m_HasNewStickers = UnreadManager.getInstance().hasSession(UnreadManager.stickerPackagePrefix + packageInfo.getPackageName());

        // Configure the indicator
        Context indicatorContext = this.getContext();
        m_IndicatorView = new ImageView(indicatorContext);
        m_IndicatorView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.keyboard_tab_indicator_bg));
        RelativeLayout.LayoutParams indicatorLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        m_IndicatorView.setAdjustViewBounds(true);
        m_IndicatorView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Added before the icon so RelativeLayout draws it underneath.
        this.addView(m_IndicatorView,indicatorLp);

        // Create an appropriate icon view depending on the type of the menu item
        if (m_TabType == 0)
        {
            Context iconContext = this.getContext();
            m_IconView = new ImageView(iconContext);
        } else
        {
            Context iconContext = this.getContext();
            m_IconView = new NetworkImageView(iconContext);
        }


        // Configure the icon view
        m_IconView.setTag(m_PackageInfo);
        m_IconView.setAdjustViewBounds(true);
        m_IconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int height = DimensionConstants.sizeTen * 4;
        RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // Centered in the tab with small side margins; the width follows the drawable within the
        // fixed height.
        iconLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconLp.leftMargin = DimensionConstants.sizeThree;
        iconLp.rightMargin = DimensionConstants.sizeThree;
        this.addView(m_IconView, iconLp);
    }

    protected final void setSelectedState(boolean _Selected)
    {
        if (_Selected)
        {
            m_IndicatorView.setSelected(true);
            if (m_TabType == 0)
            {
                m_IconView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.recent_btn_highlighted));
            }
            else
            {
                ((NetworkImageView) m_IconView).setImageUrl(StickerCatalog.getNormalIconUrl(m_PackageInfo), ImageCache.getInstance().getThumbnailLoader());


            }
        } else
        {
            m_IndicatorView.setSelected(false);
            if (m_TabType == 0)
            {
                m_IconView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.recent_btn));
            }
            else
            {
                ((NetworkImageView) m_IconView).setImageUrl(StickerCatalog.getDisabledIconUrl(m_PackageInfo), ImageCache.getInstance().getThumbnailLoader());
            }

            /**
             * If package has downloaded and it has new stickers, remove the red buldge
             */
            if(m_HasNewStickers && m_TabSelected &&
                    m_PackageInfo.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED){
                // Reached only when leaving a tab that was selected and whose package is
                // downloaded. It clears the package session and then the session of each sticker
                // in the package, so both the tab badge and the per-sticker badges go away.
                UnreadManager.getInstance().clearSession(UnreadManager.stickerPackagePrefix +
                        m_PackageInfo.getPackageName());
                String packageName = m_PackageInfo.getPackageName();
                List<BBStickerInfo> stickers = UserDatabase.getInstance().stickerDao.getStickersByPackage(packageName);
                for (BBStickerInfo sticker : stickers) {
                    UnreadManager.getInstance().clearSession(UnreadManager.stickerInfoPrefix +
                                    sticker.getStickerName());
                }
                m_HasNewStickers = false;
            }
        }

        // Updated last so the check above sees the state from before this call.
        m_TabSelected = _Selected;
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // Children are drawn first so the badge lands on top of the icon.
        super.dispatchDraw(canvas);

        if (m_HasNewStickers)
        {
            Paint paint = new Paint();
            paint.setAntiAlias(true);

            DisplayUtil.init();
            paint.setTextSize(DisplayUtil.dpToPx(10));
            paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            String newStr = ResourceHelper.getString(StringResources.label_new_sticker);
            Rect textRect = new Rect();
            paint.getTextBounds(newStr, 0, newStr.length(), textRect);
            // Example: an icon at left 20, width 80 and top 10, with text bounds of 30 by 10 px,
            // gives tx 63 and ty 27. The rounded rect then spans 56,10 to 100,34, flush with the
            // icon's top-right corner.
            float tx = m_IconView.getLeft() + m_IconView.getWidth() - textRect.width() - 7;
            float ty = m_IconView.getTop() + textRect.height()+ 7;
            paint.setColor(ResourceHelper.getColor(ColorResources.zalsabex_sticker_panel_new));
            // A 7 px pad surrounds the text bounds on each side, and ty is the text baseline.
            canvas.drawRoundRect(new RectF(tx - 7, ty - 7 - textRect.height(), tx + textRect.width() + 7, ty + 7), 15, 15, paint);
           paint.setColor(ResourceHelper.getColor(ColorResources.zalsabex_chat_menu_bg));
           AppLog.info("showBuldge");
           canvas.drawText(newStr, tx, ty, paint);
        }
    }
}
