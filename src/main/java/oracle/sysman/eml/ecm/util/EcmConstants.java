/*
 * Holds only public static final String constants, so each is a compile-time constant copied into
 * the classes that use it, and changing a value means recompiling those classes.
 */
package oracle.sysman.eml.ecm.util;

/**
 * ECM Constants
 */
public class EcmConstants
{
  public static final String s_nodeState     = "nodeState";
  public static final String s_okNode        = "okNode";
  public static final String s_errorNode     = "errorNode";
  public static final String s_errorMessage  = "ERROR_MESSAGE";
  /**
   * The trailing slash lets a page name be appended directly, so "ecm/" + "ecmAlert" gives
   * "ecm/ecmAlert".
   */
  public static final String s_ecmPath       = "ecm/";
  public static final String s_alertPageUrl  = "ecmAlert";

  public static final String s_confirmPageUrl= "ecmConfirm";

  /**
   * Same page name as s_confirmPageUrl, with an "em2go/" prefix.
   */
  public static final String s_confirmPageUrl_em2go= "em2go/ecmConfirm";

  public static final String s_destination   = "destination";

  // Reusable Image Paths.
  public static final String s_imageService      = "/ecm/images/service.gif";
  /**
   * Unlike s_ecmPath, every image path starts with "/" and sits under /ecm/images.
   */
  public static final String s_imageEmp          = "/ecm/images/emp.gif";
  public static final String s_imageCategory     = "/ecm/images/folder.gif";
  public static final String s_imageError        = "/ecm/images/error.gif";
  public static final String s_imageWarning      = "/ecm/images/warning.gif";
  public static final String s_imageConfirmation = "/ecm/images/confirmation.gif";
  public static final String s_imageOEMBanner    = "/ecm/images/bannerOemLight.gif";
  public static final String s_imageLogout       = "/ecm/images/globallogout.gif";
  public static final String s_imageHelp         = "/ecm/images/globalhelp.gif";
  public static final String s_imageInfo         = "/ecm/images/info.gif";
  public static final String s_imageDetail       = "/ecm/images/detail.gif";
}
