// Stand-in for Forge's ModelDataManager: records the tiles whose model data must be refreshed.
package net.minecraftforge.client.model;

import java.util.*;
import net.minecraft.tileentity.TileEntity;

public class ModelDataManager {
    public static final Set<TileEntity> needModelDataRefresh = new HashSet<>();

    public static void requestModelDataRefresh(TileEntity tile) { needModelDataRefresh.add(tile); }
}
