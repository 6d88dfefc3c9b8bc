package fr.bradatra.minimapvisibility.network;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

/**
 * Fournit un {@link StreamCodec} minimal pour les UUID afin de sérialiser la liste blanche.
 */
public final class UUIDUtilCodecs {
    /**
     * Each UUID is written as two longs, 16 bytes, with no length prefix.
     */
    public static final StreamCodec<FriendlyByteBuf, UUID> UUID = StreamCodec.of(
        (buf, value) -> buf.writeUUID(value),
        buf -> buf.readUUID()
    );

    private UUIDUtilCodecs() {
    }
}
