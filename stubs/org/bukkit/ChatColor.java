// Stand-in for the Minecraft server's API.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    public static String translateAlternateColorCodes(char alt, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(alt)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
