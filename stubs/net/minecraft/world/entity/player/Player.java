// Stand-in for Minecraft's Player: a UUID and a scoreboard team.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.scores.PlayerTeam;

public class Player {
    private final UUID uuid;
    public PlayerTeam team;

    public Player(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUUID() {
        return uuid;
    }

    public PlayerTeam getTeam() {
        return team;
    }
}
