/*
 * Tests the start items and the OB Data item on a Server booted in a JUnit temporary folder. The
 * first test checks that start items are given once for a new player record. They do not come back
 * after a respawn or a restart, and they are never given once the config turns the OBMaker gift
 * off. The other two tests take the held data item through capturing entities and tiles and
 * cycling level names. They then show that captured entries, once added as guaranteed, come out of
 * the oneblock.
 */
package oneblock;

import static oneblock.Server.assertHas;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

class DataItemTest {
    @TempDir
    File dir;

    @Test
    void newPlayerGetsStartItemsOnce() throws Exception {
        Server s = new Server(dir);
        assertEquals("0: oneblock:obmaker x1\n1: oneblock:obanalyzer x1\n", s.run("inventory"));
        assertEquals("", s.run("respawn", "inventory"));
        s = s.restart();
        assertEquals("", s.run("inventory"));
        s.server.stop();
        // Deleting the saved player file makes the next boot see a new player, so the empty
        // inventory below can only come from the config change.
        new File(dir, "world/playerdata").listFiles()[0].delete();
        s.editConfig("\"Give OBMaker\" = true", "\"Give OBMaker\" = false");
        assertEquals("", new Server(dir).run("inventory"));
    }

    ItemStack held(Server s) { return s.server.player.func_184614_ca(); }

    @Test
    void dataItemCapturesEntitiesTilesAndLevels() throws Exception {
        Server s = new Server(dir);
        s.run("/summon minecraft:sheep 0 65 3 {Color:14b,Passengers:[{id:\"minecraft:chicken\"}]}", "hold oneblock:obdata");
        // The empty data item answers false here, while the same call answers true once the item
        // holds an entity.
        assertFalse(held(s).func_77973_b().func_77636_d(held(s)));
        assertEquals("OB Data", held(s).func_200301_q().getString());
        // post returns true only when a listener cancels the event, so capturing the sheep also
        // stops the attack.
        assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(s.server.player, s.world().entities.get(1))));
        CompoundNBT nbt = held(s).func_77978_p();
        // The stored tag keeps the id, colour, rotation and passenger but no position, so the copy
        // can be placed anywhere.
        assertEquals("{id:\"minecraft:sheep\",Color:14b,Rotation:[0.0f,0.0f],Passengers:[{id:\"minecraft:chicken\",Rotation:[0.0f,0.0f]}]}", nbt.toString());
        assertEquals("minecraft:sheep", held(s).func_200301_q().getString());
        assertTrue(held(s).func_77973_b().func_77636_d(held(s)));
        s.run("sneak", "interact minecraft:sheep");
        // Sneaking and then interacting with the sheep leaves only its id in the tag.
        assertEquals("{id:\"minecraft:sheep\"}", held(s).func_77978_p().toString());
        s.run("/setblock 7 64 7 minecraft:command_block{Command:\"say hi\"}", "use 7 64 7");
        // A tile is stored as its own NBT plus a oneblock key holding its block id.
        assertEquals("{id:\"minecraft:command_block\",Command:\"say hi\",oneblock:\"minecraft:command_block\"}", held(s).func_77978_p().toString());
        s.run("sneak", "use 7 64 7");
        assertEquals("say hi", held(s).func_200301_q().getString());
        s.run("/setblock 8 64 8 minecraft:chest{LootTable:\"x:y\"}", "use 8 64 8");
        assertEquals("{id:\"minecraft:chest\",Items:[],LootTable:\"x:y\",oneblock:\"minecraft:chest\"}", held(s).func_77978_p().toString());
        s.run("use", "sneak");
        // A bare use followed by sneaking must leave the captured chest tag unchanged.
        assertEquals("{id:\"minecraft:chest\",Items:[],LootTable:\"x:y\",oneblock:\"minecraft:chest\"}", held(s).func_77978_p().toString());
        String names = "";
        // The use itself is expected to print nothing, so only the names build the string. Ten
        // uses give eight other names, Plains and then Underground again, which shows that the
        // list wraps.
        for (int i = 0; i < 10; i++) names += s.run("use") + held(s).func_200301_q().getString() + ",";
        assertEquals("Underground,Mountain,Ocean,Jungle,Desert,Nether,End,All in one,Plains,Underground,", names);
    }

    @Test
    void capturedContentComesOutOfTheOneblock() throws Exception {
        Server s = new Server(dir);
        s.run("/summon minecraft:sheep 0 70 3 {Color:14b}", "hold oneblock:obdata", "attack minecraft:sheep", "/oneblock addGuaranteed 1",
                "/setblock 9 64 9 minecraft:command_block{Command:\"say made\"}", "use 9 64 9", "/oneblock addGuaranteed 2",
                "/setblock 8 64 8 minecraft:chest{LootTable:\"x:y\"}", "use 8 64 8", "/oneblock addGuaranteed 3", "/oneblock obmaker 0 64 0");
        s.run("break 0 64 0");
        // Two entities have Color 14: the sheep that survived the cancelled attack and the copy
        // released by the break.
        assertEquals(2, s.world().entities.stream().filter(e -> e.func_189511_e(new CompoundNBT()).func_74771_c("Color") == 14).count());
        // The command block captured as entry 2 shows its output on the next tick, and the chest
        // from entry 3 is at the block one tick later.
        assertHas(s.run("tick"), "[Server] made");
        assertHas(s.run("tick", "look 0 64 0"), "minecraft:chest {", "LootTable:\"x:y\"");
    }
}
