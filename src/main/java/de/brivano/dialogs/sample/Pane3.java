/*
 * Hobbies pane: three check boxes, each bound both ways to a boolean property of the model object,
 * so toggling one updates the model at once.
 */
package de.brivano.dialogs.sample;

import de.brivano.dialogs.dialog.AbstractDialogPane;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;

public class Pane3 extends AbstractDialogPane<Data> {


    @FXML
    private CheckBox readingCheck;
    @FXML
    private CheckBox runningCheck;
    @FXML
    private CheckBox soccerCheck;

    public Pane3(DialogPaneModel paneModel, String title, String subtitle) {
        super(Pane3.class.getResource("/pane3.fxml"), paneModel);
        setTitle(title);
        setSubtitle(subtitle);
    }

    @Override
    public void bindStorable() {
        // A constant true value keeps this pane storable whatever combination of boxes is checked.
        storable.bind(new SimpleBooleanProperty(true));
    }

    @Override
    public void load() {
        readingCheck.selectedProperty().bindBidirectional(model.getObject().readingProperty());
        runningCheck.selectedProperty().bindBidirectional(model.getObject().runningProperty());
        soccerCheck.selectedProperty().bindBidirectional(model.getObject().soccerProperty());
    }

    /**
     * Nothing to copy here, since load's bidirectional bindings already keep the model in step
     * with the boxes.
     */
    @Override
    public void save() {

    }

}
