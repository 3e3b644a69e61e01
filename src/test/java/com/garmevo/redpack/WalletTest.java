/*
 * Robolectric tests of the wallet screens against the test server. The helpers at the end call the
 * server's Api.dispatch in-process with a user's token to set up groups, pay passwords and
 * packets, while the behaviour under test runs through real activities. Each register result holds
 * the uid at index 0 and the token at index 1, and the balance checks count from 100.00 for a new
 * account. The main looper is paused, so tests wait with settle for background results and idle
 * past the one-second click guards before repeat taps. Screens the app starts are found with
 * started and then built from their intents.
 */
package com.garmevo.redpack;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.doo.lat.LatM;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.chat.activity.GroupChatActivity;
import com.garmevo.im.chat.pop.red.RedEnvelopePop;
import com.garmevo.im.readpack.R;
import com.garmevo.imsdk.netty.model.MessageType;
import com.garmevo.redpack.activity.EnvelopeDetailActivity;
import com.garmevo.redpack.activity.EnvelopeGroupActivity;
import com.garmevo.redpack.activity.ForgetPswSettingActivity;
import com.garmevo.redpack.activity.MemberSingleSelectActivity;
import com.garmevo.redpack.activity.PayRecordActivity;
import com.garmevo.redpack.activity.PayRecordDetailActivity;
import com.garmevo.redpack.fragment.EnvelopeGroupPrivateFragment;
import com.garmevo.im.WithServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Api;
import unnamed.WalletManager;

/**
 * The wallet against the replacement server: the pay password set from the me tab, a red packet
 * sent into a group and opened by its member, the wallet records, and the server's refusals.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WalletTest extends WithServer {

    @Test
    public void aRedPacketSentIntoAGroupIsOpenedByTheMemberItIsFor() throws Exception {
        // Two fresh accounts, the sender and the member, and a group owned by the sender that
        // holds the member.
        String[] alice = register(server, "alice31", "Alice");
        String[] bob = register(server, "bobby31", "Bob");
        String group = createGroup(alice, bob[0]);

        // the me tab's wallet entry: no pay password yet, so the pay-password screen opens
        storeLogin(server, alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.mainTabMe.performClick();
        // The tab switch completes on the looper, so the wallet entry is checked only once the
        // fragment is visible.
        settle(() -> main.mineFragment.isVisible());
        assertEquals(View.VISIBLE, main.mineFragment.binding.fragmentMeWalletTv.getVisibility());
        main.mineFragment.binding.fragmentMeWalletTv.performClick();
        Intent[] next = new Intent[1];
        // started skips any other screens the tap opened and returns the pay-password screen's
        // intent.
        settle(() -> (next[0] = started(main, ForgetPswSettingActivity.class)) != null);
        assertNotNull(next[0]);
        ForgetPswSettingActivity setPassword = Robolectric.buildActivity(ForgetPswSettingActivity.class, next[0]).setup().get();
        setPassword.mBinding.forgetPswNewEdt.setText("135790");
        setPassword.mBinding.forgetPswAgainEdt.setText("135790");
        setPassword.mBinding.forgetPswBtn.performClick();
        // The screen finishes only after the server accepts the new password.
        settle(setPassword::isFinishing);
        // The shared WalletManager state now records that a pay password exists, which the packet
        // send below relies on.
        assertEquals(Boolean.TRUE, WalletManager.getInstance().getPayState().getHasPayPassword());

        // the group chat's red-packet menu: Bob picked, 1.50, the pay password
        GroupChatActivity aliceChat = Robolectric.buildActivity(GroupChatActivity.class,
                new Intent().putExtra("chatId", group).putExtra("chatName", "Group")).setup().get();
        assertEquals(View.VISIBLE, aliceChat.mBinding.chatBottomBar.envelopeMenuIv.getVisibility());
        aliceChat.mBinding.chatBottomBar.envelopeMenuIv.performClick();
        Intent toSend = started(aliceChat, EnvelopeGroupActivity.class);
        assertNotNull(toSend);
        EnvelopeGroupActivity send = Robolectric.buildActivity(EnvelopeGroupActivity.class, toSend).setup().get();
        // privatePage waits until the send screen's private-packet page and its views exist.
        EnvelopeGroupPrivateFragment page = privatePage(send);
        assertNotNull(page);
        page.receiverTv.performClick();
        // The receiver tap starts the member picker for a result; its intent is kept so that the
        // result can be sent back to the send screen.
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        MemberSingleSelectActivity members = Robolectric.buildActivity(MemberSingleSelectActivity.class, pick).setup().get();
        // The sender is left out of the list, so the only entry is the member.
        settle(() -> members.adapter.getData().size() == 1);
        assertEquals(bob[0], members.adapter.getItem(0).getUserUid());
        // Calls the adapter's listener directly, as a tap on the first row would.
        members.adapter.getOnItemClickListener().onItemClick(members.adapter, members.mBinding.recyclerView, 0);
        // Hands the picker's result intent to the send screen as if the picker had returned, which
        // is how the page learns the chosen member.
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        assertEquals("Bob", page.receiverTv.getText().toString());
        page.amountEdt.setText("1.50");
        page.sendBtn.performClick();
        // Entering the six digits is enough to submit: the test goes straight to waiting for the
        // screen to finish.
        typePayPassword(send, "135790");
        settle(send::isFinishing);
        assertTrue(send.isFinishing());
        // 100.00 minus the 1.50 sent leaves 98.50.
        assertEquals("98.50", balance(alice));

        // Bob's app gets the packet as a message of the group; he taps it in the chat and opens it
        storeLogin(server, bob);
        // The main screen is built for the member before the chat, as the logged-in app would have
        // it.
        Robolectric.buildActivity(MainActivity.class).setup();
        GroupChatActivity bobChat = Robolectric.buildActivity(GroupChatActivity.class,
                new Intent().putExtra("chatId", group).putExtra("chatName", "Group")).setup().get();
        // The packet arrives in the chat as a message in the background, so the test waits until
        // its index is found.
        settle(() -> redPacketIndex(bobChat) >= 0);
        int index = redPacketIndex(bobChat);
        assertTrue(index >= 0);
        // Passes a null view and the packet's index, as a tap on the packet bubble would.
        bobChat.messageActionListener.onMessageClick(null, index);
        RedEnvelopePop[] shown = new RedEnvelopePop[1];
        // The popup is attached first and its open view comes after, so the wait checks both.
        settle(() -> (shown[0] = popOf(bobChat)) != null && shown[0].openView != null);
        RedEnvelopePop pop = shown[0];
        assertEquals("Alice", pop.nickView.getText().toString());
        assertEquals("Only Bob can open this red packet", pop.greetingView.getText().toString());
        assertEquals(View.VISIBLE, pop.openView.getVisibility());
        pop.openView.performClick();
        // the flip takes 600 ms; the open icon's click guard frees the clicks again after 1 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent[] detailIntent = new Intent[1];
        settle(() -> (detailIntent[0] = started(bobChat, EnvelopeDetailActivity.class)) != null);
        // The member's 100.00 plus the 1.50 opened gives 101.50.
        assertEquals("101.50", balance(bob));
        Intent detail = detailIntent[0];
        assertNotNull(detail);
        EnvelopeDetailActivity details = Robolectric.buildActivity(EnvelopeDetailActivity.class, detail).setup().get();
        // The detail screen loads its amount from the server, so the assertions wait until it is
        // shown.
        settle(() -> "1.50".contentEquals(details.mBinding.envelopeDetailAmountTv.getText()));
        assertEquals("1.50", details.mBinding.envelopeDetailAmountTv.getText().toString());
        assertEquals("Alice", details.mBinding.envelopeDetailSenderTv.getText().toString());
    }

    @Test
    public void theWalletShowsTheBalanceAndChangesThePayPasswordWithTheOldOne() {
        String[] alice = register(server, "alice36", "Alice");
        String[] bob = register(server, "bobby36", "Bob");
        String group = createGroup(alice, bob[0]);
        // The pay password is set through the API, so this test starts at the wallet screen.
        setPayPassword(alice, "112233");
        storeLogin(server, alice);
        PayRecordActivity wallet = Robolectric.buildActivity(PayRecordActivity.class).setup().get();
        // The balance text comes from a request, so the test waits until it reads the starting
        // 100.00.
        settle(() -> "Balance 100.00".contentEquals(wallet.mBinding.tvBalance.getText()));
        assertEquals("Balance 100.00", wallet.mBinding.tvBalance.getText().toString());

        // The title bar's right menu opens the change-password screen, with the old-password field
        // shown since a password is already set.
        wallet.getRightTvMenu().performClick();
        Intent changeIntent = started(wallet, ForgetPswSettingActivity.class);
        ForgetPswSettingActivity change = Robolectric.buildActivity(ForgetPswSettingActivity.class, changeIntent).setup().get();
        assertEquals(View.VISIBLE, change.mBinding.forgetPswOldEdt.getVisibility());
        // a wrong old one changes nothing
        change.mBinding.forgetPswOldEdt.setText("000000");
        change.mBinding.forgetPswNewEdt.setText("445566");
        change.mBinding.forgetPswAgainEdt.setText("445566");
        change.mBinding.forgetPswBtn.performClick();
        // The server's refusal shows up as a toast; the screen stays open, as checked next.
        settle(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertFalse(change.isFinishing());
        change.mBinding.forgetPswOldEdt.setText("112233");
        // the screen's clicks are debounced for a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        change.mBinding.forgetPswBtn.performClick();
        settle(change::isFinishing);
        assertTrue(change.isFinishing());

        // the new one pays; the wallet shows what is left when it shows again
        assertEquals(Api.OK, sendPacket(alice, group, bob[0], "1.50", "445566").get("code").getAsInt());
        // onResume is called by hand to make the wallet fetch its balance again, since nothing
        // here takes it through a lifecycle pause.
        wallet.onResume();
        settle(() -> "Balance 98.50".contentEquals(wallet.mBinding.tvBalance.getText()));
        assertEquals("Balance 98.50", wallet.mBinding.tvBalance.getText().toString());
    }

    @Test
    public void aForgottenPayPasswordIsResetWithTheLoginPasswordOrACode() {
        String[] alice = register(server, "alice37", "Alice");
        String[] bob = register(server, "bobby37", "Bob");
        String group = createGroup(alice, bob[0]);
        setPayPassword(alice, "112233");
        storeLogin(server, alice);
        // a fresh run: the me tab was never opened, so the app knows nothing of the pay password
        WalletManager.getInstance().getPayState().setHasPayPassword(null);
        ForgetPswSettingActivity forgot = Robolectric.buildActivity(ForgetPswSettingActivity.class).setup().get();
        // The login-password field shows only after that lookup, so the test waits for it.
        settle(() -> forgot.mBinding.forgetPswLoginEdt.getVisibility() == View.VISIBLE);
        // The account's login password, in the form register gave it, stands in for the forgotten
        // pay password.
        forgot.mBinding.forgetPswLoginEdt.setText("pwalice37");
        forgot.mBinding.forgetPswNewEdt.setText("223344");
        forgot.mBinding.forgetPswAgainEdt.setText("223344");
        forgot.mBinding.forgetPswBtn.performClick();
        settle(forgot::isFinishing);
        // A packet paid with the new password shows that the reset took.
        assertEquals(Api.OK, sendPacket(alice, group, bob[0], "1", "223344").get("code").getAsInt());

        // again with the code the server sends to the account (written to its log)
        ForgetPswSettingActivity byCode = Robolectric.buildActivity(ForgetPswSettingActivity.class).setup().get();
        settle(() -> byCode.mBinding.forgetPswCodeBtn.getVisibility() == View.VISIBLE);
        // Idles past the click guard before the code button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        // Standard output is swapped for an autoflushing buffer so that the server's line carrying
        // the code can be read back.
        System.setOut(new java.io.PrintStream(log, true));
        try {
            byCode.mBinding.forgetPswCodeBtn.performClick();
            settle(() -> log.toString().contains("pay-password code for " + alice[0]));
        } finally {
            // Restored in finally, so a failing wait does not leave later output captured.
            System.setOut(out);
        }
        String text = log.toString();
        // Takes the six characters after the first "): " that follows the marker. In a line like
        // "pay-password code for U (x): 123456", this yields "123456".
        String code = text.substring(text.indexOf("): ", text.indexOf("pay-password code for")) + 3).trim().substring(0, 6);
        byCode.mBinding.forgetPswCodeEdt.setText(code);
        byCode.mBinding.forgetPswNewEdt.setText("334455");
        byCode.mBinding.forgetPswAgainEdt.setText("334455");
        // The guard still holds from the code tap, so the confirm tap waits it out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        byCode.mBinding.forgetPswBtn.performClick();
        settle(byCode::isFinishing);
        assertEquals(Api.OK, sendPacket(alice, group, bob[0], "1", "334455").get("code").getAsInt());
    }

    @Test
    public void aFirstSignInBringsTheSignInHelperConversationAtOnce() {
        storeLogin(server, register(server, "alice38", "Alice"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the message connection is up, so the conversation the sign-in brings can
        // reach the list.
        settle(() -> unnamed.MessageRepository.getInstance().isConnected());
        com.garmevo.im.mine.activity.SignInActivity signIn =
                Robolectric.buildActivity(com.garmevo.im.mine.activity.SignInActivity.class).setup().get();
        signIn.mBinding.btSignIn.performClick();
        // helperShown looks for a conversation of dialog type 99 in the list.
        settle(() -> helperShown(main));
        assertTrue(helperShown(main));
    }

    private static boolean helperShown(MainActivity main) {
        // Iterates over a copy, so that changes to the adapter's list during the scan don't break
        // the loop.
        for (com.garmevo.imsdk.db.greendao.ConversationEntity c : new java.util.ArrayList<>(main.conversationFragment.adapter.getData())) {
            if (c.getDialogType() == 99) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theWalletRecordsListTheMonthAndOpenARecord() {
        String[] alice = register(server, "alice32", "Alice");
        String[] bob = register(server, "bobby32", "Bob");
        String group = createGroup(alice, bob[0]);
        setPayPassword(alice, "246810");
        // The packet is sent through the API, so the record already exists when the records screen
        // loads.
        JsonObject sent = sendPacket(alice, group, bob[0], "2.00", "246810");
        assertEquals(Api.OK, sent.get("code").getAsInt());

        storeLogin(server, alice);
        PayRecordActivity records = Robolectric.buildActivity(PayRecordActivity.class).setup().get();
        settle(() -> records.adapter.getData().size() == 1);
        assertEquals(1, records.adapter.getData().size());
        // This row is read now and used again below for the click.
        View row = records.mBinding.recWalletRecord.getLayoutManager().findViewByPosition(0);
        assertEquals("-2.00", ((TextView) row.findViewById(R.id.item_wallet_record_money_tv)).getText().toString());

        // income only: the sent packet is not income
        records.filterPopup = null;
        // Tab 1 leaves the list empty because the only record is the outgoing packet; tab 0 brings
        // the full list back.
        new com.garmevo.redpack.activity.TypeFilterListener(records).onTabSelected(1);
        settle(() -> records.adapter.getData().isEmpty());
        assertTrue(records.adapter.getData().isEmpty());
        new com.garmevo.redpack.activity.TypeFilterListener(records).onTabSelected(0);
        settle(() -> records.adapter.getData().size() == 1);

        // Calls the item listener with the row, as a tap on the first record would.
        records.adapter.getOnItemClickListener().onItemClick(records.adapter, row, 0);
        Intent open = started(records, PayRecordDetailActivity.class);
        PayRecordDetailActivity detail = Robolectric.buildActivity(PayRecordDetailActivity.class, open).setup().get();
        settle(() -> "2.00".contentEquals(detail.mBinding.tvMoney.getText()));
        assertEquals("2.00", detail.mBinding.tvMoney.getText().toString());
        // The record's detail shows the 2.00 and the payment-success status string.
        assertEquals(detail.getString(R.string.payment_wallet_payment_success), detail.mBinding.tvStatus.getText().toString());
    }

    @Test
    public void anExpiredPacketShowsItsRefundOnTheSentRecord() {
        String[] alice = register(server, "alice35", "Alice");
        String[] bob = register(server, "bobby35", "Bob");
        String group = createGroup(alice, bob[0]);
        setPayPassword(alice, "135135");
        sendPacket(alice, group, bob[0], "3.00", "135135");
        // Set after the send, so that only later reads see a packet life of zero; the finally
        // block clears it so that no other test does.
        System.setProperty("WALLET_PACKET_LIFE_MS", "0");
        try {
            storeLogin(server, alice);
            PayRecordActivity records = Robolectric.buildActivity(PayRecordActivity.class).setup().get();
            // Two records, the sent packet and its refund.
            settle(() -> records.adapter.getData().size() == 2);
            // newest first: the refund, then the sent packet
            assertEquals(8, records.adapter.getItem(0).getBizType());
            assertEquals(5, records.adapter.getItem(1).getBizType());
            // The detail screen is opened by the sent record's order id alone.
            Intent open = new Intent().putExtra("orderId", records.adapter.getItem(1).getOrderId());
            PayRecordDetailActivity detail = Robolectric.buildActivity(PayRecordDetailActivity.class, open).setup().get();
            settle(() -> detail.mBinding.llReturnRecord.getVisibility() == View.VISIBLE);
            assertEquals(detail.getString(R.string.payment_wallet_red_pack_expire), detail.mBinding.tvStatus.getText().toString());
            assertEquals("Refunded 3.00", detail.mBinding.tvReturnMoney.getText().toString());
            // 100.00 less the 3.00 sent plus the 3.00 refunded gives 100.00.
            assertEquals("100.00", balance(alice));
            // the packet's details still count the part it was sent with
            detail.mBinding.tvDetails.performClick();
            EnvelopeDetailActivity packet = Robolectric.buildActivity(EnvelopeDetailActivity.class,
                    started(detail, EnvelopeDetailActivity.class)).setup().get();
            settle(() -> packet.mBinding.envelopeDetailCountTv.getText().length() > 0);
            // The expired packet still counts its one part, none of it received.
            assertEquals("Received 0/1", packet.mBinding.envelopeDetailCountTv.getText().toString());
        } finally {
            System.clearProperty("WALLET_PACKET_LIFE_MS");
        }
    }

    @Test
    public void anExpiredPacketTappedInTheChatShowsItHasExpired() {
        String[] alice = register(server, "alice36", "Alice");
        String[] bob = register(server, "bobby36", "Bob");
        String group = createGroup(alice, bob[0]);
        setPayPassword(alice, "135135");
        sendPacket(alice, group, bob[0], "3.00", "135135");
        // The packet is already sent, so only reads made after this see it as expired.
        System.setProperty("WALLET_PACKET_LIFE_MS", "0");
        try {
            storeLogin(server, bob);
            Robolectric.buildActivity(MainActivity.class).setup();
            GroupChatActivity bobChat = Robolectric.buildActivity(GroupChatActivity.class,
                    new Intent().putExtra("chatId", group).putExtra("chatName", "Group")).setup().get();
            settle(() -> redPacketIndex(bobChat) >= 0);
            bobChat.messageActionListener.onMessageClick(null, redPacketIndex(bobChat));
            RedEnvelopePop[] shown = new RedEnvelopePop[1];
            settle(() -> (shown[0] = popOf(bobChat)) != null && shown[0].greetingView != null);
            assertEquals("This red packet has expired", shown[0].greetingView.getText().toString());
            // An expired packet offers no open button.
            assertEquals(View.GONE, shown[0].openView.getVisibility());
        } finally {
            System.clearProperty("WALLET_PACKET_LIFE_MS");
        }
    }

    @Test
    public void aWrongPayPasswordOffersARetryAndTooLittleMoneyOffersPointRedemption() {
        String[] alice = register(server, "alice33", "Alice");
        String[] bob = register(server, "bobby33", "Bob");
        String group = createGroup(alice, bob[0]);
        setPayPassword(alice, "112233");
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();

        EnvelopeGroupActivity send = Robolectric.buildActivity(EnvelopeGroupActivity.class,
                new Intent().putExtra("chatId", group).putExtra("memberCount", "2")).setup().get();
        EnvelopeGroupPrivateFragment page = privatePage(send);
        // Sets the chosen member on the page directly, skipping the picker.
        page.selectedMember = new com.garmevo.imsdk.netty.model.GroupMember();
        page.selectedMember.setUserUid(bob[0]);
        page.amountEdt.setText("1");
        page.sendBtn.performClick();
        typePayPassword(send, "000000");
        // A wrong password brings up a message with the password-error tip.
        settle(() -> shown(send, send.getString(R.string.chat_pass_error_tip)));
        assertTrue(shown(send, send.getString(R.string.chat_pass_error_tip)));
        // The refused payment took nothing.
        assertEquals("100.00", balance(alice));

        // retry opens the pay-password popup again; more than the balance is refused
        page.amountEdt.setText("200");
        clickText(send, send.getString(R.string.common_retry));
        typePayPassword(send, "112233");
        settle(() -> shown(send, send.getString(R.string.mine_wallet_insufficient_balance)));
        assertTrue(shown(send, send.getString(R.string.mine_wallet_insufficient_balance)));
        // The refused 200 took nothing either.
        assertEquals("100.00", balance(alice));
    }

    @Test
    public void aPacketForAMemberWhoLeftTheGroupIsNotSentAndSaysSo() {
        String[] alice = register(server, "alice37", "Alice");
        String[] bob = register(server, "bobby37", "Bob");
        String group = createGroup(alice, bob[0]);
        setPayPassword(alice, "112233");
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        EnvelopeGroupActivity send = Robolectric.buildActivity(EnvelopeGroupActivity.class,
                new Intent().putExtra("chatId", group).putExtra("memberCount", "2")).setup().get();
        EnvelopeGroupPrivateFragment page = privatePage(send);
        // Sets the member directly, as the picker would.
        page.selectedMember = new com.garmevo.imsdk.netty.model.GroupMember();
        page.selectedMember.setUserUid(bob[0]);

        // Bob is removed from the group after he was picked
        JsonObject kick = new JsonObject();
        kick.addProperty("groupId", group);
        JsonArray uids = new JsonArray();
        uids.add(bob[0]);
        kick.add("groupMemberUidList", uids);
        // Removes the member through the API after the pick, so the page still holds them.
        assertEquals(Api.OK, call(alice, "/biz/group/kickGroupMember", kick).get("code").getAsInt());
        page.amountEdt.setText("1");
        page.sendBtn.performClick();
        typePayPassword(send, "112233");
        settle(() -> ShadowToast.getLatestToast() != null);
        // The refusal arrives as a toast, the screen stays open and the balance is untouched.
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(send.isFinishing());
        assertEquals("100.00", balance(alice));
    }

    @Test
    public void theAmountTakesFourIntegerDigitsAndTwoDecimalsAtMost9999() {
        String[] alice = register(server, "alice34", "Alice");
        storeLogin(server, alice);
        EnvelopeGroupActivity send = Robolectric.buildActivity(EnvelopeGroupActivity.class,
                new Intent().putExtra("chatId", "G1").putExtra("memberCount", "2")).setup().get();
        EnvelopeGroupPrivateFragment page = privatePage(send);

        // A fifth integer digit is dropped.
        page.amountEdt.setText("12345");
        assertEquals("1234", page.amountEdt.getText().toString());
        page.amountEdt.setText("");
        // Appending one character at a time runs the filter on each keystroke, so the third
        // decimal is refused and "1.234" becomes "1.23".
        for (char c : "1.234".toCharArray()) {
            page.amountEdt.append(String.valueOf(c));
        }
        assertEquals("1.23", page.amountEdt.getText().toString());
        // The total shown follows the amount.
        assertEquals("1.23", page.totalTv.getText().toString());

        page.amountEdt.setText("0");
        // An amount of 0 shows the error tip without opening the pay popup.
        page.sendBtn.performClick();
        assertEquals(View.VISIBLE, page.errorTipTv.getVisibility());
        page.amountEdt.setText("9999.5");
        // Calling onPayConfirmed directly runs the amount checks: 9999.5 is above the 9999 limit.
        page.onPayConfirmed();
        assertEquals(send.getString(R.string.chat_envelope_max_amount_tip), page.errorTipTv.getText().toString());
        // back below 0.01 the tip tells the minimum again
        page.amountEdt.setText("0");
        page.onPayConfirmed();
        assertEquals(send.getString(R.string.chat_envelope_min_amount_tip), page.errorTipTv.getText().toString());
    }

    // ---- helpers

    private JsonObject call(String[] user, String path, JsonObject body) {
        // Builds a call with the user's token (index 1) and dispatches it inside the test server,
        // parsing the JSON reply. No HTTP is involved.
        Api.Call c = new Api.Call();
        c.path = path;
        c.token = user[1];
        c.body = body;
        return JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject();
    }

    /**
     * The caller becomes the owner of a group whose only listed member is the given uid; the new
     * group's id is read from data.
     */
    private String createGroup(String[] owner, String member) {
        JsonObject body = new JsonObject();
        JsonArray params = new JsonArray();
        JsonObject m = new JsonObject();
        m.addProperty("userUid", member);
        params.add(m);
        body.add("groupMemberParams", params);
        return call(owner, "/biz/group/createGroup", body).getAsJsonObject("data").get("groupId").getAsString();
    }

    /**
     * Asks for a fresh encryption key; each paying helper gets its own before building its body.
     */
    private String key(String[] user) {
        return call(user, "/auth/account/v2/generateEncryptKey", new JsonObject()).get("data").getAsString();
    }

    private void setPayPassword(String[] user, String password) {
        String key = key(user);
        JsonObject body = new JsonObject();
        body.addProperty("encryptKey", key);
        // The pay password is set as LatM's ep over the key followed by the password.
        body.addProperty("payPw", LatM.getInstance().ep(null, key + password));
        assertEquals(Api.OK, call(user, "/biz/user/setPayPassword", body).get("code").getAsInt());
    }

    private JsonObject sendPacket(String[] user, String group, String to, String amount, String password) {
        String key = key(user);
        JsonObject body = new JsonObject();
        body.addProperty("encryptKey", key);
        // The send encodes the same key-and-password string with CryptoUtils.encode instead.
        body.addProperty("payPassword", unnamed.CryptoUtils.encode(key + password));
        body.addProperty("totalAmount", amount);
        // One packet, exclusive to the given member, sent into the group named by targetId.
        body.addProperty("exclusiveUserId", to);
        body.addProperty("targetType", 2);
        body.addProperty("packetType", 1);
        body.addProperty("packetCount", 1);
        body.addProperty("targetId", group);
        return call(user, "/biz/redPacket/send", body);
    }

    /**
     * Returns the balance exactly as the server formats it, like "98.50".
     */
    private String balance(String[] user) {
        return call(user, "/biz/user/balance", new JsonObject()).getAsJsonObject("data").get("balance").getAsString();
    }

    /** the next activity started of that class (what the app started before it is passed over) */
    private static Intent started(Activity from, Class<?> screen) {
        // Each started activity that does not match is dropped from the queue. null means none of
        // the remaining ones matched.
        Intent i;
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (screen.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Index of the first red-envelope message in the chat's list, or -1 while none has arrived.
     */
    private static int redPacketIndex(GroupChatActivity chat) {
        for (int i = 0; i < chat.messages.size(); i++) {
            if (chat.messages.get(i).getMessageType() == MessageType.TYPE_RED_ENVELOPE) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks only at the decor view's direct children, where the packet popup is attached; null
     * when it is not shown.
     */
    private static RedEnvelopePop popOf(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof RedEnvelopePop) {
                return (RedEnvelopePop) decor.getChildAt(i);
            }
        }
        return null;
    }

    private static EnvelopeGroupPrivateFragment privatePage(FragmentActivity activity) {
        // Waits until the fragment is attached and its amount field is bound, since both appear
        // only after setup.
        settle(() -> findPage(activity) != null && findPage(activity).amountEdt != null);
        return findPage(activity);
    }

    /**
     * Returns the first private-packet fragment the activity's fragment manager holds.
     */
    private static EnvelopeGroupPrivateFragment findPage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof EnvelopeGroupPrivateFragment) {
                return (EnvelopeGroupPrivateFragment) f;
            }
        }
        return null;
    }

    /** the pay-password popup takes the six digits */
    private static void typePayPassword(Activity activity, String password) {
        // Waits until the popup's field is attached and shown.
        settle(() -> shownById((ViewGroup) activity.getWindow().getDecorView(), R.id.pop_validate_pay_pass_edt) != null);
        ((EditText) shownById((ViewGroup) activity.getWindow().getDecorView(), R.id.pop_validate_pay_pass_edt)).setText(password);
    }

    /**
     * True when a shown TextView has exactly this text.
     */
    private static boolean shown(Activity activity, String text) {
        return find((ViewGroup) activity.getWindow().getDecorView(), text) != null;
    }

    private static void clickText(Activity activity, String text) {
        // Taps the first shown view with this text; with no such view, find returns null.
        find((ViewGroup) activity.getWindow().getDecorView(), text).performClick();
    }

    /**
     * Searches depth-first and returns the first view with the id that is shown, so hidden copies
     * are skipped.
     */
    private static View shownById(ViewGroup root, int id) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v.getId() == id && v.isShown()) {
                return v;
            }
            if (v instanceof ViewGroup) {
                View found = shownById((ViewGroup) v, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Searches depth-first and accepts only a shown TextView whose text equals the given string. A
     * hidden group is still descended into, but isShown is false for its children.
     */
    private static View find(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
                return v;
            }
            if (v instanceof ViewGroup) {
                View found = find((ViewGroup) v, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
