/*
 * Plugin entry point holding the shared instance, the current Config and the ordered key-to-smiley
 * map that the listeners and the command read.
 */
package me.baks.cs;

import java.util.LinkedHashMap;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    static Main plugin;

    Config config;

    LinkedHashMap<String, String> smilies = new LinkedHashMap<String, String>();


    @Override
    public void onEnable() {

        // Set first because the other classes copy Main.plugin into static fields when they are
        // first loaded.
        plugin = this;

        config = new Config();

        saveDefaultConfig();

        getServer().getPluginManager().registerEvents(new Events(), plugin);

        getCommand("smilies").setExecutor(new Commands());

       loadSmiliesFromConfig();

       Smilies.loadComponents();



    }

    // Each entry is "key1,key2,... smiley"
    void loadSmiliesFromConfig(){

        for (String string : plugin.getConfig().getStringList("Smilies")) {

            // For example, ':),:-) S' yields keys ':)' and ':-)', both mapped to S; a repeated key
            // keeps the last smiley read.
            String[] parts = string.split(" ");

            String smiley = parts[1];

            if(parts[0].contains(",")){


                for (String key : parts[0].split(",")) {

                    smilies.put(key , smiley);

                }


            } else  smilies.put(parts[0] , smiley);



        }


    }

}
