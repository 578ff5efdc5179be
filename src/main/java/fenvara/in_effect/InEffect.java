/*
 * Mod entry point whose constructor registers the common config spec, which the effect handler
 * reads while the game runs.
 */
package fenvara.in_effect;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(InEffect.MODID)
public class InEffect {
    public static final String MODID = "in_effect";

    public InEffect(ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, fenvara.in_effect.config.ModConfig.SPEC);
    }
}
