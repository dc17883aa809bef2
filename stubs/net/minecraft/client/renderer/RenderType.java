// Stand-in for Minecraft's RenderType: tells its name, texture and offsets.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderType {
    private final String name;

    protected RenderType(String name) {
        this.name = name;
    }

    public static RenderType m_110436_(ResourceLocation texture, float u, float v) {
        return new RenderType("energy_swirl " + texture + " " + u + " " + v) {};
    }

    @Override
    public String toString() {
        return name;
    }
}
