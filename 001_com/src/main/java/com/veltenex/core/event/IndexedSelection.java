/*
 * Carries a list of selected indices and a selected count, alongside two public mode constants.
 */
package com.veltenex.core.event;

import java.util.List;

public final class IndexedSelection {
  public static int MODE_SINGLE = 1;
  public static int MODE_MULTIPLE = 2;
  
  public List<Integer> indices;
  public int selectedCount;
  
  
  public IndexedSelection(List<Integer> indices, int selectedCount)
  {
    // Stores the caller's list reference rather than a copy, so later changes to that list show
    // through indices.
    this.indices = indices;
    this.selectedCount = selectedCount;
  }
}
