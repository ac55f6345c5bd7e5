// Stand-in for NeoForge's incoming damage event.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;

/**
 * Not cancelable here, unlike NeoForge's.
 */
public class LivingIncomingDamageEvent extends LivingDamageEvent {
    public LivingIncomingDamageEvent(DamageSource source, float amount) {
        super(source, amount);
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
