/*
 * Stand-in for ZegoExpressEngine of the ZEGO Express SDK (im.zego:express-video, not served by any
 * registry here; a native media engine that cannot run under Robolectric). Only the members the
 * app's call and live engines use (com.garmevo.call.engine.zego, com.garmevo.live.engine.zego).
 *
 * It captures and sends no media and reaches no vendor server. It keeps the state the app asks for
 * (the room logged in with its user, the stream published, the streams played with their canvases,
 * the preview canvas, microphone, camera, audio route, video source) and a record of the calls, and it
 * answers through the event handler on the main thread as the engine does: a room login answers with
 * the room going LOGINING/CONNECTING then LOGINED/CONNECTED, a logout with LOGOUT/DISCONNECTED,
 * publishing with PUBLISH_REQUESTING then PUBLISHING, playing with PLAY_REQUESTING (no remote party
 * publishes here, so a played stream never arrives), stopping with NO_PUBLISH/NO_PLAY. Publishing or
 * messaging outside the room logged in fails with the error code NOT_IN_ROOM (the stand-in's own).
 * It cannot check an app ID, sign or token (that is the vendor server's work): it takes any.
 */
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoVideoSourceType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZegoExpressEngine {

    /** Error code of a publish or message outside the room logged in (the stand-in's own code). */
    public static final int NOT_IN_ROOM = 1;

    private static ZegoExpressEngine engine;
    private static final List<ZegoExpressEngine> created = new ArrayList<>();

    private final ZegoEngineProfile profile;
    private IZegoEventHandler handler;

    private final List<String> record = new ArrayList<>();
    private String roomID;
    private ZegoUser user;
    private ZegoRoomConfig roomConfig;
    private String publishingStreamID;
    private ZegoCanvas previewCanvas;
    private final Map<String, ZegoCanvas> playingStreams = new LinkedHashMap<>();
    private boolean microphoneMuted;
    private boolean cameraMuted;
    private boolean frontCamera = true;
    private ZegoAudioRoute audioRoute = ZegoAudioRoute.RECEIVER;
    private ZegoVideoSourceType videoSource = ZegoVideoSourceType.CAMERA;
    private boolean screenCapturing;
    private long messageSeq;

    private ZegoExpressEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        this.profile = profile;
        this.handler = handler;
    }

    /** One engine per process, as in the SDK: a second create gives the engine that exists. */
    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(profile, handler);
            created.add(engine);
            engine.log("createEngine appID=" + profile.appID + " scenario=" + profile.scenario);
        }
        return engine;
    }

    public static synchronized ZegoExpressEngine getEngine() {
        return engine;
    }

    /** Leaves the room, stops all streams and drops the engine; the callback comes on the main thread. */
    public static void destroyEngine(final IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngine old;
        synchronized (ZegoExpressEngine.class) {
            old = engine;
            engine = null;
        }
        if (old != null) {
            old.log("destroyEngine");
            old.handler = null;
            old.playingStreams.clear();
            old.publishingStreamID = null;
            old.previewCanvas = null;
            old.roomID = null;
            old.user = null;
            old.roomConfig = null;
            if (callback != null) {
                main().post(callback::onDestroyCompletion);
            }
        }
    }

    public void setEventHandler(IZegoEventHandler handler) {
        log("setEventHandler " + (handler != null));
        this.handler = handler;
    }

    public void enableAEC(boolean enable) {
        log("enableAEC " + enable);
    }

    public void enableHeadphoneAEC(boolean enable) {
        log("enableHeadphoneAEC " + enable);
    }

    public void enableAGC(boolean enable) {
        log("enableAGC " + enable);
    }

    public void enableANS(boolean enable) {
        log("enableANS " + enable);
    }

    public void setANSMode(ZegoANSMode mode) {
        log("setANSMode " + mode);
    }

    public void enableDebugAssistant(boolean enable) {
        log("enableDebugAssistant " + enable);
    }

    public void loginRoom(String roomID, ZegoUser user) {
        loginRoom(roomID, user, new ZegoRoomConfig());
    }

    public void loginRoom(final String roomID, ZegoUser user, ZegoRoomConfig config) {
        log("loginRoom " + roomID + " " + user.userID + " " + user.userName + " token=" + config.token);
        this.roomID = roomID;
        this.user = user;
        this.roomConfig = config;
        final JSONObject extended = new JSONObject();
        post(() -> {
            handler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINING, 0, extended);
            handler.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, extended);
        });
        post(() -> {
            handler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0, extended);
            handler.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, extended);
        });
    }

    /** Leaving the room also stops what was published and played in it. */
    public void logoutRoom(final String roomID) {
        log("logoutRoom " + roomID);
        if (roomID == null || !roomID.equals(this.roomID)) {
            return;
        }
        if (publishingStreamID != null) {
            stopPublishingStream();
        }
        for (String streamID : new ArrayList<>(playingStreams.keySet())) {
            stopPlayingStream(streamID);
        }
        this.roomID = null;
        this.user = null;
        this.roomConfig = null;
        final JSONObject extended = new JSONObject();
        post(() -> {
            handler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGOUT, 0, extended);
            handler.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, 0, extended);
        });
    }

    public void startPreview() {
        startPreview(previewCanvas);
    }

    public void startPreview(ZegoCanvas canvas) {
        log("startPreview " + (canvas != null ? canvas.viewMode : null));
        previewCanvas = canvas;
    }

    public void stopPreview() {
        log("stopPreview");
        previewCanvas = null;
    }

    public void startPublishingStream(String streamID) {
        startPublishingStream(streamID, new ZegoPublisherConfig(), ZegoPublishChannel.MAIN);
    }

    public void startPublishingStream(final String streamID, ZegoPublisherConfig config, ZegoPublishChannel channel) {
        log("startPublishingStream " + streamID + " " + config.streamCensorshipMode + " " + channel);
        final JSONObject extended = new JSONObject();
        if (roomID == null) {
            post(() -> handler.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, NOT_IN_ROOM, extended));
            return;
        }
        publishingStreamID = streamID;
        post(() -> handler.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING, 0, extended));
        post(() -> handler.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, extended));
    }

    public void stopPublishingStream() {
        log("stopPublishingStream");
        final String streamID = publishingStreamID;
        publishingStreamID = null;
        if (streamID != null) {
            post(() -> handler.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
        }
    }

    public void startPlayingStream(final String streamID, ZegoCanvas canvas) {
        log("startPlayingStream " + streamID + " " + (canvas != null ? canvas.viewMode : null));
        playingStreams.put(streamID, canvas);
        post(() -> handler.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new JSONObject()));
    }

    public void stopPlayingStream(final String streamID) {
        log("stopPlayingStream " + streamID);
        if (playingStreams.containsKey(streamID)) {
            playingStreams.remove(streamID);
            post(() -> handler.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
        }
    }

    public void useFrontCamera(boolean enable) {
        log("useFrontCamera " + enable);
        frontCamera = enable;
    }

    public void mutePublishStreamVideo(boolean mute) {
        log("mutePublishStreamVideo " + mute);
        cameraMuted = mute;
    }

    public void muteMicrophone(boolean mute) {
        log("muteMicrophone " + mute);
        microphoneMuted = mute;
    }

    public boolean isMicrophoneMuted() {
        return microphoneMuted;
    }

    public ZegoAudioRoute getAudioRouteType() {
        return audioRoute;
    }

    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
        log("setAudioRouteToSpeaker " + defaultToSpeaker);
        final ZegoAudioRoute route = defaultToSpeaker ? ZegoAudioRoute.SPEAKER : ZegoAudioRoute.RECEIVER;
        if (route != audioRoute) {
            audioRoute = route;
            post(() -> handler.onAudioRouteChange(route));
        }
    }

    public int setVideoSource(ZegoVideoSourceType source) {
        log("setVideoSource " + source);
        videoSource = source;
        return 0;
    }

    public void startScreenCapture() {
        log("startScreenCapture");
        screenCapturing = true;
    }

    public void stopScreenCapture() {
        log("stopScreenCapture");
        screenCapturing = false;
    }

    public void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {
        log("destroyMediaPlayer");
    }

    public void sendBroadcastMessage(String roomID, String message, final IZegoIMSendBroadcastMessageCallback callback) {
        log("sendBroadcastMessage " + roomID + " " + message);
        final boolean inRoom = roomID != null && roomID.equals(this.roomID);
        final long messageID = inRoom ? ++messageSeq : 0;
        if (callback != null) {
            main().post(() -> callback.onIMSendBroadcastMessageResult(inRoom ? 0 : NOT_IN_ROOM, messageID));
        }
    }

    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList,
                                  final IZegoIMSendCustomCommandCallback callback) {
        StringBuilder to = new StringBuilder();
        if (toUserList != null) {
            for (ZegoUser u : toUserList) {
                to.append(' ').append(u.userID);
            }
        }
        log("sendCustomCommand " + roomID + " " + command + " to" + (toUserList == null ? " all" : to.toString()));
        final boolean inRoom = roomID != null && roomID.equals(this.roomID);
        if (callback != null) {
            main().post(() -> callback.onIMSendCustomCommandResult(inRoom ? 0 : NOT_IN_ROOM));
        }
    }

    // The stand-in's record, for a look at what the app asked of the engine.

    /** Every engine created in this process, oldest first (a destroyed one keeps its record). */
    public static synchronized List<ZegoExpressEngine> getCreatedEngines() {
        return new ArrayList<>(created);
    }

    /** The calls made on this engine, one line each ("loginRoom room user name", ...). */
    public List<String> getRecord() {
        return Collections.unmodifiableList(record);
    }

    public String getRoomID() {
        return roomID;
    }

    public ZegoUser getUser() {
        return user;
    }

    /** The room config of the room logged in (its token), null outside a room. */
    public ZegoRoomConfig getRoomConfig() {
        return roomConfig;
    }

    public ZegoEngineProfile getProfile() {
        return profile;
    }

    public String getPublishingStreamID() {
        return publishingStreamID;
    }

    public ZegoCanvas getPreviewCanvas() {
        return previewCanvas;
    }

    /** The streams played, each with the canvas it is drawn into. */
    public Map<String, ZegoCanvas> getPlayingStreams() {
        return Collections.unmodifiableMap(playingStreams);
    }

    public boolean isCameraMuted() {
        return cameraMuted;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public ZegoVideoSourceType getVideoSource() {
        return videoSource;
    }

    public boolean isScreenCapturing() {
        return screenCapturing;
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private void log(String line) {
        record.add(line);
    }

    /** Runs an event on the main thread with the handler set at that time (none: dropped). */
    private void post(final Event event) {
        main().post(() -> {
            if (handler != null) {
                event.on();
            }
        });
    }

    private interface Event {
        void on();
    }
}
