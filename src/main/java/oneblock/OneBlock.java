/*
 * Entry point of the mod: the constructor hooks three event handlers and registers the common
 * config spec. On the mod bus, common setup runs CommonProxy.preinit and registers the
 * "structures" argument type, and model registration adds the circle model loader. On the Forge
 * bus, server start first reads a resource manager by reflection into a static field, then
 * registers MainCommand. Both static fields begin null: STARTINV until Forge injects the
 * capability, resourceManager until a server starts.
 */
package oneblock;

import net.minecraft.command.arguments.ArgumentTypes;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import oneblock.capabilities.StartInventoryCapability;
import oneblock.commands.MainCommand;
import oneblock.commands.StructureArgument;
import oneblock.proxy.CommonProxy;
import oneblock.render.CircleModelLoader;
import oneblock.world.Configs;

@Mod(OneBlock.MODID)
public class OneBlock
{
    public static final String MODID = "oneblock";

    public OneBlock() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::preinit);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::doClientStuff);
        MinecraftForge.EVENT_BUS.addListener(this::commands);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Configs.COMMON_SPEC);
    }

    /**
     * Other classes read this field, so it must be injected before any StartInventoryCapability is
     * used.
     */
    @CapabilityInject(StartInventoryCapability.class)
    public static final Capability<StartInventoryCapability> STARTINV = null;
    /**
     * Set only in the server-start handler and never reset, so code reading it before a server
     * starts sees null.
     */
    public static IResourceManager resourceManager;

    private void preinit(final FMLCommonSetupEvent event) {
        CommonProxy.preinit();

        // Binds StructureArgument and its serializer to the id "structures".
        ArgumentTypes.func_218136_a("structures", StructureArgument.class, new StructureArgument.Serializer());
    }

    @SuppressWarnings({"UnstableApiUsage", "ResultOfMethodCallIgnored"})
    private void doClientStuff(final ModelRegistryEvent event) {
        ModelLoaderRegistry.registerLoader(new ResourceLocation(OneBlock.MODID, "circleloader"), new CircleModelLoader());
    }

    private void commands(final FMLServerStartingEvent event) {
        // Reads the private field named here from the server's TemplateManager through reflection,
        // so a rename of that field breaks this lookup at runtime.
        OneBlock.resourceManager = ObfuscationReflectionHelper.getPrivateValue(TemplateManager.class, event.getServer().func_240792_aT_(), "field_237130_d_");

        // Commands are registered only after the resource manager above has been stored.
        MainCommand.register(event.getServer().func_195571_aL().func_197054_a());
    }
}
