/*
 * Empty SystemEventProcessor subclass; every field and method comes from the parent unchanged.
 */
package com.zalsabex.club.logic.processor.sysevent;

import com.zalsabex.club.logic.processor.SystemEventProcessor;

public class InviteJoinEventProcessor extends SystemEventProcessor{
}
