/*
 * Runs GroupSettingsManager end to end against a replacement Server created per test and started
 * with port 0 for both ports, its TCP port read back with tcpPort(). Accounts are registered
 * directly through the server's API; the manager then connects over TCP, logs in, creates a group
 * and loads its detail. The test checks the server's group list and the group and members stored
 * locally, then stores a page of activity scores. Callbacks fill lists or atomic holders, which
 * await polls while idling the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.http.api.GroupCreateApi;
import com.garmevo.imsdk.http.api.GroupGetMemberActivePointsListApi;
import com.garmevo.imsdk.netty.im.callback.ImClientConnectStatusCallback;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.Api;
import server.Server;

/**
 * The SDK manager against the replacement server: after connectTcp and login, a group it creates
 * is on the server in the owner's group list, and its detail comes back into the stored group
 * with its members.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupSettingsManagerTest {

    /**
     * Started in setUp and stopped in tearDown, after the repository is cleared.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = new Server();
        server.start(0, 0);
        Utils.init(RuntimeEnvironment.getApplication());
        // The active network is given the internet capability so that code checking
        // NetworkCapabilities sees a connected network.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        LoganLogger.initConfig(RuntimeEnvironment.getApplication());
        // The logger and MessageRepository are initialised before any manager call; tearDown
        // clears the repository before stopping the server.
        MessageRepository.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        MessageRepository.getInstance().clear();
        server.stop();
    }

    @Test
    public void aGroupCreatedThroughTheManagerIsInTheServersGroupList() throws Exception {
        String[] alice = account("alice02");
        String[] bob = account("bobby02");
        List<Boolean> connected = new ArrayList<>();
        // Records the hasAuth flag of each onConnected; the test waits for a true one, which is a
        // connection reported as authenticated.
        CallbackRegistry.getInstance().addConnectStatusCallback(new ImClientConnectStatusCallback() {
            @Override
            public void onConnecting() {
            }

            @Override
            public void onConnected(boolean hasAuth) {
                connected.add(hasAuth);
            }

            @Override
            public void onConnectFailed() {
            }

            @Override
            public void onTokenExpired() {
            }
        });
        GroupSettingsManager manager = GroupSettingsManager.getInstance();
        // Both the address and the one-item node list point at the server's TCP port on loopback.
        String address = "127.0.0.1:" + server.tcpPort();
        manager.connectTcp(address, Collections.singletonList(address));
        // login follows connectTcp with no wait between them; the only wait is for the
        // authenticated connection.
        manager.login(alice[0], alice[1]);
        await(() -> connected.contains(true));

        AtomicReference<String> created = new AtomicReference<>();
        ArrayList<GroupCreateApi.Request> members = new ArrayList<>();
        // bob is the only member passed, with the name he registered under.
        members.add(new GroupCreateApi.Request("bobby02", bob[0]));
        manager.createGroup("alice02", members, new GroupCreateCallback() {
            @Override
            public void onSuccess(String groupId) {
                created.set(groupId);
            }

            @Override
            public void onFail(int code, String message) {
                // A failure is stored as text, so await still ends and the startsWith check fails
                // with the code and message as its text.
                created.set("failed " + code + " " + message);
            }
        });
        await(() -> created.get() != null);
        String groupId = created.get();
        // The group ids this server gives are expected to start with "G".
        assertTrue(groupId, groupId.startsWith("G"));

        Api.Call list = new Api.Call();
        list.path = "/biz/group/list";
        list.token = alice[1];
        list.body = new JsonObject();
        List<String> listed = new ArrayList<>();
        // Reads alice's group list straight from the server with her token; it must hold exactly
        // the one group just created.
        for (JsonElement row : JsonParser.parseString(server.api().dispatch(list)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("rows")) {
            listed.add(row.getAsJsonObject().get("groupId").getAsString());
        }
        assertEquals(Collections.singletonList(groupId), listed);

        AtomicReference<String> loaded = new AtomicReference<>();
        // The detail is expected to be written into GroupDao and into the member store that
        // MessageFacade reads.
        manager.queryGroupDetail(groupId, true, new GroupCallback() {
            @Override
            public void onSuccess() {
                loaded.set("ok");
            }

            @Override
            public void onFail(int code, String message) {
                loaded.set("failed " + code + " " + message);
            }
        });
        await(() -> loaded.get() != null);
        assertEquals("ok", loaded.get());
        GroupEntity group = GroupDao.getInstance().getGroup(groupId);
        assertNotNull(group);
        // Two members are expected: alice, who created the group, and bob.
        assertEquals(2, group.getMemberCount());
        List<String> memberUids = new ArrayList<>();
        for (GroupMember member : MessageFacade.getInstance().getGroupMembers(groupId)) {
            memberUids.add(member.getUserUid());
        }
        assertTrue(memberUids.toString(), memberUids.contains(bob[0]));

        // the activity page's scores go to the stored members, who stay listed
        int stored = MessageFacade.getInstance().getGroupMembers(groupId).size();
        GroupGetMemberActivePointsListApi.Response page = new GroupGetMemberActivePointsListApi.Response();
        List<GroupGetMemberActivePointsListApi.Response.Records> scores = new ArrayList<>();
        // The page scores bob and a uid the test never registered, both with 7.
        for (String uid : new String[]{bob[0], "80000002"}) {
            GroupGetMemberActivePointsListApi.Response.Records record = new GroupGetMemberActivePointsListApi.Response.Records();
            record.setMemberUid(uid);
            record.setActivityScore(7);
            scores.add(record);
        }
        page.setItems(scores);
        // store is given the page directly; the unchanged count shows it is expected to update
        // stored members and add none for the unknown uid.
        new GroupMemberPageTask(groupId, false, null).store(page);
        assertEquals(stored, MessageFacade.getInstance().getGroupMembers(groupId).size());
        assertEquals(7, MessageFacade.getInstance().getGroupMember(groupId, bob[0]).getActivityScore());
    }

    /**
     * Polls up to 200 times, idling the main looper before each check and sleeping 50 ms after
     * each miss, so it gives up after about 10 seconds; the last assertTrue reports "timed out" if
     * the condition is still false.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** registers an account on the server: {uid, token} */
    private String[] account(String name) {
        Api.Call c = new Api.Call();
        c.path = "/auth/account/v2/register";
        c.body = new JsonObject();
        c.body.addProperty("loginInfo", name);
        c.body.addProperty("loginType", 1);
        c.body.addProperty("userPw", "pw" + name);
        // The register answer's data holds userUID and token; they are returned in that order,
        // with the password built as "pw" plus the name.
        JsonObject data = JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject().getAsJsonObject("data");
        return new String[]{data.get("userUID").getAsString(), data.get("token").getAsString()};
    }
}
