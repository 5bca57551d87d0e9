/*
 * Wraps a non-empty pane list in a Dialog and shows it in a new utility-style window, returning
 * whether the dialog ended saved. Instances come only from createInstance, which rejects null or
 * empty lists. Each createAndShowDialog call creates a new Stage, hands it to the dialog, and
 * blocks in showAndWait until that window closes.
 */
package de.brivano.dialogs.factory;

import de.brivano.dialogs.dialog.AbstractDialogPane;
import de.brivano.dialogs.dialog.Dialog;

import java.util.List;

import javafx.geometry.Dimension2D;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public final class DialogFactory {

    private final Dialog dialog;

    private static final int MIN_WIDTH = 150;

    private static final int MIN_HEIGHT = 160;

    private DialogFactory(List<AbstractDialogPane> panes) {
        dialog = new Dialog(panes);
    }

    public static DialogFactory createInstance(List<AbstractDialogPane> panes) {
        if (panes == null || panes.isEmpty()) {
            throw new IllegalArgumentException("No content panes available.");
        }

        return new DialogFactory(panes);
    }

    public boolean createAndShowDialog(Dimension2D dimension, Modality modality) {
        Stage stage = new Stage(StageStyle.UTILITY);
        dialog.setStage(stage);

        // Both the size and the minimum size add fixed margins to the requested content size, so a
        // request of 200 by 100 gives 350 by 260.
        stage.setScene(
                new Scene(dialog, dimension.getWidth() + MIN_WIDTH, dimension.getHeight() + MIN_HEIGHT));

        stage.setMinWidth(dimension.getWidth() + MIN_WIDTH);
        stage.setMinHeight(dimension.getHeight() + MIN_HEIGHT);
        stage.initModality(modality);
        stage.showAndWait();

        return dialog.isSaved();
    }
}
