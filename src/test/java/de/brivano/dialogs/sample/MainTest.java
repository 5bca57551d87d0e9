/*
 * Starts the sample Main on the TestFX stage, then clicks through its dialog and wizard as a user
 * would and checks the main window's labels and soccer box afterwards. The stored stage feeds the
 * main helper, which searches only the main scene, while TestFX lookups search every open window
 * and so also reach the pane's controls. Tests that switch panes wait after each switch before
 * reading the result.
 */
package de.brivano.dialogs.sample;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;
import org.testfx.framework.junit5.ApplicationTest;

/**
 * Drives the sample program from its main window, as a user clicks it.
 */
class MainTest extends ApplicationTest {

    /**
     * Set by start, which TestFX calls before each test, so it always holds the window of the
     * current test.
     */
    private Stage stage;

    @Override
    public void start(Stage stage) throws Exception {
        this.stage = stage;
        new Main().start(stage);
    }

    /**
     * The caller picks the type by an explicit type argument, and Node.lookup gives null when no
     * node in the main scene matches.
     */
    private <T extends Node> T main(String id) {
        return (T) stage.getScene().getRoot().lookup(id);
    }

    /**
     * isDisabled gives the effective state, so a button disabled through a parent also counts as
     * disabled.
     */
    private boolean disabled(String id) {
        return lookup(id).query().isDisabled();
    }

    /** Ticks a hobby in the shown pane, not the main window's check box of the same name. */
    private void tickInPane(String hobby) {
        clickOn(from(lookup("#contentPane").<Node>query()).lookup(hobby).<Node>query());
    }

    /** Chooses a dialog pane's button or a wizard step and waits out the 500 ms slide. */
    private void slideTo(String query) {
        clickOn(query);
        // 700 ms leaves 200 ms beyond the slide, so the next click lands on the new pane.
        sleep(700);
    }

    private void assertMainShows(String name, String age, boolean soccer) {
        assertEquals(name, this.<Label>main("#nameLabel").getText());
        assertEquals(age, this.<Label>main("#ageLabel").getText());
        assertEquals(soccer, this.<CheckBox>main("#soccerCheck").isSelected());
    }

    @Test
    void startShowsTheDataAndTheButtons() {
        assertEquals("Dialogs", stage.getTitle());
        assertEquals("0", this.<Label>main("#ageLabel").getText());
        assertEquals("Reading", this.<CheckBox>main("#readingCheck").getText());
        assertEquals("Running", this.<CheckBox>main("#runningCheck").getText());
        assertEquals("Soccer", this.<CheckBox>main("#soccerCheck").getText());
        // queryButton throws when no button carries that text, so these two lines act as
        // assertions.
        lookup("Dialog").queryButton();
        lookup("Wizard").queryButton();
    }

    @Test
    void dialogSavesOnOkAndKeepsTheDataOnCancel() {
        clickOn("Dialog");
        // OK starts disabled while the name is still empty.
        assertTrue(disabled("#okButton"));
        clickOn("#nameField").write("Anna");
        slideTo("Set your current age");
        // eraseText(1) removes the single digit "0" that the default age shows.
        clickOn("#ageField").eraseText(1).write("42");
        slideTo("Choose your greatest hobbies");
        tickInPane("Soccer");
        clickOn("OK");
        assertMainShows("Anna", "42", true);

        clickOn("Dialog");
        clickOn("#nameField").write("x");
        ToggleButton age = lookup("Set your current age").query();
        ToggleButton hobbies = lookup("Choose your greatest hobbies").query();
        // The second choice comes before the first slide ends.
        interact(() -> {
            age.fire();
            hobbies.fire();
        });
        sleep(700);
        // The content pane must end with exactly one child, not two stacked panes.
        assertEquals(1, lookup("#contentPane").queryAs(GridPane.class).getChildren().size());
        // Cancel must leave "Anna", although the name field writes straight into the data.
        clickOn("Cancel");
        assertMainShows("Anna", "42", true);
    }

    @Test
    void dialogArrowsScrollTheButtonStrip() {
        clickOn("Dialog");
        ScrollPane strip = lookup("#buttonScroll").query();
        // Clicking the right arrow area must move the strip away from its left end.
        clickOn("#rightPane");
        double right = strip.getHvalue();
        assertTrue(right > 0);
        clickOn("#leftPane");
        assertTrue(strip.getHvalue() < right);
        clickOn("Cancel");
    }

    @Test
    void wizardFinishesWithTheDataAndCancelKeepsIt() {
        clickOn("Wizard");
        // All three wizard buttons start disabled on the first step while the name is empty.
        assertTrue(disabled("#nextButton") && disabled("#previousButton") && disabled("#finishButton"));
        clickOn("#nameField").write("Ben");
        assertFalse(disabled("#nextButton"));
        slideTo("Next");
        clickOn("#ageField").eraseText(1);
        slideTo("Previous");
        // Previous is disabled again once the first step is shown.
        assertTrue(disabled("#previousButton"));
        Button next = lookup("#nextButton").query();
        // Twice within one slide.
        interact(() -> {
            // Two fires within one slide must advance two steps, to the hobbies step.
            next.fire();
            next.fire();
        });
        sleep(700);
        assertEquals("Choose your greatest hobbies", lookup("#titleLabel").queryLabeled().getText());
        // Next is disabled on the hobbies step.
        assertTrue(disabled("#nextButton"));
        slideTo("Previous");
        clickOn("#ageField").eraseText(1).write("33");
        assertTrue(disabled("#finishButton"));
        slideTo("Next");
        tickInPane("Soccer");
        clickOn("Finish");
        assertMainShows("Ben", "33", true);

        clickOn("Wizard");
        clickOn("#nameField").write("Zed");
        // Cancel after typing must keep "Ben" in the main window.
        clickOn("Cancel");
        assertMainShows("Ben", "33", true);
    }
}
