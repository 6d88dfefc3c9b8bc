/*
 * Replaces FTB Chunks' client-side choice of which players are shown on its map with the
 * server-sent whitelist, so only UUIDs listed in the latest sync are drawn.
 */
package fr.bradatra.minimapvisibility.mixin;

import fr.bradatra.minimapvisibility.client.ClientVisibilityState;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepte la décision de FTB Chunks pour forcer nos filtres d'équipe.
 */
@Mixin(targets = "dev.ftb.mods.ftbchunks.client.VisibleClientPlayers", remap = false)
public abstract class FTBChunksVisibleClientPlayersMixin {
    @Inject(method = "isPlayerVisible", at = @At("HEAD"), cancellable = true, remap = false)
    private static void minimapvisibility$overrideVisibility(Player player, CallbackInfoReturnable<Boolean> cir) {
        // Setting a return value at HEAD of a cancellable injection skips the original method
        // body, so FTB Chunks' own visibility checks never run.
        cir.setReturnValue(ClientVisibilityState.canRender(player));
    }
}
