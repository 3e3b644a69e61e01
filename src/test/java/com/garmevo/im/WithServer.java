package com.garmevo.im;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garmevo.base.audio.VoiceManager;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import server.Server;
import unnamed.CallbackRegistry;
import unnamed.EmojiManager;
import unnamed.FriendStatusManager;
import unnamed.ImListenerManager;
import unnamed.LiveDataBus;
import unnamed.MessageRepository;
import unnamed.TaskExecutor;
import unnamed.TranslateMessageManager;

/** a test against its own replacement server on loopback (free ports), stopped after each test */
public abstract class WithServer {

    protected Server server;

    @Before
    public void startServer() throws Exception {
        forgetScreens();
        server = new Server();
        server.start(0, 0);
    }

    @After
    public void stopServer() {
        forgetScreens();
        if (MessageRepository.getInstance().getCurrentUser().getUid() != null) {
            awaitBackgroundWork();
        }
        MessageRepository.getInstance().clear();
        server.stop();
    }

    /**
     * What the test's background work still hands to the main thread (answers of its requests)
     * arrives in this test while its user is still logged in, not in the next one's set-up: the
     * main looper runs until the SDK's pool is idle and nothing more came for 300 ms (5 s at most).
     */
    private static void awaitBackgroundWork() {
        ThreadPoolExecutor pool;
        try {
            Field field = TaskExecutor.class.getDeclaredField("executor");
            field.setAccessible(true);
            pool = (ThreadPoolExecutor) field.get(TaskExecutor.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        long end = System.currentTimeMillis() + 5000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle() || pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= 300) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * The tests share one process, and the screens a test builds are never destroyed here: the
     * listeners they left in the app's singletons are dropped, as after a restart, so that no event
     * of a later test reaches them (nor the databases of their test, closed by then).
     */
    public static void forgetScreens() {
        clear(LiveDataBus.class, null, "instance");
        MessageRepository repository = MessageRepository.getInstance();
        repository.getPushEventListeners().clear();
        repository.getConversationListeners().clear();
        repository.setConversationLoadCallback(null);
        repository.setOpenChat(null);
        synchronized (repository.getReceiveCallbacks()) {
            repository.getReceiveCallbacks().clear();
        }
        ImListenerManager.getInstance().setConversationListener(null);
        CallbackRegistry.getInstance().getConnectStatusCallbacks().clear();
        CallbackRegistry.getInstance().getOnlineStatusCallbacks().clear();
        clear(CallbackRegistry.class, CallbackRegistry.getInstance(), "chatCallbacks");
        clear(CallbackRegistry.class, CallbackRegistry.getInstance(), "messageCallbacks");
        clear(FriendStatusManager.class, FriendStatusManager.getInstance(), "listeners");
        clear(EmojiManager.class, EmojiManager.getInstance(), "listeners");
        TranslateMessageManager.getInstance().listeners.clear();
        if (VoiceManager.instance != null) {
            VoiceManager.instance.release();
        }
    }

    /** empties a collection or map field, or nulls any other */
    private static void clear(Class<?> type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(owner);
            if (value instanceof Collection) {
                ((Collection<?>) value).clear();
            } else if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            } else {
                field.set(owner, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
