// Stand-in for Better Combat's WeaponRegistry: the loaded attribute containers by id, for items and presets alike.
package net.bettercombat.logic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.bettercombat.api.AttributesContainer;
import net.bettercombat.api.WeaponAttributes;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class WeaponRegistry {
    static Map<class_2960, AttributesContainer> containers = new ConcurrentHashMap<>();

    public static void register(class_2960 id, AttributesContainer container) { containers.put(id, container); }

    public static WeaponAttributes getAttributes(class_1799 stack) {
        AttributesContainer container = stack.method_7960() ? null : containers.get(stack.item);
        return container != null ? container.attributes() : null;
    }
}
