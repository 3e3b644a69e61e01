/*
 * Receives calls from the native engine, converts their raw arguments into the SDK's Java types,
 * and hands them to handlers held in static fields of ZegoExpressEngineInternalImpl. Most event
 * methods check mUIHandler on the calling thread, then post a Runnable that reads eventHandler (or
 * another handler) only when it runs, so a handler set to null in between silences that event. Raw
 * audio and video data, custom video processing and the mixing-copy query skip the post and call
 * their handlers on the calling thread. Results of one-off requests are looked up in static maps
 * by sequence number, channel or stream ID, and most are removed after delivery. Integer codes
 * become enums through values() indexing or static lookup methods, and extended-data strings
 * become JSONObjects via getJsonObject.
 */
package im.zego.zegoexpress.internal;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoIMSendBarrageMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoMixerStopCallback;
import im.zego.zegoexpress.callback.IZegoNetworkProbeResultCallback;
import im.zego.zegoexpress.callback.IZegoPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoPublisherTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback;
import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoTestNetworkConnectivityCallback;
import im.zego.zegoexpress.callback.IZegoUploadLogResultCallback;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoAudioVADStableStateMonitorType;
import im.zego.zegoexpress.constants.ZegoAudioVADType;
import im.zego.zegoexpress.constants.ZegoDataRecordState;
import im.zego.zegoexpress.constants.ZegoDataRecordType;
import im.zego.zegoexpress.constants.ZegoDeviceExceptionType;
import im.zego.zegoexpress.constants.ZegoDeviceType;
import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoNetworkMode;
import im.zego.zegoexpress.constants.ZegoNetworkSpeedTestType;
import im.zego.zegoexpress.constants.ZegoObjectSegmentationState;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoStreamEvent;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoSuperResolutionState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.constants.ZegoVideoEncodedFrameFormat;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoAudioMixingData;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordProgress;
import im.zego.zegoexpress.entity.ZegoNetworkProbeResult;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality;
import im.zego.zegoexpress.entity.ZegoPerformanceStatus;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoTestNetworkConnectivityResult;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.utils.ZegoCallbackHelpers;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * C++ JNI call back Java callback
 */
class ZegoExpressEngineJniCallback {

    public ZegoExpressEngineJniCallback() {
    }

    /**
     * Synchronous query answered on the calling thread. The native caller gets back whatever
     * surface texture the custom video process helper supplies for this width, height and channel,
     * or null when no custom process handler is set. The channel must index a ZegoPublishChannel
     * constant, because values()[channel] throws ArrayIndexOutOfBoundsException for anything
     * outside the enum, e.g. a negative code or one equal to the number of constants.
     */
    public static SurfaceTexture getCustomVideoProcessInputSurfaceTexture(int width, int height, int channel) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler != null) {
            return ZegoCallbackHelpers.getCustomVideoProcessInputSurfaceTexture(ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler, width, height, ZegoPublishChannel.values()[channel]);
        }
        return null;
    }

    /**
     * Runs on the calling thread with no post. It forwards the texture ID, size and reference time
     * to the custom process handler together with the converted channel. When no handler is set,
     * the frame is dropped without any notice to the native side.
     */
    public static void onCapturedUnprocessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond, int channel) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler != null) {
            ZegoCallbackHelpers.onCapturedUnprocessedTextureData(ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler, textureID, width, height, referenceTimeMillisecond, ZegoPublishChannel.values()[channel]);
        }
    }

    /**
     * Runs synchronously on the calling thread. Unlike the two texture methods above, it converts
     * the channel through getZegoPublishChannel rather than by indexing values().
     */
    public static void onCustomVideoProcessStart(final int channel) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler != null) {
            ZegoCallbackHelpers.callCustomVideoProcessOnStartMethod(ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler, ZegoPublishChannel.getZegoPublishChannel(channel));
        }
    }

    /**
     * Counterpart of onCustomVideoProcessStart, with the same synchronous delivery and the same
     * channel conversion. Nothing happens when no custom process handler is set.
     */
    public static void onCustomVideoProcessStop(int channel) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler != null) {
            ZegoCallbackHelpers.callCustomVideoProcessOnStopMethod(ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler, ZegoPublishChannel.getZegoPublishChannel(channel));
        }
    }

    /**
     * Posts to the UI thread. When the Runnable runs and a capture handler exists, it calls the
     * handler's start method and then sets the shared isCustomVideoCapturing flag, which
     * onCustomVideoCaptureWillStop reads to decide whether a stop is owed. If mUIHandler is null,
     * the start is dropped at once and the flag keeps its previous value.
     */
    public static void onCustomVideoCaptureWillStart(final int channel) {

        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler != null) {
                    ZegoCallbackHelpers.callCustomVideoCaptureOnStartMethod(ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler, ZegoPublishChannel.getZegoPublishChannel(channel));
                    // Set only after the start call returns, so the flag records a start that the
                    // handler actually received.
                    ZegoExpressEngineInternalImpl.isCustomVideoCapturing = true;
                }
            }
        });

    }

    /**
     * Paired with onCustomVideoCaptureWillStart. Both post to the same handler, so a start
     * followed by a stop runs in that order on the UI thread. The stop reaches the capture handler
     * only while the flag is true. A stop with no delivered start, or a second stop in a row,
     * therefore does nothing. Clearing the flag afterwards resets the pair for the next start.
     */
    public static void onCustomVideoCaptureWillStop(final int channel) {

        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler != null && ZegoExpressEngineInternalImpl.isCustomVideoCapturing) {
                    // Here the channel is converted with values()[channel] rather than
                    // getZegoPublishChannel, so an index beyond the enum throws inside the
                    // Runnable on the UI thread.
                    ZegoCallbackHelpers.callCustomVideoCaptureOnStopMethod(ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler, ZegoPublishChannel.values()[channel]);
                    ZegoExpressEngineInternalImpl.isCustomVideoCapturing = false;
                }
            }
        });

    }

    /**
     * Runs synchronously on the calling thread. It builds a ZegoVideoFrameParam from the native
     * plane description and hands it straight to the custom render handler, together with the
     * plane buffers and their lengths, the flip mode and the publish channel. Example: for a
     * three-plane frame with strides {640, 320, 320}, frameParam.strides[0..2] receive those
     * values, and any later entries keep the values the new param started with.
     */
    public static void onCustomVideoRenderCapturedFrameData(ByteBuffer[] data, final int[] dataLength, final int[] strides,
                                                            final int width, final int height, final int format, final int flipMode, final int channel) {

        if (ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler != null) {
            ZegoVideoFrameParam frameParam = new ZegoVideoFrameParam();
            // Copies each stride by index, so the native array must not be longer than
            // frameParam.strides, or the write throws ArrayIndexOutOfBoundsException before the
            // handler is called.
            for (int i = 0; i < strides.length; i++) {
                frameParam.strides[i] = strides[i];
            }
            // format, flipMode and channel are all ordinals into their enums, and any of them out
            // of range throws here on the calling thread.
            frameParam.format = ZegoVideoFrameFormat.values()[format];
            frameParam.width = width;
            frameParam.height = height;
            ZegoCallbackHelpers.callCustomVideoRenderOnCapturedVideoFrameRawDataMethod(ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler, data, dataLength, frameParam, ZegoVideoFlipMode.values()[flipMode],ZegoPublishChannel.values()[channel]);
        }

    }

    /**
     * Builds the frame param the same way as the captured-frame path. It identifies the frame by
     * the remote stream ID instead of a flip mode and publish channel, and also runs on the
     * calling thread.
     */
    public static void onCustomVideoRenderRemoteFrameData(ByteBuffer[] data, final int[] dataLength, final int[] strides,
                                                          final int width, final int height, final int format, final String streamID) {

        if (ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler != null) {
            ZegoVideoFrameParam frameParam = new ZegoVideoFrameParam();
            for (int i = 0; i < strides.length; i++) {
                frameParam.strides[i] = strides[i];
            }
            frameParam.format = ZegoVideoFrameFormat.values()[format];
            frameParam.width = width;
            frameParam.height = height;
            ZegoCallbackHelpers.callCustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod(ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler, data, dataLength, frameParam, streamID);
        }

    }

    /**
     * Wraps one encoded remote frame for the custom render handler. The key-frame flag, format,
     * size and the SEI buffer with its length go into a ZegoVideoEncodedFrameParam. The frame
     * data, its length, the reference time and the stream ID are passed alongside it. Delivery is
     * synchronous on the calling thread and is skipped when no render handler is set.
     */
    public static void onRemoteVideoFrameEncodedData(ByteBuffer data, final int dataLength, final int format, final boolean isKeyFrame, final int width,
                                                     final int height, ByteBuffer sei, final int seiDataLength, long referenceTimeMillisecond, final String streamID) {

        if (ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler != null) {
            ZegoVideoEncodedFrameParam frameParam = new ZegoVideoEncodedFrameParam();
            frameParam.isKeyFrame = isKeyFrame;
            // Uses the static lookup getZegoVideoEncodedFrameFormat rather than values() indexing.
            frameParam.format = ZegoVideoEncodedFrameFormat.getZegoVideoEncodedFrameFormat(format);
            frameParam.width = width;
            frameParam.height = height;
            frameParam.SEIData = sei;
            frameParam.SEIDataLength = seiDataLength;
            ZegoCallbackHelpers.callCustomVideoRenderOnRemoteVideoFrameEncodedDataMethod(ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler, data, dataLength,frameParam,referenceTimeMillisecond,streamID);
        }

    }

    /**
     * Delivers the engine's requested width, height, frame rate and bitrate to the custom capture
     * handler on the UI thread. Besides forwarding, the Runnable sets isCustomVideoCapturing to
     * true whenever a capture handler exists. A later onCustomVideoCaptureWillStop therefore
     * delivers its stop even if no start was posted before.
     */
    public static void onEncodedDataTrafficControl(final int width, final int height, final int framerate, final int bitrate, final int channel) {

        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }

        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler != null) {
                    ZegoCallbackHelpers.callCustomVideoCaptureOnEncodedDataTrafficControlMethod(ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler, width, height, framerate, bitrate, ZegoPublishChannel.getZegoPublishChannel(channel));
                    ZegoExpressEngineInternalImpl.isCustomVideoCapturing = true;
                }
            }
        });

    }

/**
 * Shows the posting pattern most methods below follow. It returns at once when mUIHandler is null;
 * otherwise it posts a Runnable that checks eventHandler at run time. The event ID is converted
 * with getZegoStreamEvent, and streamID and extraInfo pass through unchanged.
 */
public static void onPublisherStreamEvent(final int eventID, final String streamID, final String extraInfo) {

    if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
        return;
    }

    ZegoExpressEngineInternalImpl.mUIHandler.post(new

    Runnable() {

        @Override
        public void run() {
            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                ZegoExpressEngineInternalImpl.eventHandler.onPublisherStreamEvent(ZegoStreamEvent.getZegoStreamEvent(eventID), streamID, extraInfo);
            }
        }
    });

}

    /**
     * Player-side counterpart of onPublisherStreamEvent, with the same event conversion and the
     * same UI-thread delivery.
     */
    public static void onPlayerStreamEvent (final int eventID, final String streamID, final String extraInfo){

        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }

        ZegoExpressEngineInternalImpl.mUIHandler.post(new

                Runnable() {

                    @Override
                    public void run() {
                        if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                            ZegoExpressEngineInternalImpl.eventHandler.onPlayerStreamEvent(ZegoStreamEvent.getZegoStreamEvent(eventID), streamID, extraInfo);
                        }
                    }
                });

    }

    /**
     * exceptionType indexes ZegoDeviceExceptionType and deviceType indexes ZegoDeviceType. Either
     * value out of range throws on the UI thread when the Runnable runs, not on the native
     * caller's thread.
     */
    public static void onLocalDeviceExceptionOccurred ( final int exceptionType, final int deviceType, final String deviceName){

    if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
        return;
    }

    ZegoExpressEngineInternalImpl.mUIHandler.post(new

    Runnable() {

        @Override
        public void run() {
            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                ZegoExpressEngineInternalImpl.eventHandler.onLocalDeviceExceptionOccurred(ZegoDeviceExceptionType.values()[exceptionType], ZegoDeviceType.values()[deviceType], deviceName);
            }
        }
    });

}


    /**
     * Copies the native array into a new ArrayList on the calling thread, before the mUIHandler
     * check. The handler therefore gets a list that is separate from the array, although the
     * ZegoStream objects in it are the same instances. Two streams arrive as a two-element list in
     * their original order, and an empty array gives an empty list. The copy is made even when the
     * event is later dropped for lack of a UI handler.
     */
    public static void onRoomStreamExtraInfoUpdate(final String roomID, ZegoStream[] streams) {
        final ArrayList<ZegoStream> streamArrayList = new ArrayList<>();
        for (int i = 0; i < streams.length; i++) {
            streamArrayList.add(streams[i]);
        }

        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

            @Override
            public void run() {

                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomStreamExtraInfoUpdate(roomID, streamArrayList);
                }

            }
        });

    }

    /**
     * Routes through a ZegoCallbackHelpers method instead of calling eventHandler directly. The
     * state is an ordinal into ZegoRemoteDeviceState, so an out-of-range code throws on the UI
     * thread.
     */
    public static void onRemoteCameraStateUpdate(final String streamID, final int state) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }

        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnRemoteCameraStateUpdateMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID, ZegoRemoteDeviceState.values()[state]);
            }
        }

    });

}

    /**
     * Same conversion as the camera update, but calls eventHandler.onRemoteMicStateUpdate
     * directly.
     */
    public static void onRemoteMICStateUpdate(final String streamID, final int state) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }

        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRemoteMicStateUpdate(streamID, ZegoRemoteDeviceState.values()[state]);
                }
            }

        });
    }

    /**
     * Same ordinal conversion into ZegoRemoteDeviceState and the same posted delivery as the
     * camera and microphone updates.
     */
    public static void onRemoteSpeakerStateUpdate(final String streamID, final int state) {

        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }

        ZegoExpressEngineInternalImpl.mUIHandler.post(new

                Runnable() {

                    @Override
                    public void run() {
                        if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                            ZegoExpressEngineInternalImpl.eventHandler.onRemoteSpeakerStateUpdate(streamID, ZegoRemoteDeviceState.values()[state]);
                        }
                    }
                });

    }

    /**
     * Only the stream ID is carried, and it is delivered directly on eventHandler.
     */
    public static void onPlayerRecvAudioFirstFrame (final String streamID){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onPlayerRecvAudioFirstFrame(streamID);
                    }
                }

            });

        }


        /**
         * Routes through ZegoCallbackHelpers rather than calling eventHandler, with the stream ID
         * as the only argument.
         */
        public static void onPlayerRecvVideoFirstFrame ( final String streamID){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoCallbackHelpers.callOnPlayerRecvVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID);
                    }
                }

            });
        }

        /**
         * Also routed through ZegoCallbackHelpers, with only the stream ID passed on.
         */
        public static void onPlayerRenderCameraVideoFirstFrame ( final String streamID){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }
            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                        ZegoCallbackHelpers.callOnPlayerRenderCameraVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID);
                }
            }

        });
    }


        /**
         * Same helper-based routing as the camera-render first frame, again carrying only the
         * stream ID.
         */
        public static void onPlayerRenderVideoFirstFrame ( final String streamID){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoCallbackHelpers.callOnPlayerRenderVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID);

                    }
                }

            });
        }

        /**
         * Takes no channel, so this event carries no publish channel to the handler.
         */
        public static void onPublisherSendAudioFirstFrame(){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }
            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onPublisherSendAudioFirstFrame();

                    }
                }

            });

        }

        /**
         * The channel is converted by values() indexing and passed through a ZegoCallbackHelpers
         * method.
         */
        public static void onPublisherSendVideoFirstFrame ( final int channel){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

           ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoCallbackHelpers.callOnPublisherSendVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, ZegoPublishChannel.values()[channel]);
                        }
                    }

            });
        }

        /**
         * The native "recv audio first frame" notice is delivered to the handler's
         * onPublisherCapturedAudioFirstFrame method.
         */
        public static void onPublisherRecvAudioFirstFrame () {
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                        ZegoExpressEngineInternalImpl.eventHandler.onPublisherCapturedAudioFirstFrame();
                    }
                }
            });
        }

        /**
         * Likewise mapped to the captured-video-first-frame helper, with the channel index
         * converted through values().
         */
        public static void onPublisherRecvVideoFirstFrame (final int zegoPublishChannel){

       if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }
            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                        ZegoCallbackHelpers.callOnPublisherCapturedVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, ZegoPublishChannel.values()[zegoPublishChannel]);
                    }
                }
            });
        }

        /**
         * Render first frame for a publish channel, sent through ZegoCallbackHelpers with a
         * values()-indexed channel.
         */
        public static void onPublisherRenderVideoFirstFrame ( final int zegoPublishChannel){

           if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }
            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                            ZegoCallbackHelpers.callOnPublisherRenderVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, ZegoPublishChannel.values()[zegoPublishChannel]);
                        }
                    }

            });

        }

        /**
         * Width and height pass through unchanged next to the converted channel.
         */
        public static void onPublisherVideoSizeChanged (final int width, final int height, final int channel){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }
            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoCallbackHelpers.callOnPublisherVideoSizeChangedMethod(ZegoExpressEngineInternalImpl.eventHandler, width, height, ZegoPublishChannel.values()[channel]);
                            }
                        }

            });

        }

    /**
     * Sends a played stream's new width and height through a ZegoCallbackHelpers method on the UI
     * thread.
     */
    public static void onPlayerVideoSizeChanged (final String  streamID, final int width, final int height){
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }
        ZegoExpressEngineInternalImpl.mUIHandler.post(new

                Runnable() {

                    @Override
                    public void run() {
                        if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                            ZegoCallbackHelpers.callOnPlayerVideoSizeChangedMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID, width, height);
                        }
                    }
        });
    }

        /**
         * Both codec IDs index ZegoVideoCodecID. For example, fromCodecID 0 and toCodecID 1 become
         * values()[0] and values()[1], the first and second declared constants. The channel is
         * indexed the same way, and any out-of-range value throws on the UI thread.
         */
        public static void onPublisherVideoEncoderChanged ( final int fromCodecID, final int toCodecID,
                                                            final int channel){

                if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                    return;
                }
                ZegoExpressEngineInternalImpl.mUIHandler.post(new

                        Runnable() {

                            @Override
                            public void run() {
                                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                    ZegoCallbackHelpers.callOnPublisherVideoEncoderChangedMethod(ZegoExpressEngineInternalImpl.eventHandler, ZegoVideoCodecID.values()[fromCodecID], ZegoVideoCodecID.values()[toCodecID], ZegoPublishChannel.values()[channel]);
                        }
                    }

            });

        }

        /**
         * The codec ID indexes ZegoVideoCodecID and is delivered through ZegoCallbackHelpers along
         * with the stream ID.
         */
        public static void onPlayerLowFpsWarning ( final int codecID, final String streamID){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }
            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoCallbackHelpers.callOnPlayerLowFpsWarningMethod(ZegoExpressEngineInternalImpl.eventHandler, ZegoVideoCodecID.values()[codecID], streamID);
                        }
                    }

            });

        }

        /**
         * Forwards the content string unchanged to eventHandler on the UI thread.
         */
        public static void onRecvExperimentalAPI ( final String content){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                        ZegoExpressEngineInternalImpl.eventHandler.onRecvExperimentalAPI(content);
                    }
                }
            });
        }

    /**
     * The state is converted by getZegoSuperResolutionState, and errorCode is passed as the raw
     * int.
     */
    public static void onPlayerVideoSuperResolutionUpdate(final String streamID, final int state, final int errorCode) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }

        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerVideoSuperResolutionUpdate(streamID, ZegoSuperResolutionState.getZegoSuperResolutionState(state), errorCode);
                }
            }
        });
    }

    /**
     * errorCode, funcName and info are forwarded without any conversion.
     */
    public static void onDebugError ( final int errorCode, final String funcName, final String info){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onDebugError(errorCode, funcName, info);
                        }
                    }
            });
        }

        /**
         * The spectrum array is handed over as received. It is not copied, so the handler sees the
         * same array object the native side passed in.
         */
        public static void onCapturedFrequencySpectrumUpdate (final float[] frequencySpectrum){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onCapturedAudioSpectrumUpdate(frequencySpectrum);
                        }
                    }
            });
        }

        /**
         * Forwards the sound level object as received, on the UI thread.
         */
        public static void onCapturedSoundLevelInfoUpdate (final ZegoSoundLevelInfo soundLevelInfo){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                        ZegoExpressEngineInternalImpl.eventHandler.onCapturedSoundLevelInfoUpdate(soundLevelInfo);
                    }
                }
            });
        }

    /**
     * Carries a single float level, posted like the other captured-audio updates.
     */
    public static void onCapturedSoundLevelUpdate(final float soundLevel) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }

        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onCapturedSoundLevelUpdate(soundLevel);
                }
            }
        });
    }

        /**
         * Unlike the array-based events, the map is passed on as the same instance without a copy.
         */
        public static void onPlayerSoundLevelInfoUpdate (final HashMap<String, ZegoSoundLevelInfo> soundLevelInfoHashMap){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                        ZegoExpressEngineInternalImpl.eventHandler.onRemoteSoundLevelInfoUpdate(soundLevelInfoHashMap);
                    }
                }
            });
        }

        /**
         * Forwards the per-stream spectrum map as received; its arrays are not copied.
         */
        public static void onPlayerFrequencySpectrumUpdate (final HashMap<String, float[]> frequencySpectrums){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onRemoteAudioSpectrumUpdate(frequencySpectrums);
                        }
                    }
            });
        }

        /**
         * Keys in this map are Integer values, unlike the String stream-ID keys of the auto-mixer
         * and player sound level maps.
         */
        public static void onMixerSoundLevelUpdate (final HashMap<Integer, Float> soundLevelHashMap){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                        ZegoExpressEngineInternalImpl.eventHandler.onMixerSoundLevelUpdate(soundLevelHashMap);
                    }
                }
            });
        }

        /**
         * Same as onMixerSoundLevelUpdate, but the map is keyed by String, and it is forwarded
         * unchanged.
         */
        public static void onAutoMixerSoundLevelUpdate (final HashMap<String, Float> soundLevelHashMap){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                        ZegoExpressEngineInternalImpl.eventHandler.onAutoMixerSoundLevelUpdate(soundLevelHashMap);
                    }
                }
            });
        }

        /**
         * mode is an ordinal into ZegoNetworkMode, so it must lie within that enum's range.
         */
        public static void onNetworkModeChanged ( final int mode){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                        ZegoExpressEngineInternalImpl.eventHandler.onNetworkModeChanged(ZegoNetworkMode.values()[mode]);
                    }
                }
            });

        }

        /**
         * mediaEvent indexes ZegoPlayerMediaEvent; streamID passes through unchanged.
         */
        public static void onPlayerMediaEvent ( final String streamID, final int mediaEvent){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                        ZegoExpressEngineInternalImpl.eventHandler.onPlayerMediaEvent(streamID, ZegoPlayerMediaEvent.values()[mediaEvent]);
                    }
                }
            });

        }


        public static void onPublisherMediaEvent ( final int channel, final int mediaEvent, final String extraInfo){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {

                }
            });

        }


        /**
         * Both quality codes go through getZegoStreamQualityLevel, and the user ID is passed as
         * is.
         */
        public static void onNetworkQuality (final String userID, final int upstreamQuality, final int downstreamQuality){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {

                    if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                        ZegoExpressEngineInternalImpl.eventHandler.onNetworkQuality(userID, ZegoStreamQualityLevel.getZegoStreamQualityLevel(upstreamQuality), ZegoStreamQualityLevel.getZegoStreamQualityLevel(downstreamQuality));
                    }
                }
            });

        }

        /**
         * The quality object built on the native side is forwarded unchanged with the stream ID.
         */
        public static void onPublisherQualityUpdate (final String streamID, final ZegoPublishStreamQuality quality){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onPublisherQualityUpdate(streamID, quality);
                        }
                    }
            });

    }

        /**
         * Player-side counterpart of onPublisherQualityUpdate with the same unchanged forwarding.
         */
        public static void onPlayerQualityUpdate (final String streamID, final ZegoPlayStreamQuality quality){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onPlayerQualityUpdate(streamID, quality);
                        }
                    }
            });

    }

        /**
         * Forwards the status object as received.
         */
        public static void onPerformanceStatusUpdate ( final ZegoPerformanceStatus status){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onPerformanceStatusUpdate(status);
                        }
                    }
            });


        }

        /**
         * audioRoute is an ordinal into ZegoAudioRoute and is converted inside the Runnable.
         */
        public static void onAudioRouteChange ( final int audioRoute){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onAudioRouteChange(ZegoAudioRoute.values()[audioRoute]);
                        }
                    }
            });
        }

        /**
         * The state code is converted by the static getZegoEngineState lookup rather than by
         * values() indexing.
         */
        public static void onEngineStateUpdate ( final int zegoEngineStatus){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                        ZegoExpressEngineInternalImpl.eventHandler.onEngineStateUpdate(ZegoEngineState.getZegoEngineState(zegoEngineStatus));
                    }
                }
            });
        }

        /**
         * Runs on the calling thread rather than posting, and fires at most once per stored
         * callback. The callback is invoked and then cleared, so a later uninit notice finds
         * nothing to call until a new callback is stored.
         */
        public static void onEngineUninitUpdate () {
            if (ZegoExpressEngineInternalImpl.iZegoDestroyCompletionCallback != null) {
                ZegoExpressEngineInternalImpl.iZegoDestroyCompletionCallback.onDestroyCompletion();
                ZegoExpressEngineInternalImpl.iZegoDestroyCompletionCallback = null;
            }
        }


        /**
         * The room ID and count are forwarded as plain values.
         */
        public static void onRoomOnlineUserCountUpdate (final String roomID, final int count){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onRoomOnlineUserCountUpdate(roomID, count);
                        }
                    }
            });

        }

        /**
         * Passes the remaining seconds as received.
         */
        public static void onRoomTokenWillExpire (final String roomID, final int remainTimeInSecond){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                        ZegoExpressEngineInternalImpl.eventHandler.onRoomTokenWillExpire(roomID, remainTimeInSecond);
                    }
                }
            });
        }

        /**
         * A connectivity test result is matched to its request by seq in
         * sTestNetworkConnectivityHandler. The lookup happens when the Runnable runs. The entry is
         * removed only if a callback was found, after that callback returns, so a repeated seq
         * finds nothing later. If mUIHandler is null, the result is dropped and the entry stays in
         * the map.
         */
        public static void onTestNetworkConnectivityCallback ( final int seq, final int errorCode,
                                                               final ZegoTestNetworkConnectivityResult testResult){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    IZegoTestNetworkConnectivityCallback callback = ZegoExpressEngineInternalImpl.sTestNetworkConnectivityHandler.get(seq);
                    if (callback != null) {
                        callback.onTestNetworkConnectivityCallback(errorCode, testResult);
                        ZegoExpressEngineInternalImpl.sTestNetworkConnectivityHandler.remove(seq);
                    }
                }
            });

        }

        /**
         * Same seq lookup and conditional removal as onTestNetworkConnectivityCallback, using
         * sNetworkProbeResultHandler for network probe results.
         */
        public static void onNetworkProbeResultCallback ( final int seq, final int errorCode,
                                                          final ZegoNetworkProbeResult result){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    IZegoNetworkProbeResultCallback callback = ZegoExpressEngineInternalImpl.sNetworkProbeResultHandler.get(seq);
                    if (callback != null) {
                        callback.onNetworkProbeResult(errorCode, result);
                        ZegoExpressEngineInternalImpl.sNetworkProbeResultHandler.remove(seq);
                    }
                }
            });

        }

        /**
         * type indexes ZegoNetworkSpeedTestType; the quality object is forwarded as received.
         */
        public static void onNetworkSpeedTestQualityUpdate ( final ZegoNetworkSpeedTestQuality quality,
                                                             final int type){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onNetworkSpeedTestQualityUpdate(quality, ZegoNetworkSpeedTestType.values()[type]);
                        }
                    }
            });

        }

        /**
         * Error counterpart of the speed test quality update, with the same ordinal conversion of
         * type.
         */
        public static void onNetworkSpeedTestError ( final int error_code, final int type){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onNetworkSpeedTestError(error_code, ZegoNetworkSpeedTestType.values()[type]);
                        }
                    }
            });


        }

        /**
         * The sender and command are forwarded without any copy or conversion.
         */
        public static void onIMRecvCustomCommand ( final String roomID, final ZegoUser fromUser,
                                                   final String command){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onIMRecvCustomCommand(roomID, fromUser, command);
                        }
                    }
            });

        }

        /**
         * type becomes a monitor type through getZegoAudioVADStableStateMonitorType, and state
         * becomes a VAD type through getZegoAudioVADType.
         */
        public static void onAudioVADStateUpdate ( final int type, final int state){

       if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onAudioVADStateUpdate(ZegoAudioVADStableStateMonitorType.getZegoAudioVADStableStateMonitorType(type), ZegoAudioVADType.getZegoAudioVADType(state));

                    }
                }
            });

        }

        /**
         * Copies the extra-info array into a new list before the mUIHandler check, preserving
         * order; an empty array yields an empty list.
         */
        public static void onRoomExtraInfoUpdate (final String roomID, final ZegoRoomExtraInfo[] roomExtraInfoList){
            final ArrayList<ZegoRoomExtraInfo> infoArrayList = new ArrayList<>();
            for (int i = 0; i < roomExtraInfoList.length; i++) {
                infoArrayList.add(roomExtraInfoList[i]);
            }

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onRoomExtraInfoUpdate(roomID, infoArrayList);
                        }
                    }
            });

        }

        /**
         * Inside the Runnable, an empty extendedData is replaced by "{}" before parsing. The
         * handler then gets an empty JSONObject without going through getJsonObject's exception
         * path. extendedData must not be null, because isEmpty() is called on it. reason is an
         * ordinal into ZegoRoomStateChangedReason.
         */
        public static void onRoomStateChanged ( final String roomID, final int reason, final int errorCode,
                                                final String extendedData){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                        String formatExtendedData = extendedData;
                        if (extendedData.isEmpty()) {
                            formatExtendedData = "{}";
                        }
                        ZegoExpressEngineInternalImpl.eventHandler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.values()[reason], errorCode, getJsonObject(formatExtendedData));
                    }
                }
            });

        }

        /**
         * Parses extendedData directly, without the empty-string substitution used by
         * onRoomStateChanged. Text that JSONObject rejects reaches the handler as an empty
         * JSONObject after getJsonObject prints the stack trace. state is an ordinal into
         * ZegoRoomState.
         */
        public static void onRoomStateUpdate ( final String roomID, final int state, final int errorCode,
                                               final String extendedData){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onRoomStateUpdate(roomID, ZegoRoomState.values()[state], errorCode, getJsonObject(extendedData));
                    }
                }

            });

        }

        /**
         * The user array is copied into a list on the calling thread, and updateType indexes
         * ZegoUpdateType when the Runnable runs.
         */
        public static void onRoomUserUpdate ( final String roomID, final int updateType,
                                              final ZegoUser[] userList){

            final ArrayList<ZegoUser> userArrayList = new ArrayList<>();
            for (int i = 0; i < userList.length; i++) {
                userArrayList.add(userList[i]);
            }

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onRoomUserUpdate(roomID, ZegoUpdateType.values()[updateType], userArrayList);
                        }
                    }
            });


        }

        /**
         * Copies the stream array the same way as onRoomUserUpdate. It also parses extendedData
         * through getJsonObject when the event is delivered.
         */
        public static void onRoomStreamUpdate ( final String roomID, final int updateType,
                                                final ZegoStream[] streamList, final String extendedData){

            final ArrayList<ZegoStream> streamArrayList = new ArrayList<>();
            for (int i = 0; i < streamList.length; i++) {
                streamArrayList.add(streamList[i]);
            }

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onRoomStreamUpdate(roomID, ZegoUpdateType.values()[updateType], streamArrayList, getJsonObject(extendedData));
                        }
                    }

            });

    }


        public static void onStreamExtraInfoUpdate ( final ZegoStream[] streamList, final int updateType,
                                                     final String extendedData){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            synchronized (ZegoExpressEngineInternalImpl.class) {

                        }
                    }
            });

        }

        /**
         * state is an ordinal into ZegoPublisherState. extendedData is parsed through
         * getJsonObject with no empty-string substitution.
         */
        public static void onPublisherStateUpdate ( final String streamID, final int state, final int errorCode,
                                                    final String extendedData){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onPublisherStateUpdate(streamID, ZegoPublisherState.values()[state], errorCode, getJsonObject(extendedData));
                        }
                    }
            });

        }

    /**
     * Copies the relay CDN info array into a list before posting, so the handler receives an
     * ArrayList in the native order.
     */
    public static void onPublisherRelayCDNStateUpdate(final String streamID, final ZegoStreamRelayCDNInfo[] infoList) {

        final ArrayList<ZegoStreamRelayCDNInfo> infoArrayList = new ArrayList<>();
        for (int i = 0; i < infoList.length; i++) {
            infoArrayList.add(infoList[i]);
        }

        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }

        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherRelayCDNStateUpdate(streamID, infoArrayList);
                }
            }
        });

    }

    /**
     * The native side passes the list first and the task ID second, but the handler is called with
     * the task ID first.
     */
    public static void onMixerRelayCDNStateUpdate(final ZegoStreamRelayCDNInfo[] infoList, final String taskID) {

        final ArrayList<ZegoStreamRelayCDNInfo> infoArrayList = new ArrayList<>();
        for (int i = 0; i < infoList.length; i++) {
            infoArrayList.add(infoList[i]);
        }

        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }

        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onMixerRelayCDNStateUpdate(taskID, infoArrayList);
                }
            }
        });

    }

        /**
         * state indexes ZegoPlayerState. extendedData is parsed through getJsonObject when the
         * Runnable runs.
         */
        public static void onPlayerStateUpdate ( final String streamID, final int state, final int errorCode,
                                                 final String extendedData){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onPlayerStateUpdate(streamID, ZegoPlayerState.values()[state], errorCode, getJsonObject(extendedData));
                        }
                    }
            });

        }

    /**
     * Delivers SEI twice: once posted to the UI thread via onPlayerRecvSEI, and once on the
     * calling thread via onPlayerSyncRecvSEI. Only the byte array is forwarded, not dataLength.
     * Both calls sit after the early return, so when mUIHandler is null neither one happens.
     */
    public static void onPlayerRecvSEI(final String streamID, final byte[] data, final int dataLength) {

        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }

        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerRecvSEI(streamID, data);
                }
            }
        });

        // Runs on the calling thread while the posted delivery waits for the UI handler. The two
        // calls may therefore happen on different threads and in either order.
        if (ZegoExpressEngineInternalImpl.eventHandler != null) {
            ZegoExpressEngineInternalImpl.eventHandler.onPlayerSyncRecvSEI(streamID, data);
        }

    }

    /**
     * Unlike the connectivity test result, the seq entry is removed even when no callback was
     * found. The map never keeps an entry once its result has been handled.
     */
    public static void onMixerStartResult(final int seq, final int errorCode, final String extendedData) {

        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }

        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                IZegoMixerStartCallback callback = ZegoExpressEngineInternalImpl.sMixerStartResultHandler.get(seq);
                if (callback != null) {
                    callback.onMixerStartResult(errorCode, getJsonObject(extendedData));
                }

                ZegoExpressEngineInternalImpl.sMixerStartResultHandler.remove(seq);
            }
        });

    }

    /**
     * Same unconditional lookup and removal as onMixerStartResult, without extended data.
     */
    public static void onMixerStopResult(final int seq, final int errorCode) {

        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }

        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                IZegoMixerStopCallback callback = ZegoExpressEngineInternalImpl.sMixerStopResultHandler.get(seq);
                if (callback != null) {
                    callback.onMixerStopResult(errorCode);
                }

                ZegoExpressEngineInternalImpl.sMixerStopResultHandler.remove(seq);
            }
        });

    }

        /**
         * Copies the message array into a list before posting, keeping the native order.
         */
        public static void onIMRecvBroadcastMessage ( final String roomID, final ZegoBroadcastMessageInfo[] messageList){
            final ArrayList<ZegoBroadcastMessageInfo> messageArrayList = new ArrayList<>();
            for (int i = 0; i < messageList.length; i++) {
                messageArrayList.add(messageList[i]);
            }

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onIMRecvBroadcastMessage(roomID, messageArrayList);
                        }
                    }
            });

        }

        /**
         * Copies with addAll(Arrays.asList(...)), which gives the same ordered, separate list as
         * the index loops elsewhere.
         */
        public static void onIMRecvBarrageMessage ( final String roomID, final ZegoBarrageMessageInfo[] messageList){

            final ArrayList<ZegoBarrageMessageInfo> messageArrayList = new ArrayList<>();
            messageArrayList.addAll(Arrays.asList(messageList));

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onIMRecvBarrageMessage(roomID, messageArrayList);
                        }
                    }
            });

        }

        /**
         * Carries no arguments; it only signals the handler on the UI thread.
         */
        public static void onNetworkTimeSynchronized () {
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                        ZegoExpressEngineInternalImpl.eventHandler.onNetworkTimeSynchronized();
                    }
                }
            });
        }

        /**
         * Runs synchronously. A fresh ZegoAudioFrameParam is built on each call, with the sample
         * rate and channel count converted by their static lookups. The buffer and length are
         * passed straight to the audio data handler.
         */
        public static void onCapturedAudioData (final ByteBuffer data, int dataLength, final int sampleRate,
                                                final int channel){
            if (ZegoExpressEngineInternalImpl.iZegoAudioDataHandler != null) {
                ZegoAudioFrameParam param = new ZegoAudioFrameParam();
                param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
                param.channel = ZegoAudioChannel.getZegoAudioChannel(channel);
                ZegoExpressEngineInternalImpl.iZegoAudioDataHandler.onCapturedAudioData(data, dataLength, param);
            }
        }

        /**
         * Same per-call frame param and synchronous delivery as onCapturedAudioData, for mixed
         * audio.
         */
        public static void onMixedAudioData (final ByteBuffer data, int dataLength, final int sampleRate,
                                             final int channel){
            if (ZegoExpressEngineInternalImpl.iZegoAudioDataHandler != null) {
                ZegoAudioFrameParam param = new ZegoAudioFrameParam();
                param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
                param.channel = ZegoAudioChannel.getZegoAudioChannel(channel);
                ZegoExpressEngineInternalImpl.iZegoAudioDataHandler.onMixedAudioData(data, dataLength, param);
            }
        }

        /**
         * Same pattern again, delivered to the handler's playback method.
         */
        public static void onPlaybackAudioData (final ByteBuffer data, int dataLength, final int sampleRate,
                                                final int channel){
            if (ZegoExpressEngineInternalImpl.iZegoAudioDataHandler != null) {
                ZegoAudioFrameParam param = new ZegoAudioFrameParam();
                param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
                param.channel = ZegoAudioChannel.getZegoAudioChannel(channel);
                ZegoExpressEngineInternalImpl.iZegoAudioDataHandler.onPlaybackAudioData(data, dataLength, param);
            }
        }

        /**
         * Adds the stream ID after the param when calling the handler, matching the handler's
         * argument order.
         */
        public static void onPlayerAudioData (final ByteBuffer data, int dataLength, final String streamID,
                                              final int sampleRate, final int channel){
            if (ZegoExpressEngineInternalImpl.iZegoAudioDataHandler != null) {
                ZegoAudioFrameParam param = new ZegoAudioFrameParam();
                param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
                param.channel = ZegoAudioChannel.getZegoAudioChannel(channel);
                ZegoExpressEngineInternalImpl.iZegoAudioDataHandler.onPlayerAudioData(data, dataLength, param, streamID);
            }
        }

        /**
         * Synchronous query. The native side gets the mixing handler's ZegoAudioMixingData for the
         * requested length, or null when no mixing handler is set.
         */
        public static ZegoAudioMixingData onAudioMixingCopyData ( final int expectedDataLength){
            if (ZegoExpressEngineInternalImpl.iZegoAudioMixingHandler != null) {
                return ZegoExpressEngineInternalImpl.iZegoAudioMixingHandler.onAudioMixingCopyData(expectedDataLength);
            }
            return null;
        }

        /**
         * Unlike the audio data callbacks, the frame param arrives already built and is forwarded
         * unchanged with the reference clock, on the calling thread.
         */
        public static void onProcessCapturedAudioData (final ByteBuffer data, int dataLength,
                                                       final ZegoAudioFrameParam param, final double referenceClock){
            if (ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler != null) {
                ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler.onProcessCapturedAudioData(data, dataLength, param, referenceClock);
            }
        }

        /**
         * Same synchronous forwarding as onProcessCapturedAudioData, for the signal after
         * headphone monitoring.
         */
        public static void onProcessCapturedAudioDataAfterUsedHeadphoneMonitor (final ByteBuffer data,
                                                                                int dataLength, final ZegoAudioFrameParam param, final double referenceClock){
            if (ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler != null) {
                ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler.onProcessCapturedAudioDataAfterUsedHeadphoneMonitor(data, dataLength, param, referenceClock);
            }
        }

        /**
         * Adds the stream ID between the param and the reference clock when calling the process
         * handler.
         */
        public static void onProcessRemoteAudioData (final ByteBuffer data, int dataLength,
                                                     final ZegoAudioFrameParam param, final String streamID, final double referenceClock){
            if (ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler != null) {
                ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler.onProcessRemoteAudioData(data, dataLength, param, streamID, referenceClock);
            }
        }

        /**
         * Forwards playback audio to the process handler on the calling thread.
         */
        public static void onProcessPlaybackAudioData (final ByteBuffer data, int dataLength,
                                                       final ZegoAudioFrameParam param, final double referenceClock){
            if (ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler != null) {
                ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler.onProcessPlaybackAudioData(data, dataLength, param, referenceClock);
            }
        }

        /**
         * Carries no reference clock; only data, length and param are forwarded.
         */
        public static void onAlignedAudioAuxData (final ByteBuffer data, int dataLength,
                                                  final ZegoAudioFrameParam param){
            if (ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler != null) {
                ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler.onAlignedAudioAuxData(data, dataLength, param);
            }
        }

        /**
         * The map of per-stream levels is forwarded as the same instance.
         */
        public static void onPlayerSoundLevelUpdate (final HashMap<String, Float > soundLevelHashMap){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                        ZegoExpressEngineInternalImpl.eventHandler.onRemoteSoundLevelUpdate(soundLevelHashMap);
                    }
                }
            });
        }

        /**
         * state indexes ZegoObjectSegmentationState, while the channel goes through
         * getZegoPublishChannel.
         */
        public static void onVideoObjectSegmentationStateChanged ( final int state,
                                                                   final int channel, final int errorCode){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                                ZegoExpressEngineInternalImpl.eventHandler.onVideoObjectSegmentationStateChanged(ZegoObjectSegmentationState.values()[state], ZegoPublishChannel.getZegoPublishChannel(channel), errorCode);

                    }
                }

            });

        }


        /**
         * Lookup, delivery and removal all happen under the ZegoExpressEngineInternalImpl class
         * lock inside the Runnable. They therefore cannot interleave with other code that holds
         * that lock. The entry is removed whether or not a callback was found, and an empty
         * extendedData is parsed as "{}".
         */
        public static void onRoomLoginResult ( final int seq, final int errorCode, final String extendedData){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    synchronized (ZegoExpressEngineInternalImpl.class) {
                        IZegoRoomLoginCallback callback = ZegoExpressEngineInternalImpl.sRoomLoginResultHandler.get(seq);
                        if (callback != null) {
                            String formatExtendedData = extendedData;
                            if (extendedData.isEmpty()) {
                                formatExtendedData = "{}";
                            }
                            callback.onRoomLoginResult(errorCode, getJsonObject(formatExtendedData));
                        }

                        ZegoExpressEngineInternalImpl.sRoomLoginResultHandler.remove(seq);
                    }
                }
            });
        }


        /**
         * Same locked lookup, empty-data substitution and unconditional removal as
         * onRoomLoginResult, using the logout map.
         */
        public static void onRoomLogoutResult ( final int seq, final int errorCode, final String extendedData){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    synchronized (ZegoExpressEngineInternalImpl.class) {
                        IZegoRoomLogoutCallback callback = ZegoExpressEngineInternalImpl.sRoomLogoutResultHandler.get(seq);
                        if (callback != null) {
                            String formatExtendedData = extendedData;
                            if (extendedData.isEmpty()) {
                                formatExtendedData = "{}";
                            }
                            callback.onRoomLogoutResult(errorCode, getJsonObject(formatExtendedData));
                        }

                        ZegoExpressEngineInternalImpl.sRoomLogoutResultHandler.remove(seq);
                    }
                }
            });
        }


        /**
         * Only errorCode reaches the callback; roomID and key are not forwarded. The map access
         * runs under the class lock, and the entry is removed unconditionally.
         */
        public static void onRoomSetRoomExtraInfoResult ( final String roomID, final String key,
                                                          final int errorCode, final int seq){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    synchronized (ZegoExpressEngineInternalImpl.class) {
                        IZegoRoomSetRoomExtraInfoCallback callback = ZegoExpressEngineInternalImpl.sRoomSetExtraInfoHandler.get(seq);
                        if (callback != null) {
                            callback.onRoomSetRoomExtraInfoResult(errorCode);
                        }

                        ZegoExpressEngineInternalImpl.sRoomSetExtraInfoHandler.remove(seq);
                    }
                }
            });
        }


        /**
         * No lock is taken here, and the seq entry is removed only when a callback was found. The
         * stream ID is not passed to the callback.
         */
        public static void onPublisherUpdateCdnUrlResult ( final String streamID, final int errorCode,
                                                           final int seq){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    IZegoPublisherUpdateCdnUrlCallback callback = ZegoExpressEngineInternalImpl.sPublisherUpdateCDNURLHandler.get(seq);
                    if (callback != null) {
                        callback.onPublisherUpdateCdnUrlResult(errorCode);
                        ZegoExpressEngineInternalImpl.sPublisherUpdateCDNURLHandler.remove(seq);
                    }
                }
            });
        }


        /**
         * Same conditional removal as onPublisherUpdateCdnUrlResult, with the stream extra info
         * map.
         */
        public static void onPublisherUpdateStreamExtraInfoResult ( final int errorCode, final int seq){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    IZegoPublisherSetStreamExtraInfoCallback callback = ZegoExpressEngineInternalImpl.sPublisherUpdateStreamExtraInfoHandler.get(seq);
                    if (callback != null) {
                        callback.onPublisherSetStreamExtraInfoResult(errorCode);
                        ZegoExpressEngineInternalImpl.sPublisherUpdateStreamExtraInfoHandler.remove(seq);
                    }
                }
            });
        }


        /**
         * Takes no lock, but removes the seq entry unconditionally after delivering the error code
         * and message ID.
         */
        public static void onIMSendBarrageMessageResult (final int seq, final int errorCode,
                                                         final String messageID){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            IZegoIMSendBarrageMessageCallback callback = ZegoExpressEngineInternalImpl.sIMSendBarrageMessageHandler.get(seq);
                            if (callback != null) {
                                callback.onIMSendBarrageMessageResult(errorCode, messageID);
                            }

                            ZegoExpressEngineInternalImpl.sIMSendBarrageMessageHandler.remove(seq);
                        }
                    });

        }

        /**
         * Runs under the class lock and removes the entry whether or not a callback exists. The
         * long message ID is passed to the callback, while roomID is not.
         */
        public static void onIMSendBroadcastMessageResult ( final String roomID, final int errorCode,
                                                            final int seq, final long messageID){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    synchronized (ZegoExpressEngineInternalImpl.class) {
                        IZegoIMSendBroadcastMessageCallback callback = ZegoExpressEngineInternalImpl.sIMSendBroadcastMessageHandler.get(seq);
                        if (callback != null) {
                            callback.onIMSendBroadcastMessageResult(errorCode, messageID);
                        }

                        ZegoExpressEngineInternalImpl.sIMSendBroadcastMessageHandler.remove(seq);
                    }
                }
            });
        }

        /**
         * Same unlocked, unconditional removal as the barrage result; only errorCode reaches the
         * callback.
         */
        public static void onIMSendCustomCommandResult ( final String roomID, final int errorCode,
                                                         final int seq){

            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            IZegoIMSendCustomCommandCallback callback = ZegoExpressEngineInternalImpl.sIMSendCustomCommandHandler.get(seq);
                            if (callback != null) {
                                callback.onIMSendCustomCommandResult(errorCode);
                            }

                            ZegoExpressEngineInternalImpl.sIMSendCustomCommandHandler.remove(seq);
                        }
                    });

        }

        /**
         * Removes the upload-log entry only after a callback was found and called.
         */
        public static void onUploadLogResultCallback ( final int seq, final int errorCode){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }

            ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {

                @Override
                public void run() {
                    IZegoUploadLogResultCallback callback = ZegoExpressEngineInternalImpl.sUploadLogResultHandler.get(seq);
                    if (callback != null) {
                        callback.onUploadLogResult(errorCode);
                        ZegoExpressEngineInternalImpl.sUploadLogResultHandler.remove(seq);
                    }
                }
            });
        }

        /**
         * Delivers to apiCalledEventHandler rather than eventHandler. When mUIHandler is null, it
         * builds a new Handler on each call instead of dropping the event, so this result is the
         * one posted event that does not depend on mUIHandler.
         */
        public static void onApiCalledResult ( final int errorCode, final String funcName,
                                               final String info){
            // Falls back to the main looper when the engine has no UI handler
            Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.apiCalledEventHandler != null) {
                                ZegoExpressEngineInternalImpl.apiCalledEventHandler.onApiCalledResult(errorCode, funcName, info);
                        }
                    }
            });

        }

        /**
         * Runs on the calling thread with no post, and checks eventHandler there. Only the byte
         * array is forwarded.
         */
        public static void onPlayerRecvAudioSideInfo (final String streamID, final byte[] data, final int dataLength){
            if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                ZegoExpressEngineInternalImpl.eventHandler.onPlayerRecvAudioSideInfo(streamID, data);
            }
        }

        /**
         * Rebuilds a ZegoDataRecordConfig from the file path and type, so the handler sees which
         * recording the state belongs to. It goes to iZegoDataRecordEventHandler rather than
         * eventHandler. The config is built before the mUIHandler check, even when the event is
         * then dropped.
         */
        public static void onCapturedDataRecordStateUpdate ( final int state, final int errorCode,
                                                             final String filePath, final int fileType, final int channel){

            final ZegoDataRecordConfig config = new ZegoDataRecordConfig();
            config.filePath = filePath;
            config.recordType = ZegoDataRecordType.getZegoDataRecordType(fileType);
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            if (ZegoExpressEngineInternalImpl.iZegoDataRecordEventHandler != null) {

                                ZegoExpressEngineInternalImpl.iZegoDataRecordEventHandler.onCapturedDataRecordStateUpdate(ZegoDataRecordState.getZegoDataRecordState(state), errorCode, config, ZegoPublishChannel.getZegoPublishChannel(channel));

                    }
                }
            });

        }

    /**
     * Packs duration and file size into a ZegoDataRecordProgress and rebuilds the config from path
     * and type on the calling thread. Both are then delivered to the data record handler on the UI
     * thread.
     */
    public static void onCapturedDataRecordProgressUpdate(final long duration, final long currentFileSize, final String filePath, final int fileType, final int channel) {

        final ZegoDataRecordProgress progress = new ZegoDataRecordProgress();
        progress.currentFileSize = currentFileSize;
        progress.duration = duration;

        final ZegoDataRecordConfig config = new ZegoDataRecordConfig();
        config.filePath = filePath;
        config.recordType = ZegoDataRecordType.getZegoDataRecordType(fileType);

        if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
            return;
        }


        ZegoExpressEngineInternalImpl.mUIHandler.post(new

                Runnable() {

                    @Override
                    public void run() {
                        if (ZegoExpressEngineInternalImpl.iZegoDataRecordEventHandler != null) {

                            ZegoExpressEngineInternalImpl.iZegoDataRecordEventHandler.onCapturedDataRecordProgressUpdate(progress, config, ZegoPublishChannel.getZegoPublishChannel(channel));

                        }
                    }
                });


    }

        /**
         * Snapshot callbacks are keyed by the channel int rather than a seq, and the entry is
         * removed only after a callback was found and called.
         */
        public static void onPublisherTakeSnapshotResult ( final int channel, final int errorCode,
                                                           final Bitmap image){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            IZegoPublisherTakeSnapshotCallback callback = ZegoExpressEngineInternalImpl.sPublisherTakeSnapshotResultHandler.get(channel);
                            if (callback != null) {
                                callback.onPublisherTakeSnapshotResult(errorCode, image);
                                ZegoExpressEngineInternalImpl.sPublisherTakeSnapshotResultHandler.remove(channel);
                            }
                        }
                    });

        }

        /**
         * Keyed by stream ID, with the same conditional removal as the publisher snapshot.
         */
        public static void onPlayerTakeSnapshotResult ( final String streamId, final int errorCode,
                                                        final Bitmap image){
            if (ZegoExpressEngineInternalImpl.mUIHandler == null) {
                return;
            }


            ZegoExpressEngineInternalImpl.mUIHandler.post(new

                    Runnable() {

                        @Override
                        public void run() {
                            IZegoPlayerTakeSnapshotCallback callback = ZegoExpressEngineInternalImpl.sPlayerTakeSnapshotResultHandler.get(streamId);
                            if (callback != null) {
                                callback.onPlayerTakeSnapshotResult(errorCode, image);
                                ZegoExpressEngineInternalImpl.sPlayerTakeSnapshotResultHandler.remove(streamId);
                            }
                        }
                    });

        }


        /**
         * Parses jsonString into a JSONObject. On JSONException it prints the stack trace and
         * returns a new empty object, so callers never get null for any string the parser rejects.
         * For example, "{\"a\":1}" yields an object with key a, while "not json" yields an empty
         * object.
         */
        private static JSONObject getJsonObject ( String jsonString){
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = new JSONObject();
            }

            return jsonObject;
        }

    }
