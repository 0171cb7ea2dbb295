/*
 * Drives the oneblock through commands, items and block events on a Server in a temporary folder.
 * Results are read back from the world, the saved oneblock data and the printed output. Several
 * tests swap entries into Config.contentByMined and then call oneBlockWorldSavedData.reload, so
 * the next generated block uses them. Persistence is checked by stopping the Server and booting it
 * again in the same folder. The last two tests look at the circle tile entities next to the block
 * and at how a circle's texture reaches a client-side copy.
 */
package oneblock;

import static oneblock.Server.assertHas;
import static oneblock.Server.pos;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.EnumSet;
import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.block.Blocks;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.command.arguments.ArgumentTypes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelDataManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

import oneblock.blocks.tileentities.TileEntityCircle;
import oneblock.commands.StructureArgument;
import oneblock.world.BlockContent;
import oneblock.world.Config;
import oneblock.world.oneBlockData;
import oneblock.world.oneBlockWorldSavedData;

class OneBlockTest {
    @TempDir
    File dir;

    @Test
    void startRegistersCommandAndArgumentType() throws Exception {
        Server s = new Server(dir);
        // After boot, the root of the server's dispatcher must hold a oneblock literal.
        assertNotNull(s.server.func_195571_aL().func_197054_a().getRoot().children.get("oneblock"));
        // The structures argument type must be registered by name with StructureArgument's
        // serializer.
        assertTrue(ArgumentTypes.BY_NAME.get(new ResourceLocation("structures")) instanceof StructureArgument.Serializer);
    }

    @Test
    void listsLevelsAndOneLevel() throws Exception {
        Server s = new Server(dir);
        // The -1 is refused by the integer argument's lower bound of 0, and that refusal text is
        // checked below.
        String out = s.run("/oneblock list", "/oneblock list 350", "/oneblock list -1");
        assertHas(out, "0:Plains", "350:Underground", "900:Mountain", "1500:Ocean", "2400:Jungle", "3400:Desert", "4500:Nether", "6000:End", "7500:All in one",
                "[minecraft:stone;46, minecraft:gravel;30", "entity{id:\"mooshroom\"};5", "tile{LootTable:\"minecraft:chests/abandoned_mineshaft\"};1",
                "Integer must not be less than 0, found -1");
        // No level starts at 7, so listing it prints nothing.
        assertEquals("", s.run("/oneblock list 7"));
    }

    @Test
    void makerCommandAndItemsFindAndRemoveOneblocks() throws Exception {
        Server s = new Server(dir);
        // The maker turns the stone at 2 64 2 into a oneblock and is used up. The analyzer reports
        // Plains at 0 64 0 and 'No oneblock found.' elsewhere. The remover then leaves the circle
        // spot 1 64 1 as air and keeps the obsidian placed at 0 64 0.
        String out = s.run("/oneblock obmaker 0 64 0", "/setblock 2 64 2 minecraft:stone", "use 2 64 2", "inventory",
                "hold oneblock:obanalyzer", "use 0 64 0", "use 5 64 5", "/setblock 0 64 0 minecraft:obsidian", "hold oneblock:obremover", "use 5 64 5", "use 0 64 0", "look 1 64 1", "look 0 64 0");
        assertHas(out, "level up to §ePlains", "The One Block at §e2 64 2§r", "1: oneblock:obanalyzer x1", "{ type = Plains, mined = ", "No oneblock found.",
                "minecraft:air\nsprites: minecraft:block/air\nminecraft:obsidian");
        assertFalse(out.contains("oneblock:obmaker x"), out);
        assertNotNull(oneBlockWorldSavedData.get(s.world()).getOneBlock(pos(2, 64, 2)));
        assertNull(oneBlockWorldSavedData.get(s.world()).getOneBlock(pos(0, 64, 0)));
    }

    @Test
    void refillsLiftsAndLevelsUp() throws Exception {
        Server s = new Server(dir);
        s.run("/summon minecraft:cow 0 64 0", "/oneblock obmaker 0 64 0");
        // A cow standing where the oneblock is made is lifted to y 65.005, just above the block's
        // top face at 65.
        assertEquals(65.005, s.world().entities.stream().filter(e -> e.func_70022_Q().equals("minecraft:cow")).findFirst().get().func_226278_cu_(), 1e-9);
        // After 349 breaks, the checks below expect the Underground level-up message and a mined
        // count in the 350s, which is Underground's threshold. They also expect the Plains
        // animals, with the pig spawned at the block centre 0.5, 65.5.
        for (int i = 0; i < 349; i++) s.run("break 0 64 0");
        String out = s.run("entities", "hold oneblock:obanalyzer", "use 0 64 0", "look 1 64 -1");
        assertHas(out, "minecraft:pig at 0.5, 65.5", "minecraft:cow at", "minecraft:sheep at", "minecraft:chicken at",
                "The One Block at §e0 64 0§r level up to §eUnderground", "t:\"minecraft:stone\"", "sprites: minecraft:block/stone", "{ type = Underground, mined = 35");
    }

    @Test
    void drawsEachKindOfContent() throws Exception {
        Server s = new Server(dir);
        // A tile entry that has a LootTable but no oneblock key comes out as a chest.
        Config.contentByMined.put(0, new BlockContent("minecraft:dirt", "Test", new oneblock.weighteditems.WeightedTile(JsonToNBT.func_180713_a("{LootTable:\"a:b\"}"), 1)));
        s.run("/oneblock obmaker 0 64 0");
        assertHas(s.run("look 0 64 0"), "minecraft:chest {", "LootTable:\"a:b\"");
        Config.contentByMined.put(0, new BlockContent("minecraft:dirt", "Test", new oneblock.weighteditems.WeightedTile(JsonToNBT.func_180713_a("{oneblock:\"minecraft:stone\"}"), 1)));
        // reload makes the saved oneblock pick up the swapped Config entry; here a tile with a
        // oneblock key places that block instead of a chest.
        oneBlockWorldSavedData.get(s.world()).reload();
        s.run("break 0 64 0");
        assertEquals("minecraft:stone", s.world().func_180495_p(pos(0, 64, 0)).toString());
        Config.contentByMined.put(0, new BlockContent("minecraft:dirt", "Test", new oneblock.weighteditems.WeightedCommand("say drawn", 1)));
        oneBlockWorldSavedData.get(s.world()).reload();
        assertHas(s.run("break 0 64 0"), "[Server] drawn");
        // A oneblock entry of 350 moves the block to the level starting at 350, whose only entry
        // is obsidian, and that obsidian shows up after a single tick.
        Config.contentByMined.put(0, new BlockContent("minecraft:dirt", "Test", new oneblock.weighteditems.WeightedOneBlock(350, 1)));
        Config.contentByMined.put(350, new BlockContent("minecraft:stone", "Other", new oneblock.weighteditems.WeightedBlock(Blocks.field_150343_Z, 1)));
        oneBlockWorldSavedData.get(s.world()).reload();
        s.run("tick");
        assertEquals("minecraft:obsidian", s.world().func_180495_p(pos(0, 64, 0)).toString());
    }

    @Test
    void levelFollowsGuaranteedAndExactCountRules() throws Exception {
        Server s = new Server(dir);
        // Replaces the whole level map, so only levels 0, 50 and 200 exist, each drawing only
        // stone.
        Config.contentByMined = new HashMap<>();
        for (int key : new int[]{0, 50, 200}) Config.contentByMined.put(key, new BlockContent("minecraft:dirt", "L" + key, new oneblock.weighteditems.WeightedBlock(Blocks.field_150348_b, 1)));
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74768_a("mined", 120);
        // Mined 120 lies between 50 and 200, so the level is L50, the highest start not above the
        // count.
        assertEquals("{ type = L50, mined = 120 }", new oneBlockData(nbt).toString());
        nbt.func_74768_a("mined", 49);
        oneBlockData data = new oneBlockData(nbt);
        // Starting from 49, one generation crosses into L50 and prints the level-up message.
        assertHas(Server.capture(() -> data.generateBlock(s.world(), pos(0, 64, 0))), "level up to §eL50");
        s.world().func_217377_a(pos(0, 64, 0), false);
        // A guaranteed command at 51 takes the place of the level's stone draw: the next
        // generation only runs the command, and 0 64 0 stays air.
        Config.guaranteedByMined.put(51, new oneblock.weighteditems.WeightedCommand("say guaranteed", 0));
        String out = Server.capture(() -> data.generateBlock(s.world(), pos(0, 64, 0)));
        assertEquals("[Server] guaranteed\n", out);
        assertTrue(s.world().func_175623_d(pos(0, 64, 0)));
    }

    @Test
    void oneblocksSurviveRestartAndFollowTheConfig() throws Exception {
        Server s = new Server(dir);
        s.run("/oneblock obmaker 0 64 0", "break 0 64 0", "/setblock 4 64 4 minecraft:chest{LootTable:\"x:y\"}");
        s.server.stop();
        // Renames Plains by hand while the server is stopped; the existing oneblock is expected to
        // show the new name.
        s.editConfig("level;0;Plains;", "level;0;Meadow;");
        s = new Server(dir);
        assertHas(s.run("hold oneblock:obanalyzer", "use 0 64 0", "look 1 64 0", "look 4 64 4"), "{ type = Meadow, mined = ", "t:\"minecraft:dirt\"", "LootTable:\"x:y\"");
        // The mined count must carry over the restart and config change rather than start again at
        // 0.
        assertFalse(s.run("use 0 64 0").contains("mined = 0"));
    }

    @Test
    void pistonsLeaveOneblocks() throws Exception {
        Server s = new Server(dir);
        s.run("/oneblock obmaker 1 64 0", "/setblock 2 64 0 minecraft:piston[facing=west]", "/setblock 3 64 0 minecraft:redstone_block",
                "/setblock 1 64 5 minecraft:dirt", "/setblock 2 64 5 minecraft:piston[facing=west]", "/setblock 3 64 5 minecraft:redstone_block");
        // A piston pushing the oneblock at 1 64 0 leaves it in place, so no head appears there.
        // The same setup against dirt pushes the dirt on to 0 64 5.
        assertNotEquals("minecraft:piston_head[facing=west]", s.world().func_180495_p(pos(1, 64, 0)).toString());
        assertEquals("minecraft:piston_head[facing=west]", s.world().func_180495_p(pos(1, 64, 5)).toString());
        assertEquals("minecraft:dirt", s.world().func_180495_p(pos(0, 64, 5)).toString());
        s.world().func_180501_a(pos(2, 64, 10), Blocks.field_150331_J.func_176223_P().func_206870_a(DirectionalBlock.field_176387_N, Direction.WEST), 2);
        s.world().func_180501_a(pos(1, 64, 10), Blocks.field_150332_K.func_176223_P().func_206870_a(DirectionalBlock.field_176387_N, Direction.WEST), 2);
        // Registers 0 64 10 as a oneblock only in the saved data, next to the two west-facing
        // blocks set just above.
        oneBlockWorldSavedData.get(s.world()).addPos(pos(0, 64, 10));
        BlockEvent.NeighborNotifyEvent pull = new BlockEvent.NeighborNotifyEvent(s.world(), pos(3, 64, 10), EnumSet.allOf(Direction.class));
        // post returns true only when a listener cancels the event, so the notification at 3 64 10
        // must be cancelled.
        assertTrue(MinecraftForge.EVENT_BUS.post(pull));
    }

    @Test
    void circleIsUnbreakableAndDrawsItsTextureModel() throws Exception {
        Server s = new Server(dir);
        s.run("/oneblock obmaker 0 64 0");
        // Breaking the circle at 1 64 1 is refused, and it draws dirt, the Plains texture from the
        // default config.
        assertHas(s.run("break 1 64 1", "look 1 64 1"), "That block can't be broken", "sprites: minecraft:block/dirt");
        ((TileEntityCircle) s.world().func_175625_s(pos(1, 64, 1))).setTexture("minecraft:piston#facing=up");
        ((TileEntityCircle) s.world().func_175625_s(pos(1, 64, 0))).setTexture("minecraft:nothing");
        // A texture with # and a state picks the piston model; an unknown id falls back to the
        // missing sprite.
        assertHas(s.run("look 1 64 1", "look 1 64 0"), "sprites: minecraft:block/piston", "sprites: minecraft:missingno");
        s = s.restart();
        // The texture is saved under the key t and survives the restart.
        assertHas(s.run("look 1 64 1"), "t:\"minecraft:piston#facing=up\"");
    }

    @Test
    void circleSyncsItsTexture() throws Exception {
        Server s = new Server(dir);
        s.run("/oneblock obmaker 0 64 0");
        TileEntityCircle server = (TileEntityCircle) s.world().func_175625_s(pos(1, 64, 1));
        // The tag the server sends for this circle carries its texture under t.
        assertEquals("minecraft:dirt", server.func_189517_E_().func_74779_i("t"));
        TileEntityCircle client = new TileEntityCircle();
        client.func_226984_a_(new World(true), pos(1, 64, 1));
        ModelDataManager.needModelDataRefresh.clear();
        // The first packet changes the client's texture, so the client is queued for a model data
        // refresh.
        client.onDataPacket(null, server.func_189518_D_());
        assertEquals("minecraft:dirt", client.texturePath);
        assertTrue(ModelDataManager.needModelDataRefresh.remove(client));
        // A second identical packet changes nothing and queues no refresh.
        client.onDataPacket(null, server.func_189518_D_());
        assertTrue(ModelDataManager.needModelDataRefresh.isEmpty());
    }
}
