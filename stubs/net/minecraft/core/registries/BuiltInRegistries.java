// Stand-in for the game's built-in registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public class BuiltInRegistries {
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>();

    static {
        // Registers only these nine effects, unlike the game's full list.
        for (String name : "speed slowness haste mining_fatigue strength regeneration night_vision weakness poison"
                .split(" ")) {
            MOB_EFFECT.register(ResourceLocation.parse(name), new MobEffect());
        }
    }
}
