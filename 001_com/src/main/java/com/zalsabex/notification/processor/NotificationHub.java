/*
 * Singleton sub-command hub for notification processors, created eagerly and filled by
 * NotificationProcessorRegistrar from the static block.
 */
package com.zalsabex.notification.processor;

import com.veltenex.callsignal.SubCommandHandler;

public final class NotificationHub extends SubCommandHandler {

    /**
     * Field initializers and static blocks run in textual order, so this runs first and the
     * registrar's getInstance calls get this hub, not null.
     */
    private static NotificationHub instance = new NotificationHub();

    static {
        NotificationProcessorRegistrar.registerProcessors();
    }

    public static NotificationHub getInstance() {
        return instance;
    }

    private NotificationHub() {}

    @Override
    public final int getId() {
        return 165;
    }
}
