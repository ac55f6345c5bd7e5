/*
 * Loads the mod once through ModLoader, then checks item registration, dice use, the cooldown and
 * the delayed roll, tooltips, and what the two curios do to damage. State is shared across tests:
 * SERVER and LEVEL are static, every player made by player() stays in SERVER's list, and the curio
 * inventories and Screen.shiftDown are static as well, so nothing resets them between tests.
 * Helpers fix a player's random results, put the dice in hand and use it, advance server ticks,
 * measure the damage from a hit of 2, and flatten tooltip lines to text.
 */
package jp.Selbevan.lmo2601_items;

import static jp.Selbevan.lmo2601_items.registry.LmoItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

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
import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.event.CurioAttributeModifierEvent;

class ModTest {
    /**
     * Ticks from any test also reach players left in this list by earlier tests.
     */
    static final MinecraftServer SERVER = new MinecraftServer();
    static final Level LEVEL = new Level(false);

    @BeforeAll
    static void load() throws Exception {
        // BeforeAll runs this once per class, and load itself also returns at once on a second
        // call.
        ModLoader.load();
    }

    /**
     * nextInt returns roll whatever the bound, and nextDouble returns factor; the roll test picks
     * 9, 29, 49, 69, 89 and 90 to get the kill, hurt, heal, strength, resistance and coin
     * outcomes.
     */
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
        // A fresh stack goes in the main hand before each use, and the result's enum name is
        // returned, for example CONSUME.
        player.hands[0] = new ItemStack(DICE_OF_FATE.get(), 1);
        return DICE_OF_FATE.get().use(level, player, InteractionHand.MAIN_HAND).result().name();
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) SERVER.tickServer();
    }

    /** Damage from a hit of 2 by the attacker, wearing the curio given. */
    static float hit(LivingEntity attacker, Item... curio) {
        // Only the first curio given is used, and put replaces the attacker's earlier entry; with
        // no curio the old entry stays, so hit(mob) in the wind engine test still wears the wind
        // engine.
        if (curio.length > 0) CuriosApi.INVENTORIES.put(attacker, List.of(new ItemStack(curio[0], 1)));
        LivingEntity target = new LivingEntity();
        target.hurt(new DamageSource("attack", attacker), 2);
        // The target starts at 20 and setHealth clamps to the range 0 to 20, so the result can be
        // at most 20; for example, a hit scaled to 10 leaves 10 health and returns 10.
        return 20 - target.health;
    }

    static String text(List<Component> lines) {
        // Strips the translation key prefix, so item.lmo2601_items.wind_engine.lore.1 becomes
        // lore.1 and is then followed by its style, giving lore.1 GRAY.
        return lines.stream().map(line -> line.text().replaceAll("item.lmo2601_items.\\w+\\.", "") + " " + line.style()).toList().toString();
    }

    static String tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        item.appendHoverText(new ItemStack(item, 1), null, lines, TooltipFlag.NORMAL);
        return text(lines);
    }

    @Test
    void loadRegistersItemsAndSound() {
        // An unknown id gives the AIR fallback, whose rarity is null, so a missing registration
        // fails here.
        for (String id : List.of("wind_engine", "lucky_coin", "dice_of_fate", "joker_card")) {
            Item item = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("lmo2601_items", id));
            assertEquals(List.of(Rarity.RARE, 1, true), List.of(item.properties.rarity, item.properties.maxStackSize, item.properties.fireResistant));
        }
        // The registry prints as a map, so exactly one sound entry must exist.
        assertEquals("{lmo2601_items:dice_roll=SoundEvent[location=lmo2601_items:dice_roll]}", BuiltInRegistries.SOUND_EVENT.toString());
    }

    @Test
    void diceUseStartsTheCooldownUntilItEndsOrIsResetAndOnTheClientOnlyTheItemCooldown() {
        ServerPlayer player = player(50, 0), client = player(50, 0);
        Level level = new Level(false);
        assertEquals("CONSUME", use(player, level));
        assertEquals("[used GOLD]", text(player.messages));
        assertEquals(List.of(new Level.Sound(player.blockPosition(), DiceOfFateSounds.DICE_ROLL.get())), level.sounds);
        assertEquals(12000, player.cooldowns.get(DICE_OF_FATE.get()));
        // The Player stub never lowers the stored 12000, so the item becomes usable again on the
        // 12000th tick only through the mod's own tick handling.
        tick(11999);
        assertEquals("FAIL", use(player, level));
        tick(1);
        assertEquals("CONSUME", use(player, level));

        // Clears the map at once, so the dice can be used again without waiting.
        DiceOfFateHandler.resetCooldown(player);
        assertTrue(player.cooldowns.isEmpty());
        assertEquals("CONSUME", use(player, level));

        // On the client the use gives SUCCESS and still sets the item cooldown, even though a roll
        // only follows a server use.
        assertEquals("SUCCESS", use(client, new Level(true)));
        assertEquals(12000, client.cooldowns.get(DICE_OF_FATE.get()));
    }

    @Test
    void diceRollsFortyTicksAfterUseInTheBandOfTheRollUnlessThePlayerLeft() {
        ServerPlayer kill = player(9, 0), hurt = player(29, 0), heal = player(49, 0), strength = player(69, 0), resist = player(89, 0);
        ServerPlayer coin = player(90, 0), full = player(90, 0), left = player(9, 0);
        // Starting heal at 5 makes the heal visible, since it reads 20 after the roll.
        heal.setHealth(5);
        for (ServerPlayer player : List.of(kill, hurt, heal, strength, resist, coin, left)) use(player, LEVEL);
        // Removed before the roll is due and added back afterwards; its health stays 20 despite a
        // kill-band roll, so a roll is dropped for a player who is absent at that tick.
        SERVER.players.remove(left);
        tick(39);
        assertEquals(List.of(20f, 5f), List.of(kill.health, heal.health));
        tick(1);
        SERVER.players.add(left);
        tick(40);
        assertEquals(List.of(0f, 0f, 20f, 20f), List.of(kill.health, hurt.health, heal.health, left.health));
        // The kill outcome leaves no damage source, while the hurt outcome uses the out-of-world
        // source.
        assertNull(kill.lastDamageSource);
        assertEquals("outOfWorld", hurt.lastDamageSource.type());
        // Strength has amplifier 2, that is level III, and resistance has level I; both last 1200
        // ticks.
        assertEquals("[MobEffectInstance[effect=DAMAGE_BOOST, duration=1200, amplifier=2]]"
                + "[MobEffectInstance[effect=DAMAGE_RESISTANCE, duration=1200, amplifier=0]]", strength.effects + "" + resist.effects);
        assertEquals("[used GOLD, 運命のさいころの効果が発動しました！ GOLD]", text(strength.messages));
        // No coin item is registered yet at this point, so the coin outcome sends the red failure
        // message.
        assertTrue(text(coin.messages).contains("銀貨のアイテムを取得できませんでした。 RED"));

        Item coinItem = new Item(new Item.Properties());
        BuiltInRegistries.ITEM.put(ResourceLocation.fromNamespaceAndPath("lightmanscurrency", "coin_iron"), coinItem);
        // With room for zero stacks, add fails, so the coin is dropped instead.
        full.inventorySize = 0;
        use(full, LEVEL);
        tick(40);
        assertEquals(List.of(new ItemStack(coinItem, 1)), full.dropped);
    }

    @Test
    void tooltipsShowTheLoreOnlyWithShift() {
        assertEquals("[tooltip BLUE]", tooltip(DICE_OF_FATE.get()));
        Screen.shiftDown = false;
        assertEquals("[air_attack BLUE, hold_shift DARK_GRAY]", tooltip(WIND_ENGINE.get()));
        Screen.shiftDown = true;
        assertEquals("[air_attack BLUE, lore.1 GRAY, lore.2 GRAY, lore.3 GRAY, lore.4 GRAY]", tooltip(WIND_ENGINE.get()));
    }

    @Test
    void windEngineGivesItsModifiersAndRaisesOnlyAnAirborneWearersDamage() {
        assertEquals("{MOVEMENT_SPEED=AttributeModifier[id=lmo2601_items:wind_engine_movement_speed, amount=0.15, operation=ADD_MULTIPLIED_TOTAL], "
                + "JUMP_STRENGTH=AttributeModifier[id=lmo2601_items:wind_engine_jump_strength, amount=0.4, operation=ADD_VALUE]}",
                NeoForge.EVENT_BUS.post(new CurioAttributeModifierEvent(new ItemStack(WIND_ENGINE.get(), 1))).modifiers.toString());
        assertTrue(NeoForge.EVENT_BUS.post(new CurioAttributeModifierEvent(new ItemStack(JOKER_CARD.get(), 1))).modifiers.isEmpty());

        LivingEntity mob = new LivingEntity(), other = new LivingEntity(), bare = new LivingEntity();
        // All three start airborne, so only what each wears differs: the other mob wears the lucky
        // coin and bare wears nothing.
        mob.onGround = other.onGround = bare.onGround = false;
        // Airborne with the wind engine, the hit of 2 becomes 2 × 1.1 = 2.2.
        assertEquals(2.2f, hit(mob, WIND_ENGINE.get()), 1e-5);
        mob.onGround = true;
        // The mob still wears the wind engine but is now on the ground, so its hit stays at 2.
        assertEquals(List.of(2f, 2f, 2f), List.of(hit(mob), hit(other, LUCKY_COIN.get()), hit(bare)));
    }

    @Test
    void jokerCardScalesAWearingPlayersDamage() {
        // A roll of 50 and a factor of 0.5 turn the hit of 2 into 2.4.
        assertEquals(2.4f, hit(player(50, 0.5), JOKER_CARD.get()), 1e-5);
        LivingEntity mob = new LivingEntity();
        // The mob gets a player's fixed random (roll 0) and still deals 2, so the card only scales
        // damage from players; for players, roll 0 gives 10 and roll 1 with factor 0 gives 0.
        mob.random = player(0, 0).random;
        assertEquals(List.of(10f, 0f, 2f, 2f), List.of(hit(player(0, 0), JOKER_CARD.get()), hit(player(1, 0), JOKER_CARD.get()),
                hit(player(0, 0)), hit(mob, JOKER_CARD.get())));
    }
}
