// Stand-in backend for the app's API (the real server is not available): one ledger entry.
package backend;

import java.time.LocalDateTime;

/** One change of a user's coins: when, how much (+ earned, - spent) and why. */
public class Grant {

    public final LocalDateTime time;
    public final int amount;
    public final String reason;

    public Grant(LocalDateTime time, int amount, String reason) {
        this.time = time;
        this.amount = amount;
        this.reason = reason;
    }
}
