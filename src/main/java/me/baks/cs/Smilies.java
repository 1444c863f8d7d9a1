/*
 * Builds the clickable smiley list that the command shows, working from the key map: one component
 * per distinct smiley, which on hover lists every key producing it and on click sends the smiley
 * text. The array is rebuilt by loadComponents at enable and on reload, and stays null before the
 * first call.
 */
package me.baks.cs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

public class Smilies {

    static Main plugin = Main.plugin;


    static TextComponent[] component_smilies;

    static void loadComponents() {

        List<TextComponent> components = new ArrayList<>();

        for (String string : plugin.smilies.values()){

            TextComponent component = new TextComponent(string);

            setProperties(component , getKeys(string), string);

            // Drop an earlier component for the same smiley so each one is listed once
            Iterator<TextComponent>it = components.iterator();

            while (it.hasNext()){

                TextComponent nextComponent = it.next();

                // The map yields a smiley once per key, so for ':)'->S, ':D'->D, ':-)'->S the list
                // goes [S], then [S, D], then [D, S], placing each smiley at its last key's
                // position.
                if(nextComponent.getText().equals(component.getText())) it.remove();

            }


            components.add(component);
        }

        component_smilies = new TextComponent[components.size()];

        component_smilies = components.toArray(component_smilies);
    }

    private static void setProperties(TextComponent component , String keys, String smiley){

        component.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND , smiley));

        component.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT , new ComponentBuilder(keys).create()));


    }


    private static String getKeys(String value){

        List<String> list = new ArrayList<>();

        StringBuilder builder = new StringBuilder();

        for (String string : plugin.smilies.keySet()) {

            if(plugin.smilies.get(string).equals(value))  list.add(string);
        }

        for(String smilie : list){

            builder.append(smilie);
            builder.append(", ");
        }

        // Drops the trailing separator; the value always comes from the map, so at least one key
        // matches and the builder is never empty here.
        builder.setLength(builder.length() - 2);

        return builder.toString();


    }



}
