/*
 * Stand-in for the reward API (the app's RewardApi), part of StandInServer. Replies:
 * {"resultcode":200,"error_code":0|code,"reason":"success"|message,"key":K,"check":md5(K+R),"result":R},
 * R being the payload JSON sealed like a request's data. Refusals keep resultcode 200 (the app reads
 * their error_code in onSuccess); error_code 2001 means the account is gone (logged out).
 * Users come from appUser/weChatLogin; other calls name them by the common param userId
 * ("youke666888" = a guest, kept per androidId). Coins are credited here: by updateAppTask (a task
 * done, or the prize of a draw/ticket named by actionId) and updateGoldRunTimes (doubling a grant).
 */
package standin.server;

import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.with;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;
import standin.server.StandInServer.Route;

final class RewardRoutes {
    private RewardRoutes() {
    }

    private static JsonArray list(String k) {
        return StandInServer.reward.getAsJsonArray(k);
    }

    private static State state() {
        return StandInServer.state;
    }

    static void register(Map<String, Route> m) {
        m.put("appUser/weChatLogin", RewardRoutes::login);
        m.put("appUser/searchUserInfo", r -> appUser(r, user(r, true)));
        m.put("appUser/searchUserCashRun", r -> {
            State.User u = user(r, true);
            r.p.addProperty("pageSize", StandInServer.reward.get("cashPageSize").getAsInt());
            JsonArray records = new JsonArray();
            u.cash.forEach(records::add);
            return HostApi.page(records, r, 20);
        });
        m.put("appUser/updateGoldRunTimes", r -> {
            State.User u = user(r, false);
            State.Action a = u.actions.get(r.s("actionId"));
            if (a == null || a.state != 2 || a.coins <= 0) {
                throw new ApiError(1001, "记录不存在");
            }
            if (a.doubled) {
                throw new ApiError(1003, "已经翻倍过了");
            }
            a.doubled = true;
            u.credit(a.coins);
            return with(coins(u), "goldNum", a.coins);
        });
        m.put("appTask/queryAppTasks", r -> {
            State.User u = user(r, false);
            JsonArray groups = new JsonArray();
            JsonObject group = null;
            for (JsonElement e : list("tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                if (group == null || !group.get("taskName").equals(t.get("taskName"))) {
                    groups.add(group = obj("taskName", t.get("taskName"), "taskList", new JsonArray()));
                }
                t.remove("daily");
                group.getAsJsonArray("taskList").add(with(t, "taskFinishNum", u.progress.getOrDefault(t.get("taskId").getAsInt(), 0),
                        "userId", u.openId, "taskImg", r.img("task" + t.get("taskId"))));
            }
            return groups;
        });
        m.put("appTask/updateAppTask", RewardRoutes::updateTask);
        m.put("appTask/queryScratchTicketInfo", RewardRoutes::scratchCards);
        m.put("appTask/addScratchTicketInfo", r -> scratch(r, false));
        m.put("appTask/addSmallScratchTicketInfo", r -> scratch(r, true));
        m.put("appProbProduct/getProbProduct", RewardRoutes::draw);
        m.put("appCashProduct/getInfoList", r -> HostApi.pick(list("cashProducts"), p -> true,
                p -> obj("productId", p.get("productId"), "goldNum", p.get("goldNum"), "cashNum", p.get("cashNum"))));
        m.put("appCashProduct/addCashInfo", RewardRoutes::cashOut);
        m.put("appDown/getAppList", r -> HostApi.pick(list("apps"), a -> a.get("clientNumber").getAsString().equals(r.s("clientNumber")),
                a -> obj("appName", a.get("appName"), "packageName", a.get("packageName"), "appState", a.get("appState"),
                        "appSize", String.valueOf(StandInServer.apks.get(a.get("packageName").getAsString()).length), "appIcon", r.img(a.get("packageName").getAsString()),
                        "appDownLink", r.url("app/" + a.get("packageName").getAsString() + ".apk"))));
    }

    // ---- users ----

    /** The caller: a signed-in user, or (when allowed) the device's guest; daily counters roll over. */
    static State.User user(Req r, boolean signedIn) throws ApiError {
        String id = r.s("userId").isEmpty() ? r.s("openId") : r.s("userId");
        State.User u;
        if (id.isEmpty() || State.GUEST_ID.equals(id)) {
            if (signedIn) {
                throw new ApiError(1001, "请先登录");
            }
            u = state().guests.computeIfAbsent(r.s("androidId"), k -> new State.User(State.GUEST_ID));
        } else if ((u = state().users.get(id)) == null) {
            throw new ApiError(2001, "账号已退出，请重新登录");
        }
        u.roll(daily());
        return u;
    }

    private static Set<Integer> daily() {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement t : list("tasks")) {
            if (t.getAsJsonObject().get("daily").getAsBoolean()) {
                ids.add(t.getAsJsonObject().get("taskId").getAsInt());
            }
        }
        return ids;
    }

    /**
     * The WeChat code ACCOUNT.NONCE (as the WeChat stand-in gives it; a code without a dot is an
     * account of its own) names the user: the same account, the same user; a first sign-in makes one.
     */
    private static Object login(Req r) throws ApiError {
        if (r.s("code").isEmpty()) {
            throw new ApiError(1001, "参数为空");
        }
        String openId = "wx" + StandInServer.md5("wechat:" + r.s("code").replaceFirst("\\..*", "")).substring(0, 26);
        State.User u = state().users.get(openId);
        if (u == null) {
            u = new State.User(openId);
            u.userName = "微信用户" + openId.substring(openId.length() - 4);
            do {
                u.inviteId = StandInServer.newKey().substring(0, 6).toUpperCase();
            } while (state().byInviteId(u.inviteId) != null);
            State.User inviter = state().byInviteId(r.s("otherInviteId"));
            if (inviter != null) {
                u.otherInviteId = inviter.inviteId;
                inviter.invitees.add(openId);
            }
            state().users.put(openId, u);
            u.roll(daily());
            // coins earned as a guest come along, as many as the app may carry over
            u.credit(Math.max(0, Math.min(r.i("coin", 0), StandInServer.reward.get("maxGuestCoins").getAsInt())));
        } else {
            u.loginState = 1;
            u.loginTime = State.now();
        }
        u.token = StandInServer.md5(openId + System.nanoTime());
        return appUser(r, u);
    }

    private static JsonObject appUser(Req r, State.User u) {
        return with(coins(u), "inAppid", 5, "openId", u.openId, "userName", u.userName, "userImg", r.img(u.openId),
                "loginTime", u.loginTime, "appDate", u.appDate, "loginState", u.loginState, "inviteId", u.inviteId,
                "otherInviteId", u.otherInviteId, "token", u.token);
    }

    private static JsonObject coins(State.User u) {
        return obj("usableGoldNum", u.usable, "sumGoldNum", u.sum, "todayNum", u.today);
    }

    // ---- tasks, draws, scratch cards ----

    private static JsonObject task(int taskId) throws ApiError {
        JsonArray hit = HostApi.pick(list("tasks"), t -> t.get("taskId").getAsInt() == taskId, t -> t);
        if (hit.size() == 0) {
            throw new ApiError(999, "任务不存在");
        }
        return hit.get(0).getAsJsonObject();
    }

    /** One more of the task done, within its (daily) count. */
    private static void progress(State.User u, JsonObject t) throws ApiError {
        int id = t.get("taskId").getAsInt(), done = u.progress.getOrDefault(id, 0);
        if (done >= t.get("taskNum").getAsInt()) {
            throw new ApiError(1004, "今日次数已用完");
        }
        u.progress.put(id, done + 1);
    }

    /**
     * A grant. With the actionId of a draw or a scratched ticket it credits that prize once (the
     * task was counted when drawn); without one it counts the task and credits the task's reward.
     */
    private static Object updateTask(Req r) throws ApiError {
        State.User u = user(r, false);
        JsonObject t = task(r.i("taskId", -1));
        String aid = r.s("actionId");
        State.Action a = u.actions.get(aid);
        if (!aid.isEmpty() && !"video".equals(aid)) {
            if (a == null || a.state != 1) {
                throw new ApiError(a == null || a.state == 0 ? 1001 : 1003, a == null || a.state == 0 ? "记录不存在" : "奖励已领取");
            }
        } else {
            progress(u, t);
            a = action(u, t.get("taskId").getAsInt(), t.get("rewardNum").getAsInt(), 1, false);
        }
        a.state = 2;
        u.credit(a.coins);
        return with(coins(u), "taskId", t.get("taskId"), "taskFinishNum", u.progress.getOrDefault(t.get("taskId").getAsInt(), 0),
                "rewardNum", a.coins, "actionId", a.id);
    }

    private static State.Action action(State.User u, int taskId, int coins, int state, boolean small) {
        State.Action a = new State.Action(state().nextId(state == 0 ? "T" : "A"), taskId, coins, state, small);
        u.actions.put(a.id, a);
        return a;
    }

    /** A lucky draw (prizes by task id: 4 the wheel, 5 the panel): uses one of the day's draws. */
    private static Object draw(Req r) throws ApiError {
        State.User u = user(r, false);
        JsonElement prizes = StandInServer.reward.getAsJsonObject("prizes").get(r.s("taskId"));
        if (prizes == null) {
            throw new ApiError(999, "任务不存在");
        }
        progress(u, task(r.i("taskId", -1)));
        int roll = 0;
        for (JsonElement e : prizes.getAsJsonArray()) {
            roll += e.getAsJsonObject().get("weight").getAsInt();
        }
        roll = StandInServer.RANDOM.nextInt(roll);
        JsonObject prize = null;
        for (JsonElement e : prizes.getAsJsonArray()) {
            prize = prize == null && (roll -= e.getAsJsonObject().get("weight").getAsInt()) < 0 ? e.getAsJsonObject() : prize;
        }
        return obj("rewardNum", prize.get("rewardNum"), "sort", prize.get("sort"),
                "actionId", action(u, r.i("taskId", -1), prize.get("rewardNum").getAsInt(), 1, false).id);
    }

    private static int any(JsonArray values) {
        return values.get(StandInServer.RANDOM.nextInt(values.size())).getAsInt();
    }

    /**
     * The day's cards, one per daily scratch (card k opens after k-1 scratches), each holding one
     * big ticket (find the win icon among the icons) and one small ticket, both not yet scratched.
     */
    private static Object scratchCards(Req r) throws ApiError {
        State.User u = user(r, false);
        JsonObject cfg = StandInServer.reward.getAsJsonObject("scratch");
        int taskId = cfg.get("taskId").getAsInt(), pool = cfg.get("icons").getAsInt(), shown = cfg.get("perCard").getAsInt();
        if (r.i("taskId", -1) != taskId) {
            throw new ApiError(999, "任务不存在");
        }
        if (u.cards == null) {
            u.cards = new LinkedHashMap<>();
            for (int card = 1; card <= task(taskId).get("taskNum").getAsInt(); card++) {
                boolean win = StandInServer.RANDOM.nextInt(100) < cfg.get("winPercent").getAsInt();
                List<Integer> icons = new ArrayList<>();
                for (int i = 0; i < pool; i++) {
                    icons.add(i);
                }
                Collections.shuffle(icons, StandInServer.RANDOM);
                State.Action big = action(u, taskId, win ? any(cfg.getAsJsonArray("bigRewards")) : 0, 0, false);
                State.Action small = action(u, taskId, any(cfg.getAsJsonArray("smallRewards")), 0, true);
                big.icons = icons.subList(0, shown);
                big.winIcon = icons.get(win ? StandInServer.RANDOM.nextInt(shown) : shown + StandInServer.RANDOM.nextInt(pool - shown));
                big.cardId = small.cardId = card;
                u.cards.put(card, List.of(big.id, small.id));
            }
        }
        JsonArray out = new JsonArray();
        int top = 0;
        for (JsonElement e : cfg.getAsJsonArray("bigRewards")) {
            top = Math.max(top, e.getAsInt());
        }
        for (Map.Entry<Integer, List<String>> card : u.cards.entrySet()) {
            State.Action big = u.actions.get(card.getValue().get(0)), small = u.actions.get(card.getValue().get(1));
            if (big.state == 0 && small.state == 0) {
                JsonArray bigs = new JsonArray(), smalls = new JsonArray();
                bigs.add(with(ticket(r, big), "winIcon", r.img("icon" + big.winIcon)));
                smalls.add(ticket(r, small));
                out.add(obj("id", card.getKey(), "cardNum", card.getKey() - 1, "rewardNum", top, "scratchCardImg", r.img("scratch" + card.getKey()),
                        "appBigScratchTicketList", bigs, "appSmallScratchTicketList", smalls));
            }
        }
        return out;
    }

    private static JsonObject ticket(Req r, State.Action a) {
        JsonObject o = obj("actionId", a.id, "cardId", a.cardId, "rewardNum", a.coins);
        JsonArray icons = new JsonArray();
        if (a.small) {
            return o;
        }
        a.icons.forEach(i -> icons.add(r.img("icon" + i)));
        return with(o, "winState", a.coins > 0 ? 1 : 0, "iconList", icons);
    }

    /** Scratching a ticket, once: its prize may then be granted; the small one counts the scratch task. */
    private static Object scratch(Req r, boolean small) throws ApiError {
        State.User u = user(r, false);
        State.Action a = u.actions.get(r.s("actionId"));
        if (a == null || a.small != small || a.cardId == 0) {
            throw new ApiError(1001, "刮刮卡不存在");
        }
        if (a.state != 0) {
            throw new ApiError(1003, "已经刮过了");
        }
        if (small) {
            progress(u, task(a.taskId));
        }
        a.state = 1;
        JsonObject o = ticket(r, a);
        o.remove("cardId");
        return o;
    }

    // ---- cash ----

    private static Object cashOut(Req r) throws ApiError {
        State.User u = user(r, true);
        JsonArray hit = HostApi.pick(list("cashProducts"), p -> p.get("productId").getAsString().equals(r.s("productId")), p -> p);
        if (hit.size() == 0) {
            throw new ApiError(1001, "参数为空");
        }
        JsonObject product = hit.get(0).getAsJsonObject();
        int gold = product.get("goldNum").getAsInt();
        if (State.today().equals(u.lastCashDay)) {
            throw new ApiError(1003, "每天只能提现一次");
        } else if (product.get("newUserOnly").getAsBoolean() && !u.cash.isEmpty()) {
            throw new ApiError(999, "仅限新用户提现");
        } else if (u.usable < gold) {
            throw new ApiError(1004, "金币不足");
        }
        u.usable -= gold;
        u.lastCashDay = State.today();
        JsonObject record = obj("cashStatus", "审核中", "cashNum", product.get("cashNum").getAsDouble(), "goldNum", gold,
                "createTime", State.now());
        u.cash.add(0, record);
        return record;
    }
}
