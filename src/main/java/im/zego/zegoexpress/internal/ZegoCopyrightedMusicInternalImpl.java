package im.zego.zegoexpress.internal;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.ZegoCopyrightedMusic;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicDownloadCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicEventHandler;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetKrcLyricByTokenCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetLrcLyricCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetMusicByTokenCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetSharedResourceCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetStandardPitchCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicInitCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicRequestAccompanimentCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicRequestAccompanimentClipCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicRequestResourceCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicRequestSongCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicSendExtendedRequestCallback;
import im.zego.zegoexpress.constants.ZegoCopyrightedMusicResourceType;
import im.zego.zegoexpress.constants.ZegoCopyrightedMusicType;
import im.zego.zegoexpress.constants.ZegoCopyrightedMusicVendorID;
import im.zego.zegoexpress.entity.ZegoCopyrightedMusicConfig;
import im.zego.zegoexpress.entity.ZegoCopyrightedMusicGetSharedConfig;
import im.zego.zegoexpress.entity.ZegoCopyrightedMusicRequestConfig;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ZegoCopyrightedMusicInternalImpl extends ZegoCopyrightedMusic {

    /**
     * Built on the main looper, so anything posted through it runs on the Android main thread; it
     * is static, so one handler is shared by every user of the class.
     */
    public static Handler mUIHandler = new Handler(Looper.getMainLooper());

    // Save each object corresponding to the mCopyrightedMusicIdx during initialization
    public static ConcurrentHashMap<ZegoCopyrightedMusic, IdxAndHandler> copyrightedMusicToIdxAndEventhandler = new ConcurrentHashMap<>();

    // The single instance handed out by createCopyrightedMusic()
    private static volatile ZegoCopyrightedMusic mCopyrightedMusic = null;
    
    /**
     * Returns the existing instance when there is one; otherwise asks the native side to create
     * one and registers it with a fresh record. Returns null when the native create returns
     * anything but 0, leaving the singleton unset so a later call tries the native create again.
     */
    public static ZegoCopyrightedMusic createCopyrightedMusic() {
        synchronized (ZegoCopyrightedMusicInternalImpl.class) {
            // Checked under the class lock, so two threads calling at once cannot both reach the
            // native create; the second one sees the instance the first one stored.
            if (mCopyrightedMusic != null) {
                return mCopyrightedMusic;
            }
            int mCopyrightedMusicIdx = ZegoCopyrightedMusicJniAPI.createCopyrightedMusicJni();
            // Only a result of 0 leads to an instance; for example a result of 1 skips this block
            // and falls through to return null.
            if (mCopyrightedMusicIdx == 0) {
                mCopyrightedMusic = new ZegoCopyrightedMusicInternalImpl();

                // The record is built with the fixed index 1, which destroyCopyrightedMusic later
                // hands back to the native destroy.
                IdxAndHandler idx_and_handler = new IdxAndHandler(1);
                // Every callback map is created here, before the record is published, because the
                // request methods skip their insert when a map is null; a map left out here would
                // silently drop that operation's callbacks.
                idx_and_handler.initCallbackHashMap = new ConcurrentHashMap<Integer, IZegoCopyrightedMusicInitCallback>();
                idx_and_handler.sendExtendedRequestCallbackHashMap = new ConcurrentHashMap<Integer, IZegoCopyrightedMusicSendExtendedRequestCallback>();
                idx_and_handler.getLrcLyricCallbackHashMap = new ConcurrentHashMap<Integer, IZegoCopyrightedMusicGetLrcLyricCallback>();
                idx_and_handler.getKrcLyricByTokenCallbackHashMap = new ConcurrentHashMap<Integer, IZegoCopyrightedMusicGetKrcLyricByTokenCallback>();
                idx_and_handler.requestSongCallbackHashMap = new ConcurrentHashMap<Integer, IZegoCopyrightedMusicRequestSongCallback>();
                idx_and_handler.requestAccompanimentCallbackHashMap = new ConcurrentHashMap<Integer, IZegoCopyrightedMusicRequestAccompanimentCallback>();
                idx_and_handler.requestAccompanimentClipCallbackHashMap = new ConcurrentHashMap<Integer, IZegoCopyrightedMusicRequestAccompanimentClipCallback>();
                idx_and_handler.getMusicByTokenCallbackHashMap = new ConcurrentHashMap<Integer, IZegoCopyrightedMusicGetMusicByTokenCallback>();
                idx_and_handler.requestResourceCallbackHashMap = new ConcurrentHashMap<Integer, IZegoCopyrightedMusicRequestResourceCallback>();
                idx_and_handler.getSharedResourceCallbackHashMap = new ConcurrentHashMap<Integer, IZegoCopyrightedMusicGetSharedResourceCallback>();
                idx_and_handler.downloadCallbackHashMap = new ConcurrentHashMap<Integer, IZegoCopyrightedMusicDownloadCallback>();
                idx_and_handler.getStandardPitchCallbackHashMap = new ConcurrentHashMap<Integer, IZegoCopyrightedMusicGetStandardPitchCallback>();
                // Registration is what makes the instance usable: until this put, get(this) in
                // every method returns null and each call does nothing.
                copyrightedMusicToIdxAndEventhandler.put(mCopyrightedMusic, idx_and_handler);
                return mCopyrightedMusic;
            }
        }
        // Reached only when the native create failed inside the lock.
        return null;
    }

    /**
     * Ignores null and any object other than the current singleton, so a stale reference from an
     * earlier create/destroy cycle cannot tear down a newer instance.
     */
    public static void destroyCopyrightedMusic(ZegoCopyrightedMusic mCopyrightedMusic) {
        if (null == mCopyrightedMusic) {
            return;
        }
        synchronized (ZegoCopyrightedMusicInternalImpl.class) {
            // Compares by identity, so only the exact object handed out by createCopyrightedMusic
            // passes.
            if(mCopyrightedMusic != ZegoCopyrightedMusicInternalImpl.mCopyrightedMusic)
                return;

            // Scans the entries rather than calling get so the match is by reference (==) on the
            // key object.
            Iterator iter = copyrightedMusicToIdxAndEventhandler.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                // The handler and maps are nulled before the record leaves the map. A request
                // method that already fetched this record outside the lock then finds a null map
                // once it takes the lock and skips its insert, instead of adding to a map that is
                // no longer reachable.
                if(entry.getKey() == mCopyrightedMusic){
                    ((IdxAndHandler) entry.getValue()).eventHandler = null;
                    ((IdxAndHandler) entry.getValue()).initCallbackHashMap = null;
                    ((IdxAndHandler) entry.getValue()).sendExtendedRequestCallbackHashMap = null;
                    ((IdxAndHandler) entry.getValue()).getLrcLyricCallbackHashMap = null;
                    ((IdxAndHandler) entry.getValue()).getKrcLyricByTokenCallbackHashMap = null;
                    ((IdxAndHandler) entry.getValue()).requestSongCallbackHashMap = null;
                    ((IdxAndHandler) entry.getValue()).requestAccompanimentCallbackHashMap = null;
                    ((IdxAndHandler) entry.getValue()).requestAccompanimentClipCallbackHashMap = null;
                    ((IdxAndHandler) entry.getValue()).getMusicByTokenCallbackHashMap = null;
                    ((IdxAndHandler) entry.getValue()).requestResourceCallbackHashMap = null;
                    ((IdxAndHandler) entry.getValue()).getSharedResourceCallbackHashMap = null;
                    ((IdxAndHandler) entry.getValue()).downloadCallbackHashMap = null;
                    ((IdxAndHandler) entry.getValue()).getStandardPitchCallbackHashMap = null;
                    // The native destroy receives the index stored in the record, which is 1 for
                    // records built by createCopyrightedMusic.
                    ZegoCopyrightedMusicJniAPI.destroyCopyrightedMusicJni(((IdxAndHandler) entry.getValue()).kCopyrightedMusicIdx);
                    // Removal through the iterator is what makes later get(this) calls return
                    // null, turning every method on this object into a no-op.
                    iter.remove();
                    // At most one entry is expected per object, so the scan stops at the first
                    // match.
                    break;
                }
            }
            // Cleared even when no map entry matched, so the next createCopyrightedMusic always
            // builds a new instance.
            ZegoCopyrightedMusicInternalImpl.mCopyrightedMusic = null;
        }
    }

    /**
     * Replaces any earlier handler; passing null clears it. Has no effect once the instance is
     * destroyed, because no record is found.
     */
    @Override
    public void setEventHandler(IZegoCopyrightedMusicEventHandler handler) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            idx_and_handler.eventHandler = handler;
        }
    }

    /**
     * Unlike the other callback-taking methods, the callback is keyed by the error code the native
     * init returns rather than by a request ID. Two inits that both return 0 therefore leave only
     * the second callback in the map, since put replaces the value for an existing key.
     */
    @Override
    public void initCopyrightedMusic(ZegoCopyrightedMusicConfig config, IZegoCopyrightedMusicInitCallback callback) {

        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            int errorCode = ZegoCopyrightedMusicJniAPI.initCopyrightedMusic(config);

            // The native call runs outside the lock; only the map insert is locked, so it cannot
            // interleave with destroyCopyrightedMusic nulling the maps.
            synchronized (ZegoCopyrightedMusicInternalImpl.class) {
                // Null here means destroyCopyrightedMusic ran between the lookup above and this
                // lock, so the callback is dropped.
                if (idx_and_handler.initCallbackHashMap != null) {
                    idx_and_handler.initCallbackHashMap.put(errorCode, callback);
                }
            }
        }
    }

    /**
     * Returns the native value directly, or 0 when this object is not registered, for example
     * after destruction.
     */
    @Override
    public long getDuration(String musicID) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            return  ZegoCopyrightedMusicJniAPI.getDuration(musicID);
        }
        return 0;
    }

    /**
     * The native call returns a request ID, and the callback is filed under that ID. A repeated ID
     * replaces the earlier callback.
     */
    @Override
    public void requestAccompaniment(ZegoCopyrightedMusicRequestConfig config, IZegoCopyrightedMusicRequestAccompanimentCallback callback) {

        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            int requestID = ZegoCopyrightedMusicJniAPI.requestAccompaniment(config);

            synchronized (ZegoCopyrightedMusicInternalImpl.class) {
                if (idx_and_handler.requestAccompanimentCallbackHashMap != null) {
                    idx_and_handler.requestAccompanimentCallbackHashMap.put(requestID, callback);
                }
            }
        }
    }

    /**
     * Follows the same sequence as requestAccompaniment: native request, then a locked insert
     * keyed by the returned request ID into its own map.
     */
    @Override
    public void requestAccompanimentClip(ZegoCopyrightedMusicRequestConfig config, IZegoCopyrightedMusicRequestAccompanimentClipCallback callback) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            int requestID = ZegoCopyrightedMusicJniAPI.requestAccompanimentClip(config);

            synchronized (ZegoCopyrightedMusicInternalImpl.class) {
                if (idx_and_handler.requestAccompanimentClipCallbackHashMap != null) {
                    idx_and_handler.requestAccompanimentClipCallbackHashMap.put(requestID, callback);
                }
            }
        }
    }

    /**
     * Forwards only while registered; after destruction the cache is left untouched.
     */
    @Override
    public void clearCache() {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            ZegoCopyrightedMusicJniAPI.clearCache();
        }
    }

    /**
     * command and params are passed through as given; the callback is stored under the returned
     * request ID in the extended-request map.
     */
    @Override
    public void sendExtendedRequest(String command, String params, IZegoCopyrightedMusicSendExtendedRequestCallback callback) {

        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            int requestID = ZegoCopyrightedMusicJniAPI.sendExtendedRequest(command, params);

            synchronized (ZegoCopyrightedMusicInternalImpl.class) {
                if (idx_and_handler.sendExtendedRequestCallbackHashMap != null) {
                    idx_and_handler.sendExtendedRequestCallbackHashMap.put(requestID, callback);
                }
            }
        }
    }

    /**
     * Both getLrcLyric overloads file their callbacks in the same map, so an ID returned by one
     * overload can replace a callback stored by the other.
     */
    @Override
    public void getLrcLyric(String musicID, IZegoCopyrightedMusicGetLrcLyricCallback callback) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            int requestID = ZegoCopyrightedMusicJniAPI.getLrcLyric(musicID);

            synchronized (ZegoCopyrightedMusicInternalImpl.class) {
                if (idx_and_handler.getLrcLyricCallbackHashMap != null) {
                    idx_and_handler.getLrcLyricCallbackHashMap.put(requestID, callback);
                }
            }
        }
    }

    @Override
    public void getLrcLyric(String musicID, ZegoCopyrightedMusicVendorID vendorID, IZegoCopyrightedMusicGetLrcLyricCallback callback) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            // vendorID is converted with value(), so a null vendorID throws a
            // NullPointerException, but only while the instance is registered.
            int requestID = ZegoCopyrightedMusicJniAPI.getLrcLyric(musicID, vendorID.value());

            synchronized (ZegoCopyrightedMusicInternalImpl.class) {
                if (idx_and_handler.getLrcLyricCallbackHashMap != null) {
                    idx_and_handler.getLrcLyricCallbackHashMap.put(requestID, callback);
                }
            }
        }
    }

    /**
     * Same sequence as getLrcLyric, but the callback goes into the KRC-by-token map.
     */
    @Override
    public void getKrcLyricByToken(String musicID, IZegoCopyrightedMusicGetKrcLyricByTokenCallback callback) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            int requestID = ZegoCopyrightedMusicJniAPI.getKrcLyricByToken(musicID);

            synchronized (ZegoCopyrightedMusicInternalImpl.class) {
                if (idx_and_handler.getKrcLyricByTokenCallbackHashMap != null) {
                    idx_and_handler.getKrcLyricByTokenCallbackHashMap.put(requestID, callback);
                }
            }
        }
    }

    /**
     * The returned request ID keys the callback in the music-by-token map.
     */
    @Override
    public void getMusicByToken(String musicID, IZegoCopyrightedMusicGetMusicByTokenCallback callback) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            int requestID = ZegoCopyrightedMusicJniAPI.getMusicByToken(musicID);

            synchronized (ZegoCopyrightedMusicInternalImpl.class) {
                if (idx_and_handler.getMusicByTokenCallbackHashMap != null) {
                    idx_and_handler.getMusicByTokenCallbackHashMap.put(requestID, callback);
                }
            }
        }
    }

    /**
     * Shares the request config type with requestAccompaniment, but files its callback in the song
     * map, so the two kinds of request never overwrite each other's callbacks.
     */
    @Override
    public void requestSong(ZegoCopyrightedMusicRequestConfig config, IZegoCopyrightedMusicRequestSongCallback callback) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            int requestID = ZegoCopyrightedMusicJniAPI.requestSong(config);

            synchronized (ZegoCopyrightedMusicInternalImpl.class) {
                if (idx_and_handler.requestSongCallbackHashMap != null) {
                    idx_and_handler.requestSongCallbackHashMap.put(requestID, callback);
                }
            }
        }
    }

    /**
     * The resource type is sent as its value(), so a null type throws a NullPointerException while
     * registered.
     */
    @Override
    public void requestResource(ZegoCopyrightedMusicRequestConfig config, ZegoCopyrightedMusicResourceType type, IZegoCopyrightedMusicRequestResourceCallback callback) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            int requestID = ZegoCopyrightedMusicJniAPI.requestResource(config, type.value());

            synchronized (ZegoCopyrightedMusicInternalImpl.class) {
                if (idx_and_handler.requestResourceCallbackHashMap != null) {
                    idx_and_handler.requestResourceCallbackHashMap.put(requestID, callback);
                }
            }
        }
    }

    /**
     * Mirrors requestResource but takes a shared config, and stores the callback in the
     * shared-resource map.
     */
    @Override
    public void getSharedResource(ZegoCopyrightedMusicGetSharedConfig config, ZegoCopyrightedMusicResourceType type, IZegoCopyrightedMusicGetSharedResourceCallback callback) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            int requestID = ZegoCopyrightedMusicJniAPI.getSharedResource(config, type.value());

            synchronized (ZegoCopyrightedMusicInternalImpl.class) {
                if (idx_and_handler.getSharedResourceCallbackHashMap != null) {
                    idx_and_handler.getSharedResourceCallbackHashMap.put(requestID, callback);
                }
            }
        }
    }

    /**
     * The callback is keyed by the request ID from the native download call; nothing here removes
     * it.
     */
    @Override
    public void download(String musicID, IZegoCopyrightedMusicDownloadCallback callback) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            int requestID = ZegoCopyrightedMusicJniAPI.download(musicID);

            synchronized (ZegoCopyrightedMusicInternalImpl.class) {
                if (idx_and_handler.downloadCallbackHashMap != null) {
                    idx_and_handler.downloadCallbackHashMap.put(requestID, callback);
                }
            }
        }
    }

    /**
     * Returns false both when the native side reports no cache entry and when this object is not
     * registered, so callers cannot tell the two cases apart.
     */
    @Override
    public boolean queryCache(String musicID, ZegoCopyrightedMusicType type) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            return ZegoCopyrightedMusicJniAPI.queryCache(musicID, type.value());
        }
        return false;
    }

    @Override
    public boolean queryCache(String musicID, ZegoCopyrightedMusicType type, ZegoCopyrightedMusicVendorID vendorID) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            // Both enums are converted with value(); either being null throws a
            // NullPointerException while registered.
            return ZegoCopyrightedMusicJniAPI.queryCache(musicID, type.value(), vendorID.value());
        }
        return false;
    }

    /**
     * Returns 0 when unregistered, which is the same value an empty cache could produce.
     */
    @Override
    public long getCacheSize() {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            return ZegoCopyrightedMusicJniAPI.getCacheSize();
        }
        return 0;
    }

    /**
     * The last callback-taking method; it follows the same sequence of native call, lock, null
     * check and put keyed by request ID.
     */
    @Override
    public void getStandardPitch(String musicID, IZegoCopyrightedMusicGetStandardPitchCallback callback) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            int requestID = ZegoCopyrightedMusicJniAPI.getStandardPitch(musicID);

            synchronized (ZegoCopyrightedMusicInternalImpl.class) {
                if (idx_and_handler.getStandardPitchCallbackHashMap != null) {
                    idx_and_handler.getStandardPitchCallbackHashMap.put(requestID, callback);
                }
            }
        }
    }

    /**
     * Forwards the level unchanged; no range check is made here.
     */
    @Override
    public void setScoringLevel(int level) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            ZegoCopyrightedMusicJniAPI.setScoringLevel(level);
        }
    }

    /**
     * The scoring methods from here on return the native int directly. They return 0 when this
     * object is not registered, a value that may also be a legitimate native result.
     */
    @Override
    public int startScore(String musicID, int pitchValue) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            return ZegoCopyrightedMusicJniAPI.startScore(musicID, pitchValue);
        }
        return 0;
    }

    /**
     * Same lookup-then-forward pattern as startScore, keyed only by musicID.
     */
    @Override
    public int pauseScore(String musicID) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            return ZegoCopyrightedMusicJniAPI.pauseScore(musicID);
        }
        return 0;
    }

    @Override
    public int resumeScore(String musicID) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            return ZegoCopyrightedMusicJniAPI.resumeScore(musicID);
        }
        return 0;
    }

    @Override
    public int stopScore(String musicID) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            return ZegoCopyrightedMusicJniAPI.stopScore(musicID);
        }
        return 0;
    }

    /**
     * Returns 0 when unregistered, so a zero pitch may also mean the instance was destroyed.
     */
    @Override
    public int getCurrentPitch(String musicID) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            return ZegoCopyrightedMusicJniAPI.getCurrentPitch(musicID);
        }
        return 0;
    }

    @Override
    public int getTotalScore(String musicID) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            return ZegoCopyrightedMusicJniAPI.getTotalScore(musicID);
        }
        return 0;
    }

    @Override
    public int getFullScore(String musicID) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            return ZegoCopyrightedMusicJniAPI.getFullScore(musicID);
        }
        return 0;
    }

    /**
     * Like getTotalScore and getFullScore, passes the native result through unchanged.
     */
    @Override
    public int getAverageScore(String musicID) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            return ZegoCopyrightedMusicJniAPI.getAverageScore(musicID);
        }
        return 0;
    }

    @Override
    public int getPreviousScore(String musicID) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            return ZegoCopyrightedMusicJniAPI.getPreviousScore(musicID);
        }
        return 0;
    }

    /**
     * The last wrapper; it returns 0 when the record is missing.
     */
    @Override
    public int resetScore(String musicID) {
        IdxAndHandler idx_and_handler = copyrightedMusicToIdxAndEventhandler.get(this);
        if (idx_and_handler != null) {
            return ZegoCopyrightedMusicJniAPI.resetScore(musicID);
        }
        return 0;
    }

    /**
     * Mutable per-instance record shared between the request methods and destroyCopyrightedMusic.
     * Its fields are package-private, so other classes in this package can read them directly.
     */
    public static class IdxAndHandler {
        public IdxAndHandler(int idx) {
            kCopyrightedMusicIdx = idx;
        }
        /**
         * Set once by the constructor and read when the native destroy is called.
         */
        int kCopyrightedMusicIdx;
        /**
         * Null until setEventHandler is called, and reset to null on destruction.
         */
        IZegoCopyrightedMusicEventHandler eventHandler;
        /**
         * Keyed by the init error code rather than by a request ID; see initCopyrightedMusic.
         */
        ConcurrentHashMap<Integer, IZegoCopyrightedMusicInitCallback> initCallbackHashMap;
        /**
         * This and each map below are keyed by the request ID that the matching native call
         * returns. Each map is non-null from creation until destruction, and null afterwards.
         */
        ConcurrentHashMap<Integer, IZegoCopyrightedMusicSendExtendedRequestCallback> sendExtendedRequestCallbackHashMap;
        ConcurrentHashMap<Integer, IZegoCopyrightedMusicGetLrcLyricCallback> getLrcLyricCallbackHashMap;
        ConcurrentHashMap<Integer, IZegoCopyrightedMusicGetKrcLyricByTokenCallback> getKrcLyricByTokenCallbackHashMap;
        ConcurrentHashMap<Integer, IZegoCopyrightedMusicRequestSongCallback> requestSongCallbackHashMap;
        ConcurrentHashMap<Integer, IZegoCopyrightedMusicRequestAccompanimentCallback> requestAccompanimentCallbackHashMap;
        ConcurrentHashMap<Integer, IZegoCopyrightedMusicRequestAccompanimentClipCallback> requestAccompanimentClipCallbackHashMap;
        ConcurrentHashMap<Integer, IZegoCopyrightedMusicGetMusicByTokenCallback> getMusicByTokenCallbackHashMap;
        ConcurrentHashMap<Integer, IZegoCopyrightedMusicRequestResourceCallback> requestResourceCallbackHashMap;
        ConcurrentHashMap<Integer, IZegoCopyrightedMusicGetSharedResourceCallback> getSharedResourceCallbackHashMap;
        ConcurrentHashMap<Integer, IZegoCopyrightedMusicDownloadCallback> downloadCallbackHashMap;
        /**
         * Nulled on destruction like the other maps; getStandardPitch checks for that under the
         * class lock before inserting.
         */
        ConcurrentHashMap<Integer, IZegoCopyrightedMusicGetStandardPitchCallback> getStandardPitchCallbackHashMap;
    }
}
