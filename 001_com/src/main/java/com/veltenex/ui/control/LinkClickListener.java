package com.veltenex.ui.control;

/** WebLinkHandler under the name the buzz views use. */
public interface LinkClickListener extends WebLinkHandler {
}
