package unnamed;

import com.dradario.network.entity.ConnectErrorEntity;
import com.dradario.network.entity.RaceTcpResultEntity;
import com.dradario.network.race.base.BaseRaceTask;
import com.dradario.network.race.base.RaceFailure;
import com.drasano.code.InitializationErrorTypes;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 长链接竞速任务
 * 向单个 "ip:port" 建立TCP连接，连通即成功
 */
public class RaceTask extends BaseRaceTask<RaceTcpResultEntity> {
    public final String appId;
    // ip:port
    public final String address;
    public volatile Socket socket;
    private volatile boolean cancelled;

    public RaceTask(String appId, String address, int priority, ConnectErrorEntity connectError) {
        super(priority, connectError);
        this.appId = appId;
        this.address = address;
    }

    @Override
    public String getTag() {
        return address;
    }

    @Override
    public RaceTcpResultEntity execute() {
        int split = address.lastIndexOf(':');
        String host;
        int port;
        try {
            host = address.substring(0, split);
            port = Integer.parseInt(address.substring(split + 1));
        } catch (Exception e) {
            throw updateConnectError(InitializationErrorTypes.TCP_FAILURE,
                    "Invalid tcp address=" + address + ", e=" + e);
        }
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), (int) TimeUnit.SECONDS.toMillis(10));
            AppLogger.debug(TAG, "TCP connection established, address=" + address);
        } catch (Exception e) {
            if (cancelled) {
                throw updateConnectError(InitializationErrorTypes.TCP_FAILURE,
                        "Connection cancelled, address=" + address, false);
            }
            throw updateConnectError(InitializationErrorTypes.TCP_FAILURE,
                    "Failed to connect, address=" + address + ", e=" + e);
        } finally {
            closeSocket();
        }
        RaceTcpResultEntity result = new RaceTcpResultEntity();
        result.setUrl(address);
        return result;
    }

    @Override
    public void cancel() {
        cancelled = true;
        closeSocket();
    }

    private void closeSocket() {
        Socket s = socket;
        if (s != null && !s.isClosed()) {
            try {
                s.close();
            } catch (Exception e) {
                AppLogger.debug(TAG, "Failed to close socket, e=" + e.getMessage());
            }
        }
    }

    @Override
    public List<RaceFailure> getFailureList() {
        return connectError.getTcpFailure();
    }
}
