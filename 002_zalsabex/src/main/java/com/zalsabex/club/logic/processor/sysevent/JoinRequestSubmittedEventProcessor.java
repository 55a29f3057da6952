/*
 * Subclasses SystemEventProcessor without adding members, so it inherits all of its behaviour from
 * the parent.
 */
package com.zalsabex.club.logic.processor.sysevent;

import com.zalsabex.club.logic.processor.SystemEventProcessor;

public class JoinRequestSubmittedEventProcessor extends SystemEventProcessor {
    
}
