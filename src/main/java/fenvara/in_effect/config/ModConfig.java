/*
 * Builds the common config spec that the effect handler reads: a list of effect entries, plus
 * three flags that are applied to every permanent effect it grants. All four values are defined
 * inside a single section in the static block. SPEC is built last, after every value exists.
 */
package fenvara.in_effect.config;

import java.util.Arrays;
import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.ConfigValue<List<? extends String>> PERMANENT_EFFECTS;
    public static final ModConfigSpec.BooleanValue SHOW_ICON;
    public static final ModConfigSpec.BooleanValue SHOW_PARTICLES;
    public static final ModConfigSpec.BooleanValue AMBIENT;

    static {
        // Every key below lives under this section, and the pop before build closes it.
        BUILDER.push("Configuracion de Efectos Permanentes");

        // Entries are "id;level". The handler parses the id with ResourceLocation.tryParse on each
        // tick and skips an invalid one.
        PERMANENT_EFFECTS = BUILDER
                .comment(
                        " Lista de efectos permanentes con su nivel opcional separado por un punto y coma (;).",
                        " Formato: \"modid:nombre_efecto;nivel\"",
                        " Si no pones el nivel, por defecto sera 1.",
                        " Ejemplo: [\"minecraft:slowness;3\", \"minecraft:weakness;1\", \"minecraft:mining_fatigue\"]"
                )
                .defineListAllowEmpty(Arrays.asList("permanent_effects"), () -> Arrays.asList(), obj -> obj instanceof String);

        // The defaults show the icon and turn particles and ambient off. The handler compares
        // these flags against active effects once a second and re-applies an effect when they
        // differ.
        SHOW_ICON = BUILDER
                .comment(" ¿Se debe mostrar el icono del efecto en el inventario? (true = visible, false = oculto)")
                .define("show_icon", true);

        SHOW_PARTICLES = BUILDER
                .comment(" ¿El jugador debe emitir las particulas de los efectos permanentes?")
                .define("show_particles", false);

        AMBIENT = BUILDER
                .comment(" ¿El efecto debe considerarse ambiental?")
                .define("ambient", false);

        BUILDER.pop();
        // Built only after pop, so the section is closed. InEffect registers this spec as the
        // common config.
        SPEC = BUILDER.build();
    }
}
