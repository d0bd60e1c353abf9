/*
 * Shows a dialog with two multi-select lists where the user moves consumer group names between an
 * available side and a selected side, then commits the choice. The constructor builds the widgets,
 * then initGroupsLists sorts each name from the available vector into one of the two lists using
 * the selected vector. The arrow buttons and list action events only change the list widgets. Only
 * onOk writes back, refilling the selected vector the caller passed in and setting the flag read
 * through isOkPressed; Cancel and closing the window leave that vector as it was.
 */
package oracle.sysman.vto.vtoi;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxConstrainedMLLabel;

public class VtoiResourcePlanWizardConsumerGroupsDlg extends BufferedDialog
   implements ActionListener, WindowListener
{
   // MessageBundle for this class
   private static MessageBundle msgBundle = new MessageBundle("Vtoi");
  
   // LWLists containing the selected and available consumer groups
   private LWList selectedGroupsList;
   private LWList availableGroupsList;
  
   private ImageLoader imageLoader = null;
  
   // Buttons 
   private PushButton okButton, helpButton, cancelButton;
   private PushButton leftButton, rightButton;
  
   /**
    * Stays false unless onOk runs, so after the dialog closes a caller can tell a commit from a
    * cancel or a window close.
    */
   private boolean okPressed;

   /**
    * Both vectors are the caller's own objects: availableGroups is only read, while selectedGroups
    * is cleared and refilled by onOk, so the caller sees the result through its reference.
    */
   private Vector availableGroups;    // Cache of consumer groups which are not selected
   private Vector selectedGroups;     // Cache of selected consumer groups 

   private ImageBundle vtxImgBundle = null;

  
   public VtoiResourcePlanWizardConsumerGroupsDlg(BufferedFrame frame,  
                                                  Vector availableGroups, 
                                                  Vector selectedGroups)
   {
      super(frame, msgBundle.getMessage("5047", false), true); 		 

      // The vectors must be stored before initializePage reads them, and onCreatePage must run
      // before initializePage because initGroupsLists fills the list widgets that onCreatePage
      // creates.
      okPressed            = false;
      this.availableGroups = availableGroups;
      this.selectedGroups  = selectedGroups;


      // Create the widgets on the page 

      onCreatePage();

      // Initialize the widgets on the page

      initializePage();

      addWindowListener(this);
      // The size is set before centering so that WindowUtils.centerWindow places the dialog using
      // its final dimensions.
      setSize(350, 375);
      WindowUtils.centerWindow(this, frame);
   }


   /**
    * Builds the image bundle on the first call and returns the cached one afterwards.
    */
   private ImageBundle getVtxImgBundle()
   {
      if (vtxImgBundle == null)
      {
          vtxImgBundle = new ImageBundle(imageLoader, "Vtx");
      }
      return vtxImgBundle;
   }

   
   /**
    * Builds a three-column grid: column 0 holds the available label in row 0 and its list in row
    * 1, column 1 holds the arrow buttons, and column 2 holds the selected label and list. Both
    * list columns have weightx 0.5 and the button column has 0, so extra width is split evenly
    * between the lists.
    */
   private EwtContainer createAllocationPanel()
   {
      EwtContainer panel = new EwtContainer();
      panel.setLayout(new GridBagLayout());
      String labelText = msgBundle.getMessage("5048", false);

      // Create the label widget.
      addComponent(panel, new LWLabel(labelText), 
                   GridBagConstraints.NORTH, GridBagConstraints.BOTH, 
                   1, 1, 0, 0,
                   new Insets(5, 5, 2, 5), 0, 0, 
                   0.5, 0);

      // Create the available groups list box
      availableGroupsList = new LWList();
      // An action event from this list moves its highlighted names to the selected side, the same
      // as rightButton; see actionPerformed.
      availableGroupsList.addActionListener(this);
      // Several names can be highlighted at once, which is why the move handlers loop over
      // getSelectedItems.
      availableGroupsList.setMultipleMode(true);
      addComponent(panel, availableGroupsList, 
                   GridBagConstraints.NORTH, GridBagConstraints.BOTH, 
                   1, 1, 0, 1,
                   new Insets(0, 5, 5, 5), 0, 0, 
                   0.5, 1);

      // Create the button container and buttons
      EwtContainer buttonPanel = new EwtContainer();
      buttonPanel.setLayout(new GridBagLayout());

      ImageBundle vtxImgBundle = getVtxImgBundle();  

      Image rightImg = vtxImgBundle.getImage("1006");
      Image leftImg = vtxImgBundle.getImage("1007");

      ImageStrip rightImgStrip = new ImageStrip(rightImg, 16);
      ImageStrip leftImgStrip =  new ImageStrip(leftImg,  16);
      // The field leftButton gets rightImgStrip and rightButton gets leftImgStrip. Behavior
      // follows the field: in actionPerformed, rightButton moves names into the selected list and
      // leftButton moves them back.
      leftButton = new PushButton(rightImgStrip);
      rightButton = new PushButton(leftImgStrip);
      leftButton.addActionListener(this);
      rightButton.addActionListener(this);
      addComponent(buttonPanel, rightButton, 
                   GridBagConstraints.NORTH, GridBagConstraints.NONE, 
                   1, 1, 0, 0,
                   new Insets(0, 0, 2, 0), 0, 0, 
                   1, 0.5);
      addComponent(buttonPanel, leftButton, 
                   GridBagConstraints.SOUTH, GridBagConstraints.NONE, 
                   1, 1, 0, 1,
                   new Insets(3, 0, 0, 0), 0, 0, 
                   1, 0.5);
      
      // Row 1 is the same row as the lists, so the buttons sit beside the list boxes rather than
      // beside the labels.
      addComponent(panel, buttonPanel, 
                   GridBagConstraints.WEST, GridBagConstraints.NONE, 
                   1, 1, 1, 1,
                   new Insets(0, 0, 0, 0), 0, 0, 
                   0, 0);
         
      labelText = msgBundle.getMessage("5049", false);

      // Create the label widget.
      addComponent(panel, new LWLabel(labelText), 
                   GridBagConstraints.NORTH, GridBagConstraints.BOTH, 
                   1, 1, 2, 0,
                   new Insets(5, 5, 2, 5), 0, 0, 
                   0.5, 0);

      // Create the selected groups list box
      selectedGroupsList = new LWList();
      selectedGroupsList.addActionListener(this);
      selectedGroupsList.setMultipleMode(true);
      addComponent(panel, selectedGroupsList, 
                   GridBagConstraints.NORTH, GridBagConstraints.BOTH, 
                   1, 1, 2, 1,
                   new Insets(0, 5, 5, 5), 0, 0, 
                   0.5, 1);

      return panel;
   }


   /**
    * Every component here gets gridx and gridy -1 (RELATIVE) and gridwidth REMAINDER, so each one
    * ends its row and the dialog stacks top to bottom. The message gets weighty 0.1, the list
    * panel 0.9 and the button row 0, so almost all extra height goes to the lists.
    */
   protected void onCreatePage()
   {
      EwtContainer panel = new EwtContainer();
      setLayout(new BorderLayout());
      add(panel, BorderLayout.CENTER);
      panel.setLayout(new GridBagLayout());
      String labelText = msgBundle.getMessage("5050", false);
 
      addComponent(panel, new VtxConstrainedMLLabel(
                               WordWrapper.getTextWrapper(),
                               labelText), 
                   GridBagConstraints.NORTH, GridBagConstraints.BOTH, 
                   1, GridBagConstraints.REMAINDER, -1, -1,
                   new Insets(5, 5, 0, 5), 0, 0, 
                   1, 0.1);

      addComponent(panel, createAllocationPanel(), 
                   GridBagConstraints.NORTH, GridBagConstraints.BOTH, 
                   1, GridBagConstraints.REMAINDER, -1, -1,
                   new Insets(0, 5, 5, 5), 0, 0, 
                   1, 0.9);

      VtxButtonPanel buttons =  new VtxButtonPanel();

      okButton = new PushButton(msgBundle.getMessage("3095", false));
      okButton.setLeftmost(true);
      buttons.add(okButton);
      okButton.addActionListener(this);

      cancelButton = new PushButton(msgBundle.getMessage("3096", false));
      cancelButton.setRightmost(true);
      buttons.add(cancelButton);
      cancelButton.addActionListener(this);

      helpButton = new HelpButton();
      buttons.add(helpButton);
      setHelpBook("master");
      setHelpTopic("VtoiResourcePlanWizardConsumerGroupsDlg");

      addComponent(panel, buttons, 
                   GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, 
                   1, GridBagConstraints.REMAINDER, -1, -1,
                   new Insets(0, 0, 0, 0), 0, 0, 
                   1, 0);
   }

   // initGroupsLists *************************************************************
   /*
    *  Called to initialize the consumer group lists. 
    *  Basically, this fills the two buckets, selected and available with their
    *  corresponding consumer group members.
    */
   private void initGroupsLists()
   {
      // Clearing both lists first lets a repeated call rebuild them instead of appending
      // duplicates.
      availableGroupsList.removeAll();
      selectedGroupsList.removeAll();
      int n = availableGroups.size(), rs = selectedGroups.size();
      
      // Each available name goes into exactly one list: the selected list if it equals an entry of
      // selectedGroups, otherwise the available list. Example: available [A, B, C] and selected
      // [B, X] give an available list of A, C and a selected list of B. X is not shown because
      // only names from availableGroups are placed.
      for (int i = 0; i < n; i++)
      {
         String name = (String)availableGroups.elementAt(i);
         boolean found = false; 
         for (int j = 0; !found && j < rs; j++)
         {
            String rname = (String)selectedGroups.elementAt(j);
            found = name.equals(rname);
         }
         if (found)
         {
            selectedGroupsList.add(name);
         }
         else
         {
            availableGroupsList.add(name);
         }
      }
   }

   
   protected void initializePage()
   {
      // Initialize the consumer groups lists
      initGroupsLists();

   }


   /**
    * Appends every highlighted available name to the selected list. A null result from
    * getSelectedItems is treated as nothing to move.
    */
   private void onPressedRightButton()
   {    
      String selectedItems[] = availableGroupsList.getSelectedItems();

      // Remove the highlighted consumer groups from the available list, and
      // add them to the selected list 
      
      if (selectedItems != null)
      {
         for (int i = 0; i < selectedItems.length; i++)
         {
            String name = selectedItems[i];
            selectedGroupsList.add(name);
            // Removing by name rather than by index keeps later iterations pointing at the right
            // item after earlier removals shift positions.
            availableGroupsList.remove(name);  
         }
      }
      
   }


   /**
    * Mirrors onPressedRightButton: highlighted selected names are appended to the available list
    * and removed from the selected one.
    */
   private void onPressedLeftButton()
   {
      String selectedItems[] = selectedGroupsList.getSelectedItems();

      // Remove the highlighted consumer groups from the selected list, and
      // add them to the available list 
      
      if (selectedItems != null)
      {
         for (int i = 0; i < selectedItems.length; i++)
         {
            String name = selectedItems[i];
            availableGroupsList.add(name);
            selectedGroupsList.remove(name); 
         }
      }                
   }


   /**
    * Uses two independent chains: one for OK and Cancel, and one for moves. In the moves chain, an
    * event from a list counts the same as the arrow button that moves items away from that list.
    */
   public void actionPerformed(ActionEvent e)   
   {
      Object source = e.getSource();
      if (source == okButton)
      {
         onOk();
      }
      else if (source == cancelButton)
      {
         onCancel();
      }

      if (source == rightButton || source == availableGroupsList)
      {
         onPressedRightButton();
      }
      else if (source == leftButton || source == selectedGroupsList)
      {
         onPressedLeftButton();
      }

   }  

  
   public boolean isOkPressed()
   {
	  return okPressed;
   }
  
 
   private void onOk()
   {
      // Refills the caller's vector in place, since the caller holds only that reference. The new
      // order is the display order: names placed there at start, in availableGroups order, then
      // names moved in, in the order they were moved.
      selectedGroups.removeAllElements();                 // empty out the cache
      int n = selectedGroupsList.getItemCount();
      for (int i = 0; i < n; i++)
      {
         selectedGroups.addElement(selectedGroupsList.getItem(i));
      }

      okPressed = true;
      dispose();
   }


   /**
    * Leaves selectedGroups untouched, so the caller's vector keeps its original contents.
    */
   private void onCancel()
   {
      okPressed = false;
      dispose();
   }

     
   public void windowOpened(WindowEvent e)
   {
   }


   /**
    * Disposes without setting okPressed, which is still false, so the caller treats a window close
    * like Cancel.
    */
   public void windowClosing(WindowEvent e)
   {
      dispose();
   }


   public void windowClosed(WindowEvent e)
   {
   }


   public void windowIconified(WindowEvent e) 
   {
   }


   public void windowDeiconified(WindowEvent e)
   {
   }


   public void windowActivated(WindowEvent e)
   {
   }


   public void windowDeactivated(WindowEvent e)
   {
   }


   // The following is used by addComponent.
   private static GridBagConstraints _constraint = new GridBagConstraints();

   /**
    * Registers one set of constraints for a component and adds it to the panel, which must already
    * use a GridBagLayout or the cast throws ClassCastException. A single static constraints object
    * serves every call because GridBagLayout.setConstraints keeps its own copy. Note that
    * gridheight comes before gridwidth in this argument list.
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
   }    
}
