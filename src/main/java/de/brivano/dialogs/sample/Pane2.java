/*
 * Age pane: a text field restricted to digits that load fills from the model's int age and save
 * parses back into it.
 */
package de.brivano.dialogs.sample;

import de.brivano.dialogs.dialog.AbstractDialogPane;

import java.awt.Toolkit;

import javafx.fxml.FXML;
import javafx.scene.control.TextField;

public class Pane2 extends AbstractDialogPane<Data> {

    @FXML
    private TextField ageField;

    public Pane2(DialogPaneModel paneModel, String title, String subtitle) {
        super(Pane2.class.getResource("/pane2.fxml"), paneModel);
        setTitle(title);
        setSubtitle(subtitle);
        _initControls();
    }

    /**
     * Typing a non-digit, or a tenth digit that could overflow an int, restores the previous text.
     * Digit input is reparsed, so "007" becomes "7".
     */
    private void _initControls() {
        // Only digits are accepted; anything else is rejected with a beep
        ageField.textProperty().addListener((observable, oldValue, newValue) -> {
                    if (oldValue != null && oldValue.equals(newValue)) {
                        return;
                    }

                    if (newValue == null || newValue.matches("\\d{0,9}")) {
                        if (newValue != null && !newValue.isEmpty()) {
                            // This setText call re-enters the listener with the shortened text,
                            // which matches the pattern and parses to itself, so the recursion
                            // stops after one pass.
                            ageField.setText("" + Integer.parseInt(newValue));
                        }
                    } else {
                        Toolkit.getDefaultToolkit().beep();
                        // Restoring also re-enters the listener, and oldValue was accepted before,
                        // so it passes unchanged.
                        ageField.setText(oldValue);
                    }
                }
        );
    }

    @Override
    public void bindStorable() {
        // Because empty text is not storable, save's parseInt is kept away from an empty string.
        storable.bind(ageField.textProperty().isNotNull().and(ageField.textProperty().isNotEmpty()));
    }

    @Override
    public void load() {
        ageField.setText(Integer.toString(model.getObject().getAge()));
    }

    @Override
    public void save() {
        model.getObject().setAge(Integer.parseInt(ageField.getText()));
    }

}
