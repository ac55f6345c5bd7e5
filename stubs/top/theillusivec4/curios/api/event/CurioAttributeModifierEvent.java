// Stand-in for Curios' attribute modifier event.
package top.theillusivec4.curios.api.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class CurioAttributeModifierEvent extends Event {
    private final ItemStack stack;
    public final Map<Attributes, AttributeModifier> modifiers = new LinkedHashMap<>();

    public CurioAttributeModifierEvent(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    /**
     * A repeated attribute overwrites its earlier modifier here, whereas Curios keeps every
     * modifier in a multimap.
     */
    public void addModifier(Attributes attribute, AttributeModifier modifier) {
        modifiers.put(attribute, modifier);
    }
}
