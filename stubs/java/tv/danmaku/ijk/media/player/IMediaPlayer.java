/*
 * Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IMediaPlayer (not served by any registry
 * here), written for this app: the app only names it as a parameter type of a completion callback
 * and calls nothing on it.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}
