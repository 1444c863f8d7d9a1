// Stand-in for the Minecraft server's API.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    final Server server;
    final String name;

    public Player(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void sendMessage(BaseComponent... components) {
        sendMessage(ComponentSerializer.toString(components));
    }

    /**
     * Returns the player itself, where Bukkit returns a separate Player.Spigot that holds the
     * component sendMessage.
     */
    public Player spigot() {
        return this;
    }

    public void setResourcePack(String url) {
        sendMessage("resource pack: " + url);
    }

    public void kickPlayer(String message) {
        sendMessage("kicked: " + message);
        server.players.remove(name);
    }
}
