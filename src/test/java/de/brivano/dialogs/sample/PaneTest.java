/*
 * Builds each sample pane on its own, without a window, and checks its binding to one Data object
 * and when it reports itself storable. The last test checks that a dialog or wizard holding a
 * single pane that is already storable starts with OK or Finish enabled. start shows nothing, so
 * every test runs its work inside interact on the FX thread.
 */
package de.brivano.dialogs.sample;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.brivano.dialogs.dialog.AbstractDialogPane;
import de.brivano.dialogs.dialog.Dialog;
import de.brivano.dialogs.dialog.Wizard;

import java.util.List;

import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;
import org.testfx.framework.junit5.ApplicationTest;

class PaneTest extends ApplicationTest {

    /**
     * JUnit creates a new test instance for each test by default, so each test starts with fresh
     * Data.
     */
    private final Data data = new Data();

    @Override
    public void start(Stage stage) {
    }

    @Test
    void nameIsRequiredAndBoundToTheData() {
        interact(() -> {
            Pane1 pane = new Pane1(new DialogPaneModel(data), "Name", "Enter");
            // The field is found before load, so the pane's children exist from construction on.
            TextField field = (TextField) pane.lookup("#nameField");
            pane.load();
            // With no name set, the pane is not storable.
            assertFalse(pane.isStorable());

            field.setText("Anna");
            assertTrue(pane.isStorable());
            // The text reaches the data at once, without a save.
            assertEquals("Anna", data.getName());
        });
    }

    @Test
    void ageTakesDigitsOnlyAndReachesTheDataOnSave() {
        data.setAge(12);
        interact(() -> {
            Pane2 pane = new Pane2(new DialogPaneModel(data), "Age", "Enter");
            TextField field = (TextField) pane.lookup("#ageField");
            pane.load();
            // load copies the stored age 12 into the field.
            assertEquals("12", field.getText());

            field.setText("12a");
            // A non-digit change is refused and the field keeps "12".
            assertEquals("12", field.getText());
            field.setText("007");
            // Leading zeros are dropped, so "007" shows as "7", while the data keeps 12 until save
            // copies the 7 across.
            assertEquals("7", field.getText());
            assertEquals(12, data.getAge());
            pane.save();
            assertEquals(7, data.getAge());

            field.setText("");
            // An empty age field makes the pane not storable.
            assertFalse(pane.isStorable());
        });
    }

    @Test
    void hobbiesAreOptionalAndBoundToTheData() {
        interact(() -> {
            Pane3 pane = new Pane3(new DialogPaneModel(data), "Hobbies", "Choose");
            pane.load();
            assertTrue(pane.isStorable());

            ((CheckBox) pane.lookup("#runningCheck")).setSelected(true);
            assertTrue(data.getRunning());
        });
    }

    @Test
    void aSingleStorablePaneEnablesOkAndFinishAtOnce() {
        interact(() -> {
            DialogPaneModel model = new DialogPaneModel(data);
            // A node can have only one parent, so each container gets its own pane, while both
            // panes share one model.
            List<AbstractDialogPane> dialogPanes = List.of(new Pane3(model, "Hobbies", "Choose"));
            List<AbstractDialogPane> wizardPanes = List.of(new Pane3(model, "Hobbies", "Choose"));

            assertFalse(new Dialog(dialogPanes).lookup("#okButton").isDisabled());
            assertFalse(new Wizard(wizardPanes).lookup("#finishButton").isDisabled());
        });
    }
}
