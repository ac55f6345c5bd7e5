// Stand-in for Minecraft's screen: the Shift key state, set by the host.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean shiftDown;

    /**
     * Returns a field set by hand; Minecraft checks the keyboard.
     */
    public static boolean hasShiftDown() {
        return shiftDown;
    }
}
