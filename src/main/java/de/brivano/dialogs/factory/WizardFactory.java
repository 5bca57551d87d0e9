/*
 * Wraps a non-empty pane list in a Wizard and shows it in a new utility-style window, returning
 * whether the wizard ended saved. A null or empty list is rejected in createInstance, the only way
 * to obtain an instance. createAndShowWizard builds a fresh Stage, passes it to the wizard, and
 * returns only after showAndWait sees the window close.
 */
package de.brivano.dialogs.factory;

import de.brivano.dialogs.dialog.AbstractDialogPane;
import de.brivano.dialogs.dialog.Wizard;

import java.util.List;

import javafx.geometry.Dimension2D;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public final class WizardFactory {

    private final Wizard wizard;

    private static final int MIN_WIDTH = 150;

    private static final int MIN_HEIGHT = 160;

    private WizardFactory(List<AbstractDialogPane> panes) {
        wizard = new Wizard(panes);
    }

    public static WizardFactory createInstance(List<AbstractDialogPane> panes) {
        if (panes == null || panes.isEmpty()) {
            throw new IllegalArgumentException("No content panes available.");
        }

        return new WizardFactory(panes);
    }

    public boolean createAndShowWizard(Dimension2D dimension, Modality modality) {
        Stage stage = new Stage(StageStyle.UTILITY);
        wizard.setStage(stage);

        // Margins are added to the requested size for both the initial and the minimum window
        // size; for example, a request of 200 by 100 becomes 350 by 260.
        stage.setScene(
                new Scene(wizard, dimension.getWidth() + MIN_WIDTH, dimension.getHeight() + MIN_HEIGHT));

        stage.setMinWidth(dimension.getWidth() + MIN_WIDTH);
        stage.setMinHeight(dimension.getHeight() + MIN_HEIGHT);
        stage.initModality(modality);
        stage.showAndWait();

        return wizard.isSaved();
    }
}
