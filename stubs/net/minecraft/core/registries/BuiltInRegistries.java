// Stand-in for Minecraft's BuiltInRegistries: a dozen vanilla entity types with their categories.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;

public class BuiltInRegistries {
    private static final Map<String, EntityType<?>> ENTITY_TYPES = new LinkedHashMap<>();

    static {
        // Only eleven types exist, and every mob is built as a plain LivingEntity.
        for (String id : new String[] {"zombie", "skeleton", "spider", "enderman", "witch", "cave_spider", "creeper", "blaze"}) {
            ENTITY_TYPES.put("minecraft:" + id, new EntityType<>(LivingEntity::new, MobCategory.MONSTER));
        }
        ENTITY_TYPES.put("minecraft:cow", new EntityType<>(LivingEntity::new, MobCategory.CREATURE));
        ENTITY_TYPES.put("minecraft:pig", new EntityType<>(LivingEntity::new, MobCategory.CREATURE));
        ENTITY_TYPES.put("minecraft:lightning_bolt", new EntityType<>(LightningBolt::new, MobCategory.MISC));
    }

    public static final DefaultedRegistry<EntityType<?>> f_256780_ = new DefaultedRegistry<>() {
        @Override
        public ResourceLocation m_7981_(EntityType<?> value) {
            // An unregistered type gives null here; Minecraft's defaulted registry gives its
            // default key instead.
            return ENTITY_TYPES.entrySet().stream().filter(entry -> entry.getValue() == value)
                    .map(entry -> ResourceLocation.m_135820_(entry.getKey())).findFirst().orElse(null);
        }

        @Override
        public Optional<EntityType<?>> m_6612_(ResourceLocation id) {
            return Optional.ofNullable(ENTITY_TYPES.get(id.toString()));
        }

        @Override
        public Stream<EntityType<?>> m_123024_() {
            return ENTITY_TYPES.values().stream();
        }
    };
}
