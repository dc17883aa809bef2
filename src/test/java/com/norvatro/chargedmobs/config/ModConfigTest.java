/*
 * Runs ModConfig.loadConfig on chargedmobs.json in a fresh temporary directory per test, covering
 * a missing file, user values with autoGenerate off, an empty file and malformed JSON.
 */
package com.norvatro.chargedmobs.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModConfigTest {
    @TempDir
    Path dir;

    /**
     * null leaves the file absent, so loadConfig sees a first start.
     */
    private File file(String json) throws Exception {
        File file = dir.resolve("chargedmobs.json").toFile();
        if (json != null) Files.writeString(file.toPath(), json);
        return file;
    }

    /** The names of the config's maps that hold the id. */
    private static List<String> mapsHolding(ModConfig config, String id) throws IllegalAccessException {
        List<String> names = new ArrayList<>();
        // getFields gives only public fields, so only the public maps of ModConfig are searched.
        for (Field field : ModConfig.class.getFields()) {
            if (field.get(config) instanceof Map<?, ?> map && map.containsKey(id)) names.add(field.getName());
        }
        return names;
    }

    @Test
    void missingFileIsWrittenWithSeededAndGeneratedEntries() throws Exception {
        File file = file(null);
        ModConfig config = ModConfig.loadConfig(file);
        assertEquals(4.0, config.armorAdd.get("minecraft:zombie"));
        // cave_spider is not seeded, so it must be generated into exactly one map, whose name is
        // listed in randomAttribute.
        List<String> generated = mapsHolding(config, "minecraft:cave_spider");
        assertEquals(1, generated.size());
        assertTrue(config.randomAttribute.contains(generated.get(0)));
        // These ids must appear in no map at all; the message names the id that does.
        for (String id : new String[] {"minecraft:cow", "minecraft:pig", "minecraft:lightning_bolt", "minecraft:creeper", "minecraft:blaze"}) {
            assertEquals(List.of(), mapsHolding(config, id), id);
        }
        // The generated entry is also written to the file, not only kept in memory.
        assertTrue(Files.readString(file.toPath()).contains("minecraft:cave_spider"));
    }

    @Test
    void userValuesAreKeptAndAutoGenerateOffAddsNothing() throws Exception {
        // Only three keys are given; the rest fall back to defaults while these keep their values.
        File file = file("{\"autoGenerate\": false, \"ChargedChange\": 0.5, \"armorAdd\": {\"minecraft:zombie\": 9.0}}");
        ModConfig config = ModConfig.loadConfig(file);
        assertEquals(0.5, config.ChargedChange);
        assertEquals(Map.of("minecraft:zombie", 9.0), config.armorAdd);
        assertEquals(List.of(), mapsHolding(config, "minecraft:cave_spider"));
        // A second load of the same file still gives only the user's entry.
        assertEquals(Map.of("minecraft:zombie", 9.0), ModConfig.loadConfig(file).armorAdd);
    }

    @Test
    void emptyFileGivesDefaultsAndMalformedJsonThrows() throws Exception {
        // An empty file is handled like a missing one: the default ChargedChange of 0.05 and a
        // generated cave_spider entry.
        ModConfig config = ModConfig.loadConfig(file(""));
        assertEquals(0.05, config.ChargedChange);
        assertEquals(1, mapsHolding(config, "minecraft:cave_spider").size());
        // Broken JSON is not replaced by defaults; loadConfig fails with a RuntimeException.
        assertThrows(RuntimeException.class, () -> ModConfig.loadConfig(file("{\"armorAdd\": [")));
    }
}
