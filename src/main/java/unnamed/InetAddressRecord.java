/*
 * Holds a DNS record's address as raw bytes, writes them unchanged when serialized, and builds the
 * subclass's InetAddress type from them on first request.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * A record containing a IP address.
 *
 * @param <IA> the type of IP address this class should use.
 */
public abstract class InetAddressRecord<IA extends InetAddress> extends org.minidns.record.Data {

    public final byte[] rawBytes;
    /**
     * Transient, so Java serialization skips it; getAddress rebuilds it.
     */
    public transient IA cachedAddress;

    public InetAddressRecord(byte[] rawBytes) {
        this.rawBytes = rawBytes;
    }

    public final byte[] copyRawBytes() {
        // Returns a copy so callers cannot change the record's bytes.
        return rawBytes.clone();
    }

    public final IA getAddress() {
        if (cachedAddress == null) {
            try {
                //noinspection unchecked
                cachedAddress = (IA) InetAddress.getByAddress(rawBytes);
            } catch (UnknownHostException e) {
                // getByAddress throws for an array of illegal length, and this surfaces as an
                // unchecked IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
        return cachedAddress;
    }

    @Override
    public final void serialize(DataOutputStream dos) throws IOException {
        dos.write(rawBytes);
    }
}
