package com.veltenex.manager;

/** The storage paths under the name the bars, clubs, buzz and games code import. */
public class FileManager extends com.veltenex.media.StoragePaths {
}
