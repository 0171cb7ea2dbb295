/*
 * Declares the mod's settings as a Forge config spec and keeps plain static copies of their
 * values. The static block builds a ServerConfig and its spec together, so COMMON holds the live
 * value handles and COMMON_SPEC holds the spec they belong to. When a config event arrives for
 * that spec, bakeConfig copies each value into the static fields, which other code reads directly.
 * Until that first event, those fields stay null or false.
 */
package oneblock.world;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "oneblock", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Configs {
    
    public static final Configs.ServerConfig COMMON;
    public static final ForgeConfigSpec COMMON_SPEC;

    static {
        // configure passes the builder to the ServerConfig constructor and returns the built
        // object on the left and the finished spec on the right. Both come from this one call, so
        // the handles belong to that spec.
        final Pair<ServerConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(ServerConfig::new);
        COMMON_SPEC = specPair.getRight();
        COMMON = specPair.getLeft();
    }

    public static class ServerConfig {
        
        
        public final ForgeConfigSpec.ConfigValue<List<String>> serializedContentByMined;
        public final ForgeConfigSpec.ConfigValue<List<String>> serializedGuaranteedByMined;
        
        public final ForgeConfigSpec.ConfigValue<String> lvlupMessage;
        
        public final ForgeConfigSpec.BooleanValue makerGive;


        public ServerConfig(final ForgeConfigSpec.Builder builder) {
            // All four entries are defined between push and pop, so they share the general section
            // of the file.
            builder.push("general");
            this.serializedContentByMined = builder
                    .comment(
                            "Config for all one block levels",
                            "format for 1 level :",
                            "level;<mined_blocks>;<level_name>;<texture>",
                            "for blocks -> <block_id>;<weight>  or",
                            "for chests -> chest<nbt>;<weight>  or",
                            "for entities -> entity<nbt>;<weight>",
                            "",
                            "Note : different levels are not in order of block mined."
                    ).translation("oneblock.oneblockConfigs")
                    .define("Oneblock levels content", Config.serialized(Config.getDefault()));
            // The level-up code replaces the placeholders as plain text. An empty string makes it
            // skip the chat message entirely.
            this.lvlupMessage = builder
                    .comment(
                            "Customize the one block level up message",
                            "%X% -> X position of the one block.",
                            "%Y% -> Y position of the one block.",
                            "%Z% -> Z position of the one block.",
                            "%Level% -> level name of the one block.",
                            "Note :",
                            "You can type § to use minecraft colors",
                            "Set an empty space to disable message"
                    )
                    .translation("oneblock.lvlup.oneblockConfigs")
                    .define("Level up message", "The One Block at §e%X% %Y% %Z%§r level up to §e%Level%");
            this.serializedGuaranteedByMined = builder
                    .comment(
                            "Config for guaranteed content",
                            "format :",
                            "for blocks -> <mined_blocks>;<block_id>;<block_meta>;",
                            "for chests -> <mined_blocks>;chest<nbt>  or",
                            "for entities -> <mined_blocks>;entity<nbt>"
                    ).translation("oneblock.guaranteed.oneblockConfigs")
                    .define("Oneblock guaranteed content", Config.guaranteedSerialized(Config.getDefaultGuaranteed()));
                 
            // Defaults to true, so the give stays on unless the file sets it to false.
            this.makerGive = builder
                    .comment("", "Set to false to disable the OBMaker give at spawn", "")
                    .define("Give OBMaker", true);
            builder.pop();
        }
    }

    @SubscribeEvent
    public static void onModConfigEvent(final ModConfig.ModConfigEvent configEvent) {
        // The identity check ignores events for any other config, so only this spec triggers a
        // re-bake.
        if (configEvent.getConfig().getSpec() == Configs.COMMON_SPEC) {
            bakeConfig();
        }
    }

        public static List<String> serializedContentByMined;
        public static List<String> serializedGuaranteedByMined;
    
        public static String lvlupMessage;
        public static boolean makerGive;

        /**
         * Runs on each matching config event, so the static copies follow changes to the file.
         * Values are only read through the handles, never written back.
         */
        public static void bakeConfig(){
            serializedContentByMined = COMMON.serializedContentByMined.get();
            serializedGuaranteedByMined = COMMON.serializedGuaranteedByMined.get();

            lvlupMessage = COMMON.lvlupMessage.get();

            makerGive = COMMON.makerGive.get();
        }
    
}
