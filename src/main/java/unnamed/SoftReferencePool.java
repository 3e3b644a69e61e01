/*
 * Keeps soft references to BufferRecycler objects, each registered on one queue so the collector
 * reports those it clears. createReference adds the new entry and then removes every reference
 * already queued. No other code path removes entries.
 */
package unnamed;

import com.fasterxml.jackson.core.util.BufferRecycler;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 软引用池
 */
public class SoftReferencePool {
    public final Object lock = new Object();
    /**
     * Used as a concurrent set; every value is true and the key is the reference object itself.
     */
    public final Map<SoftReference<BufferRecycler>, Boolean> references = new ConcurrentHashMap();
    public final ReferenceQueue<BufferRecycler> referenceQueue = new ReferenceQueue();

    public SoftReference<BufferRecycler> createReference(BufferRecycler disposable) {
        SoftReference<BufferRecycler> reference = new SoftReference(disposable, this.referenceQueue);
        this.references.put(reference, true);
        this.expungeStaleEntries();
        return reference;
    }

    public static SoftReferencePool getInstance() {
        return SoftReferencePool.InstanceHolder.instance;
    }

    /**
     * Loaded on the first getInstance call, which gives lazy creation that the class-loading rules
     * make safe across threads.
     */
    public static final class InstanceHolder {
        public static final SoftReferencePool instance = new SoftReferencePool();
    }

    // 移除已被回收的引用
    public final void expungeStaleEntries() {
        while(true) {
            Reference<? extends BufferRecycler> ref = this.referenceQueue.poll();
            if (ref == null) {
                return;
            }

            this.references.remove(ref);
        }
    }
}
