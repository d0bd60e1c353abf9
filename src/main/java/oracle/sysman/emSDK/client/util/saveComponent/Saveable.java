package oracle.sysman.emSDK.client.util.saveComponent;

import java.io.File;

/**
 * A component whose contents the container saves to a file the user picks.
 */
public interface Saveable
{
    /** The title of the file dialog. */
    public String getSaveDialogTitle();

    /** Writes the contents to the file; false when it could not. */
    public boolean doSaveToFile(File file);
}
