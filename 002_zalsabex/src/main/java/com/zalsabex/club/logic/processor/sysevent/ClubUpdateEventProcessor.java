/*
 * Subclasses SystemEventProcessor without adding members, so all behaviour is inherited unchanged.
 */
package com.zalsabex.club.logic.processor.sysevent;

import com.zalsabex.club.logic.processor.SystemEventProcessor;

public class ClubUpdateEventProcessor extends SystemEventProcessor {
}
