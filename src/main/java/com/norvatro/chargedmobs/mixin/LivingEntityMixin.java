/*
 * Adds a synced per-entity charged flag to every living entity, stores it under "powered" in saved
 * data and reads it back on load. When lightning strikes an entity that is at least 20 ticks old,
 * of an enabled type and not yet charged, the code applies the configured attribute bonuses
 * through ChargedHelper and then sets the flag.
 */
package com.norvatro.chargedmobs.mixin;

import com.norvatro.chargedmobs.ChargedHelper;
import com.norvatro.chargedmobs.ChargedMobs;
import com.norvatro.chargedmobs.api.ChargedEntity;
import com.norvatro.chargedmobs.config.ModConfig;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("DataFlowIssue")
@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity implements ChargedEntity {
    /**
     * Shared key for the boolean flag; because it lives in synched entity data, its value is also
     * sent to clients.
     */
    @Unique private static final EntityDataAccessor<Boolean> CHARGED;

    static {
        CHARGED = SynchedEntityData.m_135353_(LivingEntityMixin.class, EntityDataSerializers.f_135035_);
    }

    @Unique LivingEntity entity = (LivingEntity) (Object)this;
    public LivingEntityMixin(EntityType<?> type, Level world) {
        super(type, world);
    }


    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void injectInitDataTracker(CallbackInfo ci){
        // Registers the flag with a default of false; every later read or write of CHARGED depends
        // on this registration.
        this.f_19804_.m_135372_(CHARGED, false);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void injectWriteCustomDataToNbt(CompoundTag nbt, CallbackInfo ci){
        // Only a true flag is written, so uncharged entities leave no "powered" key in their saved
        // data.
        if (this.f_19804_.m_135370_(CHARGED)){
            nbt.m_128379_("powered",true);
        }
    }
    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void injectReadCustomDataToNbt(CompoundTag nbt, CallbackInfo ci){
        // A tag without the key reads as false, so such entities load uncharged.
        this.f_19804_.m_135381_(CHARGED, nbt.m_128471_("powered"));
    }

    @Override
    public boolean chargedMobs_1_21_4$isCharged(){
        // Both conditions must hold, so disabling a type hides its charge without clearing the
        // stored flag.
        return this.f_19804_.m_135370_(CHARGED) && ChargedMobs.enabledCharged(this.m_6095_());
    }

    @Override
    public void m_8038_(ServerLevel world, LightningBolt lightning){
        super.m_8038_(world, lightning);
        // freshly spawned entities are not charged by lightning
        if (entity.f_19797_<20) return;
        if (!ChargedMobs.enabledCharged(this.m_6095_())) return;
        // Stops a second strike from stacking the bonuses again; the flag is set only after the
        // modifiers have been applied.
        if (chargedMobs_1_21_4$isCharged()) return;
        ModConfig config = ChargedMobs.getConfig();
        ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(this.m_6095_());
        String key = id.toString();
        ChargedHelper.applyAttributeModifiers(entity, config, key);
        this.f_19804_.m_135381_(CHARGED, true);
    }
}
