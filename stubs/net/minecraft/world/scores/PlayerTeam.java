// Stand-in for Minecraft's scoreboard team, compared by identity.
package net.minecraft.world.scores;

public class PlayerTeam {
}
