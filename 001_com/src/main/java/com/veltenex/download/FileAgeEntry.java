/*
 * Pairs a cached file with its modification time, read once at construction. Entries sort oldest
 * first, so FileCache.cleanOldFiles deletes the least recently touched files first.
 */
package com.veltenex.download;

import java.io.File;

final class FileAgeEntry
  implements Comparable
{
  final FileCache owner;
  public File file;
  public long lastModified;
  
  public FileAgeEntry(FileCache cache, File cachedFile)
  {
    owner = cache;
    file = cachedFile;
    lastModified = cachedFile.lastModified();
  }
  
  @Override
  public final int compareTo(Object other)
  {
    long l = ((FileAgeEntry) other).lastModified;
    return lastModified < l ? -1 : lastModified == l ? 0 : 1;
  }
}
