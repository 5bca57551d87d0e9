/*
 * Contract for a page hosted by Dialog or Wizard: loading and saving its data, a storable flag the
 * host watches, plus title and subtitle.
 */
package de.brivano.dialogs.dialog;

import javafx.beans.property.BooleanProperty;

public interface IDialogPane {

    void bindStorable();

    void load();

    void save();

    boolean isStorable();

    BooleanProperty storableProperty();

    void setStorable(boolean storable);

    String getSubtitle();

    void setSubtitle(String subtitle);

    String getTitle();

    void setTitle(String title);
}
