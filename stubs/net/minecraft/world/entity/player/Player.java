// Stand-in for the game's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Level level;
    public int tickCount;

    /**
     * The game's constructor takes more arguments.
     */
    public Player(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }
}
