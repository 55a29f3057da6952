package com.veltenex.event.bus;

/**
 * The bus selectors as the callers of other versions name them. The network bus carries what the
 * processors post from server replies (and what the screens wait for); the UI bus what one screen
 * tells another. An event is registered and posted under names that select the same bus.
 */
public class ChatEvents {

	public static final BusType DEFAULT = BusType.NETWORK_BUS;
	public static final BusType DEFAULT_SCOPE = BusType.NETWORK_BUS;
	public static final BusType DEFAULT_CHANNEL = BusType.NETWORK_BUS;
	public static final BusType DEFAULT_TYPE = BusType.NETWORK_BUS;
	public static final BusType PRIMARY = BusType.NETWORK_BUS;
	public static final BusType SECONDARY = BusType.NETWORK_BUS;
	public static final BusType NETWORK = BusType.NETWORK_BUS;
	public static final BusType NETWORK_EVENT = BusType.NETWORK_BUS;
	public static final BusType EVENT_BUS = BusType.NETWORK_BUS;
	public static final BusType BAR_REMOVED = BusType.NETWORK_BUS;
	public static final BusType BROADCAST = BusType.NETWORK_BUS;
	public static final BusType UI_BUS = BusType.UI_BUS;
	public static final BusType UI_EVENT = BusType.UI_BUS;
	public static final BusType UI_THREAD = BusType.UI_BUS;
	public static final BusType LOCAL = BusType.UI_BUS;

	protected ChatEvents() {
	}
}
