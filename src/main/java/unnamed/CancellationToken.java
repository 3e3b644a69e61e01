/*
 * Tracks one cancellation request behind a single lock, runs the action of every registered
 * CancellationTokenRegistration when cancel is first called, and closes them when the token is
 * closed. The cancelRequested, closed, cancelFuture and listeners fields are all read and changed
 * under lock. Once closed, cancel, createHandle, isCancelRequested and removeListener throw
 * IllegalStateException.
 */
package unnamed;

import bolts.BoltsExecutors;
import bolts.CancellationTokenRegistration;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class CancellationToken implements Closeable {
    public ScheduledFuture<?> cancelFuture;
    public boolean cancelRequested;
    public boolean closed;
    public final ScheduledExecutorService executor = BoltsExecutors.scheduled();
    public final List<CancellationTokenRegistration> listeners = new ArrayList<>();
    public final Object lock = new Object();

    /**
     * Both callers hold lock. This cancels any pending scheduled future, interrupting it if it is
     * running, and clears the reference so a repeated call does nothing.
     */
    public final void cancelScheduled() {
        ScheduledFuture<?> scheduledFuture = this.cancelFuture;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
            this.cancelFuture = null;
        }
    }

    public final void checkNotClosed() {
        if (this.closed) {
            throw new IllegalStateException("Object already closed");
        }
    }

    public final void notifyListeners(List<CancellationTokenRegistration> list) {
        for (CancellationTokenRegistration cancelListener : list) {
            cancelListener.runAction();
        }
    }

    public void cancel() {
        ArrayList snapshot;
        synchronized (this.lock) {
            checkNotClosed();
            // A repeated cancel returns here, so listener actions run at most once per token.
            if (this.cancelRequested) {
                return;
            }
            cancelScheduled();
            this.cancelRequested = true;
            // Listeners are copied under the lock and run after it is released. A removeListener
            // on another thread cannot change the list being iterated, and other threads are not
            // blocked while actions run.
            snapshot = new ArrayList(this.listeners);
        }
        notifyListeners(snapshot);
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            // Closing twice is harmless, and unlike the other methods close never throws on a
            // closed token.
            if (this.closed) {
                return;
            }
            cancelScheduled();
            // Each registration is closed before the list is cleared, and closed is set last, all
            // inside the same lock.
            for (CancellationTokenRegistration cancelListener : this.listeners) {
                cancelListener.close();
            }
            this.listeners.clear();
            this.closed = true;
        }
    }

    public bolts.CancellationToken createHandle() {
        bolts.CancellationToken cancelHandle;
        synchronized (this.lock) {
            checkNotClosed();
            cancelHandle = new bolts.CancellationToken(this);
        }
        return cancelHandle;
    }

    public boolean isCancelRequested() {
        boolean requested;
        synchronized (this.lock) {
            checkNotClosed();
            requested = this.cancelRequested;
        }
        return requested;
    }

    public void removeListener(CancellationTokenRegistration listener) {
        synchronized (this.lock) {
            checkNotClosed();
            this.listeners.remove(listener);
        }
    }

    @Override
    public String toString() {
        Locale locale = Locale.US;
        Object[] args = new Object[3];
        args[0] = getClass().getName();
        args[1] = Integer.toHexString(hashCode());
        args[2] = Boolean.toString(isCancelRequested());
        return String.format(locale, "%s@%s[cancellationRequested=%s]", args);
    }
}
