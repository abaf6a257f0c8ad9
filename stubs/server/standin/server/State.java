/*
 * Stand-in backend (part of StandInServer): the per-user state the backend keeps, in memory. Users
 * made from the WeChat account the sign-in code names (guests per device), coins, task progress,
 * draws and scratch tickets, invites, membership, owned items, cash records, pay orders (never paid)
 * and video likes.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    static final String GUEST_ID = "youke666888";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    final Map<String, User> users = new HashMap<>(), guests = new HashMap<>();
    /** Pay orders by outTradeNo. */
    final Map<String, JsonObject> orders = new HashMap<>();
    /** Video likes: liker (user or device) -> video ids. */
    final Map<String, Set<String>> likes = new HashMap<>();
    private int serial;

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    String nextId(String prefix) {
        return prefix + System.currentTimeMillis() + (++serial);
    }

    User byInviteId(String inviteId) {
        for (User u : users.values()) {
            if (u.inviteId.equalsIgnoreCase(inviteId)) {
                return u;
            }
        }
        return null;
    }

    /** A grant, a draw or a scratch ticket. state: 0 ticket not scratched, 1 won, 2 credited. */
    static final class Action {
        final String id;
        final int taskId;
        final boolean small;
        final int coins;
        int state, cardId, winIcon;
        boolean doubled;
        List<Integer> icons;

        Action(String id, int taskId, int coins, int state, boolean small) {
            this.id = id;
            this.taskId = taskId;
            this.coins = coins;
            this.state = state;
            this.small = small;
        }
    }

    static final class User {
        final String openId;
        final long created = System.currentTimeMillis();
        final String appDate = State.today();
        String userName, token, inviteId = "", otherInviteId = "", loginTime = State.now(), day = "", lastCashDay = "";
        int loginState, usable, sum, today, friendsSpent, memberFreeDay;
        long memberExpire;
        boolean benefitTaken;
        final Map<Integer, Integer> progress = new HashMap<>();
        final Map<String, Action> actions = new LinkedHashMap<>();
        /** The day's scratch cards: card -> (big, small) ticket ids; null until asked for. */
        Map<Integer, List<String>> cards;
        final List<String> invitees = new ArrayList<>();
        final List<JsonObject> cash = new ArrayList<>();
        final Set<String> owned = new HashSet<>();

        User(String openId) {
            this.openId = openId;
        }

        /** A new day clears today's coins, the daily tasks' progress and the scratch cards. */
        void roll(Set<Integer> dailyTasks) {
            if (!State.today().equals(day)) {
                day = State.today();
                today = 0;
                progress.keySet().removeAll(dailyTasks);
                cards = null;
            }
        }

        void credit(int coins) {
            usable += coins;
            sum += coins;
            today += coins;
        }

        /** 0 never a member, 1 member, 2 expired. */
        int memberStatus() {
            return memberExpire == 0 ? 0 : memberExpire > System.currentTimeMillis() ? 1 : 2;
        }

        void addMemberDays(int days) {
            memberExpire = Math.max(memberExpire, System.currentTimeMillis()) + days * 86_400_000L;
        }
    }
}
