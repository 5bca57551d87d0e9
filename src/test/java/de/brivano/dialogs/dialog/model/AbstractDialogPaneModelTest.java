/*
 * Checks that the model edits the very object it was given: after setting age 30, saving, setting
 * 40 and rejecting, the model still holds that same instance and its age is 40, not the saved 30.
 */
package de.brivano.dialogs.dialog.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.brivano.dialogs.sample.Data;
import de.brivano.dialogs.sample.DialogPaneModel;

import org.junit.jupiter.api.Test;

class AbstractDialogPaneModelTest {

    @Test
    void saveAndRejectKeepTheSameObjectAndItsChanges() {
        Data data = new Data();
        DialogPaneModel model = new DialogPaneModel(data);

        model.getObject().setAge(30);
        model.saveObject();
        model.getObject().setAge(40);
        model.rejectObject();

        assertSame(data, model.getObject());
        assertEquals(40, model.getObject().getAge());
    }
}
