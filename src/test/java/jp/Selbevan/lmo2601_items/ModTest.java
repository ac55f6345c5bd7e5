package jp.Selbevan.lmo2601_items;

import static jp.Selbevan.lmo2601_items.registry.LmoItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import jp.Selbevan.lmo2601_items.event.DiceOfFateHandler;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.event.CurioAttributeModifierEvent;

class ModTest {
    static final MinecraftServer SERVER = new MinecraftServer();
    static final Level LEVEL = new Level(false);

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    /** An online player whose random source gives the roll and the factor. */
    static ServerPlayer player(int roll, double factor) {
        ServerPlayer player = new ServerPlayer();
        player.random = new RandomSource() {
            public int nextInt(int bound) {
                return roll;
            }

            public double nextDouble() {
                return factor;
            }
        };
        SERVER.players.add(player);
        return player;
    }

    static String use(ServerPlayer player, Level level) {
        player.hands[0] = new ItemStack(DICE_OF_FATE.get(), 1);
        return DICE_OF_FATE.get().use(level, player, InteractionHand.MAIN_HAND).result().name();
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(SERVER));
    }

    /** Damage from a hit of 2 by the attacker, who wears the given curio. */
    static float hit(LivingEntity attacker, Item... curio) {
        if (curio.length > 0) CuriosApi.INVENTORIES.put(attacker, List.of(new ItemStack(curio[0], 1)));
        LivingEntity target = new LivingEntity();
        target.hurt(new DamageSource("attack", attacker), 2);
        return 20 - target.health;
    }

    static String text(List<Component> lines) {
        return lines.stream().map(line -> line.text().replace("item.lmo2601_items.", "") + " " + line.style()).toList().toString();
    }

    static String tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        item.appendHoverText(new ItemStack(item, 1), Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return text(lines);
    }

    @Test
    void loadRegistersItemsAndSound() {
        for (String id : List.of("wind_engine", "lucky_coin", "dice_of_fate", "joker_card")) {
            Item item = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("lmo2601_items", id));
            assertEquals(List.of(Rarity.RARE, 1, true), List.of(item.properties.rarity, item.properties.maxStackSize, item.properties.fireResistant));
        }
        assertEquals("{lmo2601_items:dice_roll=SoundEvent[location=lmo2601_items:dice_roll]}", BuiltInRegistries.SOUND_EVENT.toString());
    }

    @Test
    void diceUseStartsTheCooldownUntilItEndsOrIsResetAndOnTheClientOnlyTheItemCooldown() {
        ServerPlayer player = player(50, 0), client = player(50, 0);
        Level level = new Level(false);
        assertEquals("CONSUME", use(player, level));
        assertEquals("[dice_of_fate.used GOLD]", text(player.messages));
        assertEquals(List.of(new Level.Sound(player.blockPosition(), DiceOfFateSounds.DICE_ROLL.get())), level.sounds);
        assertEquals(12000, player.cooldowns.get(DICE_OF_FATE.get()));
        tick(11999);
        assertEquals("FAIL", use(player, level));
        tick(1);
        assertEquals("CONSUME", use(player, level));

        DiceOfFateHandler.resetCooldown(player);
        assertTrue(player.cooldowns.isEmpty());
        assertEquals("CONSUME", use(player, level));

        assertEquals("SUCCESS", use(client, new Level(true)));
        assertEquals(12000, client.cooldowns.get(DICE_OF_FATE.get()));
    }

    @Test
    void diceRollsFortyTicksAfterUseInTheBandOfTheRoll() {
        ServerPlayer kill = player(9, 0), hurt = player(29, 0), heal = player(49, 0), strength = player(69, 0), resist = player(89, 0);
        heal.setHealth(5);
        for (ServerPlayer player : List.of(kill, hurt, heal, strength, resist)) use(player, LEVEL);
        tick(39);
        assertEquals(List.of(20f, 5f), List.of(kill.health, heal.health));
        tick(1);
        assertEquals(List.of(0f, 0f, 20f), List.of(kill.health, hurt.health, heal.health));
        assertNull(kill.lastDamageSource);
        assertEquals("outOfWorld", hurt.lastDamageSource.type());
        assertEquals("[MobEffectInstance[effect=DAMAGE_BOOST, duration=1200, amplifier=2]]", strength.effects.toString());
        assertEquals("[MobEffectInstance[effect=DAMAGE_RESISTANCE, duration=1200, amplifier=0]]", resist.effects.toString());
        assertEquals("[dice_of_fate.used GOLD, 運命のさいころの効果が発動しました！ GOLD]", text(strength.messages));
    }

    @Test
    void coinBandReportsAMissingCoinAndDropsItFromAFullInventory() {
        ServerPlayer missing = player(90, 0), full = player(90, 0);
        use(missing, LEVEL);
        tick(40);
        assertTrue(text(missing.messages).contains("銀貨のアイテムを取得できませんでした。 RED"));

        Item coin = new Item(new Item.Properties());
        BuiltInRegistries.ITEM.put(ResourceLocation.fromNamespaceAndPath("lightmanscurrency", "coin_iron"), coin);
        full.inventorySize = 0;
        use(full, LEVEL);
        tick(40);
        assertEquals(List.of(new ItemStack(coin, 1)), full.dropped);
    }

    @Test
    void rollIsDroppedForAPlayerWhoLeft() {
        ServerPlayer player = player(50, 0);
        use(player, LEVEL);
        SERVER.players.remove(player);
        tick(40);
        SERVER.players.add(player);
        tick(40);
        assertEquals(1, player.messages.size());
    }

    @Test
    void tooltipsShowTheLoreOnlyWithShift() {
        assertEquals("[dice_of_fate.tooltip BLUE]", tooltip(DICE_OF_FATE.get()));
        Screen.shiftDown = false;
        assertEquals("[wind_engine.air_attack BLUE, wind_engine.hold_shift DARK_GRAY]", tooltip(WIND_ENGINE.get()));
        Screen.shiftDown = true;
        assertEquals("[wind_engine.air_attack BLUE, wind_engine.lore.1 GRAY, wind_engine.lore.2 GRAY, "
                + "wind_engine.lore.3 GRAY, wind_engine.lore.4 GRAY]", tooltip(WIND_ENGINE.get()));
    }

    @Test
    void windEngineModifiersOnlyForItsStack() {
        assertEquals("{MOVEMENT_SPEED=AttributeModifier[id=lmo2601_items:wind_engine_movement_speed, amount=0.15, operation=ADD_MULTIPLIED_TOTAL], "
                + "JUMP_STRENGTH=AttributeModifier[id=lmo2601_items:wind_engine_jump_strength, amount=0.4, operation=ADD_VALUE]}",
                NeoForge.EVENT_BUS.post(new CurioAttributeModifierEvent(new ItemStack(WIND_ENGINE.get(), 1))).modifiers.toString());
        assertTrue(NeoForge.EVENT_BUS.post(new CurioAttributeModifierEvent(new ItemStack(JOKER_CARD.get(), 1))).modifiers.isEmpty());
    }

    @Test
    void windEngineRaisesOnlyAnAirborneWearersDamage() {
        LivingEntity mob = new LivingEntity(), other = new LivingEntity(), bare = new LivingEntity();
        mob.onGround = other.onGround = bare.onGround = false;
        assertEquals(2.2f, hit(mob, WIND_ENGINE.get()), 1e-5);
        mob.onGround = true;
        assertEquals(List.of(2f, 2f, 2f), List.of(hit(mob), hit(other, LUCKY_COIN.get()), hit(bare)));
    }

    @Test
    void jokerCardScalesAWearingPlayersDamage() {
        assertEquals(2.4f, hit(player(50, 0.5), JOKER_CARD.get()), 1e-5);
        LivingEntity mob = new LivingEntity();
        mob.random = player(0, 0).random;
        assertEquals(List.of(10f, 0f, 2f, 2f), List.of(hit(player(0, 0), JOKER_CARD.get()), hit(player(1, 0), JOKER_CARD.get()),
                hit(player(0, 0)), hit(mob, JOKER_CARD.get())));
    }
}
