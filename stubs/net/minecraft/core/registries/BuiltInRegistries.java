// Stand-in for Minecraft's built-in registries.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>(Items.AIR);
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(null);

    /**
     * A plain mutable map here, open to puts at any time; Minecraft's registries are not maps and
     * are frozen after loading.
     */
    public static class Registry<T> extends LinkedHashMap<ResourceLocation, T> {
        private final T fallback;

        Registry(T fallback) {
            this.fallback = fallback;
        }

        @Override
        public T get(Object id) {
            return getOrDefault(id, fallback);
        }
    }
}
