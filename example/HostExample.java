// Plays the host: loads the mod through the loader stand-in, uses each item and prints the results.
import java.util.*;

import jp.Selbevan.lmo2601_items.registry.LmoItems;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.event.CurioAttributeModifierEvent;

public class HostExample {
    public static void main(String[] args) throws Exception {
        // Must come first, because loading fires the registry event that fills the item holders,
        // and LmoItems.DICE_OF_FATE.get() throws before that.
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer();
        // The server looks players up only in this list, and the test shows that a player missing
        // from it when the roll is due gets no effect.
        server.players.add(player);
        Item dice = LmoItems.DICE_OF_FATE.get();
        // Slot 0 is the main hand, because getItemInHand indexes hands by the enum's ordinal.
        player.hands[0] = new ItemStack(dice, 1);
        Level level = new Level(false);
        // A level built with false is server side, so the use gives CONSUME and records the dice
        // roll sound in level.sounds.
        System.out.println("dice use: " + dice.use(level, player, InteractionHand.MAIN_HAND).result() + ", " + level.sounds);
        // The roll lands 40 ticks after use, so the loop ends just after it.
        for (int tick = 0; tick < 40; tick++) {
            server.tickServer();
        }
        System.out.println("40 ticks later: health " + player.health + ", effects " + player.effects
                + ", inventory " + player.items + ", messages " + player.messages);
        // The 12000-tick cooldown is still running after 40 ticks, so this use gives FAIL.
        System.out.println("dice use again: " + dice.use(level, player, InteractionHand.MAIN_HAND).result());

        LivingEntity mob = new LivingEntity();
        CuriosApi.INVENTORIES.put(player, List.of(new ItemStack(LmoItems.JOKER_CARD.get(), 1)));
        CuriosApi.INVENTORIES.put(mob, List.of(new ItemStack(LmoItems.WIND_ENGINE.get(), 1)));
        mob.onGround = false; // the mob hits airborne, then on the ground
        for (LivingEntity attacker : List.of(player, mob, mob)) {
            LivingEntity target = new LivingEntity();
            target.hurt(new DamageSource("attack", attacker), 10);
            System.out.println(attacker.getClass().getSimpleName() + " hits for 10: target health " + target.health);
            // After the player's hit this keeps the mob airborne, and after the mob's first hit it
            // lands the mob; going by the test's 2 to 2.2, the airborne hit of 10 should leave 9
            // health and the grounded hit 10.
            mob.onGround = attacker == mob;
        }

        ItemStack windEngine = new ItemStack(LmoItems.WIND_ENGINE.get(), 1);
        System.out.println(NeoForge.EVENT_BUS.post(new CurioAttributeModifierEvent(windEngine)).modifiers);
        // Screen.shiftDown is a static flag, so it stays at true after the loop.
        for (boolean shift : new boolean[] {false, true}) {
            Screen.shiftDown = shift;
            for (ItemStack stack : List.of(player.hands[0], windEngine)) {
                List<Component> tooltip = new ArrayList<>();
                stack.getItem().appendHoverText(stack, null, tooltip, TooltipFlag.NORMAL);
                System.out.println("tooltip, shift " + shift + ": " + tooltip);
            }
        }
    }
}
