/*
 * Drives whole calls end to end: a local Server holds the users, groups and calls, and the app
 * logs in as one user through loggedIn. The other users act by dispatching Api.Call objects
 * straight into server.api() through request, api and code. The app reacts by showing the ringing
 * window, starting call pages and joining rooms, and startedPage turns each started intent into a
 * real activity. Tests check the app through CallManager, the engine and the pages, and check the
 * server through answer codes, where NOT_ALLOWED after an end shows the call is over there too.
 * Shared process state is cleared in tearDown.
 */
package com.garmevo.call;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.call.activity.CallAudioGroupActivity;
import com.garmevo.call.activity.CallAudioSingleActivity;
import com.garmevo.call.activityex.CallGroupAudioActivity;
import com.garmevo.call.activityex.CallGroupVideoActivity;
import com.garmevo.call.activityex.CallSingleAudioActivity;
import com.garmevo.call.activityex.CallSingleVideoActivity;
import com.garmevo.call.entity.CallMemberExEntity;
import com.garmevo.call.service.CallKeepLiveService;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.chat.activity.GroupChatActivity;
import com.garmevo.im.chat.activity.SingleChatActivity;
import com.garmevo.imsdk.contact.activity.ContactRemoveActivity;
import com.garmevo.imsdk.netty.model.MessageType;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.proto.message.NetCallMessage;
import com.garmevo.imsdk.contact.activity.ContactDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzf.easyfloat.EasyFloat;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSettings;

import im.zego.zegoexpress.ZegoExpressEngine;
import io.livekit.android.LiveKit;
import io.livekit.android.room.Room;
import server.Api;
import server.Server;
import unnamed.AppSettings;
import unnamed.CallEventDispatcher;
import unnamed.CallAbilityManager;
import unnamed.MessageFacade;

/**
 * Calls with the ZEGO engine (the server's boot config chooses it): the app is one side, the other
 * side is a second user acting on the server's call API. The call events reach the app over its IM
 * connection; the engine is a stand-in that records the room it is asked to join.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CallTest {

    /**
     * Tag of the floating window shown for an incoming call; the same tag is used to check it,
     * find its buttons and dismiss it.
     */
    private static final String RINGING = "pop_call_request_receive_tag";

    /**
     * A new server for each test, stopped in tearDown; the user names also differ from test to
     * test.
     */
    private Server server;
    /**
     * Set by loggedIn, so a test can drive the main screen's lifecycle after logging in.
     */
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void setUp() throws Exception {
        server = new Server();
        server.start(0, 0);
        // Audio and camera are granted up front, so no permission prompt is pending during the
        // calls.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Overlays are allowed by default so the ringing window can show; the first test turns
        // this off on purpose.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        server.stop();
        // the call part keeps process-wide state (the call, the windows, the activity list): none goes to the next test
        for (Activity activity : ActivityUtils.getActivityList()) {
            activity.finish();
        }
        // The ringing window lives outside any activity, so finishing the activities does not
        // remove it.
        EasyFloat.dismiss(RINGING);
        // release drops the call that CallManager.INSTANCE holds for the whole process.
        CallManager.INSTANCE.release();
    }

    @Test
    public void anIncomingCallRingsIsAnsweredJoinsTheRoomAndEndsWhenTheCallerHangsUp() throws Exception {
        // register returns the user's data: index 0 is the id put into API bodies, and index 1 is
        // the token that request sends.
        String[] alice = register(server, "alice31", "Alice");
        String[] bob = register(server, "bobby31", "Bob");
        MainActivity main = loggedIn(bob);

        // the first call after install: the overlay setting opens, the user allows it there, and it rings on return
        ShadowSettings.setCanDrawOverlays(false);
        // The caller creates the call on the server; its answer gives the call id and the room id
        // checked later.
        JsonObject call = api(alice, "/biz/call/create", "friendIds", bob[0], "callType", "Voice", "chatType", "SINGLE_CHAT");
        String callId = call.get("callId").getAsString();
        // With overlays refused, the incoming call opens the overlay settings screen instead of
        // ringing.
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes that intent, so startedPage later sees the call page as
        // the next one.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // Restarting and resuming the main screen plays the user's return from the settings
        // screen; the ringing window appears only after it.
        mainScreen.pause().stop().restart().start().resume();
        settle(() -> EasyFloat.isShow(RINGING));
        assertTrue(EasyFloat.isShow(RINGING));

        // Answering from the ringing window starts the single audio page and closes the window.
        EasyFloat.getFloatView(RINGING).findViewById(R.id.bt_answer).performClick();
        ActivityController<CallSingleAudioActivity> page = startedPage(main, CallSingleAudioActivity.class);
        assertFalse(EasyFloat.isShow(RINGING));
        // Being on the call is not enough: the wait also needs the engine to have published Bob's
        // main audio stream, which it records as a line of text.
        settle(() -> CallManager.INSTANCE.isOnCall() && ZegoExpressEngine.getEngine() != null
                && ZegoExpressEngine.getEngine().getRecord().contains("startPublishingStream " + bob[0] + " AUDIO MAIN"));
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        // The engine's room is the one the server put in the create answer, and the local user is
        // Bob's id.
        assertEquals(call.get("roomId").getAsString(), engine.getRoomID());
        assertEquals(bob[0], engine.getUser().userID);
        assertEquals(callId, CallManager.INSTANCE.getCallId());
        assertEquals(View.VISIBLE, page.get().getBtMic().getVisibility());
        // the call keeps the app alive in the foreground, with a notification of its own
        Intent keepAlive = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CallKeepLiveService.class.getName(), keepAlive.getComponent().getClassName());
        // Robolectric only records a started service, so it is built and created here to read the
        // foreground notification it posts.
        CallKeepLiveService service = Robolectric.buildService(CallKeepLiveService.class, keepAlive).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(R.mipmap.ic_launcher_logo, notification.getSmallIcon().getResId());
        assertEquals("In a call", notification.extras.getString(Notification.EXTRA_TITLE));

        // Alice hangs up on the server; the event reaches the app, which finishes the call page.
        api(alice, "/biz/call/hangUp", "callId", callId);
        settle(() -> page.get().isFinishing());
        assertTrue(page.get().isFinishing());
        // The page is taken through pause, stop and destroy, as Android would after finish, before
        // the engine's record is checked for the room logout.
        page.pause().stop().destroy();
        assertTrue(engine.getRecord().contains("logoutRoom " + call.get("roomId").getAsString()));
        assertFalse(CallManager.INSTANCE.isOnCall());
        // the call's record stays in the chat, with its duration
        settle(() -> MessageFacade.getInstance().getLastMessage(alice[0]) != null);
        MsgBean record = MessageFacade.getInstance().getLastMessage(alice[0]);
        assertEquals(MessageType.TYPE_NET_CALL, record.getMessageType());
        assertEquals(CallEventDispatcher.STATUS_RECORD, NetCallMessage.parseFrom(record.getContentByte()).getStatus());
    }

    @Test
    public void anOutgoingVideoCallJoinsTheRoomWhenTheOtherSideAcceptsAndEndsForBothWhenHungUp() {
        String[] alice = register(server, "alice32", "Alice");
        String[] bob = register(server, "bobby32", "Bob");
        loggedIn(alice);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class);
        intent.putExtra("chatId", bob[0]);
        intent.putExtra("chatName", "Bob");
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, intent).setup().get();
        chat.mBinding.chatBottomBar.getVideoCallMenuWidget().performClick();
        // The chat bar's video call button starts the outgoing video call page, which shows Bob's
        // name.
        ActivityController<CallSingleVideoActivity> page = startedPage(chat, CallSingleVideoActivity.class);
        assertEquals("Bob", page.get().mBinding.tvRequestName.getText().toString());
        // The call id is set once the server has created the call; until Bob accepts, the app is
        // not on the call.
        settle(() -> CallManager.INSTANCE.getCallId() != null);
        String callId = CallManager.INSTANCE.getCallId();
        assertNotNull(callId);
        assertFalse(CallManager.INSTANCE.isOnCall());

        // Bob accepts on the server; the wait then compares the room CallManager holds with the
        // engine's room.
        api(bob, "/biz/call/accept", "callId", callId);
        settle(() -> ZegoExpressEngine.getEngine() != null && CallManager.INSTANCE.getRoomId() != null
                && CallManager.INSTANCE.getRoomId().equals(ZegoExpressEngine.getEngine().getRoomID()));
        assertTrue(CallManager.INSTANCE.isOnCall());
        assertEquals(alice[0], ZegoExpressEngine.getEngine().getUser().userID);
        // the own camera is previewed in the small area of the page
        settle(() -> ZegoExpressEngine.getEngine().getPreviewCanvas() != null);
        // The preview view sits two levels below area_small, so its grandparent's id shows where
        // the own camera is drawn.
        View preview = (View) ZegoExpressEngine.getEngine().getPreviewCanvas().view;
        assertEquals(R.id.area_small, ((View) preview.getParent().getParent()).getId());

        // hanging up in a call ends it for both
        page.get().getBtHangUp().performClick();
        settle(() -> page.get().isFinishing());
        assertTrue(page.get().isFinishing());
        // After Alice hangs up, the server refuses Bob's hang-up, which shows the call ended on
        // its side too.
        assertEquals(Api.NOT_ALLOWED, code(bob, "/biz/call/hangUp", "callId", callId));
    }

    @Test
    public void hangingUpBeforeAnAnswerCancelsTheCallAndAnUnansweredCallTimesOut() {
        String[] alice = register(server, "alice33", "Alice");
        String[] bob = register(server, "bobby33", "Bob");
        MainActivity main = loggedIn(alice);

        // the voice call button of the contact's page
        Intent contact = new Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity.class);
        // The contact page is opened for Bob by user id; its voice call row starts the outgoing
        // audio call.
        contact.putExtra("userId", bob[0]);
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class, contact).setup().get();
        detail.mBinding.contactDetailVoiceCallLl.performClick();
        ActivityController<CallSingleAudioActivity> page = startedPage(detail, CallSingleAudioActivity.class);
        settle(() -> CallManager.INSTANCE.getCallId() != null);
        String cancelled = CallManager.INSTANCE.getCallId();
        // Hanging up before any answer cancels the call, so the server then refuses Bob's accept
        // for that call id.
        page.get().getBtHangUp().performClick();
        settle(() -> page.get().isFinishing());
        assertTrue(page.get().isFinishing());
        assertEquals(Api.NOT_ALLOWED, code(bob, "/biz/call/accept", "callId", cancelled));
        // The first page is taken through destroy, as Android would after finish, before the
        // second call starts.
        page.pause().stop().destroy();

        // The second call is started through CallAbilityManager directly rather than from a
        // screen.
        CallAbilityManager.getInstance().startSingleCall(bob[0], "Bob", "", false);
        ActivityController<CallSingleAudioActivity> again = startedPage(main, CallSingleAudioActivity.class);
        settle(() -> CallManager.INSTANCE.getCallId() != null);
        String unanswered = CallManager.INSTANCE.getCallId();
        // In paused looper mode the main looper's clock moves only when told to; idling for the
        // manager's timeout, read as seconds, runs delayed tasks due by then, such as the
        // unanswered call's timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(CallManager.INSTANCE.getTimeout()));
        settle(() -> again.get().isFinishing());
        assertTrue(again.get().isFinishing());
        // After the timeout the server refuses Bob's accept, so the call ended there as well.
        assertEquals(Api.NOT_ALLOWED, code(bob, "/biz/call/accept", "callId", unanswered));
    }

    @Test
    public void aCancelledCallStopsRingingAndARefusedOneEndsForTheCaller() {
        String[] alice = register(server, "alice34", "Alice");
        String[] bob = register(server, "bobby34", "Bob");
        MainActivity main = loggedIn(bob);

        // Each of the three calls is a new video call from Alice, and Bob's app rings for each.
        String first = api(alice, "/biz/call/create", "friendIds", bob[0], "callType", "Video", "chatType", "SINGLE_CHAT")
                .get("callId").getAsString();
        settle(() -> EasyFloat.isShow(RINGING));
        // Alice cancels before any answer, and the ringing window goes away.
        api(alice, "/biz/call/cancel", "callId", first);
        settle(() -> !EasyFloat.isShow(RINGING));
        assertFalse(EasyFloat.isShow(RINGING));

        String second = api(alice, "/biz/call/create", "friendIds", bob[0], "callType", "Video", "chatType", "SINGLE_CHAT")
                .get("callId").getAsString();
        settle(() -> EasyFloat.isShow(RINGING));
        // The ringing window's hang-up button refuses the second call; the server then refuses
        // Alice's own hang-up, so the refusal ended the call.
        EasyFloat.getFloatView(RINGING).findViewById(R.id.bt_hangup).performClick();
        settle(() -> !EasyFloat.isShow(RINGING));
        assertFalse(EasyFloat.isShow(RINGING));
        assertEquals(Api.NOT_ALLOWED, code(alice, "/biz/call/hangUp", "callId", second));

        // a tap on the window opens the call page, which asks to answer; refused there too
        String third = api(alice, "/biz/call/create", "friendIds", bob[0], "callType", "Video", "chatType", "SINGLE_CHAT")
                .get("callId").getAsString();
        settle(() -> EasyFloat.isShow(RINGING));
        // A tap on the window's body opens the video call page with its answer area shown, instead
        // of answering.
        EasyFloat.getFloatView(RINGING).findViewById(R.id.area).performClick();
        ActivityController<CallSingleVideoActivity> page = startedPage(main, CallSingleVideoActivity.class);
        assertEquals(View.VISIBLE, page.get().getBtAnswerArea().getVisibility());
        // Hanging up on that page refuses the third call the same way.
        page.get().getBtHangUp().performClick();
        settle(() -> page.get().isFinishing());
        assertEquals(Api.NOT_ALLOWED, code(alice, "/biz/call/hangUp", "callId", third));
    }

    @Test
    public void aGroupCallGoesOnWhileTwoAreInItAndEndsWhenTheLastOtherOneLeaves() throws Exception {
        String[] alice = register(server, "alice36", "Alice");
        String[] bob = register(server, "bobby36", "Bob");
        String[] carol = register(server, "carol36", "Carol");
        String[] dave = register(server, "davey36", "Dave");
        // Carol owns the group; Alice, Bob and Dave are its members.
        String groupId = group(carol, alice, bob, dave);
        MainActivity main = loggedIn(alice);

        // The create request is built by hand because request wraps friendIds in a one-element
        // list; here all three called members go into one array that replaces it.
        Api.Call create = request(carol, "/biz/call/create", "groupId", groupId, "callType", "Voice", "chatType", "GROUP_CHAT");
        JsonArray called = new JsonArray();
        called.add(alice[0]);
        called.add(bob[0]);
        called.add(dave[0]);
        create.body.add("friendIds", called);
        // The call is dispatched directly so callId can be read from the answer's data object.
        String callId = JsonParser.parseString(server.api().dispatch(create)).getAsJsonObject()
                .getAsJsonObject("data").get("callId").getAsString();
        settle(() -> EasyFloat.isShow(RINGING));
        // another member called refuses: the call goes on and still rings here
        api(dave, "/biz/call/reject", "callId", callId);
        // Dave's refusal reaches the app on its own timing, so the test waits a second and runs
        // the main looper before checking that the window still rings.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(EasyFloat.isShow(RINGING));
        EasyFloat.getFloatView(RINGING).findViewById(R.id.bt_answer).performClick();
        ActivityController<CallGroupAudioActivity> page = startedPage(main, CallGroupAudioActivity.class);
        // The group page is ready once the app is on the call, with the group as chat id and the
        // engine in a room.
        settle(() -> CallManager.INSTANCE.isOnCall() && ZegoExpressEngine.getEngine() != null
                && groupId.equals(CallManager.INSTANCE.getChatId()) && ZegoExpressEngine.getEngine().getRoomID() != null);
        assertTrue(CallManager.INSTANCE.isGroupCall());

        // Bob's accept alone leaves him waiting in the app's member list; only his confirmJoin
        // makes him a normal member.
        api(bob, "/biz/call/accept", "callId", callId);
        settle(() -> memberStatus(bob[0]) == CallMemberExEntity.STATUS_WAITING);
        api(bob, "/biz/call/confirmJoin", "callId", callId);
        settle(() -> memberStatus(bob[0]) == CallMemberExEntity.STATUS_NORMAL);
        assertEquals(CallMemberExEntity.STATUS_NORMAL, memberStatus(bob[0]));

        // Carol, the caller, drops out of the app's members when she hangs up, yet Alice and Bob
        // remain, so the page stays open.
        api(carol, "/biz/call/hangUp", "callId", callId);
        settle(() -> memberStatus(carol[0]) == -1);
        assertEquals(-1, memberStatus(carol[0]));
        assertFalse(page.get().isFinishing());

        // Bob leaving leaves Alice alone, which ends the call and finishes her page.
        api(bob, "/biz/call/hangUp", "callId", callId);
        settle(() -> page.get().isFinishing());
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void aGroupVideoCallStartedFromTheGroupChatRingsThePickedMember() {
        String[] alice = register(server, "alice38", "Alice");
        String[] bob = register(server, "bobby38", "Bob");
        String[] carol = register(server, "carol38", "Carol");
        // Alice owns the group with Bob and Carol and logs in herself.
        String groupId = group(alice, bob, carol);
        loggedIn(alice);

        GroupChatActivity chat = groupChat(groupId);
        // the picker lists the members the chat has stored
        settle(() -> bob[0].equals(unnamed.MessageFacade.getInstance().getGroupMember(groupId, bob[0]).getUserUid()));
        // A group chat's video call button opens a member picker rather than calling at once.
        chat.mBinding.chatBottomBar.getVideoCallMenuWidget().performClick();
        ContactRemoveActivity picker = startedPage(chat, ContactRemoveActivity.class).get();
        settle(() -> rowOf(picker.mBinding.recyclerView, "Bob") != null);
        // Only Bob's row is picked; the header's right button then confirms the choice and starts
        // the group video page.
        rowOf(picker.mBinding.recyclerView, "Bob").performClick();
        picker.findViewById(com.garmevo.imsdk.contact.R.id.header_right_tv).performClick();

        startedPage(picker, CallGroupVideoActivity.class);
        settle(() -> CallManager.INSTANCE.getCallId() != null);
        assertTrue(CallManager.INSTANCE.isGroupCall());
        // the picked member is rung, the other is not
        assertEquals(Api.OK, code(bob, "/biz/call/accept", "callId", CallManager.INSTANCE.getCallId()));
        assertEquals(Api.NOT_ALLOWED, code(carol, "/biz/call/accept", "callId", CallManager.INSTANCE.getCallId()));
    }

    @Test
    public void aMemberJoinsARunningGroupCallFromTheGroupChat() {
        String[] alice = register(server, "alice39", "Alice");
        String[] bob = register(server, "bobby39", "Bob");
        String[] carol = register(server, "carol39", "Carol");
        String groupId = group(carol, alice, bob);
        // Carol's group voice call goes only to Alice, who accepts, so a call is already running
        // in the group before Bob logs in.
        String callId = api(carol, "/biz/call/create", "groupId", groupId, "callType", "Voice", "chatType", "GROUP_CHAT",
                "friendIds", alice[0]).get("callId").getAsString();
        api(alice, "/biz/call/accept", "callId", callId);
        loggedIn(bob);

        // The group chat shows a bar for the running call, and tapping it joins Bob by opening the
        // group audio page.
        startedPage(joinFromBar(groupChat(groupId)), CallGroupAudioActivity.class);
        settle(() -> CallManager.INSTANCE.isOnCall());
        assertEquals(callId, CallManager.INSTANCE.getCallId());
        // the server has him in the call
        assertEquals(Api.OK, code(bob, "/biz/call/hangUp", "callId", callId));
    }

    @Test
    public void withLiveKitAMemberJoinsARunningGroupCallFromTheGroupChat() {
        String[] alice = register(server, "alice40", "Alice");
        String[] bob = register(server, "bobby40", "Bob");
        String[] carol = register(server, "carol40", "Carol");
        String groupId = group(carol, alice, bob);
        // The LiveKit group call goes through the /phone/group endpoints, which take chat_id and
        // to_id and answer with a hash instead of a call id.
        Api.Call request = request(carol, "/phone/group/request", "chat_id", groupId, "mode", "1");
        JsonArray called = new JsonArray();
        called.add(alice[0]);
        request.body.add("to_id", called);
        String hash = JsonParser.parseString(server.api().dispatch(request)).getAsJsonObject()
                .getAsJsonObject("data").get("hash").getAsString();
        // Bob logs in with the LiveKit engine chosen in the boot config.
        loggedIn(bob, CallAbilityFactory.CALL_ENGINE_TYPE_LIVEKIT);

        ActivityController<CallAudioGroupActivity> page = startedPage(joinFromBar(groupChat(groupId)), CallAudioGroupActivity.class);
        // The page's view model holds the same hash as the running call.
        assertEquals(hash, page.get().getViewModel().getHash());
    }

    /** the group's chat, open */
    private static GroupChatActivity groupChat(String groupId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class);
        intent.putExtra("chatId", groupId);
        return Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
    }

    /** the chat's bar of the group's running call, once shown, tapped: returns the chat */
    private static GroupChatActivity joinFromBar(GroupChatActivity chat) {
        View bar = chat.findViewById(com.garmevo.im.chat.R.id.chat_group_call_tv);
        // performClick is issued only after settle has seen the bar visible.
        settle(() -> bar.getVisibility() == View.VISIBLE);
        bar.performClick();
        return chat;
    }

    /** the row of a list that shows the text */
    private static View rowOf(RecyclerView list, String text) {
        // Only the rows laid out at the moment are searched, so a row outside the visible part of
        // the list is not found; findViewsWithText matches text that contains the string, ignoring
        // case, and the first matching row is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void withLiveKitAGroupCallIsAnsweredIntoTheRoomAndFollowsWhoJoinsAndLeaves() {
        String[] alice = register(server, "alice37", "Alice");
        String[] bob = register(server, "bobby37", "Bob");
        String[] carol = register(server, "carol37", "Carol");
        String groupId = group(carol, alice, bob);
        // Alice uses LiveKit; Carol's group request below calls both Alice and Bob.
        MainActivity main = loggedIn(alice, CallAbilityFactory.CALL_ENGINE_TYPE_LIVEKIT);

        Api.Call request = request(carol, "/phone/group/request", "chat_id", groupId, "mode", "1");
        JsonArray called = new JsonArray();
        called.add(alice[0]);
        called.add(bob[0]);
        request.body.add("to_id", called);
        String hash = JsonParser.parseString(server.api().dispatch(request)).getAsJsonObject()
                .getAsJsonObject("data").get("hash").getAsString();
        settle(() -> EasyFloat.isShow(RINGING));
        EasyFloat.getFloatView(RINGING).findViewById(R.id.bt_answer).performClick();
        ActivityController<CallAudioGroupActivity> page = startedPage(main, CallAudioGroupActivity.class);
        // The newest room in LiveKit's list is taken; the wait ends once it has a token, and its
        // URL must end in /rtc.
        settle(() -> !LiveKit.getRooms().isEmpty() && LiveKit.getRooms().get(LiveKit.getRooms().size() - 1).getToken() != null);
        assertTrue(LiveKit.getRooms().get(LiveKit.getRooms().size() - 1).getUrl().endsWith("/rtc"));
        assertEquals(hash, page.get().getViewModel().getHash());

        api(bob, "/phone/group/accept", "hash", hash);
        // Bob's accept adds him to the page's member list, and Carol's discard with reason hangup
        // removes her; with Alice and Bob still in, the page stays open.
        settle(() -> page.get().getCallMembers().stream().anyMatch(m -> m.getMember().getId().equals(bob[0])));
        api(carol, "/phone/group/discard", "hash", hash, "reason", "hangup");
        settle(() -> page.get().getCallMembers().stream().noneMatch(m -> m.getMember().getId().equals(carol[0])));
        assertTrue(page.get().getCallMembers().stream().anyMatch(m -> m.getMember().getId().equals(bob[0])));
        assertTrue(page.get().getCallMembers().stream().noneMatch(m -> m.getMember().getId().equals(carol[0])));
        assertFalse(page.get().isFinishing());
    }

    /** a group of the owner with the members: its id */
    private String group(String[] owner, String[]... others) {
        // The owner's token sends createGroup and the owner is left out of groupMemberParams,
        // where each other user goes in as an object with userUid; the group id is read from the
        // answer's data.
        Api.Call group = request(owner, "/biz/group/createGroup");
        JsonArray members = new JsonArray();
        for (String[] m : others) {
            JsonObject member = new JsonObject();
            member.addProperty("userUid", m[0]);
            members.add(member);
        }
        group.body.add("groupMemberParams", members);
        return JsonParser.parseString(server.api().dispatch(group)).getAsJsonObject()
                .getAsJsonObject("data").get("groupId").getAsString();
    }

    /** the status of a member of the app's call, -1 when not a member */
    private static int memberStatus(String uid) {
        // Scans the app's current call members; the first with the id gives its status.
        for (CallMemberExEntity m : CallManager.INSTANCE.getCallMembers()) {
            if (m.getId().equals(uid)) {
                return m.getStatus();
            }
        }
        return -1;
    }

    @Test
    public void withLiveKitAnIncomingCallIsAnsweredJoinsTheRoomTheCallerConfirmsAndEndsWhenItHangsUp() throws Exception {
        String[] alice = register(server, "alice35", "Alice");
        String[] bob = register(server, "bobby35", "Bob");
        MainActivity main = loggedIn(bob, CallAbilityFactory.CALL_ENGINE_TYPE_LIVEKIT);

        // The single LiveKit call is created by /phone/requestCall and identified by a hash.
        String hash = api(alice, "/phone/requestCall", "to_id", bob[0], "mode", "1").get("hash").getAsString();
        settle(() -> EasyFloat.isShow(RINGING));
        EasyFloat.getFloatView(RINGING).findViewById(R.id.bt_answer).performClick();
        ActivityController<CallAudioSingleActivity> page = startedPage(main, CallAudioSingleActivity.class);
        // Alice's confirmCall is retried until the server answers OK, that is, once Bob's answer
        // is known to it.
        settle(() -> code(alice, "/phone/confirmCall", "hash", hash) == Api.OK);

        settle(() -> !LiveKit.getRooms().isEmpty() && LiveKit.getRooms().get(LiveKit.getRooms().size() - 1).getToken() != null);
        Room room = LiveKit.getRooms().get(LiveKit.getRooms().size() - 1);
        // The room must point at the loopback server's /rtc path; the assertion message shows the
        // URL when it does not.
        assertTrue(room.getUrl(), room.getUrl().startsWith("ws://127.0.0.1") && room.getUrl().endsWith("/rtc"));
        // An audio call connects without video, and after answering the page hides its answer
        // area.
        assertFalse(room.getConnectOptions().getVideo());
        assertEquals(View.GONE, page.get().getBtAnswerArea().getVisibility());

        // Alice's discard with reason hangup ends the call and finishes Bob's page.
        api(alice, "/phone/discardCall", "hash", hash, "reason", "hangup");
        settle(() -> page.get().isFinishing());
        assertTrue(page.get().isFinishing());
        // the call's record stays in the chat, as on the ZEGO path
        settle(() -> MessageFacade.getInstance().getLastMessage(alice[0]) != null);
        MsgBean record = MessageFacade.getInstance().getLastMessage(alice[0]);
        assertEquals(MessageType.TYPE_NET_CALL, record.getMessageType());
        assertEquals(CallEventDispatcher.STATUS_RECORD, NetCallMessage.parseFrom(record.getContentByte()).getStatus());
    }

    /** the app after a login to a server whose boot config picks the ZEGO engine, connected */
    private MainActivity loggedIn(String[] user) {
        return loggedIn(user, CallAbilityFactory.CALL_ENGINE_TYPE_ZEGO);
    }

    /** the app after a login to a server whose boot config picks the engine, connected */
    private MainActivity loggedIn(String[] user, String engine) {
        // storeLogin must have saved a boot info, since it is read back and changed here; the
        // engine type and an app id are saved before MainActivity is built.
        storeLogin(server, user);
        BootInfo boot = AppSettings.getInstance().getBootInfo();
        boot.getConfigInfo().setVideo_source_config(engine);
        boot.getConfigInfo().setVideo_source_config_zg_appId("1");
        AppSettings.getInstance().saveBootInfo(boot);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        // The app counts as connected once the server reports the user online.
        settle(() -> server.api().isOnline(user[0]));
        assertTrue(server.api().isOnline(user[0]));
        return main;
    }

    /** the call page the app started, made as Android would */
    private static <T extends Activity> ActivityController<T> startedPage(Activity from, Class<T> page) {
        // peekNextStartedActivity leaves the intent in place, so the wait checks its class without
        // consuming it; an unconsumed intent of another class at the head keeps this waiting.
        settle(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && page.getName().equals(next.getComponent().getClassName());
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // Building from the started intent keeps its extras, so the page gets what the app passed
        // to it.
        return Robolectric.buildActivity(page, intent).setup();
    }

    /** the answer code of a call of the server's API */
    private int code(String[] as, String path, String... pairs) {
        // Unlike api, it does not check for OK, so a test can assert refusals such as NOT_ALLOWED.
        return JsonParser.parseString(server.api().dispatch(request(as, path, pairs))).getAsJsonObject().get("code").getAsInt();
    }

    /** a call of the server's API as the user (pairs of key and value; friendIds as a one-element list) */
    private JsonObject api(String[] as, String path, String... pairs) {
        String answer = server.api().dispatch(request(as, path, pairs));
        JsonObject env = JsonParser.parseString(answer).getAsJsonObject();
        // The raw answer is the assertion message, so a refused call shows the server's reply.
        assertEquals(answer, Api.OK, env.get("code").getAsInt());
        // An answer whose data is not an object yields an empty object, on which a later get
        // returns null.
        return env.get("data").isJsonObject() ? env.getAsJsonObject("data") : new JsonObject();
    }

    private static Api.Call request(String[] as, String path, String... pairs) {
        Api.Call c = new Api.Call();
        c.path = path;
        // A null user sends no token; otherwise index 1 of the user's data is the token.
        c.token = as == null ? null : as[1];
        c.body = new JsonObject();
        // pairs is read two at a time as key then value; an odd count fails with an index error on
        // the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            // friendIds always goes in as a one-element array, and any other key becomes a string
            // property.
            if (pairs[i].equals("friendIds")) {
                JsonArray ids = new JsonArray();
                ids.add(pairs[i + 1]);
                c.body.add("friendIds", ids);
            } else {
                c.body.addProperty(pairs[i], pairs[i + 1]);
            }
        }
        return c;
    }
}
