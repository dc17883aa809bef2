// Stand-in for Minecraft's Entity: its type, level, age, synched data and saved data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData f_19804_;
    public int f_19797_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public void m_8119_() {
        // Only ages here.
        f_19797_++;
    }

    /**
     * Empty; Minecraft ignites and hurts the entity.
     */
    public void m_8038_(ServerLevel level, LightningBolt lightning) {
    }

    public CompoundTag m_20240_(CompoundTag tag) {
        // Saves only subclass data, not position or UUID.
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_7378_(tag);
    }
}
