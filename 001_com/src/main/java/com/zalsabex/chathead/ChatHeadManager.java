package com.zalsabex.chathead;

import android.content.Context;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds the live chat heads and the shared trash button; the touch and gesture listeners read and
 * write these fields directly.
 */
public class ChatHeadManager
{
    private static final String logTag = ChatHeadManager.class.getSimpleName();

    ArrayList<ChatHead> chatHeads = new ArrayList<ChatHead>(5);
    boolean trashVisible = false;
    Context chatHeadContext;
    DeleteButton trashButton;


    public ChatHeadManager(Context context)
    {
        this.chatHeadContext = context;
    }


    public final void showMessage( ChatHeadInfo unReadInfo )
    {
        // A message for a user who already has a head only updates that head; heads are matched by
        // the user id as a string.
        for ( ChatHead item : this.chatHeads )
        {
            if ( item.getUserId().contentEquals(String.valueOf(unReadInfo.userId)) )
            {
                item.updateInfo(unReadInfo);
                return;
            }
        }

        ChatHead head;

        // When the list size equals ChatHeadConfig.velocityFactor, no new head is made; the one
        // that sorts first by lastUpdateTime is reused.
        if ( ChatHeadConfig.velocityFactor == this.chatHeads.size() )
        {
            // no room for another head: reuse the first one after sorting
            Collections.sort(this.chatHeads, new XComparator(this));
            this.chatHeads.get(0).updateInfo(unReadInfo);
        }
        else
        {
            // create chat head
            head = new ChatHead(this.chatHeadContext);
            head.updateInfo(unReadInfo);
            head.setTouchListener(new ChatHeadTouchListener(this, head, (byte) 0));
            // project off-screen
            head.setRawY(ChatHeadConfig.screenHeight);
            head.setRawX(ChatHeadConfig.maxX);
            head.setOverrideX(ChatHeadConfig.maxX);

            WindowManager.LayoutParams layout = new WindowManager.LayoutParams();
            layout.y = head.getClampedY();
            ArrayList<ChatHead> sameSideHeads = new ArrayList<ChatHead>(0);

            // Collects the existing heads on the same screen side as the new head, to push it
            // clear of them.
            for ( ChatHead headItem : this.chatHeads )
            {
                if ( (head.isSameSideAs(headItem)) && (head != headItem) )
                {
                    sameSideHeads.add(headItem);
                }
            }

            if ( sameSideHeads.size() != 0 )
            {
                // Sorted from the largest Y down, so each overlap shifts the new head upward past
                // the lower heads first.
                Collections.sort(sameSideHeads, new DescendingYComparator(this));

                int i = 0;
                int k = sameSideHeads.size();
                while ( i < k )
                {
                    ChatHead chatItem = sameSideHeads.get(i);
                    if ( head.overlapsVertically(chatItem) )
                    {
                        // Moves the head up by exactly the overlap, for example a bottom edge of
                        // 300 against a top of 260 moves it 40 pixels up.
                        head.setRawY(
                                head.getClampedY()
                                - (head.getBottomEdge()
                                        - chatItem.getClampedY()));
                    }
                    i++;
                }

                layout.y = head.getClampedY();
            }

            // The head is added to the list before it goes into the window, so the count is
            // already up to date.
            this.chatHeads.add(head);
            head.setRawX(layout.x);
            head.setRawY(layout.y);
            head.addToWindow();
            // The layout is applied under the rightEdge spring config, then switched to the
            // default config before the slide toward maxX.
            head.setXSpringConfig(ChatHeadConfig.rightEdge);
            head.updateLayout();
            head.setXSpringConfig(ChatHeadConfig.defaultSpringConfig);
            head.setXVelocity(1000.0D);
            head.setXEndValue(ChatHeadConfig.maxX);
        }
    }


    public final void removeChatHeadByUserId( long userId )
    {
        // Only the first match is removed; the loop breaks at once, so removing while iterating
        // throws no exception.
        for ( ChatHead item : this.chatHeads )
        {
            if ( String.valueOf(userId).equals(item.getUserId()) )
            {
                item.removeFromWindow();
                this.chatHeads.remove(item);
                break;
            }
        }
    }


    public final void showAllChatHeads()
    {
        for ( ChatHead item : this.chatHeads )
        {
            item.show();
        }
    }


    public final void hideAllChatHeads()
    {
        for ( ChatHead item : this.chatHeads )
        {
            item.hide();
        }
    }


    public final int getChatHeadCount()
    {
        return this.chatHeads.size();
    }


    /**
     * @brief Compact chat-head from given previous to front-most in list
     *
     * @param source Source chat-head which triggers chat-head compaction
     * @param chatHeads List of all chat-heads
     */
    static void pushPreviousHeads(ChatHead source, ArrayList<ChatHead> chatHeads)
    {
        // Walks toward index 0, pushing each earlier head up so its bottom edge meets the top of
        // the one after it. When a head does not overlap, the chain carries on from the last head
        // checked.
        ChatHead anchor = source;
        int i = chatHeads.indexOf(source) - 1;

        while (i >= 0) {
            ChatHead head = chatHeads.get(i);
            if (anchor.overlapsVertically(head)) {
                int overlap = head.getBottomEdge()
                        - anchor.getClampedY();
                head.setRawY(head.getClampedY()
                                - overlap);
                head.updateLayout();
            }
            else {
                head = anchor;
            }

            i--;
            anchor = head;
        }

        source.updateLayout();
    }


    /**
     * @brief Compact chat-head from given next to last in list
     *
     * @param source Source chat-head which triggers chat-head compaction
     * @param chatHeads List of all chat-heads
     */
    static void pushNextHeads(ChatHead source, ArrayList<ChatHead> chatHeads)
    {
        // Walks toward the end of the list, pushing each later head down by the size of its
        // overlap with the head before it.
        ChatHead anchor = source;
        int i = chatHeads.indexOf(source) + 1;

        int k = chatHeads.size();
        while (i < k) {
            ChatHead head = chatHeads.get(i);
            if ( anchor.overlapsVertically(head) )
            {
                int bottomY = anchor.getBottomEdge();
                int clampedY = head.getClampedY();
                // The new Y is the bottom edge of the head before, since clampedY cancels out.
                head.setRawY((bottomY - clampedY) + head.getClampedY());
                head.updateLayout();
            }
            else
            {
                head = anchor;
            }

            i++;
            anchor = head;
        }

        source.updateLayout();
    }

}
