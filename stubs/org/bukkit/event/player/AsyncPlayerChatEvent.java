// Stand-in for the Minecraft server's API.
package org.bukkit.event.player;

public class AsyncPlayerChatEvent {

    String message;
    String format = "<%1$s> %2$s";

    /**
     * Unlike Bukkit's event, holds no player, recipients or cancel flag.
     */
    public AsyncPlayerChatEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
