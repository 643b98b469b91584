// Stand-in for Fabric Loader: the mods on the class path, and their entrypoints called as the game starts.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLoader {
    private static FabricLoader instance;
    private final List<ModContainer> mods = new ArrayList<>();
    private boolean started;

    public static synchronized FabricLoader getInstance() {
        if (instance == null) {
            FabricLoader loader = new FabricLoader();
            try {
                Enumeration<URL> files = ClassLoader.getSystemClassLoader().getResources("fabric.mod.json");
                while (files.hasMoreElements()) {
                    loader.mods.add(new ModContainer(files.nextElement()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            instance = loader;
        }
        return instance;
    }

    public Optional<ModContainer> getModContainer(String id) {
        return mods.stream().filter(mod -> mod.getMetadata().getId().equals(id)).findFirst();
    }

    public Collection<ModContainer> getAllMods() { return mods; }

    public synchronized void startMods() throws ReflectiveOperationException {
        if (started) {
            return;
        }
        started = true;
        for (String side : List.of("main", "client")) {
            for (ModContainer mod : mods) {
                for (String name : mod.json.entrypoints.getOrDefault(side, List.of())) {
                    // Entrypoints are built only through a public no-argument constructor, while
                    // Fabric Loader's default language adapter also accepts static methods and
                    // fields named as Class::member.
                    Object entrypoint = Class.forName(name).getConstructor().newInstance();
                    if (entrypoint instanceof ModInitializer main) {
                        main.onInitialize();
                    } else {
                        ((ClientModInitializer) entrypoint).onInitializeClient();
                    }
                }
            }
        }
    }
}
