// Stand-in for Better Combat's WeaponAttributes: the preset data that the game stand-in prints.
package net.bettercombat.api;

public record WeaponAttributes(String category, double attack_range) {
}
