/*
 * Registers the visibility sync payload as a play-phase, server-to-client packet under protocol
 * version "1", binding its stream codec to ClientVisibilityState.handleSync.
 */
package fr.bradatra.minimapvisibility.network;

import fr.bradatra.minimapvisibility.client.ClientVisibilityState;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Enregistre le paquet de synchronisation et son traitement côté client.
 */
public final class ModPayloads {
    private ModPayloads() {
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        event.registrar("1").playToClient(VisibilitySyncPayload.TYPE, VisibilitySyncPayload.STREAM_CODEC, ClientVisibilityState::handleSync);
    }
}
