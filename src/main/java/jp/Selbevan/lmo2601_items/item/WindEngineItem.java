/*
 * Item for the wind engine; its only behaviour here is the tooltip, while its stat effects are in
 * WindEngineEvents. The tooltip always shows the air-attack line first. It then shows either four
 * gray lore lines while Shift is held, or a darker hint to hold Shift. The parent's lines follow
 * these.
 */
package jp.Selbevan.lmo2601_items.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class WindEngineItem extends Item {

    public WindEngineItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            TooltipContext context,
            List<Component> tooltipComponents,
            TooltipFlag tooltipFlag
    ) {
        // Added regardless of Shift, so it is the first of this item's lines.
        tooltipComponents.add(
                Component.translatable("item.lmo2601_items.wind_engine.air_attack")
                        .withStyle(ChatFormatting.BLUE)
        );

        // Shift 押下時のみ説明文を表示
        if (Screen.hasShiftDown()) {
            tooltipComponents.add(
                    Component.translatable("item.lmo2601_items.wind_engine.lore.1")
                            .withStyle(ChatFormatting.GRAY)
            );
            tooltipComponents.add(
                    Component.translatable("item.lmo2601_items.wind_engine.lore.2")
                            .withStyle(ChatFormatting.GRAY)
            );
            tooltipComponents.add(
                    Component.translatable("item.lmo2601_items.wind_engine.lore.3")
                            .withStyle(ChatFormatting.GRAY)
            );
            tooltipComponents.add(
                    Component.translatable("item.lmo2601_items.wind_engine.lore.4")
                            .withStyle(ChatFormatting.GRAY)
            );
        } else {
            // Shown only when Shift is up. Shift is read whenever the tooltip is built, so the
            // text switches while the key is held.
            tooltipComponents.add(
                    Component.translatable("item.lmo2601_items.wind_engine.hold_shift")
                            .withStyle(ChatFormatting.DARK_GRAY)
            );
        }

        // 親クラスの処理を呼ぶ
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
