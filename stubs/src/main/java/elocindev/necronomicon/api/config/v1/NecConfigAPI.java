// Stand-in for Necronomicon's config API: a JSON5 file in config/ under the game directory for each config class.
package elocindev.necronomicon.api.config.v1;

import com.google.gson.Gson;

import elocindev.necronomicon.config.Comment;
import elocindev.necronomicon.config.Comments;
import elocindev.necronomicon.config.NecConfig;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.StringJoiner;

public final class NecConfigAPI {
    private static final Gson GSON = new Gson();

    public static String getFile(String name) {
        return Path.of(System.getProperty("user.dir"), "config", name).toString();
    }

    public static void registerConfig(Class<?> type) {
        try {
            Path file = Path.of((String) type.getMethod("getFile").invoke(null));
            Object config;
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    config = GSON.fromJson(reader, type);
                }
            } else {
                config = type.getConstructor().newInstance();
                Files.createDirectories(file.getParent());
                Files.writeString(file, toJson5(config));
            }
            for (Field field : type.getFields()) {
                if (field.isAnnotationPresent(NecConfig.class)) {
                    field.set(null, config);
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to load config " + type.getName(), e);
        }
    }

    private static String toJson5(Object config) throws IllegalAccessException {
        StringJoiner json = new StringJoiner(",\n", "{\n", "\n}\n");
        for (Field field : config.getClass().getFields()) {
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) {
                continue;
            }
            StringBuilder entry = new StringBuilder();
            Comments comments = field.getAnnotation(Comments.class);
            for (Comment line : comments != null ? comments.value() : field.getAnnotationsByType(Comment.class)) {
                entry.append("  // ").append(line.value()).append('\n');
            }
            json.add(entry.append("  \"").append(field.getName()).append("\": ").append(GSON.toJson(field.get(config))));
        }
        return json.toString();
    }
}
