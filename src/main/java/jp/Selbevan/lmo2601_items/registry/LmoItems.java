/*
 * Registers four items in the "lmo2601_items" namespace through a NeoForge deferred register, then
 * attaches that register to the mod event bus. Each entry passes a constructor lambda, so the item
 * objects are only built when the registry event fires. The DeferredItem holders hold no items
 * until register has been called.
 */
package jp.Selbevan.lmo2601_items.registry;

import jp.Selbevan.lmo2601_items.item.DiceOfFateItem;
import jp.Selbevan.lmo2601_items.item.JokerCardItem;
import jp.Selbevan.lmo2601_items.item.LuckyCoinItem;
import jp.Selbevan.lmo2601_items.item.WindEngineItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LmoItems {
    /**
     * Each name below is registered with this namespace in front, so "wind_engine" becomes
     * lmo2601_items:wind_engine.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("lmo2601_items");

    // Item registrations.
    public static final DeferredItem<WindEngineItem> WIND_ENGINE = ITEMS.register("wind_engine",
            () -> new WindEngineItem(new Item.Properties().rarity(Rarity.RARE).stacksTo(1).fireResistant()));

    /**
     * Same properties as the wind engine: rare rarity, a stack size of one, and fire resistance.
     */
    public static final DeferredItem<LuckyCoinItem> LUCKY_COIN = ITEMS.register("lucky_coin",
            () -> new LuckyCoinItem(new Item.Properties().rarity(Rarity.RARE).stacksTo(1).fireResistant()));

    public static final DeferredItem<DiceOfFateItem> DICE_OF_FATE = ITEMS.register("dice_of_fate",
            () -> new DiceOfFateItem(new Item.Properties().rarity(Rarity.RARE).stacksTo(1).fireResistant()));

    public static final DeferredItem<JokerCardItem> JOKER_CARD = ITEMS.register("joker_card",
            () -> new JokerCardItem(new Item.Properties().rarity(Rarity.RARE).stacksTo(1).fireResistant()));

    /**
     * Lets ITEMS add its entries when the item registry event fires.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
