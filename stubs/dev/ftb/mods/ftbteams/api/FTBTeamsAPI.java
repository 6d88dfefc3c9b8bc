// Stand-in for FTB Teams' API: a team manager that answers from a map of player to team.
package dev.ftb.mods.ftbteams.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class FTBTeamsAPI {
    public static TeamManager manager;

    public static FTBTeamsAPI api() {
        return new FTBTeamsAPI();
    }

    public boolean isManagerLoaded() {
        return manager != null;
    }

    public TeamManager getManager() {
        return manager;
    }

    public static class TeamManager {
        public final Map<UUID, String> teams = new HashMap<>();

        public boolean arePlayersInSameTeam(UUID first, UUID second) {
            return teams.containsKey(first) && Objects.equals(teams.get(first), teams.get(second));
        }
    }
}
