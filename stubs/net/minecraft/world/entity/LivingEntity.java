// Stand-in for the game's living entity.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public class LivingEntity {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect);
    }

    public void addEffect(MobEffectInstance instance) {
        // Replaces any instance of the same effect outright and posts no event; the game merges
        // them and fires add events.
        effects.put(instance.getEffect(), instance);
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return !NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect)).isCanceled()
                && removeEffectNoUpdate(effect) != null;
    }

    public MobEffectInstance removeEffectNoUpdate(Holder<MobEffect> effect) {
        return effects.remove(effect);
    }
}
