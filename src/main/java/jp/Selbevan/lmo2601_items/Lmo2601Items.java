package jp.Selbevan.lmo2601_items;

import jp.Selbevan.lmo2601_items.registry.LmoItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * Mod entry point: attaches the item and sound registers to the mod event bus.
 */
@Mod("lmo2601_items")
public class Lmo2601Items {

    /**
     * Both registers must attach to this bus before its register event is posted.
     */
    public Lmo2601Items(IEventBus modEventBus) {
        LmoItems.register(modEventBus);
        DiceOfFateSounds.register(modEventBus);
    }
}
