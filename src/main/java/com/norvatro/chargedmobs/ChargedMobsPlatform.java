/*
 * Resolves the config directory by handing the call straight to the Forge implementation class and
 * returning its Path unchanged; ChargedMobs.init builds the config file location from it.
 */
package com.norvatro.chargedmobs;

import com.norvatro.chargedmobs.forge.ChargedMobsPlatformImpl;

import dev.architectury.injectables.annotations.ExpectPlatform;
import dev.architectury.injectables.annotations.ExpectPlatform$Transformed;

import java.nio.file.Path;

public class ChargedMobsPlatform {
    @ExpectPlatform
    @ExpectPlatform$Transformed
    public static Path getConfigDirectory() {
        // Delegates to the platform implementation to retrieve the config directory
        return ChargedMobsPlatformImpl.getConfigDirectory();
    }

}
