/*
 * Gives each living entity added to a server level a chance to be charged, optionally only while
 * it rains, with ChargedChange as the probability. The decision is written into the entity's saved
 * data and loaded back, and the configured bonuses are then applied to charged entities.
 */
package com.norvatro.chargedmobs.mixin;

import com.norvatro.chargedmobs.ChargedHelper;
import com.norvatro.chargedmobs.ChargedMobs;
import com.norvatro.chargedmobs.config.ModConfig;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerLevel.class)
public class ServerLevelMixin {
    @Inject(method = "addFreshEntity", at = @At("TAIL"))
    private void injectAddFreshEntity(Entity entity, CallbackInfoReturnable<Boolean> cir){
        if (entity instanceof LivingEntity livingEntity){
            if (!ChargedMobs.getConfig().NaturallyCharged) return;
            // When rain is required, an entity added in dry weather gets no roll at all.
            if (ChargedMobs.getConfig().NaturallyChargedNeedRain && !livingEntity.m_9236_().m_46471_()) return;
            // Uses the entity's own random source; a type with charging disabled is never charged.
            boolean powered = livingEntity.m_217043_().m_188500_() < ChargedMobs.getConfig().ChargedChange
                    && ChargedMobs.enabledCharged(livingEntity.m_6095_());
            // round-trip through NBT so the charged flag is set via readAdditionalSaveData
            CompoundTag nbt = livingEntity.m_20240_(new CompoundTag());
            nbt.m_128379_("powered", powered);
            // Reloads every saved field along with the flag, using the values just taken from this
            // same entity.
            livingEntity.m_20258_(nbt);
            ModConfig config = ChargedMobs.getConfig();
            ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(livingEntity.m_6095_());
            String key = id.toString();
            // Uncharged spawns keep their base attributes; the key matches the id strings used in
            // the config maps.
            if (powered) ChargedHelper.applyAttributeModifiers(livingEntity, config, key);
        }
    }
}
