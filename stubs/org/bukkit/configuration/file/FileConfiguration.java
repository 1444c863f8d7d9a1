// Stand-in for the Minecraft server's API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/** A config file, with defaults for what it lacks. */
public class FileConfiguration {

    Object values;
    Object defaults;

    public FileConfiguration(File file, InputStream jar) {
        try (InputStream in = file.exists() ? new FileInputStream(file) : null; InputStream defaultsIn = jar) {
            values = in == null ? null : new Yaml().load(in);
            defaults = new Yaml().load(defaultsIn);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Object find(Object node, String path) {
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List) {
            // Every element, nulls and maps too, becomes text here, while Bukkit keeps only
            // strings and primitive wrappers.
            for (Object value : (List<?>) get(path)) list.add(String.valueOf(value));
        }
        return list;
    }
}
