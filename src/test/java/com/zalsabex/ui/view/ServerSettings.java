package com.zalsabex.ui.view;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * A setting of the main server, the file server, the analytics, sticker, game list, push, phone check,
 * error report or link preview server that names port 0 of this machine (surefire's 127.0.0.1:0, with the path of a
 * URL kept) is pointed at a free port, once a JVM, before the program's first start reads it
 * (Robolectric calls this before it creates the application of each test); TestMainServer and the
 * tests' servers listen on the port that the setting names.
 */
public final class ServerSettings implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // the free ports are held until all are picked, so that no two settings get the same one
        List<ServerSocket> held = new ArrayList<ServerSocket>();
        try {
            for (String setting : new String[] {"zalsabex.server", "zalsabex.fileserver", "zalsabex.analytics",
                    "zalsabex.stickers", "zalsabex.appinfo", "zalsabex.appinfo.test", "zalsabex.push", "zalsabex.phonecheck",
                    "zalsabex.stats", "zalsabex.preview"}) {
                String address = System.getProperty(setting, "");
                if (address.matches(".*:0(/.*)?")) {
                    held.add(new ServerSocket(0));
                    System.setProperty(setting, address.replaceFirst(":0(?=/|$)", ":" + held.get(held.size() - 1).getLocalPort()));
                }
            }
            for (ServerSocket free : held) {
                free.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
