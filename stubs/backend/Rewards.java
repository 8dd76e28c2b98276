// Stand-in backend for the app's API (the real server is not available): the last reward granted.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Remembers the last reward granted to a user (user.data "lastGrant": amount, reason, time,
 * doubled) so that the x2 endpoints can double it once, and builds the GoldBean-shaped answer.
 */
public class Rewards {

    private static int nextCodeId = 1;

    /**
     * Call right after {@code user.grant(amount, reason)}.
     *
     * @return {getCoin: amount, coin: balance, coinToBalance: balance in yuan, codeId: a new id}
     */
    public static Map<String, Object> last(User user, int amount, String reason) {
        Map<String, Object> grant = new LinkedHashMap<>();
        grant.put("amount", amount);
        grant.put("reason", reason);
        grant.put("time", user.ledger().isEmpty() ? null : user.ledger().get(user.ledger().size() - 1).time);
        grant.put("doubled", Boolean.FALSE);
        user.data.put("lastGrant", grant);
        return gold(user, amount);
    }

    /** The GoldBean-shaped answer for an amount just granted (balance read now). */
    public static Map<String, Object> gold(User user, int amount) {
        int balance = user.coins();
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("getCoin", amount);
        attr.put("coin", balance);
        attr.put("coinToBalance", MeApi.yuan(balance));
        attr.put("codeId", String.valueOf(nextCodeId++));
        return attr;
    }
}
