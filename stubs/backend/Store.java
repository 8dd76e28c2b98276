// Stand-in backend for the app's API (the real server is not available): the in-memory state.
package backend;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * All users, kept in memory, and the clock every endpoint reads the time from. Tests move time with
 * {@link #setClock} (e.g. {@code Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(1))}).
 */
public class Store {

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Map<String, User> byId = new LinkedHashMap<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private final Map<String, User> byInviteCode = new HashMap<>();
    private Random random;
    private int nextId;
    private Clock clock;

    public Store() {
        reset();
    }

    /** Forgets every user and goes back to the system clock. */
    public synchronized void reset() {
        byId.clear();
        byDevice.clear();
        byInviteCode.clear();
        random = new Random(1);
        nextId = 10001;
        clock = Clock.systemDefaultZone();
    }

    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    public synchronized Clock clock() {
        return clock;
    }

    public synchronized LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    public synchronized LocalDate today() {
        return LocalDate.now(clock);
    }

    /** The user with this id, or null. */
    public synchronized User byId(String id) {
        return id == null ? null : byId.get(id);
    }

    /** The user activated from this device, or null. */
    public synchronized User byDevice(String deviceNumber) {
        return deviceNumber == null ? null : byDevice.get(deviceNumber);
    }

    /** The user owning this invite code, or null. */
    public synchronized User byInviteCode(String inviteCode) {
        return inviteCode == null ? null : byInviteCode.get(inviteCode);
    }

    /** All users, in creation order. */
    public synchronized List<User> users() {
        return new ArrayList<>(byId.values());
    }

    /** Creates a user with a new id and a new unique 8-character invite code. */
    public synchronized User createUser(String deviceNumber, String inviterId, int stepSwitch) {
        String id = String.valueOf(nextId++);
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            code = sb.toString();
        } while (byInviteCode.containsKey(code));
        User user = new User(this, id, deviceNumber, code, inviterId, stepSwitch);
        byId.put(id, user);
        byDevice.put(deviceNumber, user);
        byInviteCode.put(code, user);
        return user;
    }
}
