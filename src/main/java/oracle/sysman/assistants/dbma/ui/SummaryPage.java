/*
 * Builds the wizard page that shows the upgrade summary: an information note with an estimated
 * duration, above an HTML panel holding the summary text. onCreatePage lays out the note and an
 * empty bordered document panel. onSetActive puts a loading label in that panel and starts a
 * thread that runs this page's run method. run fills the browser component and then, on the AWT
 * event thread, swaps the label for the browser panel. The fields set in onCreatePage are used by
 * the later steps, so it must run first, as main also does.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbma.backend.CmdLineArgs;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;

/**
 *  Wizard page showing the upgrade summary after the finish button is pressed.
 */
public class SummaryPage extends DBMAWizardPageExt implements Runnable
{
  /**
   * Filled on the worker thread in run, but its panel is attached to the page only on the event
   * thread.
   */
  private IceBrowserComponent m_iceBrowser;
  /**
   * Holds the loading label until run replaces it with the browser panel.
   */
  private EwtComponent    m_documentPanel;
  public static final String ODMA_VIEWPORT = "ODMA_VIEWPORT";
  private LWLabel m_loadingLabel;

  /** Constructor
   */  
  public SummaryPage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
      
    setLabel(rbundle.getString("SUMMARY_PAGE_TITLE"));    
  }

  /** Build the page content
   */
  public void onCreatePage()
  {
    ResourceBundle rbundle = null;

    rbundle = UIResource.getUIResource().getResource();

    EwtComponent contentPanel = (EwtComponent)getInteractiveArea();    

    // set the help topic ID for this page
    setHelpTopic("starting_the_migration_or_upgrade_process");

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
      
    contentPanel.setLayout(gbl);

  EwtComponent      notePanel;
    notePanel = new EwtComponent();
    notePanel.setLayout(new BorderLayout(10, 10));
    // icon
    Image infoGif = ImageUtils.getImageResource(this.getClass(), "/oracle/sysman/assistants/util/images/info.gif");
    ImageCanvas ic = new ImageCanvas(infoGif);
    notePanel.add(ic, BorderLayout.WEST);
    // text
    String timeNote = null;
    // Only element 1 is used, read as minutes, and a non-numeric value throws
    // NumberFormatException here.
    String[] upgradeTime = getUICompManager().getUpgradeTime();
    if(upgradeTime != null)
    {
        int maxUpgradeTime       = Integer.parseInt(upgradeTime[1]);
        int roundedUpgradeTime[] = roundOfftoThirtyMinutes(maxUpgradeTime);
        String msgs[]            = new String[2];
        msgs[0]                  = Integer.toString(roundedUpgradeTime[0]);
        // Zero minutes selects the hours-only message, which uses only msgs[0]. For example, 170
        // minutes rounds to 3 hours and 0 minutes.
        if(roundedUpgradeTime[1] == 0)
        {
            timeNote = MessageFormat.format(rbundle.getString("SUMMARY_NOTE_UPGRADE_IN_HOURS"), msgs);
        }
        else
        {
            msgs[1]  = Integer.toString(roundedUpgradeTime[1]);
            timeNote = MessageFormat.format(rbundle.getString("SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES"), msgs);
        }
    }
    else
    {
        // A single space is appended, so the note ends with no duration text.
        timeNote = " ";
    }

    String upgradeNote = rbundle.getString("SUMMARY_NOTE");
    // Without DB upgrade mode the ASM note is used. With it, and a database using ASM, ASM upgrade
    // mode switches to the combined note, and the backup recommendation is appended in both cases.
    if(!getUICompManager().isModeSet(CompManager.DB_UPGRADE_MODE))
        upgradeNote = rbundle.getString("ASM_SUMMARY_NOTE");
    else if(getUICompManager().getDatabase().isDBUsesASM())
    {
        if(getUICompManager().isModeSet(CompManager.ASM_UPGRADE_MODE))
            upgradeNote = rbundle.getString("SUMMARY_DB_PLUS_ASM_NOTE");
        upgradeNote += rbundle.getString("RECOMMEND_DB_USES_ASM_TAKE_BKUP");
    }
    upgradeNote += timeNote;
    ConstrainedMultiLineLabel migNote = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), upgradeNote);
    notePanel.add(migNote, BorderLayout.CENTER);
    // Weights of 0.0 keep the note at its preferred height.
    Layout.AddComponent(notePanel, contentPanel, gbl, gbc, 
                          1, 18, -1, -1, 
                          0, 1, 0.0, 
                          0.0, new Insets(0,5,0,5));            
 

    // html 
    m_iceBrowser = new IceBrowserComponent(ODMA_VIEWPORT);
    m_documentPanel = new EwtComponent();
    m_documentPanel.setLayout(new BorderLayout());
    m_loadingLabel = new LWLabel(rbundle.getString("MIG_SUMM_LOAD_MSG"), 3);

    m_documentPanel.setBorderPainter(UIManager.createGroupBoxPainter(""));  

    // Weights of 1.0 let the document panel take all remaining space in the page.
    Layout.AddComponent(m_documentPanel, contentPanel, gbl, gbc, 
                          1, 18, -1, -1, 
                          0, 1, 1.0, 
                          1.0, new Insets(0,5,0,5));            
   
  }


  protected void initializePage() 
  {

  }

  /** Thread interface run definition
   */  
  public void run() 
  {
    UICompManager compMgr = getUICompManager();

    // Clearing first keeps a second activation, after Back, from appending the summary twice.
    m_iceBrowser.htmlClear();
    m_iceBrowser.htmlAppend(compMgr.getSummaryText(CompManager.BEFORE_MIGRATION)); 
                         
    // removeAll drops the loading label before the browser panel is added, so only one component
    // sits in the center. The panel is changed on the AWT event thread.
    EventQueue.invokeLater(new Runnable()
    {
      public void run()
      {
        // removeAll also drops the loading label, leaving the browser panel as the only centre
        // component.
        m_documentPanel.removeAll();
        m_documentPanel.add(BorderLayout.CENTER, m_iceBrowser.getICEBrowserPanel());
        validate();
        getWizard().validate();
        getWizard().repaint();
      }
    });

  }

  /** Corresponds to the WizardPage.onSetActive method.
   *  Called when the page re-appears due to Back wizard button or it is
   *  shown for the first time
   */                        
  protected void onSetActive()
  {
        // Added on every activation; the run method's removeAll takes it out again.
        m_documentPanel.add(BorderLayout.CENTER, m_loadingLabel);
    validate();
    getWizard().validate();
    getWizard().repaint();
      
    // Fetching the summary off the event thread lets the loading label paint while the text is
    // built.
    Thread th = new Thread(this);
    th.start();
  }
  
  /*This method returns a int array with a two element . First is hour field and second is min field. */
    private int[] roundOfftoThirtyMinutes(int maxUpgradeTime)
    {
        // Minutes above 30 round up to the next full hour; otherwise the result is the hour count
        // plus 30 minutes. For example, 125 gives 2 hours 30, 170 gives 3 hours 0, and 120 gives 2
        // hours 30.
        int timeTaken[] = new int[2];
        int hour = maxUpgradeTime/60;
        int minutes = maxUpgradeTime%60;
        if(minutes > 30)
        {
          hour = hour + 1;
          minutes = 0;
        }
        else
          minutes = 30;
        timeTaken[0] = hour;
        timeTaken[1] = minutes;
        return timeTaken;
    }
    
    /**
     * Standalone harness that builds a UICompManager for a sample home, then calls the page
     * methods in wizard order: create, initialize, activate, show.
     */
    public static void main(String args[])
  {
    // sample oracle home used. Change it to an existing oracle home to run
    String oracleHome = "C:\\oracle\\product\\10.1.0\\db_1\\";

    CmdLineArgs cArgs = new CmdLineArgs(new String [] {});

    CompManager comp = new UICompManager(oracleHome, cArgs);
    comp.getInitParamAttributes().setSPFile("/home/devuser/ship10i/rac/dbs/spfile{SID}.ora");
    Frame fr = new java.awt.Frame();
    
    SummaryPage spPage = new SummaryPage();
    spPage.onCreatePage();
    fr.add(spPage.getContent());
    fr.pack();
    fr.setSize(fr.getPreferredSize());
    spPage.initializePage();
    spPage.onSetActive();
    fr.show();
  }
}
