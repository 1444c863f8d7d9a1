// Stand-in for the Minecraft server: loads the plug-in, plays the game's part from console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    /** The server's thread: console lines and tasks run on it in turn. */
    public static final ScheduledExecutorService MAIN = Executors.newSingleThreadScheduledExecutor();

    public final Map<String, Player> players = new HashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    final List<Listener> listeners = new ArrayList<>();

    public Server(File dataFolder) throws Exception {
        Map<String, ?> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
            commands.put((String) name, new Command());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, dataFolder != null ? dataFolder : new File("plugins", (String) yml.get("name")));
        plugin.onEnable();
    }

    /** Argument: the data folder, else plugins/NAME. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(args.length > 0 ? new File(args[0]) : null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) server.console(line);
        MAIN.shutdown();
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    /**
     * Returns the server itself, where Bukkit returns a separate plugin manager.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plug-in argument is ignored; Bukkit registers the handlers under that plug-in.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void console(String line) throws Exception {
        String[] words = line.split(" ", 3);
        MAIN.submit(() -> {
            switch (words[0]) {
                case "join":
                    players.put(words[1], new Player(this, words[1]));
                    call(new PlayerJoinEvent(players.get(words[1])));
                    break;
                case "quit":
                    players.remove(words[1]);
                    break;
                case "chat":
                    chat(players.get(words[1]), words[2]);
                    break;
                case "pack":
                    call(new PlayerResourcePackStatusEvent(players.get(words[1]),
                            PlayerResourcePackStatusEvent.Status.valueOf(words[2])));
                    break;
                default:
                    dispatch(System.out::println, line);
            }
            return null;
        }).get();
    }

    void chat(Player player, String text) throws Exception {
        if (text.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(text);
            call(event);
            System.out.println(player.getName() + " issued server command: " + event.getMessage());
            dispatch(player, event.getMessage().substring(1));
        } else {
            // Fired on the single server thread, where Bukkit usually fires it off the main
            // thread.
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(text);
            call(event);
            System.out.println(String.format(event.getFormat(), player.getName(), event.getMessage()));
        }
    }

    void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0]);
        if (command == null) sender.sendMessage("Unknown command");
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    void call(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Only public methods whose first parameter is exactly the event's class are
                // called, in no set order; Bukkit also finds non-public handlers and orders them
                // by priority.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
