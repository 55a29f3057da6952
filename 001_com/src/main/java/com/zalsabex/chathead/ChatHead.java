package com.zalsabex.chathead;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.zalsabex.ResourceIds;

/**
 * One floating head over other apps: the avatar of a chat with its unread count. Two springs move
 * it; rawX and rawY are where it stands, the override position where it is going to rest.
 */
final class ChatHead
{
    private static final SpringSystem springSystem = SpringSystem.create();

    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams layoutParams;
    private final FrameLayout headView;
    private final ImageView avatarView;
    private final TextView countView;
    private final Spring xSpring;
    private final Spring ySpring;
    private boolean attached;
    private int rawX;
    private int rawY;
    private int overrideX;
    private int overrideY;
    private long userId;
    private int chatType;
    long lastUpdateTime;

    ChatHead(Context context)
    {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int size = getHeadSize();

        headView = new FrameLayout(context);
        avatarView = new ImageView(context);
        avatarView.setId(ResourceIds.imgview);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        headView.addView(avatarView, new FrameLayout.LayoutParams(size, size));
        countView = new TextView(context);
        countView.setTextColor(Color.WHITE);
        countView.setGravity(Gravity.CENTER);
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(Color.RED);
        countView.setBackgroundDrawable(badge);
        headView.addView(countView, new FrameLayout.LayoutParams(size / 3, size / 3, Gravity.TOP | Gravity.RIGHT));
        headView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                openChat();
            }
        });

        layoutParams = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        xSpring = springSystem.createSpring().setSpringConfig(ChatHeadConfig.defaultSpringConfig);
        ySpring = springSystem.createSpring().setSpringConfig(ChatHeadConfig.defaultSpringConfig);
        SpringListener follower = new SimpleSpringListener()
        {
            @Override
            public void onSpringUpdate(Spring spring)
            {
                rawX = (int) xSpring.getCurrentValue();
                rawY = (int) ySpring.getCurrentValue();
                applyLayout();
            }
        };
        xSpring.addListener(follower);
        ySpring.addListener(follower);
    }

    static int getHeadSize()
    {
        return ChatHeadConfig.headSize;
    }

    final View getHeadView()
    {
        return headView;
    }

    final String getUserId()
    {
        return String.valueOf(userId);
    }

    /** Shows the new avatar and unread count; the head counts as updated now. */
    final void updateInfo(ChatHeadInfo info)
    {
        userId = info.userId;
        chatType = info.chatType;
        lastUpdateTime = System.currentTimeMillis();
        if (info.avatarBytes != null)
        {
            avatarView.setImageBitmap(BitmapFactory.decodeByteArray(info.avatarBytes, 0, info.avatarBytes.length));
        }
        countView.setText(String.valueOf(info.unreadCount));
        countView.setVisibility(info.unreadCount > 0 ? View.VISIBLE : View.GONE);
        if (info.hidden)
        {
            hide();
        }
        else
        {
            show();
        }
    }

    /** A tap opens the chat of this head in the program. */
    private void openChat()
    {
        Intent intent = new Intent();
        intent.setClassName(context, "com.zalsabex.ui.view.chat.BTChatActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("userid", userId);
        intent.putExtra("chat_type", chatType);
        intent.putExtra("_nav", 1);
        context.startActivity(intent);
    }

    final void setTouchListener(View.OnTouchListener listener)
    {
        headView.setOnTouchListener(listener);
    }

    final int getRawX()
    {
        return rawX;
    }

    final void setRawX(int x)
    {
        rawX = x;
    }

    final void setRawY(int y)
    {
        rawY = y;
    }

    /** The Y kept on screen: from the top down to one head above the bottom. */
    final int getClampedY()
    {
        return Math.max(0, Math.min(rawY, ChatHeadConfig.screenHeight - getHeadSize()));
    }

    final int getBottomEdge()
    {
        return getClampedY() + getHeadSize();
    }

    final void setOverrideX(int x)
    {
        overrideX = x;
    }

    final void setOverrideY(int y)
    {
        overrideY = y;
    }

    /** Whether both heads rest on the same side of the screen. */
    final boolean isSameSideAs(ChatHead other)
    {
        int middle = ChatHeadConfig.screenWidth / 2;
        return (overrideX < middle) == (other.overrideX < middle);
    }

    final boolean overlapsVertically(ChatHead other)
    {
        return getClampedY() < other.getBottomEdge() && other.getClampedY() < getBottomEdge();
    }

    /** Puts the head where rawX and rawY say, and the springs there at rest. */
    final void updateLayout()
    {
        xSpring.setCurrentValue(rawX);
        ySpring.setCurrentValue(getClampedY());
        rawY = getClampedY();
        applyLayout();
    }

    private void applyLayout()
    {
        layoutParams.x = rawX;
        layoutParams.y = getClampedY();
        if (attached)
        {
            windowManager.updateViewLayout(headView, layoutParams);
        }
    }

    final void addToWindow()
    {
        if (!attached)
        {
            layoutParams.x = rawX;
            layoutParams.y = getClampedY();
            windowManager.addView(headView, layoutParams);
            attached = true;
        }
    }

    final void removeFromWindow()
    {
        setSpringsAtRest();
        if (attached)
        {
            windowManager.removeView(headView);
            attached = false;
        }
    }

    final void show()
    {
        headView.setVisibility(View.VISIBLE);
    }

    final void hide()
    {
        headView.setVisibility(View.GONE);
    }

    final void setXSpringConfig(SpringConfig config)
    {
        xSpring.setSpringConfig(config);
    }

    final void setYSpringConfig(SpringConfig config)
    {
        ySpring.setSpringConfig(config);
    }

    final void setXVelocity(double velocity)
    {
        xSpring.setVelocity(velocity);
    }

    final void setYVelocity(double velocity)
    {
        ySpring.setVelocity(velocity);
    }

    final void setXEndValue(double value)
    {
        xSpring.setEndValue(value);
    }

    final void setYEndValue(double value)
    {
        ySpring.setEndValue(value);
    }

    /** Moves the head at once, with no animation. */
    final void setXCurrentValue(double value)
    {
        xSpring.setCurrentValue(value);
        rawX = (int) value;
        applyLayout();
    }

    final void setYCurrentValue(double value)
    {
        ySpring.setCurrentValue(value);
        rawY = (int) value;
        applyLayout();
    }

    final void addXListener(SpringListener listener)
    {
        xSpring.addListener(listener);
    }

    final void restAllSprings()
    {
        xSpring.setAtRest();
        ySpring.setAtRest();
    }

    final void setSpringsAtRest()
    {
        restAllSprings();
    }
}
