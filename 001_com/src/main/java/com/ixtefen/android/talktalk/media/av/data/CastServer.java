/*
 * Parcelable value holding the address and port that media is sent to, plus a secure flag and a
 * token that appear in toString. The constructor turns an int host into a string address with
 * IpAddressFormatter. A negative host is first mapped through PortResolver.resolve, while zero or
 * a positive host is formatted as given. The parcel methods carry ip, port and token.
 */
package com.ixtefen.android.talktalk.media.av.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtefen.android.talktalk.util.IpAddressFormatter;
import com.ixtefen.android.talktalk.util.net.PortResolver;

/**
 * The server IP and port that we cast (send) media data to.
 *
 */
public class CastServer implements Parcelable {

    private String ip;
    private int port;
    private long token;

    private boolean secure;

    public CastServer(int host, int port, boolean secure) {
        if (host < 0) {
            int resolveHost = PortResolver.resolve(host);
            this.ip = IpAddressFormatter.format(resolveHost);
        } else {
            //convert server's ip
            this.ip = IpAddressFormatter.format(host);
        }

        this.port = port;
        this.secure = secure;

    }

    /**
     * Reads fields in the same order writeToParcel writes them: ip, then port, then token.
     * Changing one order without the other would shift values into the wrong fields.
     */
    protected CastServer(final Parcel in) {
        ip = in.readString();
        port = in.readInt();
        token = in.readLong();
    }

    /**
     * Android looks up this static CREATOR field by name when rebuilding a CastServer from a
     * parcel.
     */
    public static final Creator<CastServer> CREATOR = new CastServerCreator();

    public final String getIp() {
        return ip;
    }

    public final int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return "CastServer{" +
                "mIp='" + ip + '\'' +
                ", mPort=" + port +
                ", token=" + token +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(ip);
        dest.writeInt(port);
        dest.writeLong(token);
    }

    public final boolean isSecure() {
        return secure;
    }
}
