// Stand-in for Minecraft's DimensionSavedDataManager: world/data/<name>.dat files.
package net.minecraft.world.storage;

import java.io.*;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.nbt.*;

public class DimensionSavedDataManager {
    private final Map<String, WorldSavedData> loaded = new HashMap<>();
    private final File folder;

    public DimensionSavedDataManager(File folder) { this.folder = folder; }

    public <T extends WorldSavedData> T func_215752_a(Supplier<T> factory, String name) {
        @SuppressWarnings("unchecked")
        T data = (T) loaded.get(name);
        if (data == null) {
            data = factory.get();
            File file = new File(folder, name + ".dat");
            try {
                if (file.exists()) data.func_76184_a(CompressedStreamTools.func_244263_a(file).func_74775_l("data"));
            } catch (IOException e) {
                // Minecraft logs a failed read and returns a fresh instance; this stub throws.
                throw new UncheckedIOException(e);
            }
            loaded.put(name, data);
        }
        return data;
    }

    public void func_212775_b() throws IOException {
        for (WorldSavedData data : loaded.values()) {
            if (!data.func_76188_b()) continue;
            CompoundNBT nbt = new CompoundNBT();
            nbt.func_218657_a("data", data.func_189551_b(new CompoundNBT()));
            // Only the data tag is written; Minecraft adds DataVersion.
            CompressedStreamTools.func_244264_a(nbt, new File(folder, data.name + ".dat"));
            data.setDirty(false);
        }
    }
}
