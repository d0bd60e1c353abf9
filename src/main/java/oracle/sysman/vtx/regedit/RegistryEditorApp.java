package oracle.sysman.vtx.regedit;

import oracle.ewt.alert.Alert;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * ********************************************************************
 *
 * Registry editor application class.
 *
 * ********************************************************************
 */
public class RegistryEditorApp extends WebApplication
{
    /**
     * Initialize the application.
     */
    public void init ()
    {
        // Base initialisation runs before the frame size and name are set.
        super.init();

        //
        // Set the default size of the app frame
        //
        setFrameSize(600, 480);

        //
        // Specify application name
        //
        setApplicationName("Registry Editor");

        //
        // Check for ORACLE_HOME
        //
        if (System.getProperties().getProperty("ORACLE_HOME") == null)
            noOracleHome();

        //
        // Set the main component for the app
        //
        addApplicationComponent(new KeyTreeDetailComponent(this));
    }

    /**
     * No ORACLE_HOME - issue error and exit.
     */
    private void noOracleHome ()
    {
        (new Alert(getFrame(),
                   "No ORACLE_HOME was specified",
                   0,
                   1)).runAlert();
        // The application stops after the alert is dismissed, before any component is added.
        System.exit(1);
    }
}
