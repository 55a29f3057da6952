/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player), a native media player no registry serves:
 * only the members the live show calls.
 */
package tv.danmaku.ijk.media.player;

/** The native libraries are not shipped, so loading them is a no-op done once. */
public final class IjkMediaPlayer implements IMediaPlayer
{
    public static void loadLibrariesOnce(Object libLoader)
    {
    }
}
