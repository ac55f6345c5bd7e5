// Stand-in for NeoForge's damage events: the source and amount that they carry.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.neoforged.bus.api.Event;

/**
 * Carries no hurt entity or damage container here, unlike NeoForge's.
 */
public abstract class LivingDamageEvent extends Event {
    private final DamageSource source;
    float amount;

    LivingDamageEvent(DamageSource source, float amount) {
        this.source = source;
        this.amount = amount;
    }

    public DamageSource getSource() {
        return source;
    }

    public static class Pre extends LivingDamageEvent {
        public Pre(DamageSource source, float damage) {
            super(source, damage);
        }

        public float getNewDamage() {
            return amount;
        }

        public void setNewDamage(float newDamage) {
            amount = newDamage;
        }
    }
}
