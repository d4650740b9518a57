package com.terraformersmc.modmenu.gui;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/** Stand-in for Mod Menu's mod list: its config button opens a mod's screen with this one as parent. */
public class ModsScreen extends class_437 {
    public ModsScreen() {
        super(class_2561.method_43473());
    }

    public void openConfig() {
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            field_22787.method_1507(api.getModConfigScreenFactory().create(this));
        }
    }
}
