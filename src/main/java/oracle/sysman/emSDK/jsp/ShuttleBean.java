package oracle.sysman.emSDK.jsp;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Shuttle that applies the attributes of its lists before rendering
 */
public class ShuttleBean extends oracle.cabo.ui.beans.form.ShuttleBean
{
    /**
     * Overridden to call the apply Attributes of the ListBean before render of the shuttle is called
     */
    public void render(RenderingContext context, UINode node) throws IOException
    {
        // call applyAttributes to complete setup
        UINode facetList = getLeading();
        // Only this package's ListBean defers setup to applyAttributes; other list types are
        // rendered as they are.
        if ( facetList instanceof oracle.sysman.emSDK.jsp.ListBean )
        {
            ((oracle.sysman.emSDK.jsp.ListBean)facetList).applyAttributes(context);
        }
        facetList = getTrailing();
        if ( facetList instanceof oracle.sysman.emSDK.jsp.ListBean )
        {
            ((oracle.sysman.emSDK.jsp.ListBean)facetList).applyAttributes(context);
        }
      
      
        // Both lists must be set up before the shuttle renders, because the shuttle renders them.
        super.render(context, node);
    }

}
