// Stand-in backend for the app's API (the real server is not available): step challenge, timed exercise and daily target steps.
package backend;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The 3000- and 8000-step contests (getSteps, getStpsApply, getMySteps), the timed exercise
 * (getSports, getUpdateSex, getSportsApply, getSportsGather) and the daily target steps
 * (getTargetStep, getSettingSteps, getAwardSteps).
 *
 * <p>Contests are per day: the contest of day D (stepDareId "D-3000" / "D-8000") is open for
 * sign-up until D 20:00 and counts the steps of D ("steps.D", the highest count the app sent that
 * day). Once D is over it is settled (by the next getSteps or getMySteps of anyone): the entrants
 * who reached the target share the pool equally. Pool = base + the share each entrant adds (100
 * for 3000; for 8000 the 1000-coin fee, charged when the user's stepSwitch is 1, as its button
 * says). State per user: "challenge.entries" Map stepDareId → entry {date, target, added, coin
 * (Integer once settled, else null)}.
 *
 * <p>Exercise: "sports.sex" Integer (1 male, 2 female) and "sports.days.&lt;date&gt;" Map sportsId →
 * {start LocalDateTime, gathered Boolean}. Each sport can be started once a day inside the daily
 * window, at most 3 at a time may wait to be collected, and its coins can be collected once its
 * duration is over.
 *
 * <p>Target steps: the shared "steps.target" (see {@link Steps#target}), "target.setOn" (the date
 * it was last changed, once a day) and the Home step-goal reward flag "home.award.&lt;date&gt;" (one
 * daily reward, claimed from Home or from this screen).
 */
public class ChallengeApi {

    static final int[] TARGETS = {3000, 8000};
    static final int[] BASE_POOL = {10000, 20000};
    /** What each sign-up adds to the pool: 100 coins (3000), the entry fee (8000). */
    static final int[] ADDED = {100, 1000};
    static final int FEE_8000 = 1000;
    static final LocalTime SIGN_UP_END = LocalTime.of(20, 0);
    static final int PAGE_SIZE = 10;

    static final String[] SPORT_TITLES = {null, "快走", "跑步", "跳绳", "仰卧起坐", "骑行"};
    static final int[] SPORT_MINUTES = {0, 10, 15, 10, 5, 20};
    static final int[] SPORT_COINS = {0, 20, 40, 30, 20, 50};
    static final int[] SPORT_CALORIES = {0, 40, 120, 100, 40, 150};
    static final LocalTime SPORTS_START = LocalTime.of(6, 0);
    static final LocalTime SPORTS_END = LocalTime.of(22, 0);
    static final int SPORTS_MAX_WAITING = 3;

    static final int MIN_TARGET = 1000;
    static final int MAX_TARGET = 30000;

    static void register(StubBackend backend) {
        backend.on("getSteps", ChallengeApi::getSteps);
        backend.on("getStpsApply", ChallengeApi::getStpsApply);
        backend.on("getMySteps", ChallengeApi::getMySteps);
        backend.on("getSports", ChallengeApi::getSports);
        backend.on("getUpdateSex", ChallengeApi::getUpdateSex);
        backend.on("getSportsApply", ChallengeApi::getSportsApply);
        backend.on("getSportsGather", ChallengeApi::getSportsGather);
        backend.on("getTargetStep", ChallengeApi::getTargetStep);
        backend.on("getSettingSteps", ChallengeApi::getSettingSteps);
        backend.on("getAwardSteps", ChallengeApi::getAwardSteps);
    }

    // ---- step contests ----

    /** WalkChallengeBean: today's two contests (index 0 = 3000, 1 = 8000). */
    private static Object getSteps(Req r) {
        User u = r.user();
        settle(r.store());
        LocalDate today = r.store().today();
        long endTime = today.atTime(SIGN_UP_END).atZone(r.store().clock().getZone()).toEpochSecond();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < TARGETS.length; i++) {
            String id = contestId(today, i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("stepDareId", id);
            item.put("title", TARGETS[i] + "步挑战赛");
            item.put("bonusPool", pool(r.store(), id, i));
            item.put("joinNum", entrants(r.store(), id).size());
            item.put("status", entries(u).containsKey(id) ? 1 : 2);
            item.put("endTime", endTime);
            list.add(item);
        }
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("stepDareList", list);
        return attr;
    }

    /** Signs up for today's contest: once, before 20:00; the 8000 one costs its fee. */
    private static Object getStpsApply(Req r) {
        User u = r.user();
        LocalDateTime now = r.store().now();
        String id = r.str("stepDareId");
        int kind = -1;
        for (int i = 0; i < TARGETS.length; i++) {
            if (contestId(now.toLocalDate(), i).equals(id)) {
                kind = i;
            }
        }
        if (kind < 0) {
            throw new Refused("该挑战赛不存在或已结束");
        }
        if (entries(u).containsKey(id)) {
            throw new Refused("您已经报名过该挑战赛了");
        }
        if (!now.toLocalTime().isBefore(SIGN_UP_END)) {
            throw new Refused("今天的报名已截止，明天再来吧");
        }
        int fee = kind == 1 && u.stepSwitch == 1 ? FEE_8000 : 0;
        if (fee > 0) {
            u.grant(-fee, TARGETS[kind] + "步挑战赛报名");
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("date", now.toLocalDate().toString());
        entry.put("target", TARGETS[kind]);
        entry.put("added", ADDED[kind]);
        entry.put("coin", null);
        entries(u).put(id, entry);
        return new LinkedHashMap<String, Object>();
    }

    /** MyChallengeBean: the user's contests, newest first, PAGE_SIZE a page (pageNo from 1). */
    private static Object getMySteps(Req r) {
        User u = r.user();
        settle(r.store());
        int page = Math.max(1, r.integer("pageNo", 1));
        List<String> ids = new ArrayList<>(entries(u).keySet());
        ids.sort((a, b) -> b.compareTo(a));
        int total = 0;
        int maxCoin = 0;
        int maxStep = 0;
        for (String id : ids) {
            Map<String, Object> e = entries(u).get(id);
            int coin = e.get("coin") == null ? 0 : (Integer) e.get("coin");
            total += coin;
            maxCoin = Math.max(maxCoin, coin);
            maxStep = Math.max(maxStep, Steps.of(u, LocalDate.parse((String) e.get("date"))));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < ids.size() && i < page * PAGE_SIZE; i++) {
            String id = ids.get(i);
            Map<String, Object> e = entries(u).get(id);
            LocalDate day = LocalDate.parse((String) e.get("date"));
            int target = (Integer) e.get("target");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", day + " " + target + "步挑战赛");
            item.put("status", Steps.of(u, day) >= target ? 1 : 0);
            item.put("bonusPool", pool(r.store(), id, target == TARGETS[0] ? 0 : 1));
            item.put("targetNum", target);
            item.put("coin", e.get("coin") == null ? 0 : e.get("coin"));
            list.add(item);
        }
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("totalGetCoin", total);
        attr.put("num", ids.size());
        attr.put("maxCoin", maxCoin);
        attr.put("maxStep", maxStep);
        attr.put("isNextPage", page * PAGE_SIZE < ids.size() ? 1 : 0);
        attr.put("stepsDareList", list);
        return attr;
    }

    /** Pays out every contest of a day already over: the entrants who reached the target share the pool. */
    static void settle(Store store) {
        LocalDate today = store.today();
        for (User u : store.users()) {
            for (Map.Entry<String, Map<String, Object>> e : entries(u).entrySet()) {
                LocalDate day = LocalDate.parse((String) e.getValue().get("date"));
                if (e.getValue().get("coin") != null || !day.isBefore(today)) {
                    continue;
                }
                int target = (Integer) e.getValue().get("target");
                List<User> all = entrants(store, e.getKey());
                List<User> winners = new ArrayList<>();
                for (User other : all) {
                    if (Steps.of(other, day) >= target) {
                        winners.add(other);
                    }
                }
                int share = winners.isEmpty() ? 0 : pool(store, e.getKey(), target == TARGETS[0] ? 0 : 1) / winners.size();
                for (User other : all) {
                    int coin = winners.contains(other) ? share : 0;
                    entries(other).get(e.getKey()).put("coin", coin);
                    if (coin > 0) {
                        other.grant(coin, day + " " + target + "步挑战赛奖金");
                    }
                }
            }
        }
    }

    private static String contestId(LocalDate day, int kind) {
        return day + "-" + TARGETS[kind];
    }

    private static List<User> entrants(Store store, String id) {
        List<User> list = new ArrayList<>();
        for (User u : store.users()) {
            if (entries(u).containsKey(id)) {
                list.add(u);
            }
        }
        return list;
    }

    private static int pool(Store store, String id, int kind) {
        int pool = BASE_POOL[kind];
        for (User u : entrants(store, id)) {
            pool += (Integer) entries(u).get(id).get("added");
        }
        return pool;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> entries(User u) {
        return (Map<String, Map<String, Object>>) u.data.computeIfAbsent("challenge.entries",
                k -> new LinkedHashMap<String, Map<String, Object>>());
    }

    // ---- timed exercise ----

    /** SportsBean: sex, the sports of today, the coins waiting (≤ 3) and today's calories. */
    private static Object getSports(Req r) {
        User u = r.user();
        LocalDateTime now = r.store().now();
        Map<Integer, Map<String, Object>> day = sportsDay(u, now.toLocalDate());
        int sex = sex(u);
        List<Map<String, Object>> sports = new ArrayList<>();
        for (int id = 1; id < SPORT_TITLES.length; id++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("sportsId", id);
            item.put("icon", "sports/icon_" + id + ".png");
            item.put("title", SPORT_TITLES[id] + SPORT_MINUTES[id] + "分钟");
            item.put("coin", SPORT_COINS[id]);
            item.put("status", day.containsKey(id) ? 1 : 0);
            sports.add(item);
        }
        List<Map<String, Object>> waiting = new ArrayList<>();
        int calorie = 0;
        int current = 0;
        for (Map.Entry<Integer, Map<String, Object>> e : day.entrySet()) {
            int id = e.getKey();
            long left = secondsLeft(now, id, e.getValue());
            if (left == 0) {
                calorie += SPORT_CALORIES[id];
            } else {
                current = id;
            }
            if (Boolean.TRUE.equals(e.getValue().get("gathered"))) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("sportsId", id);
            item.put("coin", SPORT_COINS[id]);
            item.put("status", left > 0 ? 2 : 1);
            item.put("time", left);
            waiting.add(item);
        }
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("sex", sex);
        attr.put("sportImg", current > 0 && sex > 0 ? "sports/sport_" + current + "_" + sex + ".gif" : "");
        attr.put("sportsId", current);
        attr.put("time", SPORTS_START + "-" + SPORTS_END);
        attr.put("calorie", calorie);
        attr.put("sportsList", sports);
        attr.put("sportsApplyList", waiting);
        return attr;
    }

    private static Object getUpdateSex(Req r) {
        User u = r.user();
        int sex = r.integer("sex", 0);
        if (sex != 1 && sex != 2) {
            throw new Refused("请选择性别");
        }
        u.data.put("sports.sex", sex);
        return new LinkedHashMap<String, Object>();
    }

    /** Starts a sport: inside the daily window, once a day, while fewer than 3 wait to be collected. */
    private static Object getSportsApply(Req r) {
        User u = r.user();
        LocalDateTime now = r.store().now();
        int id = r.integer("sportsId", 0);
        if (id < 1 || id >= SPORT_TITLES.length) {
            throw new Refused("运动项目不存在");
        }
        if (now.toLocalTime().isBefore(SPORTS_START) || !now.toLocalTime().isBefore(SPORTS_END)) {
            throw new Refused("不在每日活动时间(" + SPORTS_START + "-" + SPORTS_END + ")内");
        }
        Map<Integer, Map<String, Object>> day = sportsDay(u, now.toLocalDate());
        if (day.containsKey(id)) {
            throw new Refused("今天已经参加过" + SPORT_TITLES[id] + "了");
        }
        int waiting = 0;
        for (Map<String, Object> s : day.values()) {
            if (!Boolean.TRUE.equals(s.get("gathered"))) {
                waiting++;
            }
        }
        if (waiting >= SPORTS_MAX_WAITING) {
            throw new Refused("最多同时进行" + SPORTS_MAX_WAITING + "项运动，请先领取金币");
        }
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("start", now);
        s.put("gathered", Boolean.FALSE);
        day.put(id, s);
        return new LinkedHashMap<String, Object>();
    }

    /** Collects the coins of a sport started today once its time is over (GoldBean). */
    private static Object getSportsGather(Req r) {
        User u = r.user();
        LocalDateTime now = r.store().now();
        int id = r.integer("sportsId", 0);
        Map<String, Object> s = id < 1 || id >= SPORT_TITLES.length ? null : sportsDay(u, now.toLocalDate()).get(id);
        if (s == null) {
            throw new Refused("今天还没有开始这项运动");
        }
        if (Boolean.TRUE.equals(s.get("gathered"))) {
            throw new Refused("这项运动的金币已经领取过了");
        }
        long left = secondsLeft(now, id, s);
        if (left > 0) {
            throw new Refused("运动还没完成，还需" + (left + 59) / 60 + "分钟");
        }
        s.put("gathered", Boolean.TRUE);
        String reason = SPORT_TITLES[id] + "运动奖励";
        u.grant(SPORT_COINS[id], reason);
        return Rewards.last(u, SPORT_COINS[id], reason);
    }

    private static long secondsLeft(LocalDateTime now, int id, Map<String, Object> s) {
        LocalDateTime end = ((LocalDateTime) s.get("start")).plusMinutes(SPORT_MINUTES[id]);
        long left = Duration.between(now, end).getSeconds();
        return left > 0 ? left : 0;
    }

    private static int sex(User u) {
        Object v = u.data.get("sports.sex");
        return v instanceof Integer ? (Integer) v : 0;
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, Map<String, Object>> sportsDay(User u, LocalDate day) {
        return (Map<Integer, Map<String, Object>>) u.data.computeIfAbsent("sports.days." + day,
                k -> new LinkedHashMap<Integer, Map<String, Object>>());
    }

    // ---- daily target steps ----

    /**
     * StepsNumberBean: the target, whether it was changed today, and the day's reward status
     * (1 claimed, 0 claimable, 2 target not reached yet).
     */
    private static Object getTargetStep(Req r) {
        User u = r.user();
        LocalDate today = r.store().today();
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("steps", Steps.target(u));
        attr.put("todayIsSet", today.toString().equals(u.data.get("target.setOn")) ? 1 : 0);
        attr.put("status", awarded(u, today) ? 1 : Steps.of(u, today) >= Steps.target(u) ? 0 : 2);
        return attr;
    }

    /** Stores a new target (1000..30000, whole thousands), once a day. */
    private static Object getSettingSteps(Req r) {
        User u = r.user();
        LocalDate today = r.store().today();
        int steps = r.integer("steps", 0);
        if (steps < MIN_TARGET || steps > MAX_TARGET || steps % 1000 != 0) {
            throw new Refused("目标步数须为" + MIN_TARGET + "到" + MAX_TARGET + "之间的整千步数");
        }
        if (today.toString().equals(u.data.get("target.setOn"))) {
            throw new Refused("今天已经设置过目标步数了，明天再来吧");
        }
        u.data.put("steps.target", steps);
        u.data.put("target.setOn", today.toString());
        return new LinkedHashMap<String, Object>();
    }

    /** The day's step-goal reward (the one Home pays too): once, when today's steps reach the target. */
    private static Object getAwardSteps(Req r) {
        User u = r.user();
        LocalDate today = r.store().today();
        if (awarded(u, today)) {
            throw new Refused("今天的步数奖励已经领取过了");
        }
        int target = Steps.target(u);
        int steps = Steps.of(u, today);
        if (steps < target) {
            throw new Refused("今天才走了" + steps + "步，达到" + target + "步才能领取奖励");
        }
        u.data.put("home.award." + today, Boolean.TRUE);
        int amount = HomeApi.award(target);
        String reason = "目标步数奖励";
        u.grant(amount, reason);
        return Rewards.last(u, amount, reason);
    }

    private static boolean awarded(User u, LocalDate day) {
        return Boolean.TRUE.equals(u.data.get("home.award." + day));
    }
}
