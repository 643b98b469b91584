/*
 * Subclasses reach the shared config through config() and check log output with outputOf, which
 * captures both console streams around an action.
 */
package com.miteria.bettercombat_punching;

import com.miteria.bettercombat_punching.config.PunchingConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

/** The mods start once in a temporary game directory; each test has the default settings. */
abstract class GameTestBase {
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void startGame() throws Exception {
        // NecConfigAPI builds config paths from user.dir, so this must change before any config is
        // registered.
        System.setProperty("user.dir", gameDir.toString());
        FabricLoader.getInstance().startMods();
    }

    @BeforeEach
    void defaultSettings() {
        PunchingConfig.INSTANCE = new PunchingConfig();
        // Drops settings that a previous test got from a server, which would otherwise override
        // the fresh config.
        BetterCombatPunching.forgetServerSettings();
    }

    static PunchingConfig config() {
        return PunchingConfig.INSTANCE;
    }

    static String outputOf(Executable action) throws Throwable {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        // Both streams share one buffer so that log lines are caught whichever stream they use;
        // the finally block restores the streams even if the action throws.
        System.setErr(System.out);
        try {
            action.execute();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return captured.toString();
    }
}
