/*
 * Controller of the main window: it shows the current Data through labels and bound check boxes
 * and opens the editors. onDialog edits a copy of the current data in a Dialog, while onWizard
 * starts from a new Data in a Wizard. Both build the same three panes around one shared model and,
 * only when the window reports saved, copy the model's values into the displayed data through
 * _changeData. initialize binds the display to data once, so data keeps the same instance and is
 * updated field by field.
 */
package de.brivano.dialogs.sample;

import de.brivano.dialogs.dialog.AbstractDialogPane;
import de.brivano.dialogs.factory.DialogFactory;
import de.brivano.dialogs.factory.WizardFactory;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Dimension2D;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.stage.Modality;

public class SampleController implements Initializable {

    @FXML
    private CheckBox readingCheck;
    @FXML
    private CheckBox runningCheck;
    @FXML
    private CheckBox soccerCheck;
    @FXML
    private Label ageLabel;
    @FXML
    private Label nameLabel;

    /**
     * Never reassigned, because the display bindings set up in initialize point at this instance.
     */
    private Data data = new Data();

    @FXML
    protected void onDialog() {
        List<AbstractDialogPane> panes = new ArrayList<>();
        // Requested content size; the factory adds its margins to it.
        Dimension2D dimension = new Dimension2D(200, 100);
        // The dialog edits a copy of the displayed data, so the shown data changes only after the
        // dialog reports saved.
        Data copy = new Data();
        copy.setName(data.getName());
        copy.setAge(data.getAge());
        copy.setReading(data.getReading());
        copy.setRunning(data.getRunning());
        copy.setSoccer(data.getSoccer());
        DialogPaneModel model = new DialogPaneModel(copy);

        // All three panes share one model, so they edit the same Data object.
        Pane1 pane1 = new Pane1(model, "Set your full name", "Please enter your name");
        Pane2 pane2 = new Pane2(model, "Set your current age", "Please enter your age");
        Pane3 pane3 = new Pane3(model, "Choose your greatest hobbies", "Please choose your hobbies");

        panes.add(pane1);
        panes.add(pane2);
        panes.add(pane3);

        if (DialogFactory.createInstance(panes).createAndShowDialog(dimension, Modality.APPLICATION_MODAL)) {
            _changeData(model);
        }
    }

    @FXML
    protected void onWizard() {
        List<AbstractDialogPane> panes = new ArrayList<>();
        Dimension2D dimension = new Dimension2D(200, 100);
        // A new Data means the wizard does not start from the values currently shown.
        DialogPaneModel model = new DialogPaneModel(new Data());

        Pane1 pane1 = new Pane1(model, "Set your full name", "Please enter your name");
        Pane2 pane2 = new Pane2(model, "Set your current age", "Please enter your age");
        Pane3 pane3 = new Pane3(model, "Choose your greatest hobbies", "Please choose your hobbies");

        panes.add(pane1);
        panes.add(pane2);
        panes.add(pane3);

        if (WizardFactory.createInstance(panes).createAndShowWizard(dimension, Modality.APPLICATION_MODAL)) {
            _changeData(model);
        }
    }

    /**
     * Copies each field instead of replacing data, since the display is bound to this instance.
     */
    private void _changeData(DialogPaneModel model) {
        data.setName(model.getObject().getName());
        data.setAge(model.getObject().getAge());
        data.setReading(model.getObject().getReading());
        data.setRunning(model.getObject().getRunning());
        data.setSoccer(model.getObject().getSoccer());
    }

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        nameLabel.textProperty().bind(data.nameProperty());
        soccerCheck.selectedProperty().bind(data.soccerProperty());
        readingCheck.selectedProperty().bind(data.readingProperty());
        runningCheck.selectedProperty().bind(data.runningProperty());
        // Age is read as an int and turned into text by hand, and this listener updates the label
        // only on later changes, not when initialize runs.
        data.ageProperty().addListener(observable -> {
            ageLabel.setText(Integer.toString(data.getAge()));
        });
    }
}
