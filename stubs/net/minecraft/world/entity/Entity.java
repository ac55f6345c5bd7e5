// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    public RandomSource random = new RandomSource();
    /**
     * Starts true here, whereas a new Minecraft entity starts off the ground.
     */
    public boolean onGround = true;
    public BlockPos position = new BlockPos(0, 64, 0);

    public record BlockPos(int x, int y, int z) {
    }

    public UUID getUUID() {
        return uuid;
    }

    public RandomSource getRandom() {
        return random;
    }

    public boolean onGround() {
        return onGround;
    }

    public BlockPos blockPosition() {
        return position;
    }

    public DamageSource damageSources() {
        return new DamageSource("entity", this);
    }
}
