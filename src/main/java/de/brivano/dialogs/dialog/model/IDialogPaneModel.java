/*
 * Contract for a pane model whose object can be saved, reset or read.
 */
package de.brivano.dialogs.dialog.model;

public interface IDialogPaneModel<T> {

    void rejectObject();

    void saveObject();

    T getObject();
}
