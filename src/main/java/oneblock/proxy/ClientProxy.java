/*
 * Client startup runs the shared preinit first, then registers a model-registry event handler on
 * the Forge event bus.
 */
package oneblock.proxy;

import net.minecraftforge.common.MinecraftForge;

import oneblock.event.modelRegistryEvent;

public class ClientProxy extends CommonProxy {

	public static void preinit() {
		CommonProxy.preinit();
		
		MinecraftForge.EVENT_BUS.register(new modelRegistryEvent());
	}
}
