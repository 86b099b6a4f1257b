// Stand-in for Tencent Bugly's upgrade/hot-fix part (Tinker), written for this app with only the members
// it calls. No hot fix is installed.
package com.tencent.bugly.beta;

public class Beta {
    public static void installTinker() {
    }
}
