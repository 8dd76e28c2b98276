// Stand-in backend for the app's API (the real server is not available): fun quiz and lucky wheel.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The fun quiz (getAnswer, getAnswerData, getAnswerResult, getAnswerReward, getAnswerPhysical) and
 * the lucky wheel (getLucky, getLuckyData, getLuckyExtra).
 *
 * <p>Quiz: the backend keeps a small question bank (each question three options A/B/C and the
 * right one). A round costs {@link #ROUND_COST} energy out of {@link #ENERGY_MAX} (full again each
 * day) and asks {@link #ROUND_SIZE} questions drawn from the bank. Each answer is graded once; when
 * the last one is answered the round is finished and its reward can be claimed once: type 1 when all
 * were right, type 2 (the consolation) otherwise. After {@link #RED_PACKAGE_ROUNDS} finished rounds
 * in a day the red package (type 3) can be claimed once that day. Energy is refilled to full by a
 * video (type 1) or for {@link #REFILL_PRICE} coins (type 2). State per user: "quiz.energy.&lt;date&gt;"
 * Integer (absent = full), "quiz.round" Map {ids List&lt;Integer&gt;, answered List&lt;Integer&gt;,
 * trueNum Integer, claimed Boolean}, "quiz.rounds.&lt;date&gt;" Integer (rounds finished),
 * "quiz.redPackage.&lt;date&gt;" Boolean (claimed).
 *
 * <p>Lucky wheel: eight coin prizes; {@link #SPINS_PER_DAY} spins a day, each picks a prize by
 * weight and pays it; after {@link #EXTRA_AT} spins the extra reward ({@link #EXTRA_COIN}) can be
 * claimed once that day. State: "lucky.spins.&lt;date&gt;" Integer, "lucky.extra.&lt;date&gt;" Boolean.
 */
public class QuizApi {

    static final int ENERGY_MAX = 100;
    static final int ROUND_COST = 20;
    static final int ROUND_SIZE = 3;
    static final int FULL_SCORE_COIN = 50;
    static final int CONSOLATION_COIN = 10;
    static final int RED_PACKAGE_ROUNDS = 3;
    static final int RED_PACKAGE_COIN = 66;
    static final int REFILL_PRICE = 100;

    /** The question bank: title, options A, B, C, the right ident. */
    static final String[][] BANK = {
            {"一个成年人每天大约应该喝多少水？", "500毫升", "1500到1700毫升", "5000毫升", "B"},
            {"饭后立即剧烈运动好吗？", "好，有助消化", "不好，应休息半小时以上", "没有影响", "B"},
            {"成年人每天建议步行多少步？", "6000步左右", "500步", "50000步", "A"},
            {"跑步前最好先做什么？", "吃一顿大餐", "热身运动", "喝一杯咖啡", "B"},
            {"以下哪种运动属于有氧运动？", "举重", "短跑冲刺", "慢跑", "C"},
            {"成年人每晚建议睡多长时间？", "7到8小时", "4小时", "12小时", "A"},
            {"运动后大量出汗应该怎样补水？", "一次喝下一大瓶冰水", "少量多次地喝", "不喝水", "B"},
    };

    static final int SPINS_PER_DAY = 10;
    static final int EXTRA_AT = 5;
    static final int EXTRA_COIN = 100;
    static final int[] PRIZE_COINS = {5, 10, 20, 50, 100, 200, 8, 30};
    static final int[] PRIZE_WEIGHTS = {25, 20, 15, 6, 3, 1, 20, 10};

    private static final Random RANDOM = new Random();

    static void register(StubBackend backend) {
        backend.on("getAnswer", QuizApi::getAnswer);
        backend.on("getAnswerData", QuizApi::getAnswerData);
        backend.on("getAnswerResult", QuizApi::getAnswerResult);
        backend.on("getAnswerReward", QuizApi::getAnswerReward);
        backend.on("getAnswerPhysical", QuizApi::getAnswerPhysical);
        backend.on("getLucky", QuizApi::getLucky);
        backend.on("getLuckyData", QuizApi::getLuckyData);
        backend.on("getLuckyExtra", QuizApi::getLuckyExtra);
    }

    /** The right option ("A"/"B"/"C") of a question of the bank (its questionsId is index + 1). */
    public static String rightIdent(int questionsId) {
        return BANK[questionsId - 1][4];
    }

    private static int intOf(User u, String key, int dflt) {
        Object v = u.data.get(key);
        return v instanceof Integer ? (Integer) v : dflt;
    }

    private static int energy(User u, LocalDate day) {
        return intOf(u, "quiz.energy." + day, ENERGY_MAX);
    }

    private static boolean redPackageReady(User u, LocalDate day) {
        return intOf(u, "quiz.rounds." + day, 0) >= RED_PACKAGE_ROUNDS
                && !Boolean.TRUE.equals(u.data.get("quiz.redPackage." + day));
    }

    private static Object getAnswer(Req r) {
        User u = r.user();
        LocalDate today = r.store().today();
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("coin", u.coins());
        attr.put("physical", energy(u, today));
        attr.put("isAnswerReward", redPackageReady(u, today) ? 1 : 0);
        return attr;
    }

    private static Object getAnswerData(Req r) {
        User u = r.user();
        LocalDate today = r.store().today();
        int energy = energy(u, today);
        if (energy < ROUND_COST) {
            throw new Refused("能量不足，请先补充能量");
        }
        u.data.put("quiz.energy." + today, energy - ROUND_COST);
        List<Integer> ids = new ArrayList<>();
        for (int i = 1; i <= BANK.length; i++) {
            ids.add(i);
        }
        Collections.shuffle(ids, RANDOM);
        ids = new ArrayList<>(ids.subList(0, ROUND_SIZE));
        Map<String, Object> round = new LinkedHashMap<>();
        round.put("ids", ids);
        round.put("answered", new ArrayList<Integer>());
        round.put("trueNum", 0);
        round.put("claimed", Boolean.FALSE);
        u.data.put("quiz.round", round);

        List<Object> questions = new ArrayList<>();
        for (int id : ids) {
            String[] q = BANK[id - 1];
            List<Object> options = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("ident", String.valueOf((char) ('A' + i)));
                option.put("answer", q[i + 1]);
                options.add(option);
            }
            Map<String, Object> question = new LinkedHashMap<>();
            question.put("questionsId", id);
            question.put("title", q[0]);
            question.put("questionsAnswerList", options);
            questions.add(question);
        }
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("questionsList", questions);
        return attr;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> round(User u) {
        return (Map<String, Object>) u.data.get("quiz.round");
    }

    @SuppressWarnings("unchecked")
    private static boolean finished(Map<String, Object> round) {
        return ((List<Integer>) round.get("answered")).size() == ((List<Integer>) round.get("ids")).size();
    }

    /** The round's reward as it stands: the full score's, else the consolation. */
    private static int roundCoin(Map<String, Object> round) {
        return (Integer) round.get("trueNum") == ROUND_SIZE ? FULL_SCORE_COIN : CONSOLATION_COIN;
    }

    @SuppressWarnings("unchecked")
    private static Object getAnswerResult(Req r) {
        User u = r.user();
        Map<String, Object> round = round(u);
        if (round == null || finished(round)) {
            throw new Refused("请先开始答题");
        }
        int id = r.integer("questionsId", 0);
        List<Integer> ids = (List<Integer>) round.get("ids");
        List<Integer> answered = (List<Integer>) round.get("answered");
        if (!ids.contains(id)) {
            throw new Refused("题目不在本轮答题中");
        }
        if (answered.contains(id)) {
            throw new Refused("该题已作答");
        }
        String right = rightIdent(id);
        boolean isTrue = right.equals(r.str("ident"));
        answered.add(id);
        if (isTrue) {
            round.put("trueNum", (Integer) round.get("trueNum") + 1);
        }
        if (finished(round)) {
            String key = "quiz.rounds." + r.store().today();
            u.data.put(key, intOf(u, key, 0) + 1);
        }
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("isTrue", isTrue ? 1 : 0);
        attr.put("ident", right);
        attr.put("trueNum", round.get("trueNum"));
        attr.put("getCoin", roundCoin(round));
        attr.put("nickName", u.nickName);
        attr.put("avatar", u.avatar);
        return attr;
    }

    private static Object getAnswerReward(Req r) {
        User u = r.user();
        int type = r.integer("type", 0);
        if (type == 3) {
            LocalDate today = r.store().today();
            if (!redPackageReady(u, today)) {
                throw new Refused("今日完成" + RED_PACKAGE_ROUNDS + "轮答题后可领取红包");
            }
            u.grant(RED_PACKAGE_COIN, "答题红包");
            u.data.put("quiz.redPackage." + today, Boolean.TRUE);
            return Rewards.last(u, RED_PACKAGE_COIN, "答题红包");
        }
        if (type != 1 && type != 2) {
            throw new Refused("参数错误: type");
        }
        Map<String, Object> round = round(u);
        if (round == null || !finished(round) || Boolean.TRUE.equals(round.get("claimed"))) {
            throw new Refused("没有可领取的答题奖励");
        }
        boolean full = (Integer) round.get("trueNum") == ROUND_SIZE;
        if (type == 1 && !full) {
            throw new Refused("本轮未全部答对");
        }
        if (type == 2 && full) {
            throw new Refused("本轮已全部答对，请领取答题积分");
        }
        int coin = roundCoin(round);
        String reason = type == 1 ? "答题奖励" : "答题安慰奖";
        u.grant(coin, reason);
        round.put("claimed", Boolean.TRUE);
        return Rewards.last(u, coin, reason);
    }

    private static Object getAnswerPhysical(Req r) {
        User u = r.user();
        int type = r.integer("type", 0);
        if (type != 1 && type != 2) {
            throw new Refused("参数错误: type");
        }
        LocalDate today = r.store().today();
        if (energy(u, today) >= ENERGY_MAX) {
            throw new Refused("能量槽已满");
        }
        if (type == 2) {
            u.grant(-REFILL_PRICE, "充满能量槽");
        }
        u.data.put("quiz.energy." + today, ENERGY_MAX);
        return new LinkedHashMap<String, Object>();
    }

    private static String prizeTitle(int i) {
        return PRIZE_COINS[i] + "金币";
    }

    private static Object getLucky(Req r) {
        User u = r.user();
        LocalDate today = r.store().today();
        int spins = intOf(u, "lucky.spins." + today, 0);
        List<Object> prizes = new ArrayList<>();
        for (int i = 0; i < PRIZE_COINS.length; i++) {
            Map<String, Object> prize = new LinkedHashMap<>();
            prize.put("title", prizeTitle(i));
            prizes.add(prize);
        }
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("times", SPINS_PER_DAY - spins);
        attr.put("drawNum", spins);
        attr.put("extraNum", EXTRA_AT);
        attr.put("isExtra", Boolean.TRUE.equals(u.data.get("lucky.extra." + today)) ? 2 : spins >= EXTRA_AT ? 1 : 0);
        attr.put("prizeList", prizes);
        return attr;
    }

    private static Object getLuckyData(Req r) {
        User u = r.user();
        String key = "lucky.spins." + r.store().today();
        int spins = intOf(u, key, 0);
        if (spins >= SPINS_PER_DAY) {
            throw new Refused("今日抽奖次数已用完，明天再来");
        }
        int total = 0;
        for (int w : PRIZE_WEIGHTS) {
            total += w;
        }
        int pick = RANDOM.nextInt(total);
        int index = 0;
        while (pick >= PRIZE_WEIGHTS[index]) {
            pick -= PRIZE_WEIGHTS[index];
            index++;
        }
        int coin = PRIZE_COINS[index];
        u.grant(coin, "幸运大转盘");
        u.data.put(key, spins + 1);
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("index", index);
        attr.put("title", prizeTitle(index));
        attr.putAll(Rewards.last(u, coin, "幸运大转盘"));
        return attr;
    }

    private static Object getLuckyExtra(Req r) {
        User u = r.user();
        LocalDate today = r.store().today();
        String key = "lucky.extra." + today;
        if (Boolean.TRUE.equals(u.data.get(key))) {
            throw new Refused("今日额外奖励已领取");
        }
        int spins = intOf(u, "lucky.spins." + today, 0);
        if (spins < EXTRA_AT) {
            throw new Refused("再抽" + (EXTRA_AT - spins) + "次可领取额外奖励");
        }
        u.grant(EXTRA_COIN, "转盘额外奖励");
        u.data.put(key, Boolean.TRUE);
        return Rewards.last(u, EXTRA_COIN, "转盘额外奖励");
    }
}
