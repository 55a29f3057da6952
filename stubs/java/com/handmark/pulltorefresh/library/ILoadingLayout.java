// Stand-in for the pull-to-refresh library's ILoadingLayout (com.handmark.pulltorefresh, served
// by no registry): the text of the pull header. Only the member the project's code calls.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    /** Sets the secondary line of the header, such as when the list was last updated. */
    void setLastUpdatedLabel(CharSequence label);
}
