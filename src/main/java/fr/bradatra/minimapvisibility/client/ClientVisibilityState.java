/*
 * Keeps the client's copy of the player UUIDs the server allows on the map. Each sync payload
 * replaces the copy whole, and the minimap filter reads it.
 */
package fr.bradatra.minimapvisibility.client;

import fr.bradatra.minimapvisibility.network.VisibilitySyncPayload;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Reçoit les paquets réseau de synchronisation et expose la liste blanche au reste du mod.
 */
public final class ClientVisibilityState {
    /**
     * Volatile and swapped for a new unmodifiable copy, so a reader sees the old set or the new
     * one, never a partial one; until the first sync it is empty and no player, the local one
     * included, renders.
     */
    private static volatile Set<UUID> visiblePlayers = Collections.emptySet();

    private ClientVisibilityState() {
    }

    public static void handleSync(VisibilitySyncPayload payload, IPayloadContext context) {
        // enqueueWork moves the swap onto the main thread instead of the network thread.
        context.enqueueWork(() -> visiblePlayers = Collections.unmodifiableSet(new HashSet<>(payload.visiblePlayers())));
    }

    public static boolean canRender(UUID uuid) {
        return visiblePlayers.contains(uuid);
    }

    public static boolean canRender(Player player) {
        return canRender(player.getUUID());
    }
}
