package oracle.sysman.vto.vtoi;

import java.awt.Dimension;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroup;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectEventList;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBWizardObject;
import oracle.sysman.vto.VtoWizardObject;
import oracle.sysman.vto.VtoWizardPage;
import oracle.sysman.vxx.VxxTargetCredentials;

	/**
	 * Ten-page wizard that creates a resource plan. The pages share state through the vectors and
	 * one-element arrays below.
	 */
	public class VtoiResourcePlanWizard extends VtoDBWizardObject 
	{
		/* string tables for externalization */
		private static MessageBundle msgBundle = new MessageBundle ("Vtoi");
		private VboDBServer server;
		private VdbIDLSession session = null;
		private Vector groups = new Vector();
		private Vector directives = new Vector();
		private Vector additionalDirectives = new Vector();
		/**
		 * One-element arrays act as mutable flags that the pages share, so a value one page writes
		 * is seen by the pages that read it.
		 */
		private boolean advancedMode[] = { false };
		private boolean activate[] = { true };

		public VtoiResourcePlanWizard ( String name,                            // Target name.
									  VxxTargetCredentials creds,             // Target credentials.
									  int               mode,               // Creation mode.
									  VboDBServer server )
			throws VtoCreationFailureException 
		{
			super (	"oracle.sysman.vbo.vboi.VboiResourcePlan", name, creds, mode, server );
			this.server = server;
		}

		public VtoiResourcePlanWizard ( VxxTargetCredentials creds,             // Target credentials.
									  VboDBServer server )
			throws VtoCreationFailureException 
		{
			super("oracle.sysman.vbo.vboi.VboiResourcePlan", creds, server);
			this.server = server;
		}

		public VtoiResourcePlanWizard ( VtoWizardObject         parent,            // parent object.
									  VxxTargetCredentials creds,             // Target credentials.
									  VboDBServer server )
			throws VtoCreationFailureException 
		{
			super("oracle.sysman.vbo.vboi.VboiResourcePlan", parent, creds, server);
			this.server = server;
		}

		public VtoiResourcePlanWizard ( String name,
									  VdbIDLSession creds,
									  int mode,
									  VboDBServer server )
			throws VtoCreationFailureException
		{
			// Constructors that take a session keep it for the consumer group page; the other
			// constructors leave session null.
			super ("oracle.sysman.vbo.vboi.VboiResourcePlan", name, creds, mode, server);
			this.server = server;
			this.session = creds;
		}

		public VtoiResourcePlanWizard ( VdbIDLSession creds, VboDBServer server )
			throws VtoCreationFailureException
		{
			super("oracle.sysman.vbo.vboi.VboiResourcePlan", creds, server);
			this.server = server;
			this.session = creds;
		}

		public VtoiResourcePlanWizard ( VtoWizardObject parent,
									  VdbIDLSession creds,
									  VboDBServer server )
			throws VtoCreationFailureException
		{
			super("oracle.sysman.vbo.vboi.VboiResourcePlan", parent, creds, server);
			this.server = server;
			this.session = creds;
		}

		public VtoiResourcePlanWizard ( VdbIDLSession creds,
									  VboDBServer server, String nothing )
			throws VtoCreationFailureException
		{
			super("oracle.sysman.vbo.vboi.VboiResourcePlan", creds, server);
			this.server = server;
			this.session = creds;
		}

		/**
		 * Identifies this type of wizard.
		 *  
		 * @return  the type of object that this wizard manages.
		 */
        public String getType()
		{
            return "oracle_sysman_rsrc_plan";
		}

        public int getNumPages()
		{
			// Must match the cases in getPageAt, and the last index, 9, is taken to be the summary
			// page by preUpdateDataSource.
			return 10;
		}

		/**
		 * Identifies the display name of this wizard.
		 *  
		 * @return  the display name of this wizard.
		 */
        public String getDisplayName()
		{
			return msgBundle.getMessage ( "5039",false );
		}

		/**
		 * Indicates whether the wizard pages can be resized.
		 */
        public boolean arePagesResizable ()
		{
			return true ; // returns true if pages are resizable
		}

		/**
		 * Returns the minimum size of the wizard pages.
		 */
		public Dimension getMinimumPageSize()
		{
			return ( new Dimension ( 450, 380 ) ) ;
		}

		/**********************************************************************
		 **** C O N C R E T E   M E T H O D S
		 **********************************************************************/

        public VtoWizardPage getPageAt(int i)
		{
			VboiResourcePlan obj = null ;

			obj = VboiResourcePlanHelper.narrow(getBackendObj());

			switch(i)
			{
				case 0:  return(new VtoiResourcePlanWizardIntroPage          (obj              )) ;
				case 1:  return(new VtoiResourcePlanWizardGenPage            (obj              )) ;
				case 2:  return(new VtoiResourcePlanWizardConsumerGroupPage  (obj,server,session, groups)) ;
				case 3:  return(new VtoiResourcePlanWizardModePage        (obj,advancedMode, directives, additionalDirectives)) ;
				case 4:  return(new VtoiResourcePlanWizardBasicCPUPage   (obj, advancedMode, groups, directives, additionalDirectives)) ;
				case 5:  return(new VtoiResourcePlanWizardImportancePage   (obj, advancedMode, groups, directives)) ;
				case 6:  return(new VtoiResourcePlanWizardAdvancedCPUPage     (obj, advancedMode, directives)) ;
				case 7:  return(new VtoiResourcePlanWizardParallelismPage	(obj,advancedMode, directives)) ;
				case 8:  return(new VtoiResourcePlanWizardActivationPage           (obj, activate)) ;
				case 9:  return(new VtoiResourcePlanWizardSummaryPage          (obj, groups, directives, additionalDirectives, activate)) ;
			}
			// Any index outside 0 to 9 yields no page.
			return ( null ) ;
		}

        public String[] getHelpBookNTopic()
		{
			 String [] sHelpBookNTopic = { "master", "VtoiResourcePlanWizard" };
			return sHelpBookNTopic;
		}

		/**
		 * Invoked before the wizard updates its data source. Ensures
		 * that if not on the last page, save page index, but switch
		 * to last page before updating data source. So user can't get
		 * away with clicking on finish without seeing summary page.
		 *
		 * @param  validate  indicates to perform validation while updating the
		 * data source.
		 * @return           a boolean value which determines if the wizard will
		 * continue updating its data source.
		 */
        public boolean preUpdateDataSource ( boolean validate )
		{
			VtoWizardPage activePage = (VtoWizardPage)getWizard().getSelectedPage();
			// Pressing finish on any page other than the summary page only jumps to the summary
			// page and returns false, so nothing is saved until the user is on that page.
			if(activePage.getIndex() != getNumPages() - 1) // last page
			{
				saveCurrentPageIndex (activePage.getIndex());
				getWizard().selectPage(getWizard().getPageAt(getNumPages()-1));
				return false;
			}		
		
			return super.preUpdateDataSource(validate);			
		}

		/**
		 * Needed to update consumer group objects.
		 */
		public void updateDataSource() throws VboValidateException,
											VboInsufficientInitException,
											VboDataSourceUpdateException
		{
			int n = groups.size();
			for (int i = 0;  i < n;  i++)
			{
				VboiResourceConsumerGroup cur = (VboiResourceConsumerGroup)
							groups.elementAt(i);
				// Groups with an empty name are skipped and never written.
				if (! cur.getName().equals("")) // but not dummy name
				{
					cur.updateDataSource(false);
				}
			}

			// The consumer groups are written before the plan itself.
			super.updateDataSource () ;
		}

		/** The plan's event, then its new consumer groups': both their folders read them again. */
		protected VtoAdminObjectEvent event(int id)
		{
			return new VtoAdminObjectEventList(this, id, getType(), getBackendObj().getName(),
			                                   new VtoAdminObjectEventList(this, id, "oracle_sysman_rsrc_group", null, null));
		}

		public void enableBackButton(boolean turnOn) 
		{
			int max = getNumPages();
			// Every page except the last (summary) page is toggled, so the summary page always
			// stays enabled.
			for(int i = 0; i<max-1; i++) 
			{
				getWizard().getPageAt(i).setEnabled(turnOn);
			}
		}
	}
