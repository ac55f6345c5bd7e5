// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

/**
 * Record equality; Minecraft's ItemStack compares by identity.
 */
public record ItemStack(Item item, int count) {
    public Item getItem() {
        return item;
    }

    public boolean is(Item other) {
        return item == other;
    }
}
