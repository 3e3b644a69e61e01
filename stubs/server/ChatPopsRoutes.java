package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The replacement server's routes for the chat popups: the sticker search (/biz/stickers/findList,
 * over the sticker sets the server offers), the user's collected stickers (/biz/stickersCollect/add,
 * findList, remove), the sticker sets a user takes into use (/biz/stickersSet/findYetUseList,
 * findNotUseList, getInfo, getInfoByStickersId, add, remove), the translation channels with their languages
 * (/biz/translate/channelConfig), the links of a conversation (/biz/tag/list, add, update, remove)
 * and the sign-in points record of a month (/biz/signInRecord/getMonthPointsDetails, from the
 * user's points ledger in {@link Store#points}).
 *
 * Decisions the client code leaves open: the server offers two sticker sets of its own, each
 * sticker a plain square PNG of one colour given as a data: URL (its thumbnail too); a search
 * matches a sticker whose name contains the key, ignoring case. A sticker collected again (same
 * stickersKey) is kept once, as the newest; the collection lists the newest first. The translation channels are the
 * server's own list (two channels, each with its languages). A single chat's links are shared by
 * its two users, a group's by its members; each link keeps who added it. A points record with
 * opeType 1 is earned, 2 used; the month's totals are the sums of each.
 */
final class ChatPopsRoutes {

    static final class Link {
        String tagId;
        String tagName;
        String tagUrl;
        String tagIcon = "";
        String ownerUId;
        long index;
    }

    private final Api api;
    private final Store store;
    private final Gson gson = new Gson();
    /** the links of each conversation, by Store.historyKey */
    private final Map<String, List<Link>> links = new HashMap<>();
    /** the stickers each user collected, by uid, the newest last */
    private final Map<String, List<JsonObject>> collected = new HashMap<>();
    /** the sticker sets each user took into use, by uid, in the order taken */
    private final Map<String, List<String>> used = new HashMap<>();
    private final JsonArray channels = new JsonArray();

    ChatPopsRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    void register() {
        if (store.stickerSets.isEmpty()) {
            addStickerSet("Smiles", new String[]{"Smile", "Laugh", "Wink", "Cry", "Angry", "Sleepy"});
            addStickerSet("Animals", new String[]{"Cat", "Dog", "Fox", "Owl", "Panda", "Rabbit"});
        }
        addChannel("1", "Standard", 20, new String[][]{{"en", "English"}, {"zh", "Chinese"}, {"ja", "Japanese"},
                {"ko", "Korean"}, {"fr", "French"}, {"de", "German"}, {"es", "Spanish"}, {"ru", "Russian"},
                {"ar", "Arabic"}, {"pt", "Portuguese"}, {"vi", "Vietnamese"}, {"th", "Thai"}});
        addChannel("2", "Fast", 50, new String[][]{{"en", "English"}, {"zh", "Chinese"}, {"ja", "Japanese"},
                {"ko", "Korean"}});

        api.routes.put("/biz/stickers/findList", c -> {
            api.me(c);
            String key = Api.str(c.body, "name");
            List<JsonObject> found = new ArrayList<>();
            for (Store.StickerSet set : store.stickerSets) {
                for (Store.Sticker s : set.stickers) {
                    if (key == null || s.name.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))) {
                        found.add(sticker(s));
                    }
                }
            }
            return Api.page(found, Api.num(c.body, "pageNumber", 1), Api.num(c.body, "pageSize", 30), gson, "records");
        });

        api.routes.put("/biz/stickersCollect/add", c -> {
            String me = api.me(c);
            String key = Api.str(c.body, "stickersKey");
            if (Api.empty(key) || Api.empty(Api.str(c.body, "contentUrl"))) {
                throw new Api.ApiException(Api.BAD_REQUEST, "stickersKey and contentUrl are required");
            }
            List<JsonObject> mine = collected.computeIfAbsent(me, k -> new ArrayList<>());
            mine.removeIf(o -> key.equals(o.get("stickersKey").getAsString()));
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(store.nextId()));
            for (String field : new String[]{"stickersKey", "thumbUrl", "contentUrl"}) {
                o.addProperty(field, Api.str(c.body, field));
            }
            for (String field : new String[]{"width", "height", "size"}) {
                o.addProperty(field, Api.num(c.body, field, 0));
            }
            o.addProperty("updateTime", System.currentTimeMillis() / 1000);
            mine.add(o);
            return true;
        });
        api.routes.put("/biz/stickersCollect/findList", c -> {
            List<JsonObject> mine = new ArrayList<>(collected.getOrDefault(api.me(c), new ArrayList<>()));
            Collections.reverse(mine);
            return Api.page(mine, Api.num(c.body, "pageNumber", 1), Api.num(c.body, "pageSize", 30), gson, "rows");
        });

        api.routes.put("/biz/stickersCollect/remove", c -> {
            List<JsonObject> mine = collected.computeIfAbsent(api.me(c), k -> new ArrayList<>());
            JsonArray ids = c.body.has("idList") && c.body.get("idList").isJsonArray() ? c.body.getAsJsonArray("idList") : new JsonArray();
            for (int i = 0; i < ids.size(); i++) {
                String id = ids.get(i).getAsString();
                mine.removeIf(o -> id.equals(o.get("id").getAsString()));
            }
            return true;
        });
        // the sticker sets a user has taken into use (the emoji panel's pages), and one set's stickers
        api.routes.put("/biz/stickersSet/findYetUseList", c -> {
            JsonArray list = new JsonArray();
            // the sets without their stickers: the panel reads each set's stickers when it shows it (getInfo)
            for (String id : used.getOrDefault(api.me(c), new ArrayList<>())) {
                JsonObject o = stickerSet(set(id));
                o.remove("stickersList");
                list.add(o);
            }
            return list;
        });
        api.routes.put("/biz/stickersSet/findNotUseList", c -> {
            List<String> mine = used.getOrDefault(api.me(c), new ArrayList<>());
            List<JsonObject> rest = new ArrayList<>();
            for (Store.StickerSet set : store.stickerSets) {
                if (!mine.contains(set.id)) {
                    rest.add(stickerSet(set));
                }
            }
            return Api.page(rest, Api.num(c.body, "pageNumber", 1), Api.num(c.body, "pageSize", 30), gson, "rows");
        });
        api.routes.put("/biz/stickersSet/getInfo", c -> {
            api.me(c);
            return stickerSet(set(Api.str(c.body, "stickersSetId")));
        });
        api.routes.put("/biz/stickersSet/getInfoByStickersId", c -> {
            api.me(c);
            String sticker = Api.str(c.body, "stickersId");
            for (Store.StickerSet set : store.stickerSets) {
                for (Store.Sticker st : set.stickers) {
                    if (st.id.equals(sticker)) {
                        return stickerSet(set);
                    }
                }
            }
            throw new Api.ApiException(Api.BAD_REQUEST, "no such sticker");
        });
        api.routes.put("/biz/stickersSet/add", c -> {
            Store.StickerSet set = set(Api.str(c.body, "stickersSetId"));
            List<String> mine = used.computeIfAbsent(api.me(c), k -> new ArrayList<>());
            if (!mine.contains(set.id)) {
                mine.add(set.id);
            }
            return true;
        });
        api.routes.put("/biz/stickersSet/remove", c -> {
            used.computeIfAbsent(api.me(c), k -> new ArrayList<>()).remove(Api.str(c.body, "stickersSetId"));
            return true;
        });

        api.routes.put("/biz/translate/channelConfig", c -> {
            api.me(c);
            return channels;
        });

        api.routes.put("/biz/tag/list", c -> {
            List<Link> list = links(c);
            list.sort((a, b) -> Long.compare(a.index, b.index));
            JsonObject r = new JsonObject();
            r.add("conversationTagVos", gson.toJsonTree(list));
            r.addProperty("groupNotice", false);
            return r;
        });
        api.routes.put("/biz/tag/add", c -> {
            String me = api.me(c);
            if (Api.empty(Api.str(c.body, "tagName")) || Api.empty(Api.str(c.body, "tagUrl"))) {
                throw new Api.ApiException(Api.BAD_REQUEST, "tagName and tagUrl are required");
            }
            List<Link> list = links(c);
            Link l = new Link();
            l.tagId = String.valueOf(store.nextId());
            l.tagName = Api.str(c.body, "tagName");
            l.tagUrl = Api.str(c.body, "tagUrl");
            l.ownerUId = me;
            l.index = list.isEmpty() ? 1 : list.get(list.size() - 1).index + 1;
            list.add(l);
            return gson.toJsonTree(l);
        });
        api.routes.put("/biz/tag/update", c -> {
            Link l = link(c);
            if (!Api.empty(Api.str(c.body, "tagName"))) {
                l.tagName = Api.str(c.body, "tagName");
            }
            if (!Api.empty(Api.str(c.body, "tagUrl"))) {
                l.tagUrl = Api.str(c.body, "tagUrl");
            }
            return gson.toJsonTree(l);
        });
        api.routes.put("/biz/tag/remove", c -> {
            Link l = link(c);
            links(c).remove(l);
            return true;
        });

        api.routes.put("/biz/signInRecord/getMonthPointsDetails", c -> {
            String me = api.me(c);
            long year = Api.num(c.body, "year", -1);
            long month = Api.num(c.body, "month", -1);
            long gain = 0;
            long used = 0;
            JsonArray rows = new JsonArray();
            List<Store.PointRecord> ledger = store.points.get(me);
            if (ledger != null) {
                Calendar cal = Calendar.getInstance();
                for (int i = ledger.size() - 1; i >= 0; i--) {
                    Store.PointRecord p = ledger.get(i);
                    cal.setTimeInMillis(p.createTime);
                    if (cal.get(Calendar.YEAR) != year || cal.get(Calendar.MONTH) + 1 != month) {
                        continue;
                    }
                    if (p.opeType == 1) {
                        gain += p.money;
                    } else {
                        used += p.money;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("createTime", p.createTime);
                    o.addProperty("opeType", p.opeType);
                    o.addProperty("remark", p.remark);
                    o.addProperty("money", String.valueOf(p.money));
                    rows.add(o);
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("gainIntegral", String.valueOf(gain));
            r.addProperty("useIntegral", String.valueOf(used));
            r.add("integralRecordVos", rows);
            return r;
        });
    }

    /** the links of the caller's conversation (dialog, tagType 1 for a group) */
    private List<Link> links(Api.Call c) throws Api.ApiException {
        String me = api.me(c);
        String dialog = Api.str(c.body, "dialog");
        if (Api.empty(dialog)) {
            throw new Api.ApiException(Api.BAD_REQUEST, "dialog is required");
        }
        int tagType = (int) Api.num(c.body, "tagType", 0);
        if (tagType == 1) {
            Store.Group g = store.groups.get(dialog);
            if (g == null || !g.members.containsKey(me)) {
                throw new Api.ApiException(Api.NOT_ALLOWED, "not a member of the group");
            }
        }
        return links.computeIfAbsent(Store.historyKey(tagType, me, dialog), k -> new ArrayList<>());
    }

    private Link link(Api.Call c) throws Api.ApiException {
        String tagId = Api.str(c.body, "tagId");
        for (Link l : links(c)) {
            if (l.tagId.equals(tagId)) {
                return l;
            }
        }
        throw new Api.ApiException(Api.BAD_REQUEST, "no such link");
    }

    private Store.StickerSet set(String id) throws Api.ApiException {
        for (Store.StickerSet set : store.stickerSets) {
            if (set.id.equals(id)) {
                return set;
            }
        }
        throw new Api.ApiException(Api.BAD_REQUEST, "no such sticker set");
    }

    /** a sticker set as the app's StickersPackageBean reads it, with its stickers */
    private static JsonObject stickerSet(Store.StickerSet set) {
        JsonObject o = new JsonObject();
        o.addProperty("id", set.id);
        o.addProperty("name", set.name);
        o.addProperty("description", set.name);
        String cover = set.stickers.isEmpty() ? "" : set.stickers.get(0).contentUrl;
        o.addProperty("coverFile", cover);
        o.addProperty("thumbUrl", cover);
        JsonArray stickers = new JsonArray();
        for (Store.Sticker s : set.stickers) {
            stickers.add(sticker(s));
        }
        o.add("stickersList", stickers);
        return o;
    }

    /** a sticker as the app's StickersBean reads it */
    private static JsonObject sticker(Store.Sticker s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("stickersKey", s.id);
        o.addProperty("name", s.name);
        o.addProperty("stickersSetId", s.setId);
        o.addProperty("contentUrl", s.contentUrl);
        o.addProperty("thumbUrl", s.contentUrl);
        o.addProperty("fileName", s.id + ".png");
        o.addProperty("ext", "png");
        o.addProperty("width", s.width);
        o.addProperty("height", s.height);
        o.addProperty("size", s.size);
        return o;
    }

    private void addStickerSet(String name, String[] stickers) {
        Store.StickerSet set = new Store.StickerSet();
        set.id = String.valueOf(store.nextId());
        set.name = name;
        for (String stickerName : stickers) {
            Store.Sticker s = new Store.Sticker();
            s.id = String.valueOf(store.nextId());
            s.name = stickerName;
            s.setId = set.id;
            s.width = 96;
            s.height = 96;
            byte[] png = png(s.width, s.height, 0xFF000000 | (s.name.hashCode() & 0xFFFFFF));
            s.size = png.length;
            s.contentUrl = "data:image/png;base64," + Base64.getEncoder().encodeToString(png);
            set.stickers.add(s);
        }
        store.stickerSets.add(set);
    }

    private void addChannel(String id, String name, int qps, String[][] languages) {
        JsonObject channel = new JsonObject();
        channel.addProperty("qps", qps);
        channel.addProperty("id", id);
        channel.addProperty("name", name);
        JsonArray table = new JsonArray();
        for (String[] lang : languages) {
            JsonObject o = new JsonObject();
            o.addProperty("inner", lang[0]);
            o.addProperty("target", true);
            o.addProperty("name", lang[1]);
            o.addProperty("popular", "en".equals(lang[0]) || "zh".equals(lang[0]));
            o.addProperty("slug", lang[0]);
            table.add(o);
        }
        channel.add("lang_table", table);
        channels.add(channel);
    }

    /** a square PNG of one colour */
    private static byte[] png(int width, int height, int argb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
