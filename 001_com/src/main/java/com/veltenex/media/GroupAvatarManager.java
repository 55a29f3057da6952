/*
 * Builds, caches and removes composite avatars for group discussions. Up to four member avatars
 * are tiled on a 100x100 white rounded square, scaled to 80x80 and PNG-encoded. The result is put
 * in ImageCache under the group id. If every member image was real, it is also written to a file
 * named from the id plus "_grp_t14"; otherwise it is only cached for 60 seconds. getGroupAvatar()
 * reads the memory cache first, then the file. On a cache hit past its expiry it regenerates
 * through AvatarGenerateTask while still returning the old image. removeAvatar() and
 * generateAvatarAsync() post their work to worker and background tasks.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.download.FileCache;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GroupAvatarManager {

    private static GroupAvatarManager instance = null;
    /**
     * Maps a group id to the second count after which its incomplete cached avatar should be
     * rebuilt.
     */
    private HashMap<Long, Integer> expireTimes = new HashMap<Long, Integer>();

    /**
     * @return singleton instance
     */
    public static GroupAvatarManager getInstance() {
        if (instance == null) {
            instance = new GroupAvatarManager();
        }

        return instance;
    }

    private GroupAvatarManager() {

    }

    /**
     * For example, group 42 gives the key "42_grp_t14", which StoragePaths turns into a file path.
     */
    static String getAvatarPath(Long groupId) {
        String key = groupId.toString() + "_grp_t14";
        return StoragePaths.getInstance().getAvatarPath(key);
    }

    public final Bitmap getGroupAvatar(Long groupId) {
        Bitmap img = ImageCache.getInstance().getBitmap(String.valueOf(groupId));
        // On a hit the cached image is returned at once, even when a rebuild has just been queued.
        if (img != null) {
            // check if any expire, if yes, refresh
            if (expireTimes.containsKey(groupId)) {
                int hopeTime = expireTimes.get(groupId);
                if (TimeUtils.getCurrentSeconds() > hopeTime) {
                    generateAvatarAsync(groupId, null);
                }
            }

            return img;
        }

        String avatarPath = getAvatarPath(groupId);
        File file = new File(avatarPath);
        // Only incomplete avatars lack a file, so a group without one returns null here.
        boolean isFileExist = file.isFile() && file.exists();
        if (!isFileExist) {
            return null;
        }

        String keyPath = getAvatarPath(groupId);
        Bitmap bm = DiskCache.getInstance().loadBitmap(keyPath);
        if (bm == null) {
            return null;
        }

        // The image read from disk is scaled to 100x100 before it is cached.
        img = Bitmap.createScaledBitmap(bm, 100, 100, true);
        ImageCache.getInstance().putBitmap(String.valueOf(groupId), img);
        return img;
    }

    /**
     * Synchronous version of AvatarGenerateTask. It uses no version check before the cache lookup
     * and ignores member validity. The callback must be non-null and runs on the calling thread,
     * but only when the group has members.
     */
    public final void refreshAvatar(final Long groupId, final Runnable callback) {
        DiscussionHolder holder = DiscussionInfoManager.getInstance().getItem(groupId);
        List<BBDiscussionMemberInfo> allMembers = new ArrayList<BBDiscussionMemberInfo>(holder.getMembers());
        if (allMembers.size() != 0) {
            List<BBDiscussionMemberInfo> members = allMembers.subList(0,
                    allMembers.size() <= 4 ? allMembers.size() : 4);
            boolean allLoaded = true;
            List<Bitmap> bitmaps = new ArrayList<Bitmap>();
            for (final BBDiscussionMemberInfo memberId : members) {
                BBUserInfo user = ContactManager.getInstance().getUserInfo(memberId.getMemberid());
                Bitmap bm = AvatarManager.getInstance().getMiniAvatar(user.getAvatar());
                if (bm == null) {
                    if (user.getVersion() > 0) {
                        if (user.getAvatar() > 1) {
                            AvatarManager.getInstance().downloadAvatarThumb(user.getAvatar(), new AvatarRefreshCallback(this));
                        }
                    } else {
                        ContactManager.getInstance().requestUserInfo(user.getUserId(), null);
                    }
                    // Missing images become the placeholder avatar 1, and the result is marked
                    // incomplete.
                    bm = AvatarManager.getInstance().getMiniAvatar(1L);
                    allLoaded = false;
                }

                bitmaps.add(bm);
            }
            composeAvatar(bitmaps, groupId, allLoaded);

            callback.run();
        }
    }

    public final void removeAvatar(long groupId) {
        WorkerTasks.getInstance().post(new AvatarRemoveTask(this, groupId));
    }

    public final void generateAvatarAsync(long targetId, Runnable runAfterGengrate) {
        BackgroundTasks.getInstance().post(new AvatarGenerateTask(this, targetId, runAfterGengrate));
    }

    /**
     * Callers pass one to four bitmaps; with any other count there is no tile rectangle for the
     * bitmaps. keepCache true writes the PNG file, and false sets a 60-second expiry instead.
     */
    final void composeAvatar(List<Bitmap> bitmaps, Long groupId, boolean keepCache) {
        AppLog.debug("size bitmaps %d %b", bitmaps.size(), keepCache);
        Bitmap output = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, 50, 50);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);

        // build background
        paint.setColor(Color.WHITE);
        final Rect rect0 = new Rect(0, 0, 100, 100);
        canvas.drawRoundRect(new RectF(rect0), 12, 12, paint);

        List<RectF> tos = new ArrayList<RectF>();
        // Tile layouts: four fills the quadrants; three puts one tile centred on top and two
        // below; two sits side by side, centred vertically; one fills the square.
        switch (bitmaps.size()) {
            case 4: {
                tos.add(new RectF(0, 0, 50, 50));
                tos.add(new RectF(50, 0, 100, 50));
                tos.add(new RectF(0, 50, 50, 100));
                tos.add(new RectF(50, 50, 100, 100));
                break;
            }

            case 3: {
                tos.add(new RectF(25, 0, 75, 50));
                tos.add(new RectF(0, 50, 50, 100));
                tos.add(new RectF(50, 50, 100, 100));
                break;
            }

            case 2: {
                tos.add(new RectF(0, 25, 50, 75));
                tos.add(new RectF(50, 25, 100, 75));
                break;
            }

            case 1: {
                tos.add(new RectF(0, 0, 100, 100));
            }
        }

        // build src
        int size = bitmaps.size();
        // SRC_IN draws each tile only where the white rounded background already has pixels, which
        // clips the tiles to the rounded corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        for (int i = 0; i < size; i++) {
            // draw the bitmap
            Bitmap img = bitmaps.get(i);
            canvas.drawBitmap(img, null, tos.get(i), paint);
        }

        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        // The image is scaled to 80x80 and encoded as PNG, then decoded again, so the cached
        // bitmap matches the bytes written to disk.
        Bitmap bmp = Bitmap.createScaledBitmap(output,80, 80, true);
        bmp.compress(Bitmap.CompressFormat.PNG, 100, outstr);
        byte[] byteArray = outstr.toByteArray();


        // save as files
        Bitmap tmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        ImageCache.getInstance().putBitmap(String.valueOf(groupId), tmp);
        if (keepCache) {
            long remoteUserId = groupId;
            int size1 = byteArray.length;
            String avatarPath = getAvatarPath(remoteUserId);
            FileCache.getInstance().writeFileIfAbsent(avatarPath, byteArray, size1);
        } else {
            // For example, an avatar composed at second 1000 expires at 1060, and a
            // getGroupAvatar() call at 1061 queues a rebuild.
            expireTimes.put(groupId, TimeUtils.getCurrentSeconds() + 60);
        }
    }
}
