/*
 * Shows the cluster database's instances with their running state for the add-instance and
 * delete-instance flows, and on Next records what the later pages need. onCreatePage builds the
 * description label and the instance list once. initializePage reads the instance names from the
 * OPS attributes, then sets the description text and whether the list is enabled. onSetActive
 * refills the list and, in delete mode, preselects an instance; itemStateChanged stores the user's
 * choice; doNext resolves that choice to a node, or in add mode orders the node names.
 * m_opsInstanceNames and m_numInstance are set only in initializePage, so it must run before
 * onSetActive and itemStateChanged use them.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.StepContext;

public class OPSInstanceListPage extends DBCAWizardPageExt implements
      ItemListener,
      ActionListener
{
   /**
    * Loaded relative to this class, once for each page object, and set again in initializePage.
    */
   private final Image    IMAGE=ImageUtils.getImageResource(getClass(),
         "images/database_connection_options.gif");
   /*
    *  Declaring all the class specific variables
    */
   protected LWCheckbox   m_createRadio;  // To check create instance radio button
   protected LWCheckbox   m_deleteRadio;

   // To check delete instance radio button
   protected GridBagLayout gbl;
   protected GridBagConstraints gbc;
   protected EwtComponent contentPanel;
   private LWList         m_instanceInfo;
   /**
    * Stays zero until initializePage copies the instance count, so the list built in onCreatePage
    * receives 0 as its first argument; onSetActive loops up to this count.
    */
   private int            m_numInstance=0;
   /**
    * Row i of the list is built from entry i of this array, so a list index from getSelectedIndex
    * can be used directly as an index here.
    */
   private String[]       m_opsInstanceNames;
   private ResourceBundle m_rbundle=UIResource.getUIResource().getResource();
   private ConstrainedMultiLineLabel m_instanceListLabel;

   /**
    *  OPSInstanceListPage constructor sets label and image
    */
   public OPSInstanceListPage()
   {
      setLabel(m_rbundle.getString("INSTANCE_LIST_PAGE_TITLE"));
      setImage(IMAGE);
   }

   /*
    *  onCreatePage() override Function
    */
   protected void onCreatePage()
   {
      Trace.out("Inside onCreatePage");
      Host            host=getHost();
      CommonAttributes comnAttr=host.getCommonAttributes();
      setHelpTopic("instance_list");
      contentPanel=(EwtComponent) this.getInteractiveArea();
      gbl=new GridBagLayout();
      gbc=new GridBagConstraints();
      contentPanel.setLayout(gbl);

      String   descString;
      String[] args=new String[]
         {
            comnAttr.getDBUniqueName()
         };
      // Only delete mode picks the delete text here, while initializePage tests add mode first, so
      // with neither mode set the two methods choose different texts; initializePage overwrites
      // this text anyway.
      if(host.isModeSet(Host.DELETE_INSTANCE_MODE))
         descString=MessageFormat.format(
            m_rbundle.getString("OPS_INSTANCE_LIST_DELETE_PAGE_DESC"), args);
      else
         descString=MessageFormat.format(
            m_rbundle.getString("OPS_INSTANCE_LIST_ADD_PAGE_DESC"), args);

      m_instanceListLabel=new ConstrainedMultiLineLabel(
         WordWrapper.getTextWrapper(), descString);
      // Instance Names information to be added on this Page
      Layout.AddComponent(m_instanceListLabel, contentPanel, gbl, gbc, 2,
            GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0,
            new Insets(0, 0, 0, 0));
      m_instanceInfo=new LWList(m_numInstance, false);
      Layout.AddComponent(m_instanceInfo, contentPanel, gbl, gbc, 1,
            GridBagConstraints.NORTHWEST, -1, -1, 10, 16, 2.0, 1.0,
            new Insets(10, 20, 0, 0));
      // Both listeners are this page, so each selection change reaches itemStateChanged.
      m_instanceInfo.addActionListener(this);
      m_instanceInfo.addItemListener(this);
   }

   /*
    *  initializePage() override Function
    */
   protected void initializePage()
   {
      Host            host=getHost();
      CommonAttributes comnAttr=host.getCommonAttributes();
      // Read on every initialization, so a changed instance set is picked up before onSetActive
      // rebuilds the rows.
      m_opsInstanceNames=comnAttr.getOPSAttributes().getInstanceNames();
      m_numInstance=m_opsInstanceNames.length;

      setLabel(m_rbundle.getString("INSTANCE_LIST_PAGE_TITLE"));
      setImage(IMAGE);

      String   descString="";
      String[] args=new String[]
         {
            comnAttr.getDBUniqueName()
         };
      if(host.isModeSet(Host.ADD_INSTANCE_MODE))
      {
         descString=MessageFormat.format(
            m_rbundle.getString("OPS_INSTANCE_LIST_ADD_PAGE_DESC"), args);
         // In add mode no instance is chosen, so the list is disabled and the addition pages are
         // left as they are.
         m_instanceInfo.setEnabled(false);
      } else
      {
         descString=MessageFormat.format(
            m_rbundle.getString("OPS_INSTANCE_LIST_DELETE_PAGE_DESC"), args);
         // Delete mode hides the addition pages each time the page is initialized, not only when
         // the user picks a row.
         getWizard().disablePages(DBCAWizard.INSTANCE_ADDITION_PAGES);
         m_instanceInfo.setEnabled(true);
      }
      m_instanceListLabel.setText(descString);
   }

   /**
    * ItemEvent Response Function Override
    */
   public void processItemEvent(ItemEvent e)
   {
      Trace.out("ItemEvent Occured");
   }

   /**
    *  ActionEvent Response Function override
    */
   public void processActionEvent(ActionEvent e)
   {
   }

   /**
    *  ActionEvent Response Function override
    */
   public void actionPerformed(ActionEvent e)
   {
      Trace.out("Action Event");
   }

   /**
    *  ItemStateChanged event Response Function override
    */
   public void itemStateChanged(ItemEvent e)
   {
      Host host=getHost();
      Trace.out("Item State Changed");
      if(host.isModeSet(Host.DELETE_INSTANCE_MODE))
      {
         Object source=e.getSource();
         Trace.out(((LWList) source).getSelectedItem());
         // The cast holds because only m_instanceInfo registers this page as its item listener.
         int selectedIndex=((LWList) source).getSelectedIndex();
         CommonOPSAttributes opsAttrib=host.getCommonAttributes()
               .getOPSAttributes();
         // doNext reads this name back to check that the instance can be deleted and to find its
         // node.
         opsAttrib.setModifiedInstanceName(
            m_opsInstanceNames[selectedIndex]);
         getWizard().disablePages(DBCAWizard.INSTANCE_ADDITION_PAGES);
      } else if(host.isModeSet(Host.ADD_INSTANCE_MODE))
         getWizard().enablePages(DBCAWizard.INSTANCE_ADDITION_PAGES);
   }

   public void onSetActive()
   {
      // updates list items with list of new instances added
      super.onSetActive();
      Host            host=getHost();
      CommonAttributes comnAttr=host.getCommonAttributes();
      ClusterDatabaseUtils clustdbUtils=
         comnAttr.getOPSAttributes().getClustdbUtils();
      String[]        opsNodeNames=comnAttr.getOPSAttributes()
            .getNodeNames();
      int            selectedIndex=0;

      // Clearing first keeps repeated visits from adding a second copy of every row.
      m_instanceInfo.removeAll();
      Trace.out("instance length "+String.valueOf(m_numInstance));
      // selectedIndex ends as the last instance that is not running, or stays 0 when all are
      // running; for instances A running, B stopped, C running it ends at 1.
      for(int i=0; i<m_numInstance; i++)
      {
         String   state;
         try
         {
            if(clustdbUtils.isRunning((m_opsInstanceNames[i])))
               state=m_rbundle.getString("ACTIVE");
            else
            {
               state=m_rbundle.getString("INACTIVE");
               selectedIndex=i;
            }
         } catch(DatabaseException de)
         {
            // An instance whose state cannot be read is listed and treated like a stopped one.
            state=m_rbundle.getString("INACTIVE");
            selectedIndex=i;
         }
         // opsNodeNames[i] is assumed to be the node of instance i; the row text is node:instance,
         // a run of spaces, then the state.
         m_instanceInfo.addItem(opsNodeNames[i]+":"+m_opsInstanceNames[i]+
               "          "+state);
      }
      if(host.isModeSet(Host.DELETE_INSTANCE_MODE))
      {
         //Select last instance
         if(selectedIndex==0&&m_numInstance>1)
            selectedIndex=m_numInstance-1;
         Trace.out("selectedIndex="+String.valueOf(selectedIndex));
         String   localInstance=comnAttr.getOPSAttributes()
               .getLocalInstanceName();
         // A row is selected and recorded only when the local instance is known and the candidate
         // is not the local instance; otherwise nothing is preselected and any earlier modified
         // name stays in place.
         if(localInstance!=null)
            if(!(m_opsInstanceNames[selectedIndex]).equals(localInstance))
            {
               m_instanceInfo.select(selectedIndex);
               comnAttr.getOPSAttributes().setModifiedInstanceName(
                  m_opsInstanceNames[selectedIndex]);
            }
      }
   }

   /**
    *  Override the doNext() method of Page class.  Validate the OPS database state before proceeding.
    */
   public boolean doNext()
   {
      Host            host=getHost();
      CommonAttributes comnAttr=host.getCommonAttributes();
      CommonOPSAttributes opsAttr=comnAttr.getOPSAttributes();
      // check for directory service support
      if(host.isDirServiceInstalled()&&host.getNetworkUtil().isDBRegistered(
            host.getCommonAttributes().getDBName()))
      {
         Trace.out("Database is registered in OID");
         // database is registered in OID server
         host.setDSRegistered(true);
      } else
      {
         //database is not registered in OID
         Trace.out("Database is not registered in OID or dir service not configured.");
         getWizard().disablePages(DBCAWizard.NETWORK_CONF_PAGES);
         host.setDSRegistered(false);
      }
      // The delete branch returns before any of the add-mode node ordering below.
      if(host.isModeSet(Host.DELETE_INSTANCE_MODE))
      {
         String   instanceName=opsAttr.getModifiedInstanceName();
         Trace.out("Modified instanceName="+instanceName);
         // Need to see if the selected instance is really deletable, return false, if not.
         if(!host.isInstanceDeletable(instanceName))
            return false;
         String   nodeName;
         ClusterDatabaseUtils clustdbUtils=opsAttr.getClustdbUtils();
         try
         {
            // A configuration failure is shown to the user and the page stays put, because the
            // later steps need the node of the instance.
            nodeName=clustdbUtils.getNode(instanceName);
         } catch(ConfigurationException e)
         {
            Trace.out(
               "Failed to retrieve node name for instance="
               +instanceName);
            host.getMessageHandler().showMessage(e.getMessage());
            return false; // cannot proceed
         }
         Trace.out("Modified nodeName ="+nodeName);
         opsAttr.setModifiedNodeName(nodeName);
         // Prepares instance management using the local instance name, not the one being deleted.
         host.setUpForInstanceMgmt(opsAttr.getLocalInstanceName());
         getWizard().disablePages(DBCAWizard.VIP_PAGES);
         // With no services defined for the database, the service configuration pages are skipped.
         if(host.getServices(comnAttr.getGlobalDBUniqueName()).length==0)
            getWizard().disablePages(DBCAWizard.HA_CONFIG_SERVICES_PAGES);
         host.setContextOperation(StepContext.DELETE_INSTANCE);
         return true;
      }
      String[] opsNodeNames=opsAttr.getNodeNames();
      String[] clusterNodeNames=host.getNodeNames();
      Trace.out("clusterNodeNames.length="+clusterNodeNames.length);
      Trace.out("opsNodeNames.length="+opsNodeNames.length);
      // When the cluster has no more nodes than the database already uses, the cluster list is
      // passed on unchanged.
      if(clusterNodeNames.length<=opsNodeNames.length)
      {
         //create an array of available nodes
         comnAttr.getOPSAttributes().setAvailableNodeNames(
            clusterNodeNames);
      } else
      {
         // Duplicates are removed so each database node is taken out of the available list and
         // copied back only once.
         opsNodeNames=OsUtilsBase.getUniqueElements(opsNodeNames);
         Vector   vAvailable=new Vector<>(clusterNodeNames.length);
         for(int i=0; i<clusterNodeNames.length; i++)
            vAvailable.addElement(clusterNodeNames[i]);
         Trace.out("vAvailable="+vAvailable.toString());
         for(int i=0; i<opsNodeNames.length; i++)
         {
            // Only the first match is removed, so each cluster node name is assumed to appear
            // once.
            int   index=vAvailable.indexOf(opsNodeNames[i]);
            if(index!=-1)
               vAvailable.removeElementAt(index);
         }
         vAvailable.trimToSize();
         Trace.out("vAvailable="+vAvailable.toString());
         // create a new array to contain available nodes
         String[] availableNodeNames=new String[vAvailable.size()];
         // copy available nodes into the array
         vAvailable.copyInto(availableNodeNames);
         Trace.out("Length of available nodes "
               +availableNodeNames.length);
         // The array is rewritten with free nodes first, then database nodes; cluster [n1,n2,n3]
         // with database nodes [n1,n2] becomes [n3,n1,n2]. The two copies fill it exactly when
         // every database node is also a cluster node.
         for(int i=0; i<availableNodeNames.length; i++)
            clusterNodeNames[i]=availableNodeNames[i];
         for(int i=0; i<opsNodeNames.length; i++)
            clusterNodeNames[i+availableNodeNames.length]=
                  opsNodeNames[i];
         // set the values of all nodes in the node names
         opsAttr.setAvailableNodeNames(clusterNodeNames);
      }
      return true;
   } // end doNext()
}
