package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.ImageSet;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * VtoAddMultiObjectsPanel class is a generic class that encapsulates 'Add Multiple
 * Objects' functionality.  VtoAddMultiObjectsPanel class acts a container panel, in
 * which left hand side panel consists of navigator and related buttons, while the right
 * hand side panel can be a GroupBoxContaine encapsulating data panel, if the 
 * useGroupBox is true.  With False value, it works on right hand window.
 * 
 * This base class can be extended to add new MultiObject functionality
 */
public abstract class VtoAddMultiObjectsPanel extends EwtContainer 
                                              implements FocusListener, ItemListener, 
                                                         KeyListener, ActionListener
{
     private static MessageBundle m_msgBundle = new MessageBundle("Vto"); 
     
     /**
      * Creates a new instance of VtoAddMultiObjectsPanel
      */
     public VtoAddMultiObjectsPanel()
     {
        super();
     }
     
     /**
      * Creates a new instance of VtoAddMultiObjectsPanel with given parameter vlaues
      * @param VtoPropertySheet
      */
     public VtoAddMultiObjectsPanel(boolean m_isPropSheet)
     {
         super();
         this.m_isPropSheet = m_isPropSheet;
     }

     /**
      * Creates a new instance of VtoAddMultiObjectsPanel with given parameters.
      * @param VtoPropertySheet
      * @param Up and Down buttons enabled if true
      * @param Insert and Reamove buttons enabled is true
      */
     public VtoAddMultiObjectsPanel(boolean m_isPropSheet, boolean showUpdnBtns ,boolean showInsRmBtns) 
     {
         super();
         this.showUpdnBtns      = showUpdnBtns;
         this.showInsRmBtns     = showInsRmBtns;
         this.m_isPropSheet = m_isPropSheet;
     }

     /**
      * Layout the left navigation panel and right panel.
      * @param mainPanel
      * @param rightDataPanel - Sub Class panel to be added on right of the mainPanel
      */
     protected void onCreatePage(EwtContainer mainPanel, EwtContainer rightDataPanel) 
     { 
         // One GridBagLayout instance is shared by mainPanel, panel1, panel2 and dataPanel; this
         // works because constraints are keyed per component, and addComponent reads the layout
         // back from each container.
         GridBagLayout mainGridBag   = new GridBagLayout();
         mainPanel.setLayout(mainGridBag);
       
        /* This panel contains list and buttons like up down add delete */      
         EwtContainer panel1 = new EwtContainer();
         panel1.setLayout(mainGridBag);
         
         // The second argument 1 is passed to LWLabel as given; its meaning is not set here.
         LWLabel objectListLabel = new LWLabel(getObjectLabelText(),1);
         
         // Outside a property sheet the label gets a 20 pixel top inset instead of 1, which pushes
         // the list down.
         if( m_isPropSheet )
         {
            addComponent(panel1,objectListLabel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 1,0,-1,-1, new Insets(1,1,1,1), 0, 0, 0.0, 0.0);
         }
         else
         {
            addComponent(panel1,objectListLabel, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 1,0,-1,-1, new Insets(20,1,1,1), 0, 0, 0.0, 0.0);
         }
         
         // The list is created here, so onCreatePage must run before initializePage,
         // displayObjectInList or enableControls, which all use objectsList.
         objectsList = new LWList();
         // A gridwidth of 0 (REMAINDER) ends the row when there are no up/down buttons; -1
         // (RELATIVE) leaves the last cell of the row for the button column.
         int gridwidth = 0;
         if(showUpdnBtns)
             gridwidth = -1;         
         addComponent(panel1,objectsList,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1,gridwidth,-1,-1,new Insets(1,1,1,1), 0, 0, 1.0, 1.0);
         objectsList.addItemListener(this);                
                  
         ImageBundle imgBnd = new ImageBundle("Vtx"); 
         
         if( showUpdnBtns )
         {
            Image img = null;    
             // The up and down images are taken from the "Vtx" image bundle, not from the "Vto"
             // message bundle.
             img = imgBnd.getImage("1002");
            // Each image strip is cut into 16 pixel cells for the button states.
            m_UpIset = new ImageStrip(img,16);
            img = imgBnd.getImage("1003");
            m_DownIset = new ImageStrip(img,16);
            
            EwtContainer panel2 = new EwtContainer();        
            panel2.setLayout(mainGridBag);         
            
            upButton = new PushButton(m_UpIset);
            upButton.addActionListener(this);
            addComponent(panel2,upButton,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 1,0,-1,-1,new Insets(0,0,0,0), 0, 0, 1.0, 1.0);
            
            downButton  = new PushButton(m_DownIset);
            downButton.addActionListener(this);
            addComponent(panel2, downButton,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 1,0,-1,-1,new Insets(10,0,0,0), 0, 0, 1.0, 1.0);
                                                          
            // The up/down column takes the last cell of the list's row because the list was added
            // with RELATIVE width.
            addComponent(panel1,panel2,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 1,0,-1,-1,new Insets(0,10,0,0), 0, 0, 1.0, 1.0);                                     
         }
        
         if( showInsRmBtns )
         {
            ButtonBar objButtonBar = new ButtonBar();
            insertButton = new PushButton(getInsertButtonLabel());
            insertButton.addActionListener(this);
            objButtonBar.add(insertButton);

            removeButton = new PushButton(getRemoveButtonLabel());
            removeButton.addActionListener(this);
            objButtonBar.add(removeButton);
            // The button bar is added without calling addComponent, so the layout gives it default
            // GridBag constraints.
            panel1.add(objButtonBar);
         }                
                  
         // layout the data on the right
         // This panel contains Group Box
         dataPanel = new EwtContainer();
         dataPanel.setLayout(mainGridBag);
      
         // This panel contains Borders
         borderPanel = LayoutRHSControls();
         EwtContainer BottomPanel = getBottomLHSPanel();     
            
         // panel1 gets weightx 0, so extra width goes to the right-hand panel, and the 30 pixel
         // right inset separates the two sides.
         addComponent(mainPanel,panel1,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1,1,-1,-1,new Insets(1,1,1,30), 0, 0, 0.0, 1.0);
         addComponent(dataPanel,borderPanel,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1,0,-1,-1,new Insets(1,1,1,1), 0, 0, 1.0, 1.0);
         
         // getBottomLHSPanel returns null by default, and then no bottom panel is added.
         if( BottomPanel != null )
            addComponent(dataPanel,BottomPanel,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 1,0,-1,-1,new Insets(1,1,1,1), 0, 0, 1.0, 0.0);     
           
         // rightDataPanel must be a child container using BorderLayout, since dataPanel or
         // dataGroupBox is added to it with BorderLayout.CENTER.
         addComponent(mainPanel,rightDataPanel,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1,0,-1,-1,new Insets(1,1,1,1), 0, 0, 1.0, 1.0);
         
         // useGroupBox must be set before this call; only this branch creates dataLabel and
         // dataGroupBox, which setBaseControls checks for null.
         if (useGroupBox) 
         {
             dataLabel = new LWLabel();
             dataGroupBox = new GroupBoxContainer(dataLabel, dataPanel);
             rightDataPanel.add(dataGroupBox, BorderLayout.CENTER);
         }
         else 
         {
            rightDataPanel.add(dataPanel, BorderLayout.CENTER);     
         }
     }
    
     /**
      * Adds given component in given container with specified GridBagConstraints.
      * @param container
      * @param component
      * @param aAnchor
      * @param aFill
      * @param aGridHeight
      * @param aGridWidth
      * @param aGridX
      * @param aGridY
      * @param aInsets
      * @param aIPadX
      * @param aIPadY
      * @param aWeightX
      * @param aWeightY
      */
     private void addComponent(Container container, Component component, 
                                   int aAnchor, int aFill, int aGridHeight, int aGridWidth, 
                                   int aGridX, int aGridY, Insets aInsets, int aIPadX, int aIPadY, 
                                   double aWeightX, double aWeightY)                           
     {
        // Get the gridbag layout from the container                                                              
        GridBagLayout gb= (GridBagLayout)container.getLayout();                                                         
        
        //Set up the constraints and add the component                                     
        GridBagConstraints constraints =  new GridBagConstraints();                                                 
        constraints.anchor = aAnchor;                                                                               
        constraints.fill   = aFill;                                                                                     
        constraints.gridheight = aGridHeight;                                                                       
        constraints.gridwidth  = aGridWidth;           
        constraints.gridx = aGridX;                                                                                 
        constraints.gridy = aGridY;                                             
        constraints.insets = aInsets;                                                                               
        constraints.ipadx  = aIPadX;                                                                                
        constraints.ipady  = aIPadY;                                                                                
        constraints.weightx = aWeightX;                                                                             
        constraints.weighty = aWeightY;                                                                                                                                                                                   
        gb.setConstraints(component, constraints);                                                                  
        container.add(component);                                      
      }      
	
	  /**
	   * supportFilter is ignored; this only fills the list from the subclass.
	   */
	  protected void initializePage(boolean supportFilter)
      {
        addAllObjectsInList();
      }
    
    /**
     * Adds a new Object to the list
     */
    private void addObjectInList()
    {        
        objectsList.add(m_msgBundle.getMessage("4506",false));
        addObject();        
    }
    
   /**
     * Displays the given object in the list
     * @param index - Object's index in list
     */
    public void displayObjectInList(short objectNum)    
    {        
        displayObject(objectNum);
        if(downButton != null)
        {
         // The index is compared as a short, so lists with more than 32767 items wrap around.
         if(objectNum == (short)(objectsList.getItemCount() - 1) && downButton!=null)
         {
            downButton.setEnabled(false);
         }
         else
         {
            downButton.setEnabled(true);
         }
        }
        
        if(upButton != null)
        {
         if(objectNum == 0 && upButton!=null)
         {
            upButton.setEnabled(false);
         }
        else
         {
            upButton.setEnabled(true);
         }
        }
        
        // Selecting here can fire itemStateChanged. It calls back into selectedObjectFromTheList,
        // which redisplays the same index.
        objectsList.select(objectNum);
    }
    
     /**
      * Updates the properties of the object    
      * @param name - object name
      */
    public void setBaseControls(String objName)   
    {
        //Handle in case of No name is supplied for
        //an object
        if (objName.equals(""))
            objName = m_msgBundle.getMessage("4506",false);
    
        String propText = getPropertiesLabel(new Object[] { objName });
        
        if (dataLabel != null)
            dataLabel.setText(propText);

        if (dataGroupBox != null)
            dataGroupBox.validate();
   }

   /**
    * Updates the current objects name     
    * @param name
    */
    public void updateObjNameInList(String objName)
    {
        setBaseControls(objName);
        // The list row is addressed by the subclass's current object number, so the two must stay
        // in step.
        objectsList.replaceItem(objName, getCurrentObjNum());
        objectsList.select(getCurrentObjNum());
    }

    public void actionPerformed(ActionEvent evt)
    {
    	if (evt.getSource() == insertButton) 
            pressedInsertButton();
        else if (evt.getSource() == removeButton) 
            pressedRemoveButton();
        else if (evt.getSource() == upButton) 
            pressedUpButton();
        else if (evt.getSource() == downButton) 
            pressedDownButton();  
    }
    
    /**
     * Manages object change in the list
     */
    private void selectedObjectFromTheList()
    {        
        // If validation fails, the selection goes back to the current object, so the user cannot
        // leave data that is not valid.
        if(ValidateOnSelectionChange()) 
        {
            int listIndex = objectsList.getSelectedIndex();        
            //Checking for index of the list item
            if (listIndex == -1)
                displayObjectInList((short)0);
            else        
                displayObjectInList((short)listIndex);
        }
        else
            displayObjectInList(getCurrentObjNum());
    }
       
    /**
     * Called when the insert button is pressed. If the current data
     * validates, a new object is added to the list.
     */
    private void pressedInsertButton()
    {        
        if(!ValidateOnSelectionChange()) return; 
            // The statement runs only when validation passes, despite its indentation.
            addObjectInList();
    }
      
    /**
     * Called when the remove button is pressed. Removes the current
     * object from the list.
     */
    private void pressedRemoveButton()
    {
        removeObjectFromList();
    }
        
    /**
     * Swaps the selected item in the list box with the next one down
     * and displays it at its new position.
     */
    private void pressedDownButton()
    {                
        // The subclass model is moved first and the list text is swapped after it.
        // displayObjectInList then reselects the moved item at index+1. The caller relies on the
        // down button being disabled on the last row, otherwise getItem(index+1) is out of range.
        int lbIndex = objectsList.getSelectedIndex();
        moveObjectDownInList(lbIndex);        

	    String tempStringPeek = objectsList.getItem(lbIndex);
	    String tempStringAfterPeek = objectsList.getItem(lbIndex+1);
	    objectsList.replaceItem(tempStringAfterPeek,lbIndex);
	    objectsList.replaceItem(tempStringPeek,lbIndex+1);		
                
        displayObjectInList((short)(lbIndex + 1));          
    }
    
    /**
     * Swaps the selected item in the list box with the previous one up
     * and displays it at its new position.
     */
    private void pressedUpButton()
    {                
        // This mirrors pressedDownButton. With index 0, or with no selection (-1), index-1 is out
        // of range, so the up button must be disabled at the top.
        int lbIndex = objectsList.getSelectedIndex();        
        moveObjectUpInList(lbIndex);

		String tempStringPeek = objectsList.getItem(lbIndex);
		String tempStringBeforePeek = objectsList.getItem(lbIndex-1);
		objectsList.replaceItem(tempStringBeforePeek,lbIndex);
		objectsList.replaceItem(tempStringPeek,lbIndex-1);
        
        displayObjectInList((short)(lbIndex-1));          
    }
    
    /**
     * Moves objects down
     * @param short
     */
    protected short moveObjectDownInList(int selItem) { return (short)selItem; }
    /**
     * Moves objects Up 
     * @param short
     */
    protected short moveObjectUpInList  (int selItem) { return (short)selItem; }
    
    /**
     * if the selection changes then display object in the list
     * @param ItemEvent object
     */
    public void itemStateChanged(ItemEvent obj)
    {        
        // Only selections in the object list are handled; deselect events are ignored.
        if(obj.getSource() == objectsList && obj.getStateChange() == ItemEvent.SELECTED)
        {
            selectedObjectFromTheList();            
        }
    }
        
    /**
     * Returns Object label tegt to be displayed in object list
     * @return String
     */
    protected abstract String getObjectLabelText();
    /**
     * Returns Insert button's text
     * @return String
     */
    protected String getInsertButtonLabel() 
    {   
        return m_msgBundle.getMessage("4507",false); 
    }
    /**
	 *  Returns name of remove button
	 * @return String
	 */
    protected String getRemoveButtonLabel() 
    { 
        return m_msgBundle.getMessage("4508",false); 
    }

    /**
     * Gets called when object is changed in the list and it has be displayed in right group box
	 * @param index
     */
    protected abstract void displayObject(short objectNum);
    /**
     * This should be implemented by the client for setting up and initializing the right panel
     * with all the object controls
	 * @return EwtContainer
     */
    protected abstract EwtContainer LayoutRHSControls();

	/**
	 * This return what object is selected
	 */	
    protected abstract short getCurrentObjNum();
    
	/**
	 * This return the object list size
	 * @ return objects list size
	 */
	
    protected abstract int getObjListSize();
    /**
	 * This function gets called when new object is added so this function get celled 
	 * so that client do their thing when adding a object
	 */
    protected abstract void addObject();
    /**
     * This should returns modified properties text for the selected objects
	 * @return String
     */	
    protected abstract String getPropertiesLabel(Object [] objPropName);
    /**
     * This function called with before selecting new object from the list
     * and it gets called with before inserting any new object to the list 
     * to validate the content of the client data
	 * @return boolean
     */	
    protected abstract boolean ValidateOnSelectionChange();
    /**
     * This function gets called when there is some object in the list to remove
     * also when when user clicks on the remove button
	 * @return index of the object which removed
     */
    protected abstract short removeObject();
    /**
	 * Returns all Object names presents in object list box
	 * @return String objectNames[]
     */
    protected abstract String[] getAllObjectNames();
    
    /**
     * Add all object from the object list to the object list box.
     * These object names would be obtains from the client by calling
	 * getAllObjectnames.
     */
    protected void addAllObjectsInList()
    {
        String allObjects[] = getAllObjectNames();    
        objectsList.removeAll();
        
        // An empty model still gets one default row, so the list always has at least one item
        // after this method.
        if(allObjects.length == 0) 
        {
            addObjectInList();
            return;
        }
        else
        {
            int i;
            // Names are added in model order, so list index i matches object number i.
            for(i=0 ; i < allObjects.length ; i++)
            {
                objectsList.add(allObjects[i]);
            }            
            displayObjectInList((short)0);            
        }
    }
    
    /**
 	 * Enable all the VtaButtonBar & LWList objects on group box
	 * @param boolean
 	 */
    public void enableControls(boolean enable)
    {
    	// disable/enable insert & remove button system controls
        if(showInsRmBtns)
        {
         insertButton.setEnabled(enable);
         removeButton.setEnabled(enable);
        }
        
        // disable/enbale Object list
        objectsList.setEnabled(enable);
        
        if(showUpdnBtns)
        {
         int selIndex = objectsList.getSelectedIndex();
         upButton.setEnabled(enable && selIndex > 0);
         downButton.setEnabled(enable && selIndex >= 0 && selIndex < objectsList.getItemCount() - 1);        
        }
    }

    /**
    	 * Bottom panel user interface layout setup logic
    	 * @return bottom LHS pannel
    	 */
    protected EwtContainer getBottomLHSPanel() 
    {
        return null;
    }
    
    /**
     * Remove the object from the list
     */
    public void removeObjectFromList()
    {   
        // removeObject returns the index that was removed. The list removes that row and then
        // shows the item above it, or the new first item.
        short lastIndex = removeObject();
        objectsList.delItem(lastIndex);  
        if(lastIndex == 0) 
        {
            // If the last object was removed, a fresh default object is added so the list never
            // ends up empty.
            if(getObjListSize() == 0) addObjectInList();
            else
                displayObjectInList((short)0);
        }
        else
            displayObjectInList((short)(lastIndex - 1));
    }
        
    private LWLabel dataLabel               = null; 
    private LWList objectsList;   
    private PushButton upButton             = null; 
    private PushButton downButton           = null; 
    private PushButton insertButton;
    private PushButton removeButton;
    private EwtContainer borderPanel        = null;
    private EwtContainer dataPanel          = null;    
    private GroupBoxContainer dataGroupBox;
    private boolean m_isPropSheet           = false;  
    private ImageSet m_UpIset;
    private ImageSet m_DownIset;  
    /**
     * Both button groups are shown by default; the boolean-only constructors change these.
     */
    private boolean showUpdnBtns            = true;
    private boolean showInsRmBtns           = true;
  
  /**
   * Set to true in the constructor if we want a GroupBoxContainer around
   * the data (default). Set to false (done by subclasses) if we want
   * simply a style-less panel.
   */
    protected boolean useGroupBox = true;
}
