package com.miteria.bettercombat_punching.client;

import com.miteria.bettercombat_punching.config.PunchingConfig;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.class_239;
import net.minecraft.class_310;

public final class EmptyHandBlockBreakHandler {
    /**
     * Per-thread nesting counter. The bypass is active while it is above zero, so a nested call
     * cannot end an outer one early.
     */
    private static final ThreadLocal<Integer> BYPASS_DEPTH = ThreadLocal.withInitial(() -> 0);

    private EmptyHandBlockBreakHandler() {
    }

    /**
     * The actual handler for {@link MinecraftClientMixin}
     * @param original the original operation
     * @return the return value of the original operation
     */
    public static boolean handleAttackInput(class_310 client, Operation<Boolean> original) {
        if (!shouldBypass(client)) {
            return original.call(client);
        }

        // The counter is raised only around the original call, and finally keeps it balanced if
        // that call throws.
        push();
        try {
            return original.call(client);
        } finally {
            pop();
        }
    }

    public static boolean shouldBypass(class_310 client) {
        if (!PunchingConfig.get().block_break_bypass) {
            return false;
        }

        // Requires a player whose main hand is empty; otherwise the original call runs with no
        // bypass.
        if (client.field_1724 == null || !client.field_1724.method_6047().method_7960()) {
            return false;
        }

        var hitResult = client.field_1765;
        return hitResult != null && hitResult.method_17783() == class_239.class_240.field_1332;
    }

    public static void push() {
        BYPASS_DEPTH.set(BYPASS_DEPTH.get() + 1);
    }

    public static void pop() {
        int depth = BYPASS_DEPTH.get();
        // At depth 1 or below the entry is removed, restoring the initial 0, so an extra pop never
        // drives it negative.
        if (depth <= 1) {
            BYPASS_DEPTH.remove();
        } else {
            BYPASS_DEPTH.set(depth - 1);
        }
    }

    public static boolean isBypassActive() {
        return BYPASS_DEPTH.get() > 0;
    }
}
