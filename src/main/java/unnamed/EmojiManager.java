package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.garmevo.base.http.HttpData;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.api.StickersCollectDeleteApi;
import com.garmevo.im.chat.api.StickersCollectGetListApi;
import com.garmevo.im.chat.api.StickersPackageDetailApi;
import com.garmevo.im.chat.api.StickersPackageUsedAddApi;
import com.garmevo.im.chat.api.StickersPackageUsedDeleteApi;
import com.garmevo.im.chat.api.StickersPackageUsedGetListApi;
import com.garmevo.im.chat.bean.BigEmojiPackage;
import com.garmevo.im.chat.bean.EmojiPackage;
import com.garmevo.im.chat.bean.EmojiPackageNav;
import com.garmevo.im.chat.bean.StickersBean;
import com.garmevo.im.chat.bean.StickersPackageBean;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The packages of the chat's emoji panel: the built-in emoji, the user's collected stickers, then
 * the sticker packages the user has taken into use (/biz/stickersSet/findYetUseList), loaded for
 * the user set by init.
 */
public class EmojiManager {

    public interface EmojiModifyListener {
        void onEmojiPageChanged();

        void onEmojiPackagesChanged();
    }

    private static final EmojiManager INSTANCE = new EmojiManager();

    private final List<BigEmojiPackage> bigEmojiPackages = new CopyOnWriteArrayList<>();
    private final List<EmojiModifyListener> listeners = new CopyOnWriteArrayList<>();
    private String userUid = "";

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String userUid) {
        if (!this.userUid.equals(userUid)) {
            bigEmojiPackages.clear();
        }
        this.userUid = userUid;
    }

    /** the built-in emoji page with its tab */
    public static List<EmojiPackage> getEmojiPackages() {
        List<EmojiPackage> list = new ArrayList<>();
        list.add(new EmojiPackageNav(EmojiPackage.TYPE_EMOJI, R.drawable.e_02_joy, "emoji"));
        return list;
    }

    /** the built-in emoji as one page, for a panel without tabs */
    public static List<EmojiPackage> getAllEmojiPackages() {
        return getEmojiPackages();
    }

    public List<BigEmojiPackage> getBigEmojiPackages() {
        return new ArrayList<>(bigEmojiPackages);
    }

    /** the id of the page of the user's collected stickers, first among the sticker pages */
    public static final String COLLECTION_ID = "collection";

    /**
     * loads the sticker packages in use, then the user's collected stickers (a page of their own
     * when there are any); tells whether the lists came
     */
    public void loadEmojiPackages(Utils.Consumer<Boolean> callback) {
        HttpRequester.request(new StickersPackageUsedGetListApi().setUserUid(userUid),
                new OnHttpListener<HttpData<List<StickersPackageBean>>>() {
                    @Override
                    public void onSucceed(HttpData<List<StickersPackageBean>> result) {
                        List<BigEmojiPackage> loaded = new ArrayList<>();
                        if (result.getData() != null) {
                            for (StickersPackageBean bean : result.getData()) {
                                loaded.add(new BigEmojiPackage(bean));
                            }
                        }
                        loadCollection(loaded, callback);
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.accept(false);
                    }
                });
    }

    private void loadCollection(List<BigEmojiPackage> loaded, Utils.Consumer<Boolean> callback) {
        HttpRequester.request(new StickersCollectGetListApi().setUserUid(userUid).setPageNumber(1).setPageSize(100),
                new OnHttpListener<HttpData<StickersCollectGetListApi.Response>>() {
                    @Override
                    public void onSucceed(HttpData<StickersCollectGetListApi.Response> result) {
                        List<StickersBean> rows = result.getData() == null ? null : result.getData().getRows();
                        if (rows != null && !rows.isEmpty()) {
                            StickersPackageBean collection = new StickersPackageBean();
                            collection.setId(COLLECTION_ID);
                            collection.setName(COLLECTION_ID);
                            collection.setCoverFile(rows.get(0).getThumbUrl());
                            collection.setStickersList(rows);
                            loaded.add(0, new BigEmojiPackage(collection));
                        }
                        bigEmojiPackages.clear();
                        bigEmojiPackages.addAll(loaded);
                        callback.accept(true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.accept(false);
                    }
                });
    }

    /** the stickers of a set whose page came without them (StickersPackageDetailApi), then done */
    public void loadPackageDetail(BigEmojiPackage emojiPackage, Runnable done) {
        HttpRequester.request(new StickersPackageDetailApi().setUserUid(userUid).setStickersSetId(emojiPackage.id),
                new OnHttpListener<HttpData<StickersPackageBean>>() {
                    @Override
                    public void onSucceed(HttpData<StickersPackageBean> result) {
                        List<StickersBean> stickers = result.getData() == null ? null : result.getData().getStickersList();
                        emojiPackage.getPackageBean().setStickersList(stickers == null ? new ArrayList<>() : stickers);
                        done.run();
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    /** a sticker set taken into use (StickersPackageUsedAddApi); the panels load their pages again */
    public void addPackage(String stickersSetId) {
        HttpRequester.request(new StickersPackageUsedAddApi().setUserUid(userUid).setStickersSetId(stickersSetId), packagesChanged());
    }

    /** a sticker set no longer in use (StickersPackageUsedDeleteApi); the panels load their pages again */
    public void removePackage(String stickersSetId) {
        HttpRequester.request(new StickersPackageUsedDeleteApi().setUserUid(userUid).setStickersSetId(stickersSetId), packagesChanged());
    }

    private OnHttpListener<HttpData<Object>> packagesChanged() {
        return new OnHttpListener<HttpData<Object>>() {
            @Override
            public void onSucceed(HttpData<Object> result) {
                for (EmojiModifyListener listener : listeners) {
                    listener.onEmojiPackagesChanged();
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastHelper.showHighTextIfNotEmpty(e.getMessage());
            }
        };
    }

    /** a collected sticker removed from the collection; the panels load their pages again */
    public void removeCollected(StickersBean sticker) {
        HttpRequester.request(new StickersCollectDeleteApi().setUserUid(userUid).setIdList(Collections.singletonList(sticker.getId())),
                packagesChanged());
    }

    public void addOnEmojiModifyListener(EmojiModifyListener listener) {
        listeners.add(listener);
    }

    public void removeOnEmojiModifyListener(EmojiModifyListener listener) {
        listeners.remove(listener);
    }
}
