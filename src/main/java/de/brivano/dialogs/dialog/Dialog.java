/*
 * Tabbed dialog: each pane in the list gets a toggle button in a horizontally scrolling bar, and
 * pressing one slides the matching pane into the content area. Only the first pane is loaded up
 * front; every pane is loaded again each time it is switched to. The OK button stays disabled
 * until every pane reports storable, and Save calls save on every pane before closing the stage.
 * Arrow areas at each end of the bar scroll it and appear on hover only when there is more to
 * scroll toward.
 */
package de.brivano.dialogs.dialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.stage.Stage;
import javafx.util.Duration;

public class Dialog extends BorderPane {
    /**
     * Pixels the button bar moves per click on an arrow area; onLeft and onRight turn this into a
     * fraction of the scrollable overflow.
     */
    private static final double DEFAULT_SCROLLWIDTH = 25;
    private final ToggleGroup group = new ToggleGroup();
    @FXML
    private Button okButton;
    @FXML
    private GridPane contentPane, leftPane, rightPane;
    @FXML
    private HBox buttonBox;
    @FXML
    private Label subtitleLabel, titleLabel;
    @FXML
    private ScrollPane buttonScroll;
    private final BooleanProperty save;
    private final List<AbstractDialogPane> panes;
    /**
     * Maps each toggle button back to its pane; filled in _initButtons and read by every button's
     * action handler.
     */
    private final Map<ToggleButton, AbstractDialogPane> paneMap;
    /**
     * The pane shown or sliding in; it changes as soon as a slide starts, not when the slide
     * finishes.
     */
    private AbstractDialogPane currentPane;
    private Stage stage;
    /**
     * Holds the running slide so the next change can stop it; a new Timeline replaces it on every
     * change.
     */
    private Timeline timeline = new Timeline();

    public Dialog(final List<AbstractDialogPane> contentPanes) {
        this.panes = contentPanes;
        this.paneMap = new HashMap<>();
        this.save = new SimpleBooleanProperty();

        // The FXML load has to come first, because the next two steps use the injected buttons,
        // panes and labels.
        this._initFXML();
        this._initButtons();
        this._bindCtrls();
    }

    private void _initFXML() {
        final FXMLLoader loader = new FXMLLoader(getClass().getResource("/dialog.fxml"));

        try {
            loader.setController(this);
            loader.setRoot(this);
            loader.load();
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    private void _initButtons() {
        boolean isFirst = true;

        for (AbstractDialogPane contentPane : panes) {
            final ToggleButton btn = new ToggleButton(contentPane.getTitle());

            this.paneMap.put(btn, contentPane);

            // Only the first pane is placed in the content area, loaded and selected; the others
            // wait for their button. With an empty list nothing is shown and currentPane stays
            // null.
            if (isFirst) {
                this.contentPane.add(contentPane, 0, 0);
                this._initPane(contentPane);

                btn.setSelected(true);
                this.currentPane = contentPane;
                isFirst = false;
            }

            btn.setToggleGroup(group);

            // Each button first scrolls itself into view, then switches panes only when its pane
            // is not already the current one.
            btn.addEventHandler(ActionEvent.ACTION, event -> {
                ToggleButton source = (ToggleButton) event.getSource();
                AbstractDialogPane newPane = this.paneMap.get(source);

                this._ensureVisible(source);

                if (this.currentPane != newPane) {
                    this._changePanes(this.currentPane, newPane);
                }
            });

            this.buttonBox.getChildren().add(btn);
        }
    }

    /**
     * Picks a new scroll fraction from the node's edges over the content width: if the right
     * edge's fraction lies below the current Hvalue it jumps to the left edge, otherwise to the
     * right edge. Example: content 400 wide, node from 200 to 300, Hvalue 0.8: 300/400 = 0.75 is
     * below 0.8, so Hvalue becomes 200/400 = 0.5.
     */
    private void _ensureVisible(final Node node) {
        final double width = this.buttonScroll.getContent().getBoundsInLocal().getWidth();
        final double maxX = node.getBoundsInParent().getMaxX();
        final double minX = node.getBoundsInParent().getMinX();
        final double hValue = maxX / width;

        if (hValue < this.buttonScroll.getHvalue()) {
            this.buttonScroll.setHvalue(minX / width);
        } else {
            this.buttonScroll.setHvalue(maxX / width);
        }
    }

    /**
     * Calls load on the pane each time it is shown, then copies its title and subtitle into the
     * header.
     */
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

        this._initPane(newPane);

        // Direction follows list order: a later pane enters from the right, an earlier one from
        // the left. With width 600 going forward, the new pane starts at 600 and the old one moves
        // from 0 to -600, both over 500 ms; going back the signs flip.
        if (panes.indexOf(oldPane) < panes.indexOf(newPane)) {
            newPane.setTranslateX(width);
        } else {
            newPane.setTranslateX(width * -1);
        }

        contentPane.add(newPane, 0, 0);

        // One timeline drives both panes; the old pane's end offset is the negated start offset of
        // the new one, so they move side by side.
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

        // The old pane stays a child until the 500 ms slide ends.
        timeline.setOnFinished(event -> {
            contentPane.getChildren().remove(oldPane);
        });

        timeline.play();
    }

    private void _bindCtrls() {
        // Disabled unless every pane is already storable; the listeners below recompute the state.
        this.okButton.setDisable(!panes.stream().allMatch(AbstractDialogPane::isStorable));
        // At the left end (Hvalue at or below 0.001) the left arrow area ignores the mouse, at the
        // right end (0.999 or above) the right one does, and in between both take clicks.
        this.buttonScroll.hvalueProperty().addListener((observable, oldValue, newValue) -> {
            if (newValue.doubleValue() <= 0.001) {
                this.leftPane.setMouseTransparent(true);
                this.rightPane.setMouseTransparent(false);
            } else if (newValue.doubleValue() >= 0.999) {
                this.rightPane.setMouseTransparent(true);
                this.leftPane.setMouseTransparent(false);
            } else {
                this.leftPane.setMouseTransparent(false);
                this.rightPane.setMouseTransparent(false);
            }
        });

        for (AbstractDialogPane contentPane : panes) {
            // Any pane's storable change rescans all panes, so OK is enabled only while all of
            // them are storable.
            contentPane.storableProperty().addListener(observable -> {
                boolean disable = false;

                for (AbstractDialogPane pane : panes) {
                    if (!pane.isStorable()) {
                        disable = true;
                        break;
                    }
                }

                this.okButton.setDisable(disable);
            });
        }
    }

    @FXML
    protected void onLeft() {
        // Step as a fraction of the overflow: with the bar 500 wide inside a 300-wide scroll pane
        // the overflow is 200, so one click moves Hvalue by 25/200 = 0.125.
        final double difference = (this.buttonBox.getWidth() - this.buttonScroll.getWidth());
        final double scrollValue = ((1d / difference) * DEFAULT_SCROLLWIDTH);

        // Nothing to scroll while the buttons fit.
        if (difference > 0) {
            this.buttonScroll.setHvalue(this.buttonScroll.getHvalue() - scrollValue);
        }
    }

    @FXML
    protected void onRight() {
        final double difference = (this.buttonBox.getWidth() - this.buttonScroll.getWidth());
        final double scrollValue = ((1d / difference) * DEFAULT_SCROLLWIDTH);

        if (difference > 0) {
            this.buttonScroll.setHvalue(this.buttonScroll.getHvalue() + scrollValue);
        }
    }

    @FXML
    protected void onMouseEntered(final MouseEvent event) {
        // Keeps the hovered arrow area hidden when the buttons fit without scrolling or the bar is
        // already at the end it points to; otherwise shows it.
        if (event.getSource() instanceof GridPane) {
            final GridPane pane = (GridPane) event.getSource();

            if (this.buttonBox.getWidth() <= this.buttonScroll.getWidth() ||
                event.getSource() == this.leftPane && this.buttonScroll.getHvalue() == 0 ||
                event.getSource() == this.rightPane && this.buttonScroll.getHvalue() == 1) {
                pane.setOpacity(0);
            } else {
                pane.setOpacity(1);
            }
        }
    }

    @FXML
    protected void onMouseExited(final MouseEvent event) {
        if (event.getSource() instanceof GridPane) {
            final GridPane pane = (GridPane) event.getSource();

            // Arrow areas are visible only while hovered.
            pane.setOpacity(0);
        }
    }

    @FXML
    protected void onCancel() {
        // setStage must have been called before Cancel or Save can run, since both close that
        // stage.
        this.save.set(false);
        this.stage.close();
    }

    @FXML
    protected void onSave() {
        this.save.set(true);

        // save is called on every pane, including ones never shown and so never loaded.
        for (AbstractDialogPane pane : panes) {
            pane.save();
        }

        this.stage.close();
    }

    /**
     * True only after onSave has run; it stays false when the stage closes any other way.
     */
    public boolean isSaved() {
        return this.save.get();
    }

    public void setStage(final Stage dialogStage) {
        this.stage = dialogStage;
    }
}
