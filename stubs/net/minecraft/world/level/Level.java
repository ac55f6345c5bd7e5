// Stand-in for Minecraft's level: its side and the sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity.BlockPos;
import net.minecraft.world.entity.player.Player;

public class Level {
    private final boolean clientSide;
    public final List<Sound> sounds = new ArrayList<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public record Sound(BlockPos pos, SoundEvent sound) {
    }

    public boolean isClientSide() {
        return clientSide;
    }

    /**
     * Only records the position and sound, ignoring except, source, volume and pitch.
     */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(pos, sound));
    }
}
