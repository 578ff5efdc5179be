/*
 * Keeps the configured effects on server-side players as infinite effects and blocks their
 * removal. Once every 20 ticks, onPlayerTick parses the config list into effect-to-amplifier
 * targets. It then clears infinite effects that are no longer listed, and adds or rebuilds each
 * target whose amplifier, flags or duration differs. onEffectRemove cancels removal events for
 * effects whose id appears in the list, matching on the id text.
 */
package fenvara.in_effect.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import fenvara.in_effect.InEffect;
import fenvara.in_effect.config.ModConfig;

@EventBusSubscriber(modid = InEffect.MODID, bus = EventBusSubscriber.Bus.GAME)
public class ConfigEffectHandler {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Client copies are skipped, and the work runs once per 20 ticks, for example at tickCount
        // 40 but not at 41.
        if (player.level().isClientSide() || player.tickCount % 20 != 0) {
            return;
        }

        // A duplicate id overwrites the earlier entry in this map, so the last listed level wins.
        Map<MobEffect, Integer> targetEffects = new HashMap<>();
        for (String entry : ModConfig.PERMANENT_EFFECTS.get()) {
            // An entry without ';' yields one part and keeps level 1, and an unparsable level also
            // falls back to 1.
            String[] parts = entry.split(";");
            String effectIdStr = parts[0].trim();
            int level = 1;
            if (parts.length > 1) {
                try {
                    level = Integer.parseInt(parts[1].trim());
                } catch (NumberFormatException e) {
                    level = 1;
                }
            }

            ResourceLocation location = ResourceLocation.tryParse(effectIdStr);
            MobEffect effect = BuiltInRegistries.MOB_EFFECT.get(location);

            if (effect != null) {
                // Levels are one-based and amplifiers zero-based, so level 3 becomes amplifier 2.
                // Zero or negative levels clamp to amplifier 0. Invalid or unregistered ids are
                // skipped.
                targetEffects.put(effect, Math.max(0, level - 1));
            }
        }

        // Iterates over a copy because removeEffect changes the active set during the loop.
        for (MobEffectInstance activeInstance : new ArrayList<>(player.getActiveEffects())) {
            MobEffect activeEffect = activeInstance.getEffect().value();

            // A duration at or below zero covers the -1 instances this handler adds, so infinite
            // effects that are no longer targets are removed here, while timed effects are left
            // alone.
            if (activeInstance.getDuration() <= 0 && !targetEffects.containsKey(activeEffect)) {
                player.removeEffect(activeInstance.getEffect());
            }
        }

        boolean cfgAmbient = ModConfig.AMBIENT.get();
        boolean cfgParticles = ModConfig.SHOW_PARTICLES.get();
        boolean cfgIcon = ModConfig.SHOW_ICON.get();

        for (Map.Entry<MobEffect, Integer> entry : targetEffects.entrySet()) {
            MobEffect effect = entry.getKey();
            int targetAmplifier = entry.getValue();
            Holder<MobEffect> effectHolder = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);

            MobEffectInstance activeEffect = player.getEffect(effectHolder);

            if (activeEffect == null) {
                // Duration -1 makes the instance infinite.
                MobEffectInstance newInstance = new MobEffectInstance(
                        effectHolder,
                        -1,
                        targetAmplifier,
                        cfgAmbient,
                        cfgParticles,
                        cfgIcon
                );
                player.addEffect(newInstance);
                
            }
            else if (activeEffect.getAmplifier() != targetAmplifier ||
                     activeEffect.isAmbient() != cfgAmbient ||
                     activeEffect.isVisible() != cfgParticles ||
                     activeEffect.showIcon() != cfgIcon ||
                     activeEffect.getDuration() > 0) {

                // Reached when the amplifier or any flag differs, or when the instance is timed,
                // for example a potion's slowness that would otherwise expire. The old instance
                // goes before the infinite replacement is added.
                player.removeEffectNoUpdate(effectHolder);
                MobEffectInstance updatedInstance = new MobEffectInstance(
                        effectHolder,
                        -1,
                        targetAmplifier,
                        cfgAmbient,
                        cfgParticles,
                        cfgIcon
                );
                player.addEffect(updatedInstance);
            }
        }
    }

    @SubscribeEvent
    public static void onEffectRemove(MobEffectEvent.Remove event) {
        // Only player removals with a known effect are checked, and the config list is rescanned
        // on each event.
        if (event.getEntity() instanceof Player && event.getEffect() != null) {
            ResourceLocation effectRL = BuiltInRegistries.MOB_EFFECT.getKey(event.getEffect().value());
            if (effectRL != null) {
                String effectStr = effectRL.toString();
                boolean isConfigured = false;
                for (String entry : ModConfig.PERMANENT_EFFECTS.get()) {
                    // Matches on the text before ';', so an entry must use the full form of the
                    // registry key, such as 'minecraft:slowness'. The tick handler's tryParse also
                    // accepts a bare 'slowness', but that form would not match here.
                    if (entry.split(";")[0].trim().equals(effectStr)) {
                        isConfigured = true;
                        break;
                    }
                }

                if (isConfigured) {
                    // Canceling keeps the effect, so configured effects survive any removal that
                    // fires this event.
                    event.setCanceled(true);
                }
            }
        }
    }
}
