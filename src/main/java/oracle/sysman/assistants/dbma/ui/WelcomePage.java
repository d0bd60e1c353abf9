/*
 * Shows the wizard's welcome text and a checkbox whose state is saved as a marker file named
 * SkipWelcome in the base log directory. The constructor builds the marker path. canShowMeFirst
 * returns false while that file exists, and initializePage ticks the checkbox when it exists.
 * onCreatePage must run before initializePage or doNext, because both use the checkbox it creates.
 * doNext writes or deletes the marker to match the checkbox, then disables the upgrade information
 * pages.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;

public class WelcomePage extends DBMAWizardPageExt
{
  /** Image for Welcome Page */
  private final Image IMAGE =
    ImageUtils.getImageResource(getClass(), "images/welcome.gif");

  /**
   * Created in onCreatePage and null until then; its checked state is the choice that the
   * SkipWelcome file records.
   */
  private LWCheckbox m_welcomeShow;

  private static final String SKIP_FILENAME = "SkipWelcome";
  /**
   * Marker path, built as base log dir + separator + SkipWelcome; only the file's existence
   * matters to this page, never its contents.
   */
  private File m_welcomeFile;
  
  public WelcomePage()
  {
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("WELCOME_TITLE"));

    m_welcomeFile = new File( CompManager.getBaseLogDir() + 
                              CompManager.FILE_SEPARATOR + SKIP_FILENAME);

  }

  public boolean canShowMeFirst()
  {
    if(m_welcomeFile.exists() )
      return false;

    return true;
  }
  
  public void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.
                                           getUIResource().getResource();
    EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
    setHelpTopic("what_is_oracle_data_migration_assistant");

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    
    contentPanel.setLayout(gbl);
    
    
    String welcomeMessage = rbundle.getString("WELCOME_MESSAGE");
    ConstrainedMultiLineLabel pageDesc =
      new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(),
                                     welcomeMessage   );

    Layout.AddComponent( pageDesc, contentPanel, gbl, gbc, 
                          1, 18, -1, -1, 
                          0, 1, 1.0, 0.0, 
                          new Insets(0, 0, 0, 0) );

    // The second paragraph depends on the isOPS flag of the common attributes: HA detail text when
    // true, standard detail text otherwise. pageDesc is reused because the first label is already
    // placed.
    if ( ((CompManager) getUICompManager()).getCommonAttributes().isOPS() )
      pageDesc = new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(),
                                                rbundle.getString("WELCOME_MESSAGE_HA_DETAIL_1")  );
    else
      pageDesc = new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(),
                                                rbundle.getString("WELCOME_MESSAGE_DETAIL_1")  );

    Layout.AddComponent( pageDesc, contentPanel, gbl, gbc, 
                          1, 18, -1, -1, 
                          0, 1, 1.0, 1.0, 
                          new Insets(10, 0, 0, 0) );
    
    m_welcomeShow = new LWCheckbox(rbundle.getString("WELCOME_AGAIN"), false);
    
    
    Layout.AddComponent( m_welcomeShow, contentPanel, gbl, gbc, 
                          0, 16, -1, -1, 
                          0, 1, 0.0, 0.0, 
                          new Insets(0, 0, 0, 0) );
  }

  public boolean doNext()
  {
    OsUtils util = OsUtilsBase.getOsUtils();
    // The path is rebuilt here from UICompManager's base log dir and separator, not read from
    // m_welcomeFile.
    String m_welcomeFilePath = UICompManager.getBaseLogDir() + UICompManager.FILE_SEPARATOR + SKIP_FILENAME;
    
    // Checked: write the localized SKIP_WELCOME text as the marker. A failed write is only printed
    // and the method still returns true, so the page is left but the marker may be absent next
    // run.
    if( m_welcomeShow.getState() )
    {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      try
      {
        util.writeCommandIntoFile(m_welcomeFilePath, rbundle.getString("SKIP_WELCOME"));
      }

      catch ( IOException e )
      {
        e.printStackTrace();
      }
    }

    else
    {
      // Unchecked: remove any marker from an earlier run so the page shows first again.
      if( m_welcomeFile.exists() )
        m_welcomeFile.delete();
    }

    // Runs on both branches before advancing.
    getWizard().disablePages( DBMAWizard.UPGRADE_INFORMATION_PAGES );
    return true;
  }

  /**
   * Restores the checkbox from the marker: ticked when the file exists, otherwise left at its
   * initial unchecked state.
   */
  protected void initializePage()
  {
    if( m_welcomeFile.exists() )
      m_welcomeShow.setState(true);
    
    return;
  }
  
  protected boolean isStep()
  {
    return false;
  }
  
}
