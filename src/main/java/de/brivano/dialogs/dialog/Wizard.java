/*
 * Step-by-step wizard: panes appear one at a time in list order, with a row of title labels as
 * breadcrumbs that scrolls to keep the current step in view. Next and Previous slide to the
 * neighbouring pane, saving the page being left if it is storable and loading the one entered.
 * paneID holds the 1-based page number and, together with the panes' storable flags, drives the
 * buttons: Previous is off on page 1, Next is off on the last page, and Finish is on only on the
 * last page with every pane storable. Save calls save on every pane and closes the stage.
 */
package de.brivano.dialogs.dialog;

import java.util.List;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.stage.Stage;
import javafx.util.Duration;

public class Wizard extends BorderPane {
    private static final double DEFAULT_SCROLLWIDTH = 25;

    @FXML
    private Button finishButton, nextButton, previousButton;
    @FXML
    private GridPane contentPane;
    @FXML
    private HBox breadcrumbBox;
    @FXML
    private Label subtitleLabel, titleLabel;
    @FXML
    private ScrollPane breadcrumbScroll;
    private final BooleanProperty save;
    /**
     * 1-based number of the current page; each step moves it by one, so it equals the current
     * pane's list index plus one.
     */
    private final IntegerProperty paneID = new SimpleIntegerProperty(1);
    private final List<AbstractDialogPane> panes;
    private AbstractDialogPane currentPane;
    private Stage stage;
    /**
     * Holds the running slide so the next change can stop it; replaced on every change.
     */
    private Timeline timeline = new Timeline();

    public Wizard(final List<AbstractDialogPane> contentPanes) {
        this.panes = contentPanes;
        this.save = new SimpleBooleanProperty();

        // _bindCtrls reads panes.get(0), so the list must hold at least one pane.
        this._initFXML();
        this._initBreadcrumbs();
        this._bindCtrls();
    }

    private void _initFXML() {
        final FXMLLoader loader = new FXMLLoader(getClass().getResource("/wizard.fxml"));

        try {
            loader.setController(this);
            loader.setRoot(this);
            loader.load();
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    private void _initBreadcrumbs() {
        boolean isFirst = true;

        for (AbstractDialogPane contentPane : panes) {
            // Labels are added in list order, so breadcrumb i belongs to pane i; onNext and
            // onPrevious rely on this when scrolling.
            final Label lbl = new Label(contentPane.getTitle());

            if (isFirst) {
                this.contentPane.add(contentPane, 0, 0);
                this._initPane(contentPane);

                this.currentPane = contentPane;
                isFirst = false;
            }

            this.breadcrumbBox.getChildren().add(lbl);
        }
    }

    /**
     * Scrolls the breadcrumb bar so the node is in view: when the node's right edge over the
     * content width is below the current Hvalue it jumps to the left edge's fraction, otherwise to
     * the right edge's.
     */
    private void _ensureVisible(final Node node) {
        final double width = this.breadcrumbScroll.getContent().getBoundsInLocal().getWidth();
        final double maxX = node.getBoundsInParent().getMaxX();
        final double minX = node.getBoundsInParent().getMinX();
        final double hValue = maxX / width;

        if (hValue < this.breadcrumbScroll.getHvalue()) {
            this.breadcrumbScroll.setHvalue(minX / width);
        } else {
            this.breadcrumbScroll.setHvalue(maxX / width);
        }
    }

    private void _initPane(final AbstractDialogPane contentPane) {
        contentPane.load();
        this.titleLabel.setText(contentPane.getTitle());
        this.subtitleLabel.setText(contentPane.getSubtitle());
    }

    private void _changePanes(final AbstractDialogPane oldPane, final AbstractDialogPane newPane) {
        final double width = oldPane.getWidth();

        // A slide still running stops here, and the pane it was moving out goes at once.
        this.timeline.stop();
        contentPane.getChildren().retainAll(oldPane);
        this.timeline = new Timeline();
        this.currentPane = newPane;

        // The page being left is saved in either direction, if storable, before the next one loads.
        if (oldPane.isStorable()) {
            oldPane.save();
        }
        this._initPane(newPane);

        // Forward moves enter from the right and add one to paneID; backward moves enter from the
        // left and subtract one. Setting paneID fires its listener, which updates the buttons
        // before the slide starts.
        if (panes.indexOf(oldPane) < panes.indexOf(newPane)) {
            newPane.setTranslateX(width);
            this.paneID.set(this.paneID.get() + 1);
        } else {
            newPane.setTranslateX(width * -1);
            this.paneID.set(this.paneID.get() - 1);
        }

        contentPane.add(newPane, 0, 0);

        timeline.getKeyFrames().addAll(
            new KeyFrame(
                Duration.ZERO,
                new KeyValue(oldPane.translateXProperty(), 0)
            ),
            new KeyFrame(
                Duration.millis(500),
                new KeyValue(oldPane.translateXProperty(), newPane.getTranslateX() * -1)
            ),
            new KeyFrame(
                Duration.ZERO,
                new KeyValue(newPane.translateXProperty(), newPane.getTranslateX())
            ),
            new KeyFrame(
                Duration.millis(500),
                new KeyValue(newPane.translateXProperty(), 0)
            )
        );

        // Removing the old pane only when the slide ends keeps it visible while it moves out.
        timeline.setOnFinished(event -> {
            contentPane.getChildren().remove(oldPane);
        });

        timeline.play();
    }

    private void _bindCtrls() {
        // With a single pane there is no next page, and Finish waits only for that pane to become
        // storable. Otherwise Next waits for the first pane to become storable.
        this.finishButton.setDisable(this.panes.size() > 1 || !this.panes.get(0).isStorable());
        this.nextButton.setDisable(this.panes.size() == 1 || !this.panes.get(0).isStorable());
        this.previousButton.setDisable(true);

        for (AbstractDialogPane contentPane : panes) {
            // Recomputes on any pane's storable change: Next follows the storable state of the
            // pane that fired and stays off on the last page, while Finish needs every pane
            // storable and the last page.
            contentPane.storableProperty().addListener(observable -> {
                boolean disable = false;

                for (AbstractDialogPane pane : panes) {
                    if (!pane.isStorable()) {
                        disable = true;
                        break;
                    }
                }

                nextButton.setDisable(!contentPane.isStorable() || paneID.get() == panes.size());
                finishButton.setDisable(disable || paneID.get() < panes.size());
            });
        }

        // Example with three panes: page 2 enables Previous, enables Next if the second pane is
        // storable, and keeps Finish off; page 3 turns Next off and turns Finish on once all panes
        // are storable.
        this.paneID.addListener((observable, oldValue, newValue) -> {
            boolean disable = false;

            for (AbstractDialogPane pane : panes) {
                if (!pane.isStorable()) {
                    disable = true;
                    break;
                }
            }

            previousButton.setDisable(newValue.intValue() == 1);
            nextButton.setDisable(!panes.get(paneID.get() - 1).isStorable() || paneID.get() == panes.size());
            finishButton.setDisable(disable || paneID.get() < panes.size());
        });
    }

    @FXML
    protected void onCancel() {
        this.save.set(false);
        this.stage.close();
    }

    @FXML
    protected void onNext() {
        // currentPane changes as the slide starts. The index stays in range because Next is
        // disabled on the last page.
        final int index = this.panes.indexOf(this.currentPane) + 1;

        this._changePanes(this.currentPane, this.panes.get(index));
        this._ensureVisible(this.breadcrumbBox.getChildren().get(index));
    }

    @FXML
    protected void onPrevious() {
        // Previous is disabled on page 1, which keeps this index at 0 or above.
        final int index = this.panes.indexOf(this.currentPane) - 1;

        this._changePanes(this.currentPane, this.panes.get(index));
        this._ensureVisible(this.breadcrumbBox.getChildren().get(index));
    }

    @FXML
    protected void onSave() {
        this.save.set(true);

        // Every pane is saved here, including pages already saved when they were left.
        for (AbstractDialogPane pane : panes) {
            pane.save();
        }

        this.stage.close();
    }

    /**
     * True only after onSave has run.
     */
    public boolean isSaved() {
        return this.save.get();
    }

    public void setStage(final Stage dialogStage) {
        this.stage = dialogStage;
    }
}
