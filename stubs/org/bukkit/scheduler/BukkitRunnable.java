// Stand-in for the Minecraft server's API.
package org.bukkit.scheduler;

import java.util.concurrent.TimeUnit;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    /** Runs once on the server's thread, ticks later at 20 ticks a second. */
    public void runTaskLater(JavaPlugin plugin, long ticks) {
        // A tick is a fixed 50 ms here; Bukkit counts real server ticks.
        Server.MAIN.schedule(this, ticks * 50, TimeUnit.MILLISECONDS);
    }
}
