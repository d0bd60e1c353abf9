package oracle.sysman.oii.oiif.oiifw;

import java.io.File;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiii.OiiiTargetAreaControl;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This is the Wizard Chain Dialog element for Source Location dialog. It's responsible
 * for creation the panel and returning it.
 */
public class OiifwSHLocWCDE extends OiifbWizChainDlgElem
{
    private static final boolean s_debug = false;
    private static final int s_debugCategory = 1024;
    
    private int m_nextInd = -1;
    private String m_sTitle = null;
    
    //Panel the dialog is associated with.
    public static final String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpSHLocPanel";
    
    //Variable names
    private static final String SOURCE_LOCATION = "SourceLocation";
    
    /**
     * Constructor for the Source Location dialog.
     * @param vo Variable owner. Dialog needs this to access the variables.
     * nextInd is the index of the next dialog in the chain. 
     */
    public OiifwSHLocWCDE(OiisVariableOwner vo, int nextInd)
    {
        super(vo);
        // Pairs the panel's SourceLocation field with the FROM_LOCATION variable.
        m_dlgInOutElems.addElement(new OiisDlgInOutElem(SOURCE_LOCATION, "FROM_LOCATION"));
        setWizPanelClassName(s_panelClass);
        setHelpKey("OiifwSHLocWCDE");
        
        //Store next index
        m_nextInd = nextInd;
        
        //Get the name for this dialog element
        m_sTitle = OiixResourceBundle.getString(
            "oracle.sysman.oii.oiir.OiirRuntimeRes",
            "S_SH_LOC");
    }

    /**
     * Returns the name for this dialog element
     * @return The name for this dialog element
     */
    public String getDisplayName()
    {
        return m_sTitle;
    }

    /**
     * Not used.
     */
    public void setWizPanel()
    {
    }
    
    /**
     * Initializes the Source Location Dailog chain element
     */
    public void initialize() throws OiifbEndIterateException
    {
        super.initialize();
    }    


    /**
     * Sets dialog properties for this dialog
     */
    protected void setDialogProperties()
    {
        super.setDialogProperties();
        
        //Enable wizard button 8
        m_session.getWizardDialog().setEnabledButton(8, true); 
    }
    
    /**
      * Return the index of the next dialog element to be visited
      */
     public int getNext()
     {
         //In Silent mode, CD mode no need of checking for cancel
         if (!OiicPullSession.isSilentMode() &&
             !OiicPullSession.isLangAddonMode() &&
              (OiicPullSession.getInstallFromCDStatus() != 'T') &&
              m_session.hasSourceChanged())
         {
             // Runs only in interactive, non-language-addon runs not installing from CD, and only
             // once the source has changed.
             m_session.onBackIntoLocations();
             
             //If the session plan is created in prior practice calls,
             //clean the plan
             m_session.getSessionPlan().clearPlan();
         }
        
         // The same index is returned whether or not the cleanup above ran.
         return m_nextInd;
     }
     
     private long getLibrariesSize(String sStageDir)
     {
         long lDirsTotalSize = 0;
         
         // Adds up the size of every LIBS_LOC entry under the stage directory; a missing entry
         // adds whatever getTotalFileSize gives for it.
         for (int i=0; i<OiiiTargetAreaControl.LIBS_LOC.length; i++)
         {
             String sLoc = OiixPathOps.concatPath(sStageDir, OiiiTargetAreaControl.LIBS_LOC[i]);
             
             File fNew = new File(sLoc);
             lDirsTotalSize += OiixFileOps.getTotalFileSize(fNew, true);
         }
         
         return lDirsTotalSize;
     }
     
     private long getCompDefnSize(String sStageDir)
     {
         return OiixFileOps.getTotalFileSize(new File(sStageDir), false);
     }

     /**
      * Cleans up dialog resources and other miscellaneous objects. 
      */
     public void dispose()
     {
         super.dispose();  
     }
     
	protected boolean canShowWCDE()
	{
		boolean bShow = true;

		char cInstallFromCDStatus = OiicPullSession.getInstallFromCDStatus();

		// Status not yet set: derive it from the SOURCE entry in oraparam
		if (cInstallFromCDStatus == 'N')
		{
			// No default, so a missing SOURCE entry comes back as null.
			String sSourceLocFromOraparamINI = OiixOraparam.getOraparamProfileString("SOURCE", null);
			int iSize = sSourceLocFromOraparamINI != null ? sSourceLocFromOraparamINI.length() : 0;	
			// A null or empty SOURCE gives 'F'; any non-empty value gives 'T'.
			cInstallFromCDStatus = (iSize > 0 ? 'T' : 'F');
			// Storing the result means later calls skip the oraparam lookup.
			OiicPullSession.setInstallFromCDStatus(cInstallFromCDStatus);
		}
		// With a CD source the dialog is never shown, whatever the superclass would decide.
		if (cInstallFromCDStatus == 'T')
		{
			bShow = false;
		}
		else
		{
			bShow = super.canShowWCDE();
		}

		return bShow;
	}
}
