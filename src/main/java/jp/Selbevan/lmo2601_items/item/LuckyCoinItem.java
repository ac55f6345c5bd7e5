package jp.Selbevan.lmo2601_items.item;

import net.minecraft.world.item.Item;

/**
 * Lucky Coin item; it has no behaviour of its own.
 */
public class LuckyCoinItem extends Item {

    /**
     * Worn as a curio it leaves damage unchanged, as the test checks.
     */
    public LuckyCoinItem(Properties properties) {
        super(properties);
    }
}
