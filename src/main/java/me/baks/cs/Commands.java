/*
 * Handles the smilies command for players. With no arguments it sends the clickable smiley list,
 * and with reload it rebuilds the config, key map and components. Any other first argument does
 * nothing, and non-players only get a refusal.
 */
package me.baks.cs;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands  implements CommandExecutor {


    static Main plugin = Main.plugin;

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {


        if(sender instanceof Player){



            Player player = (Player) sender;

            if(args.length == 0){


                     player.spigot().sendMessage(Smilies.component_smilies);





            } else if(args.length > 0 && args[0].equalsIgnoreCase("reload")) {
                // Order matters here. The file is reread before the new Config reads it, and the
                // map is cleared and refilled before the components are rebuilt from it.
                plugin.reloadConfig();
                plugin.config = new Config();
                plugin.smilies.clear();
                plugin.loadSmiliesFromConfig();
                Smilies.loadComponents();
                player.sendMessage("Config is reloaded!");




            }

        } else {

            sender.sendMessage("Only for player!");
        }


        return true;
    }
}
