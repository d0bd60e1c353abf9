package oracle.sysman.emportlets.render;

import oracle.portal.provider.v2.PortletException;
import oracle.portal.provider.v2.preference.NameValuePreferenceDataObject;
import oracle.portal.provider.v2.render.PortletRenderRequest;
import oracle.portal.provider.v2.render.PortletRendererUtil;
import oracle.portal.provider.v2.render.RenderManager;
import oracle.portal.provider.v2.security.AccessControlException;

public class EMRenderManager extends RenderManager{

	public void render(PortletRenderRequest pr) 
        throws PortletException, AccessControlException 
    {
		// The container is shown by default, and any failure below leaves it shown.
		this.setRenderContainer(true);
		//Get the render mode here
        //check if container is to be rendered.
        //if yes, then set the render flag in the RenderManager.

		int renderMode = pr.getMode();
        // Only modes 6 and 1 consult the edit data for the container flag.
        if (renderMode == 6 ||
                renderMode == 1)
        {
            try
            {
                Object editData = PortletRendererUtil.getEditData(pr);
                if (editData!=null && editData instanceof NameValuePreferenceDataObject)
                {

                	NameValuePreferenceDataObject nvobj =
                        (NameValuePreferenceDataObject)editData;
				    	
                    String showCont =
                        nvobj.getString("SHOWCONTAINER_KEY");

					// Only the string "false", in any case, hides the container; a missing or
					// other value keeps it.
					if (showCont != null && showCont.equalsIgnoreCase("false"))
					{
						//container is not to be rendered.
						this.setRenderContainer(false);
					}
                }
            }
            catch(Exception e)
            {
                // ignored, the container stays rendered
            }
		}
		super.render(pr);
    }
}
