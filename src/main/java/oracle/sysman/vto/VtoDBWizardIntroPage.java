package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vtx.VtxConstrainedMLLabel;

/**
 * The VtoDBWizardIntroPage defines a wizard page with an image in the top-left corner
 * and intro paragraph.  It must be subclassed before it can be used.
 * The 'abstract' methods in this class <B>must</B> be implemented.
 * Those are not the only methods--only the ones that require changes
 * on every subclass of VtoDBWizardIntroPage.
 * The page consists of a title, a paragraph and a checkbox.
 * The user should be able to set the content of the title and 
 * paragraph.
 * Handling of the checkbox state is described as follows:
 * <OL>
 * <LI> Override <CODE>getDisplayAgainChkboxState()</CODE> to determine how to initialize the checkbox on the page.
 * This is called on page initialization.
 * <LI> Override <CODE>onDisplayAgainChkboxStateChanged(boolean)</CODE> to override the action on the page
 * which handles the checkbox.  This is usually used to update user preference storage on the client.
 * <LI> <CODE>initializePage()</CODE> sets the UI widget state for the checkbox.
 * It retrieves the preference state via <CODE>getDisplayAgainChkboxState()</CODE>
 * <B>Important:</B> The convention used for this checkbox is that if the box is checked,
 * the user wishes to display the page again.
 * </OL>
*/

public abstract class VtoDBWizardIntroPage extends VtoDBDynamicWizardPage
                                          implements ItemListener
{   
    private static MessageBundle m_msgBundle = new MessageBundle("Vto");
    
    private VboDBObject         _obj;
    private VtoDBWizardObject   vtoObj;
    
    private ImageBundle m_imgBundle = null;
    
    private LWCheckbox		m_displayAgainChkbox = null;

    private GridBagLayout gridbag = new GridBagLayout();

    /**
     * Constructs a VtoDBWizardIntroPage instance
     * with the specified object.
     * @param title a short title for the wizard page instance (e.g., inserted into a Wizard pages list)
     * @param object a Database object for the page
     */
    public VtoDBWizardIntroPage(String title, VboDBObject object)
    {
	super(title, object);
	
	_obj = object;
    }
        
    /**
     * Constructs a VtoDBWizardIntroPage instance
     * with the specified object.
     * @param object a Database object for the page
     * @param vtoObj a DynamicWizardObject instance
     */
    public VtoDBWizardIntroPage(VboDBObject object, VtoDBWizardObject vtoObj)
    {
	// Shares the same "Vto" bundle with the rest of this class; key "4000" supplies the page title
	// when no title is passed in.
	super(m_msgBundle.getMessage("4000", false), object);

	this.vtoObj = vtoObj;
	_obj = object;
    }

    /**
     * This method is used to get the image for the pane.
     */
    protected abstract Image getImage(); 

    /**
     * This method is used to get the title for the pane.
     */
    public abstract String getTitle();

    /**
     * This method is used to get the paragraph text (Vector of Strings).
     */
    protected abstract Vector getIntroText();
 
    /**
     * Sets the object for the page.
     * @param object a Database object for the page
     */ 
    public void setObject(VboObject object)
    {
        _obj = VboDBObjectHelper.narrow(object);
    }

    /**
     * Gets the object for this page.
     * @return the Database object for this page
     */
    protected VboObject getObject()
    {
        return _obj;
    }
    
    /**
     * Creates controls for the wizard title page.
     */
    protected void onCreatePage()
    {     
        EwtContainer container = new EwtContainer();
        container.setLayout(new BorderLayout());
    	// The image panel is built around the outer container, so the grid for title and
    	// paragraphs goes in its NORTH region and the checkbox in SOUTH.
    	createPagePanel(getImage(), container);

    	EwtContainer container2 = new EwtContainer();
	container2.setLayout(gridbag);
	container.add(container2, BorderLayout.NORTH);

    	// Title.
	LWLabel titleLabel = new LWLabel(getTitle());
	// Alignment code 3 is passed straight to the label; keep it in step with any other title
	// labels that use the same value.
	titleLabel.setAlignment(3);
        titleLabel.setFont(new Font("Serif", Font.BOLD, 22));

	// One constraints object is reused for every row; only the insets change between the title and
	// the paragraphs, so any other field set here carries over to them.
	GridBagConstraints c = new GridBagConstraints();
	c.anchor = GridBagConstraints.NORTHWEST;
	c.fill = GridBagConstraints.HORIZONTAL;
	c.gridheight = 1;
	// REMAINDER gives each component its own row, so title and paragraphs stack in a single
	// column.
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.gridx = GridBagConstraints.RELATIVE;
	c.gridy = GridBagConstraints.RELATIVE;
	c.insets = new Insets(0, 0, 20, 0); // spacing is 20 pixels below
	c.ipadx = 0;
	c.ipady = 0;
	c.weightx = 1.0;	// The only column should stretch horizontally
	c.weighty = 0.0;	// The label and paragraph need not stretch vertically
	gridbag.setConstraints(titleLabel, c);
	container2.add(titleLabel);

	// Paragraph.
	Vector text = getIntroText();
	// getIntroText must not return null, and every element must be a String, or the cast below
	// throws; an empty Vector leaves only the title.
	int size = text.size();
	for (int i = 0; i < size; i++) {
	    String p = (String)text.elementAt(i);
	    VtxConstrainedMLLabel label =
		new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(), p);

	    // Each paragraph asks for its minimum preferred size so the wrapped text fits the column
	    // width instead of one long line.
	    label.setMinimumPreferred(true);
	    
	    // Ignore the spacing constraint for the MLLabel
	    c.insets = new Insets(0, 0, 0, 0); // 0 horizontal, 0 above, 0 below

	    gridbag.setConstraints(label, c);
	    container2.add(label);
	}

	// Checkbox.
	m_displayAgainChkbox =
	    new LWCheckbox(m_msgBundle.getMessage("4001", false), null, true);
        // Registered before initializePage sets the state, so setting the initial value may also
        // reach onDisplayAgainChkboxStateChanged if the checkbox fires events on programmatic
        // change.
        m_displayAgainChkbox.addItemListener(this);
	container.add(m_displayAgainChkbox, BorderLayout.SOUTH);
    }
    
    /**
     * This method is used to initialize the wizard page.
     */
    protected void initializePage()
    {
	// Null until onCreatePage has run; in that case the stored preference is not applied.
	if (m_displayAgainChkbox != null)
	    m_displayAgainChkbox.setState(getDisplayAgainChkboxState());
    }

    /**
     * This method is called when the checkbox state changes.
     * @param e the event
     */
    public void itemStateChanged(ItemEvent e) 
    {
        // The source check keeps events from any other component this page listens to from being
        // taken as a checkbox change.
        if (m_displayAgainChkbox != null && e.getSource() == m_displayAgainChkbox) {
	    onDisplayAgainChkboxStateChanged(m_displayAgainChkbox.getState());
	}
    }

    /**
     * Used to get the state of the checkbox--this should reflect
     * the user's preference value i.e. should retrieve the value
     * from wherever it is stored on the client side (registry, .properties file)
     * If the box has been checked, the user would
     * like to display the wizard page again
     * @return the stored value for the user preference
     */
    public boolean getDisplayAgainChkboxState()
    {
	// Default shows the page again; subclasses override this to read the stored preference.
	return true;
    }

    /**
     * This method is called if the checkbox state changes.
     * The new state is given by the argument.
     * If the box has been checked, the user would like to display
     * the wizard page again
     * @param state if the checkbox is checked
     * <B>Important:</B> The following convention is used for this checkbox:
     * If the box is checked, the user wishes to display the page again.
     */
    public abstract void onDisplayAgainChkboxStateChanged(boolean state);
}
