/*
 * Lets ModMenu open SimpleCameraConfigScreen, passing the screen it came from as the parent to
 * return to.
 */
package com.evvolia.compat;

import com.evvolia.gui.SimpleCameraConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return SimpleCameraConfigScreen::new;
    }
}
