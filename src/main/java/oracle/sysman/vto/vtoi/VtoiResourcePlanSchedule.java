/*
 * Wraps a resource plan schedule backend object so the tool framework can show it in a resizable
 * property window. Each creating constructor gives the superclass the backend class name plus
 * either target credentials or a database session, optionally with a sheet name and creation mode
 * or an object to copy. The single-argument constructor instead attaches an existing backend
 * object. getPageAt narrows the stored backend and builds the general schedule page for index 0.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Dimension;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboi.VboiResourcePlanSchedule;
import oracle.sysman.vbo.vboi.VboiResourcePlanScheduleHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vxx.VxxTargetCredentials;

public class VtoiResourcePlanSchedule extends VtoDBObject
{

   private static MessageBundle msgBundle
      = new MessageBundle("Vtoi");

   // No-arg constructor.
   public VtoiResourcePlanSchedule()
   {
      super();
   }

   public VtoiResourcePlanSchedule(String propertySheetName,
                                   VxxTargetCredentials credentials,
                                   int creationMode,
                                   VboDBServer creator)
   throws VtoCreationFailureException
   {
      // All six creating constructors pass this same backend class name first. They differ only in
      // whether credentials or a session reach the database, and in whether a sheet name and
      // creation mode, or a source object, are supplied.
      super("oracle.sysman.vbo.vboi.VboiResourcePlanSchedule",
            propertySheetName,
            credentials,
            creationMode,
            creator);
   }

   public VtoiResourcePlanSchedule(VxxTargetCredentials credentials,
                                   VboDBServer creator)
   throws VtoCreationFailureException
   {
      super("oracle.sysman.vbo.vboi.VboiResourcePlanSchedule",
            credentials,
            creator);
   }

   public VtoiResourcePlanSchedule(VtoObject copy,
                                   VxxTargetCredentials credentials,
                                   VboDBServer creator)
   throws VtoCreationFailureException
   {
      super("oracle.sysman.vbo.vboi.VboiResourcePlanSchedule",
            copy,
            credentials,
            creator);
   }

   public VtoiResourcePlanSchedule(String propertySheetName,
                                   VdbIDLSession session,
                                   int creationMode,
                                   VboDBServer creator)
   throws VtoCreationFailureException
   {
      super("oracle.sysman.vbo.vboi.VboiResourcePlanSchedule",
            propertySheetName,
            session,
            creationMode,
            creator);
   }

   public VtoiResourcePlanSchedule(VdbIDLSession session,
                                   VboDBServer creator)
   throws VtoCreationFailureException
   {
      super("oracle.sysman.vbo.vboi.VboiResourcePlanSchedule",
            session,
            creator);
   }

   public VtoiResourcePlanSchedule(VtoObject copy,
                                   VdbIDLSession session,
                                   VboDBServer creator)
   throws VtoCreationFailureException
   {
      super("oracle.sysman.vbo.vboi.VboiResourcePlanSchedule",
            copy,
            session,
            creator);
   }


   // Wraps an existing backend schedule object.
   public VtoiResourcePlanSchedule(VboiResourcePlanSchedule backend)
   {
      super();
      // The backend is set right after super() so getPageAt can later narrow it with
      // getBackendObj.
      this.setBackendObj(backend);
   }

  // Returns the object type key.
  public String getType()
  {
    return "oracle_sysman_rsrc_plan";
  }

   // Returns the number of basic property pages on the objects property
   // window.
   public int getNumBasicPages()
   {
      // getPageAt returns a page for index 0 only; any other index gives null.
      return 1;
   }

   // Returns the number of advanced property pages.
   public int getNumAdvancedPages()
   {
       return 1;
   }

   // Get name of the object
   public String getDisplayName()
   {
      return msgBundle.getMessage("4028", false);
   }

   // Contract methods see VtoObject
   public boolean isModifiable()
   {
      return true;
   }

   public boolean arePagesResizable()
   {
      return true;
   }

   public Dimension getPreferredPageSize()
   {
      // Preferred size is 380 wide by 450 high; since pages are resizable, they may shrink to the
      // 350 by 350 minimum below.
      return new Dimension(380,450);
   }

   public Dimension getMinimumPageSize()
   {
      return new Dimension(350,350);
   }

   // Returns the VtoPropertyPage associated with a given index. For the
   // resource plan schedule, the first page is the general schedule page.
   public VtoPropertyPage getPageAt(int pageIndex)
   {
      // Narrows the backend again on each call, and case 0 builds a new general page each time.
      VboiResourcePlanSchedule rpl = VboiResourcePlanScheduleHelper.narrow(getBackendObj());

      switch(pageIndex)
      {
      case 0:
         return new VtoiResourcePlanScheduleGenPage(rpl);
      default:
         return null;
      }
   }
}
