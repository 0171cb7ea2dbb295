// Stand-in for Minecraft's ItemUseContext: a player using the held item on a block.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.*;
import net.minecraft.world.World;

public class ItemUseContext {
    private final PlayerEntity player;
    private final Hand hand;
    private final BlockRayTraceResult hit;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
    }

    public World func_195991_k() { return player.field_70170_p; }
    public PlayerEntity func_195999_j() { return player; }
    public BlockPos func_195995_a() { return hit.func_216350_a(); }
    public Hand func_221531_n() { return hand; }
}
