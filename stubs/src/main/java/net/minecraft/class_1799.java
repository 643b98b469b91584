// Stand-in for Minecraft's ItemStack: empty, or an item named by its id.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);
    public final class_2960 item;

    public class_1799(class_2960 item) { this.item = item; }
    public boolean method_7960() { return item == null; }
}
