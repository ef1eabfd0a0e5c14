/*
 * Checks that building the mod reads HugeEnergyCore.cfg, swaps bad values for defaults, writes
 * missing keys back and registers its server values for sync. It also checks that the configured
 * ranges, per-tier scales and speeds, and the gradient change what the stub tiles find and the
 * stub renderer records. HEConfig fields are static, so values persist between tests; the range
 * and render tests set them directly.
 */
package icu.kudikan.huge_energy_core;

import static org.junit.jupiter.api.Assertions.*;

import codechicken.lib.config.ConfigSyncManager;
import com.brandon3055.brandonscore.api.TimeKeeper;
import com.brandon3055.brandonscore.blocks.TileBCore;
import com.brandon3055.draconicevolution.blocks.tileentity.*;
import com.brandon3055.draconicevolution.client.render.tile.RenderTileEnergyCore;

import java.nio.file.*;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.BusBuilder;

import org.junit.jupiter.api.Test;

class HugeEnergyCoreTest {
    static final Path FILE = Path.of("config/brandon3055/HugeEnergyCore.cfg");

    {
        // Java runs initializers in textual order, so the shared world list is emptied before this
        // instance's core adds itself; JUnit builds a new instance for each test.
        TileBCore.WORLD.clear();
    }

    final TileEnergyCore core = new TileEnergyCore(0, 0, 0);
    final RenderTileEnergyCore renderer = new RenderTileEnergyCore();

    static void start(String config) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, config);
        new DraconicHugeEnergyCore(BusBuilder.builder().build());
    }

    @Test
    void startReadsTheConfigAndRegistersItsSync() throws Exception {
        start("[Server]\nstabilizerRange = 20\n[Client]\nenableGradient = true\n");
        // The stub core alone returns a fixed 4096, so this equality shows the configured range
        // reaches the core's access distance.
        assertEquals(36 * 36, core.getAccessDistanceSq());
        assertTrue(HEConfig.enableGradient);
        // Only the four Server values are listed, in the order they were created; the Client value
        // enableGradient is not synced.
        assertEquals(List.of("Server.stabilizerRange", "Server.pylonRange", "Server.coreScales", "Server.coreRotationSpeeds"),
                ConfigSyncManager.SYNCED.get(ResourceLocation.fromNamespaceAndPath("huge_energy_core", "config")));
    }

    @Test
    void badValuesFallBackAndMissingOnesAreWritten() throws Exception {
        // Out-of-range values fall back: the asserts expect 16, 18 and an eight-entry scale table,
        // one entry per tier.
        start("[Server]\nstabilizerRange = 0\npylonRange = -1\ncoreScales = [1, 2, 3]\n");
        assertEquals(16, HEConfig.stabilizerRange);
        assertEquals(18, HEConfig.pylonRange);
        assertEquals(8, HEConfig.coreScales.length);
        // A key absent from the file is written back with its comment.
        assertTrue(Files.readString(FILE).contains("#Enable gradient for rendering energy core.\n\tenableGradient = "));
        // 50000 squared is 2.5 billion, above int's 2,147,483,647, so the access distance is
        // capped at Integer.MAX_VALUE.
        start("[Server]\nstabilizerRange = 50000\n");
        assertEquals(Integer.MAX_VALUE, HEConfig.accessDistanceSq);
    }

    @Test
    void stabilizerRange() {
        HEConfig.stabilizerRange = 30;
        TileEnergyCoreStabilizer inside = new TileEnergyCoreStabilizer(25, 0, 0);
        assertNull(new TileEnergyCoreStabilizer(0, 0, -31).findCore());
        assertSame(core, inside.findCore());
        core.checkStabilizers();
        assertEquals(List.of(inside), core.stabilizers);
    }

    @Test
    void pylonRange() {
        // The pylon is 25 blocks from each core on y, beyond 18 and within 30; the cores come back
        // in world insertion order.
        TileEnergyPylon pylon = new TileEnergyPylon(0, 25, 0);
        TileEnergyCore above = new TileEnergyCore(0, 50, 0);
        HEConfig.pylonRange = 18;
        assertEquals(List.of(), pylon.findActiveCores());
        HEConfig.pylonRange = 30;
        assertEquals(List.of(core, above), pylon.findActiveCores());
    }

    @Test
    void renderScaleAndRotationSpeedFollowTheTier() {
        // Tier 3 takes index 2: scale 3 and speed 4. Tick 10 plus partial tick 1 gives 11, and the
        // stub's 11 * 0.5 = 5.5 times 4 gives 22.
        HEConfig.coreScales = new double[]{1, 2, 3, 4, 5, 6, 7, 8};
        HEConfig.coreRotationSpeeds = new double[]{1, 1, 4, 1, 1, 1, 1, 1};
        core.tier.set(3);
        TimeKeeper.clientTick = 10;
        renderer.render(core, 1, null, null, 0, 0);
        assertEquals(3, renderer.scale);
        assertEquals(22, renderer.turn);
        assertEquals(22, renderer.legacyTurn);
    }

    @Test
    void colourGradient() {
        // With the gradient off, the stub's fixed (1, 0.4, 0.1) passes through unchanged; with it
        // on, at tick 250 the hue moves to about (0.1, 0.7, 1).
        TimeKeeper.clientTick = 250;
        HEConfig.enableGradient = false;
        renderer.render(core, 0, null, null, 0, 0);
        assertArrayEquals(new float[]{1, 0.4F, 0.1F}, renderer.colour.values);
        HEConfig.enableGradient = true;
        renderer.render(core, 0, null, null, 0, 0);
        assertArrayEquals(new float[]{0.1F, 0.7F, 1}, renderer.colour.values, 0.01F);
    }
}
