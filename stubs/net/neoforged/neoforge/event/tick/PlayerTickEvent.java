// Stand-in for the loader's player tick events.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class PlayerTickEvent {
    /**
     * The loader's Post extends PlayerTickEvent, a PlayerEvent.
     */
    public static class Post extends Event {
        private final Player player;

        public Post(Player player) {
            this.player = player;
        }

        public Player getEntity() {
            return player;
        }
    }
}
