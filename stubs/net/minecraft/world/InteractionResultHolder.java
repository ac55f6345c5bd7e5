// Stand-in for Minecraft's use result.
package net.minecraft.world;

public record InteractionResultHolder<T>(Result result, T object) {
    public enum Result { SUCCESS, CONSUME, PASS, FAIL }

    public static <T> InteractionResultHolder<T> sidedSuccess(T object, boolean isClientSide) {
        return new InteractionResultHolder<>(isClientSide ? Result.SUCCESS : Result.CONSUME, object);
    }

    public static <T> InteractionResultHolder<T> fail(T object) {
        return new InteractionResultHolder<>(Result.FAIL, object);
    }
}
