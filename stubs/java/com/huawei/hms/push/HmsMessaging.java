// Stand-in for Huawei Push Kit (HMS is not served here): turning push on fails, as there is no HMS.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public void setAutoInitEnabled(boolean enabled) {
    }

    public Task<Void> turnOnPush() {
        return new Task<>(false);
    }
}
