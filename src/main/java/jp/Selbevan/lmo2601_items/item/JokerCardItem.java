package jp.Selbevan.lmo2601_items.item;

import net.minecraft.world.item.Item;

/**
 * Curio item; its damage scaling comes from JokerCardHandler.
 */
public class JokerCardItem extends Item {

    /**
     * The test expects rarity RARE, a stack of one and fire resistance.
     */
    public JokerCardItem(Properties properties) {
        super(properties);
    }
}
