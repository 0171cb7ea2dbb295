// Stand-in for Minecraft's ArgumentTypes: the registered argument serializers by name.
package net.minecraft.command.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import java.util.*;
import net.minecraft.util.ResourceLocation;

public class ArgumentTypes {
    public static final Map<ResourceLocation, IArgumentSerializer<?>> BY_NAME = new HashMap<>();

    public static <T extends ArgumentType<?>> void func_218136_a(String id, Class<T> type, IArgumentSerializer<T> serializer) {
        // The class argument is ignored, unlike Minecraft, which also maps the class.
        BY_NAME.put(new ResourceLocation(id), serializer);
    }
}
