// Stand-in backend for the app's API (the real server is not available): check-ins (card tab, drinking water, habits, morning and night).
package backend;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The card tab (getHomeCard, getTargetPerfect), the check-in screens of targets 1 (water) to 8
 * (getTargetDetail, getTargetClock) and the morning / night check-in (getDifferClock,
 * getDifferSooner, getDifferReplace, getDifferSaveImage).
 *
 * <p>State per user, by date (yyyy-MM-dd): "card.days.&lt;target&gt;" (Map date → check-in time
 * HH:mm; target 1 is done once all eight cups are drunk), "card.cups.&lt;date&gt;" (the cups drunk),
 * "card.perfect.&lt;date&gt;" (perfect-day reward claimed), "card.differ.days.&lt;type&gt;" (morning 1 /
 * night 2: date → time), "card.differ.pic.&lt;type&gt;" (index of the chosen picture) and
 * "card.differ.offer.&lt;type&gt;" (index of the picture last offered by getDifferReplace).
 *
 * <p>Statuses (CardDetailBean / DifferClockBean): 1 check in now, 2 window over (make-up), 3 done,
 * 4 not yet (time = seconds until it opens).
 */
public class CardApi {

    static final String[] TITLES = {null, "喝水打卡", "早起打卡", "早睡打卡", "晨跑打卡", "瑜伽练习", "每日学习", "午休打卡", "深蹲练习"};
    /** Check-in windows [start, end) of targets 2..8 (index = target). */
    static final LocalTime[][] WINDOWS = {null, null,
        {LocalTime.of(5, 0), LocalTime.of(9, 0)},
        {LocalTime.of(21, 0), LocalTime.of(23, 0)},
        {LocalTime.of(5, 0), LocalTime.of(10, 0)},
        {LocalTime.of(6, 0), LocalTime.of(22, 0)},
        {LocalTime.of(6, 0), LocalTime.of(22, 0)},
        {LocalTime.of(11, 30), LocalTime.of(14, 0)},
        {LocalTime.of(6, 0), LocalTime.of(22, 0)}};
    static final int CUPS = 8;
    /** Cup n (1..8) is due from 07:00 + 2 h × (n − 1). */
    static final LocalTime FIRST_CUP = LocalTime.of(7, 0);
    static final int CUP_COIN = 20;
    static final int CLOCK_COIN = 50;
    static final int MAKEUP_COIN = 30;
    static final int PERFECT_COIN = 200;

    /** Morning (1) and night (2) check-in: windows [start, end), names and pictures. */
    static final LocalTime[][] DIFFER_WINDOWS = {null,
        {LocalTime.of(5, 0), LocalTime.of(8, 0)},
        {LocalTime.of(20, 0), LocalTime.of(23, 0)}};
    static final String[] DIFFER_NAMES = {null, "早起", "早睡"};
    static final String[][] DIFFER_PICS = {null,
        {"differ/morning_1.png", "differ/morning_2.png", "differ/morning_3.png"},
        {"differ/night_1.png", "differ/night_2.png", "differ/night_3.png"}};
    static final String[][] DIFFER_DESCS = {null,
        {"早起的人，运气都不会太差", "一日之计在于晨", "迎着朝阳出发"},
        {"早睡早起，精神百倍", "放下手机，好好睡觉", "晚安，明天见"}};

    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    static void register(StubBackend backend) {
        backend.on("getHomeCard", CardApi::getHomeCard);
        backend.on("getTargetDetail", CardApi::getTargetDetail);
        backend.on("getTargetClock", CardApi::getTargetClock);
        backend.on("getTargetPerfect", CardApi::getTargetPerfect);
        backend.on("getDifferClock", CardApi::getDifferClock);
        backend.on("getDifferSooner", CardApi::getDifferSooner);
        backend.on("getDifferReplace", CardApi::getDifferReplace);
        backend.on("getDifferSaveImage", CardApi::getDifferSaveImage);
    }

    // ---- card tab ----

    /**
     * CardBean: the eight targets (the icon of a target done today is its "_done" icon), a banner
     * for each target that can be checked in right now, and isPerfectDay (0 not every target done
     * today, 1 all done and the reward not yet claimed, 2 claimed).
     */
    private static Object getHomeCard(Req r) {
        User u = r.user();
        LocalDateTime now = r.store().now();
        List<Map<String, Object>> targets = new ArrayList<>();
        List<Map<String, Object>> banners = new ArrayList<>();
        for (int t = 1; t <= 8; t++) {
            boolean done = doneOn(u, t, now.toLocalDate());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("icon", "card/icon_" + t + (done ? "_done" : "") + ".png");
            item.put("title", TITLES[t]);
            item.put("type", t);
            targets.add(item);
            if (status(u, t, now) == 1) {
                Map<String, Object> banner = new LinkedHashMap<>();
                banner.put("icon", "card/banner_" + t + ".png");
                banner.put("type", t);
                banners.add(banner);
            }
        }
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("isPerfectDay", perfectClaimed(u, now.toLocalDate()) ? 2 : undone(u, now.toLocalDate()) == 0 ? 1 : 0);
        attr.put("targetList", targets);
        attr.put("bannerList", banners);
        return attr;
    }

    /** The perfect-day reward: once a day, when all eight targets are done. */
    private static Object getTargetPerfect(Req r) {
        User u = r.user();
        LocalDate today = r.store().today();
        if (perfectClaimed(u, today)) {
            throw new Refused("今天的完美一天奖励已经领取过了");
        }
        int left = undone(u, today);
        if (left > 0) {
            throw new Refused("还有" + left + "项打卡没有完成，全部完成才能领取完美一天奖励");
        }
        u.data.put("card.perfect." + today, Boolean.TRUE);
        u.grant(PERFECT_COIN, "完美一天");
        return Rewards.last(u, PERFECT_COIN, "完美一天");
    }

    // ---- targets 1..8 ----

    /** CardDetailBean {status, time, img, drinkList} of one target. */
    private static Object getTargetDetail(Req r) {
        User u = r.user();
        int target = target(r);
        LocalDateTime now = r.store().now();
        List<Map<String, Object>> drinks = new ArrayList<>();
        if (target == 1) {
            TreeSet<Integer> cups = cups(u, now.toLocalDate());
            for (int n = 1; n <= CUPS; n++) {
                Map<String, Object> drink = new LinkedHashMap<>();
                drink.put("num", n);
                drink.put("status", cups.contains(n) ? 1 : 0);
                drink.put("time", cupTime(n).format(HM));
                drinks.add(drink);
            }
        }
        int status = status(u, target, now);
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("status", status);
        attr.put("time", status == 4 ? secondsUntil(now, opens(u, target, now)) : 0);
        attr.put("img", "card/target_" + target + ".png");
        attr.put("drinkList", drinks);
        return attr;
    }

    /**
     * A check-in (GoldBean). Water: {@code num} names a cup already due (on time or made up); with
     * no num, the cup of the current two hours. Targets 2..8: in the window, or a make-up after it.
     */
    private static Object getTargetClock(Req r) {
        User u = r.user();
        int target = target(r);
        LocalDateTime now = r.store().now();
        LocalDate today = now.toLocalDate();
        int amount;
        String reason;
        if (target == 1) {
            int cur = currentCup(now.toLocalTime());
            int num = r.integer("num", cur);
            if (!r.has("num") && cur == 0) {
                throw new Refused("还没到喝水时间，第1杯在" + FIRST_CUP.format(HM));
            }
            if (num < 1 || num > CUPS) {
                throw new Refused("没有第" + num + "杯水");
            }
            if (num > cur) {
                throw new Refused("还没到第" + num + "杯水的时间(" + cupTime(num).format(HM) + ")");
            }
            TreeSet<Integer> cups = cups(u, today);
            if (!cups.add(num)) {
                throw new Refused("第" + num + "杯水已经打过卡了");
            }
            if (cups.size() == CUPS) {
                days(u, "card.days.1").put(today.toString(), now.toLocalTime().format(HM));
            }
            amount = CUP_COIN;
            reason = (num < cur ? "补打卡第" : "喝水打卡第") + num + "杯";
        } else {
            int status = status(u, target, now);
            if (status == 3) {
                throw new Refused("今天已经打过卡了");
            }
            if (status == 4) {
                throw new Refused("还没到打卡时间(" + WINDOWS[target][0].format(HM) + "-" + WINDOWS[target][1].format(HM) + ")");
            }
            days(u, "card.days." + target).put(today.toString(), now.toLocalTime().format(HM));
            amount = status == 1 ? CLOCK_COIN : MAKEUP_COIN;
            reason = TITLES[target] + (status == 1 ? "" : "补签");
        }
        u.grant(amount, reason);
        return Rewards.last(u, amount, reason);
    }

    private static int target(Req r) {
        int target = r.integer("targetId", 0);
        if (target < 1 || target > 8) {
            throw new Refused("打卡项目不存在");
        }
        return target;
    }

    /** Status of a target now (see the class comment). Water: 1 while the current cup is not drunk. */
    static int status(User u, int target, LocalDateTime now) {
        LocalTime time = now.toLocalTime();
        if (target == 1) {
            int cur = currentCup(time);
            if (cur > 0 && !cups(u, now.toLocalDate()).contains(cur)) {
                return 1;
            }
            return cur < CUPS ? 4 : 3;
        }
        if (doneOn(u, target, now.toLocalDate())) {
            return 3;
        }
        return windowStatus(WINDOWS[target], time);
    }

    /** When the next check-in of a target in status 4 opens. */
    private static LocalTime opens(User u, int target, LocalDateTime now) {
        return target == 1 ? cupTime(currentCup(now.toLocalTime()) + 1) : WINDOWS[target][0];
    }

    private static int windowStatus(LocalTime[] window, LocalTime time) {
        if (time.isBefore(window[0])) {
            return 4;
        }
        return time.isBefore(window[1]) ? 1 : 2;
    }

    private static LocalTime cupTime(int n) {
        return FIRST_CUP.plusHours(2L * (n - 1));
    }

    /** The last cup already due at this time (0 before the first). */
    private static int currentCup(LocalTime time) {
        int cur = 0;
        for (int n = 1; n <= CUPS && !time.isBefore(cupTime(n)); n++) {
            cur = n;
        }
        return cur;
    }

    private static boolean doneOn(User u, int target, LocalDate day) {
        return days(u, "card.days." + target).containsKey(day.toString());
    }

    private static int undone(User u, LocalDate day) {
        int left = 0;
        for (int t = 1; t <= 8; t++) {
            if (!doneOn(u, t, day)) {
                left++;
            }
        }
        return left;
    }

    private static boolean perfectClaimed(User u, LocalDate day) {
        return Boolean.TRUE.equals(u.data.get("card.perfect." + day));
    }

    @SuppressWarnings("unchecked")
    private static TreeSet<Integer> cups(User u, LocalDate day) {
        return (TreeSet<Integer>) u.data.computeIfAbsent("card.cups." + day, k -> new TreeSet<Integer>());
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> days(User u, String key) {
        return (Map<String, String>) u.data.computeIfAbsent(key, k -> new LinkedHashMap<String, String>());
    }

    // ---- morning / night ----

    /**
     * DifferClockBean of type 1 (morning) or 2 (night); type 0 picks by the time of day (morning
     * before noon).
     */
    private static Object getDifferClock(Req r) {
        User u = r.user();
        LocalDateTime now = r.store().now();
        int type = r.integer("type", 0);
        if (type == 0) {
            type = now.getHour() < 12 ? 1 : 2;
        }
        checkDifferType(type);
        Map<String, String> days = days(u, "card.differ.days." + type);
        String today = now.toLocalDate().toString();
        LocalTime[] window = DIFFER_WINDOWS[type];
        int status = days.containsKey(today) ? 3 : windowStatus(window, now.toLocalTime());
        Map<String, Object> attr = differCard(r, u, type);
        attr.put("status", status);
        attr.put("time", status == 4 ? secondsUntil(now, window[0]) : 0);
        attr.put("clockTime", DIFFER_NAMES[type] + "打卡时间 " + window[0].format(HM) + "-" + window[1].format(HM));
        attr.put("nickName", u.nickName);
        attr.put("title", "已连续" + DIFFER_NAMES[type] + streak(days, now.toLocalDate()) + "天");
        return attr;
    }

    /** Checks in (DifferSoonerBean): inside the window, or a make-up after it; once a day. */
    private static Object getDifferSooner(Req r) {
        User u = r.user();
        int type = r.integer("type", 0);
        checkDifferType(type);
        LocalDateTime now = r.store().now();
        Map<String, String> days = days(u, "card.differ.days." + type);
        if (days.containsKey(now.toLocalDate().toString())) {
            throw new Refused("今天已经打过" + DIFFER_NAMES[type] + "卡了");
        }
        LocalTime[] window = DIFFER_WINDOWS[type];
        if (windowStatus(window, now.toLocalTime()) == 4) {
            throw new Refused("还没到" + DIFFER_NAMES[type] + "打卡时间(" + window[0].format(HM) + "-" + window[1].format(HM) + ")");
        }
        days.put(now.toLocalDate().toString(), now.toLocalTime().format(HM));
        return differCard(r, u, type);
    }

    /**
     * DifferChangeBean {type, img, desc}: the next picture of the type after the one last offered
     * (or the chosen one), for the user to look at before saving it.
     */
    private static Object getDifferReplace(Req r) {
        User u = r.user();
        int type = r.integer("type", 0);
        checkDifferType(type);
        Object last = u.data.get("card.differ.offer." + type);
        int offer = ((last instanceof Integer ? (Integer) last : picture(u, type)) + 1) % DIFFER_PICS[type].length;
        u.data.put("card.differ.offer." + type, offer);
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("type", type);
        attr.put("img", DIFFER_PICS[type][offer]);
        attr.put("desc", DIFFER_DESCS[type][offer]);
        return attr;
    }

    /** Makes the picture last offered by getDifferReplace the check-in picture of the type. */
    private static Object getDifferSaveImage(Req r) {
        User u = r.user();
        int type = r.integer("type", 0);
        checkDifferType(type);
        Object offer = u.data.remove("card.differ.offer." + type);
        if (!(offer instanceof Integer)) {
            throw new Refused("请先换一张图片");
        }
        u.data.put("card.differ.pic." + type, offer);
        return new LinkedHashMap<String, Object>();
    }

    private static void checkDifferType(int type) {
        if (type != 1 && type != 2) {
            throw new Refused("打卡类型错误");
        }
    }

    private static int picture(User u, int type) {
        Object pic = u.data.get("card.differ.pic." + type);
        return pic instanceof Integer ? (Integer) pic : 0;
    }

    /** The share-card fields shared by DifferClockBean and DifferSoonerBean, for today. */
    private static Map<String, Object> differCard(Req r, User u, int type) {
        LocalDate today = r.store().today();
        Map<String, String> days = days(u, "card.differ.days." + type);
        int joined = 0;
        for (User other : r.store().users()) {
            if (days(other, "card.differ.days." + type).containsKey(today.toString())) {
                joined++;
            }
        }
        int pic = picture(u, type);
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("type", type);
        attr.put("img", DIFFER_PICS[type][pic]);
        attr.put("desc", DIFFER_DESCS[type][pic]);
        attr.put("getUpTime", days.containsKey(today.toString()) ? days.get(today.toString()) : "");
        attr.put("year", today.getYear() + "." + String.format("%02d", today.getMonthValue()));
        attr.put("day", String.format("%02d", today.getDayOfMonth()));
        attr.put("week", WEEK[today.getDayOfWeek().getValue() - 1]);
        attr.put("totalNum", days.size());
        attr.put("joinNum", joined);
        attr.put("shareUrl", r.backend().url() + "share?code=" + u.inviteCode);
        return attr;
    }

    /** Days in a row up to today (or up to yesterday while today is still open). */
    private static int streak(Map<String, String> days, LocalDate today) {
        LocalDate day = days.containsKey(today.toString()) ? today : today.minusDays(1);
        int n = 0;
        while (days.containsKey(day.toString())) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private static int secondsUntil(LocalDateTime now, LocalTime at) {
        return (int) Duration.between(now.toLocalTime(), at).getSeconds();
    }
}
