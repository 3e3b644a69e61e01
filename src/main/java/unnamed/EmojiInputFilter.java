/*
 * Works as an Android InputFilter that shows bracketed text tokens as inline images: each inserted
 * text is checked for any token in emojiTexts and, on a hit, returned with an image span over
 * every token while its characters stay the same. emojiTexts and resourceIds are parallel arrays
 * that the constructor joins into emojiMap. One alternation regex built from the tokens serves
 * both the span search and replaceEmojiText, which swaps each token for a fixed placeholder. The
 * image edge length is derived once from the dp value given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.ConvertUtils;
import com.garmevo.im.chat.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能：使用表情图片替换输入的表情文本
 */
public class EmojiInputFilter implements InputFilter {

    /**
     * Drawable ids paired by index with emojiTexts, so entry i is drawn for token i; adding,
     * removing or reordering in one array without the other shifts every later pairing, and a
     * length difference makes buildEmojiMap throw.
     */
    public static final int[] resourceIds = {
            R.drawable.e_01_smile,
            R.drawable.e_02_joy,
            R.drawable.e_03_heart_eyes,
            R.drawable.e_04_sweat_smile,
            R.drawable.e_05_laughing,
            R.drawable.e_06_wink,
            R.drawable.e_07_yum,
            R.drawable.e_08_blush,
            R.drawable.e_09_fearful,
            R.drawable.e_10_ohyeah,
            R.drawable.e_11_cold_sweat,
            R.drawable.e_12_scream,
            R.drawable.e_13_kissing_heart,
            R.drawable.e_14_smirk,
            R.drawable.e_15_angry,
            R.drawable.e_16_sweat,
            R.drawable.e_17_stuck,
            R.drawable.e_18_rage,
            R.drawable.e_19_etriumph,
            R.drawable.e_20_mask,
            R.drawable.e_21_confounded,
            R.drawable.e_22_sunglasses,
            R.drawable.e_23_sob,
            R.drawable.e_24_relieved,
            R.drawable.e_26_doubt,
            R.drawable.e_27_flushed,
            R.drawable.e_28_sleepy,
            R.drawable.e_29_sleeping,
            R.drawable.e_30_disappointed_relieved,
            R.drawable.e_31_tire,
            R.drawable.e_32_astonished,
            R.drawable.e_33_buttonnose,
            R.drawable.e_34_frowning,
            R.drawable.e_35_shutup,
            R.drawable.e_36_expressionless,
            R.drawable.e_37_confused,
            R.drawable.e_38_tired_face,
            R.drawable.e_39_grin,
            R.drawable.e_40_unamused,
            R.drawable.e_41_persevere,
            R.drawable.e_42_relaxed,
            R.drawable.e_43_pensive,
            R.drawable.e_44_no_mouth,
            R.drawable.e_45_worried,
            R.drawable.e_46_cry,
            R.drawable.e_47_clap,
            R.drawable.e_48_dislike,
            R.drawable.e_49_fist,
            R.drawable.e_50_foot,
            R.drawable.e_51_hand,
            R.drawable.e_52_hand_with_index_and_middle_finger_crossed,
            R.drawable.e_53_hand_with_index_finger_and_thumb_crossed,
            R.drawable.e_54_handshake,
            R.drawable.e_55_heart_hands,
            R.drawable.e_56_index_pointing_at_the_viewer,
            R.drawable.e_57_left_fist,
            R.drawable.e_58_leftwards_hand,
            R.drawable.e_59_leftwards_pushing_hand,
            R.drawable.e_60_like,
            R.drawable.e_61_love_you_gesture,
            R.drawable.e_62_middle_finger,
            R.drawable.e_63_muscle,
            R.drawable.e_64_ok_hand,
            R.drawable.e_65_open_hands,
            R.drawable.e_66_palm_down_hand,
            R.drawable.e_67_palm_up_hand,
            R.drawable.e_68_palms_up_together,
            R.drawable.e_69_pinched_fingers,
            R.drawable.e_70_bye,
            R.drawable.e_71_pinching_hand,
            R.drawable.e_72_point_down,
            R.drawable.e_73_point_left,
            R.drawable.e_74_point_right,
            R.drawable.e_75_point_up,
            R.drawable.e_76_point_up_2,
            R.drawable.e_77_pray,
            R.drawable.e_78_punch,
            R.drawable.e_79_raised_back_of_hand,
            R.drawable.e_80_raised_hand_with_fingers_splayed,
            R.drawable.e_81_raised_hands,
            R.drawable.e_82_right_fist,
            R.drawable.e_83_rightwards_pushing_hand,
            R.drawable.e_84_sign_of_the_horns,
            R.drawable.e_85_spock_hand,
            R.drawable.e_86_v,
            R.drawable.e_87_wave,
            R.drawable.e_88_writing_hand,
            R.drawable.e_89_chicken,
            R.drawable.e_90_cow,
            R.drawable.e_91_crab,
            R.drawable.e_92_dog,
            R.drawable.e_93_dragon_face,
            R.drawable.e_94_horse,
            R.drawable.e_95_monkey,
            R.drawable.e_96_mouse,
            R.drawable.e_97_pig,
            R.drawable.e_98_rabbit,
            R.drawable.e_99_ram,
            R.drawable.e_100_fish,
            R.drawable.e_101_tiger,
            R.drawable.e_102_shrimp,
            R.drawable.e_103_snake,
            R.drawable.e_104_red_envelope,
            R.drawable.e_105_trophy,
            R.drawable.e_106_first_place_medal,
            R.drawable.e_107_second_place_medal,
            R.drawable.e_108_third_place_medal,
            R.drawable.e_109_mahjong,
            R.drawable.e_110_zero,
            R.drawable.e_111_one,
            R.drawable.e_112_two,
            R.drawable.e_113_three,
            R.drawable.e_114_four,
            R.drawable.e_115_five,
            R.drawable.e_116_six,
            R.drawable.e_117_seven,
            R.drawable.e_118_eight,
            R.drawable.e_119_nine,
            R.drawable.e_120_keycap_ten,
            R.drawable.e_121_u6709,
            R.drawable.e_122_vs,
            R.drawable.e_123_u7121,
            R.drawable.e_124_secret,
            R.drawable.e_125bulb,
            R.drawable.e_126_8ball,
            R.drawable.e_127_rainbow,
            R.drawable.e_128_rocket,
            R.drawable.e_129_star,
            R.drawable.e_130_ribbon,
            R.drawable.e_131_racing_car,
            R.drawable.e_132_speedboat,
            R.drawable.e_133_gift,
            R.drawable.e_134_gem,
            R.drawable.e_135_lollipop,
            R.drawable.e_136_hearts,
            R.drawable.e_137_exclamation,
            R.drawable.e_138_no_entry_sign,
            R.drawable.e_139_x,
            R.drawable.e_140_heavy_check_mark,
            R.drawable.e_141_heavy_multiplication_x,
            R.drawable.e_142_negative_squared_cross_mark,
            R.drawable.e_143_white_check_mark,
            R.drawable.e_144_warning,
            R.drawable.e_145_zap,
            R.drawable.e_146_globe_with_meridians,
            R.drawable.e_147_telephone_receiver,
            R.drawable.e_148_pill,
            R.drawable.e_149_celebrate,
            R.drawable.e_150_birthday,
            R.drawable.e_151_broken_heart,
            R.drawable.e_152_taxi,
            R.drawable.e_153_eyes,
            R.drawable.e_154_rose,
            R.drawable.e_155_ghost,
            R.drawable.e_156_lip,
            R.drawable.e_157_fireworks,
            R.drawable.e_158_balloon,
    };

    /**
     * Tokens recognised in input, each a bracketed word; their order sets which drawable each one
     * gets through resourceIds and the order of alternatives in the regex. Every token starts with
     * an opening bracket, ends with a closing one and holds neither inside, so at most one
     * alternative can match at a given position.
     */
    public static final String[] emojiTexts = {
            "[微笑]",
            "[快乐]",
            "[色眯眯]",
            "[汗]",
            "[大笑]",
            "[眨眼]",
            "[百胜]",
            "[脸红]",
            "[可怕]",
            "[欧耶]",
            "[冷汗]",
            "[尖叫]",
            "[亲亲]",
            "[得意]",
            "[害怕]",
            "[沮丧]",
            "[卡住]",
            "[愤怒]",
            "[生气]",
            "[面具]",
            "[羞愧]",
            "[太阳镜]",
            "[在]",
            "[放松]",
            "[疑惑]",
            "[激动]",
            "[休息]",
            "[睡着]",
            "[失望]",
            "[累]",
            "[惊讶]",
            "[抠鼻]",
            "[皱眉头]",
            "[闭嘴]",
            "[面无表情]",
            "[困惑]",
            "[厌倦]",
            "[露齿而笑]",
            "[非娱乐]",
            "[坚持下去]",
            "[傻笑]",
            "[沉思]",
            "[无嘴]",
            "[担心]",
            "[哭]",
            "[鼓励]",
            "[垃圾]",
            "[冠军]",
            "[脚丫]",
            "[手掌]",
            "[两只交叉]",
            "[手指比心]",
            "[握手]",
            "[双手比心]",
            "[食指指向你]",
            "[左拳]",
            "[向左伸手]",
            "[左推手]",
            "[赞]",
            "[爱你]",
            "[竖中指]",
            "[肌肉]",
            "[好]",
            "[张开手]",
            "[手心朝下]",
            "[手心朝上]",
            "[双掌向上]",
            "[捏手指]",
            "[抱拳]",
            "[捏手]",
            "[向下]",
            "[向左]",
            "[向右]",
            "[食指]",
            "[向上]",
            "[祈祷]",
            "[拳击]",
            "[举起手背]",
            "[张开手指]",
            "[举手]",
            "[右拳]",
            "[右推手]",
            "[摇滚]",
            "[斯波克手]",
            "[耶]",
            "[招手]",
            "[手写]",
            "[鸡]",
            "[牛]",
            "[螃蟹]",
            "[狗]",
            "[龙]",
            "[马]",
            "[猴子]",
            "[鼠]",
            "[猪]",
            "[兔]",
            "[羊]",
            "[鱼]",
            "[老虎]",
            "[虾]",
            "[蛇]",
            "[红包]",
            "[奖杯]",
            "[金牌]",
            "[银牌]",
            "[铜牌]",
            "[中]",
            "[零]",
            "[一]",
            "[二]",
            "[三]",
            "[四]",
            "[五]",
            "[六]",
            "[七]",
            "[八]",
            "[九]",
            "[十]",
            "[有]",
            "[对比]",
            "[无]",
            "[秘密]",
            "[灯泡]",
            "[黑八]",
            "[彩虹]",
            "[火箭]",
            "[星]",
            "[丝带]",
            "[赛车]",
            "[快艇]",
            "[礼物]",
            "[钻石]",
            "[棒棒糖]",
            "[心]",
            "[惊叹号]",
            "[禁]",
            "[错]",
            "[对]",
            "[乘号]",
            "[叉号]",
            "[勾号]",
            "[警告]",
            "[闪电]",
            "[地球]",
            "[电话]",
            "[药]",
            "[庆祝]",
            "[生日]",
            "[心碎]",
            "[出租车]",
            "[眼睛]",
            "[玫瑰]",
            "[鬼]",
            "[嘴唇]",
            "[烟花]",
            "[气球]"
    };


    // 通用占位文本（你可以改成你想要的，如 [emoji]）
    public String replaceEmojiText(String originalText) {
        // Null or empty input comes back as given; otherwise a token between a and b turns into
        // a[emoji]b, and text with no token returns unchanged.
        if (TextUtils.isEmpty(originalText)) return originalText;

        // 替换所有表情文本为占位符
        return emojiPattern.matcher(originalText).replaceAll("[emoji]");
    }

    /**
     * Kept for the constructor, which reads resources from it before anything else.
     */
    public Context context;
    /**
     * Source of the drawables looked up in buildEmojiSpannable.
     */
    public final Resources resources;
    /**
     * The alternation from buildEmojiRegex, kept as text because filter splices it between .*
     * wrappers for its whole-string check.
     */
    public final String emojiRegex;
    /**
     * Compiled once from emojiRegex and reused for every filter and replaceEmojiText call.
     */
    public final Pattern emojiPattern;
    /**
     * Maps each token to its drawable id; its keys are the same strings the pattern matches, so a
     * match always finds an entry.
     */
    public ArrayMap<String, Integer> emojiMap;
    /**
     * Width and height in pixels given to every emoji drawable, set once in the constructor.
     */
    public int emojiSize;

    /**
     * Pairs emojiTexts[i] with resourceIds[i] in a map sized for the token count; a token listed
     * twice would keep only the id from its later position, since put replaces the value.
     */
    public final ArrayMap<String, Integer> buildEmojiMap() {

        // A length mismatch stops construction with IllegalStateException before the index loop
        // reads either array.
        if (resourceIds.length != emojiTexts.length) {
            throw new IllegalStateException("Emoji resource ID/text mismatch");
        }

        ArrayMap<String, Integer> emojiMapTmp = new ArrayMap<>(emojiTexts.length);
        for (int i = 0; i < emojiTexts.length; i++) {
            int resourceId = resourceIds[i];
            emojiMapTmp.put(emojiTexts[i], resourceId);
        }
        return emojiMapTmp;
    }


    /**
     * Steps run in dependency order: resources comes from context, the pattern is compiled from
     * emojiRegex, and the map and size follow; v is treated as a size in dp.
     */
    public EmojiInputFilter(Context context, float v) {
        super();
        this.context = context;
        resources = this.context.getResources();
        emojiRegex = buildEmojiRegex();
        emojiPattern = Pattern.compile(emojiRegex);
        emojiMap = buildEmojiMap();
        // dp2px turns v into pixels, which toEmojiSize then converts through sp into the final
        // pixel edge.
        emojiSize = toEmojiSize( ConvertUtils.dp2px(v));
    }

    /**
     * Converts the pixel value to sp with px2sp, multiplies by the display density and adds 7.5
     * before truncating; e.g. if px2sp gives 16 and density is 2.0, the edge is (int) 39.5 = 39.
     */
    public int toEmojiSize(float v) {
        // Density is taken from the system Resources, not from the resources field.
        return (int) (ConvertUtils.px2sp(v) * Resources.getSystem().getDisplayMetrics().density + 7.5f);
    }

    /**
     * Joins every token, each quoted so its brackets match literally, into one group of
     * alternatives; for tokens [a] and [b] the result is (\Q[a]\E|\Q[b]\E).
     */
    public final String buildEmojiRegex() {
        // The capacity is only a starting size; the builder grows as the quoted tokens are
        // appended.
        StringBuilder stringBuilder = new StringBuilder(emojiTexts.length * 3);
        stringBuilder.append('(');
        for (String emojiCode : emojiTexts) {
            stringBuilder.append(Pattern.quote(emojiCode));
            stringBuilder.append('|');
        }
        // Swaps the separator left after the last token for the closing parenthesis.
        stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), ")");

        return stringBuilder.toString();
    }

    /**
     * Called by Android for each edit: returning null keeps the inserted text as it is, while a
     * returned CharSequence takes the place of source[start, end); dest and its range are not
     * read.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Narrows source to just the inserted characters; when end equals start the source is left
        // whole, and an empty one falls to the null return below.
        if (end > start) {source = source.subSequence(start, end);}

        if (TextUtils.isEmpty(source)) {
            return  null; // keep original
        }

        // 去掉空白后检测是否含表情文本，但对原文本生成图片
        return PATTERN.matcher(source).replaceAll("").matches(".*" + emojiRegex + ".*")
                ? buildEmojiSpannable(source)
                : null;
    }

    /**
     * Strips whitespace so the .* wrappers in filter, which do not match line terminators, can
     * still reach a token after a newline; \s* alone already covers tab, CR and LF, and its empty
     * matches remove nothing.
     */
    private static final Pattern PATTERN = Pattern.compile("\\s*|\t|\r|\n");

    /**
     * Copies the text with its spans and lays an image span over each token found; matching runs
     * on the unchanged original, so match offsets index the copy directly.
     */
    public final CharSequence buildEmojiSpannable(CharSequence sourceSequence) {
        new StringBuilder().append("表情字符串过滤:").append((Object) sourceSequence);
        SpannableStringBuilder builder = new SpannableStringBuilder(sourceSequence);
        Matcher matcher = emojiPattern.matcher(sourceSequence);
        while (matcher.find()) {
            // The matched text is always a key of emojiMap, since both come from emojiTexts, so
            // the Integer unboxes without a null.
            int resourceId = emojiMap.get(matcher.group());
            Drawable drawable = resources.getDrawable(resourceId);
            // Square bounds of emojiSize pixels set the drawn size, whatever the drawable's own
            // size.
            drawable.setBounds(0, 0, emojiSize, emojiSize);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the token
            // outside the image span.
            builder.setSpan(new EmojiImageSpan(drawable, 0), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

}
