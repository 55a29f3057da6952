package com.veltenex.download;

import com.renvemex.network.file.manager.TransferManager;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;

/**
 * Holds the file client and sizes its queue to the network: DownloadQueueListener resets the size
 * on each network change.
 */
public final class DownloadService {
    static final TransferManager client = TransferManager.getInstance();

    private static final DownloadService instance = new DownloadService();

    int maxQueueSize = 3;

    private DownloadService() {
        EventBus2.subscribe("core_on_network_change", new DownloadQueueListener(this), BusType.NETWORK_BUS);
    }

    public static DownloadService getInstance() {
        return instance;
    }
}
