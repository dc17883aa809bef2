/*
 * Applies the per-entity stat bonuses from ModConfig to a living entity. applyAttributeModifiers
 * reads the entity's key from twenty config maps and hands applyModifier ten attribute slots, each
 * with a fixed pair of UUIDs and its add and multiply values. applyModifier clears that pair from
 * the attribute and attaches fresh additive and total-multiply modifiers, so repeated calls
 * refresh the bonuses rather than pile them up.
 */
package com.norvatro.chargedmobs;

import com.norvatro.chargedmobs.config.ModConfig;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Unique;

public class ChargedHelper {
  @Unique
  public static void applyAttributeModifiers(LivingEntity entity, ModConfig config, String entityKey) {
    // These UUIDs are constants, so every call, on any entity, names the same modifiers, and
    // applyModifier relies on that to find and remove the ones attached earlier. Changing a value
    // would leave modifiers already attached under the old one in place.
    UUID damageMul = UUID.fromString("04A56C85-D5EF-4924-B8EC-B239422C5410");
    UUID damageAdd = UUID.fromString("93676D03-D7A5-4D05-8216-75CA23793636");
    UUID armorMul = UUID.fromString("4F99AF93-643F-47A5-97AB-89961510B1EA");
    UUID armorAdd = UUID.fromString("62ABF023-C1D2-49D9-BF6E-5B4BDCEA5171");
    UUID toughnessMul = UUID.fromString("C660173F-D8FD-4F36-A631-470582F369B1");
    UUID toughnessAdd = UUID.fromString("CA2DDD86-D871-4962-9D5C-06BE876A5D34");
    UUID knockbackMul = UUID.fromString("C6DA7DBD-F498-4CED-B511-F2ED6E7D4A5D");
    UUID knockbackAdd = UUID.fromString("AC3D37C7-62D6-4214-9091-7A0A9D1E9731");
    UUID knockbackResistanceMul = UUID.fromString("35E3D199-01CF-466E-9315-70F4560913CC");
    UUID knockbackResistanceAdd = UUID.fromString("18CFEDD3-9459-40E4-B1F8-B1841EA24207");
    UUID followRangeMul = UUID.fromString("3AE9EB9A-03C6-4B5D-96E8-835A3918FE19");
    UUID followRangeAdd = UUID.fromString("8496BDD4-05E4-4E69-ADC1-4A1168BB76CB");
    UUID healthMul = UUID.fromString("F02DAD5A-D077-422D-9E77-76A72302D15E");
    UUID healthAdd = UUID.fromString("AA64B117-4F06-460B-BD2D-D4FDA8546B9D");
    UUID moveSpeedMul = UUID.fromString("BF31C0AD-FE0B-4EFD-A664-D78C5C8C514C");
    UUID moveSpeedAdd = UUID.fromString("0231DD5F-58E8-429E-975D-82859C4D2DE4");
    UUID flyingSpeedMul = UUID.fromString("EF0C629E-2046-4E05-9693-37559961B0E1");
    UUID flyingSpeedAdd = UUID.fromString("C1408C86-7D1F-48A5-AB1C-4BAFB730CF5D");
    UUID spawnReinforcementsMul = UUID.fromString("D0889F41-6546-4D36-8144-ECF2920FDEA2");
    UUID spawnReinforcementsAdd = UUID.fromString("C255989F-CD94-4FF7-9AA1-D1B0DB7D3E06");

    // Each map get returns null when entityKey has no entry for that stat; the Double is passed on
    // boxed so applyModifier can turn the null into zero.
    applyModifier(entity, Attributes.f_22281_, damageMul, damageAdd, config.damageMul.get(entityKey), config.damageAdd.get(entityKey));
    applyModifier(entity, Attributes.f_22284_, armorMul, armorAdd, config.armorMul.get(entityKey), config.armorAdd.get(entityKey));
    applyModifier(entity, Attributes.f_22285_, toughnessMul, toughnessAdd, config.toughnessMul.get(entityKey), config.toughnessAdd.get(entityKey));
    applyModifier(entity, Attributes.f_22282_, knockbackMul, knockbackAdd, config.knockbackMul.get(entityKey), config.knockbackAdd.get(entityKey));
    applyModifier(entity, Attributes.f_22278_, knockbackResistanceMul, knockbackResistanceAdd, config.knockbackResistanceMul.get(entityKey), config.knockbackResistanceAdd.get(entityKey));
    applyModifier(entity, Attributes.f_22277_, followRangeMul, followRangeAdd, config.followRangeMul.get(entityKey), config.followRangeAdd.get(entityKey));
    applyModifier(entity, Attributes.f_22276_, healthMul, healthAdd, config.healthMul.get(entityKey), config.healthAdd.get(entityKey));
    applyModifier(entity, Attributes.f_22279_, moveSpeedMul, moveSpeedAdd, config.moveSpeedMul.get(entityKey), config.moveSpeedAdd.get(entityKey));
    applyModifier(entity, Attributes.f_22280_, flyingSpeedMul, flyingSpeedAdd, config.flyingSpeedMul.get(entityKey), config.flyingSpeedAdd.get(entityKey));
    applyModifier(entity, Attributes.f_22287_, spawnReinforcementsMul, spawnReinforcementsAdd, config.spawnReinforcementsMul.get(entityKey), config.spawnReinforcementsAdd.get(entityKey));


  }

  @Unique
  private static void applyModifier(LivingEntity entity, Attribute attribute, UUID mul, UUID add, Double mulValue, Double addValue) {
    AttributeInstance instance = entity.m_21051_(attribute);
    // A null instance means the entity has no such attribute, so only this attribute is skipped
    // and the other calls still run.
    if (instance == null) return;

    // Remove existing modifiers with these UUIDs
    instance.m_22120_(mul);
    instance.m_22120_(add);

    // Calculate total values
    double totalMultiplier = mulValue != null ? mulValue : 0.0;
    double totalAddition = addValue != null ? addValue : 0.0;

    // Apply addition modifier FIRST
    instance.m_22125_(new AttributeModifier(
            add, "chargedadd", totalAddition, AttributeModifier.Operation.ADDITION
    ));

    // Apply multiplication modifier SECOND
    instance.m_22125_(new AttributeModifier(
            mul, "chargedmul", totalMultiplier, AttributeModifier.Operation.MULTIPLY_TOTAL
    ));
  }

}
