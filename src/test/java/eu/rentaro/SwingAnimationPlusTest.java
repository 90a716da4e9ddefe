/*
 * End-to-end tests that start the launcher in a fresh temporary game folder, feed it commands on
 * standard input, and check the config file it leaves or the lines it prints. Each play call
 * points config at its own new folder, so a check on config after a call reads that call's file.
 */
package eu.rentaro;

import java.nio.file.*;
import java.util.*;

import org.joml.Matrix4d;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class SwingAnimationPlusTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private Path config;

    @Test
    public void startWritesDefaultsAndKeepsMalformedFile() throws Exception {
        play(null, "");
        assertEquals("{\n  \"enable\": true,\n  \"mode\": \"MODE_1\",\n  \"strength\": 20\n}", Files.readString(config));
        // A file that does not parse is left as it is rather than overwritten with defaults.
        play("{", "");
        assertEquals("{", Files.readString(config));
    }

    @Test
    public void configScreenSavesAndShowsRepairedFile() throws Exception {
        // Entry numbers follow screen order (1 enable, 2 mode, 3 strength); 90 is above the
        // slider's maximum, so 75 is saved.
        play(null, "modmenu\nset 1 false\nset 2 MODE_4\nset 3 90\nsave");
        assertEquals("{\n  \"enable\": false,\n  \"mode\": \"MODE_4\",\n  \"strength\": 75\n}", Files.readString(config));
        // An unknown mode and an out-of-range strength show on the screen as mode_1 and 75.
        assertTrue(play("{\"mode\":\"X\",\"strength\":500}", "modmenu").toString().endsWith("mode_1, config.swing-animation-plus.strength: 75]"));
    }

    @Test
    public void swingAnimatesOnlyMainArm() throws Exception {
        final List<String> poses = play("{\"mode\":\"MODE_5\"}", "swing main 0.25\nswing off 0.25\nmainhand LEFT\nswing main 0.25");
        assertPose(0.56, poses.subList(0, 4));
        // The off arm with the animation enabled must match a run with it disabled.
        assertEquals(play("{\"enable\":false}", "swing off 0.25"), poses.subList(4, 8));
        assertPose(-0.56, poses.subList(8, 12));
    }

    /** MODE_5 at progress 0.25 turns the equip offset, mirrored per arm, -90 degrees about X. */
    private static void assertPose(final double x, final List<String> rows) {
        // JOML prints the matrix row by row while get fills column order, hence the transpose.
        assertArrayEquals(new Matrix4d().translate(x, -0.52, -0.72).rotateX(Math.toRadians(-90.0)).transpose().get(new double[16]),
                Arrays.stream(String.join(" ", rows).split(" ")).mapToDouble(Double::parseDouble).toArray(), 1.0e-3);
    }

    private List<String> play(final String file, final String input) throws Exception {
        final Path game = folder.newFolder().toPath();
        config = game.resolve("config/swing-animation.json");
        if (file != null) {
            Files.createDirectories(config.getParent());
            Files.writeString(config, file);
        }
        // Each call runs in its own JVM with this test's class path, so no static state carries
        // over between runs.
        return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.impl.launch.knot.KnotClient").directory(game.toFile())
                .redirectInput(Files.writeString(game.resolve("input"), input).toFile()).start().inputReader().lines().toList();
    }
}
