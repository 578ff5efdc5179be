/*
 * Drives the mod from the command line: it builds InEffect, subscribes ConfigEffectHandler, and
 * gives a server-side player one effect per argument. It then posts tick events for ticks 1 to 20
 * and prints the effects before and after trying to remove each one.
 */
package fenvara.in_effect;

import static net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT;

import java.util.ArrayList;

import fenvara.in_effect.event.ConfigEffectHandler;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

// Does the loader's part and the game's.
public class Example {
    public static void main(String[] args) {
        new InEffect(new ModContainer(InEffect.MODID));
        NeoForge.EVENT_BUS.register(ConfigEffectHandler.class);
        Player player = new Player(new Level(false));
        for (String arg : args) {
            // Appending ";1" sets a default level: "speed" gives [speed, 1] and "slowness;3" gives
            // [slowness, 3, 1], where the extra part is ignored; level 3 becomes amplifier 2, and
            // print adds the 1 back.
            String[] parts = (arg + ";1").split(";");
            player.addEffect(new MobEffectInstance(MOB_EFFECT.wrapAsHolder(MOB_EFFECT.get(ResourceLocation.parse(parts[0]))),
                    -1, Integer.parseInt(parts[1]) - 1, false, true, true));
        }
        for (int tick = 1; tick <= 20; tick++) {
            tick(player, tick);
        }
        print(player);
        // Copies the collection first because removeEffect deletes from the map behind this live
        // view; a removal that a listener cancels leaves the effect in place.
        new ArrayList<>(player.getActiveEffects()).forEach(effect -> player.removeEffect(effect.getEffect()));
        print(player);
    }

    public static void tick(Player player, int tickCount) {
        player.tickCount = tickCount;
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
    }

    static void print(Player player) {
        System.out.println("Effects:");
        player.getActiveEffects().forEach(e -> System.out.printf("%s level %d duration %d ambient %b particles %b icon %b%n",
                MOB_EFFECT.getKey(e.getEffect().value()), e.getAmplifier() + 1, e.getDuration(), e.isAmbient(), e.isVisible(),
                e.showIcon()));
    }
}
