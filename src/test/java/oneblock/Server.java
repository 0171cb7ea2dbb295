/*
 * Test helper that boots a MinecraftServer in a given folder and runs console lines against it.
 * Each step runs with System.out swapped for a UTF-8 buffer, so the constructor and run give back
 * exactly what was printed. Tests call stop, edit the TOML config with editConfig and then build a
 * new Server in the same folder.
 */
package oneblock;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

/** Boots the stand-in server in a folder as the start command does, and runs console lines. */
class Server {
    final File dir;
    MinecraftServer server;
    String bootOutput;

    Server(File dir) throws Exception {
        this.dir = dir;
        bootOutput = capture(() -> {
            server = new MinecraftServer(dir);
            server.start();
        });
    }

    interface Step { void run() throws Exception; }

    /**
     * The finally block restores the old stream even when a step throws, so later output is not
     * captured by mistake.
     */
    static String capture(Step step) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            step.run();
        } finally {
            System.setOut(old);
        }
        return out.toString("UTF-8");
    }

    String run(String... lines) throws Exception {
        return capture(() -> {
            // Lines run in order, and all their output is joined into one string.
            for (String line : lines) server.run(line);
        });
    }

    Server restart() throws Exception {
        server.stop();
        // The new Server uses the same folder, so the saved world and config carry over.
        return new Server(dir);
    }

    ServerWorld world() { return server.world; }

    String config() throws Exception { return new String(Files.readAllBytes(new File(dir, "config/oneblock-common.toml").toPath()), "UTF-8"); }

    void editConfig(String from, String to) throws Exception {
        String text = config();
        // A replace that matches nothing fails the test, with the searched text as the message,
        // instead of passing silently.
        assertTrue(text.contains(from), from);
        Files.write(new File(dir, "config/oneblock-common.toml").toPath(), text.replace(from, to).getBytes("UTF-8"));
    }

    static BlockPos pos(int x, int y, int z) { return new BlockPos(x, y, z); }

    static void assertHas(String out, String... parts) {
        // On failure, the message shows the missing part together with the whole output.
        for (String part : parts) assertTrue(out.contains(part), "missing '" + part + "' in:\n" + out);
    }
}
