/*
 * Stand-in for the host API (the app's ApiService) and the short-video API (VideoApi), part of
 * StandInServer. Replies: {"resultcode":200|code,"reason":..,"result":<payload>,"error_code":0|code}.
 * The user is the openId (or userId) param; paid items stay unbought, since pay orders stay unpaid.
 */
package standin.server;

import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.with;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;
import standin.server.StandInServer.Route;

final class HostApi {
    private HostApi() {
    }

    private static JsonArray list(String k) {
        return StandInServer.host.getAsJsonArray(k);
    }

    private static State state() {
        return StandInServer.state;
    }

    static void register(Map<String, Route> m) {
        m.put("appAd/getAdConfig", r -> {
            JsonElement c = StandInServer.host.getAsJsonObject("adConfigs").get(r.s("adId"));
            if (c == null) {
                throw new ApiError(1001, "广告位不存在");
            }
            return c;
        });
        m.put("theme/getCategory", r -> StandInServer.host.getAsJsonObject("themeCategories").get(r.s("themeType")));
        m.put("theme/getInfoList", r -> page(pick(list("themes"), t -> t.get("themeType").getAsInt() == r.i("themeType", 1)
                && (!r.p.has("categoryType") || t.get("category").getAsInt() == r.i("categoryType", -1)), t -> theme(r, t)), r, 15));
        m.put("theme/detail", r -> {
            JsonObject t = theme(r, find("themes", r.s("themeId")));
            return t.get("category").getAsInt() != 1 ? t : with(t, "clockImage", clockArt(r, t, 1), "clockHour", clockArt(r, t, 2),
                    "clockMinute", clockArt(r, t, 3), "clockSecond", clockArt(r, t, 4));
        });
        m.put("theme/getThemeExtend", r -> {
            JsonObject t = find("themes", r.s("themeId"));
            JsonArray icons = new JsonArray(), clock = new JsonArray();
            for (int type = 1; type <= 4; type++) {
                icons.add(obj("type", type, "imageUrl", r.img(t.get("id").getAsString() + "_icon" + type)));
                if (t.get("category").getAsInt() == 1) { // simulation clocks: dial, hour, minute, second
                    clock.add(obj("type", type, "imageUrl", clockArt(r, t, type)));
                }
            }
            return obj("iconConfig", icons, "simulationClock", clock);
        });
        m.put("navigation/infos", r -> obj(
                "appBanners", pick(list("banners"), b -> true, b -> with(b.deepCopy(), "imageUrl", r.img("banner" + b.get("clickType")),
                        "clickData", b.get("clickType").getAsInt() == 1 ? r.url("") : b.get("clickData").getAsString())),
                "calabashs", pick(list("calabashs"), c -> true,
                        c -> with(c.deepCopy(), "imageUrl", r.img("calabash" + c.get("clickType") + c.get("clickData").getAsString())))));
        m.put("navigation/topGrossing", r -> ranking(r, Comparator.comparingInt(n -> -n.get("sales").getAsInt()), true));
        m.put("navigation/newProductList", r -> ranking(r, Comparator.comparing(n -> n.get("date").getAsString(), Comparator.reverseOrder()), false));
        m.put("appWhiteNoises/category", r -> list("noiseCategories"));
        m.put("appWhiteNoises/homeinfos", r -> pick(list("noiseCategories"), c -> true, c -> {
            JsonArray items = pick(list("noises"), n -> n.get("categoryId").equals(c.get("categoryId")), n -> noise(r, n));
            while (items.size() > 4) {
                items.remove(4);
            }
            return obj("categoryId", c.get("categoryId"), "title", c.get("categoryName"), "whiteNoises", items);
        }));
        m.put("appWhiteNoises/getInfoListByCategory", r -> page(pick(list("noises"), n -> !r.p.has("categoryId")
                || n.get("categoryId").getAsInt() == r.i("categoryId", -1), n -> noise(r, n)), r, 12));
        m.put("appWhiteNoises/detail", r -> noise(r, find("noises", r.s("noisesId"))));
        m.put("pay/wxPay", r -> order(r, r.i("payType", 1) == 2 ? find("memberCharges", r.s("goodsId")).get("chargeMoney")
                : find("themes", r.s("goodsId")).get("discountedPrice"), r.s("goodsId")));
        m.put("appWhiteNoises/wxPay", r -> order(r, find("noises", r.s("noisesId")).get("discountedPrice"), r.s("noisesId")));
        m.put("pay/wxOrderquery", HostApi::orderQuery);
        m.put("appWhiteNoises/wxOrderquery", HostApi::orderQuery);
        m.put("appUser/deleteUserInfo", r -> {
            State.User u = known(r);
            state().users.remove(u.openId);
            state().likes.remove("u:" + u.openId);
            return "注销成功";
        });
        m.put("appUser/searchInviteInfo", r -> invite(known(r)));
        m.put("appUser/addInviteInfo", r -> {
            State.User u = known(r), inviter = state().byInviteId(r.s("otherInviteId"));
            int isEffect = invite(u).get("isEffect").getAsInt();
            if (isEffect != 2) {
                throw new ApiError(1003, isEffect == 1 ? "已填写过邀请码" : "邀请码填写已过期");
            } else if (inviter == null || inviter == u) {
                throw new ApiError(1001, "邀请码无效");
            }
            u.otherInviteId = inviter.inviteId;
            inviter.invitees.add(u.openId);
            return invite(u);
        });
        m.put("appMember/searchUserInfo", r -> member(user(r)));
        m.put("appMember/searchBaseInfo", r -> with(member(user(r)), "memberAuthorities", authorities(r), "memberCharges", list("memberCharges")));
        m.put("appMember/getNewBenefits", HostApi::benefit);
        m.put("appMember/addNewBenefits", r -> {
            State.User u = known(r);
            if (u.benefitTaken) {
                throw new ApiError(1003, "你已领取过该福利");
            }
            u.benefitTaken = true;
            u.addMemberDays(StandInServer.host.get("newBenefitDays").getAsInt());
            return benefit(r);
        });
        m.put("appMember/searchInviteFreeInfo", r -> { // a guest sees the offer, with no friends
            State.User u = user(r);
            JsonArray imgs = new JsonArray();
            if (u != null) {
                u.invitees.forEach(id -> imgs.add(r.img(id)));
            }
            return with(member(u), "friendImgs", imgs, "friendValidNum", u == null ? 0 : u.invitees.size() - u.friendsSpent,
                    "memberFriendAllocations", list("inviteWays"));
        });
        m.put("appMember/addFreeVipByInvite", r -> {
            State.User u = known(r);
            JsonObject way = find("inviteWays", r.s("inviteFreeId"));
            int need = way.get("friendNum").getAsInt(), days = way.get("awardDay").getAsInt();
            if (u.invitees.size() - u.friendsSpent < need) {
                throw new ApiError(1004, "邀请好友数不足");
            }
            u.friendsSpent += need;
            u.memberFreeDay += days;
            u.addMemberDays(days);
            return "兑换成功";
        });
    }

    static State.User user(Req r) {
        return state().users.get(r.s("openId").isEmpty() ? r.s("userId") : r.s("openId"));
    }

    /** The signed-in user the call is about; a guest or unknown id is refused. */
    private static State.User known(Req r) throws ApiError {
        State.User u = user(r);
        if (u == null) {
            throw new ApiError(1001, "请先登录");
        }
        return u;
    }

    private static JsonObject find(String list, String id) throws ApiError {
        JsonArray hit = pick(list(list), o -> o.get("id").getAsString().equals(id), o -> o);
        if (hit.size() == 0) {
            throw new ApiError(1001, "内容不存在");
        }
        return hit.get(0).getAsJsonObject();
    }

    interface Shape {
        JsonObject of(JsonObject o) throws ApiError;
    }

    static JsonArray pick(JsonArray all, Predicate<JsonObject> keep, Shape shape) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(shape.of(e.getAsJsonObject()));
            }
        }
        return out;
    }

    /** Page pageNo (from 1) of pageSize (or pageLimit) items. */
    static JsonArray page(JsonArray all, Req r, int defSize) {
        int size = Math.max(1, r.i("pageSize", r.i("pageLimit", defSize))), no = Math.max(1, r.i("pageNo", 1));
        JsonArray out = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static int owned(Req r, String id) {
        State.User u = user(r);
        return u != null && u.owned.contains(id) ? 1 : 0;
    }

    private static JsonObject theme(Req r, JsonObject t) {
        String id = t.get("id").getAsString();
        JsonObject o = with(t.deepCopy(), "authorized", owned(r, id), "previewImage", r.img(id + "_preview"),
                "backgroundImage", r.img(id + "_background"));
        return t.get("themeType").getAsInt() != 1 ? o : with(o, "previewSkinImage", r.img(id + "_skin"), "flipImage", r.img(id + "_flip"));
    }

    /** An analog skin's dial (type 1) or its hour, minute or second hand: the app's own clock art of the skin's set (dials). */
    private static String clockArt(Req r, JsonObject t, int type) {
        String set = StandInServer.host.getAsJsonObject("dials").get(t.get("id").getAsString()).getAsString();
        return r.url("dial/clock_" + new String[] {"face", "hour", "minute", "second"}[type - 1] + "_" + set + ".png");
    }

    private static JsonObject noise(Req r, JsonObject n) {
        String id = n.get("id").getAsString();
        JsonObject o = with(n.deepCopy(), "authorized", owned(r, id), "coverUrl", r.img(id + "_cover"), "smallLogo", r.img(id + "_small"),
                "bigLogo", r.img(id + "_big"), "playUrl", r.url("audio/" + id + ".wav"),
                "sampleDuration", n.get("free").getAsInt() == 1 ? n.get("duration").getAsInt() : 30);
        o.remove("sales");
        o.remove("date");
        return o;
    }

    static JsonArray sorted(JsonArray all, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        all.forEach(e -> list.add(e.getAsJsonObject()));
        list.sort(order);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonArray ranking(Req r, Comparator<JsonObject> order, boolean paidOnly) throws ApiError {
        JsonArray rows = new JsonArray();
        for (JsonElement e : sorted(pick(list("noises"), n -> !paidOnly || n.get("isPaid").getAsInt() == 1, n -> n), order)) {
            JsonObject n = e.getAsJsonObject();
            rows.add(obj("noisesId", n.get("id"), "name", n.get("name"), "smallLogo", r.img(n.get("id").getAsString() + "_small"),
                    "count", n.get("sales"), "ranking", rows.size() + 1));
        }
        return page(rows, r, 15);
    }

    /** A WeChat order for a paid item; it stays unpaid (nothing here pays it). */
    private static JsonObject order(Req r, JsonElement price, String itemId) throws ApiError {
        State.User u = known(r);
        if (price.getAsDouble() <= 0) {
            throw new ApiError(1005, "免费内容无需购买");
        }
        JsonObject pay = StandInServer.host.getAsJsonObject("pay");
        String no = state().nextId("SI"), nonce = StandInServer.newKey(), time = String.valueOf(System.currentTimeMillis() / 1000);
        // the WeChat trade state the app reads: 0 paid, 2 not paid; nothing here pays an order
        state().orders.put(no, obj("nonceStr", nonce, "openId", u.openId, "itemId", itemId, "amount", price, "state", 2));
        // The prepayId and sign are made here from MD5 hashes of the order number and of appId,
        // nonce, order number and time, whereas WeChat Pay issues the prepay id from its own order
        // call and signs the sorted request fields with the merchant key.
        return obj("appId", pay.get("appId"), "partnerId", pay.get("partnerId"), "prepayId", "wx" + StandInServer.md5(no).substring(0, 24),
                "packageValue", "Sign=WXPay", "nonceStr", nonce, "timestamp", time, "outTradeNo", no,
                "sign", StandInServer.md5(pay.get("appId").getAsString() + nonce + no + time).toUpperCase());
    }

    private static Object orderQuery(Req r) throws ApiError {
        JsonObject o = state().orders.get(r.s("outTradeNo"));
        if (o == null || !o.get("nonceStr").getAsString().equals(r.s("nonceStr"))) {
            throw new ApiError(1001, "订单不存在");
        }
        throw new ApiError(999, "订单未支付", o.get("state").getAsString()); // 999 carries the trade state
    }

    private static JsonObject invite(State.User u) {
        long left = u.created + StandInServer.host.get("inviteHours").getAsLong() * 3_600_000L - System.currentTimeMillis();
        return obj("isEffect", !u.otherInviteId.isEmpty() ? 1 : left > 0 ? 2 : 0, "otherInviteId", u.otherInviteId,
                "timeLag", left > 0 ? String.format("剩余%d小时%d分", left / 3_600_000L, left / 60_000L % 60) : "");
    }

    private static JsonObject member(State.User u) {
        JsonObject o = obj("memberStatus", u == null ? 0 : u.memberStatus());
        if (u == null) {
            return o;
        }
        String expire = LocalDateTime.ofInstant(Instant.ofEpochMilli(u.memberExpire), ZoneId.systemDefault()).format(State.TIME);
        return with(o, "appUserMember", obj("openId", u.openId, "inAppid", "5", "expireDate", u.memberExpire == 0 ? "" : expire,
                "firstMemberType", u.memberExpire == 0 ? 0 : 1, "memberFreeDay", u.memberFreeDay, "newType", u.benefitTaken ? 2 : 1,
                "overdueDay", u.memberStatus() == 2 ? (System.currentTimeMillis() - u.memberExpire) / 86_400_000L : 0));
    }

    private static JsonArray authorities(Req r) throws ApiError {
        return pick(list("memberAuthorities"), a -> true,
                a -> with(a.deepCopy(), "authorityLogo", r.img("authority" + a.get("id").getAsString())));
    }

    private static JsonObject benefit(Req r) throws ApiError {
        return obj("benefitsDay", StandInServer.host.get("newBenefitDays"), "memberAuthorities", authorities(r));
    }

    // ---- short video (VideoApi) ----

    /** Who likes: the user named by openId/userId, else the device (androidId). */
    private static String liker(Req r) {
        State.User u = user(r);
        return u != null ? "u:" + u.openId : "d:" + r.s("androidId");
    }

    private static JsonObject videoJson(Req r, JsonObject v) {
        String id = v.get("id").getAsString();
        int likes = v.get("likes").getAsInt();
        for (Set<String> s : state().likes.values()) {
            likes += s.contains(id) ? 1 : 0;
        }
        boolean liked = state().likes.getOrDefault(liker(r), Set.of()).contains(id);
        return obj("id", id, "songCode", id, "name", v.get("title"), "title", v.get("title"), "categoryId", v.get("categoryId"),
                "videoUrl", r.url("video/" + id + ".mp4"), "coverUrl", r.img(id + "_cover"), "likeCount", likes,
                "likeStatus", liked ? 1 : 0, "liked", liked);
    }

    /** shortVideo/category, /{categoryId} (0 = recommended), /detail/{id}, /clicklike/{id}, /mylike/{pageNo}/{pageSize}. */
    static Object video(Req r) throws ApiError {
        String[] seg = r.path.split("/");
        JsonArray all = StandInServer.video.getAsJsonArray("videos");
        Set<String> mine = state().likes.computeIfAbsent(liker(r), k -> new HashSet<>());
        if (seg.length == 2 && seg[1].equals("category")) {
            return StandInServer.video.get("categories");
        } else if (seg.length == 4 && seg[1].equals("mylike")) {
            with(r.p, "pageNo", seg[2], "pageSize", seg[3]);
            return page(pick(all, v -> mine.contains(v.get("id").getAsString()), v -> videoJson(r, v)), r, 12);
        } else if (seg.length == 3 && seg[1].matches("detail|clicklike")) {
            JsonArray hit = pick(all, v -> v.get("id").getAsString().equals(seg[2]), v -> v);
            if (hit.size() == 0) {
                throw new ApiError(1001, "视频不存在");
            } else if (seg[1].equals("clicklike") && !mine.remove(seg[2])) {
                mine.add(seg[2]);
            }
            JsonObject o = videoJson(r, hit.get(0).getAsJsonObject());
            return with(o, "mylikeStatus", o.get("likeStatus")).toString(); // the app reads this result as a JSON string
        } else if (seg.length == 2 && seg[1].matches("\\d+")) {
            int cat = Integer.parseInt(seg[1]);
            JsonArray list = pick(all, v -> cat == 0 || v.get("categoryId").getAsInt() == cat, v -> videoJson(r, v));
            // 0 = recommended: the most liked first
            return page(cat != 0 ? list : sorted(list, Comparator.comparingInt(v -> -v.get("likeCount").getAsInt())), r, 8);
        }
        throw new ApiError(404, "接口不存在");
    }
}
