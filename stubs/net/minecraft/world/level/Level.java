// Stand-in for Minecraft's Level: only its weather.
package net.minecraft.world.level;

public abstract class Level {
    private float rainLevel;

    public boolean m_46471_() {
        return rainLevel > 0.2F;
    }

    public void m_46734_(float rainLevel) {
        this.rainLevel = rainLevel;
    }
}
