// Stand-in for Minecraft's effects.
package net.minecraft.world.effect;

public enum MobEffects { DAMAGE_BOOST, DAMAGE_RESISTANCE }
