/*
 * Runs two users' sessions one after another in a single app process against the test server. A
 * group is created over the API with Bob as creator and Carl as member. Then each user's login is
 * stored, MainActivity is started, and the group's members are fetched through MessageRepository.
 * Bob must log out before Carl's login is stored, so the second lookup runs only after the first
 * session has ended.
 */
package com.garmevo.im;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;

import com.garmevo.im.activity.MainActivity;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import server.Api;
import unnamed.AccountRouter;
import unnamed.GroupMembersCallback;
import unnamed.MessageRepository;

/**
 * Switching accounts in one running app: after the first user's logout, the next user of the same
 * group gets its members (the group chat's "@" list) from his own database, as the first user did.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountSwitchMessagesTest extends WithServer {

    @Test
    public void theNextUserOfAGroupGetsItsMembersAfterTheFirstUsersLogout() {
        // register gives the uid at index 0 and the token at index 1: Carl's uid goes into the
        // member list, and Bob's token authorizes the call.
        String[] bob = register(server, "swbob01", "Bob");
        String[] carl = register(server, "swcarl01", "Carl");
        Api.Call c = new Api.Call();
        c.path = "/biz/group/createGroup";
        c.token = bob[1];
        c.body = JsonParser.parseString("{\"groupMemberParams\":[{\"userUid\":\"" + carl[0] + "\"}]}").getAsJsonObject();
        // The call is dispatched to the server in process, and the new group's id is read from the
        // data object of the JSON reply.
        String groupId = JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject().getAsJsonObject("data").get("groupId").getAsString();

        storeLogin(server, bob);
        MainActivity bobs = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A count of 2 expects the creator to be counted along with the one listed member.
        assertEquals(2, members(groupId).size());
        AccountRouter.getInstance().getLoginService().logout(bobs);

        storeLogin(server, carl);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The same count for Carl shows that his lookup still works after Bob's session is gone.
        assertEquals(2, members(groupId).size());
    }

    private static List<GroupMember> members(String groupId) {
        List<GroupMember> got = new ArrayList<>();
        // A one-element array lets the anonymous callback set the flag that settle polls.
        boolean[] answered = {false};
        MessageRepository.getInstance().getGroupMembers(groupId, new GroupMembersCallback() {
            @Override
            public void onSuccess(List<GroupMember> members) {
                got.addAll(members);
                answered[0] = true;
            }

            @Override
            public void onFail(int code, String message) {
                // A failure also ends the wait but leaves the list empty, so the size assertion
                // fails instead of the test hanging.
                answered[0] = true;
            }
        });
        settle(() -> answered[0]);
        return got;
    }
}
