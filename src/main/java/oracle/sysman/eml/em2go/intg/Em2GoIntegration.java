/*
 * On servlet startup, adds a monitoring link factory to the context's link factory manager and
 * binds three em2go page names, one about page and two jobs pages, to their controllers in the
 * context's page handler manager.
 */
package oracle.sysman.eml.em2go.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.app.AboutApplicationController;
import oracle.sysman.eml.jobs.em2go.JobsControllerEm2go;
import oracle.sysman.eml.jobs.em2go.ResultsControllerEm2go;
import oracle.sysman.eml.mntr.em2go.MntrLinkFactoryEm2go;

public class Em2GoIntegration
     extends Integration
{
   @Override
   public void init(ServletContext context)
   {
      LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
      lfm.addLinkFactory(new MntrLinkFactoryEm2go());
      PageHandlerManager phm = PageHandlerManager.getInstance(context);
      phm.setPageHandler("em2go/aboutApplication", new AboutApplicationController());
   
         phm.setPageHandler("jobs/em2go/jobsTable", new JobsControllerEm2go());
         phm.setPageHandler("jobs/em2go/results", new ResultsControllerEm2go());
         
   }

   /**
    * Intentionally empty, so nothing registered by init is removed when the context shuts down.
    */
   @Override
   public void cleanUp(ServletContext context)
   {
      
   }
}
