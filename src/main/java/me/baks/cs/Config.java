/*
 * Holds settings read once from the plugin config when an instance is built, so a reload has to
 * create a new instance; the failure message gets the URL put in place of <url> and its &-color
 * codes translated.
 */
package me.baks.cs;

import org.bukkit.ChatColor;

public class Config {

    static Main plugin = Main.plugin;

    boolean textures_enable = plugin.getConfig().getBoolean("Textures.Enable");

    boolean textures_forced = plugin.getConfig().getBoolean("Textures.Forced");
    String  url = plugin.getConfig().getString("Textures.URL");

    String  kick_message = ChatColor.translateAlternateColorCodes('&',
            plugin.getConfig().getString("Textures.KickMessage"));

    String failed_message = ChatColor.translateAlternateColorCodes('&',
            plugin.getConfig().getString("Textures.Failed").replace("<url>" , url));





}
