/*
 * Builds the installer's summary page text and does the follow-up work when the page is left.
 * initialize finds a per-shiphome summary file through a properties file in the scratch path and
 * stores its location. getSummaryInformation then assembles one text block from global settings,
 * languages, disk space, product lists and the summary file's lines, with placeholders replaced by
 * session or component variable values. doOperation must run before that text is built, because it
 * is the only place that sets the inventories and the interface manager used by getCompDisplayName
 * and logMessage. After the parent operation, any result other than 1 triggers recording and
 * cleanup of new Oracle home entries, copied libraries and home data.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicLangAddonSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOneoffIdOhPair;
import oracle.sysman.oii.oiii.OiiiOneoffInstallID;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiSourceAccess;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngine;
import oracle.sysman.oii.oiio.oiiod.OiiodVolumeInfo;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisDepInfo;
import oracle.sysman.oii.oiis.OiisDepMode;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Wizard chain element for the summary page; the constructors fix its help key, panel class and
 * page ID, and the index that getNext hands back.
 */
public class OiifwSummaryWCDE extends OiifbWizChainDlgElem
{
   /* ------------------------------------------------------------------------------
   // DEBUG CONTROL
   // ----------------------------------------------------------------------------*/
   private static final boolean s_debug = false ;
   private static final int s_debugCategory = 1024;


   /**
    * The owner's session cast to an install session; almost every method reads session state
    * through it, and writeUpgradedLangsInfo narrows it further to a language add-on session.
    */
   OiicInstallSession m_instSession;
   /**
    * Set only after a session record call returns without an exception, so record writes at most
    * once per instance; if the call throws, the flag stays false and a later call tries again.
    */
   boolean m_bRecord = false;

   /* --------------------------------------------------------------
   // (RE)CONSTRUCTOR(S) BLOCK
   // --------------------------------------------------------------*/
   // Constructor
   public OiifwSummaryWCDE( OiisVariableOwner v )
   {
      // Passes -1 as the next index, which getNext returns unchanged.
      this(v, -1);
   }

   // Constructor
   public OiifwSummaryWCDE( OiisVariableOwner v, int nextIndex)
   {
      super( v );
      // Throws ClassCastException if the owner's session is not an install session; every later
      // use of m_instSession depends on this cast.
      m_instSession = (OiicInstallSession)v.getSession();
      setDisplayControlVariable( "SHOW_SUMMARY_PAGE" );
      setHelpKey( "OiifwSummaryWCDE" );
      setWizPanelClassName(s_panelClass);
      m_wizardPageID = 101;
      m_iNextIndex = nextIndex;
   }

   /*
   // Implementation note.  See ancestor for explanation
   */
   public void initialize() throws OiifbEndIterateException
   {
      // Volume info is invalidated before the ancestor's initialize runs, so anything computed
      // from then on, including the figures writeSpaceInfo reads, sees it reset.
      OiiodDepEngine depEngine = m_instSession.getDepEngine();
      depEngine.invalidateVolumeInfo();
      super.initialize();
      
      // In language add-on mode no summary file is looked up, and getSummaryInformation never
      // reaches writeInstallSummaryInfo in that mode.
      if(!OiicPullSession.isLangAddonMode())
      {
        // Code to get installation summary file
        String sTempLoc = System.getProperty("oracle.installer.scratchPath");
        // Without the scratch-path property the whole lookup is skipped, and
        // oracle.installer.shsummary is left as it was.
        if(sTempLoc != null)
        {
          String localFile = OiixPathOps.concatPath(sTempLoc, s_sShInfoFile);
          Properties props = null;
          // If the file cannot be opened, the IOException is swallowed and props stays null, which
          // skips the lookup; a failure during load leaves props non-null with whatever entries
          // were read.
          try
          {
            FileInputStream fs = new FileInputStream(localFile);
            props = new Properties();
            props.load(fs);
            fs.close();
          }
          catch (IOException err)
          {}
          if(props != null)
          {
            // ToplevelComp must be set, because its value is dereferenced without a check;
            // DEP_MODE is optional.
            OiisVariable topLevelCompName = m_varOwner.getVariable("ToplevelComp");
            OiisVariable installType = m_varOwner.getVariable("DEP_MODE");
            String name = ((OiiiCompInstallID)topLevelCompName.getValue()).getName();
            // Builds the key prefix; for example top-level component "comp" with DEP_MODE
            // "Typical" gives "comp_Typical", so the lookups use "comp_Typical_summaryDir",
            // "comp_Typical_summaryFile" and "comp_Typical_summaryFileExtn".
            if(installType != null)
              name = name + "_" + installType.getValueAsString();
            OiiiSourceAccess sacc = m_session.getSourceAccess();
            // A key missing from the properties is passed on as null.
            String propFileName = sacc.fetchSummaryFile(props.getProperty(name + s_sConnector + s_sSummaryDir), props.getProperty(name + s_sConnector + s_sSummaryFile), props.getProperty(name + s_sConnector + s_sSummaryFileExtn));
            if(propFileName != null)
            {
              OiiolTextLogger.appendText("summary properties filename: " + propFileName);
              // The path is published as a system property even when it is empty, but an empty
              // path is stored as null, so no summary section is produced for it.
              System.setProperty("oracle.installer.shsummary", propFileName);
              m_sSummaryFile = propFileName;
              if(m_sSummaryFile.length() == 0)
                m_sSummaryFile = null;
            }
            else
              System.setProperty("oracle.installer.shsummary", "");
          }
        }
      }
   }
   
   /**
    * Returns the field itself, not a copy; it is null until processSummaryFile has run with a
    * summary file set.
    */
   public Vector getSummaryText()
   {
    return m_oSummaryText;
   }
   
   /**
    * The three steps must run in this order: getText collects raw lines and placeholder keys,
    * getVariables resolves a value for each key, and getInstantiatedText rewrites the lines with
    * those values. Without a summary file nothing runs and the text stays as it was.
    */
   public void processSummaryFile()
   {
     if(m_sSummaryFile != null)
     {
       getText();
       getVariables();
       getInstantiatedText();
     }
   }
   
   /**
    * Fresh containers are created before reading, so a read error leaves the lines and keys
    * gathered up to that point rather than stale data.
    */
   private void getText()
   {
     m_oSummaryText = new Vector();
     m_oVariables = new HashMap();
     try
     {
       // The summary file is always decoded as UTF-8, whatever the platform default is.
       BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(m_sSummaryFile), s_sCharset));
       String str = null;
       while( (str = br.readLine()) != null)
       {
         m_oSummaryText.add(str);
         // Collects the %-delimited tokens of each line into the map; getVariables later strips
         // the first and last character of each key, so stored keys keep their delimiters.
         OiixFileOps.getVariablesFromString(str, m_oVariables, s_sDelimiter);
       }
       br.close();
    }
    catch(Exception err)
    {
      // Errors are only logged, and only at detailed log level; the method never rethrows, so the
      // summary is still built from whatever was read.
      if(OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_DETAILED)
        OiiolTextLogger.appendText(err.getMessage(), OiiolTextLogger.LOG_DETAILED);
    }
   }
   
   private void getVariables()
   {
      int numVar = m_oVariables.size();
      // The keys are copied to an array first because the loop below puts entries into the same
      // map, which would break iteration over its live key set.
      Object[] varArr = m_oVariables.keySet().toArray();
      for(int i=0; i<numVar; i++)
      {
        String sSubstitute = (String)varArr[i];
        String replace = sSubstitute;
        int len = sSubstitute.length();
        // Strips the enclosing delimiters; each key must therefore be at least two characters
        // long.
        String sVar = sSubstitute.substring(1, len-1);
        StringTokenizer st = new StringTokenizer(sVar, s_sDelimiter2);
        int numTokens = st.countTokens();
        // Three or more ':' tokens mean component:version:variable; for example "%comp:1.0:VAR%"
        // looks up VAR in the context of comp version 1.0 for the current platform. Tokens after
        // the third are ignored.
        if(numTokens >= 3)
        {
          String compName = st.nextToken();
          String version = st.nextToken();
          OiiiCompInstallID c = new OiiiCompInstallID(compName, new OiiiVersion(version), OiixPlatform.getCurrentPlatformVector());
          OiisCompInstallation oCompIns = m_session.getCompInstall(c);
          if(oCompIns != null)
          {
            OiisCompContext oContext = oCompIns.getContext();
            if(oContext != null)
            {
              OiisVariable oCompVar = oContext.getVariable(st.nextToken());
              if(oCompVar != null)
                replace = oCompVar.getValueAsString();
            }
          }
        }
        else
        {
          // Fewer than three tokens means a session variable named by the whole inner text; for
          // example "%ORACLE_HOME%" looks up ORACLE_HOME.
          OiisVariable oVal = m_varOwner.getVariable(sVar);
          if(oVal != null)
            replace = oVal.getValueAsString();
        }
        // An unresolved placeholder maps to itself, so its delimited text passes through
        // substitution unchanged.
        if(replace == null)
          replace = sSubstitute;
        // The value is stored under the lower-cased key; if the key had upper-case letters, its
        // original-case entry is left beside it as it was.
        m_oVariables.put(sSubstitute.toLowerCase(), replace);
     }
   }
   
   /**
    * Replaces m_oSummaryText with substituted copies of the lines; running it again would
    * substitute over already substituted text.
    */
   private void getInstantiatedText()
   {
    Vector oInstantiatedText = new Vector();
    int numLines = m_oSummaryText.size();
    for(int i=0; i<numLines; i++)
    {
      oInstantiatedText.add(OiixFileOps.processString((String)m_oSummaryText.elementAt(i), m_oVariables, s_sDelimiter));
    }
    m_oSummaryText = oInstantiatedText;
   }

   public void dispose()
   {
      super.dispose();
   }

   public void setWizPanel()
   {

   }

   /**
    * Returns the index given at construction, or -1 when the one-argument constructor was used.
    */
   public int getNext()
   {
      return m_iNextIndex;
   }


   public int doOperation(boolean isBack) throws OiifbEndIterateException
   {
      // These three fields are set only here, and getCompDisplayName and logMessage read them, so
      // the summary text and log output need this method to have run first.
      m_interfaceManager  = OiicSessionInterfaceManager.getInterfaceManager();
      m_inventory         = m_instSession.getInstallAreaControl().getInstallInventory();
      m_stageInventory    = m_instSession.getSourceAccess().getStageInventory();

      int retVal = super.doOperation(isBack);
      // A result of 1 returns at once, with no recording and no cleanup.
      if ( retVal != 1)
      {
         record();
         System.getProperties().setProperty("oracle.installer.exitonback", "false");  
         OiicSessionContext oContext = m_instSession.getSessionContext();
         OiisVariable ohomeLoc = oContext.getVariable( "ORACLE_HOME" );
         // The home location is made canonical before being used as a key, so the removal below
         // only matches if the table's keys are in the same canonical form.
         String sHomeLoc = OiixPathOps.getNativeCanonicalPath((String)ohomeLoc.getValue());
         
         Hashtable vNewHomes = m_instSession.getOhLocName();
         int nNewHomes = vNewHomes.size();       
         // remove returns null when the location is not a key; only then does the loop remove at
         // most one inventory home, the first key whose location the inventory knows.
         if( vNewHomes.remove(sHomeLoc) == null ) {

            // The canonical home location is not among the new homes; remove
            // the first new home that is registered in the inventory.
            Enumeration locs = vNewHomes.keys(); 
               
            // This inventory comes from the static area control, not from m_inventory set at the
            // start of this method.
            OiiiInstallAreaControl oAreaControl = (OiiiInstallAreaControl)OiiiInstallAreaControl.getInventoryAreaControl();                      
            OiiiInstallInventory oInventory = oAreaControl.getInstallInventory();
            Vector vHomes = oInventory.getHomes();
            int iSize = ( vHomes != null ? vHomes.size() : 0 );  
            // nNewHomes was taken before the failed removal, so it equals the number of keys the
            // enumeration yields.
            for ( int i=0; i< nNewHomes; i++) {
                String sUnusedLoc = (String)locs.nextElement();
                OiiiOracleHomeInfo homeInfo = oInventory.getHomeWithLocation(sUnusedLoc);

                if (homeInfo != null) {
                    OiiolTextLogger.appendText("removing the new home entry from inventory: " + homeInfo.getLocation(), OiiolTextLogger.LOG_TRACE);
                    vHomes.removeElement(homeInfo);
                    break;
                }
            }
         }
         
         // The entry for the current home index is removed from the copied-libs table before
         // deleteUnusedLibs runs.
         Hashtable entries = m_instSession.getCopiedLibs();
         entries.remove(new Integer(m_instSession.getOHIndex()));
         m_instSession.deleteUnusedLibs( );
       
         // unregister the unused OH data
         m_instSession.deleteUnusedOHData((String)ohomeLoc.getValue());

         // Parameters are reset last, after all cleanup that reads session state has run.
         m_instSession.resetParams();
      }
      return retVal;
   }
   
   public String getDisplayName()
   /* ::: getDisplayName :::
      --------------------------------------------
      description
      - Obtain this page's displayable name.
     
      parameters
      - not applicable.
      -------------------------------------------- 
   ::END:: public String getDisplayName() */
   {
       String sTitle = OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes", 
                                                     "S_SUMMARY"); 
       return sTitle;
   }
   
   public void record()
   {
      // Does nothing outside record mode; any exception from the session's record call is
      // swallowed.
      if(OiicPullSession.isRecordMode())
      {
         try
         {
            if ( !m_bRecord )
            {               
               m_instSession.record();
               m_bRecord = true;
            }
         }
         catch(Exception e){}
      }
   }

   public void logDialog()
   {
       super.logDialog();
       // The summary is logged through m_interfaceManager, which is null until doOperation has
       // run.
       logMessage(getSummaryInformation());
   }

   /** The summary of the install, as the page shows it and the log records it. */
   public String getSummaryInformation()
   {     
      // The block opens with a line separator and a dash rule, then the title on its own line; it
      // closes with the rule and no trailing separator.
      StringBuffer sb = new StringBuffer(s_sLineSeparator + s_sDelim);
      sb.append(s_sLineSeparator);
      sb.append(OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes", "S_SUMMARY"));
      sb.append(s_sLineSeparator);
      if(OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_DETAILED)
       OiiolTextLogger.appendText("Summary info started being written", OiiolTextLogger.LOG_DETAILED);
      writeGlobalSettingsInfo(sb);
      // Add-on mode lists upgraded languages, space and added components; otherwise languages,
      // space, product lists and the summary-file text, always after the global settings.
      if ( OiicPullSession.isLangAddonMode() )
      {
        writeUpgradedLangsInfo(sb);
        writeSpaceInfo(sb);
        writeLangAddonProductInfos(sb);

      }
      else
      {
        writeProductLanguageInfo(sb);
        writeSpaceInfo(sb);
        writeProductInfo(sb);

        // Extract the summary information from the summary file
        writeInstallSummaryInfo(sb);  
      }
      
      sb.append(s_sDelim);
      return sb.toString();
   }
   
   private void writeInstallSummaryInfo(StringBuffer sb)
   {
    // The summary file is processed lazily on first use; with no summary file the text stays null
    // and this section is left out.
    if(m_oSummaryText == null)
      processSummaryFile();
    
    if(m_oSummaryText != null)
    {
      int numLines = m_oSummaryText.size();
      // A blank line separates the summary-file text from the product lists before it.
      sb.append(s_sLineSeparator);
      for(int i=0; i<numLines; i++)
      {
        sb.append(m_oSummaryText.elementAt(i) + s_sLineSeparator);
      }
    }
   }
  
   private void writeProductInfo( StringBuffer sb )
   {  
      String deinstallStr = OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes", 
                                                          "S_ONEOFF_DEINSTALL_STRING" );
      String reinstallStr = OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes", 
                                                          "S_REINSTALL" );
      String downgradeStr = OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                          "S_DOWNGRADES" );
      String upgradeStr = OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                          "S_UPGRADES" );
      String newStr = OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                          "S_NEW_INSTALL" );
      String inMachineStr = OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                          "S_INMACHINE" );

      Integer nProds;
      int nReIns = 0;
      int nDowngrades = 0;
      int nUpgrades = 0;
      int nNew = 0;
      int nInMachine = 0;
      int nDeIns = 0;
      OiiodDepEngine depEngine = m_instSession.getDepEngine();
      // The successful additions decide which components are listed; the dep engine's list gives
      // their install type.
      Vector installIEs = m_instSession.getSessionPlan().getSuccessfulAdditions(10);
      Vector comps = depEngine.getCompsToInstallAsOhVector();
      depEngine.getSelectedPatchSetsAsOhVector();
      List vNewInstalls = new ArrayList(10);
      List vReinstalls = new ArrayList(5);
      List vUpgrades = new ArrayList(5);
      List vDowngrades = new ArrayList(5);
      int numElems = comps.size();
      for(int i=0; i<numElems; i++)
      {
        OiiiCompIdOhPair coh = (OiiiCompIdOhPair) comps.elementAt(i);
        OiiiCompInstallID cid = coh.getCompID();

        /**
        * Filter out all failed installs. The final vector should have
        * only successful installs and patchsets
        */
        if ( cid.getCompType() == 4
              ||
             OiixVectorOps.vectIndexOf( installIEs, cid) != -1)
        {
           // Display names come from the stage inventory and already start with s_sSpace.
           String sCompDispName = getCompDisplayName( cid, true );
           
          // Install types 0 to 3 go to the new, upgrade, reinstall and downgrade lists; any other
          // value is left out of every list.
          switch( coh.getCompInstallType() )
          {
              case 0:
                  vNewInstalls.add(sCompDispName);
                  nNew++;
                  break;
              case 1:
                  vUpgrades.add(sCompDispName);
                  nUpgrades++;
                  break;
              case 2:
                  vReinstalls.add(sCompDispName);
                  nReIns++;
                  break;
              case 3:
                  vDowngrades.add(sCompDispName);
                  nDowngrades++;
                  break;
          }
       }
      }
      // get oneoffs to deinstall
      List oOneoffs= depEngine.getOneoffsToDeinstall();
      Map oConflictingOneoffs = depEngine.getConflictingOneoffs();
      Set oOneOffsList = oConflictingOneoffs.keySet();
      // The deinstall count adds both sources without removing duplicates; for example 2
      // conflicting one-offs plus 1 scheduled one gives a count of 3 for S_PRODUCTS.
      nDeIns = oOneOffsList.size() + oOneoffs.size();
      
      // Sections follow a fixed order: deinstall, new, reinstall, upgrade, downgrade, already
      // installed; each appears only when its count is nonzero.
      if( nDeIns !=0 )
      {
        nProds = new Integer( nDeIns);
        String sProductInformation = OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                          "S_PRODUCTS",  
                                                          new Object[] { nProds } );
        sb.append(deinstallStr);
        sb.append(sProductInformation);
        sb.append(s_sLineSeparator);
        for(Iterator iter = oOneOffsList.iterator();iter.hasNext();)
        {
          OiiiOneoffIdOhPair oOneoffIdOhPair = (OiiiOneoffIdOhPair)iter.next();
          OiiiOneoffInstallID oID = oOneoffIdOhPair.getOneoffID();
          // One-off lines get the indent here, whereas product names carry it from
          // getCompDisplayName.
          sb.append(s_sSpace);
          sb.append(OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                  "S_CONFLICTING_ONE_OFF",
                                                  new String[] { oID.getDisplayString() } ));
          sb.append(s_sLineSeparator);
        }

        // add all oneoffs to deinst
        for(int k=0,iSize = oOneoffs.size(); k < iSize; k++)
        {
          OiiiOneoffInstallID oID = (OiiiOneoffInstallID)oOneoffs.get(k);
          sb.append(s_sSpace);
          sb.append(oID.getDisplayString());
          sb.append(s_sLineSeparator);
        }
      }
      if( nNew !=0 )
      {
        nProds = new Integer( nNew);
        String sProductInformation = OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                          "S_PRODUCTS",  
                                                          new Object[] { nProds } );
        sb.append(newStr);
        sb.append(sProductInformation);
        sb.append(s_sLineSeparator);
        for(int k=0,iSize = vNewInstalls.size(); k < iSize; k++)
        {
          sb.append((String)vNewInstalls.get(k));
          sb.append(s_sLineSeparator);
        }    
      }
      
      if( nReIns !=0 )
      {
        nProds = new Integer( nReIns);
        String sProductInformation = OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                          "S_PRODUCTS",  
                                                          new Object[] { nProds } );
        sb.append(reinstallStr);
        sb.append(sProductInformation);
        sb.append(s_sLineSeparator);
        for(int k=0,iSize = vReinstalls.size(); k < iSize; k++)
        {
          sb.append((String)vReinstalls.get(k));
          sb.append(s_sLineSeparator);
        }
      }
      
      if( nUpgrades != 0 )
      {
        nProds = new Integer( nUpgrades);
        String sProductInformation = OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                          "S_PRODUCTS",  
                                                          new Object[] { nProds } );
        sb.append(upgradeStr);
        sb.append(sProductInformation);
        sb.append(s_sLineSeparator);
        for(int k=0,iSize = vUpgrades.size(); k < iSize; k++)
        {
          sb.append((String)vUpgrades.get(k));
          sb.append(s_sLineSeparator);
        }
      }
      
      if( nDowngrades != 0 )
      {
        nProds = new Integer( nDowngrades);
        String sProductInformation = OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                          "S_PRODUCTS",  
                                                          new Object[] { nProds } );
        sb.append(downgradeStr);
        sb.append(sProductInformation);
        sb.append(s_sLineSeparator);
        for(int k=0,iSize = vDowngrades.size(); k < iSize; k++)
        {
          sb.append((String)vDowngrades.get(k));
          sb.append(s_sLineSeparator);
        }
      }
      
      // Already installed components are named from the installed inventory at their home index
      // instead of the stage inventory.
      comps = depEngine.getAlreadyIntalledCompsAsOhVector();
      nInMachine = comps.size();
      if( nInMachine !=0 )
      {
        nProds = new Integer( nInMachine);
        String sProductInformation = OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                          "S_PRODUCTS",  
                                                          new Object[] { nProds } );
        sb.append(inMachineStr);
        sb.append(sProductInformation);
        sb.append(s_sLineSeparator);

        for(int k=0; k<nInMachine; k++)
        {
          OiiiCompIdOhPair coh = (OiiiCompIdOhPair) comps.elementAt(k);
          OiiiCompInstallID cid = coh.getCompID();
          sb.append( getCompDisplayName( cid, false ) );
          sb.append(s_sLineSeparator);
        }
      }
   }

   /**
    * Every successful addition is listed, with no filtering by component type.
    */
   private void writeLangAddonProductInfos(StringBuffer sb)
   {
      String upgradedComponents = OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                          "OIIFP1001");
      sb.append(upgradedComponents);
      sb.append(s_sLineSeparator);

      Vector installIEs = m_instSession.getSessionPlan().getSuccessfulAdditions(10);
      for (int i = 0; i < installIEs.size(); i ++)
      {
        // Each element of the additions vector must be an OiiiCompInvEntry.
        OiiiCompInstallID compID = ((OiiiCompInvEntry)installIEs.elementAt(i)).getCompInstallID();
	  	  String currentCompName = getCompDisplayName( compID, true );
	  	  sb.append(currentCompName);
	  	  sb.append(s_sLineSeparator);
      }
   }

   private void writeSpaceInfo(StringBuffer sb)
   {
      sb.append(OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes", 
                                              "S_SUMMARY_TREE_SPACE"));
      sb.append(s_sLineSeparator);

      OiiodDepEngine depEngine = m_instSession.getDepEngine();
      List oVolumeInfo = null;
      if(!OiicPullSession.isLangAddonMode())
      {
      // Normal mode asks for required space directly; add-on mode bases it on the successful
      // additions.
      oVolumeInfo = depEngine.getRequiredSpace(false);
      }
      else
      {
        Vector installIEs = m_instSession.getSessionPlan().getSuccessfulAdditions(10);
        oVolumeInfo = depEngine.getLangAddonRequiredSpace(installIEs);
      }
      int nSize = oVolumeInfo.size();
      String sVolume;
      long lTempSize;
      String sReqSpace;
      String sTempSpace;
      long lAvailSpace;
      String sAvailSpace;
      String[] sSpaceInfo;
      long lTotalSpace;
      OiiodVolumeInfo oVolInfo;
      boolean bDisplayClusterSpace = false;
      OiicSessionContext oContext = m_instSession.getSessionContext();
      String sLabel;
	    // One flag per volume, set when required space exceeds available space; flagged volumes
	    // have their available space invalidated after all output is written.
	    boolean[] abInvalidateOnUse = new boolean[nSize];
	    
      // A non-empty REMOTE_NODES array enables the per-node section below.
      String[] remoteNodes = (String[])oContext.getVarValue("REMOTE_NODES");
      if (remoteNodes!=null && remoteNodes.length > 0)
         bDisplayClusterSpace = true;
      for(int i=0; i<nSize; i++)
      {
        oVolInfo = (OiiodVolumeInfo) oVolumeInfo.get(i);
        sVolume = oVolInfo.getVolumeName();
        oVolInfo.getRequiredSpace();
        lTempSize = oVolInfo.getTempSpace();
        oVolInfo.getPostInstallSpace();
        // Local lines use the total computed with true; the cluster section below uses the total
        // computed with false.
        lTotalSpace = oVolInfo.getTotalRequiredSpace(true);
        sReqSpace = OiixPathOps.getDiskSpaceString(lTotalSpace, 1);
        sTempSpace = OiixPathOps.getDiskSpaceString(lTempSize, 2);
        
        lAvailSpace = oVolInfo.getAvailableSpace();
        // Available space is formatted with variant 2 when it is short of the total and variant 1
        // otherwise, and the volume is flagged to match.
        if( lTotalSpace > lAvailSpace)
        {
        	sAvailSpace = OiixPathOps.getDiskSpaceString(lAvailSpace, 2);
        	abInvalidateOnUse[i] = true;
        }
        else
        {
        	sAvailSpace = OiixPathOps.getDiskSpaceString(lAvailSpace, 1);
          abInvalidateOnUse[i] = false;
          
        }
          
        // Three label forms: with temp space and total above temp, SPACE2 shows volume, required,
        // temp, available; for example total 500 and temp 200 gives SPACE2, while total 150 and
        // temp 200 gives SPACE3 with the temp string also in the required slot.
        if( lTempSize > 0)
        {
          sSpaceInfo = new String[]{ sVolume, sReqSpace, sTempSpace, sAvailSpace };
          if( lTotalSpace > lTempSize)
          {
            sLabel = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                    "S_SUMMARY_INFO_SPACE2");
            sLabel = MessageFormat.format(sLabel, sSpaceInfo);
          }
          else
          {
            sSpaceInfo[1] = sTempSpace;
            sLabel = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                  "S_SUMMARY_INFO_SPACE3");
            sLabel = MessageFormat.format(sLabel, sSpaceInfo);
          }

        }
        else
        {
          // With no temp space the label has only volume, required and available.
          sSpaceInfo = new String[]{ sVolume, sReqSpace, sAvailSpace};
          sLabel = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                "S_SUMMARY_INFO_SPACE");
          sLabel = MessageFormat.format(sLabel, sSpaceInfo);
        }
        // A label is built for every volume, but volumes needing no space are not printed.
        if ( lTotalSpace > 0 )
        {
           sb.append(s_sSpace);
           sb.append(sLabel);
           sb.append(s_sLineSeparator);
        }
      }

      
      if (bDisplayClusterSpace)
      {
         String[] sVolumes = new String[nSize];
         long[] lReqSize = new long[nSize];
         String[] sReqSpaces = new String[nSize];
         boolean[] bCFS = new boolean[nSize];
         OiiodVolumeInfo[] oVolInfo2 = new OiiodVolumeInfo[nSize];
         // Starts true, so with no volumes at all the cluster section is skipped.
         boolean bAllVolsShared = true;
         for(int i=0; i<nSize; i++)
         {
          oVolInfo2[i] = (OiiodVolumeInfo) oVolumeInfo.get(i);
          sVolumes[i]= oVolInfo2[i].getVolumeName();
          lReqSize[i] = oVolInfo2[i].getTotalRequiredSpace(false);
          sReqSpaces[i] = OiixPathOps.getDiskSpaceString(lReqSize[i], 1);
          bCFS[i] = oVolInfo2[i].isCFS();
          if ( !bCFS[i] )
             bAllVolsShared = false;
         }           
        
         /*
          * if ALL required volumes are CFS, then it gets displayed as local nodes, and not in cluster nodes
          */
         if (!bAllVolsShared)
         {
          String clusterNodes = OiixResourceBundle.getString
                                      ("oracle.sysman.oii.oiir.OiirRuntimeRes","S_REMOTE_NODES");
          sb.append(clusterNodes);
          sb.append(s_sLineSeparator);
          String sClusterLabel = null;
          long lAvailSpaceCluster = 0;
          String sAvailSpaceCluster = null;
          String[] clusterobj;
          for (int j=0; j< remoteNodes.length; j++)
           {
              sb.append("            ");
              sb.append(remoteNodes[j]);
              sb.append(s_sLineSeparator);
             for(int k=0; k<nSize; k++)
             {
                if (bCFS[k]==true)
                   continue;
               lAvailSpaceCluster = (oVolInfo2[k]).getAvailableSpace(remoteNodes[j]);
               sAvailSpaceCluster = OiixPathOps.getDiskSpaceString(lAvailSpaceCluster, 1);
               // The flag is overwritten for each node, so after the loop it holds the result for
               // the last remote node checked, replacing the local result for that volume.
               if( lReqSize[k] > lAvailSpaceCluster)
                 {
                    sAvailSpaceCluster = OiixPathOps.getDiskSpaceString(lAvailSpaceCluster, 2);
                    abInvalidateOnUse[k] = true;
                 }
                 else
                 {
                 	  sAvailSpaceCluster = OiixPathOps.getDiskSpaceString(lAvailSpaceCluster, 1);
                 	  abInvalidateOnUse[k] = false;
                 }
                 clusterobj = new String[]{sVolumes[k], sReqSpaces[k], sAvailSpaceCluster};
                 sClusterLabel = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes","S_CLUSTER_SUMMARY_INFO_SPACE");
                 sClusterLabel = MessageFormat.format(sClusterLabel, clusterobj);
                 sb.append("                ");
                 sb.append(sClusterLabel);
                 sb.append(s_sLineSeparator);
             }
           } 
        }     
      }      
      // Invalidation happens only after every line has been written, so all labels use the same
      // available-space readings.
      for(int i=0; i<nSize; i++)
      {
      	oVolInfo = (OiiodVolumeInfo) oVolumeInfo.get(i);

      	if(abInvalidateOnUse[i])
      		oVolInfo.invalidateAvailableSpace();
      }

   }

   private void writeProductLanguageInfo(StringBuffer sb)
   {     
      sb.append(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_SUMMARY_TREE_LANG"));
      sb.append(s_sLineSeparator);
      
      Vector sLangs = null;
      OiicSessionContext oContext = m_instSession.getSessionContext();
      // A type 4 top-level component takes its languages from getPatchsetLangs; any other reads
      // SELECTED_LANGUAGES.
      if( m_instSession.getSelTopLevelCompID().getCompType() == 4)
         sLangs = getPatchsetLangs();      
      else
      {
          OiisVariable oLangsVar = oContext.getVariable("SELECTED_LANGUAGES");
          String[] strLangs = (String[]) oLangsVar.getValue();
          sLangs = OiixLanguage.getLangsVector(strLangs);
      }
      
      Locale l;
      String displayString;
      for(int i=0; i<sLangs.size(); i++)
      {
        l = (Locale) sLangs.elementAt(i);
        displayString = OiixLanguage.getDisplayName(l);
        // Falls back to the Locale's own language name when the installer has no display name for
        // it.
        if( displayString == null)
          displayString = l.getDisplayLanguage();
        sb.append(s_sSpace);
        sb.append(displayString);
        sb.append(s_sLineSeparator);
      }
      
   }
   
   private void writeUpgradedLangsInfo(StringBuffer sb)
   {
      sb.append(OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes", "OIIFP1000"));
      sb.append(s_sLineSeparator);

      Vector upgradedLangs;
      OiisCompInstallation oCompInstall;
      OiicSessionContext oContext = m_instSession.getSessionContext();
      // Only valid in language add-on mode, because the session is cast to a language add-on
      // session; getSummaryInformation calls this method only in that mode.
      Vector tlcIntersectionVector = ((OiicLangAddonSession)m_instSession).getTopLevelComponentIntersection();

      for(int i=0; i<tlcIntersectionVector.size(); i++)
      {
         OiiiCompInstallID compInstallID = (OiiiCompInstallID)tlcIntersectionVector.elementAt(i);
         // Type 4 components are skipped when others are present; a lone type 4 component uses
         // SELECTED_LANGUAGES instead of its own upgrade languages.
         if ( compInstallID.getCompType() == 4 &&
              tlcIntersectionVector.size() > 1)
            continue;
         
         upgradedLangs = null;
         if ( compInstallID.getCompType() == 4)
         {
             OiisVariable oLangsVar = oContext.getVariable("SELECTED_LANGUAGES");
             String[] strLangs = (String[]) oLangsVar.getValue();
             upgradedLangs = OiixLanguage.getLangsVector(strLangs);
         }
         else
         {
             oCompInstall  = m_instSession.getCompInstall(compInstallID);
             upgradedLangs = oCompInstall.getUpgradeLangs();
         }

         // A component without upgrade languages gets no heading at all.
         if(upgradedLangs != null)
         {      
            String tlcHeading = null;
           
            tlcHeading = getCompDisplayName(compInstallID, true);
            sb.append(tlcHeading);
            sb.append(s_sLineSeparator);
            

            Locale l;
            String displayString;
            for(int j=0; j<upgradedLangs.size(); ++j)
            {
               l = (Locale) upgradedLangs.elementAt(j);
               displayString = OiixLanguage.getDisplayName(l);
               if( displayString == null)
                  displayString = l.getDisplayLanguage();
               sb.append("      " + displayString);
               sb.append(s_sLineSeparator);
            }
         }
      }
   }
   
   /**
    * Collects the distinct languages of all type 2 components among the successful additions; the
    * Hashtable removes duplicates, so the result follows its enumeration order, not the order of
    * the additions.
    */
   public Vector getPatchsetLangs( )
   {
      OiiiCompInvEntry oEntry;
      Vector vLangs;
      Locale l;
      Vector retVect;
      Enumeration eLangs;
      Vector installIEs = m_instSession.getSessionPlan().getSuccessfulAdditions(10);
      Hashtable hLangs = new Hashtable(5);

      for(int i=0, iSize = installIEs.size(); i<iSize; i++)
      {
         oEntry = (OiiiCompInvEntry) installIEs.elementAt( i );
         if( oEntry.getCompInstallID().getCompType() == 2 )
         {
            vLangs = oEntry.getLanguages();
            for(int j=0, iLangs= vLangs.size(); j<iLangs; ++j)
            {
               l = (Locale) vLangs.elementAt( j );
               if( hLangs.get(l) == null )
                  hLangs.put( l, l);
            }
         }
      }
      retVect = new Vector( hLangs.size() );
      eLangs = hLangs.keys();
      while( eLangs.hasMoreElements() )
         retVect.addElement( eLangs.nextElement() );

      return retVect;
   }
   
   private void writeGlobalSettingsInfo(StringBuffer sb)
   {   
      sb.append(OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes", 
                                              "S_SUMMARY_TREE_GS"));
      sb.append(s_sLineSeparator);
      // Create strings for the summary page
      String[] sMessages;
      String sOHLabel;
      String sModeLabel;
      String sStgLabel;
      OiicSessionContext oContext = m_instSession.getSessionContext();
      OiisVariable oSource = oContext.getVariable("FROM_LOCATION");

      // FROM_LOCATION must be set, as its value is read without a null check.
      sMessages = new String[]{ (String) oSource.getValue() };
      sStgLabel = MessageFormat.format(OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes","S_SUMMARY_INFO_STAGE"), sMessages);
      sb.append("    ");
      sb.append(sStgLabel);
      sb.append(s_sLineSeparator);
      
      OiisVariable oOH = oContext.getVariable("ORACLE_HOME");
      OiisVariable oOHNameVar = oContext.getVariable("ORACLE_HOME_NAME");
     	sMessages = new String[2];
      sMessages[0] = (String)oOH.getValue();
      sMessages[1] = (String)oOHNameVar.getValue();
      sOHLabel = MessageFormat.format(OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes","S_SUMMARY_INFO_OH"), sMessages);
      
      String[] sNodeMsg;
      String sNodeNamesLabel;
      sb.append("    ");
      sb.append(sOHLabel);
      sb.append(s_sLineSeparator);
      
      String[] remoteNodes = (String[])oContext.getVarValue("REMOTE_NODES");
      String localNode = (String)oContext.getVarValue("LOCAL_NODE");
      
      // Node lines appear when the local node is non-blank or at least one remote node exists,
      // with one line per name in the merged list.
      if(
          //to print node names only for nfs/cluster install and not for local systems.
          (localNode!=null && localNode.trim().length() > 0) ||
          (remoteNodes != null && remoteNodes.length> 0)
        )
      {
         String[] nodeList = OiixFunctionOps.unionStr(localNode, remoteNodes);
         sNodeMsg = new String[1];
         for (int i=0; i<nodeList.length; i++)
         {
          sNodeMsg[0] = nodeList[i];
          sNodeNamesLabel = MessageFormat.format(OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes","S_SUMMARY_NODES_INFO"), sNodeMsg);
          sb.append("    ");
          sb.append(sNodeNamesLabel);
          sb.append(s_sLineSeparator);
         }
      }
      
      
      // The install-type line is left out in add-on mode, and also when the first selected
      // top-level component is not of type 1.
      if(!OiicPullSession.isLangAddonMode())
      {
        
      OiiiCompInstallID[] cids = m_instSession.getSelTopLevelCompIDs();
      OiiiCompInstallID tlComp = cids[0];
      OiisVariable oDepMode; 
      if( tlComp.getCompType() == 1)
      {
         OiiiStageInventory stageInventory = m_instSession.getSourceAccess().getStageInventory();
         OiiiStageCompInvEntry entry = stageInventory.getStageCompInvEntry(tlComp);
         oDepMode = oContext.getVariable("DEP_MODE");
         // The DEP_MODE value selects the mode in the stage entry's dependency info, whose name is
         // shown.
         String nMode = (String)oDepMode.getValue();
         OiisDepInfo depInfo = entry.getDepInfo();
         OiisDepMode oMode = depInfo.getDepMode(nMode); 
         String[] msgArr = new String[]{oMode.getName()};
         sModeLabel = MessageFormat.format(OiixResourceBundle.getString( "oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                                "S_SUMMARY_INFO_IT"), msgArr);
         sb.append("    ");
         sb.append(sModeLabel);
         sb.append(s_sLineSeparator);
      }
      }
   }

   private void logMessage( String sMessage )
   {
      // m_interfaceManager is null until doOperation has run.
      m_interfaceManager.logMessage( sMessage );
   }
   
   /**
    * True looks the component up in the stage inventory, false in the installed inventory at its
    * home index; the entry must exist, because its display name is read without a check. The
    * result is indented by s_sSpace.
    */
   private String getCompDisplayName(OiiiCompInstallID cid, boolean bStageInv )
   {
      OiiiCompInvEntry entry;
      if ( bStageInv)
         entry = m_stageInventory.getStageCompInvEntry(cid);
      else
         entry = m_inventory.getCompInvEntry( cid, m_instSession.getHomeIndex(cid) );
      return new StringBuffer(s_sSpace).append(entry.getFullDisplayName()).toString();
   }

   private OiicSessionInterfaceManager m_interfaceManager;
   private OiiiInstallInventory m_inventory;
   private OiiiStageInventory m_stageInventory;
   private int m_iNextIndex;
   /**
    * Null means there is no summary-file section; set only by initialize.
    */
   private String m_sSummaryFile = null;
   /**
    * Raw lines after getText, substituted lines after getInstantiatedText.
    */
   private Vector m_oSummaryText = null;
   /**
    * Placeholder key to resolved value, filled by getText and getVariables.
    */
   private HashMap m_oVariables = null;
   private static long s_lStartTime;
   /**
    * Passed to setWizPanelClassName by the constructor.
    */
   public static final String s_panelClass =   "oracle.sysman.oii.oiif.oiifp.OiifpSummaryPanel";

   // Constants
   private static final String s_sSpace = "   ";
   /**
    * Falls back to "\n" when the line.separator property is missing.
    */
   private static final String s_sLineSeparator = System.getProperty("line.separator", "\n");
   private static final String s_sDelim = "-----------------------------------------------------------------------------";
   private static final String s_sSummaryDir = "summaryDir";
   private static final String s_sSummaryFile = "summaryFile";
   private static final String s_sSummaryFileExtn = "summaryFileExtn";
   private static final String s_sCharset = "UTF-8";
   /**
    * Marks the start and end of a placeholder in summary-file lines.
    */
   private static final String s_sDelimiter = "%";
   /**
    * Separates component, version and variable name inside a placeholder.
    */
   private static final String s_sDelimiter2 = ":";
   /**
    * Joins the component name, DEP_MODE and property suffix into lookup keys.
    */
   private static final String s_sConnector = "_";
   /**
    * Looked up under the oracle.installer.scratchPath directory.
    */
   private static final String s_sShInfoFile = "shiphomeinfo.properties";
   
}
