// Example host: does NeoForge's, Minecraft's and the mixin loader's part to load the mod and run a short session.
package example;

import dev.ftb.mods.ftbteams.api.FTBTeamsAPI;
import fr.bradatra.minimapvisibility.MinimapVisibilityMod;
import fr.bradatra.minimapvisibility.mixin.FTBChunksVisibleClientPlayersMixin;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class ExampleServer {
    public static final MinecraftServer SERVER = new MinecraftServer();

    public static void load() {
        IEventBus modBus = BusBuilder.builder().build();
        new MinimapVisibilityMod(modBus);
        // Posts the payload registration event by hand right after construction; NeoForge fires it
        // itself during loading.
        modBus.post(new RegisterPayloadHandlersEvent());
        FTBTeamsAPI.manager = new FTBTeamsAPI.TeamManager();
    }

    public static ServerPlayer join(String name, String team) {
        ServerPlayer player = new ServerPlayer(SERVER, UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)));
        if (team != null) {
            FTBTeamsAPI.manager.teams.put(player.getUUID(), team);
        }
        // Only the first joiner becomes the client, so payloads for anyone else are dropped, where
        // a real server delivers to each connected client.
        if (PacketDistributor.clientPlayer == null) {
            PacketDistributor.clientPlayer = player;
        }
        SERVER.getPlayerList().getPlayers().add(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(SERVER));
        }
    }

    public static boolean minimapShows(Player player) throws ReflectiveOperationException {
        Method handler = FTBChunksVisibleClientPlayersMixin.class.getDeclaredMethod("minimapvisibility$overrideVisibility", Player.class, CallbackInfoReturnable.class);
        handler.setAccessible(true);
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("isPlayerVisible", true);
        handler.invoke(null, player, cir);
        return cir.isCancelled() && cir.getReturnValue();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        load();
        for (String arg : args) {
            String[] nameAndTeam = arg.split(":", 2);
            join(nameAndTeam[0], nameAndTeam.length > 1 ? nameAndTeam[1] : null);
        }
        tick(20);
        for (int i = 0; i < args.length; i++) {
            String shown = minimapShows(SERVER.getPlayerList().getPlayers().get(i)) ? "shown" : "hidden";
            System.out.println(args[i].split(":")[0] + ": " + shown + " on " + args[0].split(":")[0] + "'s minimap");
        }
    }
}
