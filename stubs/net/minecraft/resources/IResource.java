// Stand-in for Minecraft's IResource: an open resource file.
package net.minecraft.resources;

import java.io.*;

public interface IResource extends Closeable {
    InputStream func_199027_b();
}
