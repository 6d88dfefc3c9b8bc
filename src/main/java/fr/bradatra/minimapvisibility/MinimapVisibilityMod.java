/*
 * Entry point the mod loader builds with the mod event bus. It hooks payload registration onto
 * that bus, then puts the visibility manager's listeners on the game event bus.
 */
package fr.bradatra.minimapvisibility;

import com.mojang.logging.LogUtils;

import fr.bradatra.minimapvisibility.network.ModPayloads;
import fr.bradatra.minimapvisibility.service.PlayerVisibilityManager;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(MinimapVisibilityMod.MOD_ID)
public class MinimapVisibilityMod {
    /**
     * Also the namespace of the sync payload's type id.
     */
    public static final String MOD_ID = "minimapvisibility";
    public static final Logger LOGGER = LogUtils.getLogger();

    public MinimapVisibilityMod(IEventBus modEventBus) {
        modEventBus.addListener(ModPayloads::register);
        PlayerVisibilityManager.register();
        LOGGER.info("Minimap Visibility Control initialized");
    }
}
