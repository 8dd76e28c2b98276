// Stand-in backend for the app's API (the real server is not available): one user of the app.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user created by getSplash. Coins change only through {@link #grant}, which also writes the
 * ledger. Area classes keep their own per-user state in {@link #data} under keys of their own
 * (prefix them with the area, e.g. "card.targets").
 */
public class User {

    public final String id;
    public final String deviceNumber;
    /** Own invite code: 8 characters, unique. */
    public final String inviteCode;
    /** Id of the user whose invite code was given at activation, or null. */
    public String inviterId;
    public int stepSwitch;
    public String nickName;
    /** Relative to the baseurl (served from the files folder). */
    public String avatar;
    /** Free per-user state for the area classes. */
    public final Map<String, Object> data = new LinkedHashMap<>();

    private final Store store;
    private int coins;
    private final List<Grant> ledger = new ArrayList<>();

    User(Store store, String id, String deviceNumber, String inviteCode, String inviterId, int stepSwitch) {
        this.store = store;
        this.id = id;
        this.deviceNumber = deviceNumber;
        this.inviteCode = inviteCode;
        this.inviterId = inviterId;
        this.stepSwitch = stepSwitch;
    }

    public synchronized int coins() {
        return coins;
    }

    /**
     * Adds (or with a negative amount takes) coins and records it in the ledger at the store's
     * current time. A deduction larger than the balance is refused (金币不足) and changes nothing.
     *
     * @return the balance after the change
     */
    public synchronized int grant(int amount, String reason) {
        if (coins + amount < 0) {
            throw new Refused("金币不足");
        }
        coins += amount;
        ledger.add(new Grant(store.now(), amount, reason));
        return coins;
    }

    /** A copy of the ledger, oldest first. */
    public synchronized List<Grant> ledger() {
        return new ArrayList<>(ledger);
    }
}
