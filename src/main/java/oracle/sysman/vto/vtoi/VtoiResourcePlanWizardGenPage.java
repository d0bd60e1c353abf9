/*
 * Collects the name and description of a resource plan on a wizard page and writes them into the
 * plan object when the page is validated. onCreatePage builds the image panel and two labelled
 * fields, onSetActive focuses the name with its text selected, and wizardValidatePage refuses to
 * leave the page while the name is empty. Navigation goes through the VtoiResourcePlanWizard held
 * by the wizard: going forward records this page's index there, and going back reads and then
 * removes the recorded index.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanHelper;
import oracle.sysman.vto.VtoDBDynamicWizardPage;
import oracle.sysman.vtx.VtxQuotedTextField;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtoiResourcePlanWizardGenPage extends VtoDBDynamicWizardPage
{

  //MessageBundle for this class
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");
  
  /**
   * The plan that wizardValidatePage writes into; both the constructor and setObject assign it.
   */
  private VboiResourcePlan obj;
  private VtxQuotedTextField nameField;
  private LWTextArea descTextArea;


  public VtoiResourcePlanWizardGenPage(VboiResourcePlan obj)
  { 
    super(msgBundle.getMessage("5005", false), obj);
    this.obj = obj;
  }
   


  /**
   * Narrows the generic object to the resource plan object
   */
   
  public void setObject(VboObject object)
  {
      // Replaces the plan reference, so later validation writes to the object most recently set
      // here, not the one given to the constructor.
      obj = VboiResourcePlanHelper.narrow(object);
  }
  
  
  /**
   * Returns the resource plan object edited by this page 
   */
 
  protected VboObject getObject()
  {
     return obj;    
  }
		
		
  /** 
   * Creates all of the elements in the page
   */
  
  protected void onCreatePage()               
  {
     EwtContainer innerPanel = new EwtContainer();

     // Set up the dynamic wizard page. 
     String imgDes = "1201";    // Image for this page

     createPagePanel(
        new ImageBundle(getImageLoader(), "Vtoi").getImage(imgDes), innerPanel); 

     // Every component below uses gridwidth 0 (GridBagConstraints.REMAINDER) and gridx and gridy
     // -1 (RELATIVE), so the labels and fields stack one per row in the order they are added.
     innerPanel.setLayout(new GridBagLayout());

     // Message for the name label field.       
     String messageText = msgBundle.getMessage("5003", false);                
     LWLabel messageLabel = new LWLabel(messageText);
     // Add the label field.

     addComponent(innerPanel, messageLabel, 
                  GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                  1, 0, -1, -1,
                  new Insets(15, 0, 0, 0), 0, 0,
                  1, 0);

     nameField = new VtxQuotedTextField();
     // Links each field to its label for accessibility, so the label's text is reported as the
     // field's name.
     AccessibleUtils.setLabeledBy(nameField, messageLabel);
     addComponent(innerPanel, nameField, 
                  GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                  1, 0, -1, -1,
                  new Insets(15, 10, 0, 40), 0, 0,
                  1, 0);

     // Message for the description label field.
     String messageText2 = msgBundle.getMessage("5004", false);                
     LWLabel messageLabel2 = new LWLabel(messageText2);

     // Add the label field.
     addComponent(innerPanel, messageLabel2, 
                  GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                  1, 0, -1, -1,
                  new Insets(30, 0, 0, 0), 0, 0,
                  1, 0);
  
     // Create the description text area.
     descTextArea = new LWTextArea();
     AccessibleUtils.setLabeledBy(descTextArea, messageLabel2);
     descTextArea.setRows(3);

     // Only the text area has weighty 1, so it takes all spare vertical space while the rows above
     // keep their preferred heights.
     addComponent(innerPanel, descTextArea, 
                  GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                  1, 0, -1, -1,
                  new Insets(15, 10, 0, 40), 0, 0,
                  1, 1);


  }


  protected void onSetActive()
  {
      super.onSetActive();
      setInitialFocus(nameField);
      // With the existing text selected, typing replaces the whole name.
      nameField.selectAll(); 
  }


  protected void initializePage()
  {
  }


  /**
   * An empty name shows an alert, cancels the wizard event so the page is not left, and returns
   * without touching obj. Otherwise the name and description are stored. If
   * VboInsufficientInitException is thrown, it is only traced and printed and the event is not
   * cancelled, so navigation goes ahead.
   */
  public void wizardValidatePage(WizardEvent event) 
  {
     String name = nameField.getMixedCaseText();
     String description = descTextArea.getText();
     
    
     // Decide if the name field is consistent.
	 
     if (name.equals(""))
     {
        BufferedFrame frame = VtxWindowsUtil.getFrame(getContent()); 
        AppAlert alert = new AppAlert(frame, 0, 4);
        alert.setMessage(msgBundle.getMessage("5006", false));
        alert.runAlert();
        
        VtxWindowsUtil.setCursor(0, frame);
        ((Cancelable)event).cancel();
        return;
     }
      
     //  Finally store the input into the model object. 
     try 
     {
        obj.setName(name);
        obj.setDescription(description);
     }
	 catch (VboInsufficientInitException vbx)
     {
        VxxtTRACE.out("Exception: VtoiResourcePlanWizardGenPage.initializePage: " +
                  vbx.getMessage());
        vbx.printStackTrace();
     }
  }
  

  protected void setHelp()
  {
    setHelpBook("master");
    setHelpTopic("VtoiResourcePlanWizardGenPage");
  }



  /**
   * Always returns 2, after recording this page's own index with the wizard object.
   */
  public int getNextPageIndex()
  { 
    int currentIndex = this.getIndex();
    int nextIndex = 2; 
    ((VtoiResourcePlanWizard)getWizard().getWizObject()).saveCurrentPageIndex(
                                                                                 currentIndex);
    return nextIndex;  
  }



  /**
   * Reads the recorded index and then removes it, so each recorded index is used up by one step
   * back.
   */
  public int getPreviousPageIndex()
  {
    int previousPageIndex =
       ((VtoiResourcePlanWizard)getWizard().getWizObject()).getPreviousPageIndex();
    ((VtoiResourcePlanWizard)getWizard().getWizObject()).removePreviousPageIndex();
    return previousPageIndex;
  }




  // The following is used by the static method which adds a component.
  private static GridBagConstraints _constraint = new GridBagConstraints();

  /**
   * Fills one static constraints object per call and registers it with the panel's GridBagLayout,
   * which must already be the panel's layout. GridBagLayout keeps a copy, so the shared object can
   * be refilled on the next call. Note that gridheight comes before gridwidth in the argument
   * list.
   */
  public static final void addComponent(Container panel,
                                        Component component,
                                        int anchor,
                                        int fill,
                                        int gridheight,
                                        int gridwidth,
                                        int gridx,
                                        int gridy,
                                        Insets insets,
                                        int ipadx,
                                        int ipady,
                                        double weightx,
                                        double weighty)
  {
    GridBagLayout      layout;

    layout = (GridBagLayout)panel.getLayout();

    _constraint.anchor     = anchor;
    _constraint.fill       = fill;
    _constraint.gridheight = gridheight;
    _constraint.gridwidth  = gridwidth;
    _constraint.gridx      = gridx;
    _constraint.gridy      = gridy;
    _constraint.insets     = insets;
    _constraint.ipadx      = ipadx;
    _constraint.ipady      = ipady;
    _constraint.weightx    = weightx;
    _constraint.weighty    = weighty;
    layout.setConstraints(component, _constraint);

    panel.add(component);
  }    // addComponent

}
