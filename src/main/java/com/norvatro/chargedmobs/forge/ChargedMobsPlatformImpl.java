/*
 * Supplies the shared code with Forge's config directory, taken from FMLPaths.CONFIGDIR on each
 * call.
 */
package com.norvatro.chargedmobs.forge;

import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

public class ChargedMobsPlatformImpl {
    /**
     * The forge side of ChargedMobsPlatform.getConfigDirectory.
     */
    public static Path getConfigDirectory() {
        return FMLPaths.CONFIGDIR.get();
    }
}
