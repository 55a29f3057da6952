package com.veltenex.manager;

/** The storage paths under the name the bars, clubs, buzz and games code import. */
public class FileStorage extends com.veltenex.media.StoragePaths {
}
