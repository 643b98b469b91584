// Stand-in for Fabric Loader's ModContainer: a jar or folder on the class path that holds a fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class ModContainer {
    private final Path root;
    public final Json json;

    ModContainer(URL modJson) throws IOException {
        URI uri = URI.create(modJson.toString());
        root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri).getParent();
        json = new Gson().fromJson(Files.readString(root.resolve("fabric.mod.json")), Json.class);
    }

    public Optional<Path> findPath(String file) { return Optional.of(root.resolve(file)).filter(Files::exists); }
    /**
     * Fabric Loader's ModMetadata also gives the version, name, authors and more, but the metadata
     * here gives only the mod id.
     */
    public ModMetadata getMetadata() { return () -> json.id; }

    public interface ModMetadata {
        String getId();
    }

    public static final class Json {
        String id;
        public Map<String, List<String>> entrypoints = Map.of();
        public List<String> mixins = List.of();
    }
}
