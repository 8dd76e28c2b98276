// Stand-in backend for the app's API (the real server is not available): the Home tab and its rewards.
package backend;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Home dashboard (getHome → HomeBean) and its rewards (getAward, getExchange, getRandom,
 * getHomeLottery, getRedPacket → GoldBean), plus the x2 of the reward just granted (getGoldDouble,
 * getSigninDouble). Per-user state in user.data:
 * "home.award.&lt;date&gt;" Boolean (step-goal reward claimed), "home.exchanged.&lt;date&gt;" Integer
 * (steps already exchanged), "home.lotteryCoin" Integer (coins of the lottery bubble now offered),
 * "home.lotteryReady" / "home.randomReady" / "home.redPacketReady" LocalDateTime (when the bubble or
 * the red-packet rain is offered again; absent = now).
 */
public class HomeApi {

    /** Steps per exchanged coin. */
    static final int STEPS_PER_COIN = 10;
    static final int LOTTERY_COOL_DOWN = 30 * 60;
    static final int RANDOM_COOL_DOWN = 10 * 60;
    static final int RED_PACKET_COOL_DOWN = 30 * 60;
    /** Coins per red packet caught, and the most packets one rain counts. */
    static final int RED_PACKET_COIN = 5;
    static final int RED_PACKET_MAX = 20;
    /** Seconds until the app reloads its home banner. */
    static final int ADVERT_TIME = 30;

    private static final Random RANDOM = new Random();

    static void register(StubBackend backend) {
        backend.on("getHome", HomeApi::getHome);
        backend.on("getAward", HomeApi::getAward);
        backend.on("getExchange", HomeApi::getExchange);
        backend.on("getRandom", HomeApi::getRandom);
        backend.on("getHomeLottery", HomeApi::getHomeLottery);
        backend.on("getRedPacket", HomeApi::getRedPacket);
        backend.on("getGoldDouble", r -> doubleLast(r, false));
        backend.on("getSigninDouble", r -> doubleLast(r, true));
    }

    /** The step-goal reward: 2 coins per 100 steps of the goal. */
    static int award(int target) {
        return target / 50;
    }

    /** Seconds until the time stored under key (0 if absent or past). */
    private static int secondsLeft(Req r, User u, String key) {
        Object ready = u.data.get(key);
        if (!(ready instanceof LocalDateTime)) {
            return 0;
        }
        long s = Duration.between(r.store().now(), (LocalDateTime) ready).getSeconds();
        return s > 0 ? (int) s : 0;
    }

    private static void coolDown(Req r, User u, String key, int seconds) {
        u.data.put(key, r.store().now().plusSeconds(seconds));
    }

    private static int exchanged(User u, LocalDate day) {
        Object v = u.data.get("home.exchanged." + day);
        return v instanceof Integer ? (Integer) v : 0;
    }

    private static boolean awarded(User u, LocalDate day) {
        return Boolean.TRUE.equals(u.data.get("home.award." + day));
    }

    /** The coins of the lottery bubble now offered (drawn at the start of each cycle). */
    private static int lotteryCoin(User u) {
        Object v = u.data.get("home.lotteryCoin");
        if (!(v instanceof Integer)) {
            v = 10 + RANDOM.nextInt(41);
            u.data.put("home.lotteryCoin", v);
        }
        return (Integer) v;
    }

    /** Records the steps sent and describes today's walk and which rewards are offered. */
    private static Object getHome(Req r) {
        User u = r.user();
        LocalDate today = r.store().today();
        int steps = Steps.record(u, today, r.integer("steps", 0));
        int target = Steps.target(u);
        boolean claimed = awarded(u, today);
        int exchangeCoin = (steps - exchanged(u, today)) / STEPS_PER_COIN;
        boolean lottery = secondsLeft(r, u, "home.lotteryReady") == 0;
        int redPacketLeft = secondsLeft(r, u, "home.redPacketReady");
        String des;
        if (claimed) {
            des = "今日步数奖励已领取";
        } else if (steps >= target) {
            des = "已走满" + target + "步，可领取" + award(target) + "金币";
        } else {
            des = "再走" + (target - steps) + "步可领取" + award(target) + "金币";
        }
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("mileage", Math.round(steps * 0.07) / 100.0);
        attr.put("walkingTime", steps / 100);
        attr.put("calorie", Math.round(steps * 0.4) / 10.0);
        attr.put("coin", u.coins());
        attr.put("isLottery", lottery ? 1 : 0);
        attr.put("lotteryCoin", lottery ? lotteryCoin(u) : 0);
        attr.put("isRandom", secondsLeft(r, u, "home.randomReady") == 0 ? 1 : 0);
        attr.put("stepAwardDes", des);
        attr.put("coinGetStatus", steps >= target && !claimed ? 1 : 0);
        attr.put("isExchange", exchangeCoin > 0 ? 1 : 0);
        attr.put("exchangeCoin", exchangeCoin);
        attr.put("redPacketCoolingTime", RED_PACKET_COOL_DOWN);
        attr.put("lastRedPacketTime", redPacketLeft);
        attr.put("isRedPacket", redPacketLeft == 0 ? 1 : 0);
        attr.put("steps", steps);
        attr.put("advertTime", ADVERT_TIME);
        return attr;
    }

    /** The daily step-goal reward: once a day, only at or above the goal. */
    private static Object getAward(Req r) {
        User u = r.user();
        LocalDate today = r.store().today();
        int steps = Steps.record(u, today, r.integer("steps", 0));
        int target = Steps.target(u);
        if (awarded(u, today)) {
            throw new Refused("今日步数奖励已领取");
        }
        if (steps < target) {
            throw new Refused("步数不达标，还差" + (target - steps) + "步");
        }
        int amount = award(target);
        u.grant(amount, "步数达标奖励");
        u.data.put("home.award." + today, Boolean.TRUE);
        return Rewards.last(u, amount, "步数达标奖励");
    }

    /** Exchanges today's steps not yet exchanged, STEPS_PER_COIN steps a coin. */
    private static Object getExchange(Req r) {
        User u = r.user();
        LocalDate today = r.store().today();
        int steps = Steps.record(u, today, r.integer("steps", 0));
        int done = exchanged(u, today);
        int amount = (steps - done) / STEPS_PER_COIN;
        if (amount <= 0) {
            throw new Refused("没有可兑换的步数，请继续走路");
        }
        u.grant(amount, "步数兑换");
        u.data.put("home.exchanged." + today, done + amount * STEPS_PER_COIN);
        return Rewards.last(u, amount, "步数兑换");
    }

    /** The random reward after a video; the bubble comes back after RANDOM_COOL_DOWN. */
    private static Object getRandom(Req r) {
        User u = r.user();
        int left = secondsLeft(r, u, "home.randomReady");
        if (left > 0) {
            throw new Refused("奖励还未准备好，请" + (left + 59) / 60 + "分钟后再来");
        }
        int amount = 20 + RANDOM.nextInt(81);
        u.grant(amount, "随机奖励");
        coolDown(r, u, "home.randomReady", RANDOM_COOL_DOWN);
        // The app offers no x2 for it (codeId "0"), and an earlier reward is no longer the last.
        u.data.remove("lastGrant");
        return Rewards.gold(u, amount);
    }

    /** The lottery bubble: grants the coins getHome showed, then hides it for LOTTERY_COOL_DOWN. */
    private static Object getHomeLottery(Req r) {
        User u = r.user();
        int left = secondsLeft(r, u, "home.lotteryReady");
        if (left > 0) {
            throw new Refused("抽奖金币还未准备好，请" + (left + 59) / 60 + "分钟后再来");
        }
        int amount = lotteryCoin(u);
        u.grant(amount, "抽奖金币");
        u.data.remove("home.lotteryCoin");
        coolDown(r, u, "home.lotteryReady", LOTTERY_COOL_DOWN);
        return Rewards.last(u, amount, "抽奖金币");
    }

    /**
     * A red-packet rain: {@code num} = the packets caught (default 1, at most RED_PACKET_MAX),
     * RED_PACKET_COIN coins each; then no rain for RED_PACKET_COOL_DOWN (getHome's
     * lastRedPacketTime).
     */
    private static Object getRedPacket(Req r) {
        User u = r.user();
        int left = secondsLeft(r, u, "home.redPacketReady");
        if (left > 0) {
            throw new Refused("红包雨还未准备好，请" + (left + 59) / 60 + "分钟后再来");
        }
        int num = Math.min(r.integer("num", 1), RED_PACKET_MAX);
        if (num <= 0) {
            throw new Refused("没有抢到红包");
        }
        int amount = num * RED_PACKET_COIN;
        u.grant(amount, "红包雨");
        coolDown(r, u, "home.redPacketReady", RED_PACKET_COOL_DOWN);
        return Rewards.last(u, amount, "红包雨");
    }

    /**
     * Grants again the last reward granted today (lastGrant), once; {@code coin}, when sent, must
     * be its amount. For sign-in only a sign-in reward (reason containing 签到) is doubled.
     */
    @SuppressWarnings("unchecked")
    private static Object doubleLast(Req r, boolean signin) {
        User u = r.user();
        Map<String, Object> last = (Map<String, Object>) u.data.get("lastGrant");
        if (last == null || !(last.get("time") instanceof LocalDateTime)
                || !((LocalDateTime) last.get("time")).toLocalDate().equals(r.store().today())
                || (signin && !String.valueOf(last.get("reason")).contains("签到"))) {
            throw new Refused(signin ? "没有可翻倍的签到奖励" : "没有可翻倍的奖励");
        }
        if (Boolean.TRUE.equals(last.get("doubled"))) {
            throw new Refused("该奖励已翻倍领取");
        }
        int amount = (Integer) last.get("amount");
        if (r.has("coin") && r.integer("coin", 0) != amount) {
            throw new Refused("翻倍金币数不符");
        }
        String reason = last.get("reason") + "翻倍";
        u.grant(amount, reason);
        last.put("doubled", Boolean.TRUE);
        return Rewards.gold(u, amount);
    }
}
