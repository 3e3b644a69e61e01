/*
 * Shows each chat popup through XPopup over an AboutUsActivity and checks what it renders, how it
 * filters, and what it reports to its listener. setUp starts a fresh server, registers alice,
 * stores her login and builds the host screen. Most tests use that host only as a container, while
 * popups that load data talk to the server through the stored login. With the main looper paused,
 * every show, tap and dismiss is followed by idle or settle so posted work runs before the checks.
 * row lays out a RecyclerView before looking up a holder, which tapRow and many assertions rely
 * on.
 */
package com.garmevo.im.chat.pop;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmevo.im.chat.R;
import com.garmevo.im.chat.adapter.ChatLinkRvAdapter;
import com.garmevo.im.chat.adapter.MsgLongActionPopRvAdapter;
import com.garmevo.im.chat.adapter.TranslateModifyRvAdapter;
import com.garmevo.im.chat.adapter.TranslateModifyRvNoticeAdapter;
import com.garmevo.im.chat.bean.StickersBean;
import com.garmevo.im.mine.activity.AboutUsActivity;
import com.garmevo.imsdk.contact.bean.SecondNode;
import com.garmevo.imsdk.http.api.ChatLinkGetListApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;
import com.lxj.xpopup.XPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.Api;
import server.Server;
import unnamed.MessageRepository;

/**
 * The chat popups over a screen of the app, after a login against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatPopsTest {

    /**
     * Started fresh in setUp and stopped in tearDown.
     */
    private Server server;
    /**
     * Entry 0 is alice's uid and entry 1 is her token.
     */
    private String[] alice;
    /**
     * Host screen for all the popups.
     */
    private AboutUsActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new Server();
        server.start(0, 0);
        alice = register(server, "alice11", "Alice");
        storeLogin(server, alice);
        // The login is stored before the activity is built, so popups that fetch data run as
        // alice.
        activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The repository singleton outlives a test, so it is cleared before the server stops.
        MessageRepository.getInstance().clear();
        server.stop();
    }

    /**
     * Runs every task already posted to the paused main looper, such as popup show and dismiss
     * work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** lays out the list and gives its row */
    private static View row(RecyclerView rv, int position) {
        // Width is exact and height is AT_MOST 1920, so the list sizes to its rows up to one
        // screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // Returns the holder's view; this throws NullPointerException if the position was not laid
        // out.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
        // Idling after the click lets the popup's posted dismiss and callbacks run before the
        // asserts.
        idle();
    }

    @Test
    public void longPressActionPopReportsTheTappedActionAndCloses() {
        List<MsgLongActionPopRvAdapter.ActionItem> actions = Arrays.asList(
                new MsgLongActionPopRvAdapter.ActionItem(1, 0, "Copy"),
                new MsgLongActionPopRvAdapter.ActionItem(2, 0, "Delete"));
        List<MsgLongActionPopRvAdapter.ActionItem> tapped = new ArrayList<>();
        MsgLongActionPop pop = new MsgLongActionPop(activity, actions)
                .setOnActionListener((position, action) -> tapped.add(action));
        // atView anchors the popup to the host's root view.
        new XPopup.Builder(activity).atView(activity.mBinding.getRoot()).asCustom(pop).show();
        idle();

        RecyclerView rv = pop.findViewById(R.id.recyclerView);
        assertEquals("Delete", ((TextView) row(rv, 1).findViewById(R.id.tv_text)).getText().toString());
        tapRow(rv, 1);

        // The listener gets the ActionItem of the tapped row itself, not a copy.
        assertEquals(Arrays.asList(actions.get(1)), tapped);
        assertTrue(pop.isDismiss());
    }

    @Test
    public void translateLanguagePopLoadsTheChannelsLanguagesFromTheServerAndConfirmsThePick() {
        TranslateModifyRvAdapter.Item[] picked = new TranslateModifyRvAdapter.Item[2];
        TranslatSelectPopup pop = new TranslatSelectPopup(activity, "uid", false, "2",
                (channel, language) -> {
                    picked[0] = channel;
                    picked[1] = language;
                });
        new XPopup.Builder(activity).asCustom(pop).show();
        // The language list is filled from the server response, which holds four entries.
        settle(() -> pop.languageAdapter.getItemCount() == 4);
        assertEquals(4, pop.languageAdapter.getItemCount());

        pop.searchEdit.setText("Jap");
        // Typing in the search box filters the adapter at once; only one of the four matches.
        assertEquals(1, pop.languageAdapter.getItemCount());
        tapRow(pop.recyclerView, 0);
        pop.confirmButton.performClick();
        idle();

        // No channel was tapped, so the channel passed to the callback is null.
        assertNull(picked[0]);
        // The picked language is reported by its id.
        assertEquals("ja", picked[1].getId());
        assertTrue(pop.isDismiss());
    }

    @Test
    public void stickerSearchShowsTheMatchesAndSelectingOneReportsIt() {
        StickersBean[] selected = new StickersBean[1];
        MessageStickersSearchPopup pop = new MessageStickersSearchPopup(activity, "uid", "Alice",
                new MessageStickersSearchPopup.StickerSearchListener() {
                    @Override
                    public void onStickerSelected(StickersBean item) {
                        selected[0] = item;
                    }

                    @Override
                    public void onStickerSave(StickersBean item) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        new XPopup.Builder(activity).asCustom(pop).show();
        idle();
        // Before any search runs, the no-search text is shown.
        assertEquals(View.VISIBLE, pop.noSearchText.getVisibility());

        pop.searchEdit.setText("cat");
        // The search runs on the IME search action, not on each typed character.
        pop.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(() -> pop.adapter.getData().size() == 1);
        assertEquals("Cat", pop.adapter.getData().get(0).getName());
        // Once there are results, the list is shown and the no-search text is hidden.
        assertEquals(View.VISIBLE, pop.refreshLayout.getVisibility());
        assertEquals(View.GONE, pop.noSearchText.getVisibility());

        tapRow(pop.recyclerView, 0);
        // The reported sticker has the same value in its id and its stickersKey.
        assertEquals(selected[0].getId(), selected[0].getStickersKey());
        assertEquals("Cat", selected[0].getName());
        assertTrue(pop.isDismiss());
    }

    @Test
    public void noticeLanguagesWithoutASavedChoiceStartWithEnglishWhichCannotBeDropped() {
        List<List<TranslateModifyRvNoticeAdapter.TranslateItem>> reported = new ArrayList<>();
        // An empty map stands for no saved choice of languages.
        NoticeTranslatePopup pop = new NoticeTranslatePopup(activity, false, "1", new LinkedTreeMap<>());
        pop.setOnClickListener(new NoticeTranslatePopup.OnTranslateSelectListener() {
            @Override
            public void onSelectionCollected(List<TranslateModifyRvNoticeAdapter.TranslateItem> selectItems) {
                reported.add(selectItems);
            }

            @Override
            public void onItemSelected(TranslateModifyRvNoticeAdapter.TranslateItem selectedItem) {
            }
        });
        new XPopup.Builder(activity).asCustom(pop).show();
        // Twelve languages are loaded; the first selection is reported as they load.
        settle(() -> pop.languageItems.size() == 12);
        // The first report already holds English in first place.
        assertEquals("en", reported.get(0).get(0).getSlug());

        // Tapping English does not clear it; tapping row 1 then adds Chinese.
        tapRow(pop.recyclerView, 0);
        tapRow(pop.recyclerView, 1);
        // The final selection is reported again on dismiss, so the last report is the one checked.
        pop.dismiss();
        idle();

        List<TranslateModifyRvNoticeAdapter.TranslateItem> last = reported.get(reported.size() - 1);
        assertEquals(2, last.size());
        assertEquals("en", last.get(0).getSlug());
        assertEquals("zh", last.get(1).getSlug());
        // Rows that were never tapped stay unselected.
        assertFalse(pop.languageItems.get(2).isSelected());
    }

    @Test
    public void atPickerFiltersByRemarkAndReportsThePickedMember() {
        MessageAtPickerPopup.AtPickerItem ann = new MessageAtPickerPopup.AtPickerItem("u1", "", "Ann");
        // The remark, not the nickname, is what the search matches and what the row shows.
        ann.setRemarks("Annie");
        MessageAtPickerPopup.AtPickerItem bob = new MessageAtPickerPopup.AtPickerItem("u2", "", "Bob");
        List<MessageAtPickerPopup.AtPickerItem> picked = new ArrayList<>();
        MessageAtPickerPopup pop = new MessageAtPickerPopup(activity, Arrays.asList(ann, bob), "g1", picked::add);
        new XPopup.Builder(activity).asCustom(pop).show();
        idle();
        assertEquals(2, pop.adapter.getItemCount());

        // "Anni" matches only ann's remark "Annie", not the nickname "Ann" and not "Bob".
        pop.searchEdit.setText("Anni");
        assertEquals(1, pop.adapter.getItemCount());
        assertEquals("Annie", ((TextView) row(pop.recyclerView, 0).findViewById(R.id.tv_name)).getText().toString());
        tapRow(pop.recyclerView, 0);

        // The listener receives the same item object that was passed in.
        assertEquals(Collections.singletonList(ann), picked);
        assertTrue(pop.isDismiss());
    }

    @Test
    public void linksSettingReportsTheEditedAndDeletedLinkOnly() {
        ChatLinkGetListApi.ChatLinkDTO link = new ChatLinkGetListApi.ChatLinkDTO();
        link.setTagName("Docs");
        // The second item has no link data, so its row has no edit button.
        List<ChatLinkRvAdapter.LinkItem> items = Arrays.asList(new ChatLinkRvAdapter.LinkItem(link), new ChatLinkRvAdapter.LinkItem(null));
        List<String> operations = new ArrayList<>();
        ChatLinksSettingPopup pop = new ChatLinksSettingPopup(activity, items);
        pop.setOnOperateListener(new ChatLinksSettingPopup.OperateListener() {
            @Override
            public void onEdit(ChatLinkRvAdapter.LinkItem data) {
                operations.add("edit " + data.getData().getTagName());
            }

            @Override
            public void onDelete(ChatLinkRvAdapter.LinkItem data) {
                operations.add("delete " + data.getData().getTagName());
            }
        });
        new XPopup.Builder(activity).atView(activity.mBinding.getRoot()).asCustom(pop).show();
        idle();

        row(pop.recyclerView, 0).findViewById(R.id.bt_edit).performClick();
        row(pop.recyclerView, 0).findViewById(R.id.bt_delete).performClick();
        assertEquals(View.GONE, row(pop.recyclerView, 1).findViewById(R.id.bt_edit).getVisibility());
        // Only the first row's edit and delete are reported, in the order they were clicked.
        assertEquals(Arrays.asList("edit Docs", "delete Docs"), operations);
    }

    @Test
    public void cardConfirmShowsTheCardAndTheTargetAndClosesBeforeReporting() {
        // The target only needs a nickname for the confirm list row.
        SecondNode target = new SecondNode("");
        target.setNickname("Bob");
        boolean[] closedFirst = new boolean[1];
        RecommendFriendConfirmPopup pop = new RecommendFriendConfirmPopup(activity, "Carol", Collections.singletonList(target));
        // Records, at the moment of the callback, whether the popup had already stopped showing.
        pop.setOnConfirmClickListener(() -> closedFirst[0] = !pop.isShow());
        new XPopup.Builder(activity).asCustom(pop).show();
        idle();

        // The content is the card label string followed directly by the card's name.
        assertEquals(activity.getString(R.string.chat_quote_content_card) + "Carol", pop.contentText.getText().toString());
        assertEquals("Bob", ((TextView) row(pop.recyclerView, 0).findViewById(R.id.tv_name)).getText().toString());
        pop.confirmButton.performClick();
        idle();
        // True means the popup was closed before the confirm listener ran.
        assertTrue(closedFirst[0]);
    }

    @Test
    public void noticeEditStartsFromTheNoticeAndSavesTheTrimmedText() {
        List<String> saved = new ArrayList<>();
        // The edit field starts with the notice's text, "Hello all".
        GroupNoticeTranslateEditPop pop = new GroupNoticeTranslateEditPop(activity,
                new TranslateModifyRvNoticeAdapter.NoticeItem(0, "English", "Hello all"), saved::add);
        new XPopup.Builder(activity).asCustom(pop).show();
        idle();
        assertEquals("Hello all", pop.contentEdit.getText().toString());
        // The counter shows the current length, 9 characters for "Hello all", over 1000.
        assertEquals("9/1000", pop.countView.getText().toString());

        pop.contentEdit.setText("  Hi there  ");
        pop.saveView.performClick();
        idle();
        // Leading and trailing spaces are trimmed before the text is saved.
        assertEquals(Collections.singletonList("Hi there"), saved);
        assertTrue(pop.isDismiss());
    }

    @Test
    public void aLinkAddedInAChatIsSharedWithTheOtherUserAndCanBeChanged() {
        String[] bob = register(server, "bobby11", "Bob");
        // This test talks to the server over TCP, so the repository is set up and logged in here
        // as alice.
        MessageRepository.getInstance().init(RuntimeEnvironment.getApplication());
        // Points the repository at the local server's TCP port; the second argument is null.
        MessageRepository.getInstance().setTcpServers("127.0.0.1:" + server.tcpPort(), null);
        MessageRepository.getInstance().login(alice[0], alice[1]);
        settle(() -> MessageRepository.getInstance().isConnected());
        ChatLinkGetListApi.ChatLinkDTO[] saved = new ChatLinkGetListApi.ChatLinkDTO[1];
        // The fourth argument is the link being edited; null makes this popup add a new link.
        ChatLinkModifyPopup add = new ChatLinkModifyPopup(activity, bob[0], false, null, null);
        add.saveListener = new ChatLinkModifyPopup.SaveListener() {
            @Override
            public void onSaved(ChatLinkGetListApi.ChatLinkDTO newLink) {
                saved[0] = newLink;
            }

            @Override
            public void onSaveRejected() {
            }
        };
        new XPopup.Builder(activity).asCustom(add).show();
        idle();
        ((EditText) add.findViewById(R.id.et_name)).setText("Docs");
        ((EditText) add.findViewById(R.id.et_url)).setText("https://example.org/docs");
        add.validateAndSave();
        // onSaved gives the link as saved on the server.
        settle(() -> saved[0] != null);

        // Looked up as bob in his chat with alice, the new link must appear, with alice as its
        // owner.
        JsonArray bobSees = linksOf(bob, alice[0]);
        assertEquals(1, bobSees.size());
        assertEquals("Docs", bobSees.get(0).getAsJsonObject().get("tagName").getAsString());
        assertEquals(alice[0], bobSees.get(0).getAsJsonObject().get("ownerUId").getAsString());

        // Passing the saved link turns this popup into an edit of that link.
        ChatLinkModifyPopup modify = new ChatLinkModifyPopup(activity, bob[0], false, saved[0], null);
        new XPopup.Builder(activity).asCustom(modify).show();
        idle();
        ((EditText) modify.findViewById(R.id.et_name)).setText("Manual");
        ChatLinkGetListApi.ChatLinkDTO first = saved[0];
        modify.saveListener = add.saveListener;
        modify.validateAndSave();
        // The wait ends once the listener receives a new object, which marks the second save.
        settle(() -> saved[0] != first);
        assertEquals("Manual", linksOf(bob, alice[0]).get(0).getAsJsonObject().get("tagName").getAsString());
        // The link is changed in place; bob still sees one link, not two.
        assertEquals(1, linksOf(bob, alice[0]).size());
    }

    /** the links of the user's chat with the peer, as the server lists them */
    private JsonArray linksOf(String[] user, String peer) {
        Api.Call c = new Api.Call();
        c.token = user[1];
        c.path = "/biz/tag/list";
        c.body = new JsonObject();
        c.body.addProperty("dialog", peer);
        c.body.addProperty("tagType", 0);
        return JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("conversationTagVos");
    }
}
