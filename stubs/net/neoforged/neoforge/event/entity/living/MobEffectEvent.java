// Stand-in for the loader's mob effect events.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class MobEffectEvent {
    /**
     * Lacks getEffectInstance, which the loader's event provides.
     */
    public static class Remove extends Event implements ICancellableEvent {
        private final LivingEntity entity;
        private final Holder<MobEffect> effect;

        public Remove(LivingEntity entity, Holder<MobEffect> effect) {
            this.entity = entity;
            this.effect = effect;
        }

        public LivingEntity getEntity() {
            return entity;
        }

        public Holder<MobEffect> getEffect() {
            return effect;
        }
    }
}
