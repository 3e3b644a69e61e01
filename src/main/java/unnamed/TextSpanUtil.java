package unnamed;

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
}
