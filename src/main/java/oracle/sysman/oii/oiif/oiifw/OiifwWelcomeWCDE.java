package oracle.sysman.oii.oiif.oiifw;

import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfoXMLReader;
import oracle.sysman.oii.oiii.OiiiStageXMLReader;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Wizard chain element for the welcome page. initialize() decides whether the page is shown,
 * canShowWCDE() reports that decision, and getNext() returns the index fixed at construction.
 */
public class OiifwWelcomeWCDE extends OiifbWizChainDlgElem
{
   /* All the members containing temporary data that needs to be loaded
    * their default/proper values each time the dlg is initialized must be
    * done in the initialize() method.
    * The constructor must be reserved for "static" data(i.e. data that
    * won't change during the lifetime of the object).
    */
   private boolean m_bShow = true;

   private static final boolean s_debug = false;
   private static final int     s_debugCategory = 1024;

   public static final String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpWizIntroPanel";

   private int m_nextInd = 0;
	private OiisVariableOwner m_oVarOwner = null;

   public OiifwWelcomeWCDE(OiisVariableOwner vo, int nextInd)
   {
      super(vo);

      setWizPanelClassName(s_panelClass);
      setHelpKey("OiifwWelcomeWCDE");
      // Identifies this element as the welcome page within the install session's page indices.
      m_wizardPageID = OiicInstallSession.WELCOME_IND;
      m_nextInd = nextInd;

		m_oVarOwner = vo;
   }


   public void dispose()
   {
      // Release any resources that should be disposed before the wizard
      // goes out of "scope".
   }


   /* (non-Javadoc)
    * @see oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem#initialize()
    */
   public void initialize() throws OiifbEndIterateException
   {
      // The base class is initialized first, even when the page turns out to be hidden below.
      super.initialize();
      /* The welcome page is also shown when the oracle.installer.deinstall
       * system property is set. It is never shown in silent mode. */
      if(OiicPullSession.isSilentMode() || ("false".equals(System.getProperty("oracle.installer.welcome")) ||
                                          !(OiicSessionContext.isDlgToBeShown("SHOW_WELCOME_PAGE")))
                                          && !(Boolean.getBoolean("oracle.installer.deinstall")))
      {
         // Because && binds tighter than ||, silent mode always hides the page. The other two
         // conditions hide it only when the deinstall property is not true. Returning here also
         // skips the file replacement below.
         m_bShow = false;
         return;
      }

    	/*
    	 * In an install session, replace the Access and Properties files with
    	 * those in the parent directory of the from location, if they exist.
    	 */
   	if ((OiicPullSession.getSessionType()  == 1) &&
   		 (m_oVarOwner != null))
   	{
   		OiisVariable oFromLoc = m_oVarOwner.getVariable("FROM_LOCATION");
   		if (m_oVarOwner.getSession() instanceof OiicInstallSession)
   		{
   			OiicInstallSession oInstSession = (OiicInstallSession)m_oVarOwner.getSession();
   		
	   		String        sPath      = "";
	   		File oFile = null;
	   		if ((oFromLoc != null) &&
	   			 (oFromLoc.getValue() != null))
	   		{
	   			String 	  sFromLoc  = OiixPathOps.getStandardForm(oFromLoc.getValue().toString());
	   			String 	  sParDir   = OiixPathOps.getParentDir(sFromLoc);	   		
			   	// The properties file is looked up in the parent directory of the from location,
			   	// not in the from location itself.
			   	sPath = OiiiStageXMLReader.getSHPropsFileName(sParDir);
			   	oFile = new File(sPath);
			   	if (oFile.exists())
			   	{		   		
			   		/*
			   		 * Update the property list from the new Properties file
			   		 */
			   		OiiiOracleHomeInfoXMLReader OHInfoReader = OiiiOracleHomeInfoXMLReader.getOHInfoXMLReader();
			   		// The access path below is rewritten only when this properties file exists.
			   		OHInfoReader.updateHomeProperties(null, sPath);
			   		
			   		/*
			   		 * If Access is also setup then replace the old path
			   		 */
			   		if (oInstSession != null)
			   		{
			   			if (oInstSession.getAccessFullPath() != null)
			   			{
			   				// The access file of the same name is looked up in that parent
			   				// directory. If it is missing, the path is cleared to null rather
			   				// than left pointing at the old location.
			   				String sAccessPath = sParDir + File.separator + OiixPathOps.getFileName(oInstSession.getAccessFullPath());
				   			File fAccessFile = new File(sAccessPath);
				   			if (fAccessFile.exists())
				   				oInstSession.setAccessFullPath(sAccessPath);
				   			else
				   				oInstSession.setAccessFullPath(null);
			   			}
			   		}
			   	}
	   		}
   		}
   	}
   }


   /* (non-Javadoc)
    * @see oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem#getDisplayName()
    */
   public String getDisplayName()
   {
      return OiixResourceBundle.getString("S_WELCOME");
   }


   /* (non-Javadoc)
    * @see oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem#doOperation(boolean)
    */
   public int doOperation(boolean isBack) throws OiifbEndIterateException
   {
      return super.doOperation(isBack);
   }


   /* (non-Javadoc)
    * @see oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem#onBack()
    */
   public boolean onBack()
   {
      return false;
   }


   /* (non-Javadoc)
    * @see oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem#onNext()
    */
   public boolean onNext()
   {
      return true;
   }


   /* (non-Javadoc)
    * @see oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem#onView(java.util.Vector)
    */
   public void onView(Vector vCompsList)
   {
   }


   /* (non-Javadoc)
    * @see oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem#onExit()
    */
   public void onExit()
   {
   }


   /* (non-Javadoc)
    * @see oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem#onExitConfirm()
    */
   public void onExitConfirm()
   {
   }


   /* (non-Javadoc)
    * @see oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem#onExitCancel()
    */
   public void onExitCancel()
   {
   }
   /**
    * This is the index given to the constructor. No state set by initialize() changes it.
    */
   public int getNext()
   {
   	return m_nextInd;
   }

	public boolean canShowWCDE()
	{
		return m_bShow;
	}

}
