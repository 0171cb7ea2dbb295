// Stand-in for Minecraft's IResourceManager: serves world/datapacks/<pack>/data/<namespace>/<path>.
package net.minecraft.resources;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    IResource func_199002_a(ResourceLocation location) throws IOException;

    Collection<ResourceLocation> func_199003_a(String path, Predicate<String> filter);

    boolean func_219533_b(ResourceLocation location);

    static IResourceManager datapacks(File datapacks) {
        return new IResourceManager() {
            private File find(ResourceLocation location) {
                File[] packs = datapacks.listFiles();
                // Pack order follows File.listFiles, which Java leaves unspecified; Minecraft
                // picks the highest-priority pack.
                for (File pack : packs == null ? new File[0] : packs) {
                    File file = new File(pack, "data/" + location.func_110624_b() + "/" + location.func_110623_a());
                    if (file.isFile()) return file;
                }
                return null;
            }

            @Override
            public IResource func_199002_a(ResourceLocation location) throws IOException {
                File file = find(location);
                if (file == null) throw new FileNotFoundException(location.toString());
                InputStream in = new FileInputStream(file);
                return new IResource() {
                    @Override public InputStream func_199027_b() { return in; }
                    @Override public void close() throws IOException { in.close(); }
                };
            }

            @Override
            public Collection<ResourceLocation> func_199003_a(String path, Predicate<String> filter) {
                List<ResourceLocation> found = new ArrayList<>();
                File[] packs = datapacks.listFiles();
                for (File pack : packs == null ? new File[0] : packs) {
                    File[] namespaces = new File(pack, "data").listFiles();
                    for (File ns : namespaces == null ? new File[0] : namespaces) {
                        Path root = ns.toPath().resolve(path);
                        if (!Files.isDirectory(root)) continue;
                        try (Stream<Path> files = Files.walk(root)) {
                            files.filter(f -> Files.isRegularFile(f) && filter.test(f.getFileName().toString()))
                                    .forEach(f -> found.add(new ResourceLocation(ns.getName(), path + "/" + root.relativize(f).toString().replace(File.separatorChar, '/'))));
                        } catch (IOException e) {
                            throw new java.io.UncheckedIOException(e);
                        }
                    }
                }
                // May hold a location twice and is unsorted; Minecraft's manager returns each
                // location once, sorted.
                return found;
            }

            @Override public boolean func_219533_b(ResourceLocation location) { return find(location) != null; }
        };
    }
}
