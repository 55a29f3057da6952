package com.veltenex.ui.control;

public interface SearchQueryListener {

    /**
     * Called with the current query each time the search text changes.
     *
     * @param text the current query
     */
    public void onQueryTextChange (String text);

    /**
     * Called when the search is cancelled.
     */
    public void onQueryCancelled ();
}
