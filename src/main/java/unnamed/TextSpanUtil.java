package unnamed;

import android.text.SpannableStringBuilder;

import com.garmevo.imsdk.netty.model.TextMsgContent;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mentions in a text message. Each mention from the input is a map with the keys "uid" and
 * "name"; the message carries them as the JSON object {uid: name} in its atInfo.
 */
public class TextSpanUtil {

    public static final String KEY_UID = "uid";

    public static final String KEY_NAME = "name";

    private TextSpanUtil() {
    }

    public static void fillAtSpans(TextMsgContent msgContent, String content, ArrayList<HashMap<String, Object>> atUsers) {
        JsonObject atInfo = new JsonObject();
        List<TextMsgContent.AtUser> users = new ArrayList<>();
        for (HashMap<String, Object> mention : atUsers) {
            Object uid = mention.get(KEY_UID);
            if (uid == null) {
                continue;
            }
            Object name = mention.get(KEY_NAME);
            String nameText = name == null ? "" : String.valueOf(name);
            atInfo.addProperty(String.valueOf(uid), nameText);
            users.add(new TextMsgContent.AtUser(String.valueOf(uid), nameText));
        }
        msgContent.setContent(content);
        msgContent.setAtInfo(atInfo.toString());
        msgContent.setAtUsers(users);
    }

    /**
     * Replaces each mention of uid in the text (the uid between two U+000B marks) by replacement;
     * returns how many there were.
     */
    public static int replaceMention(SpannableStringBuilder text, String replacement, String uid) {
        String mention = "\u000b" + uid + "\u000b";
        int count = 0;
        int index = text.toString().indexOf(mention);
        while (index >= 0) {
            text.replace(index, index + mention.length(), replacement);
            count++;
            index = text.toString().indexOf(mention, index + replacement.length());
        }
        return count;
    }
}
