/*
 * Draws a scrolling overlay on charged living entities on top of their normal render. The
 * constructor keeps the parent's model, and each render call checks the entity through
 * ChargedEntity, poses that model for the frame and draws it with SKIN through a render type whose
 * offsets grow with the entity's age. Texture, model and horizontal scroll come from protected
 * hooks, so a subclass can change them.
 */
package com.norvatro.chargedmobs.client.render.entity.feature;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norvatro.chargedmobs.api.ChargedEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class ChargedFeatureRenderer extends RenderLayer<LivingEntity, EntityModel<LivingEntity>> {
    private final EntityModel<LivingEntity> model;
    private static final ResourceLocation SKIN = ResourceLocation.m_135820_("textures/entity/creeper/creeper_armor.png");

    public ChargedFeatureRenderer(final RenderLayerParent<LivingEntity, EntityModel<LivingEntity>> context) {
        super(context);
        // The model is captured once here, so getEnergySwirlModel returns the same instance for
        // every entity this layer draws.
        this.model = context.m_7200_();
    }

    @Override
    public void m_6494_(final PoseStack matrices, final MultiBufferSource vertexConsumers, final int light, final LivingEntity entity, final float limbAngle, final float limbDistance, final float tickDelta, final float animationProgress, final float headYaw, final float headPitch) {
        // Every entity passed here must implement ChargedEntity, or this cast throws
        // ClassCastException; uncharged entities draw nothing.
        if (((ChargedEntity) entity).chargedMobs_1_21_4$isCharged()) {
            // Adding the partial tick to f_19797_ lets the scroll move smoothly between ticks.
            final float ageInTicks = entity.f_19797_ + tickDelta;

            final EntityModel<LivingEntity> entityModel = this.getEnergySwirlModel();
            entityModel.m_6839_(entity, limbAngle, limbDistance, tickDelta);

            this.m_117386_().m_102624_(entityModel);

            // Scrolling energy swirl layer
            final VertexConsumer vertexConsumer = vertexConsumers.m_6299_(
                    RenderType.m_110436_(this.getEnergySwirlTexture(), this.getEnergySwirlX(ageInTicks) % 1.0F, (ageInTicks * 0.01F) % 1.0F)
            );

            // Posing with the same limb, head and age values as the body keeps the overlay aligned
            // with it.
            entityModel.m_6973_(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
            // The four trailing floats give half strength in red, green and blue with full alpha.
            entityModel.m_7695_(matrices, vertexConsumer, light, OverlayTexture.f_118083_, 0.5F, 0.5F, 0.5F, 1.0F);
        }
    }

    /**
     * The default horizontal rate matches the vertical one, 0.01 per tick; the caller applies %
     * 1.0F, so overrides need not wrap the value.
     */
    protected float getEnergySwirlX(float partialAge) {
        return partialAge * 0.01F;
    }

    protected ResourceLocation getEnergySwirlTexture() {
        return SKIN;
    }

    protected EntityModel<LivingEntity> getEnergySwirlModel() {
        return this.model;
    }
}
