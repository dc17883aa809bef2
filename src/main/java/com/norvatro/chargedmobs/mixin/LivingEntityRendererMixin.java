/*
 * Adds a ChargedFeatureRenderer layer to every LivingEntityRenderer as its constructor finishes,
 * so all renderers of living entities carry it without each one being changed.
 */
package com.norvatro.chargedmobs.mixin;

import com.norvatro.chargedmobs.client.render.entity.feature.ChargedFeatureRenderer;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The casts through Object reach the target class's members from inside the mixin, and the raw
 * types they need raise the suppressed warnings.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
@Mixin(LivingEntityRenderer.class)
public abstract class LivingEntityRendererMixin {
    @Inject(method = "<init>", at = @At("TAIL"))
    private void injectChargedLayer(CallbackInfo ci){
        // Every living entity renderer draws the swirl over the entities that report themselves charged.
        ((LivingEntityRenderer) (Object) this).m_115326_(new ChargedFeatureRenderer((RenderLayerParent) (Object) this));
    }
}
