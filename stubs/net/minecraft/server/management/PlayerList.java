// Stand-in for Minecraft's PlayerList: broadcasts go to standard output.
package net.minecraft.server.management;

import java.util.UUID;
import net.minecraft.util.text.*;

public class PlayerList {
    public void func_232641_a_(ITextComponent message, ChatType type, UUID sender) { System.out.println(message.getString()); }
}
