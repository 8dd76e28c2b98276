// Stand-in backend for the app's API (the real server is not available): invite friends, share rewards, red-packet draws.
package backend;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Friends (getMyFriend), the invite-share reward (getInvitationShare) and the red-packet draws
 * (getRedDraw, getRedDrawJoin, getRedDetail, getRedDrawAdd, getAddDrawTimes, getMyDaw).
 * <p>Draws: every 12 hours (00:00-12:00, 12:00-24:00) a period opens three red packets ({@link #KINDS}),
 * drawn at the period's end. A draw's id is {@code period * 10 + kind}, period = epochDay * 2 + half,
 * so any id names its own time. Joining gives the user a coupon (福券); videos and shares add coupons
 * up to {@link #MAX_COUPONS}. A draw is settled by the first call of this area after its time: among
 * all coupons of all users the winners are picked (one per user, at most the packet's number) and
 * paid with user.grant.
 * <p>Per-user state in user.data: "draw.times" Integer (chances to join, back to at least
 * {@link #DAILY_TIMES} each day; "draw.timesDay" the date of that), "draw.videoAdds.&lt;date&gt;" /
 * "draw.shareAdds.&lt;date&gt;" Integer (chances added that day), "draw.coupons.&lt;id&gt;" List of
 * coupon codes, "draw.shared.&lt;id&gt;" Boolean, "draw.result.&lt;id&gt;" Integer (coins won, 0 lost),
 * "draw.winCode.&lt;id&gt;" String, "invite.shared.&lt;date&gt;" Boolean, "invite.joinedAt" LocalDateTime
 * (when an invited user was linked by the code; else when first listed as a friend).
 */
public class DrawApi {

    /** Chances to join a draw given each day. */
    static final int DAILY_TIMES = 3;
    /** Chances a day that videos (type 1) and shares (type 2) may add. */
    static final int VIDEO_ADDS = 3;
    static final int SHARE_ADDS = 1;
    /** Coupons one user may hold in one draw. */
    static final int MAX_COUPONS = 5;
    /** Coins for sharing an invitation, once a day. */
    static final int INVITE_SHARE_COIN = 50;
    static final int PAGE_SIZE = 10;
    static final String TITLE = "每12小时开奖一次，中奖金币自动到账";

    /** Per kind (1..3): title, coins, number of winners. */
    private static final Object[][] KINDS = {
            {"5000金币大红包", 5000, 1},
            {"1000金币红包", 1000, 3},
            {"200金币红包", 200, 10},
    };

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(StubBackend backend) {
        backend.on("getMyFriend", DrawApi::getMyFriend);
        backend.on("getInvitationShare", DrawApi::getInvitationShare);
        backend.on("getRedDraw", DrawApi::getRedDraw);
        backend.on("getRedDrawJoin", DrawApi::getRedDrawJoin);
        backend.on("getRedDetail", DrawApi::getRedDetail);
        backend.on("getRedDrawAdd", DrawApi::getRedDrawAdd);
        backend.on("getAddDrawTimes", DrawApi::getAddDrawTimes);
        backend.on("getMyDaw", DrawApi::getMyDaw);
    }

    // ---------------------------------------------------------------- friends and invitation share

    /** FriendBean: the users who entered this user's code, newest first, paged. */
    private static Object getMyFriend(Req r) {
        User u = r.user();
        List<User> friends = new ArrayList<>();
        for (User other : r.store().users()) {
            if (u.id.equals(other.inviterId)) {
                friends.add(0, other);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (User f : page(friends, r.integer("pageNo", 1))) {
            Object joined = f.data.get("invite.joinedAt");
            if (!(joined instanceof LocalDateTime)) {
                joined = r.store().now();
                f.data.put("invite.joinedAt", joined);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("avatar", f.avatar);
            item.put("nickName", f.nickName);
            item.put("time", TIME.format((LocalDateTime) joined));
            list.add(item);
        }
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("inviteFriendsList", list);
        attr.put("isNextPage", hasNext(friends, r.integer("pageNo", 1)));
        return attr;
    }

    /** A shared invitation earns coins once a day. */
    private static Object getInvitationShare(Req r) {
        User u = r.user();
        String key = "invite.shared." + r.store().today();
        if (Boolean.TRUE.equals(u.data.get(key))) {
            throw new Refused("今日邀请分享奖励已领取");
        }
        u.data.put(key, Boolean.TRUE);
        u.grant(INVITE_SHARE_COIN, "邀请好友分享");
        return Rewards.last(u, INVITE_SHARE_COIN, "邀请好友分享");
    }

    // ---------------------------------------------------------------- draws

    /** RedDrawBean: the chances left, the current period's packets and the latest winners. */
    private static Object getRedDraw(Req r) {
        User u = r.user();
        settle(r.store());
        LocalDateTime now = r.store().now();
        long period = period(now);
        List<Map<String, Object>> packets = new ArrayList<>();
        for (int kind = 1; kind <= KINDS.length; kind++) {
            int id = (int) (period * 10 + kind);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("redEnvelopeId", id);
            item.put("title", title(id));
            item.put("prize", prize(id));
            item.put("status", status(u, id));
            item.put("time", secondsLeft(now, id));
            packets.add(item);
        }
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("drawTimes", times(r, u));
        attr.put("title", TITLE);
        attr.put("winNoticeList", notices(r.store()));
        attr.put("redEnvelopeList", packets);
        putShare(r, u, attr);
        return attr;
    }

    /**
     * Type 1 joins with a chance, type 2 joins after a video, type 3 adds a coupon after a video to a
     * draw already joined.
     */
    private static Object getRedDrawJoin(Req r) {
        User u = r.user();
        settle(r.store());
        int id = open(r);
        int type = r.integer("type", 0);
        if (type == 1 || type == 2) {
            if (!coupons(u, id).isEmpty()) {
                throw new Refused("您已报名该红包");
            }
            if (type == 1) {
                int times = times(r, u);
                if (times <= 0) {
                    throw new Refused("今日抽奖次数已用完，看视频也可以报名哦");
                }
                u.data.put("draw.times", times - 1);
            }
        } else if (type == 3) {
            if (coupons(u, id).isEmpty()) {
                throw new Refused("请先报名");
            }
        } else {
            throw new Refused("参数错误: type");
        }
        addCoupon(r.store(), u, id);
        return new LinkedHashMap<String, Object>();
    }

    /** RedDrawDetailBean of one draw; after the draw its coupon list names the winners. */
    private static Object getRedDetail(Req r) {
        User u = r.user();
        settle(r.store());
        int id = r.integer("redEnvelopeId", 0);
        if (!valid(id)) {
            throw new Refused("红包不存在");
        }
        LocalDateTime now = r.store().now();
        Map<String, Object> attr = new LinkedHashMap<>();
        putShare(r, u, attr);
        attr.put("status", status(u, id));
        attr.put("joinNum", joined(r.store(), id).size());
        attr.put("prize", prize(id));
        attr.put("number", (Integer) KINDS[kind(id) - 1][2]);
        attr.put("endTime", TIME.format(drawTime(id)));
        List<String> lines = new ArrayList<>();
        if (drawTime(id).isAfter(now)) {
            lines.addAll(coupons(u, id));
        } else {
            for (User w : joined(r.store(), id)) {
                if (w.data.get("draw.winCode." + id) != null) {
                    lines.add(w.nickName + " " + w.data.get("draw.winCode." + id) + " 中奖" + prize(id));
                }
            }
        }
        attr.put("couponsList", lines);
        attr.put("time", secondsLeft(now, id));
        return attr;
    }

    /** A share of a joined draw adds one coupon, once per draw. */
    private static Object getRedDrawAdd(Req r) {
        User u = r.user();
        settle(r.store());
        int id = open(r);
        if (coupons(u, id).isEmpty()) {
            throw new Refused("请先报名该红包");
        }
        if (Boolean.TRUE.equals(u.data.get("draw.shared." + id))) {
            throw new Refused("该红包已分享过");
        }
        addCoupon(r.store(), u, id);
        u.data.put("draw.shared." + id, Boolean.TRUE);
        return new LinkedHashMap<String, Object>();
    }

    /** One more chance: type 1 after a video, type 2 after a share, each with a daily cap. */
    private static Object getAddDrawTimes(Req r) {
        User u = r.user();
        int type = r.integer("type", 0);
        String key;
        int cap;
        String full;
        if (type == 1) {
            key = "draw.videoAdds.";
            cap = VIDEO_ADDS;
            full = "今日看视频增加次数已用完";
        } else if (type == 2) {
            key = "draw.shareAdds.";
            cap = SHARE_ADDS;
            full = "今日分享增加次数已用完";
        } else {
            throw new Refused("参数错误: type");
        }
        key += r.store().today();
        Object done = u.data.get(key);
        int n = done instanceof Integer ? (Integer) done : 0;
        if (n >= cap) {
            throw new Refused(full);
        }
        u.data.put(key, n + 1);
        u.data.put("draw.times", times(r, u) + 1);
        return new LinkedHashMap<String, Object>();
    }

    /** MyDrawBean: the user's draws of one tab (1 待开奖, 2 未中奖, 3 已中奖), newest first, paged. */
    private static Object getMyDaw(Req r) {
        User u = r.user();
        settle(r.store());
        int type = r.integer("type", 1);
        List<Integer> ids = new ArrayList<>();
        for (String key : u.data.keySet()) {
            if (key.startsWith("draw.coupons.")) {
                int id = Integer.parseInt(key.substring("draw.coupons.".length()));
                Object result = u.data.get("draw.result." + id);
                int tab = result == null ? 1 : (Integer) result > 0 ? 3 : 2;
                if (tab == type) {
                    ids.add(id);
                }
            }
        }
        ids.sort(Comparator.reverseOrder());
        int pageNo = r.integer("pageNo", 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : page(ids, pageNo)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", title(id) + " " + TIME.format(drawTime(id)) + "开奖");
            Object win = u.data.get("draw.winCode." + id);
            item.put("code", win != null ? win : String.join(",", coupons(u, id)));
            item.put("prize", prize(id));
            list.add(item);
        }
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("drawList", list);
        attr.put("isNextPage", hasNext(ids, pageNo));
        return attr;
    }

    // ---------------------------------------------------------------- the rules

    /** Pays every draw whose time has come and that has coupons not yet settled. */
    static void settle(Store store) {
        LocalDateTime now = store.now();
        Set<Integer> due = new LinkedHashSet<>();
        for (User u : store.users()) {
            for (String key : new ArrayList<>(u.data.keySet())) {
                if (key.startsWith("draw.coupons.")) {
                    int id = Integer.parseInt(key.substring("draw.coupons.".length()));
                    if (!drawTime(id).isAfter(now) && !u.data.containsKey("draw.result." + id)) {
                        due.add(id);
                    }
                }
            }
        }
        for (int id : due) {
            List<Object[]> tickets = new ArrayList<>();
            for (User u : joined(store, id)) {
                for (String code : coupons(u, id)) {
                    tickets.add(new Object[]{u, code});
                }
            }
            Collections.shuffle(tickets, new Random(id));
            int number = (Integer) KINDS[kind(id) - 1][2];
            int coins = (Integer) KINDS[kind(id) - 1][1];
            Set<User> winners = new LinkedHashSet<>();
            for (Object[] t : tickets) {
                User u = (User) t[0];
                if (winners.size() < number && winners.add(u)) {
                    u.data.put("draw.winCode." + id, t[1]);
                    u.data.put("draw.result." + id, coins);
                    u.grant(coins, "红包抽奖中奖：" + title(id));
                }
            }
            for (User u : joined(store, id)) {
                if (!winners.contains(u)) {
                    u.data.put("draw.result." + id, 0);
                }
            }
        }
    }

    /** Chances left today: at least the daily amount on a new day. */
    private static int times(Req r, User u) {
        Object left = u.data.get("draw.times");
        int times = left instanceof Integer ? (Integer) left : 0;
        String today = r.store().today().toString();
        if (!today.equals(u.data.get("draw.timesDay"))) {
            u.data.put("draw.timesDay", today);
            times = Math.max(times, DAILY_TIMES);
            u.data.put("draw.times", times);
        }
        return times;
    }

    /** The redEnvelopeId of a draw still open to coupons, else refused. */
    private static int open(Req r) {
        int id = r.integer("redEnvelopeId", 0);
        if (!valid(id)) {
            throw new Refused("红包不存在");
        }
        LocalDateTime now = r.store().now();
        if (!drawTime(id).isAfter(now)) {
            throw new Refused("该红包已开奖");
        }
        if (drawTime(id).minusHours(12).isAfter(now)) {
            throw new Refused("该红包尚未开始报名");
        }
        return id;
    }

    /** 0 not joined, 1 joined (more coupons possible), 2 waiting for the draw. */
    private static int status(User u, int id) {
        int n = coupons(u, id).size();
        return n == 0 ? 0 : n < MAX_COUPONS && !u.data.containsKey("draw.result." + id) ? 1 : 2;
    }

    private static void addCoupon(Store store, User u, int id) {
        List<String> mine = coupons(u, id);
        if (mine.size() >= MAX_COUPONS) {
            throw new Refused("该红包的福券已达上限");
        }
        int issued = 0;
        for (User other : store.users()) {
            issued += coupons(other, id).size();
        }
        List<String> next = new ArrayList<>(mine);
        next.add(String.valueOf(100001 + issued));
        u.data.put("draw.coupons." + id, next);
    }

    @SuppressWarnings("unchecked")
    private static List<String> coupons(User u, int id) {
        Object list = u.data.get("draw.coupons." + id);
        return list instanceof List ? (List<String>) list : Collections.<String>emptyList();
    }

    private static List<User> joined(Store store, int id) {
        List<User> users = new ArrayList<>();
        for (User u : store.users()) {
            if (!coupons(u, id).isEmpty()) {
                users.add(u);
            }
        }
        return users;
    }

    /** The winners of the latest settled draws, newest first (at most 10). */
    private static List<String> notices(Store store) {
        List<Object[]> wins = new ArrayList<>();
        for (User u : store.users()) {
            for (Map.Entry<String, Object> e : u.data.entrySet()) {
                if (e.getKey().startsWith("draw.result.") && (Integer) e.getValue() > 0) {
                    wins.add(new Object[]{Integer.parseInt(e.getKey().substring("draw.result.".length())), u});
                }
            }
        }
        wins.sort((a, b) -> Integer.compare((Integer) b[0], (Integer) a[0]));
        List<String> list = new ArrayList<>();
        for (Object[] w : wins.subList(0, Math.min(10, wins.size()))) {
            list.add("恭喜" + ((User) w[1]).nickName + "抽中" + title((Integer) w[0]));
        }
        return list;
    }

    private static void putShare(Req r, User u, Map<String, Object> attr) {
        attr.put("shareTitle", "天天走路领红包");
        attr.put("shareDesc", "每12小时开一次金币红包，快来和我一起报名吧");
        attr.put("shareUrl", r.backend().url() + "share?code=" + u.inviteCode);
    }

    private static long period(LocalDateTime t) {
        return t.toLocalDate().toEpochDay() * 2 + (t.getHour() >= 12 ? 1 : 0);
    }

    private static boolean valid(int id) {
        return id > 0 && id % 10 >= 1 && id % 10 <= KINDS.length;
    }

    private static int kind(int id) {
        return id % 10;
    }

    private static LocalDateTime drawTime(int id) {
        long period = id / 10;
        return LocalDate.ofEpochDay(period / 2).atStartOfDay().plusHours(12 * (period % 2 + 1));
    }

    private static String title(int id) {
        return (String) KINDS[kind(id) - 1][0];
    }

    private static String prize(int id) {
        return KINDS[kind(id) - 1][1] + "金币";
    }

    private static int secondsLeft(LocalDateTime now, int id) {
        long s = Duration.between(now, drawTime(id)).getSeconds();
        return s > 0 ? (int) s : 0;
    }

    private static <T> List<T> page(List<T> all, int pageNo) {
        int from = Math.max(pageNo - 1, 0) * PAGE_SIZE;
        return from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static int hasNext(List<?> all, int pageNo) {
        return Math.max(pageNo, 1) * PAGE_SIZE < all.size() ? 1 : 0;
    }
}
