/*
 * Accepts names not starting with a dot, so cleanOldFiles neither counts nor deletes hidden files.
 */
package com.veltenex.download;

import java.io.File;
import java.io.FilenameFilter;

final class VisibleFileFilter
  implements FilenameFilter
{
  final FileCache owner;
  
  VisibleFileFilter(FileCache cache)
  {
    owner = cache;
  }
  
  public final boolean accept(File dir, String name)
  {
    return !name.startsWith(".");
  }
}
