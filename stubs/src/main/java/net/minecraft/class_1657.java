// Stand-in for Minecraft's PlayerEntity: the stacks in both hands and the attack speed.
package net.minecraft;

public class class_1657 {
    public class_1799 mainHand = class_1799.EMPTY;
    public class_1799 offHand = class_1799.EMPTY;
    public float attackSpeed = 4.0f;

    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return offHand; }
}
