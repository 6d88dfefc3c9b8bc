/*
 * Network message carrying one viewer's full whitelist of visible UUIDs; the server builds one per
 * online player and the client handler swaps its stored set for it.
 */
package fr.bradatra.minimapvisibility.network;

import fr.bradatra.minimapvisibility.MinimapVisibilityMod;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Paquet de synchronisation qui transporte la liste des UUID autorisés à s'afficher.
 */
public record VisibilitySyncPayload(Set<UUID> visiblePlayers) implements CustomPacketPayload {
    /**
     * Resolves to minimapvisibility:visibility_sync; both sides must register this same id for the
     * payload to be recognised.
     */
    public static final Type<VisibilitySyncPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(MinimapVisibilityMod.MOD_ID, "visibility_sync"));

    /**
     * Writes the set as a count followed by each UUID through the local UUID codec, and reads it
     * back into a new HashSet, so an empty whitelist travels as just a zero count.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, VisibilitySyncPayload> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.<RegistryFriendlyByteBuf, UUID, Set<UUID>>collection(HashSet::new, UUIDUtilCodecs.UUID),
        VisibilitySyncPayload::visiblePlayers,
        VisibilitySyncPayload::new
    );

    @Override
    public Type<VisibilitySyncPayload> type() {
        return TYPE;
    }
}
