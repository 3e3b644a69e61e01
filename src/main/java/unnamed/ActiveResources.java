/*
 * Keeps images that are in use, keyed by Key, each held through a weak reference registered on one
 * shared queue. activate stores a fresh reference and releases any earlier one under the same key,
 * and deactivate removes and releases it. The constructor starts a loop that blocks on the queue.
 * When the collector enqueues a reference that was never released, cleanupResource drops the map
 * entry and, if a Resource was retained, hands a new EngineResource to the listener.
 * getActiveResource runs the same cleanup on a cleared reference, and since cleanup reads the
 * listener, setResourceListener runs first.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.EngineResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 正在被使用的资源，以弱引用持有，引用被回收后交给监听者处理
 */
public final class ActiveResources {
    @VisibleForTesting
    public final Map<Key, ResourceWeakReference> activeResources = new HashMap();
    /**
     * The collector adds a reference here once its EngineResource is only weakly reachable and the
     * reference has been cleared.
     */
    public final ReferenceQueue<EngineResource<?>> resourceQueue = new ReferenceQueue();
    /**
     * When true, each new reference keeps the inner Resource strongly, so it can still be handed
     * back after the EngineResource itself is collected.
     */
    public final boolean isActiveResourceRetentionAllowed;
    public final Executor monitorClearedResourcesExecutor;
    public EngineResource.ResourceListener listener;
    /**
     * Volatile so the loop thread sees the change; it is checked only before each blocking remove
     * call.
     */
    public volatile boolean isShutdown;

    public ActiveResources(boolean isActiveResourceRetentionAllowed) {
        // The loop takes over this single thread for good.
        this(isActiveResourceRetentionAllowed, Executors.newSingleThreadExecutor(new ResourceThreadFactory()));
    }

    @VisibleForTesting
    public ActiveResources(boolean isActiveResourceRetentionAllowed, Executor monitorClearedResourcesExecutor) {
        this.isActiveResourceRetentionAllowed = isActiveResourceRetentionAllowed;
        this.monitorClearedResourcesExecutor = monitorClearedResourcesExecutor;
        // The loop returns only after isShutdown is set, so one executor thread is busy from
        // construction on.
        monitorClearedResourcesExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ActiveResources.this.cleanReferenceQueue();
            }
        });
    }

    public void setResourceListener(EngineResource.ResourceListener listener) {
        synchronized (listener) {
            synchronized (this) {
                this.listener = listener;
            }
        }

    }


    /**
     * 添加图片对象,使用弱引用
     */
    public synchronized void activate(Key key, EngineResource<?> resource) {
        //创建弱引用对象，关联图片资源和引用队列
        ResourceWeakReference toPut = new ResourceWeakReference(key, resource, this.resourceQueue, this.isActiveResourceRetentionAllowed);
        //HashMap中加入当前图片的弱引用
        ResourceWeakReference removed = this.activeResources.put(key, toPut);
        //同key的之前正在使用的弱引用图片，释放资源
        if (removed != null) {
            // release calls clear directly, which does not enqueue the reference, so the replaced
            // entry never reaches cleanupResource.
            removed.release();
        }

    }


    /**
     * 当图片使用页面后，HashMap中除去正在使用的图片
     */
    public synchronized void deactivate(Key key) {
        // Same release as in activate, so a deactivated image is never reported to the listener
        // later.
        ResourceWeakReference removed = this.activeResources.remove(key);
        if (removed != null) {
            removed.release();
        }

    }

    public void cleanReferenceQueue() {
        label15:
        while (true) {
            while (true) {
                if (this.isShutdown) {
                    break label15;
                }

                try {
                    // remove blocks until the collector enqueues something; the references on this
                    // queue are created in activate.
                    this.cleanupResource((ResourceWeakReference) this.resourceQueue.remove());
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and goes back to the shutdown check.
                    Thread.currentThread().interrupt();
                }
            }
        }

    }

    /**
     * 从队列中取出来影响为空的所有正在被引用的图片
     */
    public void cleanupResource(@NonNull ResourceWeakReference ref) {
        Resource<?> resource;
        synchronized (this) {
            this.activeResources.remove(ref.key);
            // The listener is skipped when the image was not memory-cacheable or no Resource was
            // retained or it was already released.
            if (!ref.isCacheable || ref.resource == null) {
                return;
            }

            resource = ref.resource;
        }

        // On the queue thread this runs after the lock is released; when called from
        // getActiveResource that method's lock is still held.
        EngineResource<?> newResource = new EngineResource(resource, true, false, ref.key, this.listener);
        this.listener.onResourceReleased(ref.key, newResource);
    }


    @Nullable
    public synchronized EngineResource<?> getActiveResource(Key key) {
        ResourceWeakReference activeRef = this.activeResources.get(key);
        if (activeRef == null) {
            return null;
        }
        EngineResource<?> active = activeRef.get();
        // Cleared by the collector but not yet taken from the queue: the entry is cleaned up here
        // and null is returned. Re-entering the lock is allowed.
        if (active == null) {
            this.cleanupResource(activeRef);
        }
        return active;
    }



    @VisibleForTesting
    public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
        public final Key key;
        public final boolean isCacheable;
        @Nullable
        public Resource<?> resource;

        public ResourceWeakReference(@NonNull Key key, @NonNull EngineResource<?> referent, @NonNull ReferenceQueue<? super EngineResource<?>> queue, boolean isActiveResourceRetentionAllowed) {
            super(referent, queue);
            this.key = Preconditions.checkNotNull(key);
            // Keeps the inner Resource only when the image is memory-cacheable and retention is
            // allowed; checkNotNull throws if it is absent then.
            this.resource = referent.isMemoryCacheable() && isActiveResourceRetentionAllowed ? Preconditions.checkNotNull(referent.getResource()) : null;
            this.isCacheable = referent.isMemoryCacheable();
        }

        public void release() {
            // Dropping the strong reference lets the inner Resource be collected.
            this.resource = null;
            this.clear();
        }
    }
}
