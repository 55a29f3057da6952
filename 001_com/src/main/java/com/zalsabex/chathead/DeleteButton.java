package com.zalsabex.chathead;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.zalsabex.DrawableIds;

/**
 * The trash button a head is dropped on to close it. A spring slides it in from above the screen
 * (its position is its Y); it grows while a head is over it.
 */
final class DeleteButton
{
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams layoutParams;
    private final ImageView view;
    private final Spring positionSpring;
    private boolean attached;
    private boolean expanded;

    DeleteButton(Context context)
    {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        view = new ImageView(context);
        view.setImageResource(DrawableIds.zalsabex_delete_btn_small);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int size = ChatHeadConfig.deleteButtonSmall;
        layoutParams = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        positionSpring = SpringSystem.create().createSpring().setSpringConfig(ChatHeadConfig.defaultSpringConfig);
        positionSpring.addListener(new SimpleSpringListener()
        {
            @Override
            public void onSpringUpdate(Spring spring)
            {
                setY((int) spring.getCurrentValue());
            }
        });
    }

    final void show()
    {
        if (!attached)
        {
            windowManager.addView(view, layoutParams);
            attached = true;
        }
    }

    final WindowManager.LayoutParams getLayoutParams()
    {
        return layoutParams;
    }

    final int getX()
    {
        return layoutParams.x;
    }

    final int getY()
    {
        return layoutParams.y;
    }

    final void setX(int x)
    {
        layoutParams.x = x;
        apply();
    }

    final void setY(int y)
    {
        layoutParams.y = y;
        apply();
    }

    final void setPositionCurrentValue(double y)
    {
        positionSpring.setCurrentValue(y);
        setY((int) y);
    }

    final void setPositionEndValue(double y)
    {
        positionSpring.setEndValue(y);
    }

    /** Grows to the large size around the same centre. */
    final void expand()
    {
        if (!expanded)
        {
            expanded = true;
            resize(ChatHeadConfig.deleteButtonLarge);
        }
    }

    final void collapse()
    {
        if (expanded)
        {
            expanded = false;
            resize(ChatHeadConfig.deleteButtonSmall);
        }
    }

    private void resize(int size)
    {
        int shift = (size - layoutParams.width) / 2;
        layoutParams.x -= shift;
        layoutParams.y -= shift;
        layoutParams.width = size;
        layoutParams.height = size;
        apply();
    }

    /** Whether the head's square and the button's square meet. */
    final boolean overlapsHead(ChatHead head)
    {
        int size = ChatHead.getHeadSize();
        return head.getRawX() < layoutParams.x + layoutParams.width && layoutParams.x < head.getRawX() + size
                && head.getClampedY() < layoutParams.y + layoutParams.height && layoutParams.y < head.getClampedY() + size;
    }

    private void apply()
    {
        if (attached)
        {
            windowManager.updateViewLayout(view, layoutParams);
        }
    }
}
