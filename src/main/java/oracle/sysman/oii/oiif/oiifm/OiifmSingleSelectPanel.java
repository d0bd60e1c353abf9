package oracle.sysman.oii.oiif.oiifm;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.bali.share.nls.StringUtils;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.oii.oiif.oiifd.OiifdInfoDlg;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * A prompt with a single choice among several options.
 *
 * Shown as radio buttons, or as a list with an information
 * button when there are more than MAX_RADIO_ITEMS choices.
 *
 * Shall not implement Alert interface, so user will
 * need to add in other decorations (i.e., toolbars).
 */
public class OiifmSingleSelectPanel
    extends LWContainer
    implements ItemListener, ActionListener
{
  // Class fields
    private static final int INSETS = 3;
    private static final int NUM_VISIBLE = 10;
    private static final int MAX_RADIO_ITEMS = 10;

  // Instance fields
    private LWContainer m_selectPanel;
    private MultiLineLabel m_textLabel;
    private LWList  m_list;
    private LWCheckbox m_radio[];
    private LWCheckboxGroup m_radioButtonGroup;


    private GridBagLayout gridbag;
    private GridBagConstraints c;

    private boolean m_isList;
    private OiifmInfo m_choices[];

    private ItemListener m_itemListener;
    private ActionListener m_actnListener;

    private LWButton m_infoButton;

    private String m_sHelpID;
    private String m_sInfoTitleID;

  /**************************************************
   * Constructors
   *************************************************/
  /**
   * Constructs an empty popup selector
   *
   * Use the setChoices(OiifmInfo[] infoArray) method to fill this in.
   */
    public OiifmSingleSelectPanel(String message)
    {
	setLayout(new BorderLayout());

	m_textLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), message);
        m_textLabel.setPreferredAspectRatio(0);
        m_textLabel.setFont(new Font(
            OiixResourceBundle.getString("S_DEFAULT_FONT"), 
            OiixLanguage.getFontStyle(Font.PLAIN), 14));
	add(m_textLabel, BorderLayout.NORTH);

	gridbag = new GridBagLayout();
	c = new GridBagConstraints();
	c.insets = new Insets(INSETS, INSETS, INSETS, INSETS);
	c.fill = GridBagConstraints.HORIZONTAL;
	c.weightx = 1.0;
	c.anchor = GridBagConstraints.NORTHWEST;
	c.gridwidth = GridBagConstraints.REMAINDER;

	m_selectPanel = new LWContainer();
	m_selectPanel.setLayout(gridbag);
	add(m_selectPanel, BorderLayout.CENTER);

	m_itemListener = null;
	m_actnListener = null;

	validate();
     }

  /**
   * Constructs a panel of choices using the given OUI Info array.
   */
    public OiifmSingleSelectPanel(String msg, OiifmInfo[] infoArray)
    {
	this(msg);
	setChoices(infoArray);
    }

  /**
   * Constructs a panel of choices using the given ui Info array,
   * with the initial selected element specified with index.
   */
    public OiifmSingleSelectPanel(String msg, OiifmInfo[] infoArray, int selIndex)
    {
	this(msg, infoArray);
	setSelection(selIndex);
    }

/**********************************************
 * SETTER METHODS
 *********************************************/

   /**
    * Sets the UI Info array for containing the choices.
    */
    public void setChoices(OiifmInfo[] infoArray) {
	// Clearing first keeps the old controls from piling up under the new ones, since every add
	// method appends to m_selectPanel.
	removeChoices();
	m_choices = infoArray;

        if (m_choices != null) {
	    if (m_choices.length > MAX_RADIO_ITEMS)
		addList();
            else
                addRadioButtons();
	}
    }

   /**
    * Updates the UI Info array for containing the choices. Only as many
    * choices as both the original and the passed in array hold are updated.
    */
    public void updateChoices(OiifmInfo[] infoArray) {

        if ( infoArray != null ) {
	    if (m_isList)  {
		updateList(infoArray);
            }
            else {
                updateRadioButtons(infoArray);
            }
        }
    }

    /**
     * Sets the help id passed to the OiifdInfoDlg shown when the
     * information button is pressed.
     *
     * @param sHelpID String representing the id of the information help file.
     *
     */
    public void setInfoHelpID (String sHelpID){
        m_sHelpID = sHelpID;
    }

    /**
     * Sets the information help link's title to be displayed in the OiifdInfoDlg.
     *
     * @param strng String representing the id for the title.
     *
     */
    public void setInfoTitleID (String strng) {
        m_sInfoTitleID = strng;
    }

    /**
     * Switches a radio-button panel to the list form, even for MAX_RADIO_ITEMS choices or fewer.
     * The choices are saved before removeChoices, which nulls m_choices, and are then put back.
     */
    public void forceListDisplay() {
        if (!m_isList) {
	    OiifmInfo[] c = m_choices;
	    removeChoices();
	    m_choices = c;
	    addList();
        }
    }

    /**
     * Assumes the radio form is built, because m_radio is read without a null check. A null desc
     * in infoArray keeps the old description.
     */
    private void updateRadioButtons(OiifmInfo[] infoArray) {
        String d;
        int nChoices = Math.min(m_radio.length, infoArray.length) ;
        for ( int i = 0; i < nChoices; i++) {
	    m_choices[i].depmode = infoArray[i].getDisplayName();
            m_radio[i].setLabel(infoArray[i].getDisplayName());
            if ( infoArray[i].desc != null ){
                // replace the old description with a new one
                m_choices[i].desc = infoArray[i].desc;
                d = (m_choices[i].desc == null) ? "" : m_choices[i].desc.trim();
                // The LWLabel is built only to link the label and description text to the button
                // through setLabelFor, so the two are read together. It is never added to the
                // panel.
                new LWLabel(infoArray[i].getDisplayName() + " " + d).
                                                   setLabelFor(m_radio[i]);
                m_radio[i].getAccessibleContext().setAccessibleDescription(infoArray[i].desc);
            }
        }
    }

    /**
     * Builds one radio button per choice. A multi-line description goes under each button that has
     * one, and always under the last button so that it can take up the leftover height.
     */
    private void addRadioButtons() {
        
        TextWrapper twrap = WordWrapper.getTextWrapper();
        Font smallfont = 
            new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"), 
                Font.PLAIN, 11);
        Font bigfont = 
            new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"), 
                Font.PLAIN, 14);
	// The shared constraints object c is changed in place, so every setting here carries over to
	// later components, including any added by addList.
	int size = m_choices.length;
	m_isList = false;

        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;

        c.insets.top = 0;
        c.insets.left = 0;
        c.insets.bottom = 6;

	m_radioButtonGroup = new LWCheckboxGroup();
        m_radio = new LWCheckbox[size];

	for ( int i = 0; i < size; i++)  {
	    String cname = m_choices[i].getDisplayName();
	    String d = (m_choices[i].desc == null) ? "" : m_choices[i].desc.trim();
	    m_radio[i] = new LWCheckbox(cname, m_radioButtonGroup, false);
            MnemonicUtils.processMnemonic(m_radio[i]);
            m_radio[i].setFont(bigfont);
            // Only set the description, since we want to read
            // label and description together, so set the association
            m_radio[i].getAccessibleContext().setAccessibleDescription(d);

            new LWLabel(cname + " " + d)
                                       .setLabelFor(m_radio[i]);

            c.insets.top = INSETS;
            c.insets.left = 0;
            c.insets.bottom = INSETS;
            // Keeps the spacing between the selections tight.
            c.weighty = 0.0;
            // Constraints are set before the component is added.
	    gridbag.setConstraints(m_radio[i], c);
	    m_radio[i].addItemListener(this);
	    m_selectPanel.add(m_radio[i]);
            
            // We only add descriptive text if we have something to say...
            if ( d.length() > 0 || i == size -1 ) {
                c.weightx = 1.0;
                c.insets.top = 0;
                c.insets.left = 9;
                c.insets.bottom = INSETS;

                // just set label weight so column takes up all space,
                // removing big left margin 
                c.gridwidth = GridBagConstraints.REMAINDER;
                
                // This label class reports AccessibleRole.UNKNOWN. That keeps the description from
                // being read a second time, since the button's accessible description already
                // holds it.
                MultiLineLabel mulLabel = new OiifmNonJAWSReadableMultiLineLabel(this, twrap, d);
                mulLabel.setPreferredAspectRatio(0);
                mulLabel.setFont(smallfont);
                // the last entry takes the remaining vertical space
                if ( i == size - 1 )
                    c.weighty = 1.0;
                else
                    c.weighty = 0.0;
                gridbag.setConstraints(mulLabel, c);
                m_selectPanel.add(mulLabel);
            }

            // The insets are reset for the next button, because the description label changed left
            // and top.
            c.insets.top = INSETS;
            c.insets.left = 0;
            c.insets.bottom = INSETS;
	}

    }

    /**
     * Assumes the list form is built. Mnemonics are not stripped here, unlike in addList.
     */
    private void updateList (OiifmInfo[] infoArray) {
        int nChoices = Math.min(m_list.getItemCount(), infoArray.length) ;
        for ( int i = 0; i < nChoices; i++) {
	    m_choices[i].depmode = infoArray[i].getDisplayName();
	    m_list.replaceItem(infoArray[i].getDisplayName(), i);
            if ( infoArray[i].desc != null ){
                m_choices[i].desc = infoArray[i].desc;
            }
        }
    }


    /**
     * A list of NUM_VISIBLE rows replaces the radio buttons. An information button is placed on
     * the panel's east side, at its bottom.
     */
    private void addList()  {
	int size = m_choices.length;
	m_isList = true;

	c.weighty = 1.0;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
	m_list = new LWList(NUM_VISIBLE, false);
        gridbag.setConstraints(m_list, c);
	m_list.addItemListener(this);
	m_list.addActionListener(this);
	m_selectPanel.add(m_list);

	for ( int i = 0; i < size; i++)
	    m_list.add(StringUtils.stripMnemonic(m_choices[i].getDisplayName()));

        m_infoButton = new LWButton(OiixResourceBundle.getString("S_INFORMATION_SHORTFORM"));
        MnemonicUtils.processMnemonic(m_infoButton);
        Font f = 
            new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"), 
                OiixLanguage.getFontStyle(Font.BOLD), 14);
        m_infoButton.setFont(f);
	m_infoButton.setToolTipValue(OiixResourceBundle.getString("S_INFORMATION"));
        m_infoButton.addActionListener(this);
        LWContainer iPanel = new LWContainer();
        iPanel.setLayout(new BorderLayout());
	iPanel.add(m_infoButton,BorderLayout.SOUTH);
	// iPanel is added to this panel, not to m_selectPanel, so removeChoices never takes it out.
	add( iPanel, BorderLayout.EAST);
   }

    private void removeChoices()  {
	Component clist[] = m_selectPanel.getComponents();
	for (int i = 0; i< clist.length; i++)
	    m_selectPanel.remove(clist[i]);
	m_choices = null;
    }


    /**
     * @return array of stored UI info from original <code>setChoices</code> method.
     */
    public OiifmInfo[] getChoices() {
	return m_choices;
    }

/**********************************************************
 * SELECTION METHODS
 ********************************************************/

    /**
     * Sets the current selection to be from the supplied string.
     */
    public void setSelection(String selLabel) {
	int index=0;
        if (m_isList) {
	    String items[] = m_list.getItems();
	    for ( int i = 0; i< items.length; i++)
		if (items[i].equals(selLabel))  {
		    index = i;
		    break;
		}
        }
        else if (m_radio != null) {
            for (int i=0; i < m_radio.length; i++)
                if ( m_radio[i].getLabel().equals(selLabel)) {
                    index = i;
                    break;
                }
        }
        setSelection(index);
    }

    /**
     * Selects the element represented by the specified index.
     */
    public void setSelection(int index)  {
        if (m_isList) {
	    m_list.select(index);
        }
        else if ((m_radio != null) && (m_radio.length > index)) {
            m_radioButtonGroup.setSelectedCheckbox(m_radio[index]);
        }
    }

    /**
     * Gets the label of the current selection (or null if none).
     */
    public String getSelection()  {
        if (m_isList) {
   	    return m_list.getSelectedItem();
        }
        else if (m_radio != null) {
            LWCheckbox sel = m_radioButtonGroup.getSelectedCheckbox();
            return (sel == null) ? null : sel.getLabel();
        }
        else return null;
    }

    /**
     * Gets currently selected index (or -1 if none).
     */
    public int getSelectionIndex()  {
        if (m_isList) {
   	    return m_list.getSelectedIndex();
        }
        else if (m_radio != null) {
            LWCheckbox sel = m_radioButtonGroup.getSelectedCheckbox();
            if (sel != null)
                for (int i=0; i < m_radio.length; i++)
                    if (m_radio[i] == sel) return i;
        }
        return -1;
    }


/***********************************************************
 * LOOK METHODS
 **********************************************************/

    /**
     * Gets string containing prompt above drop-down button.
     */
    public String getPrompt()  {
	return m_textLabel.getText();
    }


    /**
     * Sets string containing prompt above drop-down button (or side of button).
     */
    public void setPrompt(String label) {
	m_textLabel.setText(label);
	invalidate();
	validate();
    }

/**********************************************************
 * EVENT LISTENING METHODS
 ******************************************************/
    /**
     * Sets the single listener that receives the item events of the choices.
     */
    public synchronized void addItemListener(ItemListener listener) {
        m_itemListener = listener;
    }

    /**
     * Sets the single listener that receives the action events of the
     * list and the information button.
     */
    public synchronized void addActionListener(ActionListener listener) {
        m_actnListener = listener;
    }

    /**
     * Passes event to common ItemListener target.
     */
    public void itemStateChanged(ItemEvent event) {
	if (m_itemListener != null) m_itemListener.itemStateChanged(event);
    }

    /**
     * Passes event to common ActionListener target.
     */
    public void actionPerformed(ActionEvent event) {
	if (m_actnListener != null) m_actnListener.actionPerformed(event);
            
        Object source = event.getSource();
        OiifmCursorUtil.setCursor( Frame.WAIT_CURSOR,(Component) this);     
        if (source == m_infoButton && getSelectionIndex() >= 0) {
            // The index comes from the current selection. If no item is selected,
            // getSelectionIndex returns -1 and no dialog is shown.
            OiifdInfoDlg infoDlg = 
              new OiifdInfoDlg(WindowUtils.parentFrame(this), 
                               OiixResourceBundle.getString(m_sInfoTitleID),
                               m_choices[getSelectionIndex()], m_sHelpID);
            infoDlg.runAlert();
        }
        OiifmCursorUtil.setCursor( Frame.DEFAULT_CURSOR,(Component) this);
        if (source == m_infoButton) {
            // Focus goes back to the info button after the dialog closes.
            m_infoButton.requestFocus();
        }
    }
    
    private static class OiifmNonJAWSReadableMultiLineLabel extends MultiLineLabel {
        private final OiifmSingleSelectPanel outer;
        
        public OiifmNonJAWSReadableMultiLineLabel(OiifmSingleSelectPanel outer) {
            this.outer = outer;
        }
        
        public OiifmNonJAWSReadableMultiLineLabel(OiifmSingleSelectPanel outer,String s) {
            super(s);
            this.outer = outer;
        }
        
        public OiifmNonJAWSReadableMultiLineLabel(OiifmSingleSelectPanel outer,
                                                  TextWrapper wrapper, String text) {
            super(wrapper, text);
            this.outer = outer;
        }
        
        @Override
        protected AccessibleContext createAccessibleContext() {
            return new AccessForNonJAWSReadableML(this);
        }
        
        /**
         * The name falls back to the label's text when none has been set. The role is reported as
         * UNKNOWN so the label is not read as its own element.
         */
        private static class AccessForNonJAWSReadableML extends AccessibleLWComponent {
            private final OiifmNonJAWSReadableMultiLineLabel label;
            
            public AccessForNonJAWSReadableML(OiifmNonJAWSReadableMultiLineLabel label) {
                super(label);
                this.label = label;
            }
            
            @Override
            public String getAccessibleName() {
                if (accessibleName != null)
                    return accessibleName;
                
                if (label.getText() == null)
                    return super.getAccessibleName();
                else
                    return label.getText();
            }
            
            @Override
            public AccessibleRole getAccessibleRole() {
                return AccessibleRole.UNKNOWN;
            }
        }
    }
}
