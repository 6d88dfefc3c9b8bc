package fr.bradatra.minimapvisibility.service;

import fr.bradatra.minimapvisibility.network.VisibilitySyncPayload;
import fr.bradatra.minimapvisibility.util.FTBTeamsHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Calcule la liste blanche de visibilité pour chaque joueur et déclenche les envois réseau.
 */
public final class TeamVisibilityService {
    private TeamVisibilityService() {
    }

    /**
     * Every call sends each online player a full list. The work grows with the square of the
     * player count: 50 players means 2500 checks. A player logging out, still online, is
     * left out.
     */
    public static void syncFor(MinecraftServer server, ServerPlayer leaving) {
        List<ServerPlayer> players = server.getPlayerList().getPlayers().stream().filter(p -> p != leaving).toList();

        for (ServerPlayer viewer : players) {
            Set<UUID> visible = new HashSet<>();
            for (ServerPlayer target : players) {
                if (canViewerSeeTarget(viewer, target)) {
                    visible.add(target.getUUID());
                }
            }

            // Each viewer gets their own set, so this cannot be one broadcast.
            PacketDistributor.sendToPlayer(viewer, new VisibilitySyncPayload(visible));
        }
    }

    private static boolean canViewerSeeTarget(ServerPlayer viewer, ServerPlayer target) {
        // A viewer always sees themself, even without a team.
        if (viewer.getUUID().equals(target.getUUID())) {
            return true;
        }

        return FTBTeamsHelper.areOnSameTeam(viewer, target);
    }
}
