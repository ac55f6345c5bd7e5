// Stand-in for Minecraft's damage source, merged with its factory.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity entity) {
    public Entity getEntity() {
        return entity;
    }

    public DamageSource fellOutOfWorld() {
        return new DamageSource("outOfWorld", null);
    }
}
