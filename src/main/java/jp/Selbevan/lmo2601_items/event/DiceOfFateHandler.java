/*
 * Keeps two per-player tick countdowns for the fate die on the server: a cooldown that blocks
 * reuse, and a short delay before the random outcome lands. DiceOfFateItem calls startCooldown and
 * schedule when the die is used. After each server tick, onServerTick counts both maps down. When
 * a delay reaches zero, it looks the player up and calls rollEffect. Both maps are static and
 * keyed by player UUID, so one set of counters is shared by the whole server and lives only in
 * memory.
 */
package jp.Selbevan.lmo2601_items.event;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import jp.Selbevan.lmo2601_items.registry.LmoItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "lmo2601_items", bus = EventBusSubscriber.Bus.GAME)
public class DiceOfFateHandler {

    /**
     * Forty ticks is two seconds at the normal 20 ticks per second, counted from the call to
     * schedule.
     */
    private static final int DELAY_TICKS = 40;
    /**
     * Twelve hundred ticks is one minute; both potion outcomes use it.
     */
    private static final int EFFECT_DURATION_TICKS = 1200;
    private static final int COOLDOWN_TICKS = 12000; // 10分

    /**
     * Remaining cooldown ticks per player. A player counts as on cooldown exactly while an entry
     * exists, because onServerTick drops entries that reach zero.
     */
    private static final Map<UUID, Integer> COOLDOWNS = new ConcurrentHashMap<>();

    public static boolean isOnCooldown(ServerPlayer player) {
        return COOLDOWNS.containsKey(player.getUUID());
    }

    public static void startCooldown(ServerPlayer player) {
        // put overwrites any entry, so starting again restarts the full 12000 ticks rather than
        // adding to them.
        COOLDOWNS.put(player.getUUID(), COOLDOWN_TICKS);
    }

    // === 遅延処理 ===
    private static final Map<UUID, Integer> PENDING = new ConcurrentHashMap<>();

    public static void schedule(ServerPlayer player) {
        // Scheduling again before the roll resets the delay to 40 instead of queueing a second
        // roll.
        PENDING.put(player.getUUID(), DELAY_TICKS);
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();

        // クールダウン減算
        COOLDOWNS.replaceAll((uuid, ticks) -> ticks - 1);
        // An entry started at 12000 reaches 0 on the 12000th tick and is removed then, which ends
        // the cooldown.
        COOLDOWNS.entrySet().removeIf(entry -> entry.getValue() <= 0);

        // 1. カウントダウンを単純に減らす
        PENDING.replaceAll((uuid, ticks) -> ticks - 1);

        // 2. 条件を満たしたものを処理
        for (Map.Entry<UUID, Integer> entry : PENDING.entrySet()) {
            // The decrement runs before this check, so a delay of 40 fires on the 40th tick after
            // schedule.
            if (entry.getValue() <= 0) {
                UUID uuid = entry.getKey();
                // 安全にマップから削除（成功した場合のみ処理へ）
                if (PENDING.remove(uuid, entry.getValue())) {
                    ServerPlayer player = server.getPlayerList().getPlayer(uuid);
                    // A player who left before the delay ended gets no roll, but their entry has
                    // already been removed.
                    if (player != null) {
                        rollEffect(player);
                    }
                }
            }
        }
    }

    private static void rollEffect(ServerPlayer player) {
        // The roll is 0 to 99, so each band covers its width in percent: 0-9 death (10%), 10-29
        // void damage, 30-49 full heal, 50-69 strength, 70-89 resistance (20% each), and 90-99 a
        // coin (10%).
        int roll = player.getRandom().nextInt(100);

        if (roll < 10) {
            player.kill();
        } else if (roll < 30) {
            // Twenty points equals the whole health of a player at the default maximum of 20.
            player.hurt(player.damageSources().fellOutOfWorld(), 20f);
        } else if (roll < 50) {
            player.setHealth(player.getMaxHealth());
        } else if (roll < 70) {
            // Amplifier 2 means Strength III for one minute.
            player.addEffect(new MobEffectInstance(
                    MobEffects.DAMAGE_BOOST,
                    EFFECT_DURATION_TICKS,
                    2
            ));
        } else if (roll < 90) {
            // Amplifier 0 means Resistance I.
            player.addEffect(new MobEffectInstance(
                    MobEffects.DAMAGE_RESISTANCE,
                    EFFECT_DURATION_TICKS,
                    0
            ));
        } else {
            // 鉄貨アイテムを取得しようとする
            Item coinItem = BuiltInRegistries.ITEM.get(
                    ResourceLocation.fromNamespaceAndPath("lightmanscurrency", "coin_iron")
            );

            // The item registry returns air for an unknown name, so comparing against Items.AIR is
            // how a missing coin item is detected.
            if (coinItem != Items.AIR) {
                ItemStack coinStack = new ItemStack(coinItem, 1);
                // インベントリに空きがない場合は足元にドロップさせる
                if (!player.getInventory().add(coinStack)) {
                    player.drop(coinStack, false);
                }
            } else {
                // 万が一、指定のコインが見つからない場合はメッセージで通知
                player.sendSystemMessage(Component.literal("銀貨のアイテムを取得できませんでした。").withStyle(ChatFormatting.RED));
            }
        }
        // Sent after every band, including the kill.
        player.sendSystemMessage(Component.literal("運命のさいころの効果が発動しました！").withStyle(ChatFormatting.GOLD));
    }
    /**
     * Clears both the server-side map entry and the vanilla item cooldown, so both checks in
     * DiceOfFateItem are lifted together.
     */
    public static void resetCooldown(ServerPlayer player) {
        COOLDOWNS.remove(player.getUUID()); // このUUIDのクールダウンデータを削除
        player.getCooldowns().removeCooldown(LmoItems.DICE_OF_FATE.get());
    }
}
