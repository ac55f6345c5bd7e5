/*
 * Gives the wind engine curio its stat bonuses and its air-attack damage boost. When Curios
 * gathers a curio stack's attribute modifiers, onCurioAttributeModifier adds a speed modifier and
 * a jump modifier for the engine. onLivingDamage raises damage from an attacker that is airborne
 * and wearing the engine. The two fixed ResourceLocations give the modifiers stable IDs.
 */
package jp.Selbevan.lmo2601_items.event;

import jp.Selbevan.lmo2601_items.registry.LmoItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.event.CurioAttributeModifierEvent;

@EventBusSubscriber(modid = "lmo2601_items")
public class WindEngineEvents {

    private static final ResourceLocation MOVEMENT_SPEED_ID =
            ResourceLocation.fromNamespaceAndPath("lmo2601_items", "wind_engine_movement_speed");

    private static final ResourceLocation JUMP_STRENGTH_ID =
            ResourceLocation.fromNamespaceAndPath("lmo2601_items", "wind_engine_jump_strength");

    @SubscribeEvent
    public static void onCurioAttributeModifier(CurioAttributeModifierEvent event) {
        // Any other curio stack is left untouched.
        if (!event.getItemStack().is(LmoItems.WIND_ENGINE.get())) return;

        // ADD_MULTIPLIED_TOTAL は最終値に対して割合で乗算されます
        event.addModifier(
                Attributes.MOVEMENT_SPEED,
                new AttributeModifier(MOVEMENT_SPEED_ID, 0.15, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
        );

        // ADD_VALUE は固定値の加算です
        event.addModifier(
                Attributes.JUMP_STRENGTH,
                new AttributeModifier(JUMP_STRENGTH_ID, 0.4, AttributeModifier.Operation.ADD_VALUE)
        );
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Pre event) {
        // 加害者が LivingEntity の場合のみ処理
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker)) return;

        // The ground check comes first, so the Curios lookup runs only for airborne attackers.
        if (!attacker.onGround() && hasWindEngine(attacker)) {
            // Ten percent more, so 10 damage becomes 11, applied at the Pre stage.
            event.setNewDamage(event.getNewDamage() * 1.1f);
        }
    }

    private static boolean hasWindEngine(LivingEntity entity) {
        // An entity without a Curios inventory yields an empty Optional and counts as not wearing
        // the engine.
        return CuriosApi.getCuriosInventory(entity)
                .map(handler -> handler.findFirstCurio(stack -> stack.is(LmoItems.WIND_ENGINE.get()))
                        .isPresent())
                .orElse(false);
    }
}
