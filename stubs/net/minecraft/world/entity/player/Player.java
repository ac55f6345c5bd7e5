// Stand-in for Minecraft's player, merged with its item cooldowns and inventory.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    public final ItemStack[] hands = new ItemStack[2];
    public final Map<Item, Integer> cooldowns = new HashMap<>();
    public final List<ItemStack> items = new ArrayList<>();
    public int inventorySize = 36;
    public final List<ItemStack> dropped = new ArrayList<>();
    public final List<Component> messages = new ArrayList<>();

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public Player getCooldowns() {
        return this;
    }

    /**
     * Only stores the ticks and nothing here counts them down, whereas Minecraft's cooldowns
     * expire on their own as the game ticks.
     */
    public void addCooldown(Item item, int ticks) {
        cooldowns.put(item, ticks);
    }

    public void removeCooldown(Item item) {
        cooldowns.remove(item);
    }

    public Player getInventory() {
        return this;
    }

    public boolean add(ItemStack stack) {
        return items.size() < inventorySize && items.add(stack);
    }

    public void drop(ItemStack stack, boolean throwRandomly) {
        dropped.add(stack);
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }
}
