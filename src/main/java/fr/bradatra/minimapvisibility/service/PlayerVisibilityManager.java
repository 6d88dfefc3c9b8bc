/*
 * Triggers whitelist resyncs on the server game bus: on each login, on each logout with the
 * leaving player excluded, and every 20 server ticks. The periodic pass recomputes all lists from
 * current team membership, so membership changes reach clients within 20 ticks.
 */
package fr.bradatra.minimapvisibility.service;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Écoute les événements de connexion/déconnexion et le tick serveur pour resynchroniser
 * les listes blanches de visibilité au bon moment.
 */
public final class PlayerVisibilityManager {
    /**
     * Ticks since the last periodic sync, shared by all calls and reset to 0 once it reaches 20.
     */
    private static int tickCounter = 0;

    private PlayerVisibilityManager() {
    }

    public static void register() {
        // Registering the class, not an instance, binds only its static @SubscribeEvent methods.
        NeoForge.EVENT_BUS.register(PlayerVisibilityManager.class);
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            TeamVisibilityService.syncFor(serverPlayer.server, null);
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Passing the leaving player drops their UUID from every other list and sends them no
            // packet.
            TeamVisibilityService.syncFor(serverPlayer.server, serverPlayer);
        }
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        tickCounter++;
        // Example: calls 1 through 19 return early; the 20th resets the counter and syncs, giving
        // one sync per 20 ticks.
        if (tickCounter < 20) {
            return;
        }
        tickCounter = 0;
        TeamVisibilityService.syncFor(event.getServer(), null);
    }
}
