/*
 * Chooses whether the retry queue sends at once or spaces its sends apart.
 */
package com.veltenex.sendqueue;

/** 发包模式 
 * 
 *
 */
enum SendMode{
	SEND_IMMEDIATELY,
	SEND_WITH_MINIMUM_INTERVAL,
}
