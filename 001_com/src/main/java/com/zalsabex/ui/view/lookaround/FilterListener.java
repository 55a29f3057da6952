package com.zalsabex.ui.view.lookaround;

/**
 * Receives the gender code (257, 258, 259) and ages; a max of 2000 means no upper limit.
 */
public interface FilterListener
{
    /**
     * Called when internal filter entries are changed.
     */
    void onFilterChanged(int selectedGender, int minAge, int maxAge);
}
