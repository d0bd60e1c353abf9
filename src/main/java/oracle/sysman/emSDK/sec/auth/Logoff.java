/*
 * Provides two static page hooks. doLoad logs the current user off through the shared login
 * adapter and then returns a result for the same page. getLogonDest builds a data object whose
 * "logon" key gives the sign-on target, chosen by whether the servlet context reports database
 * standalone mode.
 */
package oracle.sysman.emSDK.sec.auth;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.eml.mntr.Constants;

public class Logoff implements Constants
{
	public static EventResult doLoad(BajaContext ctx, Page page,
		PageEvent event) throws Throwable
	{
		EMBaseLoginAdapterImpl.instance().logoff(ctx.getServletRequest(), ctx.getServletResponse());

		return new EventResult(page);
	}

	public static DataObject getLogonDest(RenderingContext rc,
		String nsuri, String name)
	{
		DictionaryData dd = new DictionaryData();
		BajaContext ctx = BajaRenderingContext.getBajaContext(rc);
		ServletContext appCtx = (ServletContext) ctx.getService(
										ServletContext.class, null);

		// In standalone mode the target is the absolute path "/em"; in any other mode it is the
		// bare name "logon".
		if (EMServletUtil.isDBStandaloneMode(appCtx))
		{
			dd.put("logon", "/em");
		}
		else
		{
			dd.put("logon", "logon");
		}

		return dd;
	}
}
