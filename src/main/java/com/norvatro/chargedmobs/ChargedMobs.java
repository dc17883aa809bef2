/*
 * Holds the mod's loaded configuration and decides which entity types get charged. init reads
 * chargedmobs.json from the platform config directory into a static ModConfig, which getConfig
 * hands out. enabledCharged must run only after init, since before it the field is null and the
 * map reads throw NullPointerException.
 */
package com.norvatro.chargedmobs;

import com.norvatro.chargedmobs.config.ModConfig;

import java.io.File;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class ChargedMobs
{

    public static final String MOD_ID = "chargedmobs";
    private static ModConfig config;

    public static void init() {
        // Load our configuration
        config = ModConfig.loadConfig(new File(ChargedMobsPlatform.getConfigDirectory() + "/chargedmobs.json"));
    }

    public static ModConfig getConfig() {
        return config;
    }

    /**
     * An entity type counts as charged when its registry id is a key in any of the twenty stat
     * maps; the value is never read, so an entry of 0 still enables it. The || chain stops at the
     * first map that has the key.
     */
    public static boolean enabledCharged(EntityType<?> entityType) {
        ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(entityType);
        ModConfig config = ChargedMobs.getConfig();

        return isChargedInMap(id, config.damageMul) ||
                isChargedInMap(id, config.damageAdd) ||
                isChargedInMap(id, config.armorMul) ||

                isChargedInMap(id, config.armorAdd) ||
                isChargedInMap(id, config.toughnessMul) ||
                isChargedInMap(id, config.toughnessAdd) ||
                isChargedInMap(id, config.knockbackMul) ||
                isChargedInMap(id, config.knockbackAdd) ||
                isChargedInMap(id, config.knockbackResistanceMul) ||
                isChargedInMap(id, config.knockbackResistanceAdd) ||
                isChargedInMap(id, config.followRangeMul) ||
                isChargedInMap(id, config.followRangeAdd) ||
                isChargedInMap(id, config.healthMul) ||
                isChargedInMap(id, config.healthAdd) ||
                isChargedInMap(id, config.moveSpeedMul) ||
                isChargedInMap(id, config.moveSpeedAdd) ||
                isChargedInMap(id, config.flyingSpeedMul) ||
                isChargedInMap(id, config.flyingSpeedAdd) ||
                isChargedInMap(id, config.spawnReinforcementsMul) ||
                isChargedInMap(id, config.spawnReinforcementsAdd);
    }

    private static boolean isChargedInMap(ResourceLocation id, Map<String, Double> configMap) {
        // Keys are compared in namespace:path form, for example minecraft:zombie, so config keys
        // must include their namespace.
        return configMap.containsKey(id.toString());
    }
}
