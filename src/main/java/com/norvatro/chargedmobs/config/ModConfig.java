/*
 * Holds the mod's settings: spawn-charging switches and chance, twenty per-entity maps of
 * attribute bonuses keyed by entity id string, and sets of lightning-immune, random-pick and
 * excluded mobs. loadConfig reads the JSON file with Gson, or builds defaults when there is no
 * file, then optionally fills gaps through syncWithRegisteredEntities and always writes the result
 * back with saveConfig. Because the write comes after the filling, the random picks made for
 * unlisted entity types are stored and found again on the next load, so each type's bonus stays
 * the same across restarts.
 */
package com.norvatro.chargedmobs.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

@SuppressWarnings("CanBeFinal")
public class ModConfig {
    /**
     * Seeds a few default bonuses. Gson runs this no-argument constructor before reading, so a
     * JSON file that omits a map field keeps these entries, while one that includes the field
     * replaces the whole map.
     */
    public ModConfig(){
        armorAdd.put("minecraft:zombie",    4d);
        armorAdd.put("minecraft:drowned",   4d);
        armorAdd.put("minecraft:husk",      4d);
        armorAdd.put("minecraft:zombie_villager", 4d);
        moveSpeedAdd.put("minecraft:skeleton",  0.1);
        moveSpeedAdd.put("minecraft:stray",     0.1);
        moveSpeedAdd.put("minecraft:bogged",    0.1);
        healthAdd.put("minecraft:slime",        6d);
        healthAdd.put("minecraft:spider",       6d);
        damageAdd.put("minecraft:enderman",     4d);
        followRangeAdd.put("minecraft:pillager",12d);
        followRangeAdd.put("minecraft:evoker",  12d);
        followRangeAdd.put("minecraft:vindicator",12d);
        knockbackAdd.put("minecraft:ravager",     1.5);
        knockbackResistanceAdd.put("minecraft:witch",   0.5);
    }

    /**
     * Pretty printing writes indented JSON; being static, this field is not written into the file.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public boolean autoGenerate = true;
    public boolean NaturallyCharged = true;
    public boolean NaturallyChargedNeedRain = true;
    /**
     * Probability per spawn, compared with a random double in [0, 1) when an entity is added to a
     * server level; 0.05 charges about one spawn in twenty.
     */
    public double ChargedChange = 0.05;

    /**
     * Keys are entity-type ids in the "namespace:path" form produced by ResourceLocation.toString,
     * such as "minecraft:zombie"; each attribute has a Mul map and an Add map.
     */
    public Map<String, Double> damageMul = new HashMap<>();
    public Map<String, Double> damageAdd = new HashMap<>();
    public Map<String, Double> armorMul = new HashMap<>();
    public Map<String, Double> armorAdd = new HashMap<>();
    public Map<String, Double> toughnessMul = new HashMap<>();
    public Map<String, Double> toughnessAdd = new HashMap<>();
    public Map<String, Double> knockbackMul = new HashMap<>();
    public Map<String, Double> knockbackAdd = new HashMap<>();
    public Map<String, Double> knockbackResistanceMul = new HashMap<>();
    public Map<String, Double> knockbackResistanceAdd = new HashMap<>();
    public Map<String, Double> followRangeMul = new HashMap<>();
    public Map<String, Double> followRangeAdd = new HashMap<>();
    public Map<String, Double> healthMul = new HashMap<>();
    public Map<String, Double> healthAdd = new HashMap<>();
    public Map<String, Double> moveSpeedMul = new HashMap<>();
    public Map<String, Double> moveSpeedAdd = new HashMap<>();
    public Map<String, Double> flyingSpeedMul = new HashMap<>();
    public Map<String, Double> flyingSpeedAdd = new HashMap<>();
    public Map<String, Double> spawnReinforcementsMul = new HashMap<>();
    public Map<String, Double> spawnReinforcementsAdd = new HashMap<>();

    public Set<String> immunityLightning = Set.of("minecraft:slime", "minecraft:spider");
    /**
     * Names here must match keys of the attributeConfigs table in syncWithRegisteredEntities;
     * names that don't match are skipped there.
     */
    public Set<String> randomAttribute = Set.of("armorAdd","healthAdd","healthMul","followRangeAdd","followRangeMul","knockbackResistanceAdd");
    /**
     * Types listed here get no automatic entry from syncWithRegisteredEntities; they are compared
     * against the same id strings as the map keys.
     */
    public Set<String> banMobs = Set.of("minecraft:wither_skeleton", "minecraft:creeper",
            "minecraft:guardian", "minecraft:elder_guardian", // 远古守卫者
            "minecraft:warden",

            "minecraft:silverfish", // 蠹虫
            "minecraft:breeze",

            "minecraft:phantom", //幻翼
            "minecraft:vex",

            "minecraft:hoglin", "minecraft:zoglin",
            "minecraft:piglin_brute",

            "minecraft:ghast",

            "minecraft:blaze", "minecraft:magma_cube",

            "minecraft:endermite",

            "minecraft:shulker",

            "minecraft:creaking");

    /**
     * A missing path or a directory falls through to defaults, but a file that cannot be read
     * raises a RuntimeException instead of falling back.
     */
    public static ModConfig loadConfig(File file){
        ModConfig config;
        if (file.exists()&&file.isFile()){
            try (FileInputStream inputStream = new FileInputStream(file);
                 InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                 BufferedReader bufferedReader = new BufferedReader(reader)) {
                config = GSON.fromJson(bufferedReader, ModConfig.class);
            } catch (IOException e) {
                throw new RuntimeException("Failed to load config", e);
            }
        }else {
            config = new ModConfig();
        }
        // an empty config file deserializes to null
        if (config == null) config = new ModConfig();
        // With autoGenerate set to false in the file, the maps stay exactly as written, apart from
        // constructor defaults for omitted fields.
        if (config.autoGenerate) config.syncWithRegisteredEntities();
        // Writes on every load, which creates the file on first run and also rewrites a
        // hand-edited file in Gson's formatting.
        config.saveConfig(file);
        return config;
    }

    /**
     * Truncates the file and rewrites every instance field; an I/O failure becomes a
     * RuntimeException.
     */
    public void saveConfig(File config){
        try (FileOutputStream outputStream = new FileOutputStream(config);
             Writer writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            throw new RuntimeException("Failed to load config", e);
        }
    }

    /**
     * Pairs a map with the value to insert when that map is picked for an entity type.
     */
    private record MapConfigEntry(Map<String, Double> map, double defaultValue) {}

    // Gives every non-friendly, non-banned entity that has no entry yet a random attribute bonus
    public void syncWithRegisteredEntities() {
        Registry<EntityType<?>> registry = BuiltInRegistries.f_256780_;
        // Lookup from the names allowed in randomAttribute to a map and its default bonus; for
        // example, "healthAdd" picked for a type inserts 7.0, and "moveSpeedMul" inserts 0.3.
        Map<String, MapConfigEntry> attributeConfigs = new HashMap<>();
        attributeConfigs.put("damageMul", new MapConfigEntry(damageMul, 0.5));
        attributeConfigs.put("damageAdd", new MapConfigEntry(damageAdd, 4.0));
        attributeConfigs.put("armorMul", new MapConfigEntry(armorMul, 0.5));
        attributeConfigs.put("armorAdd", new MapConfigEntry(armorAdd, 4.0));
        attributeConfigs.put("toughnessMul", new MapConfigEntry(toughnessMul, 0.5));
        attributeConfigs.put("toughnessAdd", new MapConfigEntry(toughnessAdd, 5.0));
        attributeConfigs.put("knockbackMul", new MapConfigEntry(knockbackMul, 0.5));
        attributeConfigs.put("knockbackAdd", new MapConfigEntry(knockbackAdd, 1.5));
        attributeConfigs.put("knockbackResistanceMul", new MapConfigEntry(knockbackResistanceMul, 0.5));
        attributeConfigs.put("knockbackResistanceAdd", new MapConfigEntry(knockbackResistanceAdd, 0.3));
        attributeConfigs.put("followRangeMul", new MapConfigEntry(followRangeMul, 0.5));
        attributeConfigs.put("followRangeAdd", new MapConfigEntry(followRangeAdd, 16.0));
        attributeConfigs.put("healthMul", new MapConfigEntry(healthMul, 0.5));
        attributeConfigs.put("healthAdd", new MapConfigEntry(healthAdd, 7.0));
        attributeConfigs.put("moveSpeedMul", new MapConfigEntry(moveSpeedMul, 0.3));
        attributeConfigs.put("moveSpeedAdd", new MapConfigEntry(moveSpeedAdd, 0.1));
        attributeConfigs.put("flyingSpeedMul", new MapConfigEntry(flyingSpeedMul, 0.5));
        attributeConfigs.put("flyingSpeedAdd", new MapConfigEntry(flyingSpeedAdd, 0.1));
        attributeConfigs.put("spawnReinforcementsMul", new MapConfigEntry(spawnReinforcementsMul, 0.5));
        attributeConfigs.put("spawnReinforcementsAdd", new MapConfigEntry(spawnReinforcementsAdd, 0.1));

        List<MapConfigEntry> dynamicRandomList = new ArrayList<>();
        // With the default randomAttribute all six names resolve, giving six candidates; Set.of
        // has no fixed iteration order, but the pick below is random anyway.
        for (String attr : randomAttribute) {
            MapConfigEntry entry = attributeConfigs.get(attr);
            if (entry != null) {
                dynamicRandomList.add(entry);
            }
        }

        // If no listed name resolves, the method returns here and no entity type gains an entry.
        if (dynamicRandomList.isEmpty()) return;

        // Covers all twenty maps, so a type already listed in any of them is left untouched, even
        // if that map is not in randomAttribute; only the map part of these entries is read.
        List<MapConfigEntry> allEntries = Arrays.asList(
                new MapConfigEntry(damageMul, 0.0), new MapConfigEntry(damageAdd, 0.0),
                new MapConfigEntry(armorMul, 0.0), new MapConfigEntry(armorAdd, 0.0),
                new MapConfigEntry(toughnessMul, 0.0), new MapConfigEntry(toughnessAdd, 0.0),
                new MapConfigEntry(knockbackMul, 0.0), new MapConfigEntry(knockbackAdd, 0.0),
                new MapConfigEntry(knockbackResistanceMul, 0.0), new MapConfigEntry(knockbackResistanceAdd, 0.0),
                new MapConfigEntry(followRangeMul, 0.0), new MapConfigEntry(followRangeAdd, 0.0),
                new MapConfigEntry(healthMul, 0.0), new MapConfigEntry(healthAdd, 0.0),
                new MapConfigEntry(moveSpeedMul, 0.0), new MapConfigEntry(moveSpeedAdd, 0.0),
                new MapConfigEntry(flyingSpeedMul, 0.0), new MapConfigEntry(flyingSpeedAdd, 0.0),
                new MapConfigEntry(spawnReinforcementsMul, 0.0), new MapConfigEntry(spawnReinforcementsAdd, 0.0)
        );

        // The generator is unseeded, so picks differ between runs; the save in loadConfig is what
        // makes them last.
        Random random = new Random();

        // Walks every registered entity type, skipping those that fail the category check and
        // those whose id is in banMobs.
        registry.m_123024_()
                .filter(entityType -> !entityType.m_20674_().m_21609_() && !banMobs.contains(registry.m_7981_(entityType).toString()))
                .forEach(entityType -> {
                    ResourceLocation id = registry.m_7981_(entityType);
                    String key = id.toString();
                    boolean existsInAny = allEntries.stream()
                            .anyMatch(mapEntry -> mapEntry.map.containsKey(key));
                    // Example: "minecraft:zombie" already sits in armorAdd and is skipped, while
                    // an unlisted type that passes the filter gets exactly one random map, such as
                    // followRangeAdd with 16.0.
                    if (!existsInAny) {
                        MapConfigEntry selected = dynamicRandomList.get(random.nextInt(dynamicRandomList.size()));
                        selected.map.put(key, selected.defaultValue);
                    }
                });
    }
}
