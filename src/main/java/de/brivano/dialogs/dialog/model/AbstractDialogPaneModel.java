/*
 * Holds the edited object plus a saved reference. saveObject and rejectObject only reassign
 * references, so rejectObject resets the object to the one set by the constructor or the last
 * saveObject.
 */
package de.brivano.dialogs.dialog.model;

public abstract class AbstractDialogPaneModel<T> implements IDialogPaneModel<T> {

    protected T object;

    protected T cachedObject;

    public AbstractDialogPaneModel(T object) {
        this.object = object;
        cachedObject = object;
    }

    @Override
    public void rejectObject() {
        this.object = cachedObject;
    }

    @Override
    public void saveObject() {
        cachedObject = object;
    }

    @Override
    public T getObject() {
        return object;
    }
}
