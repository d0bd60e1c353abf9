/*
 * Builds the general property page for a resource consumer group: a name field and a multi-line
 * description, set out in a grid-bag layout next to an icon. onCreatePage lays out the components.
 * initializePage then loads the backend object at init level 1 and copies its name and description
 * into them, so the components must exist before it runs. Each text change or loss of focus pushes
 * the edited value straight back into the backend object through onChangedGroupName or
 * onChangedDescription, and flags the page as modified. The name can be edited only while the
 * object is being created.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroup;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroupHelper;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxQuotedTextField;
import oracle.sysman.vxx.vxxn.VxxnImage;

/**
 * VtoiResourceGroupGenPage.java  -- property page for general page
 *
 */

public class VtoiResourceGroupGenPage extends VtoDBPropertyPage implements FocusListener, TextListener
{

    private static MessageBundle msgBundle = new MessageBundle("Vtoi");
    private GridBagConstraints c;
    private GridBagLayout gridbag = null;
    private VxxnImage m_imgBundle   = null;

    private ImageCanvas image = null;
    private boolean m_keydown = false;
    /**
     * Copied from the backend object in onCreatePage; false disables the name field.
     */
    private boolean isCreating = true;

    private LWLabel  nameLabel        = null;
    private LWLabel  descriptionLabel = null;

    private LWTextArea descriptionTextArea = null;
    private ScrollBox queryScroll = null;
    private VtxQuotedTextField nameTextField      = null;
    /**
     * Backend object read by initializePage and written by every change handler; setObject may
     * replace it.
     */
    private VboiResourceConsumerGroup obj;


    private VxxnImage getImgBundle(){

	if (m_imgBundle==null)
	    m_imgBundle = new VxxnImage(getImageLoader(), "Vtoi");
	return m_imgBundle;
    }

    //Constructor

    public VtoiResourceGroupGenPage(VboiResourceConsumerGroup object)
      {
	super(msgBundle.getMessage("3005",false));
	obj = object;
      }

    //Setters
    public void setObject(VboObject vbobj)
    {
        obj = VboiResourceConsumerGroupHelper.narrow(vbobj);
    }

    //Getters
    protected VboObject getObject()
    {
        return obj;
    }

    protected void onCreatePage() {

	// obj must be set before the page is created, because it is dereferenced here.
	isCreating = obj.isCreating();

	gridbag = new GridBagLayout();
	c = new GridBagConstraints();
	this.setLayout(gridbag);

	image = new ImageCanvas(getImgBundle().getImage("1009"));
	// gridx and gridy are RELATIVE for every component, so each one is placed right after the one
	// before it.
	addComponent(this, image, GridBagConstraints.NORTHWEST,
		     GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE,
		     GridBagConstraints.RELATIVE, new Insets(0, 0, 0, 7), 0, 0, 0.0, 0.0);


	String groupNameStr = msgBundle.getMessage("4029",false);
	nameLabel = new LWLabel(groupNameStr);

	addComponent(this, nameLabel, GridBagConstraints.NORTHWEST,
		     GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE,
		     GridBagConstraints.RELATIVE, new Insets(5, 5, 5, 5), 0, 0, 0.0, 0.0);

	nameTextField = new VtxQuotedTextField();
	AccessibleUtils.setLabeledBy(nameTextField, nameLabel);
	nameTextField.addFocusListener(this);
	nameTextField.addTextListener(this);
	// A width of 0 is GridBagConstraints.REMAINDER, so the name field ends the first row after the
	// icon and the label. Its x weight of 1.0 lets it take the spare width.
	addComponent(this, nameTextField, GridBagConstraints.CENTER,
		     GridBagConstraints.HORIZONTAL, 1, 0, GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE, new Insets(5, 5, 5, 5), 0, 0, 1.0, 0.0);

        String descriptionStr = msgBundle.getMessage("4030",false);
	descriptionLabel = new LWLabel(descriptionStr);
	// Width REMAINDER again puts the description label on a row of its own.
	addComponent(this, descriptionLabel, GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE, 1, 0, GridBagConstraints.RELATIVE,
			GridBagConstraints.RELATIVE, new Insets(5, 5, 5, 5), 0, 0, 1.0, 0.0);
	descriptionTextArea = new LWTextArea();
	AccessibleUtils.setLabeledBy(descriptionTextArea, descriptionLabel);

	queryScroll = new ScrollBox(descriptionTextArea, 0, 0);
	descriptionTextArea.setRows(5);
	descriptionTextArea.addFocusListener(this);
	descriptionTextArea.addTextListener(this);
	// The scroll box also fills a whole row, and its y weight of 1.0 makes it the only component
	// that grows when the page gets taller.
	addComponent(this, queryScroll, GridBagConstraints.NORTHWEST,
		     GridBagConstraints.HORIZONTAL, 1, 0, GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE, new Insets(5, 5, 5, 5), 0, 0, 1.0, 1.0);


	// the group name can only be set while creating
	if (!isCreating) nameTextField.setEnabled(false);
    }

    /**
     * howTall and howWide map to gridheight and gridwidth. The container must already use a
     * GridBagLayout, because its layout is cast to one.
     */
    private void addComponent(Container container, Component component,
        int anchor, int fill, int howTall, int howWide, int gridX, int gridY,
        Insets insets, int padX, int padY, double weightX, double weightY) {
        GridBagLayout gridBag = (GridBagLayout) container.getLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = anchor;
        constraints.fill = fill;
        constraints.gridheight = howTall;
        constraints.gridwidth = howWide;
        constraints.gridx = gridX;
        constraints.gridy = gridY;
        constraints.insets = insets;
        constraints.ipadx = padX;
        constraints.ipady = padY;
        constraints.weightx = weightX;
	constraints.weighty = weightY;
        gridBag.setConstraints(component, constraints);
        container.add(component);
    }

    protected void initializePage() {

	try{

	    // If init or either getter throws, the exception is only printed, any field not yet filled
	    // stays as it was, and the help book and topic below are still set.
	    obj.init(1);
	    nameTextField.setText(obj.getName());

	    descriptionTextArea.setText(obj.getDescription());


        }catch(VboInitFailureException e){
	    e.printStackTrace();
	} catch(VboInsufficientInitException e2) {
	    e2.printStackTrace();
	}
	setHelpBook("master");
	setHelpTopic("VtoiResourceGroupGenPage");
    }


    //FocusListener
    public void focusGained(FocusEvent e)
    {
    }

    public void focusLost(FocusEvent e)
    {
	if (e.getComponent()==nameTextField)
	{
	    onChangedGroupName();
	}
	else if (e.getComponent()==descriptionTextArea)
	{
	    onChangedDescription();
	}
	setModified(true, true);
    }


    //Modify Helpers
    public void onChangedGroupName()
    {
    	// Guards against calls made before onCreatePage has built the field.
    	if(nameTextField==null) return;
	String tmpname = nameTextField.getText();

	// An empty name is ignored, so clearing the field leaves the backend object's previous name in
	// place.
	if(tmpname==null || tmpname.equals("")){
	    return;
	}
	obj.setName(tmpname);
    }

    public void onChangedDescription()
    {
    	if(descriptionTextArea==null) return;
	String tmpdescription = descriptionTextArea.getText();
        // Unlike the name, an empty description is passed on, which lets the user clear it.
        if(tmpdescription==null) return;

        try
        {
            obj.setDescription(tmpdescription);
	}catch(VboInsufficientInitException e)
        {
	    e.printStackTrace();
	}
    }

   //TextListener -- to track changes on textfields.
    public void textValueChanged(TextEvent evt)
    {
	if (evt.getSource()==nameTextField)
	{
	    onChangedGroupName();
	}
	else if (evt.getSource()==descriptionTextArea)
	{
	    onChangedDescription();
	}
	// Marks the page modified on every text change, after the value has already been copied into
	// the backend object.
	setModified(true, true);
    }
}
