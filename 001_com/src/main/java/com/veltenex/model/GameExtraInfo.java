package com.veltenex.model;

/**
 * The game a shared item comes from: the game's id, the sharing player's open id in that game,
 * and, for items that carry them, the media tag name and the game's own extra message.
 */
public class GameExtraInfo {

    private final int gameId;
    private final String openId;
    private final String mediaTagName;
    private final String messageExt;

    public GameExtraInfo(int gameId, String openId) {
        this(gameId, openId, null, null);
    }

    public GameExtraInfo(int gameId, String openId, String mediaTagName, String messageExt) {
        this.gameId = gameId;
        this.openId = openId;
        this.mediaTagName = mediaTagName;
        this.messageExt = messageExt;
    }

    public int getGameId() {
        return gameId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getMediaTagName() {
        return mediaTagName;
    }

    public String getMessageExt() {
        return messageExt;
    }
}
