/*
 * Drives the plug-in end to end through org.bukkit.Server: each test sends console lines such as
 * join, chat and pack, then compares what was printed to System.out. enable() runs once before
 * every test, run() collects the output of one batch of lines, and reloadWith() rewrites the
 * config from the jar's copy and reloads it. Tests share the server's players and config, so a
 * reload changes the setup for the tests after it.
 */
package me.baks.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.BeforeClass;
import org.junit.Test;

// The plug-in's static plugin fields hold one enabled plug-in, so all tests share it.
public class MainTest {

    static final File config = new File("target/plugins/ChatSmilies/config.yml");
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static Server server;

    @BeforeClass
    public static void enable() throws Exception {
        config.delete();
        // UTF-8 with autoflush, so smilies such as ☺ reach the buffer whole.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new Server(config.getParentFile());
        run("join Steve");
        // Lets the pack task that Steve's join schedules, about a second later, print before a
        // test clears the buffer.
        Thread.sleep(1100);
    }

    static String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) server.console(line);
        return out.toString("UTF-8");
    }

    static String reloadWith(String forced) throws Exception {
        String yml = new String(Files.readAllBytes(new File("src/main/resources/config.yml").toPath()), "UTF-8");
        // The value also replaces the <3 key, so after reloadWith("true") the word true turns into
        // ❤ while <3 stays as typed.
        Files.write(config.toPath(), yml.replace("Forced: false", "Forced: " + forced).replace("<3", forced).getBytes("UTF-8"));
        return run("chat Steve /smilies reload");
    }

    @Test
    public void enableSavesTheDefaultConfig() throws Exception {
        assertTrue(new String(Files.readAllBytes(config.toPath()), "UTF-8").contains("URL: https://example.com/smilies.zip"));
    }

    @Test
    public void chatKeysBecomeSmilies() throws Exception {
        assertEquals("<Steve> hi ☺ :)x ☹\n", run("chat Steve hi :-) :)x :("));
    }

    @Test
    public void typedCommandKeysBecomeSmilies() throws Exception {
        assertEquals("Steve issued server command: /tell Alex ☺\n[Steve] Unknown command\n", run("chat Steve /tell Alex :)"));
    }

    @Test
    public void smiliesListsOneEntryASmileyWithItsKeys() throws Exception {
        String list = run("chat Steve /smilies");
        // Four pieces mean three run_command clicks, one per smiley entry.
        assertEquals(4, list.split("run_command").length);
        assertTrue(list.contains("\"value\":\"☺\"},\"hoverEvent\":{\"action\":\"show_text\",\"value\":[{\"text\":\":), :-)\"}]}"));
    }

    @Test
    public void reloadAppliesTheEditedConfig() throws Exception {
        assertEquals("Steve issued server command: /smilies reload\n[Steve] Config is reloaded!\n", reloadWith("true"));
        assertEquals("<Steve> ❤ <3\n", run("chat Steve true <3"));
        run("join Kim");
        // The kick removes Kim, so the DECLINED line after it prints nothing.
        assertEquals("[Kim] kicked: §cThis server needs its resource pack.\n", run("pack Kim FAILED_DOWNLOAD", "pack Kim DECLINED"));
    }

    @Test
    public void consoleIsNoPlayer() throws Exception {
        // A line that is no game action is dispatched with println as the sender, so the command
        // sees no player.
        assertEquals("Only for player!\n", run("smilies"));
    }

    @Test
    public void joinSendsThePackASecondLaterUnlessThePlayerLeft() throws Exception {
        assertEquals("", run("join Alex", "join Bob", "quit Bob"));
        Thread.sleep(1100);
        // Read without run(), so the buffer keeps Alex's delayed line; Bob quit first and gets
        // none.
        assertEquals("[Alex] resource pack: https://example.com/smilies.zip\n", out.toString("UTF-8"));
    }

    @Test
    public void unforcedPackFailureGetsTheUrl() throws Exception {
        reloadWith("false");
        assertEquals("[Steve] §cThe resource pack failed to download, get it at §ehttps://example.com/smilies.zip\n",
                run("pack Steve DECLINED", "pack Steve FAILED_DOWNLOAD"));
    }
}
