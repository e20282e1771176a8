import static org.junit.Assert.*;

import org.junit.Test;

/**
 * A first start shows the language picker; German is chosen with the keys and its texts load, and
 * the next start takes the choice from record 5.
 */
public class LanguageTest
{
    @Test
    public void pickerChoosesGermanAndTheNextStartKeepsIt()
    {
        Phone.launch();
        // This waits for the picker screen instead of a fixed number of frames.
        Phone.await(() -> GameScreen.menuState == 1480);
        assertEquals(2, FontRenderer.languageCount);
        assertEquals("en", FontRenderer.languageCodes[0]);
        assertEquals("de", FontRenderer.languageCodes[1]);
        // The picker starts on the first code, English.
        assertEquals(0, FontRenderer.languageIndex);
        Phone.press(-2);
        // One press moves to the next language, German.
        assertEquals(1, FontRenderer.languageIndex);
        Phone.press(-5);
        Phone.await(() -> GameScreen.menuState == 1470);
        // Both text sources now give German.
        assertEquals("Ton einschalten?", GameUi.getString(9));
        assertEquals("Spielen", GameUi.getText(187));
        // The next start, in a new process: no language chosen yet and the demo flag set, as the
        // fields start; the game's own start (the screen GameJlet.startApp makes) reads record 5.
        FontRenderer.languageIndex = -1;
        GameUi.demoMode = true;
        Phone.run(() -> new GameScreen());
        // No picker this time: record 5 holds the choice, so the start goes straight to 1470.
        assertEquals(1470, GameScreen.menuState);
        assertEquals(1, FontRenderer.languageIndex);
        assertEquals("Ton einschalten?", GameUi.getString(9));
    }
}
