/*
 * Supplies the dictionary data a configuration page binds to. setConfigParams reads the stored
 * search URL, cache threshold and saved credentials through the session connection and fills in
 * defaults where values are missing. It then adds a job-creation URL and three localized messages
 * formatted with the job type. getPageTitle returns only the localized page title. Both methods
 * look up the resource bundle through the class loaded once at class initialization, using the
 * current servlet request. The public key constants are shared with the handler that reads the
 * posted form fields.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.util.cabo.BajaUtil;

public class PatchConfigData
{
  /**
   * The handler reads the posted form through these same keys, so a key must stay identical on
   * both sides.
   */
  public static final String METALINKURL    = "metalinkURL";
  public static final String METALINKUNAME  = "metalinkUsername";
  public static final String METALINKPW     = "metalinkPassword";
  public static final String THRESHOLD      = "threshold";

  private static final String S_PAGETITLE         = "pageTitle";
  private static final String S_ARUUPDATELINK     = "aruUpdateLink";
  private static final String S_ARUUPDATETABLE    = "aruUpdateTable";
  private static final String S_ARUUPDATEDEST     = "aruUpdateDest";
  private static final String S_ARUUPDATETABLEHDR = "aruUpdateTablesHdr";
  /**
   * The bundle class is resolved by name once, and a failure becomes NoClassDefFoundError, so the
   * class cannot initialize without it.
   */
  static
  {
    try {
       patchResourceBundleClass = Class.forName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle");
    }
    catch (ClassNotFoundException exc) {
       throw new NoClassDefFoundError(exc.getMessage());
    }
  }

  static Class patchResourceBundleClass;

  public static DataObject setConfigParams(RenderingContext rc, String namespaceURI, String name)
  {
    DictionaryData data = new DictionaryData();
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    Connection conn = EcmSessionUtil.getConnection(rc, context);

    String url = null;
    String max = null;
    // Starts as a one-element array of null so that, if the lookups below throw before the
    // credentials are read, cred[0] stays null and no credentials are put.
    String[] cred = new String[1];
    ResourceBundle patch_rb = NLSUtil.getBundle(patchResourceBundleClass.getName(),
                                                 context.getServletRequest());
    // Any exception is swallowed, and the lookups run in order, so a failure on the URL also
    // leaves max and cred at their initial values for the defaults below.
    try
    {
      url = ParametersSql.getParameterValue(conn,
                                            "Patch_Search_URL");
      max = ParametersSql.getParameterValue(conn, "Patch_Cache_Max");
      cred = TargetsSql.getMetalinkCredentials(conn);
    }
    catch (Exception e) {}

    // A missing or empty stored URL is replaced by the built-in default, so the page always gets a
    // URL.
    if ((url == null) ||
          (url.length() == 0))
    {
      url = "http://updates.oracle.com";
    }
    data.put(METALINKURL, url);
    if ((max == null) ||
          (max.length() == 0))
    {
      // The default threshold of 300 is kept as a string, matching the stored parameter.
      max = "300";
    }
    data.put(THRESHOLD, max);

    if (cred[0] != null)
    {
      data.put(METALINKUNAME, cred[0]);
      if (cred[1].length() > 0)
      {
        // Only a fixed mask is sent for a non-empty saved password; the handler treats a posted
        // value equal to this mask as an unchanged password.
        data.put(METALINKPW, "**********");
      }
    }
    String jobType = "RefreshFromMetalink";
    HashMap hp = new HashMap();
    hp.put("jobType", jobType);
    // The job type goes in as a request parameter of the job-creation page URL, which is then
    // prefixed with the servlet context path.
    String s = URLUtil.getUixURL(context, "jobs/jobCreateDef", hp, null);
    String ARUJobURL = BajaUtil.getServletContextPath(context, s);
    data.put(S_ARUUPDATEDEST, ARUJobURL);


    // Both placeholders {0} and {1} get the job type; for example, a pattern "Run {0}" with job
    // type "X" yields "Run X".
    Object[] s_args = {jobType, jobType};
    String msg = patch_rb.getString("MSG_ARUUPDATETABLE");
    String aruUpdateTable = MessageFormat.format(msg, s_args);
    data.put(S_ARUUPDATETABLE, aruUpdateTable);

    msg = patch_rb.getString("LBL_ARUUPDATELINK");
    String aruUpdateLink = MessageFormat.format(msg, s_args);

    data.put(S_ARUUPDATELINK, aruUpdateLink);

    msg = patch_rb.getString("LH_UPDATEARUTABLES");
    String aruUpdateHdr = MessageFormat.format(msg, s_args);
    data.put(S_ARUUPDATETABLEHDR, aruUpdateHdr);

    return data;
  }

  /**
   * Only rc is used, to reach the request that picks the bundle.
   */
  public static DataObject getPageTitle(RenderingContext rc, String namespaceURI, String name)
  {
    DictionaryData data = new DictionaryData();
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    String pageName = (NLSUtil.getBundle(patchResourceBundleClass.getName(),
                                            context.getServletRequest())).getString("CONFIG_PATCHSETUP");
    data.put(S_PAGETITLE, pageName);
    return data;
  }
}
