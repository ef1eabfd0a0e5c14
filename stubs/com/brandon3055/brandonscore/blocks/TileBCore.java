// Stand-in for BrandonsCore's TileBCore: a position in the list that stands for the world.
package com.brandon3055.brandonscore.blocks;

import java.util.*;

public class TileBCore {
    public static final List<TileBCore> WORLD = new ArrayList<>();
    public final int x, y, z;

    public TileBCore(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
        WORLD.add(this);
    }

    /** The tiles of the type offset by min..max on each axis. */
    protected <T> List<T> find(Class<T> type, int min, int max) {
        return WORLD.stream().filter(tile -> type.isInstance(tile)
                && Math.min(Math.min(tile.x - x, tile.y - y), tile.z - z) >= min
                && Math.max(Math.max(tile.x - x, tile.y - y), tile.z - z) <= max).map(type::cast).toList();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + x + ", " + y + ", " + z + ")";
    }
}
