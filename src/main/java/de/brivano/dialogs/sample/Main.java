/*
 * Starts the JavaFX sample by loading the main layout from the classpath resource sample.fxml and
 * showing it in a 600 by 250 window titled Dialogs.
 */
package de.brivano.dialogs.sample;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class Main extends Application {

    @Override
    public void start(Stage primaryStage) throws Exception {
        Parent root = FXMLLoader.load(getClass().getResource("/sample.fxml"));
        primaryStage.setTitle("Dialogs");

        primaryStage.setScene(new Scene(root, 600, 250));
        primaryStage.show();
    }


    public static void main(String[] args) {
        launch(args);
    }
}
