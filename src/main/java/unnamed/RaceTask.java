/*
 * Tests one "host:port" address by opening a Netty TCP connection and waiting for
 * SimplifiedKeyExchangeHandler to report a finished key exchange. The latch, the completion flag
 * and the error reference are shared with that handler. The channel and its event loop are torn
 * down after the wait in every case, so a success only proves the address is reachable. Success
 * returns a result carrying the address. Any other outcome throws the error built by
 * updateConnectError. cancel() can run on another thread: it marks the task and closes the current
 * channel, and then a non-completed exchange is reported as a cancellation.
 */
package unnamed;

import com.dradario.network.entity.ConnectErrorEntity;
import com.dradario.network.entity.RaceTcpResultEntity;
import com.dradario.network.race.base.BaseRaceTask;
import com.dradario.network.race.base.RaceFailure;
import com.drasano.code.InitializationErrorTypes;

import com.dradario.network.netty.SimplifiedKeyExchangeHandler;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

/**
 * 长链接竞速任务
 * 向单个 "ip:port" 建立TCP连接，并完成一次密钥交换（SimplifiedKeyExchangeHandler）即成功
 */
public class RaceTask extends BaseRaceTask<RaceTcpResultEntity> {
    public final String appId;
    // ip:port
    public final String address;
    /**
     * Volatile because execute writes it on the racing thread while cancel reads it from another
     * thread.
     */
    public volatile Channel channel;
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
        // connected and the server answered the key exchange: a node that only accepts the socket does not count
        int timeout = (int) TimeUnit.SECONDS.toMillis(10);
        CountDownLatch keyExchangeLatch = new CountDownLatch(1);
        AtomicBoolean keyExchangeCompleted = new AtomicBoolean(false);
        AtomicReference<Throwable> errorRef = new AtomicReference<>();
        EventLoopGroup group = new NioEventLoopGroup(1);
        try {
            Bootstrap bootstrap = new Bootstrap().group(group).channel(NioSocketChannel.class)
                    .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, timeout)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            SimplifiedKeyExchangeHandler.addToPipeline(ch.pipeline(), keyExchangeLatch, keyExchangeCompleted, errorRef, timeout);
                        }
                    });
            // sync() blocks until the connect attempt finishes. A refused or timed-out connect
            // throws here and is caught below.
            channel = bootstrap.connect(host, port).sync().channel();
            AppLogger.debug(TAG, "TCP connection established, address=" + address);
            // The await result is ignored. Success is judged only by keyExchangeCompleted, so a
            // wait that runs out falls through to the failure path.
            keyExchangeLatch.await(timeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // compareAndSet keeps an error the handler recorded first instead of overwriting it
            // with this later exception.
            errorRef.compareAndSet(null, e);
        } finally {
            // The channel is closed even after a successful exchange, because this race only
            // measures reachability and keeps no connection.
            closeChannel();
            // A quiet period of 0 and a 1-second timeout let the single-thread group stop
            // promptly.
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
        }
        if (!keyExchangeCompleted.get()) {
            if (cancelled) {
                throw updateConnectError(InitializationErrorTypes.TCP_FAILURE,
                        "Connection cancelled, address=" + address, false);
            }
            // errorRef can still be null here when the wait simply timed out, so the message then
            // shows "e=null".
            throw updateConnectError(InitializationErrorTypes.TCP_FAILURE,
                    "Failed to connect, address=" + address + ", e=" + errorRef.get());
        }
        RaceTcpResultEntity result = new RaceTcpResultEntity();
        result.setUrl(address);
        return result;
    }

    @Override
    public void cancel() {
        cancelled = true;
        // Closing the channel from this thread can cut short an exchange that execute is still
        // waiting on.
        closeChannel();
    }

    private void closeChannel() {
        Channel c = channel;
        if (c != null) {
            c.close();
        }
    }

    @Override
    public List<RaceFailure> getFailureList() {
        return connectError.getTcpFailure();
    }
}
