/*
 * Fixes the generic pane model to the sample's Data type without adding behavior.
 */
package de.brivano.dialogs.sample;

import de.brivano.dialogs.dialog.model.AbstractDialogPaneModel;

public class DialogPaneModel extends AbstractDialogPaneModel<Data> {

    public DialogPaneModel(Data object) {
        super(object);
    }
}
