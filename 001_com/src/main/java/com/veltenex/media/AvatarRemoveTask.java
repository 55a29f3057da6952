/*
 * Worker job from GroupAvatarManager.removeAvatar that deletes a group's composed avatar file and
 * drops its bitmap from the memory cache.
 */
package com.veltenex.media;

import java.io.File;

final class AvatarRemoveTask implements Runnable {

    /**
     * The parent.
     */
    final GroupAvatarManager owner;

    /**
     * The group id.
     */
    final long groupId;

    /**
     * Ctor.
     *
     * @param owner Parent.
     * @param groupId The group id.
     */
    AvatarRemoveTask(final GroupAvatarManager owner, final long groupId) {
        this.owner = owner;
        this.groupId = groupId;
    }

    @Override
    public final void run() {
        String avatarPath = GroupAvatarManager.getAvatarPath(groupId);
        File file = new File(avatarPath);
        if (file.isFile()) {
            file.delete();
        }

        // The memory-cache key is the group id as a string, the same key getGroupAvatar and
        // composeAvatar use.
        ImageCache.getInstance().removeBitmap(String.valueOf(groupId));

    }
}
