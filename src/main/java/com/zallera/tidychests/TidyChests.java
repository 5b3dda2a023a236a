/*
 * Mod entry point; on construction it calls TidyNetwork.register and registers TidyConfig.SPEC as
 * the server-side config.
 */
package com.zallera.tidychests;

import com.zallera.tidychests.network.TidyNetwork;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(TidyChests.MODID)
public class TidyChests {

    public static final String MODID = "tidychests";

    public TidyChests(FMLJavaModLoadingContext context) {
        TidyNetwork.register();
        context.registerConfig(ModConfig.Type.SERVER, TidyConfig.SPEC);
    }
}
