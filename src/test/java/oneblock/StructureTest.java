/*
 * Tests structure entries and the struct and Placestruct commands. Before booting, each test
 * writes its structure files into a datapack in the world folder. A column structure is
 * cobblestone topped by a chest with a loot table, and a row is all cobblestone, so a few block
 * reads show where a structure landed. Other checks cover name suggestions, the argument
 * serializer round trip, and placement that is centred and lifted above solid blocks.
 */
package oneblock;

import static oneblock.Server.assertHas;
import static oneblock.Server.pos;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.io.File;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.nbt.*;
import net.minecraft.network.PacketBuffer;

import oneblock.commands.StructureArgument;
import oneblock.world.Config;

class StructureTest {
    @TempDir
    File dir;

    /** A structure file of one column (or row, along x) of blocks, the top one a chest with a loot table. */
    void write(String name, int length, boolean row) throws Exception {
        CompoundNBT root = new CompoundNBT();
        // size is x, y, z: a row of 3 gives 3,1,1 and a column of 2 gives 1,2,1.
        root.func_218657_a("size", ints(row ? length : 1, row ? 1 : length, 1));
        ListNBT palette = new ListNBT(), blocks = new ListNBT();
        // Palette index 0 is cobblestone and index 1 is chest.
        for (String block : new String[]{"minecraft:cobblestone", "minecraft:chest"}) {
            CompoundNBT entry = new CompoundNBT();
            entry.func_74778_a("Name", block);
            palette.add(entry);
        }
        for (int i = 0; i < length; i++) {
            CompoundNBT block = new CompoundNBT();
            block.func_218657_a("pos", row ? ints(i, 0, 0) : ints(0, i, 0));
            // Only the last block of a column uses state 1, the chest, and only it gets the loot
            // table NBT.
            block.func_74768_a("state", !row && i == length - 1 ? 1 : 0);
            if (!row && i == length - 1) block.func_218657_a("nbt", JsonToNBT.func_180713_a("{LootTable:\"x:y\"}"));
            blocks.add(block);
        }
        root.func_218657_a("palette", palette);
        root.func_218657_a("blocks", blocks);
        CompressedStreamTools.func_244264_a(root, new File(dir, "world/datapacks/t/data/test/structures/" + name));
    }

    static ListNBT ints(int... values) {
        ListNBT list = new ListNBT();
        for (int v : values) list.add(new NumberNBT(3, v));
        return list;
    }

    @Test
    void structAddsAStructureToALevelOrAsGuaranteed() throws Exception {
        write("hut.nbt", 2, false);
        Server s = new Server(dir);
        // The arguments are the mined count, the structure id, the weight and the guaranteed flag.
        // The stored id gains structures/, so test:hut.nbt becomes test:structures/hut.nbt with
        // weight 50.
        assertHas(s.run("/oneblock struct 0 test:hut.nbt 50 false", "/oneblock struct 2 test:hut.nbt 50 true", "/oneblock list 0"),
                "Structure added to Plains.", "Structure added to guaranteed 2.", "structure:test:structures/hut.nbt;50");
        s = s.restart();
        assertEquals("structure:test:structures/hut.nbt;0", Config.guaranteedByMined.get(2).serialize());
        // Two breaks reach guaranteed entry 2. The column ends up with its cobblestone at y -1 and
        // its chest at y 0, at the oneblock's x and z.
        s.run("/oneblock obmaker 5 64 5", "break 5 64 5", "break 5 64 5");
        assertEquals("minecraft:cobblestone", s.world().func_180495_p(pos(5, -1, 5)).toString());
        assertHas(s.run("look 5 0 5"), "minecraft:chest {", "LootTable:\"x:y\"");
    }

    @Test
    void placestructPlacesAtThePlayer() throws Exception {
        write("hut.nbt", 2, false);
        Server s = new Server(dir);
        // The missing file is reported; the existing one puts its cobblestone at 0 -1 0.
        assertHas(s.run("/oneblock Placestruct test:nope.nbt", "/oneblock Placestruct test:hut.nbt"), "This structure does not exist.");
        assertEquals("minecraft:cobblestone", s.world().func_180495_p(pos(0, -1, 0)).toString());
    }

    @Test
    void structureNamesAreSuggestedAndSerialized() throws Exception {
        write("hut.nbt", 2, false);
        Server s = new Server(dir);
        // Suggestions come from the resource manager's .nbt files under structures.
        StructureArgument argument = StructureArgument.struct(OneBlock.resourceManager.func_199003_a("structures", l -> l.endsWith(".nbt")));
        CommandContext<?> context = new CommandContext<>(s.server.func_195573_aM(), Collections.emptyMap());
        // Only ids starting with the typed 'te' are offered, and an empty input gets no
        // suggestions at all.
        assertEquals(Collections.singletonList("test:hut.nbt"), argument.listSuggestions(context, new SuggestionsBuilder("te", 0)).get().getList());
        assertTrue(argument.listSuggestions(context, new SuggestionsBuilder("", 0)).get().getList().isEmpty());
        StructureArgument.Serializer serializer = new StructureArgument.Serializer();
        PacketBuffer buffer = new PacketBuffer();
        // The argument is written to a packet buffer and read back, and its JSON must match the
        // original's and name hut.nbt.
        serializer.func_197072_a(argument, buffer);
        JsonObject sent = new JsonObject(), received = new JsonObject();
        serializer.func_212244_a(argument, sent);
        serializer.func_212244_a(serializer.func_197071_b(buffer), received);
        assertEquals(sent, received);
        assertHas(sent.toString(), "hut.nbt");
    }

    @Test
    void placementIsCentredAndLiftedAboveSolidBlocks() throws Exception {
        write("line.nbt", 3, true);
        write("hut.nbt", 2, false);
        Server s = new Server(dir);
        // The spot 0 -1 0 is cleared and the 3-long row is placed 24 times; it must cover that
        // spot every time, so the centred placement does not vary.
        for (int i = 0; i < 24; i++) {
            s.world().func_217377_a(pos(0, -1, 0), false);
            s.run("/oneblock Placestruct test:line.nbt");
            assertEquals("minecraft:cobblestone", s.world().func_180495_p(pos(0, -1, 0)).toString());
        }
        // With stone from y 0 to 4, y 4 keeps its stone and the chest lands at y 5, just above the
        // stone.
        for (int y = 0; y < 5; y++) s.run("/setblock 0 " + y + " 0 minecraft:stone");
        s.run("/oneblock Placestruct test:hut.nbt");
        assertEquals("minecraft:stone", s.world().func_180495_p(pos(0, 4, 0)).toString());
        assertEquals("minecraft:chest", s.world().func_180495_p(pos(0, 5, 0)).toString());
    }
}
