/*
 * Lets the user choose cluster nodes from a list that keeps the local node selected, then stores
 * the choice in the OPS attributes and, in ASM disk group configuration mode, checks the ASM state
 * before moving on. onCreatePage reads the local node name and builds the label, the list and two
 * buttons. initializePage fills the list with the host's node names and records the local node's
 * row in m_localNodeNum. actionPerformed and itemStateChanged use that row to put the local node
 * back after every change. validate compares the selection with the stored node names, checks user
 * equivalence when storage is not shared, and turns the result of validateASM into page changes,
 * prompts or a refusal to continue.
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

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.osm.ASMCredentialsDialog;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.asm.ASMAttributes;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.ASMInstanceRAC;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * <p>Title: OPS Node List Page</p>
 *
 * <p>Description: Allows user to select Nodes of a cluster for RAC Installation.</p>
 */
public class OPSNodeListPage extends DBCAWizardPageExt implements
      ItemListener,
      ActionListener
{
   private final Image    IMAGE=ImageUtils.getImageResource(getClass(),
         "images/database_selection.gif");

   /*
    *  Declaring all the class specific variables
    */
   protected GridBagLayout gbl;
   protected GridBagConstraints gbc;
   protected EwtComponent contentPanel;
   private LWList         m_nodeInfo;
   /**
    * Still zero when onCreatePage builds the list; the real count is set only in initializePage.
    */
   private int            m_numNode=0;
   private String[]       m_nodeNames;
   private ResourceBundle m_rbundle=UIResource.getUIResource().getResource();
   private LWButton       m_selectAllButton;
   private LWButton       m_deSelectAllButton;
   /**
    * Read once in onCreatePage, so onCreatePage must run before initializePage compares rows with
    * it.
    */
   private String         m_localNode;
   /**
    * Keeps its previous value, 0 at first, when no row matches the local node; if the name appears
    * twice, the last match is kept.
    */
   private int            m_localNodeNum;

   /**
    *  OPSNodeListPage constructor sets label and image
    */
   public OPSNodeListPage()
   {
      setLabel(m_rbundle.getString("OPS_NODE_LIST_PAGE_TITLE"));
      setImage(IMAGE);
   }

   protected void onCreatePage()
   {
      Host            host=getHost();
      setHelpTopic("node_list");
      contentPanel=(EwtComponent) this.getInteractiveArea();
      gbl=new GridBagLayout();
      gbc=new GridBagConstraints();
      contentPanel.setLayout(gbl);
      m_localNode=host.getCommonAttributes().getOPSAttributes()
            .getLocalNodeName();

      Trace.out("OPSNodeListPage: localNode="+m_localNode);
      String[] localNode=new String[1];
      localNode[0]=m_localNode;

      ConstrainedMultiLineLabel nodeListLabel;
      // Disk group configuration mode uses its own description, filled with the local node name.
      if(host.isModeSet(Host.ASM_DG_CONFIG_MODE))
         nodeListLabel=new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), MessageFormat.format(
         m_rbundle.getString("ASM_DG_NODE_LIST_PAGE_DESC"),
         localNode));
      else
      {
         String   desc=MessageFormat.format(
            m_rbundle.getString("OPS_NODE_LIST_PAGE_DESC"), localNode);
         String[] home=new String[1];
         home[0]=host.getCommonAttributes().getOracleHome();
         // The Oracle home note is appended only when the node list did not come from
         // isOUINodeList.
         desc=host.isOUINodeList() ? desc
               : desc+MessageFormat.format(
               m_rbundle.getString("OPS_NODE_LIST_PAGE_NOTE"), home);
         nodeListLabel=new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), desc);
      }
      Layout.AddComponent(
         nodeListLabel,
         contentPanel,
         gbl,
         gbc,
         2,
         GridBagConstraints.NORTHWEST,
         -1,
         -1,
         0,
         1,
         0.0,
         0.0,
         new Insets(0, 0, 0, 0));

      // Node Names information to be added on this page
      m_nodeInfo=new LWList(m_numNode, true);
      // The node list is created with true as its second argument, so several rows can be chosen,
      // which the select-all button relies on.
      Layout.AddComponent(
         m_nodeInfo,
         contentPanel,
         gbl,
         gbc,
         1,
         GridBagConstraints.EAST,
         -1,
         -1,
         10,
         16,
         2.0,
         1.0,
         new Insets(10, 0, 0, 0));

      m_nodeInfo.addActionListener(this);
      m_nodeInfo.addItemListener(this);

      m_selectAllButton=new LWButton(m_rbundle.getString("SELECT_ALL_NODES"));
      Layout.AddComponent(
         m_selectAllButton,
         contentPanel,
         gbl,
         gbc,
         0,
         GridBagConstraints.SOUTH,
         -1,
         -1,
         0,
         1,
         0.0,
         1.0,
         new Insets(10, 20, 0, 0));
      // Both buttons and the list report to actionPerformed, which tells them apart by event
      // source.
      m_selectAllButton.addActionListener(this);

      m_deSelectAllButton=new LWButton(m_rbundle.getString("DESELECT_ALL_NODES"));
      Layout.AddComponent(
         m_deSelectAllButton,
         contentPanel,
         gbl,
         gbc,
         0,
         GridBagConstraints.NORTH,
         -1,
         -1,
         1,
         1,
         0.0,
         1.0,
         new Insets(10, 20, 0, 0));
      m_deSelectAllButton.addActionListener(this);
   }

   protected void initializePage()
   {
      Trace.out("Local Node = "+m_localNode);
      Host            host=getHost();
      m_nodeNames=host.getNodeNames();
      m_numNode=m_nodeNames.length;
      // Clearing first lets initializePage run again without adding a second copy of every node.
      m_nodeInfo.removeAll();
      for(int i=0; i<m_numNode; i++)
      {
         Trace.out("initializePage: m_nodeNames["+i+"]="+m_nodeNames[i]);
         m_nodeInfo.addItem(m_nodeNames[i]);
         if(m_nodeNames[i].equals(m_localNode))
         {
            m_nodeInfo.select(i);
            m_localNodeNum=i;
         }
      }
      Trace.out("initializePage: m_localNodeNum="+m_localNodeNum);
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
   public void actionPerformed(ActionEvent e)
   {
      if(e.getSource()==m_selectAllButton)
      {
         // Uses the array length as the row count, which matches the list because initializePage
         // added one row per name.
         for(int i=0; i<m_nodeNames.length; i++)
            m_nodeInfo.select(i);
      } else if(e.getSource()==m_deSelectAllButton)
      {
         // Clearing then reselecting keeps the local node chosen, so deselect-all leaves exactly
         // one row selected.
         m_nodeInfo.deselectAll();
         m_nodeInfo.select(m_localNodeNum);
      }
   }

   /**
    * override the validate method of page
    */
   public boolean validate()
   {
      Host            host=getHost();
      CommonAttributes comnAttr=host.getCommonAttributes();
      CommonOPSAttributes opsAttr=comnAttr.getOPSAttributes();
      // Because itemStateChanged keeps the local node selected, this array is expected to hold at
      // least that node.
      String[] nodes=m_nodeInfo.getSelectedItems();

      for(int i=0; i<nodes.length; i++)
         Trace.out("Selected nodes["+i+"]= "+nodes[i]);

      String[] prevNodes=opsAttr.getNodeNames();
      // Only a change in the number of nodes discards the configuration; same-size swaps such as
      // [n1,n2] to [n1,n3] keep it. On the first visit prevNodes is null and nothing is discarded.
      if(prevNodes!=null)
         if(prevNodes.length!=nodes.length)
         {
            //  A different number of nodes have been selected.  Destroy any
            //  configuration that had been created.
            host.destroyOPSConfiguration();
            opsAttr.setNodeListChanged(true);
         }

      opsAttr.setNodeNames(nodes);


      Trace.out("m_localNodeNum = "+m_localNodeNum);

      // The host's node list is updated when the first selected entry is not the local node.
      if(m_localNode!=null&&!nodes[0].equals(m_localNode))
         host.updateNodeList();

      // User equivalence is checked only when validateShared returns false; a failure is shown and
      // the page stays.
      if(!host.validateShared())
      {
         try
         {
            // Check if user equivalence is set up on all the other nodes.
            OsUtilsBaseOPS.getOsUtilsOPS().validateUserEquivalence(nodes);
         } catch(ClusterException e)
         {
            Trace.out(e);
            host.getMessageHandler().showMessage(e.getMessage());
            return false;
         }
      }
      if(host.isModeSet(Host.ASM_DG_CONFIG_MODE))
      {
         getWizard().enablePages(DBCAWizard.OSM_PAGES);
         //get name of current node, and ask ASM instance if running
         VtxWindowsUtil.setCursor(3,
            ((UIHost) host).getTopLevelFrame());
         ASMInstanceRAC osmInstance=(ASMInstanceRAC) ASMInstance
               .getInstance(host);
         // Each branch below is picked by the code validateASM returns, as its trace messages
         // describe; codes not listed leave bRetVal true.
         int      retVal=osmInstance.validateASM();
         boolean  bRetVal=true;
         if(retVal==2)
            Trace.out("No ASM present.");
         else if(retVal==4)
         {
            Trace.out("ASM is present and started.");
            getWizard().disablePages(DBCAWizard.OSM_NEW_PAGES);
         } else if(retVal==8)
         {
            // ASM present but not startable on local node.  Ask user if they want to create new ASM
            Trace.out(
               "ASM present but not startable, querying user..");
            VtxWindowsUtil.setCursor(0,
               ((UIHost) host).getTopLevelFrame());
            // The user continues only when showMessage returns 4; any other answer refuses the
            // page.
            if(host.getMessageHandler().showMessage(
               BackendResource.getBackendResource().getMessageResource()
               .getString("OSM_NOT_RUNNING_DGCONFIG"),
               0,
               3,
               4)!=4)
               bRetVal=false;
         } else if(retVal==16)
         {
            // ASM has not been enabled on one or more remote nodes.
            // Ask user if they want to create a new ASM instance overwriting what is running
            Trace
                  .out(
                     "ASM present but not startable on one or more remote nodes.");
            VtxWindowsUtil.setCursor(0,
               ((UIHost) host).getTopLevelFrame());
            // The same two values, the current node and the error text, fill both the error
            // message and the prompt that follows.
            String[] args=new String[]
               {osmInstance.getCurrentNode(),
                     osmInstance.getErrMsg()};

            // display the error
            host.getMessageHandler()
                  .showMessage(
                     MessageFormat.format(BackendResource
                           .getBackendResource().getMessageResource()
                           .getString("OSM_REMOTE_START_ERROR"), args));

            // Continuing hides the new-ASM pages; declining refuses the page.
            if(host.getMessageHandler().showMessage(
               MessageFormat.format(BackendResource
                     .getBackendResource().getMessageResource()
                     .getString(
                        "OSM_NOT_RUNNING_REMOTE_DGCONFIG"),
                  args),
               0,
               3,
               4)!=4)
               bRetVal=false;
            else
            // don't show the option to use an existing ASM instance. 
            getWizard().disablePages(DBCAWizard.OSM_NEW_PAGES);
         } else if(retVal==64)
            // ASM is present but is SI ASM.  Cannot proceed.
         {
            Trace.out(
               "ASM present but is SI ASM.  Cannot proceed.");
            VtxWindowsUtil.setCursor(0,
               ((UIHost) host).getTopLevelFrame());
            host.getMessageHandler().showMessage(
               BackendResource.getBackendResource().getMessageResource()
               .getString("LOCAL_ASM_SI_DGCONFIG"));
            bRetVal=false;
         } else if(retVal==256)
            // ASM not present locally but is present remotely - we cannot proceed.
         {
            Trace
                  .out(
                     "ASM not present on local node but is present on remote node. Cannot proceed.");
            VtxWindowsUtil.setCursor(0,
               ((UIHost) host).getTopLevelFrame());
            String[] args=new String[]
               {osmInstance.getNodesWithASM()};
            host.getMessageHandler().showMessage(
               MessageFormat.format(BackendResource
                     .getBackendResource().getMessageResource()
                     .getString("NO_LOCAL_ASM_PRESENT_DGCONFIG"),
                  args));
            bRetVal=false;

            // cannot proceed
         } else if(retVal==32)
            // SYSDBA credentials to the ASM instance are needed
         {
            Trace
                  .out(
                     "Need SYSDBA credentials to ASM instance.  Querying user...");
            // The new-ASM pages are hidden before the credentials dialog opens, whatever the user
            // then answers.
            getWizard().disablePages(DBCAWizard.OSM_NEW_PAGES);
            VtxWindowsUtil.setCursor(0,
               ((UIHost) host).getTopLevelFrame());
            ASMAttributes asmAttr=new ASMAttributes(host);
            ASMCredentialsDialog creds=new ASMCredentialsDialog(
               host,
               asmAttr);
            creds.show();

            // Cancelling returns at once; the cursor was already reset before the dialog.
            if(creds.isCancelled())
               return false;
         } else if(retVal==512)
            // display the error message before exiting
         {
            host.getMessageHandler().showMessage(
               osmInstance.getErrMsg());
            bRetVal=false;

            // cannot proceed
         } else if(retVal==16384)
         {
            // This code refuses the page without showing any message here.
            bRetVal=false;
         }

         VtxWindowsUtil.setCursor(0,
            ((UIHost) host).getTopLevelFrame());
         return bRetVal;
      }
      return true;
   }
   /**
    * Overriding wizardValidatePage of DBCAWizardPage in order to perform 
    * specific validation after clicking on Next button in RAC wizard
    */
   public void wizardValidatePage(WizardEvent event)
   {
      Trace.out("In wizardValidatePage function");
      // no validation for this event
      if(event.getID()==2001)
      {
         return;
      }
      super.wizardValidatePage(event);
   }
   /**
    * ItemEvent Response Function Override
    */
   public void itemStateChanged(ItemEvent e)
   {
      Trace.out("In itemStateChanged Function");
      LWList   list=(LWList) e.getSource();
      // Every selection change reselects the local node's row, so clicking it cannot leave it
      // deselected.
      list.select(m_localNodeNum);
   }

}
