// Stand-in for the Minecraft server's API.
package org.bukkit.event.player;

public class PlayerCommandPreprocessEvent {

    String message;

    /**
     * Unlike Bukkit's event, holds no player and cannot be cancelled.
     */
    public PlayerCommandPreprocessEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
