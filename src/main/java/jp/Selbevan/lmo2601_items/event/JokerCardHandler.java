/*
 * Randomly scales damage caused by a player who has a JokerCardItem equipped in any Curios slot.
 * For each incoming-damage event, it checks that the causing entity is a player and searches that
 * player's Curios inventory. It then multiplies the event's amount by a random factor.
 */
package jp.Selbevan.lmo2601_items.event;

import jp.Selbevan.lmo2601_items.item.JokerCardItem;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import top.theillusivec4.curios.api.CuriosApi;

@EventBusSubscriber(modid = "lmo2601_items")
public class JokerCardHandler {

    @SubscribeEvent
    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        // ダメージの原因がプレイヤーかどうか判定
        if (!(event.getSource().getEntity() instanceof Player player)) return;

        // Curiosインベントリを確認
        boolean hasJokerCard = CuriosApi.getCuriosInventory(player)
                .map(handler -> !handler.findCurios(stack -> stack.getItem() instanceof JokerCardItem).isEmpty())
                .orElse(false);

        // A player without a Curios inventory yields an empty Optional, which counts as no card.
        if (!hasJokerCard) return;

        // 確率計算（乱数生成）
        RandomSource random = player.getRandom();
        // Roll 0 gives ×5 and roll 1 gives ×0, each a 1-in-100 chance. The other 98 draw a factor
        // in [0.5, 1.9), so 10 damage becomes anywhere from 5 to just under 19.
        int roll = random.nextInt(100);
        double multiplier;

        if (roll == 0) {
            // 1%: 5倍
            multiplier = 5.0;
        } else if (roll == 1) {
            // 1%: 0倍
            multiplier = 0.0;
        } else {
            // 98%: 0.5〜1.9倍
            multiplier = 0.5 + (random.nextDouble() * 1.4);
        }

        // ダメージを適用
        event.setAmount((float) (event.getAmount() * multiplier));
    }
}
