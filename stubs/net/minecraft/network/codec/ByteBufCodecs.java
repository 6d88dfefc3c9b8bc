// Stand-in for Minecraft's ByteBufCodecs: the collection codec.
package net.minecraft.network.codec;

import java.util.Collection;
import java.util.function.IntFunction;

import net.minecraft.network.FriendlyByteBuf;

public interface ByteBufCodecs {
    static <B extends FriendlyByteBuf, V, C extends Collection<V>> StreamCodec<B, C> collection(IntFunction<C> factory, StreamCodec<? super B, V> codec) {
        return StreamCodec.of((buf, values) -> {
            buf.writeVarInt(values.size());
            values.forEach(value -> codec.encode(buf, value));
        }, buf -> {
            int count = buf.readVarInt();
            // Takes the raw count; Minecraft caps the size it passes to the factory at 65536.
            C values = factory.apply(count);
            for (int i = 0; i < count; i++) {
                values.add(codec.decode(buf));
            }
            return values;
        });
    }
}
