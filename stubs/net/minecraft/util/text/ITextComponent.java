// Stand-in for Minecraft's ITextComponent: a chat text that resolves to a string.
package net.minecraft.util.text;

import com.mojang.brigadier.Message;

public interface ITextComponent extends Message {
}
