package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for PrefetchMessageLogin; setters accept null and return the builder for chaining.
 */
public final class PrefetchMessageLogin$Builder extends Message.Builder<PrefetchMessageLogin>
{
    public ByteString DeviceId;
    public String Account;
    public Integer ClientType;
    public Long Timestamp;
    public String MachineId;
    public Integer SoftwareVersion;
    public Integer cmd;
    public ByteString protodata;
    
    public PrefetchMessageLogin$Builder() {
    }
    
    /**
     * A null argument yields an empty builder, the same as the no-argument constructor.
     */
    public PrefetchMessageLogin$Builder(final PrefetchMessageLogin prefetchMessageLogin) {
        super(prefetchMessageLogin);
        if (prefetchMessageLogin != null) {
            this.DeviceId = prefetchMessageLogin.DeviceId;
            this.Account = prefetchMessageLogin.Account;
            this.ClientType = prefetchMessageLogin.ClientType;
            this.Timestamp = prefetchMessageLogin.Timestamp;
            this.MachineId = prefetchMessageLogin.MachineId;
            this.SoftwareVersion = prefetchMessageLogin.SoftwareVersion;
            this.cmd = prefetchMessageLogin.cmd;
            this.protodata = prefetchMessageLogin.protodata;
        }
    }
    
    public final PrefetchMessageLogin$Builder DeviceId(final ByteString deviceId) {
        this.DeviceId = deviceId;
        return this;
    }
    
    public final PrefetchMessageLogin$Builder Account(final String account) {
        this.Account = account;
        return this;
    }
    
    public final PrefetchMessageLogin$Builder ClientType(final Integer clientType) {
        this.ClientType = clientType;
        return this;
    }
    
    public final PrefetchMessageLogin$Builder Timestamp(final Long timestamp) {
        this.Timestamp = timestamp;
        return this;
    }
    
    public final PrefetchMessageLogin$Builder MachineId(final String machineId) {
        this.MachineId = machineId;
        return this;
    }
    
    public final PrefetchMessageLogin$Builder SoftwareVersion(final Integer softwareVersion) {
        this.SoftwareVersion = softwareVersion;
        return this;
    }
    
    public final PrefetchMessageLogin$Builder cmd(final Integer cmd) {
        this.cmd = cmd;
        return this;
    }
    
    public final PrefetchMessageLogin$Builder protodata(final ByteString protodata) {
        this.protodata = protodata;
        return this;
    }
    
    @Override
    public final PrefetchMessageLogin build() {
        // No required-field check is made because no field here is REQUIRED, so an empty builder
        // still builds.
        return new PrefetchMessageLogin(this);
    }
}
