/*
 * Drives the mod through the example host, which keeps one static server, team map and client for
 * all tests, so state left by one test can reach the next. Alice joins first and so becomes the
 * in-process client, handling every sync sent to her, and visibility is judged from her view. The
 * codec and scoreboard-fallback tests bypass the event flow.
 */
package fr.bradatra.minimapvisibility;

import static example.ExampleServer.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.ftb.mods.ftbteams.api.FTBTeamsAPI;
import fr.bradatra.minimapvisibility.client.ClientVisibilityState;
import fr.bradatra.minimapvisibility.network.VisibilitySyncPayload;
import fr.bradatra.minimapvisibility.util.FTBTeamsHelper;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Set;
import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.PlayerTeam;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MinimapVisibilityModTest {
    static ServerPlayer alice;

    @BeforeAll
    static void loadMod() {
        load();
        alice = join("alice", "red");
    }

    @Test
    void loginSyncsTheMinimapToTeammates() throws ReflectiveOperationException {
        ServerPlayer bob = join("bob", "red");
        ServerPlayer carol = join("carol", "blue");
        // Bob shares alice's red team and carol is on blue, so only carol should stay hidden.
        assertTrue(minimapShows(alice));
        assertTrue(minimapShows(bob));
        assertFalse(minimapShows(carol));
    }

    @Test
    void logoutDropsThePlayer() {
        ServerPlayer dan = join("dan", "red");
        assertTrue(ClientVisibilityState.canRender(dan));
        // The logout is posted while dan is still in the player list; afterwards alice's client no
        // longer renders him.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(dan));
        SERVER.getPlayerList().getPlayers().remove(dan);
        assertFalse(ClientVisibilityState.canRender(dan));
    }

    @Test
    void everyTwentiethTickResyncs() {
        ServerPlayer erin = join("erin", "blue");
        // Editing the map fires no event, so only the periodic resync sees it: tick 19 misses it
        // and tick 20 catches it, as no other test ticks the server.
        FTBTeamsAPI.manager.teams.put(erin.getUUID(), "red");
        tick(19);
        assertFalse(ClientVisibilityState.canRender(erin));
        tick(1);
        assertTrue(ClientVisibilityState.canRender(erin));
    }

    @Test
    void wireFormatIsCountThenSixteenBytesEach() {
        VisibilitySyncPayload payload = new VisibilitySyncPayload(Set.of(UUID.randomUUID(), UUID.randomUUID(), UUID.randomUUID()));
        ByteBuf bytes = Unpooled.buffer();
        VisibilitySyncPayload.STREAM_CODEC.encode(new RegistryFriendlyByteBuf(bytes), payload);
        // One VarInt byte for the count 3, plus 3 × 16 bytes, gives 49.
        assertEquals(49, bytes.readableBytes());
        assertEquals(payload, VisibilitySyncPayload.STREAM_CODEC.decode(new RegistryFriendlyByteBuf(bytes)));
    }

    @Test
    void withoutFtbTeamsTheScoreboardTeamDecides() {
        FTBTeamsAPI.TeamManager manager = FTBTeamsAPI.manager;
        // With no manager the helper falls back on scoreboard teams; the finally restores the
        // manager for later tests.
        FTBTeamsAPI.manager = null;
        try {
            ServerPlayer first = new ServerPlayer(SERVER, UUID.randomUUID());
            ServerPlayer second = new ServerPlayer(SERVER, UUID.randomUUID());
            ServerPlayer third = new ServerPlayer(SERVER, UUID.randomUUID());
            // Both teams are null here, so only a player paired with itself is expected to match.
            assertFalse(FTBTeamsHelper.areOnSameTeam(first, second));
            assertTrue(FTBTeamsHelper.areOnSameTeam(first, first));
            first.team = new PlayerTeam();
            second.team = first.team;
            third.team = new PlayerTeam();
            assertTrue(FTBTeamsHelper.areOnSameTeam(first, second));
            assertFalse(FTBTeamsHelper.areOnSameTeam(first, third));
        } finally {
            FTBTeamsAPI.manager = manager;
        }
    }
}
