// Stand-in for Minecraft's ActionResult: an item use's result, not read by the stand-in.
package net.minecraft.util;

public class ActionResult<T> {
    public static <T> ActionResult<T> func_226248_a_(T result) { return new ActionResult<>(); }
    public static <T> ActionResult<T> func_226250_c_(T result) { return new ActionResult<>(); }
}
