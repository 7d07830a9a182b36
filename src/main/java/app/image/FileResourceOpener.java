/*
 * Opens a file as a data object of the reported class and closes that object afterwards.
 */
package app.image;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileResourceOpener {
    Class getDataClass();

    void close(Object data) throws IOException;

    Object openFile(File file) throws FileNotFoundException;
}
