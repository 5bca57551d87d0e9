/*
 * Base class for a page shown by Dialog or Wizard: a GridPane that loads its own FXML layout with
 * itself as both root and controller, then has the subclass wire up its storable flag. The title
 * labels the page's button or breadcrumb, title and subtitle fill the header, and storable gates
 * the host's confirm buttons.
 */
package de.brivano.dialogs.dialog;

import de.brivano.dialogs.dialog.model.AbstractDialogPaneModel;

import java.net.URL;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.fxml.FXMLLoader;
import javafx.scene.layout.GridPane;

public abstract class AbstractDialogPane<T> extends GridPane implements IDialogPane {

    protected final BooleanProperty storable;
    protected final StringProperty subtitle;
    protected final StringProperty title;
    /**
     * Set once in the constructor and kept for subclasses.
     */
    protected final AbstractDialogPaneModel<T> model;

    public AbstractDialogPane(final URL fxml, final AbstractDialogPaneModel<T> paneModel) {
        this.model = paneModel;
        storable = new SimpleBooleanProperty(false);
        subtitle = new SimpleStringProperty();
        title = new SimpleStringProperty();

        // The properties exist before the FXML load so the layout and bindStorable can use them.
        // bindStorable runs after the load so injected fields are set, but still inside this
        // constructor, before any subclass field initializers run.
        this.initFXML(fxml);
        this.bindStorable();
    }

    protected void initFXML(final URL fxml) {
        final FXMLLoader loader = new FXMLLoader(fxml);

        try {
            // A failed load is printed and not rethrown, so construction still completes.
            loader.setController(this);
            loader.setRoot(this);
            loader.load();
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public abstract void bindStorable();

    @Override
    public abstract void load();

    @Override
    public abstract void save();

    @Override
    public boolean isStorable() {
        return storable.get();
    }

    @Override
    public BooleanProperty storableProperty() {
        return storable;
    }

    @Override
    public void setStorable(boolean storable) {
        this.storable.set(storable);
    }

    @Override
    public String getSubtitle() {
        return subtitle.get();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle.set(subtitle);
    }

    @Override
    public String getTitle() {
        return title.get();
    }

    @Override
    public void setTitle(String title) {
        this.title.set(title);
    }
}
