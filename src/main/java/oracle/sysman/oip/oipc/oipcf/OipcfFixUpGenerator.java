/*
 * Listens to prerequisite-check events and, after each check that did not pass, runs the fixup
 * routines named for it. On the session-start event, onPrereqEvent has createFixUpMap build an
 * OipcfFixUpMap from the fixupmap XML files listed in the checker's properties, or from a default
 * file in the working directory. On each check-end event, executeFixUpRules goes through the
 * check's fixup sets in list order. For each set it copies the listed files to an output location,
 * looks up the rule set and rule in the map, loads the rule set's class and reflectively calls the
 * rule's static method. Any failure in one fixup set is stored on that set as a FAILED result and
 * does not stop the rest. registerChecker must be called with an OipcpPrereqChecker before events
 * arrive, because both paths cast and dereference the registered checker; callers share one
 * instance from getFixUpGenerator.
 */
package oracle.sysman.oip.oipc.oipcf;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixJarClassLoader;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcp.OipcpIPrereqChecker;
import oracle.sysman.oip.oipc.oipcp.OipcpIPrereqListener;
import oracle.sysman.oip.oipc.oipcp.OipcpPrereqChecker;
import oracle.sysman.oip.oipc.oipcp.OipcpPrereqEvent;
import oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteCheck;
import oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

import org.xml.sax.SAXException;

/**
 * This class creates and returns instance of OipcfFixUpGenerator.
 */

public class OipcfFixUpGenerator
       implements OipcpIPrereqListener

 {
   /**
    * Set only by registerChecker and cast to OipcpPrereqChecker wherever it is used, for the
    * properties, the rules engine and the config location. A checker of any other implementing
    * class would fail with ClassCastException.
    */
   private OipcpIPrereqChecker   m_oChecker;
   /**
    * Built on session start and read for every fixup set. If it is still null when a check ends,
    * each fixup set of that check is marked FAILED without any rule being looked up.
    */
   private OipcfFixUpMap         m_oFixUpMap;
   /**
    * Exact parameter signature that getDeclaredMethod requires of every fixup method, in this
    * order. It matches the order of the arguments array passed to invoke. If the constructor's
    * class lookup fails, this stays null.
    */
   private Class[]               m_oExecuteFixUpRuleParams;

   /**
    * Fallback looked up in the JVM working directory when the properties return no iterator for
    * the fixupmap key.
    */
   private static final String S_DEFAULT_FIXUP_MAP_FILE_NAME = "fixupmap.xml";
   /**
    * Property key whose file list names the fixupmap XML files, which are resolved relative to the
    * config location.
    */
   private static final String FIXUPMAP = "fixupmap";

  // Class names
  private static final String RULES_ENGINE_TYPE = "oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine";
  /**
   * With the rules-engine name above, these names are turned into Class objects in the
   * constructor. Because ArrayList is an exact type here, a fixup method whose last parameter is
   * declared as List or Collection will not be found.
   */
  private static final String STRING_TYPE       = "java.lang.String";
  private static final String RESULT_TYPE       = "oracle.sysman.oip.oipc.oipcr.OipcrIResult";
  private static final String ARRAYLIST_TYPE    = "java.util.ArrayList";
  private static final String S_SEPARATOR       = ";" ;
  /**
   * Subdirectory appended to the prereq log location when no explicit fixup output location
   * property is set.
   */
  private static final String FIXUP_OUTFILE_LOC = "fixup";


   /**
    * Shared instance, created lazily on the first getFixUpGenerator call and never replaced
    * afterwards.
    */
   private static OipcfFixUpGenerator s_prereqFixUpGen = null;

  //Private Initialize method
  private static void initialize()
  {
         // Runs the private constructor, which resolves the fixup method signature once for all
         // later checks.
         s_prereqFixUpGen = new OipcfFixUpGenerator();
  }

  /**
   * Every caller gets the same listener, so the registered checker and the built map are shared
   * between them.
   */
  public static OipcfFixUpGenerator getFixUpGenerator()
  {
    // Creation happens only on the first call. Later calls return the existing object even if its
    // constructor failed to resolve the parameter types.
    if (s_prereqFixUpGen == null) initialize();
    return s_prereqFixUpGen;
  }

  // Private Constructor
   private OipcfFixUpGenerator()
   {
     // Initialize the class variables
     OiiolTextLogger.appendText("Creating OipcfFixUpGenerator...\n",
                         OiiolTextLogger.LOG_DETAILED);
     // The four names are resolved with Class.forName, so all four types must be visible to this
     // class's loader.
     try {
        // The order here (rules engine, reference file path, raw result, files list) must match
        // the arguments array built before invoke. Otherwise getDeclaredMethod finds nothing, or
        // invoke rejects the arguments.
        m_oExecuteFixUpRuleParams  = new Class[] {Class.forName(RULES_ENGINE_TYPE),Class.forName(STRING_TYPE),Class.forName(RESULT_TYPE),Class.forName(ARRAYLIST_TYPE)};
        OiiolTextLogger.appendText("Created OipcfFixUpGenerator.\n",
                               OiiolTextLogger.LOG_DETAILED);
     }catch(ClassNotFoundException e){
           // The failure is only logged and printed. The constructor still completes, leaving the
           // parameter array null.
           OiiolTextLogger.appendText("Exception caught while creating OipcfFixUpGenerator.\nCause:"+e.getMessage()
           +"\n", OiiolTextLogger.LOG_DETAILED);
           // Goes to standard error in addition to the detailed log.
           e.printStackTrace(System.err);
     }
   }

  // Registers the OipcpIPrereqChecker instance with this OipcfFixUpGenerator instance
  public void registerChecker(OipcpIPrereqChecker oChecker)
  {
    // Replaces any earlier checker on the shared instance, so the last registration applies to
    // every later event.
    m_oChecker = oChecker;
    OiiolTextLogger.appendText("Registered the OipcpIPrereqChecker object.\n",
                               OiiolTextLogger.LOG_DETAILED);
  }


  /**
   *  onPrereqEvent method for listening to events while the checks are being performed
   */
  public void onPrereqEvent(OipcpPrereqEvent oEvent)
  {
     // Filled only for the check-end event, which carries the finished check as its event info.
     OipcpPrerequisiteCheck oCheck = null;

    // Decode the prereq event received
    switch (oEvent.getID())
     {
       // Session start so populate the fix-up map
       case 0:

        // ID 0 marks the start of a session, when the map is built before any check can end.
        OiiolTextLogger.appendText("PREREQ_SESSION_START event received \n", OiiolTextLogger.LOG_DETAILED);

        try
        {
          OiiolTextLogger.appendText("Creating fixupmap from by reading fixupmap.xml files.\n",OiiolTextLogger.LOG_DETAILED);
          // All four checked exceptions are logged and swallowed, so the session continues.
          // m_oFixUpMap keeps its previous value: null on a first session, or the map from an
          // earlier one. An unchecked exception, such as one from a null checker, is not caught
          // here.
          createFixUpMap();
        }
        catch(IOException ioe)
        {
          OiiolTextLogger.appendText("java.io.IOException occured while reading the fixumap.xml files in the method "+
                             "oracle.sysman.oip.oipc.oipcf.OipcfFixUpGenerator::createFixUpMap().\n",OiiolTextLogger.LOG_DETAILED);
          // Each handler prints the stack trace to standard error as well as logging the method
          // where the failure occurred.
          ioe.printStackTrace();
        }
        catch(SAXException se)
        {
          OiiolTextLogger.appendText("org.xml.sax.SAXException occured while building the fixupmap in the method "+
                             "oracle.sysman.oip.oipc.oipcf.OipcfFixUpGenerator::createFixUpMap().\n",OiiolTextLogger.LOG_DETAILED);
          se.printStackTrace();
        }
        catch(ParserConfigurationException pce)
        {
          OiiolTextLogger.appendText("javax.xml.parsers.ParserConfigurationException occured while building the fixupmap in the method "+
                             "oracle.sysman.oip.oipc.oipcf.OipcfFixUpGenerator::createFixUpMap().\n",OiiolTextLogger.LOG_DETAILED);
          pce.printStackTrace();
        }
        catch(OixdInvalidDocumentException ide)
        {
          OiiolTextLogger.appendText("oracle.sysman.oix.oixd.OixdInvalidDocumentException occured while building the fixupmap in the method "+
                             "oracle.sysman.oip.oipc.oipcf.OipcfFixUpGenerator::createFixUpMap().\n",OiiolTextLogger.LOG_DETAILED);
          ide.printStackTrace();
        }
        // Without this break the code would fall through into the session-end case.
        break;

       // Session end: only logged
       case 1:
        // Session end neither clears nor rebuilds the map, so it survives until the next session
        // start.
        OiiolTextLogger.appendText("PREREQ_SESSION_END event received \n", OiiolTextLogger.LOG_DETAILED);
        break;

       // Prerequisite check started: only logged
       case 2:
        OiiolTextLogger.appendText("PREREQ_START event received \n", OiiolTextLogger.LOG_DETAILED);
        break;

       // Prerequisite check ended so execute its fixup rules
       case 3:
        OiiolTextLogger.appendText("PREREQ_END event received \n", OiiolTextLogger.LOG_DETAILED);
        // The payload for ID 3 is assumed to be the finished check. Any other payload type raises
        // ClassCastException, which is not caught in this listener.
        oCheck = (OipcpPrerequisiteCheck)oEvent.getEventInfo();
        OiiolTextLogger.appendText("Executing the fixup rules: \n", OiiolTextLogger.LOG_DETAILED);
        // Failures inside a single fixup set are recorded on that set. Failures before the loop,
        // such as a null checker, propagate out of this listener.
        executeFixUpRules(oCheck);
        OiiolTextLogger.appendText("Finished executing the fixup rules. \n", OiiolTextLogger.LOG_DETAILED);
        break;

       // Unknown event IDs are ignored.
       default:
        break;
     }
  }

  /**
   * Creates the fixupmap required during fixup.
   */
  private void createFixUpMap()
    throws IOException,SAXException,ParserConfigurationException,OixdInvalidDocumentException
  {
    //Obtain the OipcuPrereqProps
    OipcuPrereqProps  oPrereqProps =  ((OipcpPrereqChecker)m_oChecker).getPrereqProps();
    // Obtain the list of XML path names containing the fixupmap.
    Iterator oIter = oPrereqProps.getFilesListForProperty(FIXUPMAP);
    //Obtain the prereqConfigLoc
    String sConfigLoc = oPrereqProps.getConfigLoc();
    //ArrayList of fully qualified fixupmap.xml file paths
    ArrayList oFixUpMapList = new ArrayList();

    // A null iterator means the property is absent. A non-null but empty iterator leaves the list
    // empty and does not fall back to the default file.
    if(oIter != null)
    {
        OiiolTextLogger.appendText("Found enty for fixupmap.xml file(s) in" +
            "prerequisite.properties. \n", OiiolTextLogger.LOG_DETAILED);

        // Each entry is joined to the config location in iterator order; for example, entries
        // a.xml and b.xml give two paths, both under the config location.
        while(oIter.hasNext())
        {
          //contains the name of the fixupmap.xml files given in
          //prerequisite.properties.
          String sFileName = (String)oIter.next();
          // Paths are stored as strings; whether each file exists is left to the reader.
          oFixUpMapList.add(OiixPathOps.concatPath(sConfigLoc,sFileName));
        }
    }
    else
    {
      OiiolTextLogger.appendText("Could not find the entry for " +
          "fixupmap.xml file(s) in" +
          "prerequisite.properties. Looking for fixupmap.xml " +
             "in current directory. \n", OiiolTextLogger.LOG_DETAILED);

      // The default map is looked for in the JVM's working directory, not in the config location.
      String sCurrentWorkingDir = System.getProperty("user.dir");

      oFixUpMapList.add(OiixPathOps.concatPath(sCurrentWorkingDir,
            S_DEFAULT_FIXUP_MAP_FILE_NAME));
    }

    //Get the OipcfFixUpMapReader.
    OipcfFixUpMapReader oReader = OipcfFixUpMapReader.getReader(
                                              oFixUpMapList);
    // A null reader leaves m_oFixUpMap unchanged, so fixup sets of a later check are failed only
    // if no map was ever built.
    if(oReader != null)
    {
      // build() must run before getFixUpMap(), since the map is produced by parsing the listed
      // files. Parse errors from build propagate to onPrereqEvent.
      OiiolTextLogger.appendText("Obtained reference to " +
                                 "OipcfFixUpMapReader.\n",
                                 OiiolTextLogger.LOG_DETAILED);
       //Build the m_oFixUpMap
       oReader.build();
       //Obtain reference to OipcfFixUpMap.
       m_oFixUpMap = oReader.getFixUpMap();
    }
    else
    {
      // Only logged. No exception reaches the caller for this case.
      OiiolTextLogger.appendText("Could not get reference to " +
                                 "OipcfFixUpMapReader.\n",
                                 OiiolTextLogger.LOG_DETAILED);
    }
  }




  /**
   * Runs every fixup set of a finished check in list order. Each set gets its FixUp result: the
   * result returned by its fixup method, or a FAILED result built from whatever stopped it.
   * Nothing is returned to the caller.
   */
  private void executeFixUpRules(OipcpPrerequisiteCheck oCheck)
  {
    //obtain reference to OipcrRulesEngine from OipcpPrereqChecker
    OiiolTextLogger.appendText("Getting reference to OipcrRulesEngine " +
                               "from OipcpPrereqChecker.\n",
                               OiiolTextLogger.LOG_DETAILED);

    // Despite the m_ prefix this is a local, fetched from the checker for each check and passed as
    // the first argument to every fixup method.
    OipcrIRulesEngine  m_oRulesEngine =
         ((OipcpPrereqChecker)m_oChecker).getRuleEngine();
    // The raw result stays null only when the check has no result, and in that case the method
    // does nothing further.
    OipcrIResult        oRawResult   = null ;
    OiiolTextLogger.appendText("Getting reference to OipcpPrerequisiteResult " +
                               "from the OipcpPrerequisiteCheck object.\n",
                               OiiolTextLogger.LOG_DETAILED);

    OipcpPrerequisiteResult oPrereqResult = oCheck.getResult();

    // A check with no result gets no fixups and no FAILED markers; the method just ends.
    if(oPrereqResult != null)
    {
      OiiolTextLogger.appendText("Obtained a non null reference to " +
                                 "OipcpPrerequisiteResult from the " +
                                 "OipcpPrerequisiteCheck object.\n",
                                 OiiolTextLogger.LOG_DETAILED);

     oRawResult = oPrereqResult.getRawResult();
     // Only the values 1 and 3 stop here. Any other value, for example 2, continues to the fixup
     // list.
     int nResult = oPrereqResult.getResult();
     // No fixup required if prereq check passed (1) or not executed (3)
     if (( nResult == 1) ||
         ( nResult == 3))
     {
     OiiolTextLogger.appendText("The prerequisite result for the check "+
                          oCheck.getName()+
                          " is PASSED or NOT EXECUTED , so " +
                          "returning.\n",OiiolTextLogger.LOG_DETAILED);

       return;
     }

     // The check's reference file is joined to the checker's prereq config location and passed
     // unchanged to every fixup method of this check.
     String sRefFile = oCheck.getRefFile();
     String sConfigLoc = ((OipcpPrereqChecker)m_oChecker)
                                    .getPrereqConfigLoc();
     sRefFile = OiixPathOps.concatPath(sConfigLoc,sRefFile);
     // Each element is cast to OipcfFixUpSet in the loop below.
     List oFixUpList = oCheck.getFixUpList();

     OiiolTextLogger.appendText("Obtained the list of fixup rules to be " +
                                "executed from the prerequisite check " +
                                oCheck.getName() +
                                ".\n",OiiolTextLogger.LOG_DETAILED);

     //If the oFixUpList is empty, return.
     if( oFixUpList==null || oFixUpList.isEmpty())
     {
      OiiolTextLogger.appendText("List of fixup rules to be " +
                                  "executed for the prerequisite check " +
                                  oCheck.getName() +
                                  " is empty.\n",
                                   OiiolTextLogger.LOG_DETAILED);
       // An empty list is treated the same as a null one: nothing is marked and nothing runs.
       return;
     }

     // Each fixup set is handled independently. Exceptions thrown anywhere in the body are caught
     // at the bottom, so one failing set does not stop the following ones.
     for( int i = 0; i < oFixUpList.size(); i++ )
     {
         // These locals are reset for each set so the catch-all handler sees only this iteration's
         // rule and file list.
         OipcfFixUpSet  oFixUpSet  = null;
         OipcfFixUpRuleSet oRuleSet= null;
         OipcfFixUpRule    oRule   = null;
         String  sClassName        = null;
         Class   oFixUpClass       = null;
         String  sMethodName       = null;
         Method  oMethod           = null;
         OipcfFixUpResult     oFixUpResult = null;
         ArrayList        filesList   = null;

         try
         {
           // The list element is cast here, so a foreign element type fails inside this try.
           oFixUpSet = (OipcfFixUpSet)oFixUpList.get(i);
           OiiolTextLogger.appendText("Executing the fixup rule having:" +
                                 "<FIXUPSETREF NAME=" +
                                 oFixUpSet.getFixUpSet()+
                                 " FIXUP="+oFixUpSet.getFixUpRule()+
                                 ">.\n",
                                 OiiolTextLogger.LOG_DETAILED);

          //Files on which the fixup operation is to be done.
          filesList       = (ArrayList)oFixUpSet.getFixUpFiles();

          // A missing map gives a FAILED result carrying a fresh exception; no files are copied
          // and no class is loaded for this set.
          if(this.m_oFixUpMap == null)
          {
            // The current file list, still holding the unresolved names, is kept in the result.
            oFixUpResult = new OipcfFixUpResult(OipcfFixUpResult.FAILED,
                new OipcfExecuteFixUpRuleException(
                 "The file fixupmap.xml was not found or is invalid"),
                 filesList);

            oFixUpSet.setFixUpResult(oFixUpResult);
          }
          else
          {

          // Resolve the output location for the fixup files.
          if(filesList!=null && !filesList.isEmpty() )
          {
            OiiolTextLogger.appendText("Obtained a non empty list of " +
                                       "<FILES> .\n",
                        OiiolTextLogger.LOG_DETAILED);

            // The output directory comes from this system property. If it is unset, the fixup
            // subdirectory under the prereq log location is used instead.
            String sOutfileLoc =
                  System.getProperty("oracle.installer.fixUpOutfileLoc");
            // If it is null, then get it from the prereq log loc.
            if( sOutfileLoc == null)
            {
              // If the log location property is also unset, the path is built from a null base by
              // concatPath.
              sOutfileLoc = System.getProperty(
                         "oracle.installer.prereqLogLoc");
              sOutfileLoc = OiixPathOps.concatPath(sOutfileLoc,
                                               FIXUP_OUTFILE_LOC);

            }
            // For example, with output location L and entries x.sh and y.sh, the list becomes
            // concatPath(L, x.sh) and concatPath(L, y.sh), and any missing file is copied there.
            for( int j = 0; j < filesList.size(); j++)
            {
              // Entries must be strings; any other type raises ClassCastException, which the
              // catch-all turns into a FAILED result.
              String sFile = (String)filesList.get(j);
              //Generate the fullpath : <sOutfileLoc>/<sFile>
              String sFullPath = OiixPathOps.concatPath(sOutfileLoc,sFile);
              //Replace the file name in the list with the full path.
              filesList.set(j, sFullPath);

              // Existence is checked at the resolved output path, so a file left from an earlier
              // run is reused and not copied again.
              File oFile = new File(sFullPath);

              // Copy the file to the output location if it does not already
              // exist.
              // If it already exists, we believe that it is already the
              // latest version.
              if(!oFile.exists())
              {
                // The copy source is taken from the prereqConfigLoc system property. This is not
                // the checker's getPrereqConfigLoc used for the reference file above.
                String src = System.getProperty(
                                "oracle.installer.prereqConfigLoc");
                src = OiixPathOps.concatPath(src, sFile);

                String dest = sFullPath;

                OiiolTextLogger.appendText("Copying the file:"
                                           +src +" to the location:"+dest+
                                           ".\n",
                                           OiiolTextLogger.LOG_DETAILED);
                // The first failed copy ends this set. Later names stay unresolved in filesList,
                // and the FAILED result records that partly resolved list.
                try
                {
                  //Copy the file.
                  OiixFileOps.copyFile(src, dest, false, true);
                 }
                 catch(IOException e)
                 {
                 OiiolTextLogger.appendText("java.io.IOException caught " +
                                            "while copying the file:"+
                                            src +
                                            " to the location:"+
                                            dest+".\n",
                                            OiiolTextLogger.LOG_DETAILED);
                  String[] args ={src, dest};
                  // Uses message key OUI-65043 with the source and destination as arguments. The
                  // exception reaches the catch-all handler below.
                  throw new OipcfExecuteFixUpRuleException(
                                        "OUI-65043",
                                         OiixResourceBundle.
                                         getString(
                                         "oracle.sysman.oip.oipc.oipcf."+
                                         "resources.OipcfRuntimeRes",
                                         "OUI-65043",args), e);


                 }
                catch(OiifbCancelException e)
                {
                OiiolTextLogger.appendText("oracle.sysman.oii.oiif."+
                                           "oiifb.OiifbCancelException " +
                                           "caught while copying the file:"+
                                            src+
                                           " to the location:"+
                                            dest+".\n",
                                            OiiolTextLogger.LOG_DETAILED);
                  String[] args ={src, dest};
                  // A cancellation during the copy is reported with the same message key as an I/O
                  // failure, not as a separate cancel.
                  throw new OipcfExecuteFixUpRuleException(
                                        "OUI-65043",
                                         OiixResourceBundle.
                                         getString(
                                         "oracle.sysman.oip.oipc.oipcf."+
                                         "resources.OipcfRuntimeRes",
                                         "OUI-65043",args), e);
                }

              }
            }//End of for loop.
          }
          //Get the rule set
          try
          {
            // The rule set is looked up by the fixup set's set name. A missing name is rethrown
            // wrapped and ends in a FAILED result.
            oRuleSet  = m_oFixUpMap.getFixUpRuleSet(oFixUpSet.getFixUpSet());
            OiiolTextLogger.appendText("Found FixupRuleSet:"+
                                        oRuleSet.getName()+
                                        "in fixupmap.xml .\n",
                                        OiiolTextLogger.LOG_DETAILED);
          }
          catch(OipcfFixUpRuleSetNotFoundException e)
          {
            OiiolTextLogger.appendText("Could not find FixupRuleSet:"+
                                        oFixUpSet.getFixUpSet()+
                                        " in fixupmap.xml.\n",
                                        OiiolTextLogger.LOG_DETAILED);
            throw new OipcfExecuteFixUpRuleException(e);
          }
          //Get the fixup rule
          try
          {
            // The rule is looked up by name within the rule set just found, so both names must
            // match the map.
            oRule     = oRuleSet.getFixUpRule(oFixUpSet.getFixUpRule());
            OiiolTextLogger.appendText("Found FixupRule "+oRule.getName()+"in"+
                                        " fixupset "+oRuleSet.getName()+
                                        ".\n",
                                        OiiolTextLogger.LOG_DETAILED);
          }
          catch(OipcfFixUpRuleNotFoundException e)
          {
            // oRuleSet is known to be non-null here because its lookup returned without throwing.
            OiiolTextLogger.appendText("Could not find FixupRule "+
                                        oFixUpSet.getFixUpRule()+
                                        " in fixupset "+
                                        oRuleSet.getName()+
                                        ".\n",
                                        OiiolTextLogger.LOG_DETAILED);
            throw new OipcfExecuteFixUpRuleException(e);
          }

          //Classload the class given in oRuleSet
          try
          {
            // The class to load is given by the rule set, so every rule in one set is a method of
            // the same class.
            sClassName = oRuleSet.getClassName();
            // The system class loader is tried first; only on ClassNotFoundException does the code
            // try the jar class loader.
            oFixUpClass = Class.forName(sClassName);
            OiiolTextLogger.appendText("Loaded the class "+
                                       sClassName+
                                       ".\n",
                                       OiiolTextLogger.LOG_DETAILED);
          }
          catch(ClassNotFoundException e)
          {
            OiiolTextLogger.appendText("Could not load the class "+
                                       sClassName+
                     " through system class loader." +
                     "Trying using jar class loaders.\n",
                     OiiolTextLogger.LOG_DETAILED);
            // Try using the jar class loader
            try
            {
             // Fallback lookup through the installer's jar class loader for classes not visible to
             // Class.forName.
             oFixUpClass = OiixJarClassLoader.getClass(sClassName);


             OiiolTextLogger.appendText("Loaded the class "+
                                       sClassName+
                                        "using jar class loader.\n",
                                        OiiolTextLogger.LOG_DETAILED);
            }
            catch(ClassNotFoundException e2)
            {
              OiiolTextLogger.appendText("Could not load the class "+
                                       sClassName+
                                       " through jar class loader.\n",
                                       OiiolTextLogger.LOG_DETAILED);
              // The message argument comes from the first, Class.forName failure, not the jar
              // loader's. Both exceptions share one OUI-65031 report.
              String[] args ={sClassName, oRuleSet.getName(), e.getMessage()};
              throw new OipcfExecuteFixUpRuleException("OUI-65031",
                                        OiixResourceBundle.getString(
                                        "oracle.sysman.oip.oipc.oipcf."+
                                                 "resources.OipcfRuntimeRes",
                                                 "OUI-65031",args), e);
            }
          }

          //Get the method.
          try
          {
            sMethodName     = oRule.getMethodName();
            // If the class is null, oMethod stays null, and the invoke below throws
            // NullPointerException, reported as OUI-65040.
            if(oFixUpClass != null)
            {
              // getDeclaredMethod matches only methods declared directly in this class with
              // exactly these parameter types, so inherited methods or wider parameter types are
              // not found.
              oMethod     = oFixUpClass.getDeclaredMethod(sMethodName,
                            m_oExecuteFixUpRuleParams );
              OiiolTextLogger.appendText("Obtained the method "+ sClassName +
                                         "::"+sMethodName+
                                          ".\n",OiiolTextLogger.LOG_DETAILED);
            }
          }
          //Catches NoSuchMethodException if ParameterList does not match
          catch(NoSuchMethodException e)
          {
              OiiolTextLogger.appendText("java.lang.NoSuchMethodException was "+
                                         "thrown when trying to obtain " +
                                          sClassName+
                                          "::"+sMethodName+
                                          " .\n",OiiolTextLogger.LOG_DETAILED);
              StringBuffer sb = new StringBuffer("");
              // Lists every declared method with its modifiers, parameter types, exceptions and
              // return type, so a signature mismatch can be diagnosed from the log.
              Method oMethods[] = oFixUpClass.getDeclaredMethods();
              sb.append("Methods listed in the class:"+sClassName+"\n");
              //Print out the list of methods available.
              for(int j=0; j < oMethods.length; j++ )
              {
                sb.append("-------------------------------\n");
                sb.append("Method:"+j+"\n");
                sb.append("Name:"+oMethods[j].getName()+"\n");
                int mod = oMethods[j].getModifiers();
                sb.append("IsPublic:"+Modifier.isPublic(mod)+"\n");
                sb.append("IsStatic:"+Modifier.isStatic(mod)+"\n");
                sb.append("Parameters:"+"\n");
                Class  oArgsClass[] =  oMethods[j].getParameterTypes();
                for(int k=0; k< oArgsClass.length; k++)
                {
                  sb.append(oArgsClass[k].getName()+"\n");
                }
                Class oExcpnTypes[] = oMethods[j].getExceptionTypes();
                sb.append("Exceptions:"+"\n");
                for(int k=0; k< oExcpnTypes.length; k++)
                {
                  sb.append(oExcpnTypes[k].getName()+"\n");
                }
                sb.append("Return type:"+
                           oMethods[j].getReturnType().getName()+"\n");
                sb.append("-------------------------------\n");
              }
              // The listing goes both to standard error and to the detailed log before the
              // exception is raised.
              System.err.println(sb.toString());
              // OUI-65032 arguments are method name, rule name, class name and the lookup failure
              // message, in that order.
              String[] args ={sMethodName, oRule.getName(), sClassName, e.getMessage()};
              OiiolTextLogger.appendText(sb.toString(),
                                       OiiolTextLogger.LOG_DETAILED);
              throw new OipcfExecuteFixUpRuleException("OUI-65032",
                                        OiixResourceBundle.getString(
                                        "oracle.sysman.oip.oipc.oipcf."+
                                        "resources.OipcfRuntimeRes",
                                         "OUI-65032",args), e);
          }
          //Catches java.lang.NullPointerException
          catch(NullPointerException e)
          {
            OiiolTextLogger.appendText("java.lang.NullPointerException was" +
                                       " thrown when trying to obtain " +
                                          sClassName+
                                          "::"+sMethodName+
                                          " .\n",OiiolTextLogger.LOG_DETAILED);
              // A null method name from the rule ends up here, since getDeclaredMethod rejects a
              // null name.
              String[] args ={sMethodName, oRule.getName(), sClassName, e.getMessage()};
              throw new OipcfExecuteFixUpRuleException("OUI-65033",
                                        OiixResourceBundle.getString(
                                        "oracle.sysman.oip.oipc.oipcf."+
                                        "resources.OipcfRuntimeRes",
                                         "OUI-65033",args), e);
          }
          //Catches java.lang.SecurityException
          catch(SecurityException e)
          {
            OiiolTextLogger.appendText("java.lang.SecurityException was "+
                                       "thrown when trying to obtain " +
                                          sClassName+
                                          "::"+sMethodName+
                                          " .\n",OiiolTextLogger.LOG_DETAILED);
              // Raised when reflection on the class is denied. It reports OUI-65034 with the same
              // argument order as the other lookup errors.
              String[] args ={sMethodName, oRule.getName(), sClassName, e.getMessage()};
              throw new OipcfExecuteFixUpRuleException("OUI-65034",
                                        OiixResourceBundle.getString(
                                        "oracle.sysman.oip.oipc.oipcf."+
                                        "resources.OipcfRuntimeRes",
                                         "OUI-65034",args), e);
          }

           //Invoke the method on the class :
           Object[] arguments ={m_oRulesEngine,sRefFile, oRawResult,filesList};

           try
           {
            // As they are static methods, we should specify null for
            // the object needed.
            oFixUpResult      = (OipcfFixUpResult)oMethod.invoke(null, arguments);
            OiiolTextLogger.appendText("Invoked the method "+" "+ sClassName +
                                       "::"+sMethodName+
                                       " .\n",OiiolTextLogger.LOG_DETAILED);
            //Set the fixup result
            oFixUpSet.setFixUpResult(oFixUpResult);
           }
           //Catches java.lang.ClassCastException
           catch(ClassCastException e)
           {
             OiiolTextLogger.appendText("java.lang.ClassCastException was thrown when "+
                                        sClassName+
                                        "::"+sMethodName+
                                        " was invoked.\n",OiiolTextLogger.LOG_DETAILED);
              // Invocation errors report rule set, rule, class, method and cause message, in that
              // order.
              String[] args ={oRuleSet.getName(), oRule.getName(),
                                   sClassName, sMethodName, e.getMessage()};
              throw new OipcfExecuteFixUpRuleException("OUI-65035",
                                        OiixResourceBundle.getString(
                                        "oracle.sysman.oip.oipc.oipcf."+
                                        "resources.OipcfRuntimeRes",
                                         "OUI-65035",args), e);

           }
           //Catches java.lang.IllegalAccessException
           catch(IllegalAccessException e)
           {
            // IllegalAccessException arises when the method is not accessible from this class, for
            // example when it is private.
            String[] args ={oRuleSet.getName(), oRule.getName(),
                                   sClassName, sMethodName, e.getMessage()};
            OiiolTextLogger.appendText("java.lang.IllegalAccessException was thrown when "+
                                        sClassName+
                                        "::"+sMethodName+
                                        " was invoked.\n",OiiolTextLogger.LOG_DETAILED);
              throw new OipcfExecuteFixUpRuleException("OUI-65036",
                                        OiixResourceBundle.getString(
                                        "oracle.sysman.oip.oipc.oipcf."+
                                        "resources.OipcfRuntimeRes",
                                         "OUI-65036",args), e);
           }
           //Catches java.lang.IllegalArgumentException
           catch(IllegalArgumentException e)
           {
             // IllegalArgumentException arises when the supplied arguments do not fit the method's
             // parameters.
             String[] args ={oRuleSet.getName(), oRule.getName(),
                                   sClassName, sMethodName, e.getMessage()};
              OiiolTextLogger.appendText("java.lang.IllegalArgumentException was thrown when "+
                                        sClassName+
                                        "::"+sMethodName+
                                        " was invoked.\n",OiiolTextLogger.LOG_DETAILED);
              throw new OipcfExecuteFixUpRuleException("OUI-65037",
                                        OiixResourceBundle.getString(
                                        "oracle.sysman.oip.oipc.oipcf."+
                                        "resources.OipcfRuntimeRes",
                                         "OUI-65037",args), e);

           }
           //Catches java.lang.reflect.InvocationTargetException
           catch(InvocationTargetException  e)
           {
             OiiolTextLogger.appendText("java.lang.reflect.InvocationTargetException was thrown when "+
                                        sClassName+
                                        "::"+sMethodName+
                                        " was invoked.\n",OiiolTextLogger.LOG_DETAILED);

              // The message comes from the exception thrown inside the fixup method, not from the
              // reflective wrapper.
              String[] args ={oRuleSet.getName(), oRule.getName(),
                                    sClassName, sMethodName,
                                   e.getTargetException().getMessage()};
              throw new OipcfExecuteFixUpRuleException("OUI-65038",
                                        OiixResourceBundle.getString(
                                        "oracle.sysman.oip.oipc.oipcf."+
                                        "resources.OipcfRuntimeRes",
                                         "OUI-65038",args), e);

           }
           //Catches java.lang.NullPointerException
           catch(NullPointerException e)
           {
             OiiolTextLogger.appendText("java.lang.NullPointerException was thrown when "+
                                        sClassName+
                                        "::"+sMethodName+
                                        " was invoked.\n",OiiolTextLogger.LOG_DETAILED);

              String[] args ={oRuleSet.getName(), oRule.getName(),
                                    sClassName, sMethodName, e.getMessage()};
              throw new OipcfExecuteFixUpRuleException("OUI-65040",
                                        OiixResourceBundle.getString(
                                        "oracle.sysman.oip.oipc.oipcf."+
                                        "resources.OipcfRuntimeRes",
                                         "OUI-65040",args), e);

           }
           //Catches java.lang.ExceptionInInitializerError
           catch(ExceptionInInitializerError e)
           {
             // Raised when loading the fixup class runs a static initializer that fails during the
             // call.
             String[] args = {oRuleSet.getName(), oRule.getName(),
                              sClassName, sMethodName, e.getMessage()};
             OiiolTextLogger.appendText("java.lang.ExceptionInInitializerError " +
                                        "occured when " +
                                        sClassName+
                                        "::"+sMethodName+
                                        " was invoked.\n",OiiolTextLogger.LOG_DETAILED);
             throw new OipcfExecuteFixUpRuleException("OUI-65041",
                                        OiixResourceBundle.getString(
                                        "oracle.sysman.oip.oipc.oipcf."+
                                        "resources.OipcfRuntimeRes",
                                         "OUI-65041"), e);
           }
           }
      }
      //Catch all exceptions.
      catch(Throwable e)
      {
            // Every OipcfExecuteFixUpRuleException thrown above ends here, together with any
            // unchecked error. The stack trace is printed to standard error.
            e.printStackTrace();
            String sRuleName = null;
            // The rule is still null if the failure happened before the rule lookup succeeded, so
            // the log then shows null as the rule name.
            if (oRule != null)
               sRuleName = oRule.getName();

            OiiolTextLogger.appendText("Setting the result of execution of the fixup rule "
                                      +sRuleName+"to failed.\n",
                                       OiiolTextLogger.LOG_DETAILED);

            // The throwable is wrapped in a new OipcfExecuteFixUpRuleException. The result keeps
            // the file list in whatever state resolution reached.
            oFixUpResult =  new OipcfFixUpResult(OipcfFixUpResult.FAILED,
                          new OipcfExecuteFixUpRuleException(e),filesList);

            // Recording the failure on the set lets the loop continue with the next fixup set.
            oFixUpSet.setFixUpResult(oFixUpResult);
      }
    }
  }



 }
}
