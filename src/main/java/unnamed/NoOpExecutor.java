/*
 * Implements Sentry's executor service without running anything. schedule and submit drop the
 * Runnable and return a FutureTask that is never started, close does nothing, and isClosed always
 * reports false.
 */
package unnamed;

import io.sentry.ISentryExecutorService;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.jetbrains.annotations.NotNull;

public final class NoOpExecutor implements ISentryExecutorService {

    public static final NoOpExecutor INSTANCE = new NoOpExecutor();

    @NotNull
    public static ISentryExecutorService getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isClosed() {
        return false;
    }

    @Override
    public void close(long timeoutMillis) {
    }

    @Override
    @NotNull
    public Future<?> schedule(@NotNull Runnable run, long delayMillis) {
        // The returned task is never run, so calling get() on it blocks until the task is
        // cancelled or the thread is interrupted.
        return new FutureTask<>(() -> null);
    }

    @Override
    @NotNull
    public Future<?> submit(@NotNull Runnable run) {
        return new FutureTask<>(() -> null);
    }
}
