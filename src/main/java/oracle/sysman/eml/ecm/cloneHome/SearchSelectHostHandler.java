/*
 * Handles the search Go event by storing the submitted lookup text as the page's "searchHostName"
 * property, which the results-table code reads to filter hosts by name before the page re-renders.
 */
package oracle.sysman.eml.ecm.cloneHome;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;

public class SearchSelectHostHandler {
	public static EventResult doGo(BajaContext context, Page page, PageEvent event)
	{
		String  S_HOSTNAMELOOOKUP = "hostNameLookup";
		String  S_SEARCHHOSTNAME  = "searchHostName";
		EventResult res = null;
		String searchParam = event.getParameter (S_HOSTNAMELOOOKUP); // lookup may be null
    // When this reads back as null or empty, the table code lists every host of the source
    // platform.
    page.setProperty (S_SEARCHHOSTNAME, searchParam); // lookup may be null
    res = new UIEventResult(page);
    return res;    
	}
}
