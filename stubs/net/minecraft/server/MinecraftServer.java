// Stand-in for Minecraft's server, merged with its player list.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    public final List<ServerPlayer> players = new ArrayList<>();

    /**
     * Posts only the post-tick event, whereas NeoForge also posts a pre-tick one and the levels
     * tick.
     */
    public void tickServer() {
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    public MinecraftServer getPlayerList() {
        return this;
    }

    public ServerPlayer getPlayer(UUID uuid) {
        return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }
}
