// Stand-in for BrandonsCore's TimeKeeper; the caller advances its ticks.
package com.brandon3055.brandonscore.api;

public class TimeKeeper {
    public static int clientTick;

    public static int getClientTick() {
        return clientTick;
    }
}
