package stickman.zombie.shooterr;

import fighting.framework.Sound;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;

/**
 * Starts the game on the phone stand-in and brings it to the screens the tests begin on.
 */
class GameRun {
    /** The game from its start to the main menu, with the sign-in question already answered. */
    static Phone toMainMenu() {
        GameData.askSignIn = false;
        LevelRules.phase = 0;
        Phone phone = Phone.start();
        phone.run("wait 1.2");
        return phone;
    }

    /** On to the hub through the main menu's play box. */
    static Phone toHub() {
        Phone phone = toMainMenu();
        phone.run("tap 168 130");
        phone.run("wait 0.5");
        return phone;
    }

    /** The lines of the save file. */
    static List<String> save(Phone phone) {
        try {
            return Files.readAllLines(new File(phone.activity.getFilesDir(), ".save").toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static ShooterGameScreen game(Phone phone) {
        return (ShooterGameScreen) phone.activity.getCurrentScreen();
    }

    /** A sound that counts how often it is played. */
    static class Heard implements Sound {
        int plays;

        @Override
        public void play(float volume) {
            plays++;
        }

        @Override
        public void dispose() {
        }
    }
}
