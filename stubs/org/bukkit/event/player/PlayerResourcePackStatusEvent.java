// Stand-in for the Minecraft server's API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerResourcePackStatusEvent {

    public enum Status { SUCCESSFULLY_LOADED, DECLINED, FAILED_DOWNLOAD, ACCEPTED }

    final Player player;
    final Status status;

    public PlayerResourcePackStatusEvent(Player player, Status status) {
        this.player = player;
        this.status = status;
    }

    public Player getPlayer() {
        return player;
    }

    public Status getStatus() {
        return status;
    }
}
