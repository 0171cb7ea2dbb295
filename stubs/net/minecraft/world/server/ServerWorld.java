// Stand-in for Minecraft's ServerWorld: the overworld, saved to world/blocks.dat, with saved data under world/data.
package net.minecraft.world.server;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import net.minecraft.block.BlockState;
import net.minecraft.command.arguments.BlockStateParser;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class ServerWorld extends World {
    private final MinecraftServer server;
    private final File folder;
    private final DimensionSavedDataManager savedData;

    public ServerWorld(MinecraftServer server, File folder) throws IOException, CommandSyntaxException {
        super(false);
        this.server = server;
        this.folder = folder;
        savedData = new DimensionSavedDataManager(new File(folder, "data"));
        File file = new File(folder, "blocks.dat");
        if (!file.exists()) return;
        for (INBT entry : CompressedStreamTools.func_244263_a(file).func_150295_c("blocks", 10)) {
            CompoundNBT block = (CompoundNBT) entry;
            int[] p = block.func_74759_k("pos");
            BlockPos pos = new BlockPos(p[0], p[1], p[2]);
            BlockState state = BlockStateParser.parse(new StringReader(block.func_74779_i("state"))).func_197231_a();
            func_180501_a(pos, state, 2);
            if (block.func_74764_b("tile")) func_175625_s(pos).func_230337_a_(state, block.func_74775_l("tile"));
        }
    }

    public void save() throws IOException {
        ListNBT list = new ListNBT();
        blocks.forEach((pos, state) -> {
            CompoundNBT block = new CompoundNBT();
            block.func_74783_a("pos", new int[]{pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()});
            block.func_74778_a("state", state.toString());
            TileEntity tile = tiles.get(pos);
            if (tile != null) block.func_218657_a("tile", tile.func_189515_b(new CompoundNBT()));
            list.add(block);
        });
        CompoundNBT root = new CompoundNBT();
        root.func_218657_a("blocks", list);
        CompressedStreamTools.func_244264_a(root, new File(folder, "blocks.dat"));
        savedData.func_212775_b();
    }

    public MinecraftServer func_73046_m() { return server; }
    public TemplateManager func_184163_y() { return server.func_240792_aT_(); }
    public DimensionSavedDataManager func_217481_x() { return savedData; }
    public DifficultyInstance func_175649_E(BlockPos pos) { return new DifficultyInstance(); }
    /**
     * This returns 0 and sends nothing; Minecraft returns how many players received the particles.
     */
    public int func_195598_a(Object particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }

    /**
     * Only the join event can refuse an entity here; Minecraft also refuses a removed entity or
     * one whose UUID is already in use.
     */
    public boolean func_217470_d(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }
}
