// Stand-in for Minecraft's living entity; damage passes NeoForge's damage events.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class LivingEntity extends Entity {
    public float health = getMaxHealth();
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public DamageSource lastDamageSource;

    /**
     * Applies no armour or invulnerability ticks and has no cancel check, unlike Minecraft's.
     */
    public boolean hurt(DamageSource source, float amount) {
        amount = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(source, amount)).getAmount();
        amount = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(source, amount)).getNewDamage();
        lastDamageSource = source;
        setHealth(health - amount);
        return true;
    }

    public void kill() {
        setHealth(0);
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return 20;
    }

    public boolean addEffect(MobEffectInstance effect) {
        return effects.add(effect);
    }
}
