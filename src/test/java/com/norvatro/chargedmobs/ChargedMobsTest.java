/*
 * Tests ChargedHelper.applyAttributeModifiers on a zombie built in a bare ServerLevel, and
 * ChargedMobs.enabledCharged before and after a config map is edited.
 */
package com.norvatro.chargedmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvatro.chargedmobs.config.ModConfig;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

class ChargedMobsTest {
    /**
     * Looks a type up by id; an id the registry lacks throws from orElseThrow.
     */
    private static EntityType<?> type(String id) {
        return BuiltInRegistries.f_256780_.m_6612_(ResourceLocation.m_135820_(id)).orElseThrow();
    }

    @Test
    void modifiersAddThenMultiplySkipMissingAttributesAndDoNotStack() {
        LivingEntity zombie = (LivingEntity) type("minecraft:zombie").m_20615_(new ServerLevel());
        ModConfig config = new ModConfig();
        config.armorMul.put("minecraft:zombie", 0.5);
        config.flyingSpeedAdd.put("minecraft:zombie", 1.0);
        ChargedHelper.applyAttributeModifiers(zombie, config, "minecraft:zombie");
        // A second call must leave the values as one call does, so the modifiers cannot stack.
        ChargedHelper.applyAttributeModifiers(zombie, config, "minecraft:zombie");
        // Expected 6.0: base armor 0 plus the zombie's armorAdd of 4.0 from a new ModConfig, then
        // times 1 + 0.5 from armorMul.
        assertEquals((0 + 4.0) * 1.5, zombie.m_21051_(Attributes.f_22284_).m_22135_());
        // The attribute checked here stays at 20.0, and the flyingSpeedAdd entry, for an attribute
        // the zombie lacks, must not make the call throw.
        assertEquals(20.0, zombie.m_21051_(Attributes.f_22276_).m_22135_());
    }

    @Test
    void aTypeIsEnabledWhenAnyMapHoldsItsId() {
        ChargedMobs.init();
        assertTrue(ChargedMobs.enabledCharged(type("minecraft:zombie")));
        assertFalse(ChargedMobs.enabledCharged(type("minecraft:cow")));
        // An entry in any one map enables the type, even with value 0.0; the value itself is not
        // looked at.
        ChargedMobs.getConfig().spawnReinforcementsMul.put("minecraft:cow", 0.0);
        assertTrue(ChargedMobs.enabledCharged(type("minecraft:cow")));
    }
}
