/*
 * Holds one person's name, age and three hobby flags as JavaFX properties, each reachable through
 * a getter, a setter and a property accessor. Each setter writes into the same property object
 * that its accessor returns, so a control bound to that property and a direct setter call change
 * one shared value.
 */
package de.brivano.dialogs.sample;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * The object the sample panes edit: a name, an age and three hobbies.
 */
public class Data {

    /**
     * Starts as null, not as an empty string, until something sets it.
     */
    private final StringProperty name = new SimpleStringProperty();
    /**
     * Starts at 0, which the main window shows as its first age.
     */
    private final IntegerProperty age = new SimpleIntegerProperty();
    /**
     * The three hobby flags start false.
     */
    private final BooleanProperty reading = new SimpleBooleanProperty();
    private final BooleanProperty running = new SimpleBooleanProperty();
    private final BooleanProperty soccer = new SimpleBooleanProperty();

    public String getName() {
        return name.get();
    }

    public void setName(String name) {
        this.name.set(name);
    }

    /**
     * Returns the field itself, so a binding or listener attached here sees every later setName
     * call.
     */
    public StringProperty nameProperty() {
        return name;
    }

    public int getAge() {
        return age.get();
    }

    public void setAge(int age) {
        this.age.set(age);
    }

    public IntegerProperty ageProperty() {
        return age;
    }

    public boolean getReading() {
        return reading.get();
    }

    public void setReading(boolean reading) {
        this.reading.set(reading);
    }

    public BooleanProperty readingProperty() {
        return reading;
    }

    public boolean getRunning() {
        return running.get();
    }

    public void setRunning(boolean running) {
        this.running.set(running);
    }

    public BooleanProperty runningProperty() {
        return running;
    }

    public boolean getSoccer() {
        return soccer.get();
    }

    public void setSoccer(boolean soccer) {
        this.soccer.set(soccer);
    }

    public BooleanProperty soccerProperty() {
        return soccer;
    }
}
