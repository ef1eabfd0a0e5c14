// The game's part: loads the mod, places a core, stabilizers and pylons, and prints what the mixins make of them.
import com.brandon3055.brandonscore.api.TimeKeeper;
import com.brandon3055.draconicevolution.blocks.tileentity.*;
import com.brandon3055.draconicevolution.client.render.tile.RenderTileEnergyCore;

import icu.kudikan.huge_energy_core.DraconicHugeEnergyCore;

import java.util.Arrays;

import net.neoforged.bus.api.BusBuilder;

public class HugeEnergyCoreExample {
    public static void main(String[] args) {
        // Builds the mod on a fresh event bus; the tests show this loads the config whose ranges,
        // scales and speeds the searches and renders below use.
        new DraconicHugeEnergyCore(BusBuilder.builder().build());
        TileEnergyCore core = new TileEnergyCore(0, 64, 0);
        // Offsets 10 and 16 fall inside the stub's own 16-block reach and 24 and 40 fall outside
        // it, so the output shows how far the configured range reaches.
        for (int x : new int[]{10, 16, 24, 40}) {
            TileEnergyCoreStabilizer stabilizer = new TileEnergyCoreStabilizer(x, 64, 0);
            System.out.println(stabilizer + " finds " + stabilizer.findCore());
        }
        // core.stabilizers stays null until this call fills it, so the call must run before the
        // print below.
        core.checkStabilizers();
        TileEnergyPylon pylon = new TileEnergyPylon(0, 64, -25);
        System.out.println("The core accepts " + core.stabilizers + ", access distance squared " + core.getAccessDistanceSq()
                + "\n" + pylon + " finds " + pylon.findActiveCores());
        TimeKeeper.clientTick = 100;
        RenderTileEnergyCore renderer = new RenderTileEnergyCore();
        for (int tier = 1; tier <= 8; tier++) {
            // Each tier selects entry tier - 1 of the scale and speed tables.
            core.tier.set(tier);
            renderer.render(core, 0, null, null, 0, 0);
            System.out.printf("Tier %d: scale %.2f, fancy turn %.1f, legacy turn %.1f, colour %s%n",
                    tier, renderer.scale, renderer.turn, renderer.legacyTurn, Arrays.toString(renderer.colour.values));
        }
    }
}
