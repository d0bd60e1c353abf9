/*
 * Holds the per-session state of a patch wizard: the chosen patch and its target type, search
 * criteria, selected targets, destinations, hosts, credentials, job fields and the apply script.
 * One instance lives in the HTTP session under a fixed attribute key. createNew replaces any
 * stored instance, and getHandle returns the stored one or builds it on first use. Lookup lists
 * are read through ARUSearchCriteriaSql and TargetsSql using a Connection supplied by the caller,
 * and some of them are cached in fields. Adding a destination with a host records that host's
 * platform as windows or unix, and the staging subdirectory, default script and script
 * instructions are then built from resource-bundle messages chosen by that platform.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.VectorDOL;

/**
 * The purpose of this java class is to provide a container for the patch data
 * model.
 */
public class PatchWizardObject
{
  /************************************/
  /* Constants       */
  /**********************************/

  public static final String TYPE_ORACLEDATABASE = "oracle_database";
  public static final String TYPE_IAS            = "oracle_ias";
  public static final String TYPE_ORACLEEMD      = "oracle_emd";

  public static final String PATCHFIRST  = "patchFirst";
  public static final String TARGETFIRST = "targetFirst";
  public static final String INIT        = "init";

  /**
   * Product target type of the selected patch. Setting it also recomputes m_isEMD, so write it
   * only through setPatchTargetType.
   */
  private String m_patchTargetType = null;
  
  /**
   * The last display name worked out by getDisplayTargetType. It is returned again unchanged when
   * no type is available to look up.
   */
  private String m_patchDisplayTargetType = null;
  

  public static final String S_PLATFORM_TYPE_UNIX    = "unix";
  public static final String S_PLATFORM_TYPE_WINDOWS = "windows";
  
  /**
   * Set only by createNew and cleared by getHandle when it returns a stored object, so a page can
   * tell a fresh wizard from a resumed one.
   */
  private boolean m_isNewContext = false;

  /**
   * TRUE only when the patch target type equals TYPE_ORACLEEMD. It also supplies the fallback
   * value of getOpApply.
   */
  private Boolean m_isEMD;
  /**
   * Starts as TRUE. While true, the default apply script gets the one-off apply command appended.
   */
  private Boolean m_isOPatch;

  private ArrayList m_ARULookupPatches;

  // Search criteria
  private HashMap m_searchCriteria;

  // selected lines
  private String m_patchIdx        = null;
  private String m_patchBlockStart = null;
  private String m_retURL          = null;

  //patch to target
  private Vector m_selDestinations;         // destinations

  private VectorDOL m_selectedTargets;      // current selected targets

  private VectorDOL m_choiceTargets;        // available choices

  private ArrayList m_hostDirTableEntries;      //Destinations

  /**
   * Kept separately from m_hostDirTableEntries; nothing in this class keeps it equal to that
   * list's size.
   */
  private int m_hostDirTableRowCount = 0;

  private VectorDOL m_familyChoiceDOL;

  private VectorDOL m_platformChoiceDOL;

  private VectorDOL  m_languageChoiceDOL;

  // Text Field Information
  private String m_patchJobName = null;
  private String m_patchJobDesc = null;

  private String m_isApply = null;

  private String m_executeTime = null;

  private ARUPatchData m_ARUpatchToApply;

  private TargetsSql m_targetToPatch;

  // patch wizard sequence, defaults to patch first
  private String      m_wizardSequence = PATCHFIRST;

  private String      m_searchType     = null;

  private String      m_applyScript    = null;

  /**
   * Starts as "success" and is replaced only through setSummaryStatus.
   */
  private String      m_finishStatus   = "success";
  private String      m_wizStep2       = null;

  private Vector      m_selectedHosts;

  private String      m_defaultDirectory;
  /**
   * Either S_PLATFORM_TYPE_WINDOWS, S_PLATFORM_TYPE_UNIX or null. Null and unix both select the
   * Unix messages in the script builders.
   */
  private String      m_defaultPlatformType = null;

  /**
   * Only stored and returned by this class.
   */
  private boolean     m_cacheUpdate = true;

  private TableDOL m_creds; // Credential TableDOL

  private boolean m_isNewCreds = false;

  /****************************************
   * Class constructor                    *
   *   Set the default values             *
   ****************************************/
  //**************************************************************************

  public PatchWizardObject()
  {
    // Every collection is created up front so the getters can call size or getLength without null
    // checks. The setters below clear on null input instead of storing null, which keeps this
    // true.
    m_ARULookupPatches   = new ArrayList();
    m_isEMD              = Boolean.FALSE;
    m_isOPatch           = Boolean.TRUE;

    m_creds              = new TableDOL();
                         
    m_selDestinations    = new Vector();
    m_selectedTargets    = new VectorDOL();
    m_choiceTargets      = new VectorDOL();
    m_hostDirTableEntries= new ArrayList();

    m_familyChoiceDOL    = new VectorDOL();
    m_platformChoiceDOL  = new VectorDOL();
    m_languageChoiceDOL  = new VectorDOL();

    m_searchCriteria     = new HashMap();

    m_selectedHosts      = new Vector();

  }

  //**************************************************************************

  /*
   * static factories.
   */
  public static PatchWizardObject createNew(HttpSession httpSess)
  {
    // The stored attribute is removed before the new object is stored, so after this call the
    // session holds only this instance and earlier wizard state is gone.
    PatchWizardObject pwo = new PatchWizardObject();

    //we store pwo in a session attribute
    String sessVal = "PATCH_patchWizardObject";

    //clean up session first
    PatchWizardObject.cleanup(httpSess);

    // The same attribute key literal appears in getHandle and cleanup. Changing it in one place
    // would make the others miss the object.
    httpSess.setAttribute(sessVal, pwo);

    // Marks only pwo as a newly created context.
    pwo.m_isNewContext = true;

    return pwo;
  }

  /*************************************************
   * Getter and setter methods to store the state
   *************************************************/
  public boolean isNewContext()
  {
    // True only while this object was just built by createNew and not yet fetched again by getHandle.
    return m_isNewContext;
  }

  public void setCacheUpdate(boolean isUpdate)
  {
    m_cacheUpdate = isUpdate;
  }

  public boolean getCacheUpdate()
  {
    return m_cacheUpdate;
  }

  static public PatchWizardObject getHandle(HttpSession httpSess)
  {
    String sessVal     = "PATCH_patchWizardObject";
    //we store pwo in a session attribute
    PatchWizardObject pwo = (PatchWizardObject) httpSess.getAttribute(sessVal);

    // Clears the flag of the existing object, so its isNewContext() returns false; a newly built
    // object from createNew below keeps its flag set to true.
    if (pwo != null)
      pwo.m_isNewContext = false;

    // A missing object is built through createNew, which also stores it in the session, so the
    // returned instance is always the stored one.
    if (pwo == null)
    {
      pwo = PatchWizardObject.createNew(httpSess);
    }
    return pwo;
  }

  static public void cleanup(HttpSession httpSess)
  {
    String sessVal = "PATCH_patchWizardObject";
    // After this call, the next getHandle builds a fresh wizard object.
    httpSess.removeAttribute(sessVal);
  }

  public String getPatchTargetType()
  {
    return m_patchTargetType;
  }

  public String getDisplayTargetType(Connection conn, String targetType)
  {
    // An explicit targetType takes precedence over the stored patch target type. "Unknown" is
    // returned without a lookup. If both types are null, nothing is looked up and the previously
    // cached display name, possibly null, is returned.
    String lookupType = null;
    if (targetType != null)
      lookupType = targetType;
    else
      lookupType = m_patchTargetType;
    
    if (lookupType != null)
    {
      if (lookupType.equals("Unknown"))
      {
        this.m_patchDisplayTargetType = "Unknown";
      }
      else
      {
        this.m_patchDisplayTargetType = TargetsSql.getTargetDisplayName(conn, lookupType);
      }
    }
    
    return this.m_patchDisplayTargetType;
  }

  public String getWizardSequence()
  {
    return m_wizardSequence;
  }

  public void setPatchTargetType(String pTType)
  {
    // m_isEMD follows the type: "oracle_emd" gives TRUE, and any other type gives FALSE.
    m_patchTargetType = pTType;
    //we get the boolean value on if it is EMD as well as it's way of signifying it
    m_isEMD = new Boolean(m_patchTargetType.equals(TYPE_ORACLEEMD));
  }

  // storing data with lists
  public ArrayList getARULookupPatches()
  {
    return m_ARULookupPatches;
  }

  public void setARULookupPatches(ArrayList patchData)
  {
    // Null clears the current list in place rather than dropping it, so callers holding the old
    // list see it empty. A non-null list replaces the reference with the caller's own list.
    if (patchData == null)
    {
      if (m_ARULookupPatches != null)
        m_ARULookupPatches.clear();
    }
    else
    {
      m_ARULookupPatches = patchData;
    }
  }

  // selected patch information
  public String getPatchIdx()
  {
    return m_patchIdx;
  }

  public String getPatchStart()
  {
    return m_patchBlockStart;
  }

  public void setPatchIdx(String pIdx)
  {
    m_patchIdx = pIdx;
  }

  public void setPatchStart(String tStart)
  {
    m_patchBlockStart = tStart;
  }

  // return URL retained across requests
  public String getReturnURL()
  {
    return m_retURL;
  }

  public void setReturnURL(String rURL)
  {
    m_retURL = rURL;
  }

  public void setWizardSequence(String selSequence)
  {
    m_wizardSequence = selSequence;
  }

  // wizard data for tables, lists, table models
  public VectorDOL getselTargets()
  {
    // An empty list reads as null, so callers test for null rather than length. The same holds for
    // getHostDirList, getchcTargets and getCredsTableDOL.
    if (m_selectedTargets.getLength() == 0)
      return null;
    else
      return m_selectedTargets;
  }

  public ArrayList getHostDirList()
  {
    if (m_hostDirTableEntries.size() == 0)
      return null;
    else
      return m_hostDirTableEntries;
  }

  public void setHostDirRowCount(int count)
  {
    m_hostDirTableRowCount = count;
  }

  public int getHostDirRowCount()
  {
    return m_hostDirTableRowCount;
  }

  public void setHostDirList(ArrayList sEntries)
  {
    if (sEntries == null)
      m_hostDirTableEntries.clear();
    else
      m_hostDirTableEntries = sEntries;
  }

  public void setselTargets(VectorDOL sTargets)
  {
    // Null clears in place. Otherwise the caller's object itself is stored, so later changes made
    // to it show here.
    if (sTargets == null)
      m_selectedTargets.clear();
    else
      m_selectedTargets = sTargets;
  }

  public VectorDOL getchcTargets()
  {
    if (m_choiceTargets.getLength() == 0)
      return null;
    else
      return m_choiceTargets;
  }

  public void setchcTargets(VectorDOL cTargets)
  {
    if (cTargets == null)
      m_choiceTargets.clear();
    else
      m_choiceTargets = cTargets;
  }

  // name and job fields
  public String getPatchJobName()
  {
    return m_patchJobName;
  }

  public void setPatchJobName(String pName)
  {
    // Trimming turns a name made only of spaces into the empty string, not null. The description
    // setter below behaves the same way.
    if (pName != null)
    {
      pName = pName.trim();
    }
    m_patchJobName = pName;
  }

  public String getPatchJobDesc()
  {
    return m_patchJobDesc;
  }

  public void setPatchJobDesc(String pDesc)
  {
    if (pDesc != null)
    {
      pDesc = pDesc.trim();
    }
    m_patchJobDesc = pDesc;
  }

  // search criteria drop down memory
  public String getSearchType()
  {
    return m_searchType;
  }

  public void setSearchType(String searchType)
  {
    m_searchType = searchType;
  }

  // executetime for the apply or submit
  public String getExecuteTime()
  {
    return m_executeTime;
  }

  public String getExecuteDisplayTime(BajaContext bajaContext)
  {
    // The stored execute-time string goes through Formatter.toShortDateShortTime and then
    // NLSUtil.getFormattedDate, both with the given BajaContext; the stored value itself is not
    // changed.
    return
      NLSUtil.getFormattedDate(
        bajaContext,
        Formatter.toShortDateShortTime(bajaContext, m_executeTime));
  }


  public void setExecuteTime(String eTime)
  {
    m_executeTime = eTime;
  }

  // setting and getting the selected patch
  public ARUPatchData getARUPatchToApply()
  {
    return m_ARUpatchToApply;
  }

  public TargetsSql getTargetToPatch()
  {
    return m_targetToPatch;
  }

  public void setARUPatchToApply(Connection conn, ARUPatchData selPatch)
  {
    // The target type is looked up from the patch's product, so choosing a patch also sets
    // m_patchTargetType and m_isEMD. A null patch leaves those unchanged and stores an empty
    // ARUPatchData instead.
    if (selPatch != null)
    {
      //string check to see if it is the E-M D target
      String tType = ARUSearchCriteriaSql.getTargetType(conn, selPatch.getProduct());

      setPatchTargetType(tType);

      m_ARUpatchToApply = selPatch;
    }
    else m_ARUpatchToApply = new ARUPatchData();
  }

  /**
   * Each call appends one more destination without checking for one already in the list. The
   * oracle home comes from the target itself.
   */
  public void setTargetToPatch(Connection conn, TargetsSql selTarget)
  {
    // set the selected target to a destination
    addDestination(conn, selTarget, null);

    m_targetToPatch = selTarget;
  }

  public VectorDOL getProductFamilyAll(Connection conn)
  {
    // Queried once and then cached while the list is non-empty. An empty result is queried again
    // on the next call.
    if (m_familyChoiceDOL.getLength() == 0)
    {
      m_familyChoiceDOL = ARUSearchCriteriaSql.getProductFamilyAll(conn);
    }

    return m_familyChoiceDOL;
  }

  public VectorDOL getPlatformsAll(Connection conn, boolean getAny)
  {
    // Unlike families and languages, this list is queried on every call, so the getAny choice
    // always applies.
    m_platformChoiceDOL = ARUSearchCriteriaSql.getPlatformsAll(conn, getAny);
    return m_platformChoiceDOL;
  }

  public VectorDOL getLanguagesAll(Connection conn)
  {
    // The one-argument form passes getAny as true.
    return (getLanguagesAll(conn, true));
  }
  
  public VectorDOL getLanguagesAll(Connection conn, boolean getAny)
  {
    // Cached after the first non-empty result, so getAny matters only for the call that fills the
    // cache. A later call with a different getAny gets the first list.
    if (m_languageChoiceDOL.getLength() == 0)
    {
      m_languageChoiceDOL = ARUSearchCriteriaSql.getLanguagesAll(conn, getAny);
    }
    
    return m_languageChoiceDOL;
  }

  /*************************************
   * search criteria setters and getters
   *************************************/
  public HashMap getSearchCriteria()
  {
    return m_searchCriteria;
  }

  public String getItemSearchCriteria(String keyLookup)
  {
    // Absent keys and keys stored with a null value both return null.
    return (String) m_searchCriteria.get(keyLookup);
  }

  public String setItemSearchCriteria(String key, String value)
  {
    // Returns the value previously stored under the key, or null.
    if (value != null)
    {
      value = value.trim(); // get rid of whitespace ...
    }
    return (String) m_searchCriteria.put(key, value);
  }

  public String removeItemSearchCriteria(String key)
  {
    return (String) m_searchCriteria.remove(key);
  }

  public String setItemSearchCriteria(String key, Date value)
  {
    // The map may hold Date values from this overload; the replaced value is returned as text.
    Object old = m_searchCriteria.put(key, value);
    return (old == null) ? null : old.toString();
  }

  /*********************************************
  * stores each argument, trimmed, under its own key
  *********************************************/
  public void setSearchCriteria(String searchType,
                                String bugNo,
                                String product_family,
                                String product,
                                String productName,
                                String platform,
                                String language,
                                String release,
                                String releaseName,
                                String since,
                                String until)
  {
    if (searchType != null)
    {
      searchType = searchType.trim();
    }
    // Null arguments are stored as null entries, so all eleven keys are present in the map after
    // the call.
    m_searchCriteria.put("searchType", searchType);

    if (bugNo != null)
    {
      bugNo = bugNo.trim();
    }
    m_searchCriteria.put("bugNo", bugNo);

    if (product_family != null)
    {
      product_family = product_family.trim();
    }
    m_searchCriteria.put("product_family", product_family);

    if (product != null)
    {
      product = product.trim();
    }
    m_searchCriteria.put("product", product);

    if (productName != null)
    {
      productName = productName.trim();
    }
    m_searchCriteria.put("productName", productName);

    if (platform != null)
    {
      platform = platform.trim();
    }
    m_searchCriteria.put("platform", platform);

    if (language != null)
    {
      language = language.trim();
    }
    m_searchCriteria.put("language", language);

    if (release != null)
    {
      release = release.trim();
    }
    m_searchCriteria.put("release", release);

    if (releaseName != null)
    {
      releaseName = releaseName.trim();
    }
    // Only releaseName is also passed through ARUPatchData.stripPrefix after trimming, before it
    // is stored.
    m_searchCriteria.put("releaseName", ARUPatchData.stripPrefix(releaseName));

    if (since != null)
    {
      since = since.trim();
    }
    m_searchCriteria.put("since", since);

    if (until != null)
    {
      until = until.trim();
    }
    m_searchCriteria.put("until", until);
  }

  public void clearSearchCriteria()
  {
    if (m_searchCriteria != null)
    {
      m_searchCriteria.clear();
    }
  }

  /*************************************
   * Record Setters and Getters        *
   *************************************/
  public Boolean getIsEMD()
  {
    return m_isEMD;
  }
  
  public Boolean getIsOPatch()
  {
    return this.m_isOPatch;
  }

  public String getOpApply()
  {
    // Defaults lazily to "true" or "false" from m_isEMD and keeps that text. A later change of
    // target type does not alter it unless setOpApply(null) is called first.
    if (m_isApply == null)
      m_isApply = m_isEMD.toString();
    return m_isApply;
  }

  public void setOpApply(String isApply)
  {
    m_isApply = isApply;
  }

  public String getSummaryStatus()
  {
    return m_finishStatus;
  }

  public void setSummaryStatus(String cond)
  {
    m_finishStatus = cond;
  }

  /*************************************************************************
  * select sub directory according to the default platform type
  *************************************************************************/
  public String getSubDirectory(ResourceBundle rb)
  {
    if (rb == null)
    {
      // A null bundle falls back to PatchResourceBundle in the JVM default locale. The other
      // script builders do the same.
      rb = ResourceBundle.getBundle(PatchResourceBundle.class.getName(), Locale.getDefault());
    }

    // Reads the bug number of the patch stored by setARUPatchToApply. Example: bug 1234567 gives
    // the arguments {"EMStagedPatches", "1234567"} for {0} and {1} in the chosen pattern.
    String patchName = Long.toString(m_ARUpatchToApply.getBugNo());

    // staging directory name
    String dest = "EMStagedPatches";

    // Create an array of objects to pass to the formatter
    Object[] arg = { dest, patchName };

    String msg = null;
    // Only the exact value "windows" selects the Windows pattern; null and "unix" both use the
    // Unix one.
    if ((m_defaultPlatformType != null) && 
        (m_defaultPlatformType.equals(S_PLATFORM_TYPE_WINDOWS)))
    {
      msg = rb.getString("DEF_SUBDIR_WIN");
    }
    else // Default Unix message
    {
      msg = rb.getString("DEF_SUBDIR_UNIX");
    }

    return MessageFormat.format(msg, arg);
  }

  private String getOneOffCommand(ResourceBundle rb)
  {
    if (rb == null)
    {
      rb = ResourceBundle.getBundle(PatchResourceBundle.class.getName(), Locale.getDefault());
    }

    Object[] arg = new Object[1];
    String msg = null;
    
    if ((m_defaultPlatformType != null) &&
         (m_defaultPlatformType.equals(S_PLATFORM_TYPE_WINDOWS)))
    {
      msg = rb.getString("DEF_APPLY_COMMAND_WIN");
      // The command is the single argument {0}. The Windows form uses %VAR% expansion and quoted
      // backslash paths, and the Unix form uses $VAR.
      arg[0] = "\"%PERL_BIN%\\perl\" \"%EMDROOT%\\sysman\\admin\\scripts\\osm\\ecmApplyOPatch.pl\" apply -silent";
    }
    else // Default Unix message
    {
      msg = rb.getString("DEF_APPLY_COMMAND_UNIX");
      arg[0] = "$PERL_BIN/perl $EMDROOT/sysman/admin/scripts/osm/ecmApplyOPatch.pl apply -silent";
    }
    return MessageFormat.format(msg, arg);
  }


  /********************************************************************************
* default script command
********************************************************************************/
  private String getDefaultScript(ResourceBundle rb)
  {
    if (rb == null)
    {
      rb = ResourceBundle.getBundle(PatchResourceBundle.class.getName(), Locale.getDefault());
    }

    String defScript = null;
    // The staged subdirectory is computed first and passed as {0} to the script pattern, so both
    // follow the same platform type.
    String dest = getSubDirectory(rb);

    // Create an array of objects to pass to the formatter
    Object[] arg = { dest };
    String msg   = null;
    
    if ((m_defaultPlatformType != null) &&
        (m_defaultPlatformType.equals(PatchWizardObject.S_PLATFORM_TYPE_WINDOWS)))
    {
      msg = rb.getString("DEF_SCRIPT_WIN");
    }
    else // Default Unix message
    {
      msg = rb.getString("DEF_SCRIPT_UNIX");
    }
    defScript = MessageFormat.format(msg, arg);
    
    // getIsOPatch returns a Boolean that is unboxed here. When it is true, the one-off command
    // text is appended directly after the formatted script.
    if (this.getIsOPatch())
    {
      defScript = defScript + this.getOneOffCommand(rb);
    }
    return defScript;
  }

  /****************************************
   * get function user editable apply script
   ****************************************/
  public String getApplyScript(ResourceBundle rb, boolean getDefault)
  {
    // Allow for refreshing the default script by the boolean setting
    return (m_applyScript == null || getDefault) ?
            getDefaultScript(rb) : m_applyScript;
  }

  public String getApplyScriptInstr(ResourceBundle rb)
  {
    if (rb == null)
    {
      rb = ResourceBundle.getBundle(PatchResourceBundle.class.getName(), Locale.getDefault());
    }

    String scriptInstr = null;

    Object[] arg = new Object[1];
    String msg = rb.getString("PW_SCRIPTMSG");

    // The PW_CMDSHELL text for Windows, or the PW_BOURNESHELL text for any other platform type, is
    // inserted as {0} into PW_SCRIPTMSG.
    if ((m_defaultPlatformType != null) && 
        (m_defaultPlatformType.equals(PatchWizardObject.S_PLATFORM_TYPE_WINDOWS)))
    {
      arg[0] = rb.getString("PW_CMDSHELL");
    }
    else // Default Unix message
    {
      arg[0] = rb.getString("PW_BOURNESHELL");
    }
    
    scriptInstr = MessageFormat.format(msg, arg);
    return scriptInstr;
  }

  /****************************************
   * set function user editable apply script
   ****************************************/
  public void setApplyScript(String script)
  {
    m_applyScript = script;
  }

  /**********************************
   * Set and Get the wiz step 2 value *
   **********************************/
  public void setWizStep2(String page)
  {
    m_wizStep2 = page;
  }

  public String getWizStep2()
  {
    if (m_wizStep2 == null)
    {
      // Defaults lazily to the targets page path when no step has been set.
      setWizStep2("ecm/patch/patchWiz_Targets");
    }
    return m_wizStep2;
  }

  /************************************************************************
   *              Add and remove destinations to the wizard                 *
   ************************************************************************/
  public Vector getDestinationList()
  {
    return m_selDestinations;
  }

  public void addDestination(Connection  conn,
                             String      targetName)
  {
    TargetsSql target = null;

    try
    {
      // Any exception from the name lookup is caught and replaced by a target that carries only
      // the name, so the destination is still added.
      target = TargetsSql.getTargetByName(conn, targetName);
    }
    catch (Exception e)
    {
      target = new TargetsSql(conn);
      target.setTargetName(targetName);
      target.setTargetType(null);
      target.setHostName(null);
      target.setOracleHome(null);
    }

    // Passing a null oracle home makes the three-argument form take the home from the target.
    addDestination(conn, target, null);
  }

  public void removeDestination(PatchDestinationObject pdO)
  {
    // Vector matches by equals, and remove drops only the first matching entry.
    if (m_selDestinations.contains(pdO))
      m_selDestinations.remove(pdO);
  }

  public void addDestination(Connection  conn,
                             TargetsSql  target,
                             String      oracleHome)
  {
    String targetName = null;
    String hostName   = null;
    String targetType = null;

    // With a null target, a destination is still added, holding only oracleHome and nulls.
    if (target != null)
    {
      targetName = target.getTargetName();
      hostName   = target.getHostName();
      targetType = target.getTargetType();

      // set in case it's null
      if ((oracleHome == null) || (oracleHome.length() == 0))
      {
        oracleHome = target.getOracleHome();
      }

      // retrieve the default Platform Type
      if (hostName != null &&
          hostName.length() > 0)
      {
        try
        {
          m_defaultPlatformType = getPlatformType(conn, hostName);
        }
       catch (Exception e)
       {
        /* do nothing*/
       }
      }
    }

    // The third constructor argument is always passed as null here.
    PatchDestinationObject item =
      new PatchDestinationObject  (
          targetName,
          hostName,
          null,
          oracleHome,
          targetType);

    // Appended without a duplicate check.
    m_selDestinations.add(item);
  }

  public void addDestination(Connection  conn,
                             String      hostName,
                             String      directory)
  {
    // Builds an unnamed host-type target whose home is the directory. The directory is also passed
    // as oracleHome, so an empty one falls back to that same value.
    TargetsSql target = new TargetsSql(conn);

    target.setTargetName(null);
    target.setTargetType("host");
    target.setHostName(hostName);
    target.setOracleHome(directory);

    addDestination(conn, target, directory);
  }

  public static boolean containsHostDirRow(PatchWizardObject pwo,
                                           String            hostName,
                                           String            directory)
  {
    String S_HOSTNAME   = "hostName";
    String S_DIRECTORY  = "directory";

    // load in the host directory information
    ArrayList hdList = pwo.getHostDirList();

    // getHostDirList returns null when the list is empty, so this one check covers both no list
    // and an empty list.
    if (hdList != null)
    {
      for (int h = 0; h < hdList.size(); h++)
      {
        DictionaryData rowData = (DictionaryData) hdList.get(h);

        String lhostName  = (String) rowData.selectValue(null, S_HOSTNAME);
        String ldirectory = (String) rowData.selectValue(null, S_DIRECTORY);

        // Rows missing either value are skipped. Because equals with a null argument returns
        // false, a null hostName or directory argument never matches.
        if (lhostName != null && ldirectory != null)
        {
          if (lhostName.equals(hostName) && ldirectory.equals(directory))
            return true;
        }
      }
    }

    return false;
  }

  public void clearDestinations()
  {
    if (m_selDestinations != null)
    {
      m_selDestinations.clear();
    }
    // Stored credentials are cleared together with the destinations.
    if (m_creds != null)
    {
      m_creds.clear();
    }
  }

  /****************************************
   * get & set selected hosts
   ****************************************/
  public Vector getSelectedHosts()
  {
    return m_selectedHosts;
  }

  public void setSelectedHost(String hostName)
  {
    // Null clears all hosts, and a host already in the list is not added twice.
    if (hostName == null)
    {
      m_selectedHosts.clear();
    }
    else
    {
      if (!m_selectedHosts.contains(hostName))
      {
        m_selectedHosts.add(hostName);
      }
    }
  }

  public void removeSelectedHost(String hostName)
  {
    if (m_selectedHosts.contains(hostName))
    {
      m_selectedHosts.remove(hostName);
    }
  }

  /****************************************
   * get & set selected Default Directory
   ****************************************/
  public String getDefaultDirectory()
  {
    return m_defaultDirectory;
  }

  public void setDefaultDirectory(String dirName)
  {
    m_defaultDirectory = dirName;
  }

  public static String getPlatformType(Connection  conn,
                                       String      targetName)
  {
    // addDestination calls this with a host name as the second argument.
    String platformType = TargetsSql.getPlatformType(conn,targetName);

    // Return as Windows or Unix
    if ((platformType != null) &&
        (platformType.startsWith("Windows")))
    {
      return PatchWizardObject.S_PLATFORM_TYPE_WINDOWS;
    }

    else // default message
    {
      return PatchWizardObject.S_PLATFORM_TYPE_UNIX;
    }
  }

  /****************************************
   * get & set credential tableDOLs
   ****************************************/
  public boolean isNewCreds()
  {
    return m_isNewCreds;
  }

  public void setIsNewCreds(final boolean b)
  {
    // Only stored and returned by this class.
    m_isNewCreds = b;
  }

  public TableDOL getCredsTableDOL()
  {
    if (m_creds.getLength() == 0)
    {
      return null;
    }
    else 
    {
      return m_creds;
    }
  }

  public void setCredsTableDOL (final TableDOL tableDOLCreds)
  {
    if (tableDOLCreds != null)
    {
      // The existing table object is kept and refilled rather than replaced by the argument. A
      // null argument leaves the current credentials untouched.
      m_creds.clear();  // clear previous settings

      // Copies the items at indexes 0 through getMax() minus one.
      for (int i = 0; i < tableDOLCreds.getMax(); i++)
      {
        m_creds.addItem(tableDOLCreds.getItem(i));
      }
    }
  }
}
