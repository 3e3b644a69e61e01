package server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The replacement server's routes for the chat screens' message menu and history: the translation
 * of a message (/biz/translate/translate) and a one-to-one chat's history paged by the SDK's
 * FindServerMessageApi (/biz/message/findServerMessage). The other history and clearing routes
 * that the SDK names (latestSingleMessages, clearMessage, readAllMessage) stand in Api.
 *
 * Decisions the client code leaves open: no translation service can be had here, so this stands in
 * for one with a small glossary of everyday chat words per language of the channels
 * (ChatPopsRoutes): the text is translated word by word, a word the glossary lacks stays as it is,
 * and the channel does not change the result. findServerMessage takes current (the page, from 1)
 * and size, and fromUid as the other user of the chat; it answers as findSingleMessage does.
 */
final class ChatRowsRoutes {

    /** English words and, per language code, their translation; index i of each row is words[i] */
    private static final String[] WORDS = {"hello", "hi", "yes", "no", "thanks", "good", "morning", "night",
            "friend", "see", "you", "how", "are", "i", "am", "fine", "love", "bye"};
    private static final Map<String, String[]> GLOSSARY = new HashMap<>();

    static {
        GLOSSARY.put("zh", new String[]{"你好", "嗨", "是", "不", "谢谢", "好", "早上", "晚上", "朋友", "见", "你", "怎么", "是", "我", "是", "好", "爱", "再见"});
        GLOSSARY.put("ja", new String[]{"こんにちは", "やあ", "はい", "いいえ", "ありがとう", "良い", "朝", "夜", "友達", "会う", "あなた", "どう", "です", "私", "です", "元気", "愛", "さようなら"});
        GLOSSARY.put("ko", new String[]{"안녕하세요", "안녕", "네", "아니요", "감사합니다", "좋은", "아침", "밤", "친구", "보다", "당신", "어떻게", "이다", "나", "이다", "괜찮은", "사랑", "안녕히"});
        GLOSSARY.put("fr", new String[]{"bonjour", "salut", "oui", "non", "merci", "bon", "matin", "nuit", "ami", "voir", "toi", "comment", "es", "je", "suis", "bien", "amour", "au revoir"});
        GLOSSARY.put("de", new String[]{"hallo", "hi", "ja", "nein", "danke", "gut", "Morgen", "Nacht", "Freund", "sehen", "du", "wie", "bist", "ich", "bin", "gut", "Liebe", "tschüss"});
        GLOSSARY.put("es", new String[]{"hola", "hola", "sí", "no", "gracias", "bueno", "mañana", "noche", "amigo", "ver", "tú", "cómo", "estás", "yo", "estoy", "bien", "amor", "adiós"});
        GLOSSARY.put("pt", new String[]{"olá", "oi", "sim", "não", "obrigado", "bom", "manhã", "noite", "amigo", "ver", "você", "como", "está", "eu", "estou", "bem", "amor", "tchau"});
        GLOSSARY.put("ru", new String[]{"привет", "привет", "да", "нет", "спасибо", "хороший", "утро", "ночь", "друг", "видеть", "ты", "как", "дела", "я", "есть", "хорошо", "любовь", "пока"});
    }

    private final Api api;

    ChatRowsRoutes(Api api) {
        this.api = api;
    }

    void register() {
        api.routes.put("/biz/translate/translate", c -> {
            api.me(c);
            return translate(Api.str(c.body, "content"), Api.str(c.body, "to"));
        });
        api.routes.put("/biz/message/findServerMessage", c -> {
            Api.Call history = new Api.Call();
            history.token = c.token;
            history.path = "/biz/message/findSingleMessage";
            history.body = new JsonObject();
            history.body.addProperty("fromUid", Api.str(c.body, "fromUid"));
            history.body.addProperty("pageNumber", Math.max(1, Api.num(c.body, "current", 1)));
            history.body.addProperty("pageSize", Math.max(1, Api.num(c.body, "size", 20)));
            return api.routes.get(history.path).handle(history);
        });
    }

    /** word by word into the language "to"; English, or a language without a glossary, keeps the text */
    static String translate(String text, String to) {
        String[] row = GLOSSARY.get(to == null ? "" : to.toLowerCase(Locale.ROOT));
        if (row == null || text == null) {
            return text == null ? "" : text;
        }
        StringBuilder out = new StringBuilder();
        StringBuilder word = new StringBuilder();
        for (int i = 0; i <= text.length(); i++) {
            char ch = i < text.length() ? text.charAt(i) : ' ';
            if (Character.isLetter(ch)) {
                word.append(ch);
                continue;
            }
            out.append(lookUp(word.toString(), row));
            word.setLength(0);
            if (i < text.length()) {
                out.append(ch);
            }
        }
        return out.toString();
    }

    private static String lookUp(String word, String[] row) {
        for (int i = 0; i < WORDS.length; i++) {
            if (WORDS[i].equalsIgnoreCase(word)) {
                return row[i];
            }
        }
        return word;
    }
}
