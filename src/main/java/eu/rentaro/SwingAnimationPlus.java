/*
 * Client entry point that loads the swing animation config from disk when the client initializes.
 */
package eu.rentaro;

import eu.rentaro.config.HCScreen;

import net.fabricmc.api.ClientModInitializer;

public class SwingAnimationPlus implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Load the config
		HCScreen.init();
    }
}
