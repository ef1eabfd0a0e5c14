// Stand-in for Draconic Evolution's TileEnergyCore.
package com.brandon3055.draconicevolution.blocks.tileentity;

import com.brandon3055.brandonscore.blocks.TileBCore;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class TileEnergyCore extends TileBCore {
    public final AtomicInteger tier = new AtomicInteger(1);
    public List<TileEnergyCoreStabilizer> stabilizers;

    public TileEnergyCore(int x, int y, int z) {
        super(x, y, z);
    }

    /**
     * One stabilizer passes here; Draconic Evolution's core needs four aligned ones.
     */
    public boolean checkStabilizers() {
        int range = 16;
        stabilizers = find(TileEnergyCoreStabilizer.class, -range, range);
        return !stabilizers.isEmpty();
    }

    public int getAccessDistanceSq() {
        return 4096;
    }
}
