/*
 * Listens to player events. Chat messages, chat formats and commands have their smiley keys
 * replaced through the shared key map. Joining players are sent the configured resource pack when
 * textures are enabled, and their pack response is handled according to the forced setting. Every
 * setting is read from the plugin's current Config instance, so a reload takes effect on the next
 * event.
 */
package me.baks.cs;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Events implements Listener {

            static Main plugin = Main.plugin;

    @EventHandler

            public void onChatMessage(AsyncPlayerChatEvent event){

                    String message = replaceString(event.getMessage());

                    // The format is scanned as well, so any key that appears in it is replaced
                    // too.
                    String format = replaceString(event.getFormat());

                event.setMessage(message);

                event.setFormat(format);

    }

    @EventHandler
            public void onChatCommand(PlayerCommandPreprocessEvent event){

                    String message = replaceString(event.getMessage());

                    event.setMessage(message);

    }

        @EventHandler
            public void onJoin(PlayerJoinEvent event){

                final Player player = event.getPlayer();

                if(plugin.config.textures_enable) {

                    // Send the resource pack one second after joining, if the player is still online
                    new BukkitRunnable() {

                        public void run() {
                            // A null lookup means the player left during the delay, so no pack is
                            // sent.
                            if (plugin.getServer().getPlayer(player.getName()) != null) {
                                player.setResourcePack(plugin.config.url);
                            }

                        }
                    }.runTaskLater(plugin, 20);


                }
        }



    /**
     * Splits on single spaces, and for each word that is a key replaces every occurrence of it in
     * the whole string, including inside longer words; for example, with ':)' mapped to S, 'hi :)'
     * becomes 'hi S'.
     */
    private String replaceString(String string){

        for(String s : string.split(" ")){

            if(plugin.smilies.containsKey(s)){

                string = string.replace(s , plugin.smilies.get(s));

            }

        }

        return string;
    }

        @EventHandler

            public void resourcePackStatus(PlayerResourcePackStatusEvent event){

            Player player = event.getPlayer();

                PlayerResourcePackStatusEvent.Status  status = event.getStatus();

                // When forced, only a decline kicks; otherwise only a failed download gets a
                // message, and other statuses are ignored.
                if(plugin.config.textures_forced == true) {
                    if (status == PlayerResourcePackStatusEvent.Status.DECLINED) {
                        player.kickPlayer(plugin.config.kick_message);
                    }
                }
                else {
                    if (status == PlayerResourcePackStatusEvent.Status.FAILED_DOWNLOAD)  player.sendMessage(plugin.config.failed_message);

        }

        }





}
