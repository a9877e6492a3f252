package com.quateren;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

/**
 * Runs in both parts: each test starts the stand-in host on the part's class path, so the mod is
 * loaded through its fabric.mod.json as the game loads it, feeds it commands and reads what it prints.
 */
class MobPickleAkinM15Test {
    /**
     * One hostile radius step. A press is only taken on the next tick, so each step carries its
     * own tick.
     */
    private static final String STEP_HOSTILE = "press 266\ntick\n";

    private static String run(String commands) throws Exception {
        Process host = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "standin.Host").redirectErrorStream(true).start();
        // Closing standard input here ends the host's read loop. Without it the host never exits,
        // and readAllBytes below blocks forever.
        try (OutputStream in = host.getOutputStream()) {
            in.write(commands.getBytes(UTF_8));
        }
        // The output is read in full before waitFor, so a full pipe cannot stall the host.
        // Standard error is merged in, so a stack trace appears in the failure message.
        String output = new String(host.getInputStream().readAllBytes(), UTF_8);
        assertEquals(0, host.waitFor(), output);
        return output;
    }

    private static void assertInOrder(String output, String... expected) {
        int from = 0;
        for (String part : expected) {
            // Each search starts past the end of the previous match. A repeated fragment, such as
            // the same mob line, must therefore occur again later, and fragments cannot overlap.
            int at = output.indexOf(part, from);
            assertTrue(at >= 0, "expected next: " + part + "\n" + output);
            from = at + part.length();
        }
    }

    @Test
    void loadingRegistersTheFourKeysAndLogs() throws Exception {
        // With no commands the host only loads the mod and lists the bindings. This checks the
        // init log and the four codes with their names.
        assertInOrder(run(""),
                "(hidenamesv25) [hidenamesv25] mod initialized on client side.",
                "260  Show/Hide Hostile Mob Names  (Hide Names)",
                "261  Show/Hide Friendly Mob Names  (Hide Names)",
                "266  Next Hostile Mob Radius  (Hide Names)",
                "267  Next Friendly Mob Radius  (Hide Names)");
    }

    @Test
    void insertTogglesHostileNamesAndHidingKeepsTheName() throws Exception {
        // The Zombie is 3 blocks from the player. The first press shows its name, and the second
        // hides it while the custom name stays set.
        assertInOrder(run("join 0 64 0\nspawn hostile Zombie 3 64 0\npress 260\ntick\npress 260\ntick\n"),
                "[action bar] Hostile mob names are now visible.",
                "(hidenamesv25) Hostile mob names are now visible.",
                "Zombie at 3.0 64.0 0.0: custom name Zombie, shown",
                "[action bar] Hostile mob names are now hidden.",
                "(hidenamesv25) Hostile mob names are now hidden.",
                "Zombie at 3.0 64.0 0.0: custom name Zombie, hidden");
    }

    @Test
    void deleteTogglesFriendlyNames() throws Exception {
        assertInOrder(run("join 0 64 0\nspawn friendly Cow 0 60 3\npress 261\ntick\npress 261\ntick\n"),
                "[action bar] Friendly mob names are now visible.",
                "(hidenamesv25) Friendly mob names are now visible.",
                "Cow at 0.0 60.0 3.0: custom name Cow, shown",
                "[action bar] Friendly mob names are now hidden.",
                "(hidenamesv25) Friendly mob names are now hidden.",
                "Cow at 0.0 60.0 3.0: custom name Cow, hidden");
    }

    @Test
    void pageUpStepsTheHostileRadiusAndWraps() throws Exception {
        // The Zombie is 18 blocks away, and the first tick takes both the 260 press and the first
        // 266 press. Eight steps of 5 go 20, 25, 30, 35, 40, 45, 50, and the eighth wraps back to
        // 5.
        String output = run("join 0 64 0\nspawn hostile Zombie 18 64 0\npress 260\n" + STEP_HOSTILE.repeat(8));
        // The new radius sizes the box and the distance test on the tick that takes the press.
        assertInOrder(output, "Hostile mob radius set to 20.0 blocks.", "Zombie at 18.0 64.0 0.0: custom name Zombie, shown",
                "25.0", "30.0", "35.0", "40.0", "45.0", "Hostile mob radius set to 50.0 blocks.",
                "[action bar] Hostile mob radius set to 5.0 blocks.");
    }

    @Test
    void pageDownStepsTheFriendlyRadiusAndWraps() throws Exception {
        String output = run("join 0 64 0\nspawn friendly Cow 0 64 -18\npress 261\n" + "press 267\ntick\n".repeat(8));
        assertInOrder(output, "Friendly mob radius set to 20.0 blocks.", "Cow at 0.0 64.0 -18.0: custom name Cow, shown",
                "25.0", "30.0", "35.0", "40.0", "45.0", "Friendly mob radius set to 50.0 blocks.",
                "[action bar] Friendly mob radius set to 5.0 blocks.");
    }

    @Test
    void withNoWorldATickScansNothingAndPressesGoNowhere() throws Exception {
        // The press before join goes nowhere, leave drops the press made after join, and the tick
        // in between has no world. So the later Zombie is never named, and no action bar message
        // is ever printed.
        String output = run("tick\npress 260\njoin 0 64 0\npress 260\nleave\ntick\n"
                + "join 0 64 0\nspawn hostile Zombie 3 64 0\ntick\n");
        assertInOrder(output, "No world is open: the press of key 260 goes nowhere.",
                "Zombie at 3.0 64.0 0.0: custom name none, hidden");
        assertFalse(output.contains("[action bar]"), output);
    }

    @Test
    void cornerBeyondTheRadiusStaysHiddenAndAMobLeftOutsideTheBoxIsHidden() throws Exception {
        // The Skeleton is about 19.8 blocks away (the square root of 14² + 14²) and stays unnamed.
        // The Zombie at 10 blocks is named, then hidden once the radius wraps to 5, but it keeps
        // its custom name.
        String output = run("join 0 64 0\nspawn hostile Skeleton 14 64 14\nspawn hostile Zombie 10 64 0\npress 260\ntick\n"
                + STEP_HOSTILE.repeat(8));
        assertInOrder(output, "Skeleton at 14.0 64.0 14.0: custom name none, hidden",
                "Zombie at 10.0 64.0 0.0: custom name Zombie, shown",
                "Hostile mob radius set to 5.0 blocks.", "Zombie at 10.0 64.0 0.0: custom name Zombie, hidden");
    }

    @Test
    void hostileAndFriendlyKeepSeparateTogglesAndRadii() throws Exception {
        // Both mobs are 18 blocks away, and the hostile radius step reveals only the Zombie.
        // Turning friendly names on still leaves the Cow hidden until the friendly radius also
        // reaches 20.
        String output = run("join 0 64 0\nspawn hostile Zombie 18 64 0\nspawn friendly Cow 18 64 0\n"
                + "press 260\npress 266\ntick\npress 261\ntick\npress 267\ntick\n");
        assertInOrder(output, "Hostile mob radius set to 20.0 blocks.",
                "Zombie at 18.0 64.0 0.0: custom name Zombie, shown", "Cow at 18.0 64.0 0.0: custom name none, hidden",
                "Friendly mob names are now visible.",
                "Zombie at 18.0 64.0 0.0: custom name Zombie, shown", "Cow at 18.0 64.0 0.0: custom name none, hidden",
                "Friendly mob radius set to 20.0 blocks.", "Cow at 18.0 64.0 0.0: custom name Cow, shown");
    }
}
