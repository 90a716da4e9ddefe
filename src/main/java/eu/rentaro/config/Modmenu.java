/*
 * Lets Mod Menu open the settings screen, passing the screen it was opened from as the parent for
 * HCScreen.getScreen.
 */
package eu.rentaro.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class Modmenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return HCScreen::getScreen;
    }
}
