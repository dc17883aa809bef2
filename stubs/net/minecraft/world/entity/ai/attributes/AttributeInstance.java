// Stand-in for Minecraft's AttributeInstance: a base value and modifiers by UUID, computed as the game does.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
    }

    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public double m_22135_() {
        // Unlike Minecraft, the result is not clamped to a range and the base is always the
        // default.
        double value = (attribute.m_22082_() + sum(AttributeModifier.Operation.ADDITION)) * (1 + sum(AttributeModifier.Operation.MULTIPLY_BASE));
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1 + modifier.m_22218_();
        }
        return value;
    }

    private double sum(AttributeModifier.Operation operation) {
        return modifiers.values().stream().filter(modifier -> modifier.m_22217_() == operation).mapToDouble(AttributeModifier::m_22218_).sum();
    }

    /**
     * Keys modifiers by UUID string; Minecraft saves a list with int-array UUIDs and the base.
     */
    public CompoundTag m_22136_() {
        CompoundTag tag = new CompoundTag();
        modifiers.forEach((id, modifier) -> {
            CompoundTag saved = new CompoundTag();
            saved.m_128359_("Name", modifier.m_22214_());
            saved.m_128347_("Amount", modifier.m_22218_());
            saved.m_128405_("Operation", modifier.m_22217_().ordinal());
            tag.m_128365_(id.toString(), saved);
        });
        return tag;
    }

    public void m_22152_(CompoundTag tag) {
        modifiers.clear();
        for (String id : tag.m_128431_()) {
            CompoundTag saved = tag.m_128469_(id);
            m_22125_(new AttributeModifier(UUID.fromString(id), saved.m_128461_("Name"), saved.m_128459_("Amount"),
                    AttributeModifier.Operation.values()[saved.m_128451_("Operation")]));
        }
    }
}
