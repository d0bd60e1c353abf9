/*
 * Drives the edit page of the version-info portlet. The constructor branches on the submitted edit
 * action: USER_CLICKED_GO copies each control's raw value into per-portlet session attributes and
 * redirects back to the page. Any other action merges the controls into a VersionInfoCustomization
 * and saves it, and OK or APPLY then clear the session state and redirect. With no action, the
 * controls are filled from the session when the render-from-session flag is "true", and from the
 * saved customization otherwise.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

import oracle.portal.provider.v2.personalize.PortletReference;
import oracle.portal.provider.v2.render.PortletRenderRequest;
import oracle.portal.provider.v2.render.PortletRendererUtil;
import oracle.portal.provider.v2.render.http.HttpPortletRendererUtil;
import oracle.portal.provider.v2.security.AccessControlException;
import oracle.sysman.emportlets.beans.util.PortletUtil;

public class VersionInfoCustBean extends BaseCustBean {
  /**
   * Order matters: control i is stored under attributeNames[i] in the GO branch, and the
   * SESS_*_IDX constants read those same positions back.
   */
  private final String[] m_controlNames =
  {
      getCtlTargetTypeChoice(), getCtlTargetShuttleTrailing(), getCtlContainerTitle(), getCtlNumVisibleRows()
  };

public String[] getControlNames()
  {
    return m_controlNames;
  }

  // Session Attributes Indexes.
  private static int SESS_TARGET_TYPE_CHOICE_IDX = 0;
  /**
   * Each index equals the position of its control in m_controlNames; changing one without the
   * other restores a value into the wrong control.
   */
  private static int SESS_TARGET_SHUTTLE_TRAILING_IDX = 1;
  private static int SESS_CONTAINER_TITLE_IDX = 2;
  private static int SESS_NUM_VISIBLE_ROWS_IDX = 3;
  
  /**
   * Loaded the first time a constructor needs the message bundle's class name, and reused
   * afterward.
   */
  static Class portletMsgClass;

  /**
   * Builds an empty bean only to compute the attribute names for this portlet reference, then
   * removes those attributes from the session.
   */
  public static void clearSessionAttributes(HttpSession session,
    PortletReference portletRef)
  {
    VersionInfoCustBean bean = new VersionInfoCustBean();
    String[] attributes = bean.getSessionAttributeNames(portletRef);
    BaseCustBean.clearSessionAttributes(session, attributes);
  }
  
  /**
   * Default constructor. This will be an empty bean.
   */
  protected VersionInfoCustBean()
  {
  }

  /**
   * Builds a new VersionInfoCustBean bean. This constructor is used when portal calls
   * this bean. Consider this a full fledged bean which can return edit data.
   */
  public VersionInfoCustBean(ServletContext application,
      HttpSession session, HttpServletRequest request, PageContext pageContext)
      throws IOException, AccessControlException
  {
    // The edit form's action parameter decides the path: a null action means no form was
    // submitted.
    super(application, session, request, pageContext);
    // Get a PortletRenderRequest for the request
    PortletRenderRequest portletRequest
         = (PortletRenderRequest) request.getAttribute(
                                             "oracle.portal.PortletRenderRequest");

    // Load the portlet message bundle.
    PortletUtil.getBundle((portletMsgClass == null ? (portletMsgClass = classForName("oracle.sysman.resources.emportlets.PortletMsg"))
                                                    : portletMsgClass).getName(), request);

    // read the portlet reference
    PortletReference portletRef = portletRequest.getPortletReference();

    // find out what is the intended action
    String actionParamName = PortletRendererUtil.getEditFormParameter(portletRequest);
    String action = request.getParameter(actionParamName);

    // create the base customization object
    VersionInfoCustomization custObject = null;
    // Any failure to read saved edit data is ignored, and a fresh customization is used instead,
    // so the page can still render with defaults.
    try {
      // if customization exists then load it
      custObject = (VersionInfoCustomization) PortletRendererUtil.getEditData(portletRequest);
    } catch (Exception e) {
    } // ignore
    if (custObject == null) {
      custObject = new VersionInfoCustomization();
    }

    String strInternalType = null;

    String strContainerTitle = null;
    Vector vSelectedTargetNGPs = new Vector();
    Vector vSelectedTargetGuids = new Vector();
    ArrayList lTargetsAndGuids = null;
    String strNumVisibleRows = null;

    // All attributes used are going to start out with this
    String[] attributeNames = getSessionAttributeNames(portletRef);

    // This flag indicates if the controls should re-initialize
    // from session data or from saved customization data
    String strRenderFromSession = null;

    // Session key of the render-from-session flag for this portlet instance
    StringBuffer sbSessRenderFromSession = new StringBuffer("VersionInfo-renderFromSession");
    // The flag key joins a fixed prefix with the reference suffix, so each portlet instance keeps
    // its own flag.
    sbSessRenderFromSession.append(PortletUtil.getReferenceSuffix(portletRef, " - "));

    // Controls are submitted
    if (action != null) {
      // Only controls present in the request overwrite their session value. The return ends the
      // constructor before any control is loaded, because the redirected render does that.
      if (action.equalsIgnoreCase("USER_CLICKED_GO")) {
        // The session has to be notified of the fact that this is
        // a re-render from session situation, and the current state
        // of the controls must be saved
        if (session != null) {
          session.setAttribute(sbSessRenderFromSession.toString(), "true");
          for (int i = 0; i < getControlNames().length; i++) {
            String ctlState = portletRequest.getParameter(getControlNames()[i]);
            if (ctlState != null) {
              session.setAttribute(attributeNames[i], ctlState);
            }
          }
        }
        // re-render from session, so move the user to the customization page again.
        String pageUrl = portletRequest.getRenderContext().getPageURL();
        HttpPortletRendererUtil.sendRedirect(portletRequest,
                                             pageUrl.replace(' ', '+'));
        return;
      } else {

        // update the customization object with the values of the common controls
        updateCustWithCommonCtls(custObject, portletRequest);

        // The shuttle value is split on ';', so "g1;g2" gives [g1, g2]; an absent parameter keeps
        // the saved guids. Saving happens before the OK/APPLY check, so any other action still
        // persists the changes.
        String targetOptions = portletRequest.getParameter(getCtlTargetShuttleTrailing());
        if (targetOptions != null) {
          // The target guids are separated by semicolons.
          BaseCustomization.parseTokensToVector(vSelectedTargetGuids, targetOptions, ";");
          custObject.setTargetGuids(vSelectedTargetGuids);
        }
        // save the current customization
        saveCustomizations(application, session, request, custObject);

        // indicate the data has changed
        if (session != null)
          session.setAttribute(PortletRendererUtil.portletParameter(portletRequest,
                                                                    "hasChanged"),
                               new Boolean(true));

        // respond appropriately
        if (action.equalsIgnoreCase("OK")) {
          // the browser should go to the requested Url
          session.setAttribute(sbSessRenderFromSession.toString(), "false");
          // Resetting the flag and clearing the attributes makes the next render read the saved
          // customization instead of the session.
          clearSessionAttributes(session, attributeNames);
          portletRequest.getRenderContext().getBackURL();
          HttpPortletRendererUtil.sendRedirect(portletRequest,
                                               portletRequest.getRenderContext().getBackURL());

          return;
        } else if (action.equalsIgnoreCase("APPLY")) {
          // the current page should be redirected to the same URL
          session.setAttribute(sbSessRenderFromSession.toString(), "false");
          clearSessionAttributes(session, attributeNames);
          String pageUrl = portletRequest.getRenderContext().getPageURL();
          HttpPortletRendererUtil.sendRedirect(portletRequest,
                                               pageUrl.replace(' ', '+'));
          return;
        }
      }
    } else {// no form was submitted, the page just began rendering, or an action has originated from the very first screen
      // Once again look for the Deep Session situation
      if (session != null)
        strRenderFromSession = (String) session.getAttribute(sbSessRenderFromSession.toString());

      // Only the exact value "true" restores the controls from the session.
      if ((strRenderFromSession != null) && strRenderFromSession.equals("true")) {

        // Supply overridden values to the controls
        strInternalType = (String) session.getAttribute(attributeNames[SESS_TARGET_TYPE_CHOICE_IDX]);

        String strConcatTargetGUIDs = (String) session.getAttribute(attributeNames[SESS_TARGET_SHUTTLE_TRAILING_IDX]);
        // The session holds the guids as one concatenated string, which is converted into the
        // target entries the shuttle uses.
        vSelectedTargetNGPs = custObject.concatTargetGuidsToNGP(strConcatTargetGUIDs,
                                                                application,
                                                                session,
                                                                request);
        strContainerTitle = (String) session.getAttribute(attributeNames[SESS_CONTAINER_TITLE_IDX]);
        strNumVisibleRows = (String) session.getAttribute(attributeNames[SESS_NUM_VISIBLE_ROWS_IDX]);
      } // End of Deep Session Rendering code
      else {
        // Supply permanent values to the controls
        strInternalType = custObject.getInternalTargetType();
        // A missing or empty type becomes oracle_database and is saved at once, so later renders
        // find it stored.
        if ((strInternalType == null) || (strInternalType.length() == 0)) {
          strInternalType = "oracle_database";
          custObject.setInternalTargetType("oracle_database");
          saveCustomizations(application,session,request,custObject);
        }
        vSelectedTargetNGPs = custObject.getTargetGuids(application,
                                                        session,
                                                        request);
        strContainerTitle = custObject.getPortletTitle();
        strNumVisibleRows = custObject.getNumVisibleRows();

      } // end of non deep session rendering code
    } // end of non-resubmission section

    // Load the selects with the values passed in above.
    setSelectedTargetTypeValue(strInternalType);
    // Fills the target-type choice's value and label lists.
    VersionInfoCustomization.getTargetTypes(application,
                   session,
                   request,
                   null,
                   getTargetTypeValues(),
                   getTargetTypeStrings());

    // Fetches every target of the chosen type; loadNGPTargetLists then combines them with the
    // selected ones to fill the shuttle.
    lTargetsAndGuids = VersionInfoCustomization.getAllTargetsAndGuids(strInternalType,
                                                        application,
                                                        session,
                                                        request);

    loadNGPTargetLists(lTargetsAndGuids, vSelectedTargetNGPs);

    setContainerTitle(strContainerTitle);
    setNumVisibleRows(strNumVisibleRows);

  } // of constructor
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so a missing bundle class surfaces as
   * an error instead of a checked exception.
   */
  static Class classForName(String className) {
    try {
    return Class.forName(className);
    } catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
    }
    }
}
