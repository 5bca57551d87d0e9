/*
 * Checks that the dialog factory and the wizard factory both refuse a null and an empty pane list
 * with the same IllegalArgumentException message.
 */
package de.brivano.dialogs.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;

class FactoryTest {

    @Test
    void factoriesRefuseNullAndEmptyPaneLists() {
        // A raw array carries the null case, since List.of refuses null elements.
        for (var panes : new List[] {null, List.of()}) {
            assertEquals("No content panes available.",
                    assertThrows(IllegalArgumentException.class, () -> DialogFactory.createInstance(panes)).getMessage());
            assertEquals("No content panes available.",
                    assertThrows(IllegalArgumentException.class, () -> WizardFactory.createInstance(panes)).getMessage());
        }
    }
}
