// Stand-in backend for the app's API (the real server is not available): the steps the app sent.
package backend;

import java.time.LocalDate;

/**
 * The shared per-day step record: user.data "steps.&lt;yyyy-MM-dd&gt;" holds the highest step count
 * the app has sent that day (any endpoint receiving {@code steps} records it here); "steps.target"
 * holds the daily step goal when the user has set one.
 */
public class Steps {

    static String key(LocalDate day) {
        return "steps." + day;
    }

    /** Keeps n as the day's count if it is higher than the one recorded; returns the day's count. */
    public static int record(User user, LocalDate day, int n) {
        int known = of(user, day);
        if (n > known) {
            user.data.put(key(day), n);
            return n;
        }
        return known;
    }

    /** The user's daily step goal: user.data "steps.target" (Integer) if set, else 3000. */
    public static int target(User user) {
        Object v = user.data.get("steps.target");
        return v instanceof Integer ? (Integer) v : 3000;
    }

    /** The highest count recorded for the day, 0 if none. */
    public static int of(User user, LocalDate day) {
        Object v = user.data.get(key(day));
        return v instanceof Integer ? (Integer) v : 0;
    }
}
