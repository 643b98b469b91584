/*
 * Loads Better Combat weapon attributes for a preset id straight from the files of loaded mods,
 * for use when Better Combat's registry has no entry for it. The id becomes a path under
 * data/<namespace>/weapon_attributes/. That path is tried first in the mod whose id equals the
 * namespace, then in each other loaded mod, and the first file that decodes wins. Found results
 * are kept per id in a concurrent map.
 */
package com.miteria.bettercombat_punching.logic;

import com.miteria.bettercombat_punching.BetterCombatPunching;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.bettercombat.api.AttributesContainer;
import net.bettercombat.api.WeaponAttributes;
import net.bettercombat.api.WeaponAttributesHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2960;

public final class WeaponPresetLoader {
    private static final Map<class_2960, WeaponAttributes> CACHE = new ConcurrentHashMap<>();

    private WeaponPresetLoader() {
    }

    /**
     * @param preset the ID of the preset to load, e.g. "bettercombat:fist"
     * @return the preset's {@link WeaponAttributes} from the file found in any loaded mod
     */
    public static WeaponAttributes loadFromJar(class_2960 preset) {
        if (preset == null) {
            return null;
        }
        // computeIfAbsent stores nothing when readPresetFile returns null, so a missing or
        // undecodable preset is searched for, and warned about, again on every call; a found
        // preset is read only once per id.
        return CACHE.computeIfAbsent(preset, WeaponPresetLoader::readPresetFile);
    }

    private static WeaponAttributes readPresetFile(class_2960 preset) {
        String namespace = preset.method_12836();
        String path = preset.method_12832();
        // For example, "bettercombat:fist" gives data/bettercombat/weapon_attributes/fist.json.
        String file = "data/" + namespace + "/weapon_attributes/" + path + ".json";

        // First, check the mod namespace of the preset itself for the preset file
        Optional<ModContainer> primaryMod = FabricLoader.getInstance().getModContainer(namespace);
        // Empty when no loaded mod has an id equal to the namespace; then only the scan over all
        // mods below runs.
        if (primaryMod.isPresent()) {
            WeaponAttributes attributes = readFromFile(primaryMod.get(), file, preset);
            if (attributes != null) {
                return attributes;
            }
        }

        // Second, check all other mods for the preset file
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            // Skips the namespace mod already tried above, so its file is not read a second time.
            if (primaryMod.isPresent() && mod.equals(primaryMod.get())) {
                continue;
            }

            WeaponAttributes attributes = readFromFile(mod, file, preset);
            if (attributes != null) {
                return attributes;
            }
        }

        BetterCombatPunching.LOGGER.warn("Weapon attributes preset file '{}' not found in any loaded mod", file);
        return null;
    }

    private static WeaponAttributes readFromFile(ModContainer mod, String file, class_2960 preset) {
        Optional<Path> filePath = mod.findPath(file);
        // Empty means this mod has no such file, which is not an error; the caller moves on to the
        // next mod.
        if (filePath.isEmpty()) {
            return null;
        }

        // Any exception while opening or decoding is logged with the mod id and treated like a
        // missing file, so the search continues with the remaining mods.
        try (Reader reader = Files.newBufferedReader(filePath.get())) {
            AttributesContainer container = WeaponAttributesHelper.decode(reader);
            // A null container from decode also counts as not found.
            return container != null ? container.attributes() : null;
        } catch (Exception e) {
            BetterCombatPunching.LOGGER.error("Failed to decode weapon attributes file '{}' in mod '{}' for preset '{}'",
                file, mod.getMetadata().getId(), preset, e);
            return null;
        }
    }
}
