// Stand-in for Minecraft's CommandBlockLogic: the command text.
package net.minecraft.tileentity;

public class CommandBlockLogic {
    String command = "";

    public String func_145753_i() { return command; }
}
