/*
 * Decides whether two server players share a team. It tries FTB Teams through reflection, so there
 * is no compile-time link to it, and falls back to vanilla scoreboard teams when that lookup is
 * absent, its manager is not loaded, or any step throws.
 */
package fr.bradatra.minimapvisibility.util;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/**
 * Fournit des vérifications sûres vis-à-vis d'FTB Teams.
 */
public final class FTBTeamsHelper {
    private FTBTeamsHelper() {
    }

    public static boolean areOnSameTeam(ServerPlayer viewer, ServerPlayer target) {
        // The same player, matched by reference or UUID, always counts as a teammate.
        if (viewer == target || viewer.getUUID().equals(target.getUUID())) {
            return true;
        }

        // Any failure here lands in the catch and falls through to the scoreboard check, including
        // a missing class or method, or a null result that fails on unboxing.
        try {
            Class<?> apiClass = Class.forName("dev.ftb.mods.ftbteams.api.FTBTeamsAPI");
            Method apiMethod = apiClass.getMethod("api");
            Object api = apiMethod.invoke(null);

            Method isManagerLoaded = api.getClass().getMethod("isManagerLoaded");
            // An unloaded manager leads to the scoreboard check rather than a plain false.
            if ((Boolean) isManagerLoaded.invoke(api)) {
                Method getManager = api.getClass().getMethod("getManager");
                Object manager = getManager.invoke(api);

                Method arePlayersInSameTeam = manager.getClass().getMethod("arePlayersInSameTeam", UUID.class, UUID.class);
                return (Boolean) arePlayersInSameTeam.invoke(manager, viewer.getUUID(), target.getUUID());
            }
        } catch (Throwable ignored) {
            // ignore, fallback below
        }

        // fallback minimal : comparer les scoreboard teams si présentes
        return viewer.getTeam() != null && viewer.getTeam() == target.getTeam();
    }
}
