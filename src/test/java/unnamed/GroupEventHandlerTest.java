/*
 * Tests pushed group events against the replacement server held in the WithServer base. Each test
 * registers users, stores only alice's login, starts MainActivity and waits with settle until
 * MessageRepository reports a connection. The group is then changed through the server's API with
 * call, and settle waits for the pushed event to reach alice's local stores before the assertions
 * run.
 */
package unnamed;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garmevo.im.activity.MainActivity;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.im.WithServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.Api;

/**
 * Group events pushed while the user is connected: a group another user creates with him in it
 * comes into his contacts, and when it is dissolved it leaves them ("deleteGroup" posted).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupEventHandlerTest extends WithServer {

    @Test
    public void aGroupCreatedWithTheUserComesIntoHisContactsAndLeavesWhenDissolved() {
        // register gives {uid, token}: index 0 is used in member params and store lookups, index 1
        // is sent as the token by call.
        String[] alice = register(server, "alice35", "alice35");
        String[] bob = register(server, "bobby35", "bobby35");
        // Only alice's login is stored, so the started app connects as alice, and bob acts only
        // through the server API.
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MessageRepository.getInstance().isConnected());

        // The create request names alice as the only member in groupMemberParams, and bob's token
        // sends it, so bob creates the group.
        JsonObject create = new JsonObject();
        JsonArray members = new JsonArray();
        JsonObject member = new JsonObject();
        member.addProperty("userUid", alice[0]);
        members.add(member);
        create.add("groupMemberParams", members);
        String groupId = call(bob, "/biz/group/createGroup", create).getAsJsonObject("data").get("groupId").getAsString();
        // Waits until the pushed creation has put the group into alice's contacts, looked up by
        // her uid and the group id.
        settle(() -> ContactDaoManager.getInstance().getGroup(alice[0], groupId) != null);
        assertNotNull(ContactDaoManager.getInstance().getGroup(alice[0], groupId));
        // the group syncs the event started are over
        long end = System.currentTimeMillis() + 1000;
        // This condition only turns true one second after end was set, so settle just lets that
        // second pass before the dissolve is sent.
        settle(() -> System.currentTimeMillis() > end);

        JsonObject dissolve = new JsonObject();
        dissolve.addProperty("groupId", groupId);
        // bob dissolves the group he created; call fails the test unless the server answers
        // Api.OK.
        call(bob, "/biz/group/dissolutionGroup", dissolve);
        settle(() -> ContactDaoManager.getInstance().getGroup(alice[0], groupId) == null);
        assertNull(ContactDaoManager.getInstance().getGroup(alice[0], groupId));
        // The handler is expected to post the dissolved group's id as the current value of the
        // "deleteGroup" LiveDataBus channel.
        assertEquals(groupId, LiveDataBus.getInstance().with("deleteGroup").getValue());
    }

    @Test
    public void aMemberJoiningLeavesTheGroupsRowWithTheMembersWhoNeverOpenedIt() {
        String[] alice = register(server, "alice36", "alice36");
        String[] carol = register(server, "carol36", "carol36");
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MessageRepository.getInstance().isConnected());
        // alice creates the group with an empty body, so no other member is named.
        String groupId = call(alice, "/biz/group/createGroup", new JsonObject()).getAsJsonObject("data").get("groupId").getAsString();
        settle(() -> ContactDaoManager.getInstance().getGroup(alice[0], groupId) != null);
        assertNotNull(ConversationManager.getInstance().findConversation(groupId));
        // the row, once shown, has the group loaded into the store that the group events read
        settle(() -> GroupDao.getInstance().getGroup(groupId) != null);
        assertNotNull(GroupDao.getInstance().getGroup(groupId));

        JsonObject join = new JsonObject();
        join.addProperty("groupId", groupId);
        // carol is registered but never logs in, so she joins through the API alone and the app
        // never shows her the group.
        call(carol, "/biz/group/groupMemberApplyJoin", join);
        // the handler clears the row and writes it again with the join line
        settle(() -> MessageFacade.getInstance().queryMessagesByFilter(groupId, null, 0, 20, null).size() > 0
                && ConversationManager.getInstance().findConversation(groupId) != null);
        assertNotNull(ConversationManager.getInstance().findConversation(groupId));
        // The first message the query returns for the group, from offset 0 with a limit of 20 and
        // no filter, is expected to have type 100.
        assertEquals(100, MessageFacade.getInstance().queryMessagesByFilter(groupId, null, 0, 20, null).get(0).getMessageType());
    }

    /**
     * Sends one request straight to the server's dispatcher with user[1] as the token, parses the
     * JSON answer, and fails with the whole answer text unless its code equals Api.OK, so callers
     * can read data without checking.
     */
    private JsonObject call(String[] user, String path, JsonObject body) {
        Api.Call c = new Api.Call();
        c.path = path;
        c.token = user[1];
        c.body = body;
        JsonObject answer = JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject();
        assertTrue(answer.toString(), answer.get("code").getAsInt() == Api.OK);
        return answer;
    }
}
