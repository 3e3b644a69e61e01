/*
 * Keeps translation settings on the device and runs translation requests. Settings are Gson JSON
 * strings in AppSettings: an auto-translate entry for each user and current-id pair, and a chat
 * entry for each conversation tag holding a map from current user id to TranslateEntity. The
 * update methods read the saved JSON, merge or replace values and write it back. translateContent
 * checks its inputs, sends a TranslateToApi request through HttpRequester, and reports each
 * outcome with its task id to every registered TranslateContentCallback.
 */
package com.garmevo.base.translate;

import com.hjq.http.listener.HttpCallback;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.TranslateToApi;
import com.garmevo.base.http.exception.ResultException;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppSettings;
import unnamed.GsonProvider;
import unnamed.HttpRequester;

/**
 * description：翻译设置管理实现类
 */
public class TranslateManager {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile TranslateManager instance;
    /**
     * Copy-on-write list: the notify loops walk a snapshot, so a listener may register or
     * unregister from inside its own callback without a ConcurrentModificationException.
     */
    private List<TranslateContentCallback> mTranslateListeners = new CopyOnWriteArrayList<>();

    private TranslateManager(){

    }

    public static TranslateManager getInstance(){
        if (instance == null){
            synchronized (TranslateManager.class){
                if (instance == null){
                    instance = new TranslateManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注册设置监听
     */
    public void registerListener(TranslateContentCallback listener){
        // The list keeps duplicates, so a listener added twice receives each outcome twice.
        mTranslateListeners.add(listener);
    }

    /**
     * 解注册设置监听
     */
    public void unRegisterListener(TranslateContentCallback listener){
        // Removes one occurrence; a listener that was never added is ignored.
        mTranslateListeners.remove(listener);
    }

    /**
     * 获取翻译设置
     * @param user 用户id
     * @param currentId 当前用户id
     */
    public TranslateEntity getAutoTranslateSetting(String user,String currentId){
        if (user == null){
            return null;
        }
        // The key joins both ids with an underscore, e.g. user "a" and current id "b" give "a_b";
        // a null currentId is not rejected and becomes the text null inside the key.
        String translateStr = AppSettings.getInstance().getAutoTranslate(user + "_" + currentId);
        // A missing or empty string means no setting and yields null; otherwise the JSON is parsed
        // into a new TranslateEntity.
        return !TextUtils.isEmpty(translateStr)?GsonProvider.getGson().fromJson(translateStr,TranslateEntity.class):null;
    }

    /**
     * 更新翻译设置
     * @param user 用户id
     * @param currentId 当前用户id
     * @param entity 翻译设置结果实体类
     */
    public void updateAutoTranslateSetting(String user,String currentId,TranslateEntity entity){
        if (user == null){
            return;
        }
        // Carries over the saved translateId so callers need not know it. With no saved setting
        // the lookup returns null, the exception is caught and printed, and the entity keeps the
        // id it already had.
        try {
            TranslateEntity entity1 = getAutoTranslateSetting(user,currentId);
            long id = entity1.getTranslateId();
            entity.setTranslateId(id);
        }catch (Exception e){
            e.printStackTrace();
        }
        // A null entity is stored as an empty string, which getAutoTranslateSetting later reads as
        // no setting.
        String str = "";
        if (entity != null){
            str = GsonProvider.getGson().toJson(entity);
        }
        AppSettings.getInstance().setAutoTranslate(user + "_" + currentId, str);
    }

    /**
     * 更新翻译显隐设置
     * @param user 用户id
     * @param currentId 当前用户id
     * @param openCheck 是否开启翻译
     */
    public void updateAutoTranslateSetting(String user,String currentId,boolean openCheck){
        // Starts from the saved setting so channel and language stay as they were; with nothing
        // saved, a blank entity with id 0 is stored with only the switch set.
        TranslateEntity entity = getAutoTranslateSetting(user,currentId);
        if (entity == null){
            entity = new TranslateEntity();
        }
        entity.setOpenTranslate(openCheck);
        updateAutoTranslateSetting(user,currentId,entity);
    }

    /**
     * 获取会话翻译设置
     * @param user 用户id
     * @param currentUser 当前用户id
     */
    public TranslateEntity getChatTranslateSetting(String user,String currentUser){
        if (user == null || currentUser == null){
            return null;
        }
        // Only the tag forms the stored key; currentUser picks the entry inside the map, e.g. tag
        // "g1" holding entries for "u1" and "u2" with currentUser "u2" returns the second entry.
        String translateStr = AppSettings.getInstance().getChatTranslate(user);
        if (!TextUtils.isEmpty(translateStr)){
            TranslateChatEntity chatEntity = GsonProvider.getGson().fromJson(translateStr,TranslateChatEntity.class);
            // Covers JSON that parses to null or has no map; a currentUser with no entry also
            // yields null.
            if (chatEntity != null && chatEntity.getTranslateEntityMap() != null){
                return chatEntity.getTranslateEntityMap().get(currentUser);
            }
        }
        return null;
    }

    /**
     * 更新会话翻译设置
     * @param tag 会话id/用户id
     * @param currentId 当前用户Id
     * @param translateEntity 翻译设置
     */
    public void updateChatTranslateSetting(String tag,String currentId,TranslateEntity translateEntity){
        // Any null argument makes the call do nothing.
        if (tag != null && currentId != null && translateEntity != null){
            String translateJson = AppSettings.getInstance().getChatTranslate(tag);
            TranslateChatEntity chatEntity = null;
            // Builds on the saved map, so entries of other current users under the same tag are
            // kept and only the currentId entry is replaced.
            if (!TextUtils.isEmpty(translateJson)){
                chatEntity = GsonProvider.getGson().fromJson(translateJson,TranslateChatEntity.class);
            }
            if (chatEntity == null){
                chatEntity = new TranslateChatEntity();
            }
            if (chatEntity.getTranslateEntityMap() == null){
                chatEntity.setTranslateEntityMap(new HashMap<>());
            }
            chatEntity.getTranslateEntityMap().put(currentId,translateEntity);
            // The whole map for the tag is written back as one string.
            String json = GsonProvider.getGson().toJson(chatEntity);
            AppSettings.getInstance().setChatTranslate(tag, json);
        }
    }

    /**
     * 更新翻译设置
     * @param tag 会话id/用户id
     * @param currentId 当前用户id
     * @param translateChannelCode 翻译渠道编码
     * @param translateChannelName 翻译渠道名称
     * @param translateLanguageCode 翻译渠道语言编码
     * @param translateLanguageName 翻译渠道语言名称
     */
    public TranslateEntity updateChatTranslateSetting(String tag,String currentId,String translateChannelCode,
                                                      String translateChannelName,String translateLanguageCode,
                                                      String translateLanguageName){
        if (tag == null || currentId == null){
            return null;
        }
        // Channel and language always come from the arguments, so a null argument replaces the
        // saved value with null.
        TranslateEntity entity = new TranslateEntity();
        entity.setTranslateChannelCode(translateChannelCode);
        entity.setTranslateChannelName(translateChannelName);
        entity.setTranslateLanguageCode(translateLanguageCode);
        entity.setTranslateLanguageName(translateLanguageName);

        // translateId and openTranslate are taken from the saved entry. With no saved entry
        // entity1 is null, the exception is swallowed and the id stays 0.
        try {
            String translateJson = AppSettings.getInstance().getChatTranslate(tag);
            TranslateChatEntity chatEntity = null;
            if (!TextUtils.isEmpty(translateJson)){
                chatEntity = GsonProvider.getGson().fromJson(translateJson,TranslateChatEntity.class);
            }
            if (chatEntity != null && chatEntity.getTranslateEntityMap() != null){
                TranslateEntity entity1 = chatEntity.getTranslateEntityMap().get(currentId);
                entity.setTranslateId(entity1.getTranslateId());
                entity.setOpenTranslate(entity1.isOpenTranslate());
            }
        }catch (Exception e){
        }
        // Returns the entity as saved, so the caller can use it without reading the setting again.
        updateChatTranslateSetting(tag,currentId, entity);
        return entity;
    }

    /**
     * 更新翻译设置（含开关与翻译id）
     * @param tag 会话id/用户id
     * @param currentId 当前用户id
     * @param translateChannelCode 翻译渠道编码
     * @param translateChannelName 翻译渠道名称
     * @param translateLanguageCode 翻译渠道语言编码
     * @param translateLanguageName 翻译渠道语言名称
     * @param openCheck 是否开启翻译
     * @param translateId 翻译id
     */
    public TranslateEntity updateChatTranslateSetting(String tag,String currentId,String translateChannelCode,
                                                      String translateChannelName,String translateLanguageCode,
                                                      String translateLanguageName,boolean openCheck,long translateId){
        if (tag == null || currentId == null){
            return null;
        }
        // Replaces the whole entry with the given values, unlike the overload above, which keeps
        // the saved id and switch.
        TranslateEntity entity = new TranslateEntity();
        entity.setOpenTranslate(openCheck);
        entity.setTranslateChannelCode(translateChannelCode);
        entity.setTranslateChannelName(translateChannelName);
        entity.setTranslateLanguageCode(translateLanguageCode);
        entity.setTranslateLanguageName(translateLanguageName);
        entity.setTranslateId(translateId);
        updateChatTranslateSetting(tag,currentId, entity);
        return entity;
    }


    /**
     * 更新翻译显隐设置
     * @param tag 会话id/用户id
     * @param currentId 当前用户id
     * @param openCheck 是否开启翻译
     */
    public TranslateEntity updateChatTranslateSetting(String tag,String currentId, boolean openCheck) {
        if (tag == null || currentId == null) {
            return null;
        }
        // Only toggles an existing entry: with no saved entry for this tag and id nothing is
        // written and null is returned, unlike the auto-translate overload, which creates one.
        TranslateEntity entity = getChatTranslateSetting(tag,currentId);
        if (entity == null) {
            return null;
        }
        entity.setOpenTranslate(openCheck);
        updateChatTranslateSetting(tag,currentId, entity);
        return entity;
    }


    /**
     * Returns the live list, not a copy, so changes through it change who is notified.
     */
    public List<TranslateContentCallback> getTranslateListener(){
        return mTranslateListeners;
    }

    /**
     * 翻译任务执行
     * @param taskId 任务id
     * @param currentUser  当前用户id
     * @param entity  翻译设置实体类
     * @param content  翻译内容
     * @param checkMode 为false时不检查是否开启翻译设置
     */
    public void translateContent(String taskId, String currentUser, TranslateEntity entity, String content,boolean checkMode){
        // Bad input is reported through the listeners by task id instead of thrown, the same way a
        // failed request is.
        if (TextUtils.isEmpty(currentUser)){
            notifyTranslateFail(taskId, new IllegalArgumentException("The uId is null or empty"));
            return;
        }

        if (entity == null) {
            notifyTranslateFail(taskId, new IllegalArgumentException("The entity is null"));
            return;
        }

        // With checkMode false a one-off translation runs even when the switch is off.
        if (checkMode && !entity.isOpenTranslate()) {
            notifyTranslateFail(taskId, new IllegalArgumentException("The entity not open"));
            return;
        }

        // Whitespace-only content is reported as success at once with no request, e.g. "  " gives
        // "".
        if (StringUtils.isSpace(content)) {
            notifyTranslateSuccess(taskId, content.trim());
            return;
        }

        HttpRequester.request(new TranslateToApi()
                .setContent(content)
                .setChannelCode(entity.getTranslateChannelCode())
                .setTo(entity.getTranslateLanguageCode())
                .setUserUid(currentUser), new HttpCallback<HttpData<String>>(null) {
            @Override
            public void onSucceed(HttpData<String> result) {
                // A success without data is passed to onFail directly, so it takes the plain
                // failure path below.
                if (result.getData() != null) {
                    notifyTranslateSuccess(taskId, result.getData());
                }else {
                    onFail(new IllegalArgumentException("result.getData() == null"));
                }
            }

            @Override
            public void onFail(Exception e) {
                // A ResultException carrying server data goes to onResultException so listeners
                // can read that data; one without data, and any other exception, goes to onFail.
                if (e instanceof ResultException){
                    ResultException exception = (ResultException) e;
                    if (exception.getHttpData() != null){
                        notifyTranslateResultException(taskId,exception);
                        return;
                    }
                }
                notifyTranslateFail(taskId,e);
            }
        });
    }

    private void notifyTranslateSuccess(String taskId, String data) {
        // With no listener registered the outcome is dropped.
        for (TranslateContentCallback listener : mTranslateListeners) {
            listener.onSuccess(taskId, data);
        }
    }

    private void notifyTranslateFail(String taskId, Exception e) {
        for (TranslateContentCallback listener : mTranslateListeners) {
            listener.onFail(taskId, e);
        }
    }

    private void notifyTranslateResultException(String taskId,ResultException e){
        for (TranslateContentCallback listener : mTranslateListeners) {
            listener.onResultException(taskId, e);
        }
    }

    /**
     * description：翻译设置监听回调
     */
    public interface TranslateContentCallback {
        /**
         * Every registered listener gets every outcome; the taskId given to translateContent is
         * how a listener tells its own tasks apart.
         */
        void onSuccess(String taskId, String content);
        void onFail(String taskId, Exception e);
        void onResultException(String taskId,ResultException e);
    }
}
