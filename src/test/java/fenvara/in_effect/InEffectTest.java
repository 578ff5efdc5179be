/*
 * Tests the mod against the stubbed game. Each test writes the TOML config, constructs InEffect so
 * that the file is loaded, and gives a server-side player a set of effects. The handler is
 * registered once in the static block and reacts to the posted tick and removal events. The
 * assertions compare the player's effects, or the removal results, with what the config lists.
 */
package fenvara.in_effect;

import static net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.Test;

import fenvara.in_effect.event.ConfigEffectHandler;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;

class InEffectTest {
    static final Path FILE = Path.of("config/in_effect-common.toml");

    static {
        NeoForge.EVENT_BUS.register(ConfigEffectHandler.class);
    }

    static Player player(String effects, MobEffectInstance... worn) throws Exception {
        Files.createDirectories(FILE.getParent());
        // Written before the mod is built, since registering the config loads this file; the keys
        // left out, show_icon and show_particles, get their defaults.
        Files.writeString(FILE, "[\"Configuracion de Efectos Permanentes\"]\npermanent_effects = [" + effects + "]\nambient = true");
        new InEffect(new ModContainer(InEffect.MODID));
        Player player = new Player(new Level(false));
        // Set.of throws on equal duplicates, and addEffect keeps one instance per effect, so each
        // worn instance here uses a different effect and set order cannot decide which one stays.
        Set.of(worn).forEach(player::addEffect);
        return player;
    }

    static MobEffectInstance effect(String id, int duration, int amplifier, boolean ambient) {
        return new MobEffectInstance(MOB_EFFECT.wrapAsHolder(MOB_EFFECT.get(ResourceLocation.parse(id))), duration,
                amplifier, ambient, false, true);
    }

    @Test
    void missingConfigIsWrittenWithDefaults() throws Exception {
        Files.deleteIfExists(FILE);
        new InEffect(new ModContainer(InEffect.MODID));
        assertTrue(Files.readString(FILE).matches("(?s)\\[\"Configuracion de Efectos Permanentes\"].*permanent_effects = \\[]"
                + ".*show_icon = true.*show_particles = false.*ambient = false\\s*"));
    }

    @Test
    void effectsOnTick20MatchTheConfig() throws Exception {
        MobEffectInstance finite = effect("poison", 100, 0, false);
        Player player = player("'slowness;3', 'weakness', 'haste;x', 'strength;0', 'nothing', 'Bad Id'", finite,
                effect("speed", -1, 0, true), effect("night_vision", -1, 0, true), effect("slowness", -1, 0, true),
                effect("haste", 100, 0, true), effect("strength", -1, 0, false));
        // Tick 19 leaves all six effects. On tick 20 the infinite speed and night vision, which
        // are not configured, are gone and poison stays. Slowness;3 becomes amplifier 2, and
        // haste;x and strength;0 become level 1, replacing haste's finite copy and strength's
        // non-ambient copy. The entries 'nothing' and 'Bad Id' add nothing.
        Example.tick(player, 19);
        assertEquals(6, player.getActiveEffects().size());
        Example.tick(player, 20);
        assertEquals(Set.of(finite, effect("slowness", -1, 2, true), effect("weakness", -1, 0, true),
                effect("haste", -1, 0, true), effect("strength", -1, 0, true)), Set.copyOf(player.getActiveEffects()));
        Player client = new Player(new Level(true));
        Example.tick(client, 20);
        assertTrue(client.getActiveEffects().isEmpty());
    }

    @Test
    void configuredEffectsResistRemovalOnPlayersOnly() throws Exception {
        MobEffectInstance slowness = effect("slowness", -1, 0, true);
        Player player = player("'minecraft:slowness'", slowness);
        LivingEntity mob = new LivingEntity();
        mob.addEffect(slowness);
        // The player does hold slowness, so false here means the Remove event was cancelled; the
        // mob's removal goes through.
        assertFalse(player.removeEffect(slowness.getEffect()));
        assertTrue(mob.removeEffect(slowness.getEffect()));
    }
}
