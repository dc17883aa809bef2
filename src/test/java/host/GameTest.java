/*
 * Drives a Game through its console and checks the printed lines; start writes
 * config/chargedmobs.json before building the Game, because building it runs the mod's init, which
 * loads that file. Entity numbers in commands and output are 1-based places in the level's entity
 * list.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvatro.chargedmobs.ChargedMobs;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Runs console commands on the stand-in game, which starts the mod as Forge does, mixins applied. */
class GameTest {
    /**
     * Relative to the working directory; starting a Game with no file here writes the defaults, as
     * the first test checks.
     */
    private static final Path CONFIG = Path.of("config", "chargedmobs.json");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Game game;

    private void start(String config) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, config);
        game = new Game(new PrintStream(out, true));
    }

    /** The output of the commands, as one string. */
    private String play(String... commands) {
        out.reset();
        for (String command : commands) game.run(command);
        return out.toString();
    }

    @Test
    void startingWritesTheConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
        game = new Game(new PrintStream(out, true));
        assertTrue(Files.readString(CONFIG).contains("\"minecraft:zombie\": 4.0"));
    }

    @Test
    void aMobAddedInRainIsChargedAsTheSettingsSay() throws Exception {
        // ChargedChange 1.0 makes every draw pass, since the random value is always below 1.0, so
        // only rain and the other settings decide.
        start("{\"ChargedChange\": 1.0}");
        String rain = play("weather rain", "summon minecraft:zombie", "summon minecraft:cow", "weather clear", "summon minecraft:zombie", "list");
        // #1, added in rain, is charged and its armor shows the added 4.0.
        assertTrue(rain.contains("#1 minecraft:zombie charged=true") && rain.contains("generic.armor=4.0"), rain);
        // From the cow's line on, no saved NBT may hold a powered key, uncharged mobs included.
        assertFalse(rain.substring(rain.indexOf("#2 minecraft:cow charged=false")).contains("powered"), rain);
        // #3 is added after the weather clears, so the rain rule leaves it uncharged.
        assertTrue(rain.contains("#3 minecraft:zombie charged=false"), rain);
        start("{\"ChargedChange\": 1.0, \"NaturallyChargedNeedRain\": false}");
        assertTrue(play("summon minecraft:zombie", "list").contains("charged=true"));
        start("{\"ChargedChange\": 1.0, \"NaturallyCharged\": false}");
        assertTrue(play("weather rain", "summon minecraft:zombie", "list").contains("charged=false"));
    }

    @Test
    void lightningChargesAnEnabledMobOfTwentyTicksOnce() throws Exception {
        start("{}");
        // After 19 ticks, bolts on #1 and #2 must charge neither.
        play("summon minecraft:zombie", "summon minecraft:cow", "tick 19", "lightning 1", "lightning 2");
        assertFalse(play("list").contains("charged=true"));
        // One more tick makes 20, and now the zombie is charged while the cow, an unlisted type,
        // is not.
        String struck = play("tick 1", "lightning 1", "lightning 2", "list");
        assertTrue(struck.contains("#1 minecraft:zombie charged=true generic.max_health=20.0"), struck);
        assertTrue(struck.contains("#2 minecraft:cow charged=false"), struck);
        // Raising armorAdd and then striking again must change no output line, so a charged mob is
        // neither charged again nor given more armor.
        ChargedMobs.getConfig().armorAdd.put("minecraft:zombie", 8.0);
        assertEquals(struck, play("lightning 1", "list"));
    }

    @Test
    void theChargeIsSavedAndLoaded() throws Exception {
        start("{}");
        String saved = play("summon minecraft:zombie", "summon minecraft:zombie", "tick 20", "lightning 1", "list");
        assertTrue(saved.contains("powered=true"), saved);
        assertFalse(saved.substring(saved.lastIndexOf("#2 ")).contains("powered"), saved);
        // reload rebuilds every entity from its saved NBT; both the charge and the armor bonus
        // come back.
        String loaded = play("reload", "list");
        assertTrue(loaded.contains("#1 minecraft:zombie charged=true") && loaded.contains("generic.armor=4.0"), loaded);
        // Once the zombie's id leaves armorAdd, list reports #1 uncharged though its NBT is
        // unchanged, so the charged state also depends on the live config.
        ChargedMobs.getConfig().armorAdd.remove("minecraft:zombie");
        assertTrue(play("list").contains("#1 minecraft:zombie charged=false"));
    }

    @Test
    void aChargedMobIsDrawnWithTheEnergySwirl() throws Exception {
        start("{}");
        play("summon minecraft:zombie", "summon minecraft:zombie", "tick 20", "lightning 1");
        String drawn = play("render 1");
        // Only #1, struck after 20 ticks, asks for the swirl render type with the creeper armor
        // texture; #2 prints nothing.
        assertTrue(drawn.startsWith("energy_swirl minecraft:textures/entity/creeper/creeper_armor.png"), drawn);
        assertEquals("", play("render 2"));
    }
}
