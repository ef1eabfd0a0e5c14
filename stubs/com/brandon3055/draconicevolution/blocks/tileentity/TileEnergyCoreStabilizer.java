// Stand-in for Draconic Evolution's TileEnergyCoreStabilizer.
package com.brandon3055.draconicevolution.blocks.tileentity;

import com.brandon3055.brandonscore.blocks.TileBCore;

import java.util.List;

public class TileEnergyCoreStabilizer extends TileBCore {
    public TileEnergyCoreStabilizer(int x, int y, int z) {
        super(x, y, z);
    }

    public TileEnergyCore findCore() {
        int range = 16;
        List<TileEnergyCore> cores = find(TileEnergyCore.class, -range, range);
        return cores.isEmpty() ? null : cores.get(0);
    }
}
