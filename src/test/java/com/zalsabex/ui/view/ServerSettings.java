package com.zalsabex.ui.view;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Points the settings zalsabex.server and zalsabex.fileserver at free ports of this machine, once a JVM,
 * before the program's first start reads them (Robolectric calls it before it creates the application of
 * each test); TestMainServer and the tests' file servers listen on the ports that the settings name.
 */
public final class ServerSettings implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        if (System.getProperties().putIfAbsent("zalsabex.test.ports", "picked") != null) {
            return;
        }
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                ServerSocket files = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("zalsabex.server", "127.0.0.1:" + server.getLocalPort());
            System.setProperty("zalsabex.fileserver", "127.0.0.1:" + files.getLocalPort());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
