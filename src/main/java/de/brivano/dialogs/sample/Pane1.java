/*
 * Name pane: a text field bound both ways to the model object's name property, so each edit
 * reaches the model immediately.
 */
package de.brivano.dialogs.sample;

import de.brivano.dialogs.dialog.AbstractDialogPane;

import javafx.fxml.FXML;
import javafx.scene.control.TextField;

public class Pane1 extends AbstractDialogPane<Data> {

    @FXML
    private TextField nameField;

    public Pane1(DialogPaneModel paneModel, String title, String subtitle) {
        super(Pane1.class.getResource("/pane1.fxml"), paneModel);
        setTitle(title);
        setSubtitle(subtitle);
    }

    @Override
    public void bindStorable() {
        // The pane is storable only while the field holds non-empty text.
        storable.bind(nameField.textProperty().isNotNull().and(nameField.textProperty().isNotEmpty()));
    }

    @Override
    public void load() {
        nameField.textProperty().bindBidirectional(model.getObject().nameProperty());
    }

    /**
     * Left empty because the bidirectional binding made in load already writes each edit into the
     * model.
     */
    @Override
    public void save() {

    }
}
