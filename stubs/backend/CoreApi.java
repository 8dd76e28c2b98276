// Stand-in backend for the app's API (the real server is not available): activation and ad config.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** getSplash (activation → ActivateBean) and getAdvertising (→ AdvertisingBean). */
public class CoreApi {

    static void register(StubBackend backend) {
        backend.on("getSplash", CoreApi::getSplash);
        backend.on("getAdvertising", CoreApi::getAdvertising);
    }

    /**
     * Returns the user of the given userId or deviceNumber, or creates one. An invite code of an
     * existing user links a new user to that inviter; any other code (it is clipboard text) is
     * ignored.
     */
    private static Object getSplash(Req r) {
        String deviceNumber = r.str("deviceNumber");
        if (deviceNumber == null || deviceNumber.trim().isEmpty()) {
            throw new Refused("无法获取设备号，请重新启动应用");
        }
        Store store = r.store();
        String userId = r.str("userId");
        User user = "0".equals(userId) ? null : store.byId(userId);
        if (user == null) {
            user = store.byDevice(deviceNumber);
        }
        if (user == null) {
            User inviter = store.byInviteCode(r.str("inviteCode"));
            user = store.createUser(deviceNumber, inviter == null ? null : inviter.id,
                    r.settings().stepSwitch);
            user.nickName = "用户" + user.id;
            user.avatar = "avatar/default.png";
            if (inviter != null) {
                user.data.put("invite.joinedAt", store.now());
            }
        }
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("userId", user.id);
        attr.put("stepSwitch", user.stepSwitch);
        attr.put("baseurl", r.backend().filesUrl());
        attr.put("shareUrl", r.backend().url() + "share?code=" + user.inviteCode);
        attr.put("inviteCode", user.inviteCode);
        attr.put("nickName", user.nickName);
        attr.put("avatar", user.avatar);
        return attr;
    }

    /** The ad platform configured for the place (0 none, 1 Pangolin, 2 QQ). */
    private static Object getAdvertising(Req r) {
        int adPlaceId = r.integer("adPlaceId", 0);
        Map<String, Object> attr = new LinkedHashMap<>();
        attr.put("adPlatform", r.settings().adPlatform(adPlaceId));
        attr.put("adPlaceId", adPlaceId);
        return attr;
    }
}
