/*
 * Plain mutable holder for a game URL share, with empty-string defaults, serviceId starting at -1
 * and gameInfo null.
 */
package com.veltenex.chat.item;

import com.veltenex.model.GameExtraInfo;

public final class GameUrlData {
    public String title = "";
    public String caption = "";
    public String thumbUrl = "";
    public String url = "";
    public Integer serviceId = -1;
    public GameExtraInfo gameInfo;
}
