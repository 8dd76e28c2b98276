// Stand-in backend for the app's API (the real server is not available): one decrypted request.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The decrypted JSON map of one call. Values may arrive as strings or numbers; the typed getters
 * accept both.
 */
public class Req {

    private final String name;
    private final JsonObject json;
    private final StubBackend backend;

    Req(String name, JsonObject json, StubBackend backend) {
        this.name = name;
        this.json = json;
        this.backend = backend;
    }

    /** The endpoint name (the service method, e.g. "getSplash"). */
    public String name() {
        return name;
    }

    public JsonObject json() {
        return json;
    }

    public StubBackend backend() {
        return backend;
    }

    public Store store() {
        return backend.store();
    }

    public Settings settings() {
        return backend.settings();
    }

    /** True if the key is present and not null. */
    public boolean has(String key) {
        JsonElement e = json.get(key);
        return e != null && !e.isJsonNull();
    }

    /** The value as a string (numbers too), or null if absent. */
    public String str(String key) {
        if (!has(key)) {
            return null;
        }
        JsonElement e = json.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The value as an int (numeric strings too); dflt if absent or empty; refused if not a number. */
    public int integer(String key, int dflt) {
        String s = str(key);
        if (s == null || s.trim().isEmpty()) {
            return dflt;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException ex) {
            throw new Refused("参数错误: " + key);
        }
    }

    /** The user named by userId; refused (用户不存在) if unknown. */
    public User user() {
        User user = store().byId(str("userId"));
        if (user == null) {
            throw new Refused("用户不存在，请重新启动应用");
        }
        return user;
    }
}
