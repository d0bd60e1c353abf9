/*
 * Builds the edit form for the down-details portlet, which works on one composite target and a
 * time frame. On a submit, the constructor writes the common controls into the stored
 * customization. It resolves the chosen target GUID to a name and type through
 * DownDetailsCustomization.setCompositeGuidTypeTarget, saves, and sets a "hasChanged" session
 * flag, then redirects for OK or APPLY. Otherwise it offers the targets returned by
 * DownDetailsCustomization.getAllCompositeTargets, and sets the selected GUID, time frame, title
 * and legend checkbox from the customization. clearSessionAttributes uses a bare instance only to
 * compute the session attribute names to remove.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.io.IOException;
import java.util.ArrayList;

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
import oracle.sysman.emportlets.beans.util.dataSource.NameGuidPair;

public class DownDetailsCustBean extends BaseCustBean
{

  /**
   * The order here matches the SESS_*_IDX constants below: target choice 0, time frame 1,
   * container title 2, legend 3.
   */
  private final String[] m_controlNames =
                           { getCtlTargetChoice(),
                             getCtlTimeFrameChoice(),
                             getCtlContainerTitle(),
                             getCtlCBShowLegend() };
  public String[] getControlNames()
  {
    return m_controlNames;
  }

  /** Session save index */
  private static int SESS_TARGET_CHOICE_IDX = 0;
  private static int SESS_TIME_FRAME_CHOICE_IDX = 1;
  private static int SESS_CONTAINER_TITLE_IDX = 2;
  private static int SESS_SHOW_LEGEND_IDX = 3;

  public static void clearSessionAttributes(HttpSession session, PortletReference portletRef)
  {
    // The protected constructor reads no request; it exists so getSessionAttributeNames can be
    // called without servlet objects.
    DownDetailsCustBean bean = new DownDetailsCustBean();
    String[] attributes = bean.getSessionAttributeNames(portletRef);
    BaseCustBean.clearSessionAttributes(session, attributes);
  }

/**
 * Constructor 
 */
  protected DownDetailsCustBean()
  {
  }


  public DownDetailsCustBean (javax.servlet.ServletContext application, 
                           HttpSession session, 
                           HttpServletRequest request, 
                           PageContext pageContext)
     throws IOException, AccessControlException
  {	
    super(application, session, request, pageContext);


    PortletRenderRequest portletRequest =
              (PortletRenderRequest)request.getAttribute("oracle.portal.PortletRenderRequest");

    String bundle = oracle.sysman.resources.emportlets.PortletMsg.class.getName();
    PortletUtil.getBundle(bundle, request);
    
    String actionParamName = PortletRendererUtil.getEditFormParameter(portletRequest);

    // A null action means the form is being shown for the first time and nothing is saved.
    String action = request.getParameter(actionParamName);
    DownDetailsCustomization custObject  = null;
	// Any error reading the stored data leaves custObject null, including a cast failure, and a
	// new DownDetailsCustomization is used instead.
	try
	{
		custObject  = (DownDetailsCustomization)
						PortletRendererUtil.getEditData(portletRequest);
	}
	catch (Exception e) 
	{
	}
	if (custObject == null)
	{
		custObject = new DownDetailsCustomization();
	}

    String strSelectedTargetGuid        = null;
    ArrayList lTargetsAndGuids           = null;
    String strSelectedTimeFrame         = null;
    String strContainerTitle            = null;
    String strShowLegend = null;
    
    String NAME_GUID_PAIR_KEY = "NAME_GUID_PAIR_KEY";

    // action is set: store the submitted values and flag the change in the session
    if (action != null)
    {
      updateCustWithCommonCtls(custObject, portletRequest);
      // The target choice submits a GUID. setCompositeGuidTypeTarget stores it and looks up the
      // matching target name and type before the save below.
      String targetGuid = portletRequest.getParameter(getCtlTargetChoice());
      if (targetGuid != null)
      {
    	custObject.setCompositeGuidTypeTarget(targetGuid, application, session,request);
      }
      
      saveCustomizations(application, session, request, custObject);
      
      if (session != null)
      {
    	// The key is built from the portal's per-portlet parameter name, so each portlet instance
    	// has its own "hasChanged" attribute. It is set for every submit, including submits that
    	// redisplay the form.
    	session.setAttribute(PortletRendererUtil.portletParameter(portletRequest, "hasChanged"), new Boolean(true));
      }
      
      if (action.equalsIgnoreCase("OK"))
      {
    	String url = portletRequest.getRenderContext().getBackURL();
    	HttpPortletRendererUtil.sendRedirect(portletRequest, portletRequest.getRenderContext().getBackURL());
    	return;
      }
      else if (action.equalsIgnoreCase("APPLY"))
      {
    	String pageUrl = portletRequest.getRenderContext().getPageURL();

    	HttpPortletRendererUtil.sendRedirect(portletRequest, pageUrl.replace(' ','+'));
    	return;
      }
    }
    // No action, or one other than OK and APPLY: the form shows the customization (as just saved)
    {
      strSelectedTargetGuid = custObject.getTargetGuid();
      // The loop below calls size() on this list without a null check, so getAllCompositeTargets
      // must return a list, which may be empty.
      lTargetsAndGuids = DownDetailsCustomization.getAllCompositeTargets(application, session, request);
      strSelectedTimeFrame = custObject.getSelectedTimeframePageType();
      strContainerTitle = custObject.getPortletTitle();
      strShowLegend = custObject.getShowLegend();
    }
    // Now initiate all controls with customization data
    
    // populate all targets list
    for (int i=0; i<lTargetsAndGuids.size(); i++)
    {
      NameGuidPair ngp = (NameGuidPair)lTargetsAndGuids.get(i);
      addTrailingTarget(ngp);
    }

    // set target selection
    setSelectedTargetValue(strSelectedTargetGuid);   

    // set Time Frame
    setSelectedTimeframeValue(strSelectedTimeFrame);

    //set Container Title
    setContainerTitle(strContainerTitle);
    
    // Only the exact string "true" turns the legend on; null, "TRUE" or any other value turns it
    // off.
    if (strShowLegend != null && strShowLegend.equals("true"))
    	setShowLegend(true);
    else
    	setShowLegend(false);
  }
  
  /**
    * Get the target selection value
    * @return the target selection value
    */
    public String getSelectedTargetValue()
    { return m_strSelectedTargetValue; }
    /**
    * Set the target selection value
    * @param val the target selection value
    */
    public void setSelectedTargetValue(String val)
    { m_strSelectedTargetValue = val; }
    // --------------
    // Target Choice
    // --------------
    /**
     * Store the target selection value
    */
    private	String	m_strSelectedTargetValue	= null;
}
