/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player), a native media player no registry serves:
 * only the members the live show calls.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer
{
    interface OnInfoListener
    {
        boolean onInfo(IMediaPlayer player, int what, int extra);
    }
}
