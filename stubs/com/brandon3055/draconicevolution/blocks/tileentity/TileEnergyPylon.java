// Stand-in for Draconic Evolution's TileEnergyPylon.
package com.brandon3055.draconicevolution.blocks.tileentity;

import com.brandon3055.brandonscore.blocks.TileBCore;

import java.util.List;

public class TileEnergyPylon extends TileBCore {
    public TileEnergyPylon(int x, int y, int z) {
        super(x, y, z);
    }

    public List<TileEnergyCore> findActiveCores() {
        return find(TileEnergyCore.class, -18, 18);
    }
}
