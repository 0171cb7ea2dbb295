// Stand-in for Minecraft's server with Forge's mod loading: boots the mod, runs one world with one operator, and reads the console.
package net.minecraft.server;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.block.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.command.*;
import net.minecraft.command.arguments.ArgumentTypes;
import net.minecraft.entity.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.IResourceManager;
import net.minecraft.server.management.PlayerList;
import net.minecraft.tileentity.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.data.ModelDataMap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
    private final File dir;
    private TemplateManager templates;
    private Commands commands;
    private final PlayerList players = new PlayerList();
    public ServerWorld world;
    public ServerPlayerEntity player;

    public MinecraftServer(File dir) { this.dir = dir; }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(new File(args.length > 0 ? args[0] : "."));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.run(line.trim())) {}
        server.stop();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void start() throws Exception {
        EventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.clear();
        MinecraftForge.EVENT_BUS.clear();
        URL modsToml = getClass().getClassLoader().getResource("META-INF/mods.toml");
        Config mods = ((List<Config>) new TomlParser().parse(modsToml).get("mods")).get(0);
        new ModLoadingContext(mods.get("modId"));
        Path root = Paths.get(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            // Classes are picked by searching each class file's raw bytes for the annotation
            // names, not by Forge's annotation scan, so a class matches wherever that text occurs
            // in it.
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                if (bytes.contains("Lnet/minecraftforge/fml/common/Mod") || bytes.contains("CapabilityInject"))
                    classes.add(Class.forName(root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""), false, getClass().getClassLoader()));
            }
        }
        CapabilityManager.INSTANCE.injectTargets.clear();
        for (Class<?> c : classes)
            for (Field f : c.getDeclaredFields())
                if (f.isAnnotationPresent(CapabilityInject.class)) CapabilityManager.INSTANCE.injectTargets.add(f);
        for (Class<?> c : classes)
            if (c.isAnnotationPresent(Mod.class)) c.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }

        ForgeRegistries.BLOCKS.clear();
        ForgeRegistries.ITEMS.clear();
        ForgeRegistries.TILE_ENTITIES.clear();
        for (Field f : Blocks.class.getFields()) {
            Block block = (Block) f.get(null);
            ForgeRegistries.BLOCKS.register(block);
            if (block != Blocks.field_150350_a) ForgeRegistries.ITEMS.register(new BlockItem(block));
        }
        // Only these two tile entity types are registered, where Minecraft registers all of its
        // own.
        ForgeRegistries.TILE_ENTITIES.register(TileEntityType.CHEST);
        ForgeRegistries.TILE_ENTITIES.register(TileEntityType.COMMAND_BLOCK);
        modBus.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
        modBus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        modBus.post(new RegistryEvent.Register<>((Class) TileEntityType.class, ForgeRegistries.TILE_ENTITIES));

        // Every config loads from the config folder, server configs too, which Forge reads from
        // the world's serverconfig folder.
        for (ModConfig config : ModLoadingContext.get().configs) {
            config.load(new File(dir, "config").toPath());
            modBus.post(new ModConfig.ModConfigEvent(config));
        }

        ArgumentTypes.BY_NAME.clear();
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new ModelRegistryEvent());
        Minecraft.reset();
        Minecraft.func_71410_x().func_175602_ab().func_175023_a().func_178126_b().bake();

        templates = new TemplateManager(IResourceManager.datapacks(new File(dir, "world/datapacks")));
        world = new ServerWorld(this, new File(dir, "world"));
        commands = new Commands();
        ServerLifecycleHooks.currentServer = this;
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(this));

        player = new ServerPlayerEntity(world);
        if (playerFile().exists()) player.func_70020_e(CompressedStreamTools.func_244263_a(playerFile()));
        join();
    }

    private void join() {
        // Overwrites any position read from the saved player data, which Minecraft would keep.
        player.func_70012_b(0.5D, 65D, 0.5D, 0F, 0F);
        world.func_217470_d(player);
    }

    private File playerFile() { return new File(dir, "world/playerdata/" + player.func_110124_au() + ".dat"); }

    /**
     * Only the world tick events are posted; Minecraft's tick also updates entities, blocks and
     * tile entities.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
    }

    private static BlockPos pos(String[] words) { return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])); }

    /**
     * Each console line, even an unknown or failing one, ends with one tick, so 'tick 5' loops
     * four times; Minecraft ticks on a clock, not per console line.
     */
    public boolean run(String line) {
        String[] words = line.split(" ");
        ItemStack held = player.func_184614_ca();
        try {
            switch (line.startsWith("/") ? "/" : words[0]) {
                case "stop":
                    return false;
                case "/":
                    commands.func_197059_a(new CommandSource("Player", new Vector3d(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()), world, 4, this, player), line);
                    break;
                case "tick":
                    for (int i = 1; i < (words.length > 1 ? Integer.parseInt(words[1]) : 1); i++) tick();
                    break;
                case "break":
                    if (world.func_180495_p(pos(words)).func_177230_c().getHardness() < 0) System.out.println("That block can't be broken");
                    else world.func_217377_a(pos(words), false);
                    break;
                case "use":
                    player.lookAt = words.length > 3 ? pos(words) : null;
                    // Skips Forge's right-click events and, on a block, the block's own
                    // activation, which Minecraft runs before the item.
                    if (!held.func_190926_b() && (player.lookAt == null
                            || held.func_77973_b().func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(player.lookAt))) == ActionResultType.PASS))
                        held.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
                    break;
                case "attack":
                case "interact":
                    String id = new ResourceLocation(words[1]).toString();
                    Entity target = world.entities.stream().filter(e -> e != player && e.func_70022_Q().equals(id))
                            .min(Comparator.comparingDouble(e -> Math.pow(e.func_226277_ct_() - player.func_226277_ct_(), 2) + Math.pow(e.func_226278_cu_() - player.func_226278_cu_(), 2) + Math.pow(e.func_226281_cx_() - player.func_226281_cx_(), 2))).orElse(null);
                    if (target == null) System.out.println("No " + id + " found");
                    else if (words[0].equals("attack")) MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target));
                    else if (target instanceof LivingEntity && !held.func_190926_b()) held.func_77973_b().func_111207_a(held, player, (LivingEntity) target, Hand.MAIN_HAND);
                    break;
                case "hold":
                    ResourceLocation item = new ResourceLocation(words[1]);
                    if (!ForgeRegistries.ITEMS.containsKey(item)) System.out.println("Unknown item " + item);
                    else player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = new ItemStack(ForgeRegistries.ITEMS.getValue(item), words.length > 2 ? Integer.parseInt(words[2]) : 1);
                    break;
                case "sneak":
                    player.func_226284_e_(!player.func_225608_bj_());
                    System.out.println("Sneaking: " + player.func_225608_bj_());
                    break;
                case "respawn":
                    // Minecraft itself copies some old player state on respawn; here only clone
                    // event handlers carry anything over.
                    ServerPlayerEntity original = player;
                    world.entities.remove(original);
                    player = new ServerPlayerEntity(world);
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, original));
                    join();
                    break;
                case "look":
                    BlockState state = world.func_180495_p(pos(words));
                    TileEntity tile = world.func_175625_s(pos(words));
                    System.out.println(state + (tile == null ? "" : " " + tile.func_189515_b(new CompoundNBT())));
                    IBakedModel model = Minecraft.func_71410_x().func_175602_ab().func_175023_a().func_178126_b().func_174953_a(BlockModelShapes.func_209554_c(state));
                    System.out.println("sprites: " + model.getQuads(state, null, world.func_201674_k(), tile == null ? new ModelDataMap.Builder().build() : tile.getModelData())
                            .stream().map(q -> q.func_187508_a().func_195668_m().toString()).collect(Collectors.joining(", ")));
                    break;
                case "entities":
                    world.entities.forEach(System.out::println);
                    break;
                case "inventory":
                    for (int slot = 0; slot < player.field_71071_by.field_70462_a.length; slot++)
                        if (!player.field_71071_by.field_70462_a[slot].func_190926_b()) System.out.println(slot + ": " + player.field_71071_by.field_70462_a[slot]);
                    break;
                default:
                    System.out.println("Unknown console line: " + line);
            }
        } catch (RuntimeException e) {
            System.out.println("Bad console line '" + line + "': " + e);
        }
        tick();
        return true;
    }

    public void stop() throws IOException {
        world.save();
        CompoundNBT nbt = new CompoundNBT();
        player.func_189511_e(nbt);
        CompressedStreamTools.func_244264_a(nbt, playerFile());
        for (ModConfig config : ModLoadingContext.get().configs) config.save();
    }

    public TemplateManager func_240792_aT_() { return templates; }
    public Commands func_195571_aL() { return commands; }
    public PlayerList func_184103_al() { return players; }
    public CommandSource func_195573_aM() { return new CommandSource("Server", new Vector3d(0, 0, 0), world, 4, this, null); }
}
