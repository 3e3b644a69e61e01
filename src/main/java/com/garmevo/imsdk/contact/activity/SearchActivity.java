/*
 * Provides the contact search screen. The user types a keyword and taps the search icon.
 * performSearch then runs friend, group and message queries in parallel on a background task, and
 * each query stores its list in a shared field. When all three finish, the task posts the keyword
 * to the main-thread handler, whose showResult builds a flat adapter list of header, item and
 * "more" rows, with at most three items per section. Tapping an item opens a chat or contact
 * detail, and tapping a "more" row expands that section in place. Clearing the text cancels the
 * running task and empties the list.
 */
package com.garmevo.imsdk.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.adapter.SearchDataAdapter;
import com.garmevo.imsdk.contact.bean.SearchDataBean;
import com.garmevo.imsdk.contact.databinding.ActivitySearchBinding;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.model.GroupEntity;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.SearchMsgModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.AppLogger;
import unnamed.AppSettings;
import unnamed.IntentFactory;
import unnamed.MessageRepository;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    /**
     * The adapter renders the flat row list built by showResult and exposeMoreClick. It is
     * constructed over data.
     */
    public SearchDataAdapter adapter;
    public List<SearchDataBean> data = new ArrayList<>();
    /**
     * These three lists are written by pool threads in performSearch and read on the main thread
     * by showResult and the "more" expansion. They stay null until a search has finished all three
     * queries.
     */
    public List<ContactEntity> contacts;
    public List<GroupEntity> groups;
    public List<SearchMsgModel> messages;
    /**
     * This is the last submitted or cleared text. The background task posts this field rather than
     * its own argument, so clearing the box to "" before the task posts makes showResult reset the
     * list instead of showing stale results.
     */
    public String keyword;
    public String userUid;

    /**
     * Only the latest search is kept here. It is cancelled before a new search starts, when the
     * text is cleared, and in onDestroy.
     */
    public ThreadUtils.SimpleTask<Object> searchTask;

    /**
     * The handler is created during activity construction on the main thread, so handleMessage
     * runs there and can touch views. msg.obj always carries the keyword string.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            showResult(msg.obj.toString());
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The task is cancelled and the handler nulled. A task that finishes later reads the
        // handler into a local and skips sending when it is null, so nothing reaches a destroyed
        // activity.
        ThreadUtils.cancel(searchTask);
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void initView() {
        int statusHeight = getStatusBarHeight();
        mBinding.tvTitle.setText(getString(R.string.search));
        KeyboardUtils.showSoftInput(mBinding.search);
        LoginModel model = AppSettings.getInstance().getLoginInfo();
        if (model != null) {
            userUid = model.getUserUID();
        }
        // 状态栏占位高度
        ViewGroup.LayoutParams sp = mBinding.vStatus.getLayoutParams();
        // The height is written into the existing params object of the placeholder view, so the
        // title bar sits below the status bar.
        sp.height = statusHeight;

        KeyboardUtils.hideSoftInput(SearchActivity.this);
        mBinding.search.requestFocus();

        adapter = new SearchDataAdapter(data);
        mBinding.rvData.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvData.setAdapter(adapter);
        // Clicks are routed by the row's item type in onItemClick.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void onEvent() {
        //搜索按钮
        ClickUtils.applySingleDebouncing(mBinding.searchIv, v -> {
            KeyboardUtils.hideSoftInput(this);
            // The text is trimmed before searching. A whitespace-only entry becomes "", which
            // performSearch turns into a reset without querying.
            String text = mBinding.search.getText().toString().trim();
            performSearch(text);
        });
        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing non-empty text never starts a search; only the search icon does. An empty
                // box cancels the task, records "" as the keyword and clears the list.
                String text = s.toString();
                mBinding.clearIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if(TextUtils.isEmpty(text)) {
                    ThreadUtils.cancel(searchTask);
                    keyword = text;
                    resetResults();
                }
            }
        });

        click(mBinding.clearIv, v -> {
            // setText("") also fires afterTextChanged, which cancels any running search before the
            // list is reset.
            mBinding.search.setText("");
            resetResults();
        });
        click(mBinding.ivLeftBack, this::exitPage);
    }

    private void exitPage(View v) {
        finish();
    }

    /**
     * 处理数据点击事件
     *
     * @param adapter  adapter
     * @param view     view
     * @param position 点击位置
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The activity's adapter field is read here because the parameter of the same name shadows
        // it.
        SearchDataBean searchListBean = SearchActivity.this.adapter.getData().get(position);
        // Types 3, 4 and 5 are result rows, and types 6, 7 and 8 are the "more" rows of the
        // contact, group and message sections. Header types 0, 1 and 2 fall through to the default
        // and do nothing.
        switch (searchListBean.getItemType()) {
            case 3:
                openContact(searchListBean.getContactEntity());
                break;
            case 4:
                openGroup(searchListBean.getGroupListEntity());
                break;
            case 5:
                openMessage(searchListBean.getSearchMessageBean());
                break;
            // 查看更多
            case 6:
                // Each "more" row is expanded with its section's full list and the item type of
                // that section's result rows.
                exposeMoreClick(3, this.contacts, searchListBean, position);
                break;
            case 7:
                exposeMoreClick(4, this.groups, searchListBean, position);
                break;
            case 8:
                exposeMoreClick(5, this.messages, searchListBean, position);
                break;
            default:
                break;
        }
    }

    public final void openContact(ContactEntity entity){
        if (entity == null) return;
        // System-type contacts open the file-helper chat with chat extras. All other contacts open
        // the contact detail page by friend UID.
        if(entity.isUserTypeSystem()){
            Intent intent = IntentFactory.create("com.garmevo.im.chat.activity.FileHelperChatActivity");
            intent.putExtra("chatId", entity.getFriendUserUID());
            intent.putExtra("chatName", entity.getNickNameOrRemark());
            intent.putExtra("chatAvatar", entity.getAvatar());
            startActivity(intent);
        }else{
            ContactDetailActivity.start(this, entity.getFriendUserUID());
        }
    }

    public final void openGroup(GroupEntity entity){
        if (entity == null) return;
        // This opens the group chat with the same chatId, chatName and chatAvatar extras that the
        // message path uses.
        Intent intent = IntentFactory.create("com.garmevo.im.chat.activity.GroupChatActivity");
        intent.putExtra("chatId", entity.getGroupId());
        intent.putExtra("chatName", entity.getGroupName());
        intent.putExtra("chatAvatar", entity.getGroupAvatar());
        startActivity(intent);
    }

    public final void openMessage(SearchMsgModel entity){
        if (entity == null) return;
        MsgBean messageBean = entity.getMsgBean();
        Intent openIntent;
        String targetId;
        String targetName;
        String avatar;
        // For group messages, the name and avatar come from values bound earlier in queryMessages.
        // For one-to-one messages, the friend is looked up by the message's target id, and a
        // system-type friend selects the file-helper chat.
        if(entity.isGroup()) {
            openIntent = IntentFactory.create("com.garmevo.im.chat.activity.GroupChatActivity");
            targetId = entity.getGroupId();
            targetName = entity.getGroupName();
            avatar = entity.getGroupAvatar();
        }else{
            ContactEntity chatObject = ContactDaoManager.getInstance().getFriend(AppSettings.getInstance().getLoginInfo().getUserUID(), messageBean.getTargetId());
            if(chatObject != null && chatObject.isUserTypeSystem()){
               openIntent = IntentFactory.create("com.garmevo.im.chat.activity.FileHelperChatActivity");
            }else{
                openIntent = IntentFactory.create("com.garmevo.im.chat.activity.SingleChatActivity");
            }
            targetId = messageBean.getTargetId();
            // If no friend record exists, the single chat opens with an empty name and avatar.
            targetName = chatObject == null ? "" : chatObject.getNickNameOrRemark();
            avatar = chatObject == null ? "" : chatObject.getAvatar();
        }
        openIntent.putExtra("chatId",targetId);
        openIntent.putExtra("chatName",targetName);
        openIntent.putExtra("chatAvatar", avatar);
        // These extras ask the chat page to open at the matched message, identified by its fp and
        // local send time.
        openIntent.putExtra("isComeInWithPosition",true);
        openIntent.putExtra("positionMsgFp",messageBean.getFp());
        openIntent.putExtra("positionMsgTime",messageBean.getLocalSendTime());
        startActivity(openIntent);
    }


    /**
     * 用第3条之后的数据替换"查看更多"项
     */
    private <T> void exposeMoreClick(int type, List<T> list, SearchDataBean bean , int position){
        // Example: with 5 contacts, the preview holds indices 0 to 2, followed by a "more" row at
        // position p. Clicking that row removes it and inserts indices 3 and 4 at p, right after
        // the third contact, and the rows below shift down.
        List<SearchDataBean> addData = new ArrayList<>();
        // Starting at 3 matches the limitPreview cap, so no item appears twice.
        for (int i = 3; i < list.size(); i++) {
            T t = list.get(i);
            SearchDataBean search = new SearchDataBean(type);
            if(t instanceof ContactEntity){
                search.setContactEntity((ContactEntity) t);
            }else if(t instanceof GroupEntity){
                search.setGroupListEntity((GroupEntity) t);
            }else if(t instanceof SearchMsgModel){
                search.setSearchMessageBean((SearchMsgModel)t);
            }
            addData.add(search);
        }
        // The "more" row is removed before the insert, so position points at the slot it occupied.
        adapter.remove(bean);
        adapter.addData(position, addData);
    }

    public final void resetResults() {
        // The adapter's list is cleared in place and the empty-result text is hidden, so the
        // screen shows a blank list again.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mBinding.emptyTv.setVisibility(View.GONE);
        mBinding.rvData.setVisibility(View.VISIBLE);
    }

    public final void showResult(String search) {
        // An empty keyword comes from a cleared or blank search and only resets the list.
        if(TextUtils.isEmpty(search)) {
            resetResults();
            return;
        }
        long startTime = System.currentTimeMillis();
        //限制显示为3条数据，超过则显示"查看更多"
        List<ContactEntity> limitContact = limitPreview(contacts);
        List<GroupEntity> limitGroup = limitPreview(groups);
        List<SearchMsgModel> limitMessage = limitPreview(messages);
        adapter.getData().clear();
        // The empty-result text appears only when all three sections found nothing.
        if(limitContact.isEmpty() && limitGroup.isEmpty() && limitMessage.isEmpty()){
            mBinding.emptyTv.setVisibility(View.VISIBLE);
            mBinding.rvData.setVisibility(View.GONE);
        }else {
            List<SearchDataBean> list = new ArrayList<>();
            // Sections are laid out as contacts, groups, then messages. Example: 2 contacts, 0
            // groups and 5 messages give header 0, two type-3 rows, header 2, three type-5 rows
            // and one type-8 row, for 8 rows in total.
            appendSection(list, limitContact, 0, 3, 6, this.contacts);
            appendSection(list, limitGroup, 1, 4, 7, this.groups);
            appendSection(list, limitMessage, 2, 5, 8, this.messages);
            // The keyword is handed to the adapter before setList replaces the rows.
            adapter.setKeyword(search);
            adapter.setList(list);
            mBinding.emptyTv.setVisibility(View.GONE);
            mBinding.rvData.setVisibility(View.VISIBLE);
        }
        AppLogger.log("searchActivity show result, during= " +(System.currentTimeMillis()-startTime)+", size= "+ adapter.getData().size());
    }

    /**
     * An empty preview adds nothing, not even its header. The "more" row is added only when the
     * full list has more than three entries.
     */
    public final <T> void appendSection(List<SearchDataBean> dest, List<T> showList, int headerType, int itemType, int moreType, List<T> totalList){
        if(!showList.isEmpty()){
            dest.add(new SearchDataBean(headerType));
            for (T t : showList) {
                SearchDataBean bean = new SearchDataBean(itemType);
                if(t instanceof ContactEntity){
                    bean.setContactEntity((ContactEntity) t);
                }else if(t instanceof GroupEntity){
                    bean.setGroupListEntity((GroupEntity) t);
                }else if(t instanceof SearchMsgModel){
                    bean.setSearchMessageBean((SearchMsgModel)t);
                }
                dest.add(bean);
            }
            if(totalList.size() > 3)  dest.add(new SearchDataBean(moreType));
        }
    }

    /**
     * Lists longer than three return a subList view of the first three, and shorter lists are
     * returned unchanged. The shared fields are reassigned on every search rather than mutated, so
     * the view stays consistent.
     */
    public final <T> List<T> limitPreview(List<T> source){
        if(source.size() > 3){
            return source.subList(0, 3);
        }
        return source;
    }

    /**
     * 并行查询好友、群组和聊天记录，完成后通过handler显示结果
     */
    public final void performSearch(String str) {
        // Any earlier search is cancelled, so its results are not posted over the new ones.
        ThreadUtils.cancel(searchTask);
        // The keyword is set on the main thread before the task starts, so a posted result always
        // reflects the newest request.
        keyword = str;
        searchTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                long startTime = System.currentTimeMillis();
                // An empty string skips all queries and goes straight to posting "", which resets
                // the list.
                if(!TextUtils.isEmpty(str)) {
                    if(isCanceled()) return null;
                    // Each search gets its own three-thread pool, one thread per query. The
                    // finally block shuts it down on every exit path.
                    ExecutorService service = Executors.newFixedThreadPool(3);
                    List<Future<?>> futures = new ArrayList<>();
                    try {
                        futures.add(service.submit(() -> searchFriends(str)));
                        futures.add(service.submit(() -> searchGroups(str)));
                        futures.add(service.submit(() -> searchMessages(str)));
                        // Waiting on each future in turn means the result is posted only after all
                        // three queries have stored their lists.
                        for (Future<?> future : futures) {
                            try {
                                future.get();
                            } catch (Exception e) {
                                // A failure in one query cancels and interrupts the others, and
                                // the search ends without posting a result.
                                AppLogger.log("searchActivity search failed, " + e);
                                futures.forEach(f -> f.cancel(true));
                                return null;
                            }
                        }
                    } finally {
                        service.shutdown();
                    }
                }
                // This is checked again after the queries, so a search cancelled while they ran
                // posts nothing.
                if(isCanceled()) return null;
                AppLogger.log("searchActivity search total, during= " +(System.currentTimeMillis()-startTime));

                Message msg = new Message();
                msg.obj = keyword;
                // A local copy is used because onDestroy can null the field between the check and
                // the send.
                Handler h = handler;
                if(h != null) h.sendMessage(msg);
                return null;
            }
            @Override
            public void onSuccess(Object result) {}
            // Each helper below runs on a pool thread and assigns exactly one shared list field.
            private void searchMessages(String str){
                long startTime = System.currentTimeMillis();
                messages = queryMessages(str);
                AppLogger.log("searchActivity search message, during= " +(System.currentTimeMillis()-startTime)+ ", size= "+ messages.size());
            }

            private void searchFriends(String str){
                long startTime = System.currentTimeMillis();
                contacts =  ContactDaoManager.getInstance().searchFriendByKey(userUid, str);
                AppLogger.log("searchActivity search friend, during= " +(System.currentTimeMillis()-startTime)+ ", size= "+ contacts.size());
            }

            private void searchGroups(String str){
                long startTime = System.currentTimeMillis();
                groups = ContactDaoManager.getInstance().searchGroupByKey(userUid, str);
                AppLogger.log("searchActivity search group, during= " +(System.currentTimeMillis()-startTime)+ ", size= "+ groups.size());
            }
        };
        // The task runs on the ThreadUtils single-thread executor with the given priority.
        // onSuccess is empty because results arrive through the handler.
        ThreadUtils.executeBySingle(searchTask, 6);
    }

    /**
     * 查询聊天记录，绑定指定相关群名、头像、好友昵称、群聊头像等信息
     */
    public final List<SearchMsgModel> queryMessages(String key){
        // Each matched message gets a display name and avatar stored in its group name and avatar
        // fields. Group messages use the group record. Messages sent by the current user use the
        // login nickname and avatar. Others use the sender's friend record and its disabled
        // status. Missing records yield "" and not disabled.
        List<SearchMsgModel> list = MessageRepository.getInstance().searchMessages(key);
        if(list.isEmpty()) return list;
        for (SearchMsgModel model : list) {
            String groupId = model.getGroupId();
            if(!TextUtils.isEmpty(groupId)){
                GroupEntity groupEntity = ContactDaoManager.getInstance().getGroup(userUid, groupId);
                model.setGroupName(groupEntity == null ? "" : groupEntity.getGroupName());
                model.setGroupAvatar(groupEntity == null ? "" : groupEntity.getGroupAvatar());
            }else{
               MsgBean msg = model.getMsgBean();
               if(userUid.equals(msg.getFromRealUid())){
                   model.setGroupName(AppSettings.getInstance().getLoginInfo().getNickname());
                   model.setGroupAvatar(AppSettings.getInstance().getLoginInfo().getAvatar());
                   model.setContactDisabled(false);
               }else{

                   ContactEntity contactEntity = ContactDaoManager.getInstance().getFriend(userUid, msg.getFromRealUid());
                   model.setGroupName(contactEntity == null ? "" : contactEntity.getNickNameOrRemark());
                   model.setGroupAvatar(contactEntity == null ? "" : contactEntity.getAvatar());
                   model.setContactDisabled(contactEntity == null ? false : contactEntity.isStatusDisabled());
               }
            }
        }
        return list;
    }


    /**
     * This launches the search screen from any context, with no extras.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }
}
