package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.ArrayMap;
import android.util.Pair;

import com.google.gson.Gson;
import com.garmevo.base.http.exception.ResultException;
import com.garmevo.base.translate.TranslateEntity;
import com.garmevo.base.translate.TranslateManager;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.TextMsgContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TranslateMessageManager {
    public TranslateManager.TranslateContentCallback translateCallback = new TranslateManager.TranslateContentCallback() {
        public void onSuccess(String fp, String str) {
            TranslateMessageManager.PendingTranslation pendingTranslation;
            TranslateMessageManager.PendingTranslation pending = TranslateMessageManager.this.pendingTranslations.remove(fp);
            if (pending != null) {
                MsgBean bean = pending.getBean();
                TranslateMessageManager.this.saveTranslation(bean, pending.applyDecorations(str));
                TranslateMessageManager.this.postStatusUpdate(bean, 2, 2);
            } else if ((pendingTranslation = TranslateMessageManager.this.pendingLocalTranslations.remove(fp)) != null) {
                MsgBean bean2 = pendingTranslation.getBean();
                TranslateMessageManager.this.saveLocalTranslation(bean2, pendingTranslation.applyDecorations(str));
                TranslateMessageManager.this.postTranslationStart(bean2);
            }
        }

        public void onFail(String fp, Exception exc) {
            TranslateMessageManager.PendingTranslation pendingTranslation;
            TranslateMessageManager.PendingTranslation pending = TranslateMessageManager.this.pendingTranslations.remove(fp);
            if (pending != null) {
                MsgBean bean = pending.getBean();
                TranslateMessageManager.this.saveFailedStatus(bean, exc);
                TranslateMessageManager.this.postStatusUpdate(bean, -1, 4);
            } else if ((pendingTranslation = TranslateMessageManager.this.pendingLocalTranslations.remove(fp)) != null) {
                MsgBean bean2 = pendingTranslation.getBean();
                TranslateMessageManager.this.markTranslateFailed(bean2, exc);
                TranslateMessageManager.this.postTranslationStart(bean2);
            }
        }

        public void onResultException(String fp, ResultException e) {
            TranslateMessageManager.PendingTranslation pendingTranslation;
            TranslateMessageManager.PendingTranslation pending = TranslateMessageManager.this.pendingTranslations.remove(fp);
            if (pending != null) {
                MsgBean bean = pending.getBean();
                TranslateMessageManager.this.saveFailedStatus(bean, e);
                TranslateMessageManager.this.postTranslateFailed(bean, -1, e.getHttpData().getCode());
            } else if ((pendingTranslation = TranslateMessageManager.this.pendingLocalTranslations.remove(fp)) != null) {
                MsgBean bean2 = pendingTranslation.getBean();
                TranslateMessageManager.this.markTranslateFailed(bean2, e);
                TranslateMessageManager.this.postTranslating(bean2, e.getHttpData().getCode());
            }
        }
    };
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Map<String, PendingTranslation> pendingLocalTranslations = new ConcurrentHashMap();
    public Map<String, PendingTranslation> pendingTranslations = new ConcurrentHashMap();
    public List<TranslateListener> listeners = new CopyOnWriteArrayList();
    public TranslateEntity translateSetting;

    public static class InstanceHolder {
        public static final TranslateMessageManager INSTANCE = new TranslateMessageManager();
    }

    public static TranslateMessageManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public TranslateMessageManager() {
        TranslateManager.getInstance().registerListener(this.translateCallback);
    }

    public void addListener(TranslateListener translateListener) {
        this.listeners.add(translateListener);
    }

    public void removeListener(TranslateListener translateListener) {
        this.listeners.remove(translateListener);
    }

    public void registerPending(String str, MsgBean msgBean) {
        if (FeatureFlags.translateEnabled) {
            this.pendingTranslations.put(str, PendingTranslation.create(msgBean));
        }
    }

    public void retranslate(String str, MsgBean msgBean, TranslateEntity translateEntity) {
        if (FeatureFlags.translateEnabled) {
            int messageType = msgBean.getMessageType();
            if (messageType == 0 || messageType == 10) {
                PendingTranslation pendingTranslation = this.pendingTranslations.get(msgBean.getFp());
                if (pendingTranslation != null) {
                    TranslateManager.getInstance().translateContent(msgBean.getFp(), str, translateEntity, pendingTranslation.getTranslatedText(), true);
                }
            }
        }
    }

    public static class PendingTranslation {
        public MsgBean bean;
        public List<Pair<String, Integer>> atUserPairs;
        public List<String> prefixTexts;
        public String translatedText;
        public ArrayMap<String, String> translateExtras;

        public PendingTranslation() {
            this.translateExtras = new ArrayMap<>();
            this.atUserPairs = new ArrayList();
            this.prefixTexts = new ArrayList();
        }

        public void setTranslatedText(String str) {
            this.translatedText = str;
        }

        public void setAtUserPairs(List<Pair<String, Integer>> list) {
            this.atUserPairs = list;
        }

        public void setPrefixTexts(List<String> list) {
            this.prefixTexts = list;
        }

        public void setBean(MsgBean msgBean) {
            this.bean = msgBean;
        }

        public final String applyAtPlaceholders(String str) {
            List<Pair<String, Integer>> list = this.atUserPairs;
            if (!(list == null || list.isEmpty())) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                try {
                    for (Pair<String, Integer> pair : this.atUserPairs) {
                        String str2 = "\u000b" + pair.first + "\u000b";
                        for (int i = 0; i < pair.second.intValue(); i++) {
                            spannableStringBuilder.append((CharSequence) str2).append(" ");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                str = spannableStringBuilder.toString();
            }
            return str;
        }

        public final String applyPrefixes(String str) {
            List<String> list = this.prefixTexts;
            if (!(list == null || list.isEmpty())) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                try {
                    for (String text : this.prefixTexts) {
                        spannableStringBuilder.append((CharSequence) text);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                str = spannableStringBuilder.toString();
            }
            return str;
        }

        public static PendingTranslation create(MsgBean msgBean) {
            PendingTranslation pendingTranslation = new PendingTranslation();
            pendingTranslation.setBean(msgBean);
            pendingTranslation.setTranslatedText(msgBean.getTextMsgContent().getContent());
            try {
                collectAtUsers(pendingTranslation, msgBean.getTextMsgContent());
            } catch (Exception ignored) {
            }
            try {
                splitTranslatedText(pendingTranslation);
            } catch (Exception ignored) {
            }
            return pendingTranslation;
        }

        public static void collectAtUsers(PendingTranslation pendingTranslation, TextMsgContent textMsgContent) {
            if (textMsgContent.getAtUsers() != null && !textMsgContent.getAtUsers().isEmpty()) {
                ArrayList arrayList = new ArrayList();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(pendingTranslation.getTranslatedText());
                try {
                    for (TextMsgContent.AtUser atUser : textMsgContent.getAtUsers()) {
                        arrayList.add(new Pair(atUser.getUid(), Integer.valueOf(TextSpanUtil.replaceMention(spannableStringBuilder, " ", atUser.getUid()))));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pendingTranslation.setTranslatedText(spannableStringBuilder.toString());
                pendingTranslation.setAtUserPairs(arrayList);
            }
        }

        public static void splitTranslatedText(PendingTranslation pendingTranslation) {
            Pair<String, List<String>> parts = TextSplitter.split(pendingTranslation.getTranslatedText());
            pendingTranslation.setTranslatedText(parts.first);
            pendingTranslation.setPrefixTexts((List) parts.second);
        }

        public String getTranslatedText() {
            return this.translatedText;
        }

        public MsgBean getBean() {
            return this.bean;
        }

        public String applyDecorations(String str) {
            try {
                str = applyPrefixes(str);
            } catch (Exception ignored) {
            }
            try {
                return applyAtPlaceholders(str);
            } catch (Exception ignored) {
                return str;
            }
        }
    }

    public final void postTranslating(MsgBean msgBean, int i) {
        this.mainHandler.post(() -> notifyTranslating(msgBean, i));
    }

    private void notifyTranslating(MsgBean msgBean, int i) {
        Iterator<TranslateListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onLocalTranslateError(msgBean, i);
        }
    }

    public final void postStatusUpdate(MsgBean msgBean, int i, int i2) {
        this.mainHandler.post(() -> notifyStatusUpdate(msgBean, i, i2));
    }

    private void notifyStatusUpdate(MsgBean msgBean, int i, int i2) {
        Iterator<TranslateListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onTranslateResult(msgBean, i, i2);
        }
    }

    public final void postTranslateFailed(MsgBean msgBean, int i, int i2) {
        this.mainHandler.post(() -> notifyTranslateFailed(msgBean, i, i2));
    }

    private void notifyTranslateFailed(MsgBean msgBean, int i, int i2) {
        Iterator<TranslateListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onTranslateError(msgBean, i, i2);
        }
    }

    public final void postTranslationStart(MsgBean msgBean) {
        this.mainHandler.post(() -> notifyTranslationStart(msgBean));
    }

    private void notifyTranslationStart(MsgBean msgBean) {
        Iterator<TranslateListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onTranslateStateChanged(msgBean);
        }
    }

    public final void saveLocalTranslation(MsgBean msgBean, String str) {
        if (msgBean.getMessageType() == 0 || msgBean.getMessageType() == 10) {
            if (msgBean.getTextMsgContent() == null) {
                msgBean.setTextMsgContent(TextMsgContent.from(msgBean.getContent()));
            }
            msgBean.getTextMsgContent().setTranslateLocal(str);
            msgBean.setContent(new Gson().toJson((Object) msgBean.getTextMsgContent()));
            msgBean.setTranslateStatus(2);
            MessageFacade.getInstance().updateTranslateResult(msgBean.getTargetId(), msgBean.getFp(), msgBean.getContent(), 2);
        }
    }

    public final void saveTranslation(MsgBean msgBean, String str) {
        if (msgBean.getMessageType() == 0 || msgBean.getMessageType() == 10) {
            if (msgBean.getTextMsgContent() == null) {
                msgBean.setTextMsgContent(TextMsgContent.from(msgBean.getContent()));
            }
            msgBean.getTextMsgContent().setTranslate(str);
            msgBean.setContent(new Gson().toJson((Object) msgBean.getTextMsgContent()));
            MessageFacade.getInstance().updateTranslateResult(msgBean.getTargetId(), msgBean.getFp(), msgBean.getContent(), 2);
        }
    }

    public final void saveFailedStatus(MsgBean msgBean, Exception exc) {
        if (msgBean.getMessageType() == 0 || msgBean.getMessageType() == 10) {
            MessageFacade.getInstance().updateTranslateStatusIfText(msgBean.getTargetId(), msgBean.getFp(), 3);
        }
    }

    public final void markTranslateFailed(MsgBean msgBean, Exception exc) {
        if (msgBean.getMessageType() == 0 || msgBean.getMessageType() == 10) {
            msgBean.setTranslateStatus(3);
            MessageFacade.getInstance().updateTranslateStatusIfText(msgBean.getTargetId(), msgBean.getFp(), 3);
        }
    }

    public void translateWithSetting(String str, String str2, MsgBean msgBean, boolean persistStatus, boolean requireAutoTranslate) {
        if (FeatureFlags.translateEnabled) {
            TranslateEntity setting;
            synchronized (this) {
                updateTranslateSetting(str, str2);
                setting = this.translateSetting;
            }
            if (setting != null && (!requireAutoTranslate || setting.isOpenTranslate())) {
                translate(str, msgBean, setting, persistStatus);
            }
        }
    }

    public synchronized void updateTranslateSetting(String str, String str2) {
        this.translateSetting = TranslateManager.getInstance().getAutoTranslateSetting(str, str2);
    }

    public void translate(String str, MsgBean msgBean, TranslateEntity translateEntity, boolean persistStatus) {
        if (msgBean.getMessageType() == 0 || msgBean.getMessageType() == 10) {
            msgBean.setTranslateStatus(1);
            if (persistStatus) {
                MessageFacade.getInstance().updateTranslateStatusIfText(msgBean.getTargetId(), msgBean.getFp(), 1);
            }
            postTranslationStart(msgBean);
            PendingTranslation pendingTranslation = PendingTranslation.create(msgBean);
            this.pendingLocalTranslations.put(msgBean.getFp(), pendingTranslation);
            TranslateManager.getInstance().translateContent(msgBean.getFp(), str, translateEntity, pendingTranslation.getTranslatedText(), false);
        }
    }
}
