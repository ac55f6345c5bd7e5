/*
 * Item for the fate die. Using it plays a sound, starts the cooldowns and asks DiceOfFateHandler
 * to apply a random outcome after its delay. The client only sets the vanilla item cooldown for
 * instant feedback. The server checks the handler's own cooldown, then sets both cooldowns and
 * schedules the roll. The tooltip adds one translated line before the parent's lines.
 */
package jp.Selbevan.lmo2601_items.item;

import java.util.List;

import jp.Selbevan.lmo2601_items.DiceOfFateSounds;
import jp.Selbevan.lmo2601_items.event.DiceOfFateHandler;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class DiceOfFateItem extends Item {

    /**
     * Must match the handler's 12000, so the visible item cooldown ends when the server-side one
     * does. Otherwise a use could pass one check and fail the other.
     */
    private static final int COOLDOWN_TICKS = 12000; // 10分

    public DiceOfFateItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // クライアント側での使用予兆
        if (level.isClientSide()) {
            // The client does not consult the server's map, so the cooldown bar shows at once.
            player.getCooldowns().addCooldown(this, COOLDOWN_TICKS);
            return InteractionResultHolder.sidedSuccess(stack, true);
        }

        // サーバー側での実行
        if (player instanceof ServerPlayer serverPlayer) {
            // 二重クールダウンチェック (自前の Handler 側のチェック)
            if (DiceOfFateHandler.isOnCooldown(serverPlayer)) {
                // The handler map is checked separately from the vanilla cooldown; resetCooldown
                // clears both.
                return InteractionResultHolder.fail(stack);
            }

            // 成功時処理
            DiceOfFateHandler.startCooldown(serverPlayer);
            // Both cooldowns start before the roll is scheduled, so a second use during the delay
            // is refused.
            player.getCooldowns().addCooldown(this, COOLDOWN_TICKS);

            // サウンド再生
            level.playSound(null, player.blockPosition(), DiceOfFateSounds.DICE_ROLL.get(), SoundSource.PLAYERS, 1.4f, 1.0F);

            // エフェクトのスケジュール開始
            DiceOfFateHandler.schedule(serverPlayer);
            player.sendSystemMessage(Component.translatable("item.lmo2601_items.dice_of_fate.used").withStyle(ChatFormatting.GOLD));

            // The stack is returned unchanged, so the die is not used up.
            return InteractionResultHolder.sidedSuccess(stack, false);
        }

        // Reached only on the server, for a Player that is not a ServerPlayer.
        return InteractionResultHolder.fail(stack);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        tooltipComponents.add(Component.translatable("item.lmo2601_items.dice_of_fate.tooltip")
                .withStyle(ChatFormatting.BLUE));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
