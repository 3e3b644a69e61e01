package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes the emoji codes (the [..] codes of EmojiInputFilter) out of a text that goes to the
 * translator: the text without them, and the codes in the order they stood.
 */
public class TextSplitter {

    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static final List<String> EMOJI_CODES = Arrays.asList(EmojiInputFilter.emojiTexts);

    public static Pair<String, List<String>> split(String text) {
        List<String> codes = new ArrayList<>();
        StringBuilder rest = new StringBuilder();
        Matcher matcher = CODE.matcher(text);
        int last = 0;
        while (matcher.find()) {
            if (EMOJI_CODES.contains(matcher.group())) {
                rest.append(text, last, matcher.start());
                codes.add(matcher.group());
                last = matcher.end();
            }
        }
        rest.append(text.substring(last));
        return new Pair<>(rest.toString(), codes);
    }
}
