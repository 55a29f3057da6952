/*
 * Declares the native peer-to-peer manager functions, and the p2pmanager2 library is loaded when
 * the class is first initialized. create returns a client handle that every other call takes
 * first, and createTask returns a task id that destroyTask takes back.
 */
package com.sellevel.jni.p2pmanager;

public class BBP2PManager {
    static {
        System.loadLibrary("p2pmanager2");
    }

    public native static long create();

    public native static void free(long clientid);

    public native static void start(long clientid);

    public native static long createTask(long clientid, long userid, int type,
                                         String host, String port, boolean connect);

    public native static void setToken(long clientid, String token);

    public native static void sendDataToUser(long clientid, long userid,
                                             byte[] data, int size);

    public native static void destroyTask(long clientid, long p2pid);

    public native static void stop(long clientid);

    public native static void setCallback(long clientid, BBP2PCallback callback);
}
