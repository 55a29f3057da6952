package com.veltenex.ui.control.profile.image;

/**
 * Listener for a drag that moves an item from one index to another.
 */
public interface OnRearrangeListener
{
        /**
         * 当移动发生时触发
         * @param oldIndex 移动前的编号
         * @param newIndex 移动后的编号
         */
        public void onRearrange(int oldIndex, int newIndex);
}
