/*
 * Declares the dice roll sound in a deferred register under the mod's namespace; register attaches
 * it to the mod bus, and the sound is created and stored only when the registry event fires, so
 * DICE_ROLL.get() fails before that.
 */
package jp.Selbevan.lmo2601_items;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds the dice roll sound; its name matches the entry in sounds.json.
 */
public class DiceOfFateSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "lmo2601_items");

    public static final DeferredHolder<SoundEvent, SoundEvent> DICE_ROLL = SOUND_EVENTS.register("dice_roll",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("lmo2601_items", "dice_roll")));

    /**
     * Must run before the mod bus fires its registry event, or the sound is never registered.
     */
    public static void register(IEventBus modEventBus) {
        SOUND_EVENTS.register(modEventBus);
    }
}
