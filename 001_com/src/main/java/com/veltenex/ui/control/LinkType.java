package com.veltenex.ui.control;

/** What a link found in a text stands for. */
enum LinkType {
	URL,
	PHONE_NUMBER
}
