// Stand-in for the GDT ad SDK (com.qq.e, not served): the callbacks of a native express ad.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeExpressADListener {
    void onADLoaded(List<NativeExpressADView> adViews);

    void onNoAD(AdError error);
}
