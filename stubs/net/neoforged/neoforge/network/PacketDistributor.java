// Stand-in for NeoForge's PacketDistributor: an in-memory connection to the client that runs in this process.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static ServerPlayer clientPlayer;

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        if (player == clientPlayer) {
            PayloadRegistrar.HANDLERS.get(payload.type()).accept(payload, Runnable::run);
        }
    }
}
