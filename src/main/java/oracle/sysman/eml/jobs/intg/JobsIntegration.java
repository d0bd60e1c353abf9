/*
 * Registers the jobs pages with the servlet context. init reads the "em.jobs.ui.advanced" setting
 * and publishes it as a context attribute. Only in enterprise or embedded database console mode
 * does it then bind page names to controllers through PageHandlerManager. Global links are added
 * in enterprise mode alone, and the library link only when the setting is true.
 */
package oracle.sysman.eml.jobs.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.app.AboutApplicationController;
import oracle.sysman.eml.jobs.AccessController;
import oracle.sysman.eml.jobs.CreateController;
import oracle.sysman.eml.jobs.JobsController;
import oracle.sysman.eml.jobs.ResultsController;
import oracle.sysman.eml.jobs.RunDetailsController;

import org.apache.log4j.Category;

/**
 * Registers the jobs UI with the servlet context at startup; cleanUp releases nothing because init
 * keeps no state of its own.
 */
public class JobsIntegration extends Integration 
{
	/**
	 * Every debug call below is guarded by isDebugEnabled, so the message strings are built only
	 * when debug logging is on.
	 */
	private static final Category m_log = Category.getInstance(JobsIntegration.class);

	public JobsIntegration()
	{	
	}

	public void init(ServletContext context)
	{
		if(m_log.isDebugEnabled())
			m_log.debug("JobsIntegration.init()");

		// determine if advanced (library) tab should be created
		Boolean SHOW_DEFAULT = Boolean.TRUE;
		ConfigManager cfgmgr = ConfigManager.getInstance(context);
		// SHOW_DEFAULT is passed as the fallback, so the library link is on unless the property
		// turns it off.
		Boolean showAdvanced = cfgmgr.getBooleanProperty("em.jobs.ui.advanced", SHOW_DEFAULT);
		// Stored before the mode check, so the flag is available to pages in every mode.
		context.setAttribute("em.jobs.ui.advanced", showAdvanced);
		
		// Page handlers in enterprise or embedded DB console mode; global links in enterprise mode only.
		if (EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context)) 
		{
			// Embedded database console mode skips this block, so it gets page handlers but no
			// global links.
			if (EMServletUtil.isEnterpriseMode(context)) 
			{
				if(m_log.isDebugEnabled())
					m_log.debug("JobsIntegration.addGlobalLink()");
	
				// add global link
				LinkUtil.addGlobalLink(context, "all", SDKUIMsg.class.getName(), "ALL_JOBS",
						"jobs/jobsTable",
						"/jobs/jobsTable", 1);
	
				// Display Library sub-tab if activated
				if(Boolean.TRUE.equals(showAdvanced))
				{
					// Uses the same path as the all-jobs link; the ctxType parameter in the
					// destination tells the two apart.
					LinkUtil.addGlobalLink(context, "library", SDKUIMsg.class.getName(),
							"LIBRARY_JOBS", "jobs/jobsTable$ctxType=ctxLibrary",
							"/jobs/jobsTable", 2);
					// Set only when the library link is added; this code never stores FALSE here.
					context.setAttribute("em.jobs.ui.showLibrarySubtab", Boolean.TRUE);
				}
			}
			
			if(m_log.isDebugEnabled())
				m_log.debug("JobsIntegration.setPageHandler()");
	
			// add page handlers
			PageHandlerManager phm = PageHandlerManager.getInstance(context);
			// Each key gets its own new controller instance. JobsController serves the plain table
			// key, its ctxType variants and largeParam, and CreateController serves both creation
			// pages.
			phm.setPageHandler("aboutApplication", new AboutApplicationController());
			phm.setPageHandler("jobs/parametersPage", new CreateController());
			phm.setPageHandler("jobs/jobScheduleDef", new CreateController());
			phm.setPageHandler("jobs/jobsTable", new JobsController());
			phm.setPageHandler("jobs/jobsTable$ctxType=ctxActive", new JobsController());
			phm.setPageHandler("jobs/jobsTable$ctxType=ctxHistory", new JobsController());
			phm.setPageHandler("jobs/accessPage", new AccessController());
			phm.setPageHandler("jobs/addAccessPage", new AccessController());
	
			phm.setPageHandler("jobs/largeParam", new JobsController());
	
			phm.setPageHandler("jobs/results", new ResultsController());
			phm.setPageHandler("jobs/runDetails", new RunDetailsController());
	
		}
	}
	
	 public void cleanUp(ServletContext context)
    {
    }
}
