// Stand-in for Better Combat's AttributesContainer: one weapon_attributes file.
package net.bettercombat.api;

public record AttributesContainer(String parent, WeaponAttributes attributes) {
}
