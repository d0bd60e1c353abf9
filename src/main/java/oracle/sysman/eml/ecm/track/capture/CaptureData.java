package oracle.sysman.eml.ecm.track.capture;

import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;

/**
 * Gives static access to the per-session CaptureDataInfo; extends CaptureConstants so the key
 * names can be used unqualified.
 */
public class CaptureData
   extends CaptureConstants
{

  /** Get the data object for the wizard of the given page.
   * @param bc the BajaContext
   * @param page the current page; its wizard type selects the capture or update data
   * @return CaptureDataInfo Object
   */
  static public CaptureDataInfo getCaptureInfoObject (BajaContext bc, Page page)
  {
      HttpSession httpSess = EcmSessionUtil.getHttpSession(bc);

      // Only the exact value "UpdateInventoryCacheWizard" selects the update data; null or any
      // other value selects the capture data.
      String wizardType = (String)page.getProperty("track_wizard_type");

      boolean updateWizard = false;

      if (wizardType != null && wizardType.equals("UpdateInventoryCacheWizard"))
      {
          updateWizard = true;
      }
      else updateWizard = false;


      // The shuttle target type comes from a request attribute; null means no type suffix is added
      // to the session key.
      String type = (String)bc.getServletRequest().getAttribute(S_SHUTTLE_TARGETTYPE);

      // Always creates the data object when missing, so callers never receive null.
      return  getCaptureInfoObject(httpSess, updateWizard, type, true);
  }

  /** Get the capture data object of a particular shuttle target type.
   * @param httpSess the session holding the data object
   * @param type shuttle target type
   * @return CaptureDataInfo Object
   */
  static public CaptureDataInfo getCaptureInfoObject (HttpSession httpSess, String type)
  {
    // Always uses the capture key, never the update key.
    return  getCaptureInfoObject(httpSess, false, type, true);
  }

/** Clear all selected targets.
   * @param httpSess the session holding the data object
   * @param type shuttle target type
   */
  static public void clearCaptureSelections (HttpSession httpSess, String type)
  {
      // Passes false for creation so clearing never adds a new object to the session.
      CaptureDataInfo ci = getCaptureInfoObject (httpSess, false, type, false);

      if (ci != null)
      {
        // An empty Vector rather than null, because later code calls size() and elements() on the
        // selection.
        ci.setSelectedTargets(new Vector () );
      }

  }


  /**
   * Session key is the base name plus "-" and the type when a type is given, e.g.
   * "captureDatainfo-host" for type "host". Each wizard and target type pair therefore keeps its
   * own state.
   */
  static private CaptureDataInfo getCaptureInfoObject (HttpSession httpSess,
                                                       boolean updateWizard,
                                                       String type, boolean createIfNotFound)
  {

    String attrib = null;

    if(updateWizard)
        attrib = "oracle.sysman.eml.ecm.track.update.updateDatainfo";
    else
        attrib = S_CAPTURE_DATAOBJINFO_NAME;

    if (type != null)
    {
      attrib =  attrib + "-" +  type;
    }

    CaptureDataInfo obj =  (CaptureDataInfo)httpSess.getAttribute( attrib );

    // Without creation, returns null when nothing is stored under the key.
    if(createIfNotFound) // don't create this object if it was created earlier
    {
        if (obj == null)
        {
          // create an instance of the object if one doesn't exist and save it in
          // the session for further use by this request or future requests.
          obj = new  CaptureDataInfo ();
          httpSess.setAttribute( attrib, obj );
        }
    }

    return obj;
 }

}
