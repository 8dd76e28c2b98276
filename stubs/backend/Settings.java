// Stand-in backend for the app's API (the real server is not available): its settings.
package backend;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the stand-in backend. Read from system properties ({@code backend.port},
 * {@code backend.stepSwitch}, {@code backend.ad.<place>}, {@code backend.adDefault}) and then from
 * command line arguments ({@code --port N}, {@code --stepSwitch 0|1}, {@code --ad PLACE=PLATFORM}
 * (repeatable), {@code --adDefault N}). The fields may be changed while the server runs.
 */
public class Settings {

    public int port = 8866;
    /** stepSwitch given to new users: 1 coins/ads mode, 0 audit mode. */
    public int stepSwitch = 1;
    /** Ad platform of the places not in {@link #adPlatforms}: 0 none, 1 Pangolin, 2 QQ. */
    public int adDefault = 0;
    /** Ad platform per adPlaceId. */
    public final Map<Integer, Integer> adPlatforms = new HashMap<>();
    /** Folder served under /files/ (the users' baseurl). */
    public File filesDir = new File(System.getProperty("java.io.tmpdir"), "backend-files");

    public synchronized int adPlatform(int adPlaceId) {
        Integer platform = adPlatforms.get(adPlaceId);
        return platform == null ? adDefault : platform;
    }

    public synchronized void setAd(int adPlaceId, int platform) {
        adPlatforms.put(adPlaceId, platform);
    }

    /** Defaults, overridden by system properties, overridden by the arguments. */
    public static Settings parse(String[] args) {
        Settings s = new Settings();
        s.port = Integer.getInteger("backend.port", s.port);
        s.stepSwitch = Integer.getInteger("backend.stepSwitch", s.stepSwitch);
        s.adDefault = Integer.getInteger("backend.adDefault", s.adDefault);
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("backend.ad.")) {
                s.setAd(Integer.parseInt(name.substring("backend.ad.".length())),
                        Integer.parseInt(System.getProperty(name).trim()));
            }
        }
        for (int i = 0; i + 1 < args.length; i += 2) {
            String value = args[i + 1];
            if ("--port".equals(args[i])) {
                s.port = Integer.parseInt(value);
            } else if ("--stepSwitch".equals(args[i])) {
                s.stepSwitch = Integer.parseInt(value);
            } else if ("--adDefault".equals(args[i])) {
                s.adDefault = Integer.parseInt(value);
            } else if ("--ad".equals(args[i])) {
                String[] pair = value.split("=");
                s.setAd(Integer.parseInt(pair[0].trim()), Integer.parseInt(pair[1].trim()));
            } else {
                throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        if (args.length % 2 != 0) {
            throw new IllegalArgumentException("option without value: " + args[args.length - 1]);
        }
        return s;
    }
}
