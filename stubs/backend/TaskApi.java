// Stand-in backend for the app's API (the real server is not available): the task tab (sign-in, newcomer and daily tasks, more tasks with the proof upload, bind phone, scratch card) and the fruit-tree farm.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The task tab: task (HttpData.getTask), getClock, getTaskGather, getUpdateTask, getMoreTask,
 * getMoreTaskDetail, getUpLoadText, getCode, getBingPhone, getCarveGold, getAddCarve; the farm:
 * getFarmList, getFarmSow, getFarmGather, getFarmSeed, getFarmMature, getFarmProp; and the upload
 * server's POST /upload/multifile ({@link #uploadHandler}).
 *
 * <p>State per user: "task.clock.last" (date of the last sign-in), "task.clock.streak" (days signed
 * in a row); "task.gathered.&lt;taskId&gt;" (a newcomer task paid), "task.gathered.&lt;taskId&gt;.&lt;date&gt;"
 * (a daily task paid) and the shared "task.videoDone.&lt;taskId&gt;.&lt;date&gt;" (a daily task reported
 * done); "task.more.&lt;taskMoreId&gt;" (Map status, signedUp, fromId, imgs); "task.sms" (Map phone,
 * code, time: the last code sent); "task.carve.&lt;date&gt;" (List of the cards scratched that day);
 * "farm.seed", "farm.prop" (counts), "farm.seedDay" (date of the last free seed), "farm.sown"
 * (when the tree was sown, null when the plot is empty) and "farm.cut" (seconds the props took off).
 * Newcomer tasks are done when the user has done the thing: "me.phone", "me.withdrawCount", "me.wx".
 */
public class TaskApi {

    /** Coins of the 7 sign-in days. */
    static final int[] CLOCK_COINS = {50, 60, 70, 80, 90, 100, 200};

    /** Newcomer tasks: taskId, type (6 bind phone, 7 first withdrawal, 11 bind WeChat), title, coin. */
    static final Object[][] NEW_TASKS = {
            {101, 6, "绑定手机号", 2000},
            {102, 7, "首次提现", 1000},
            {103, 11, "绑定微信", 2000}};

    /** Daily tasks: taskId, type (1 watch a video, 2 share), title, coin. */
    static final Object[][] DAY_TASKS = {
            {201, 1, "观看激励视频", 100},
            {202, 1, "再看一个视频", 150},
            {203, 2, "分享给微信好友", 200}};

    /** More tasks: taskMoreId, title, coin, download url (null: sign up only), flow. */
    static final Object[][] MORE_TASKS = {
            {1, "注册有礼", 3000, null, "1.点击立即报名\n2.在第三方应用中注册账号\n3.上传注册成功的截图"},
            {2, "下载体验", 2000, "more/app2.html", "1.点击立即下载并安装\n2.打开应用体验1分钟\n3.上传应用首页的截图"}};

    /** A signed-up more task waits this long for its screenshots, then lapses. */
    static final Duration MORE_DEADLINE = Duration.ofHours(1);
    static final Duration SMS_VALID = Duration.ofMinutes(5);
    static final int CARVES = 5;

    /** The tree grows in 4 hours; a prop takes 1 hour off; ripening at once costs 50 coins an hour left. */
    static final int GROW_SECONDS = 4 * 3600;
    static final int PROP_SECONDS = 3600;
    static final int MATURE_COIN_PER_HOUR = 50;
    static final int GATHER_COIN = 500;

    /** WeChat binding credentials handed to the app (MyApplication.WX_BIND_APP_ID / WX_BIND_APP_SECRET). */
    static final String WX_APP_ID = "wx00000000standin";
    static final String WX_APP_SECRET = "standin-wechat-secret";

    private static final Random RANDOM = new Random();

    static void register(StubBackend backend) {
        backend.on("task", TaskApi::task);
        backend.on("getClock", TaskApi::getClock);
        backend.on("getTaskGather", TaskApi::getTaskGather);
        backend.on("getUpdateTask", TaskApi::getUpdateTask);
        backend.on("getMoreTask", TaskApi::getMoreTask);
        backend.on("getMoreTaskDetail", TaskApi::getMoreTaskDetail);
        backend.on("getUpLoadText", TaskApi::getUpLoadText);
        backend.on("getCode", TaskApi::getCode);
        backend.on("getBingPhone", TaskApi::getBingPhone);
        backend.on("getCarveGold", TaskApi::getCarveGold);
        backend.on("getAddCarve", TaskApi::getAddCarve);
        backend.on("getFarmList", TaskApi::getFarmList);
        backend.on("getFarmSow", TaskApi::getFarmSow);
        backend.on("getFarmGather", TaskApi::getFarmGather);
        backend.on("getFarmSeed", TaskApi::getFarmSeed);
        backend.on("getFarmMature", TaskApi::getFarmMature);
        backend.on("getFarmProp", TaskApi::getFarmProp);
    }

    // ---- the task centre ----

    /** ServiceBean: sign-in block, more / newcomer / daily tasks with the user's progress, balance. */
    private static Object task(Req r) {
        User u = r.user();
        LocalDate today = r.store().today();
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("signClockData", signClockData(u, today));
        attr.put("moreTaskList", moreTaskList(r, u));
        List<Map<String, Object>> newTasks = new ArrayList<>();
        for (Object[] t : NEW_TASKS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("icon", "task/new_" + t[1] + ".png");
            item.put("title", t[2]);
            item.put("coin", t[3]);
            item.put("status", newTaskStatus(u, t));
            item.put("type", t[1]);
            item.put("taskId", t[0]);
            newTasks.add(item);
        }
        attr.put("newTaskList", newTasks);
        List<Map<String, Object>> dayTasks = new ArrayList<>();
        int done = 0;
        for (Object[] t : DAY_TASKS) {
            int status = dayTaskStatus(u, (Integer) t[0], today);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("taskId", t[0]);
            item.put("icon", "task/day_" + t[1] + ".png");
            item.put("title", t[2]);
            item.put("coin", t[3]);
            item.put("status", status);
            item.put("type", t[1]);
            dayTasks.add(item);
            done += status != 0 ? 1 : 0;
        }
        attr.put("taskList", dayTasks);
        attr.put("coin", u.coins());
        attr.put("coinToBalance", MeApi.yuan(u.coins()));
        attr.put("appID", WX_APP_ID);
        attr.put("appSecret", WX_APP_SECRET);
        attr.put("taskNum", done);
        attr.put("taskTotalNum", DAY_TASKS.length);
        attr.put("isJoinMoreTask", moreInProgress(r, u) == null ? 1 : 0);
        // The extra award (a video) is offered once every daily task is done.
        attr.put("isExtraAward", done == DAY_TASKS.length ? 1 : 0);
        return attr;
    }

    /** Slot of today in the 7-day cycle (the days already signed in this cycle). */
    private static int todaySlot(User u, LocalDate today) {
        LocalDate last = lastClock(u);
        int streak = streak(u);
        if (today.equals(last)) {
            return (streak - 1) % 7;
        }
        return today.minusDays(1).equals(last) ? streak % 7 : 0;
    }

    private static LocalDate lastClock(User u) {
        Object last = u.data.get("task.clock.last");
        return last == null ? null : LocalDate.parse((String) last);
    }

    private static int streak(User u) {
        Object streak = u.data.get("task.clock.streak");
        return streak == null ? 0 : (Integer) streak;
    }

    private static Map<String, Object> signClockData(User u, LocalDate today) {
        LocalDate last = lastClock(u);
        boolean signed = today.equals(last);
        int slot = todaySlot(u, today);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("isToday", i == slot ? 1 : 0);
            day.put("isClock", i < slot || i == slot && signed ? 1 : 0);
            day.put("coin", CLOCK_COINS[i]);
            day.put("day", i + 1);
            days.add(day);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("days", signed || today.minusDays(1).equals(last) ? streak(u) : 0);
        data.put("tomoCoin", CLOCK_COINS[(slot + 1) % 7]);
        data.put("dayList", days);
        return data;
    }

    /** Signs today in (once a day) and pays the coin of today's slot. */
    private static Object getClock(Req r) {
        User u = r.user();
        LocalDate today = r.store().today();
        if (today.equals(lastClock(u))) {
            throw new Refused("今天已经签到过了，明天再来吧");
        }
        int slot = todaySlot(u, today);
        u.data.put("task.clock.streak", today.minusDays(1).equals(lastClock(u)) ? streak(u) + 1 : 1);
        u.data.put("task.clock.last", today.toString());
        u.grant(CLOCK_COINS[slot], "签到");
        return Rewards.last(u, CLOCK_COINS[slot], "签到");
    }

    /** 0 not done, 1 done and not paid, -1 paid. */
    private static int newTaskStatus(User u, Object[] task) {
        if (u.data.get("task.gathered." + task[0]) != null) {
            return -1;
        }
        int type = (Integer) task[1];
        boolean done;
        if (type == 6) {
            done = u.data.get("me.phone") != null;
        } else if (type == 7) {
            Object count = u.data.get("me.withdrawCount");
            done = count != null && (Integer) count > 0;
        } else {
            done = u.data.get("me.wx") != null;
        }
        return done ? 1 : 0;
    }

    private static int dayTaskStatus(User u, int taskId, LocalDate today) {
        if (u.data.get("task.gathered." + taskId + "." + today) != null) {
            return -1;
        }
        return Boolean.TRUE.equals(u.data.get("task.videoDone." + taskId + "." + today)) ? 1 : 0;
    }

    private static Object[] find(Object[][] tasks, int id) {
        for (Object[] t : tasks) {
            if ((Integer) t[0] == id) {
                return t;
            }
        }
        return null;
    }

    /** Pays a newcomer task once it is done, or a daily task reported done today, once. */
    private static Object getTaskGather(Req r) {
        User u = r.user();
        int taskId = r.integer("taskId", 0);
        LocalDate today = r.store().today();
        Object[] task = find(NEW_TASKS, taskId);
        int status;
        String key;
        if (task != null) {
            status = newTaskStatus(u, task);
            key = "task.gathered." + taskId;
        } else {
            task = find(DAY_TASKS, taskId);
            if (task == null) {
                throw new Refused("任务不存在");
            }
            status = dayTaskStatus(u, taskId, today);
            key = "task.gathered." + taskId + "." + today;
        }
        if (status == -1) {
            throw new Refused("该任务奖励已领取");
        }
        if (status == 0) {
            throw new Refused("任务还未完成，完成后再来领取");
        }
        u.data.put(key, Boolean.TRUE);
        int coin = (Integer) task[3];
        u.grant(coin, (String) task[2]);
        return Rewards.last(u, coin, (String) task[2]);
    }

    /** A daily task's video was watched (or its share made): it becomes claimable today. */
    private static Object getUpdateTask(Req r) {
        User u = r.user();
        int taskId = r.integer("taskId", 0);
        if (find(DAY_TASKS, taskId) == null) {
            throw new Refused("任务不存在");
        }
        u.data.put("task.videoDone." + taskId + "." + r.store().today(), Boolean.TRUE);
        return new LinkedHashMap<String, Object>();
    }

    // ---- more tasks ----

    /** The user's record of a more task (status 0 when none), lapsing a sign-up past its deadline. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> more(Req r, User u, int id) {
        Map<String, Object> m = (Map<String, Object>) u.data.get("task.more." + id);
        if (m == null) {
            m = new LinkedHashMap<>();
            m.put("status", 0);
            u.data.put("task.more." + id, m);
        }
        if ((Integer) m.get("status") == 1 && !r.store().now().isBefore(deadline(m))) {
            m.put("status", 0);
        }
        return m;
    }

    private static LocalDateTime deadline(Map<String, Object> m) {
        return LocalDateTime.parse((String) m.get("signedUp")).plus(MORE_DEADLINE);
    }

    /** The id of the more task signed up and waiting for its screenshots, or null. */
    private static Integer moreInProgress(Req r, User u) {
        for (Object[] t : MORE_TASKS) {
            if ((Integer) more(r, u, (Integer) t[0]).get("status") == 1) {
                return (Integer) t[0];
            }
        }
        return null;
    }

    private static List<Map<String, Object>> moreTaskList(Req r, User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] t : MORE_TASKS) {
            int id = (Integer) t[0];
            Map<String, Object> m = more(r, u, id);
            int status = (Integer) m.get("status");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("icon", "more/icon_" + id + ".png");
            item.put("title", t[1]);
            item.put("status", status);
            item.put("coin", t[2]);
            // Seconds left to upload the screenshots of a task signed up for.
            item.put("time", status == 1 ? (int) Duration.between(r.store().now(), deadline(m)).getSeconds() : 0);
            item.put("flow", t[4]);
            item.put("exampleImgs", "more/example_" + id + "_1.png,more/example_" + id + "_2.png");
            item.put("url", t[3] == null ? "" : r.backend().filesUrl() + t[3]);
            item.put("taskMoreId", id);
            list.add(item);
        }
        return list;
    }

    /** MoreTaskBean: the more tasks, as in the task centre. */
    private static Object getMoreTask(Req r) {
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("moreTaskList", moreTaskList(r, r.user()));
        return attr;
    }

    private static Object[] moreTask(Req r) {
        Object[] task = find(MORE_TASKS, r.integer("taskMoreId", -1));
        if (task == null) {
            throw new Refused("任务不存在");
        }
        return task;
    }

    /** Signs up for a more task: one at a time, and not one already signed up or done. */
    private static Object getMoreTaskDetail(Req r) {
        User u = r.user();
        Object[] task = moreTask(r);
        Map<String, Object> m = more(r, u, (Integer) task[0]);
        int status = (Integer) m.get("status");
        if (status != 0 && status != 3) {
            throw new Refused("你已报名过该任务");
        }
        if (moreInProgress(r, u) != null) {
            throw new Refused("有任务正在进行中");
        }
        m.put("status", 1);
        m.put("signedUp", r.store().now().toString());
        return new LinkedHashMap<String, Object>();
    }

    /** The proof of a signed-up more task: the third-party id and the uploaded screenshots; then under review. */
    private static Object getUpLoadText(Req r) {
        User u = r.user();
        Object[] task = moreTask(r);
        Map<String, Object> m = more(r, u, (Integer) task[0]);
        if ((Integer) m.get("status") != 1) {
            throw new Refused("请先报名该任务");
        }
        String fromId = r.str("fromId");
        String imgs = r.str("imgs");
        if (fromId == null || fromId.trim().isEmpty()) {
            throw new Refused("请填写第三方应用ID");
        }
        if (imgs == null || imgs.trim().isEmpty()) {
            throw new Refused("请上传截图");
        }
        m.put("status", 2);
        m.put("fromId", fromId.trim());
        m.put("imgs", imgs);
        return new LinkedHashMap<String, Object>();
    }

    /**
     * POST /upload/multifile (the upload server): the parts named "fileupload" are kept under
     * settings().filesDir/upload/ and answered as {code: 200, data: {filePath: "upload/a.jpg,..."}},
     * paths relative to the users' baseurl.
     */
    static HttpHandler uploadHandler(StubBackend backend) {
        return exchange -> upload(backend, exchange);
    }

    private static void upload(StubBackend backend, HttpExchange exchange) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        List<String> paths = new ArrayList<>();
        if ("POST".equals(exchange.getRequestMethod()) && at >= 0) {
            String boundary = type.substring(at + "boundary=".length()).replace("\"", "").split(";")[0].trim();
            String body = new String(StubBackend.readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
            File dir = new File(backend.settings().filesDir, "upload");
            dir.mkdirs();
            for (String part : body.split(java.util.regex.Pattern.quote("--" + boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).contains("name=\"fileupload\"")) {
                    continue;
                }
                String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                String name = part.substring(0, head).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^.\\w]", "") : "";
                String path = "upload/" + UUID.randomUUID() + ext;
                Files.write(new File(backend.settings().filesDir, path).toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                paths.add(path);
            }
        }
        if (paths.isEmpty()) {
            answer.put("code", 400);
            answer.put("msg", "没有上传文件");
            answer.put("data", null);
        } else {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("filePath", String.join(",", paths));
            answer.put("code", 200);
            answer.put("msg", "ok");
            answer.put("data", data);
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        StubBackend.send(exchange, 200, "application/json;charset=UTF-8", bytes);
    }

    // ---- bind phone ----

    private static String phone(Req r) {
        String phone = r.str("telphone");
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw new Refused("手机号格式不正确");
        }
        return phone.trim();
    }

    /** Issues a 6-digit code for the phone (no SMS can be sent: it is printed on the log). */
    private static Object getCode(Req r) {
        User u = r.user();
        String phone = phone(r);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("phone", phone);
        sms.put("code", code);
        sms.put("time", r.store().now().toString());
        u.data.put("task.sms", sms);
        System.out.println("[stand-in SMS] user " + u.id + ", " + phone + ": 验证码 " + code);
        return new LinkedHashMap<String, Object>();
    }

    /** Binds the phone with the last code sent to it (valid 5 minutes, used once). */
    @SuppressWarnings("unchecked")
    private static Object getBingPhone(Req r) {
        User u = r.user();
        String phone = phone(r);
        Map<String, Object> sms = (Map<String, Object>) u.data.get("task.sms");
        if (sms == null || !phone.equals(sms.get("phone"))) {
            throw new Refused("请先获取验证码");
        }
        if (!sms.get("code").equals(r.str("code") == null ? null : r.str("code").trim())) {
            throw new Refused("验证码错误");
        }
        if (!r.store().now().isBefore(LocalDateTime.parse((String) sms.get("time")).plus(SMS_VALID))) {
            throw new Refused("验证码已过期，请重新获取");
        }
        u.data.remove("task.sms");
        u.data.put("me.phone", phone);
        return new LinkedHashMap<String, Object>();
    }

    // ---- scratch card ----

    @SuppressWarnings("unchecked")
    private static List<Integer> scratched(User u, LocalDate day) {
        List<Integer> list = (List<Integer>) u.data.get("task.carve." + day);
        if (list == null) {
            list = new ArrayList<>();
            u.data.put("task.carve." + day, list);
        }
        return list;
    }

    /** The coins card uid (1..5) of the day hides: 10 to 200, fixed per user and day. */
    private static int hidden(User u, LocalDate day, int uid) {
        return 10 + new Random((u.id + "/" + day + "/" + uid).hashCode()).nextInt(191);
    }

    /**
     * CarveBean: today's cards not yet scratched (uid 1..5), each showing the avatar of a friend
     * (inviter or invited), the user's own where there are
     * fewer; and the balance.
     */
    private static Object getCarveGold(Req r) {
        User u = r.user();
        LocalDate today = r.store().today();
        List<String> avatars = new ArrayList<>();
        for (User other : r.store().users()) {
            if (other.id.equals(u.inviterId) || u.id.equals(other.inviterId)) {
                avatars.add(other.avatar);
            }
        }
        List<Map<String, Object>> cards = new ArrayList<>();
        for (int uid = 1; uid <= CARVES; uid++) {
            if (!scratched(u, today).contains(uid)) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("avatar", uid <= avatars.size() ? avatars.get(uid - 1) : u.avatar);
                card.put("uid", uid);
                cards.add(card);
            }
        }
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("carveUserList", cards);
        attr.put("coin", u.coins());
        return attr;
    }

    /** Scratches one of today's cards (after its video) and pays what it hides, once. */
    private static Object getAddCarve(Req r) {
        User u = r.user();
        LocalDate today = r.store().today();
        int uid = r.integer("uid", 0);
        if (uid < 1 || uid > CARVES || scratched(u, today).contains(uid)) {
            throw new Refused("这张卡已经刮过了");
        }
        scratched(u, today).add(uid);
        int coin = hidden(u, today, uid);
        u.grant(coin, "刮刮乐");
        return Rewards.last(u, coin, "刮刮乐");
    }

    // ---- the farm ----

    private static int count(User u, String key) {
        Object n = u.data.get(key);
        return n == null ? 0 : (Integer) n;
    }

    /** Seconds until the tree is ripe (0 ripe), or -1 when nothing is planted. */
    private static int left(Req r, User u) {
        Object sown = u.data.get("farm.sown");
        if (sown == null) {
            return -1;
        }
        long grown = Duration.between(LocalDateTime.parse((String) sown), r.store().now()).getSeconds() + count(u, "farm.cut");
        return (int) Math.max(0, GROW_SECONDS - grown);
    }

    private static int matureCoin(int left) {
        return Math.max(1, (left + 3599) / 3600) * MATURE_COIN_PER_HOUR;
    }

    /** FarmBean: status 0 empty, 1 growing, 2 ripe; progress %, seconds left, seeds, props, today's seed. */
    private static Object getFarmList(Req r) {
        User u = r.user();
        int left = left(r, u);
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("status", left < 0 ? 0 : left > 0 ? 1 : 2);
        attr.put("progress", left < 0 ? 0 : (GROW_SECONDS - left) * 100 / GROW_SECONDS);
        attr.put("time", Math.max(0, left));
        attr.put("seedNum", count(u, "farm.seed"));
        attr.put("propNum", count(u, "farm.prop"));
        attr.put("isSeed", r.store().today().toString().equals(u.data.get("farm.seedDay")) ? 0 : 1);
        attr.put("gatherCoin", GATHER_COIN);
        attr.put("matureCoin", matureCoin(Math.max(0, left)));
        return attr;
    }

    /** Today's free seed, with a prop: once a day. */
    private static Object getFarmSeed(Req r) {
        User u = r.user();
        String today = r.store().today().toString();
        if (today.equals(u.data.get("farm.seedDay"))) {
            throw new Refused("今天的种子已经领过了，明天再来吧");
        }
        u.data.put("farm.seedDay", today);
        u.data.put("farm.seed", count(u, "farm.seed") + 1);
        u.data.put("farm.prop", count(u, "farm.prop") + 1);
        return new LinkedHashMap<String, Object>();
    }

    /** Sows a seed on the empty plot. */
    private static Object getFarmSow(Req r) {
        User u = r.user();
        if (left(r, u) >= 0) {
            throw new Refused("果树还没有收获，不能再播种");
        }
        if (count(u, "farm.seed") == 0) {
            throw new Refused("没有种子了，先领取种子吧");
        }
        u.data.put("farm.seed", count(u, "farm.seed") - 1);
        u.data.put("farm.sown", r.store().now().toString());
        u.data.put("farm.cut", 0);
        return Rewards.gold(u, 0);
    }

    private static int growing(Req r, User u) {
        int left = left(r, u);
        if (left < 0) {
            throw new Refused("还没有播种");
        }
        if (left == 0) {
            throw new Refused("果子已经成熟了，快去收获吧");
        }
        return left;
    }

    /** A prop takes an hour off the growing tree. */
    private static Object getFarmProp(Req r) {
        User u = r.user();
        growing(r, u);
        if (count(u, "farm.prop") == 0) {
            throw new Refused("没有道具了");
        }
        u.data.put("farm.prop", count(u, "farm.prop") - 1);
        u.data.put("farm.cut", count(u, "farm.cut") + PROP_SECONDS);
        return Rewards.gold(u, 0);
    }

    /** Ripens the growing tree at once for its price in coins. */
    private static Object getFarmMature(Req r) {
        User u = r.user();
        int left = growing(r, u);
        int cost = matureCoin(left);
        u.grant(-cost, "果树立即成熟");
        u.data.put("farm.cut", count(u, "farm.cut") + left);
        return Rewards.gold(u, -cost);
    }

    /** Harvests the ripe tree: pays its coins and empties the plot. */
    private static Object getFarmGather(Req r) {
        User u = r.user();
        int left = left(r, u);
        if (left != 0) {
            throw new Refused(left < 0 ? "还没有播种" : "果子还没有成熟");
        }
        u.data.remove("farm.sown");
        u.data.remove("farm.cut");
        u.grant(GATHER_COIN, "果树收获");
        return Rewards.last(u, GATHER_COIN, "果树收获");
    }
}
