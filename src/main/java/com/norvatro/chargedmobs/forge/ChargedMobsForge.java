/*
 * Forge builds this @Mod class at load, and its constructor runs the shared ChargedMobs.init.
 */
package com.norvatro.chargedmobs.forge;

import com.norvatro.chargedmobs.ChargedMobs;

import net.minecraftforge.fml.common.Mod;

@Mod(ChargedMobs.MOD_ID)
public class ChargedMobsForge {
    public ChargedMobsForge() {
        ChargedMobs.init();
    }
}
