// Stand-in for Better Combat's WeaponAttributesHelper: decodes a weapon_attributes file.
package net.bettercombat.api;

import com.google.gson.Gson;

import java.io.Reader;

public final class WeaponAttributesHelper {
    public static AttributesContainer decode(Reader reader) { return new Gson().fromJson(reader, AttributesContainer.class); }
}
