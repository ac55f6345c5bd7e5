// Stand-in for Minecraft's random source; a test overrides it to fix what it returns.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
}
