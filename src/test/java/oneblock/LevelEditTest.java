/*
 * Tests editing levels and guaranteed entries, both through /oneblock commands and by hand in
 * config/oneblock-common.toml. Each test boots a Server in a fresh temporary folder. Most tests
 * then stop and reboot it to prove that edits reach the saved text and are read back into
 * Config.contentByMined and Config.guaranteedByMined. The last two tests set the Configs lists
 * directly and call Config.deserialize. This pins how each entry kind, level lines and malformed
 * lines are read.
 */
package oneblock;

import static oneblock.Server.assertHas;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.block.Blocks;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.ResourceLocation;

import oneblock.weighteditems.*;
import oneblock.world.BlockContent;
import oneblock.world.Config;
import oneblock.world.Configs;

class LevelEditTest {
    @TempDir
    File dir;

    /**
     * Slots hold dirt x64, dirt x10, a data item carrying a pig and an OBMaker. fill is expected
     * to merge the dirt into one weight of 74 and to turn the data item into an entity entry of
     * weight 1.
     */
    static final String CHEST = "/setblock 5 64 5 minecraft:chest{Items:[{Slot:0b,id:\"minecraft:dirt\",Count:64b},{Slot:1b,id:\"minecraft:dirt\",Count:10b},"
            + "{Slot:2b,id:\"oneblock:obdata\",Count:1b,tag:{id:\"minecraft:pig\"}},{Slot:3b,id:\"oneblock:obmaker\",Count:1b}]}";

    @Test
    void configDefaultsHandEditsAndSavedEdits() throws Exception {
        Server s = new Server(dir);
        // Levels are written as level;mined;name;texture with their entries after them as
        // id;weight, and guaranteed lines begin with their mined count.
        assertHas(s.config(), "#Config for all one block levels", "\"level;350;Underground;minecraft:stone\"", "\"349;entity{Passengers:",
                "\"Level up message\" = \"The One Block at §e%X% %Y% %Z%§r level up to §e%Level%\"", "\"Give OBMaker\" = true");
        s.run("/oneblock remove 900");
        s.server.stop();
        // Removing Mountain at 900 by command and then stopping the server writes the change, so
        // the file no longer names it.
        assertFalse(s.config().contains("Mountain"));
        // Inserts a hand-written level 42 with one stone entry of weight 1 ahead of Plains.
        // Entries belong to the level line above them.
        s.editConfig("[\"level;0;Plains;minecraft:dirt\",", "[\"level;42;Handmade;minecraft:stone\", \"minecraft:stone;1\", \"level;0;Plains;minecraft:dirt\",");
        // An empty message is expected to suppress the level-up text that obmaker would otherwise
        // print, as the check for 'level up' below shows.
        s.editConfig("\"Level up message\" = \"The One Block at §e%X% %Y% %Z%§r level up to §e%Level%\"", "\"Level up message\" = \"\"");
        s = new Server(dir);
        String out = s.run("/oneblock list", "/oneblock list 42", "/oneblock obmaker 0 64 0");
        assertHas(out, "42:Handmade", "[minecraft:stone;1]");
        assertFalse(out.contains("Mountain") || out.contains("level up"), out);
    }

    @Test
    void fillMakesALevelFromAChest() throws Exception {
        Server s = new Server(dir);
        // The optional block state becomes the circle texture, stored with # in place of the
        // brackets: minecraft:piston[facing=up] becomes minecraft:piston#facing=up.
        assertHas(s.run(CHEST, "/oneblock fill \"Farm\" 5 64 5 100 minecraft:piston[facing=up]", "/oneblock list 100"),
                "Level Farm added at 100 blocks mined.", "entity{id:\"minecraft:pig\"};1", "minecraft:dirt;74");
        assertEquals("minecraft:piston#facing=up", Config.contentByMined.get(100).getCircleTexture());
        // With no texture argument, the held item decides: held sand gives minecraft:sand, and a
        // held data item gives minecraft:stone.
        s.run("hold minecraft:sand", "/oneblock fill Beach 5 64 5 101", "hold oneblock:obdata", "/oneblock fill Rock 5 64 5 102");
        assertEquals("minecraft:sand", Config.contentByMined.get(101).getCircleTexture());
        assertEquals("minecraft:stone", Config.contentByMined.get(102).getCircleTexture());
        // There is no chest at 9 64 9, so fill prints nothing and adds no level.
        assertEquals("", s.run("/oneblock fill None 9 64 9 103"));
        assertFalse(Config.contentByMined.containsKey(103));
        s = s.restart();
        assertHas(s.run("/oneblock list"), "100:Farm", "101:Beach");
    }

    @Test
    void removeAndClear() throws Exception {
        Server s = new Server(dir);
        // Only Underground's removal message is checked; removing 351, where no level starts, must
        // leave Plains and the other levels in place.
        assertHas(s.run("/oneblock remove 350", "/oneblock remove 351", "/oneblock list"), "Level Underground removed.", "0:Plains");
        assertFalse(Config.contentByMined.containsKey(350));
        assertHas(s.run("/oneblock clear"), "All levels removed.");
        assertTrue(Config.contentByMined.isEmpty());
        // clear empties only the levels, so the two default guaranteed entries remain.
        assertEquals(2, Config.guaranteedByMined.size());
        s = s.restart();
        assertTrue(Config.contentByMined.isEmpty());
    }

    @Test
    void addGuaranteedFromHeldDataOrBlock() throws Exception {
        Server s = new Server(dir);
        // A held dirt item and the empty spot at 6 64 6 both add nothing; only a held data item or
        // a placed block counts.
        s.run("/setblock 5 64 5 minecraft:obsidian", "hold minecraft:dirt", "/oneblock addGuaranteed 10", "/oneblock addGuaranteed 11 6 64 6");
        assertFalse(Config.guaranteedByMined.containsKey(10) || Config.guaranteedByMined.containsKey(11));
        s.run("hold oneblock:obdata");
        // Writes a cow tag onto the held data item directly, instead of capturing a cow.
        s.server.player.func_184614_ca().func_77982_d(JsonToNBT.func_180713_a("{id:\"minecraft:cow\"}"));
        assertHas(s.run("/oneblock addGuaranteed 10", "/oneblock addGuaranteed 12 5 64 5"), "minecraft:cow is guaranteed at 10", "minecraft:obsidian is guaranteed at 12");
        s = s.restart();
        // Guaranteed entries are saved with weight 0, whichever source they came from.
        assertEquals("entity{id:\"minecraft:cow\"};0", Config.guaranteedByMined.get(10).serialize());
        assertEquals("minecraft:obsidian;0", Config.guaranteedByMined.get(12).serialize());
    }

    @Test
    void addCommandToALevelOrAsGuaranteed() throws Exception {
        Server s = new Server(dir);
        // The arguments are the command, the mined count, the weight and the guaranteed flag. A
        // leading slash is dropped, as 'say hi added.' shows. The third call targets 7, where no
        // level starts, and is not guaranteed, so it ends up nowhere.
        assertHas(s.run("/oneblock addCommand \"/say hi\" 0 5 false", "/oneblock addCommand \"say now\" 1 5 true", "/oneblock addCommand \"say x\" 7 5 false"),
                "say hi added.", "say now is guaranteed at 1 blocks mined.");
        assertTrue(Config.contentByMined.get(0).serialize().contains("cmd:say hi;5"));
        assertFalse(Config.guaranteedByMined.containsKey(7));
        s = s.restart();
        // After the restart, the first break brings the count to 1, so the guaranteed command runs
        // and the server says now.
        assertHas(s.run("/oneblock list 0", "/oneblock obmaker 0 64 0", "break 0 64 0"), "cmd:say hi;5", "[Server] now");
    }

    @Test
    void configRoundTripsEveryEntryKind() throws Exception {
        new Server(dir);
        HashMap<Integer, BlockContent> levels = new HashMap<>();
        // One level holds one entry of each weighted kind: block, mob, tile, command (with a
        // semicolon inside it), structure and oneblock.
        levels.put(5, new BlockContent("minecraft:piston#facing=up", "Mixed", new WeightedBlock(Blocks.field_150346_d, 3), new WeightedMob("pig", 2),
                new WeightedTile(JsonToNBT.func_180713_a("{LootTable:\"a:b\",oneblock:\"minecraft:chest\"}"), 4), new WeightedCommand("say a;b", 1),
                new WeightedStructure(new ResourceLocation("test:structures/hut.nbt"), 6), new WeightedOneBlock(0, 7)));
        HashMap<Integer, WeightedActivable<?>> guaranteed = new HashMap<>();
        guaranteed.put(9, new WeightedCommand("say a;b", 0));
        guaranteed.put(8, new WeightedStructure(new ResourceLocation("test:structures/hut.nbt"), 0));
        // Turns the maps into the Configs text lists and reads them back, so every kind must
        // survive the text form with its weight.
        Configs.serializedContentByMined = Config.serialized(levels);
        Configs.serializedGuaranteedByMined = Config.guaranteedSerialized(guaranteed);
        Config.deserialize();
        assertEquals(levels.get(5).toString(), Config.contentByMined.get(5).toString());
        assertEquals("Mixed", Config.contentByMined.get(5).getLevelName());
        assertEquals("minecraft:piston#facing=up", Config.contentByMined.get(5).getCircleTexture());
        // The semicolon inside 'say a;b' survives the round trip, so the weight is taken from the
        // last field.
        assertEquals("cmd:say a;b;0", Config.guaranteedByMined.get(9).serialize());
        assertEquals("structure:test:structures/hut.nbt;0", Config.guaranteedByMined.get(8).serialize());
    }

    @Test
    void deserializeLineRules() throws Exception {
        new Server(dir);
        Configs.serializedContentByMined = Arrays.asList("level;3;Name;tex", "minecraft:stone;12", "level;4;Other;tex2");
        Configs.serializedGuaranteedByMined = Arrays.asList();
        Config.deserialize();
        // Entries join the most recent level line: level 3 gets stone with weight 12, and level 4,
        // with nothing after it, is empty.
        assertEquals("minecraft:stone;12", Config.contentByMined.get(3).toString());
        assertEquals("", Config.contentByMined.get(4).toString());
        Configs.serializedContentByMined = Arrays.asList("minecraft:stone;12");
        // An entry that comes before any level line has no level to join and fails with
        // NullPointerException.
        assertThrows(NullPointerException.class, Config::deserialize);
        Configs.serializedContentByMined = Arrays.asList("level;x;Name;tex");
        // A mined count that is not a number fails with NumberFormatException.
        assertThrows(NumberFormatException.class, Config::deserialize);
    }
}
