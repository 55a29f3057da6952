/*
 * Turns a file URL into a path string; ApiManager backs it with ZalsabexGameAPI.
 */
package com.zalsabex.game.beetalkapi;

public interface IFileSystemAPI {

    public String getFilePath(String fileUrl);
}
