/*
 * Parses a resource location as a Brigadier command argument and resolves it against configured
 * features gathered from every biome in a registry. The constructor fills a static map shared by
 * all instances, so a lookup only succeeds after at least one instance is built, for example
 * through struct. getStructure reads the parsed location back from the command context, and
 * suggestions draw on the same map's keys.
 */
package oneblock.commands;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import net.minecraft.command.CommandSource;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.DecoratedFeatureConfig;

public class BigStructureArgument implements ArgumentType<ResourceLocation> {
    private static final SimpleCommandExceptionType INVALID = new SimpleCommandExceptionType(new TranslationTextComponent("argument.structure.notexist"));
    /**
     * Each construction re-adds every entry; put overwrites duplicates, so when two biomes yield
     * the same namespace, stage and feature path, the biome iterated last wins.
     */
    private static HashMap<ResourceLocation,ConfiguredFeature<?,?>> collection = new HashMap<>();
    public BigStructureArgument(){
        // Keys have the form <biome namespace>:<decoration stage>/<feature path>
        for(Biome b: Registry.field_212624_m){
            for(GenerationStage.Decoration deco: GenerationStage.Decoration.values()){
                for(ConfiguredFeature<?,?> feature: b.func_203607_a(deco)){
                    // The cast requires each feature's config to be a DecoratedFeatureConfig.
                    collection.put(new ResourceLocation(b.getRegistryName().func_110624_b() + ":" + deco.func_222676_a() + "/" + ((DecoratedFeatureConfig)feature.field_222738_b).field_214689_a.field_222737_a.getRegistryName().func_110623_a()), feature);
                }
            }
        }
    }
    @Override
    public ResourceLocation parse(StringReader reader) throws CommandSyntaxException {
        // Empty remaining input yields null, which is never a key in the map, so getStructure then
        // throws INVALID.
        return reader.canRead() ? ResourceLocation.func_195826_a(reader) : null;
    }
    public static ConfiguredFeature<?,?> getStructure(CommandContext<CommandSource> argument,String name) throws CommandSyntaxException {
        ResourceLocation input = argument.getArgument(name,ResourceLocation.class);
        // Checking first turns an unknown location into a command error instead of a null feature.
        if(!collection.containsKey(input)){
            throw INVALID.create();
        }
        return collection.get(input);
    }
    public static BigStructureArgument struct(){
        return new BigStructureArgument();
    }
    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // Sources that are not ISuggestionProvider get an empty suggestion list.
        if (!(context.getSource() instanceof ISuggestionProvider)) {
            return Suggestions.empty();
        } else {
            // Until at least one character is typed, no keys are offered.
            if(builder.getRemaining().isEmpty()){
                return builder.buildFuture();
            }
            return ISuggestionProvider.func_197014_a(collection.keySet(),builder.createOffset(builder.getStart()));
        }
    }
}
