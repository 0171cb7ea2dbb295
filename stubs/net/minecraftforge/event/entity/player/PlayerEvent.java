// Stand-in for Forge's PlayerEvent and its Clone event (respawn).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class PlayerEvent extends Event {
    private final PlayerEntity player;

    public PlayerEvent(PlayerEntity player) { this.player = player; }

    public PlayerEntity getPlayer() { return player; }

    /**
     * Forge's Clone also tells whether death caused it; this one doesn't.
     */
    public static class Clone extends PlayerEvent {
        private final PlayerEntity original;

        public Clone(PlayerEntity player, PlayerEntity original) {
            super(player);
            this.original = original;
        }

        public PlayerEntity getOriginal() { return original; }
    }
}
