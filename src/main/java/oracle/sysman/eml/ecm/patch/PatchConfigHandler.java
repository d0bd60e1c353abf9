/*
 * Handles the submit event of the configuration page. It validates the posted threshold,
 * credentials and search URL, writes accepted values to the repository, and returns null on
 * success or an error result tied to one field. The steps run in a fixed order: the threshold is
 * parsed and saved first; then the credentials are cleared, rejected, or authenticated and saved;
 * only then is the URL checked, and tested and saved if it changed. A later failure therefore
 * leaves the earlier values already stored. Caught exceptions map to field errors: a bad number to
 * the threshold, authentication codes to the user name or URL, and anything else to the password.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.cabo.BajaUtil;

/**
 * This class is the callback handler for the page that allows users to specify
 * the configuration/metalink credentials information.
 */
public class PatchConfigHandler
{
  /**
   * URI of the configuration parameters page.
   */
  private static final String PATCH_CONFIG_PARAMS_PAGE = "ecm/patch/patchConfigParams";

  /**
   * All four bundle classes must load; any missing one becomes NoClassDefFoundError and the
   * handler class cannot initialize.
   */
  static
  {
    try {
       patchResourceBundleClass = Class.forName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle");
       cloneHomeResourceBundleClass = Class.forName("oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle");
       ecmResourceBundleClass   = Class.forName("oracle.sysman.eml.ecm.util.EcmResourceBundle");
       ecmEnglishMessagesClass  = Class.forName("oracle.sysman.eml.ecm.EcmEnglishMessages");
    }
    catch (ClassNotFoundException exc) {
       throw new NoClassDefFoundError(exc.getMessage());
    }
  }

  static Class patchResourceBundleClass;
  static Class cloneHomeResourceBundleClass;
  static Class ecmResourceBundleClass;
  static Class ecmEnglishMessagesClass;

  /**
   * Validates and stores the patch cache threshold, the metalink credentials
   * and the search URL entered on the configuration page. Returns null on
   * success, otherwise an error result.
   */
  public static EventResult setConfigParams(BajaContext context, Page page, PageEvent event)
  {
    Connection conn = EcmSessionUtil.getConnection(context);
    EventResult res = null;

    BajaUtil.getServletContextPath(context, PATCH_CONFIG_PARAMS_PAGE);
    ResourceBundle patch_rb =
     NLSUtil.getBundle(patchResourceBundleClass.getName(),
                       context.getServletRequest());
    ResourceBundle clone_rb =
     NLSUtil.getBundle(cloneHomeResourceBundleClass.getName(),
                       context.getServletRequest());
    ResourceBundle ecm_rb =
     NLSUtil.getBundle(ecmResourceBundleClass.getName(),
                       context.getServletRequest());
    ResourceBundle eng_rb =
     NLSUtil.getBundle(ecmEnglishMessagesClass.getName(),
                       context.getServletRequest());

    String uname = event.getParameter(PatchConfigData.METALINKUNAME);
    String pw = event.getParameter(PatchConfigData.METALINKPW);
    String url = event.getParameter(PatchConfigData.METALINKURL);
    String max = event.getParameter(PatchConfigData.THRESHOLD);

    // Must match the mask that PatchConfigData puts in the form for a saved password; a posted
    // value equal to it means the password was not edited.
    String secret = "**********";

    try
    {
      if ((max == null) || (max.length() == -1)) // no threshold specified
      {
        res = EcmSessionUtil.createErrorMessage(page, PatchConfigData.THRESHOLD,
                 patch_rb.getString("ERRHDR_UNAMEPWREQ"),
                 patch_rb.getString("ERR_INVTHRESHOLD"), null);
        return res;
      }

      // The parsed value is discarded because the call is only a check. Text such as "abc", "3.5"
      // or "" throws NumberFormatException, which is reported on the threshold field before
      // anything is saved; "300" passes and is stored as typed.
      Integer.parseInt(max); // validate threshold
      ParametersSql.setParameterValue(conn, "Patch_Cache_Max",
                                      max);
      // When both fields are blank after trimming, the stored credentials are cleared and null is
      // returned, so the URL is neither checked nor saved on this path.
      if (((uname == null) || (uname.trim().length() == 0)) &&
          ((pw == null) || (pw.trim().length() == 0)))
      { // clear credentials
        TargetsSql.setMetalinkCredentials(conn, null, null);
        return res;
      }
      else if ((uname == null) || (uname.length() <= 0) || (pw == null) ||
               (pw.length() <= 0))
      {
        // Exactly one of the two fields is empty here; the error is placed on the user name field
        // when that is the missing one, otherwise on the password field.
        String field = PatchConfigData.METALINKPW;
        if ((uname == null) || (uname.length() == 0))
          field = PatchConfigData.METALINKUNAME;
        res = EcmSessionUtil.createErrorMessage(page, field,
                 patch_rb.getString("ERRHDR_UNAMEPWREQ"),
                 clone_rb.getString("ERRMSG_MISSINGCRED"), null);
        return res;
      }

      // If according to the UI, the password hasn't been changed yet fetch the
      // previously saved password (UI would masked by asterisks)
      if (pw.equals(secret))
      {
        // Swaps the mask for the saved password so that authentication and the re-store below use
        // the real value.
        String[] cred = TargetsSql.getMetalinkCredentials(conn);
        pw = cred[1];
      }

      // Must succeed before the credentials are stored; a failure jumps to the catch blocks with
      // nothing written beyond the threshold.
      ARUConnection.authenticate(uname, pw); // validate metalink credentials

      TargetsSql.setMetalinkCredentials(conn, uname, pw); // store credentials

      // The old URL is read first so that posting the same URL again skips the network test.
      String oldURL =
        ParametersSql.getParameterValue(conn,
                                        "Patch_Search_URL"); // fetch old url for comparison

      if ((url == null) || (url.length() == 0)) // no url specified
      {
        res = EcmSessionUtil.createErrorMessage(page, PatchConfigData.METALINKURL,
                 patch_rb.getString("ERRHDR_UNAMEPWREQ"),
                 eng_rb.getString("ERRMSG_SEARCHURL"), null);
        return res;
      }

      // An unchanged URL is neither retested nor rewritten; a new one is stored only after testURL
      // returns without throwing.
      if ((oldURL == null) || !oldURL.equals(url)) // no old url, or url changed
      {
        ARUConnection.testURL(EcmSessionUtil.getHttpSession(context).getServletContext(),
                              uname, pw, url); // validate URL
        ParametersSql.setParameterValue(conn, "Patch_Search_URL",
                                        url);  // store new url in repository
      }
    }
    catch (NumberFormatException nfe)
    {
      res = EcmSessionUtil.createErrorMessage(page, PatchConfigData.THRESHOLD,
               patch_rb.getString("ERRHDR_INVALIDDATA"),
               patch_rb.getString("ERR_INVTHRESHOLD"), null);
      return res;
    }
    catch (ARUAuthException e)
    {
      // Code 0 is reported as a bad password on the user name field, and codes 2, 3 and 4 as a
      // proxy problem on the same field. Any other code falls through to a combined message on the
      // URL field that carries the exception.
      if (e.getErrorCode() == 0)
      {
        res = EcmSessionUtil.createErrorMessage(page, PatchConfigData.METALINKUNAME,
                 ecm_rb.getString("PDL_METALINK_AUTH_FAILED"),
                 patch_rb.getString("MORE_BADPASSWORD"), null);
        return res;
      }
      else if (e.getErrorCode() == 2 ||
               e.getErrorCode() == 3 ||
               e.getErrorCode() == 4)
      {
        res = EcmSessionUtil.createErrorMessage(page, PatchConfigData.METALINKUNAME,
                 ecm_rb.getString("PDL_METALINK_AUTH_FAILED"),
                 patch_rb.getString("MORE_PROXYNEEDED"), null);
        return res;
      }

      String msg = patch_rb.getString("MORE_PROXYNEEDED") + " " +
                   eng_rb.getString("ERRMSG_ARUCONNECTSETUP");
      res = EcmSessionUtil.createErrorMessage(page, PatchConfigData.METALINKURL,
               ecm_rb.getString("PDL_METALINK_AUTH_FAILED"), msg, e);
      return res;
    }
    catch (Throwable e)
    {
      // Catches every other failure, such as repository or URL test errors, on the password field
      // and also writes the message to the trace.
      res = EcmSessionUtil.createErrorMessage(page, PatchConfigData.METALINKPW,
               patch_rb.getString("ERRHDR_INVALIDDATA"),
               patch_rb.getString("STATUS_FAILED_APPLY"), e);
      Trace.println("setConfigParams " + e.getMessage());
      return res;
    }
    // Reached with null when the threshold, credentials and URL all passed.
    return res;
  }
}
