// Stand-in for Minecraft's LivingEntity (concrete here): the vanilla living and mob attributes,
// saved and loaded with their modifiers, and a random source.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final RandomSource random = new Random()::nextDouble;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // Every type gets these same eight; Minecraft takes them from the type's attribute
        // supplier.
        for (Attribute attribute : List.of(Attributes.f_22276_, Attributes.f_22278_, Attributes.f_22279_, Attributes.f_22284_,
                Attributes.f_22285_, Attributes.f_22277_, Attributes.f_22281_, Attributes.f_22282_)) {
            attributes.put(attribute, new AttributeInstance(attribute));
        }
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public RandomSource m_217043_() {
        return random;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Saves only modifiers by description id; Minecraft saves a list with base values too.
        CompoundTag saved = new CompoundTag();
        attributes.forEach((attribute, instance) -> {
            CompoundTag modifiers = instance.m_22136_();
            if (!modifiers.m_128431_().isEmpty()) saved.m_128365_(attribute.m_22087_(), modifiers);
        });
        tag.m_128365_("Attributes", saved);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        CompoundTag saved = tag.m_128469_("Attributes");
        attributes.forEach((attribute, instance) -> instance.m_22152_(saved.m_128469_(attribute.m_22087_())));
    }
}
