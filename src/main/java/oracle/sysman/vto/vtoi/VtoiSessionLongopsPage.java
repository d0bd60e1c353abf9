/*
 * Shows the long-running operations of one database session on a property page: a list of
 * operations still running, a list of finished ones, and a details group for whichever entry is
 * selected. initializePage fetches both sets of records from the session object, rebuilds the two
 * lists, restores a selection, and starts a timer the first time it runs. On each tick the timer's
 * fire callback runs updateLongopInfo, which fetches the running set again and refreshes the
 * details. When the selected running operation drops out of that set, its name is selected in a
 * rebuilt history list instead. updateControls fills the details from either record array and
 * flips two card layouts between a progress-bar view and a plain view. The list widgets, the two
 * record arrays and the selection flag m_bActiveListSelected are shared by all these methods, so
 * onCreatePage must have built the widgets before the others run.
 */
package oracle.sysman.vto.vtoi;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.slider.Slider;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiSession;
import oracle.sysman.vbo.vboi.VboiSessionHelper;
import oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vxx.vxxc.VxxcTimer;
import oracle.sysman.vxx.vxxc.VxxcTimerEvent;

/**
 * Listens to its own two lists for item changes, to the property sheet's tab panel for page
 * switches, and to a VxxcTimer for periodic refresh; actionPerformed is empty, so only item
 * changes drive selection.
 */
public class VtoiSessionLongopsPage
        extends  VtoDBPropertyPage
          implements ActionListener, VxxcTimerEvent, ItemListener, TabPanelListener
{
     private boolean m_keydown = false;
    /**
     * One GridBagLayout instance is the layout of this page and of several inner panels;
     * GridBagLayout keys its constraints by component, which lets a single instance lay out
     * several containers.
     */
    private GridBagLayout   gbl = new GridBagLayout();
    private Slider          _slider;
    LWTextField             _sliderTextField;

     private ProgressBar     m_meterProgress = null;
     private BoundedRangeModelImpl m_modelMeter = null;
     private ImageCanvas     _image;
    private VboiSession     _obj;
    /**
     * Last computed completion percentage; setValue and both Increment methods also use it as the
     * base they add to.
     */
    private int m_nValue = 0;
    private EwtContainer    opNamePanel, opNameLabelPanel, opNameComboPanel;
    /**
     * Records of the session's running operations from the last fetch; the active list's entries
     * are matched back to it by name.
     */
    private VboiSessionLongOpColumn[] longopInfo;
     private boolean m_multipleLongOps = false;
    private String m_CurrentOpName = ""; 
    /**
     * Records of finished operations; positions in the history list are used directly as indexes
     * into this array.
     */
    private VboiSessionLongOpColumn[] historyLongopInfo;

     private static MessageBundle msgBundle = new MessageBundle( "Vtoi" );
    private ImageBundle     m_imgBundle;

     /**
      * Created once in initializePage and otherwise only suspended, resumed or handed to the
      * session tool object.
      */
     VxxcTimer               m_timer;

    LWLabel nameLabel, nameField;
    LWTextField             progressLabel;
    LWLabel                 startTimeLabel, elapsedTimeLabel, unitsCompletedLabel, soFarLabel, totalWorkLabel;
    LWLabel                 startTimeField, elapsedTimeField, progressSoFarLabel, statusLabel;
    MultiLineLabel          estimatedOrCompletionTimeLabel;
    LWLabel                 estimatedOrCompletionTimeField;
    /**
     * Card names shared by opNamePanel and opTimeRemainingPanel: CURRENT_LAYOUT shows the progress
     * bar and remaining-time row, PAST_LAYOUT shows empty placeholders.
     */
    private static final String CURRENT_LAYOUT = "current";
    private static final String PAST_LAYOUT = "past";
    VtoiSession             m_vtoiSessionObj;
    /**
     * Set by setObject so that the next setVisiblePages call fetches the session tool object again
     * from the property sheet.
     */
    boolean                 m_bObjReinited = false;

    private LWList          availableChoice, currentChoice;
    protected LWLabel       activeOpLabel;
    protected LWList        activeOpList;
    protected LWLabel       historyOpLabel;
    protected LWList        historyOpList;
    EwtContainer            detailsPanel;
    /**
     * setObject also sets it to -1, meaning neither list is preferred, and initializePage then
     * picks a list by which one has items.
     */
    int                    m_bActiveListSelected = 1; //0 - History list and 1 - Active list
    /**
     * Set when a running operation has just been moved to the history list, and cleared again on
     * the next normal refresh.
     */
    boolean                 m_bAddedToHistory = false;
    EwtContainer            progressPanel;
    /**
     * Starts at -1, before updateControls has shown any card; updateControls uses it to switch the
     * card layouts only when moving between running and finished entries.
     */
    int                     m_bActive = -1; //0 - Inactive, 1 - Active
    EwtContainer            opTimeRemainingPanel;
    EwtContainer            dummyTimeRemainingPanel;
    EwtContainer            realTimeRemainingPanel;
    /**
     * -2 means the version has not been compared yet; otherwise it holds the result of
     * compareDBVersionTo("8.1"), and a negative value makes updateLongopInfo return without
     * polling.
     */
    private int             m_b81OrUp = -2;

    /**
     * Keeps both the session record and the session tool object, with the page title taken from
     * message key 3126; the widgets are built later in onCreatePage.
     */
    public VtoiSessionLongopsPage(VboiSession session, VtoiSession vtoiSessionObj)
    {
                super(msgBundle.getMessage("3126", false));
                _obj = session;
                setReinitOnApply(true);
                m_vtoiSessionObj = vtoiSessionObj;
     }

    /**
     * Builds the image bundle on the first call and returns the same instance afterwards.
     */
    private ImageBundle getImgBundle()
    {
        if (m_imgBundle == null)
        {
                m_imgBundle = new ImageBundle(getImageLoader(), "Vtoi");
        }
        return m_imgBundle;
    }

        /**
         * Replaces the session record and resets per-object state: the list preference goes to -1
         * and the version check to -2, so both are worked out afresh for the new object.
         */
        public void setObject(VboObject object)
    {
		_obj = VboiSessionHelper.narrow(object);

                m_bObjReinited = true;
                m_bActiveListSelected = -1;
                m_b81OrUp = -2;
     }
	
    protected VboObject getObject()
    {
		return _obj;
    }

    /**
     * Builds the widget tree: a top panel with the two lists side by side, and below it a details
     * group whose rows pair a caption with a value. Rows come from the constraints: each caption
     * is added with gridwidth 1 at a relative position, and each value with gridwidth 0
     * (REMAINDER), which ends the row.
     */
    protected void onCreatePage()
    {
                setLayout(gbl);
                EwtContainer mainPanel = new EwtContainer();
                mainPanel.setLayout(gbl);

                EwtContainer listPanel = new EwtContainer();
                listPanel.setLayout(new GridBagLayout());

                String listTitle = msgBundle.getMessage("3127", false);
                LWLabel activeListLabel = new LWLabel(listTitle);
                // The caption spans grid columns 0 and 1 of row 0, above the active list and the
                // spacer column.
                _addComponent(listPanel, activeListLabel,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        1, 2, 0, 0,
                        new Insets(0, 0, 0, 0), 0, 0, 0.0, 0.0);

                String historyTitle = msgBundle.getMessage("3128", false);
                historyOpLabel = new LWLabel(historyTitle);
                // gridx 2 with gridwidth 0 puts the history caption in the last column of row 0.
                _addComponent(listPanel, historyOpLabel,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        1, 0, 2, 0,
                        new Insets(0, 0, 0, 0), 0, 0, 0.0, 0.0);

                activeOpList = new LWList();
                activeOpList.addActionListener(this);
                activeOpList.addItemListener(this);

                // The active list sits at column 0, row 1 and is four rows tall; weights of 1.0 on
                // both lists let them share the spare space.
                _addComponent(listPanel, activeOpList,
                        GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        4, 1, 0, 1,
                        new Insets(0, 0, 0, 0), 0, 0, 1.0, 1.0);

                // A blank label in column 1 keeps a gap between the two lists.
                LWLabel filler=new LWLabel("    ", 1);
                _addComponent(listPanel, filler,
                        GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                        4, 1, 1, 1,
                        new Insets(0, 0, 0, 0), 0, 0, 0.0, 0.0);

                historyOpList = new LWList();
                historyOpList.addActionListener(this);
                historyOpList.addItemListener(this);
                _addComponent(listPanel, historyOpList,
                        GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        4, 0, 2, 1,
                        new Insets(0, 0, 0, 0), 0, 0, 1.0, 1.0);

                // listPanel goes into mainPanel with gridwidth 0 so it fills a whole row, and
                // detailsPanel, added next at a relative position, lands on the row below.
                _addComponent(mainPanel, listPanel,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                        1, 0, -1, -1,
                        new Insets(10, 5, 0, 0), 0, 0, 1.0, 1.0);

                detailsPanel=new EwtContainer();
                detailsPanel.setLayout(gbl);

                String detailsTitle = msgBundle.getMessage("3129", false);
                // Elsewhere this title is rebuilt by appending the selected operation's name to
                // message 3129.
                detailsPanel.setBorderPainter(UIManager.createGroupBoxPainter(detailsTitle));

                progressSoFarLabel = new LWLabel("", 1);
                _addComponent(detailsPanel, progressSoFarLabel,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                        1, 1, -1, -1,
                        new Insets(10, 5, 0, 0), 0, 0, 0.0, 0.0);

                statusLabel = new LWLabel("", 1);
                _addComponent(detailsPanel, statusLabel,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                        1, 0, -1, -1,
                        new Insets(10, 5, 0, 0), 0, 0, 0.0, 0.0);

                // A read-only six-column field; updateControls puts the record's soFar text in it,
                // not a percentage.
                progressLabel = new LWTextField(6);
                progressLabel.setEditable(false);
                _addComponent(detailsPanel, progressLabel,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                        1, 1, -1, -1,
                        new Insets(10, 5, 0, 0), 0, 0, 0.0, 0.0);

                unitsCompletedLabel = new LWLabel("", 1);
                _addComponent(detailsPanel, unitsCompletedLabel,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                        1, 0, -1, -1,
                        new Insets(10, 5, 0, 0), 0, 0, 0.0, 0.0);

                progressPanel = new EwtContainer();
                progressPanel.setLayout(gbl);

                  // The model is built with arguments 0, 100, 0; updateControls sets it to a
                  // percentage that it clamps at 100 for running operations.
                  m_modelMeter = new BoundedRangeModelImpl(0, 100, 0);
                  m_meterProgress = new ProgressBar();
                  m_meterProgress.setModel(m_modelMeter);
                // The meter spans four columns of row 0, and soFarLabel and totalWorkLabel sit
                // under it in row 1 at columns 0 and 5.
                _addComponent(progressPanel, m_meterProgress,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        1, 4, 1, 0,
                        new Insets(0, 0, 0, 0), 0, 0, 1.0, 0.0);

                soFarLabel = new LWLabel("", 2);
                _addComponent(progressPanel, soFarLabel,
                        GridBagConstraints.EAST, GridBagConstraints.NONE,
                        1, 1, 0, 1, 
                        new Insets(0, 0, 0, 0), 0, 0, 0.0, 0.0);

                totalWorkLabel = new LWLabel("      ", 1);
                _addComponent(progressPanel, totalWorkLabel,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        1, 1, 5, 1,
                        new Insets(0, 0, 0, 0), 0, 0, 0.2, 0.0);

                opNameComboPanel = new EwtContainer();
                opNameComboPanel.setLayout(gbl);

                LWLabel opNameLabel = new LWLabel("", 1);
                _addComponent(opNameComboPanel, opNameLabel,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                        1, 0, -1, -1,
                        new Insets(5, 0, 5, 0), 0, 0, 1.0, 1.0);

                // Card panel: updateControls shows progressPanel for running operations and the
                // opNameComboPanel placeholder for finished ones.
                opNamePanel = new EwtContainer();
                opNamePanel.setLayout(new CardLayout());

                opNamePanel.add(CURRENT_LAYOUT, progressPanel);
                opNamePanel.add(PAST_LAYOUT, opNameComboPanel);
                _addComponent(detailsPanel, opNamePanel,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        1, 0, -1, -1,
                        new Insets(20, 20, 20, 20), 0, 0, 0.0, 0.0);

                startTimeLabel = new LWLabel( "", 1);
                _addComponent(detailsPanel, startTimeLabel,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                        1, 1, -1, -1,
                        new Insets(10, 5, 0, 0), 0, 0, 0.0, 0.0);

                startTimeField = new LWLabel("", 1);
                _addComponent(detailsPanel, startTimeField,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                        1, 0, -1, -1,
                        new Insets(10, 0, 0, 0), 0, 0, 0.0, 0.0);


                elapsedTimeLabel = new LWLabel("", 1);
                _addComponent(detailsPanel, elapsedTimeLabel,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                        1, 1, -1, -1,
                        new Insets(10, 5, 0, 0), 0, 0, 0.0, 0.0);

                elapsedTimeField = new LWLabel("", 1);
                _addComponent(detailsPanel, elapsedTimeField,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                        1, 0, -1, -1,
                        new Insets(10, 0, 0, 0), 0, 0, 0.0, 0.0);

                realTimeRemainingPanel = new EwtContainer();
                realTimeRemainingPanel.setLayout(gbl);

                // The remaining-time caption can wrap, so it is a MultiLineLabel; its text
                // switches between message keys 3141 for running and 3142 for finished operations.
                WordWrapper textWrapper = (WordWrapper) WordWrapper.getTextWrapper();
                estimatedOrCompletionTimeLabel = new MultiLineLabel( textWrapper, "" );
                _addComponent(realTimeRemainingPanel, estimatedOrCompletionTimeLabel,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                        1, 1, -1, -1,
                        new Insets(10, 5, 10, 0), 50, 0, 0.0, 0.0);

                estimatedOrCompletionTimeField = new LWLabel("", 1);
                _addComponent(realTimeRemainingPanel, estimatedOrCompletionTimeField,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                        1, 1, -1, -1,
                        new Insets(10, 0, 10, 0), 0, 0, 0.0, 0.0);

                LWLabel filler2 = new LWLabel("", 1);
                _addComponent(realTimeRemainingPanel, filler2,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                        1, 0, -1, -1,
                        new Insets(10, 0, 10, 0), 0, 0, 1.0, 0.0);

                // An empty panel shown in place of the remaining-time row while a finished
                // operation is selected.
                dummyTimeRemainingPanel = new EwtContainer();
                dummyTimeRemainingPanel.setLayout(gbl);
                LWLabel filler3 = new LWLabel("", 1);
                _addComponent(dummyTimeRemainingPanel, filler3,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                        1, 0, -1, -1,
                        new Insets(5, 0, 5, 0), 0, 0, 1.0, 0.0);

                opTimeRemainingPanel = new EwtContainer();
                opTimeRemainingPanel.setLayout(new CardLayout());

                opTimeRemainingPanel.add(CURRENT_LAYOUT, realTimeRemainingPanel);
                opTimeRemainingPanel.add(PAST_LAYOUT, dummyTimeRemainingPanel);
                _addComponent(detailsPanel, opTimeRemainingPanel,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        1, 0, -1, -1,
                        new Insets(0, 0, 0, 0), 0, 0, 1.0, 0.0);

                 _addComponent(mainPanel, detailsPanel,
                         GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                         1, 1, -1, -1,
                        new Insets(10, 10, 10, 10), 0, 0, 1.0, 1.0);


                  _addComponent(this, mainPanel,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                         1, 1, -1, -1,
                         new Insets(10, 10, 10, 10), 0, 0, 1.0, 1.0);

                // Registers for tab changes so that tabPanelSelectionChanged can suspend the
                // timer.
                getPS().getTabPanel().addTabPanelListener(this);

                // Hands the session tool object the current timer reference; initializePage hands
                // it over again once it has created the timer.
                m_vtoiSessionObj.setTimer(m_timer);

                progressSoFarLabel.setText(msgBundle.getMessage("3140", false));

    }



    /**
     * Each tick re-initialises the session record through updateLongopInfo, so every tick costs a
     * database round trip.
     */
    public void fire( VxxcTimer timer )
    { //Will be called periodically from vxxcTimer where we are updated the labels with new values
     	updateLongopInfo();
    }

    /**
     * Adds a component to a container whose layout must be a GridBagLayout, or the cast throws
     * ClassCastException. The arguments map as follows: row sets gridheight, rowspan sets
     * gridwidth, col sets gridx and colspan sets gridy. A rowspan of 0 is
     * GridBagConstraints.REMAINDER, and -1 for col or colspan is RELATIVE.
     */
    private void _addComponent(Container container, Component component,
            int anchor, int fill, int row, int rowspan, int col, int colspan,
            Insets insets, int ipadx, int ipady, double weightx, double weighty)
    {
        GridBagLayout   layout = (GridBagLayout) container.getLayout();
        GridBagConstraints      gbc = new GridBagConstraints();

        gbc.anchor = anchor;
        gbc.fill = fill;
        gbc.gridheight = row;
        gbc.gridwidth = rowspan;
        gbc.gridx = col;
        gbc.gridy = colspan;
        gbc.insets = insets;
        gbc.ipadx = ipadx;
        gbc.ipady = ipady;
        gbc.weightx = weightx;
        gbc.weighty = weighty;

        layout.setConstraints(component, gbc);

        container.add(component);
    }


    /**
     * Re-initialises the session record, rebuilds both lists from scratch, restores the earlier
     * selection where it can and fills in the details. onSetActive calls it each time the page is
     * shown.
     */
    protected void initializePage()
    {
        int index = -1;
        String prevOpName = "";

         try
         {
            _obj.init(2);  //Get the information here

            index = -1;
            // Remembers the name to reselect: from the active list when that list was preferred or
            // history is empty, otherwise from the history list together with its position. With
            // the preference at -1 and both lists non-empty, neither branch runs, so the name
            // stays empty and the index stays -1.
            if (m_bActiveListSelected == 1 || (historyOpList.getItemCount() == 0))
            {
                prevOpName = activeOpList.getSelectedItem();
            }
            else if ((m_bActiveListSelected == 0 || (activeOpList.getItemCount() == 0)))
            {
                prevOpName = historyOpList.getSelectedItem();
                index = historyOpList.getSelectedIndex();
            }

            //Reset our lists with 0 elements
            for (int i = (activeOpList.getItemCount()-1); i>=0; i--)
            {
                activeOpList.remove(activeOpList.getItem(i));
            }

            for (int i = (historyOpList.getItemCount()-1); i>=0; i--)
            {
                historyOpList.remove(historyOpList.getItem(i));
            }

            try
            {
                // If either getter throws VboInsufficientInitException, the exception is ignored
                // and the arrays keep whatever they held from an earlier fetch.
                longopInfo = _obj.getSessionLongOpInfo();
                historyLongopInfo = _obj.getSessionLongOpHistoryInfo();
            }
            catch (VboInsufficientInitException ex)
            {
            }

            // Records whose opName is empty get no list entry.
            for (int i = 0; i < longopInfo.length; i++)
            {
                if (longopInfo[i].opName.equals(""))
                    continue;

                activeOpList.addItem(longopInfo[i].opName);
            }

            for (int i = 0; i < historyLongopInfo.length; i++)
            {
                if (historyLongopInfo[i].opName.equals(""))
                    continue;

                historyOpList.addItem(historyLongopInfo[i].opName);
            }

            //Set selection
            boolean bSelectionRestored = false, bActiveListSelMade = false, bHistoryListSelMade = false;

            // Only the active list is restored by name; the history list is restored by position
            // further down.
            if (m_bActiveListSelected == 1)
            {
                bSelectionRestored = setSelectionForList(activeOpList, prevOpName);
                if (bSelectionRestored)
                    bActiveListSelMade = true;              
            }

            // Fallback: if no active name was restored and the active list is preferred or history
            // is empty, the first running operation is selected.
            if ((m_bActiveListSelected == 1 || historyOpList.getItemCount() == 0))
            {
                if ((bActiveListSelMade == false) && (activeOpList.getItemCount() > 0))
                {
                    activeOpList.select(0);
                    bActiveListSelMade = true;
                    m_bActiveListSelected = 1;
                }
            }

            // The bound check covers a history list that has shrunk since the position was saved.
            if (m_bActiveListSelected == 0 && index != -1 && (index <= (historyOpList.getItemCount()-1)))
            {
                historyOpList.select(index);
                bHistoryListSelMade = true;
            }

            // Last fallback: selects the first finished operation. Example: after setObject the
            // preference is -1, so with both lists non-empty the steps above select nothing and
            // this step picks history item 0 and sets the flag to 0.
            if ((m_bActiveListSelected == 0 || bActiveListSelMade == false)
                    && (bHistoryListSelMade == false) && (historyOpList.getItemCount() > 0))
            {
                historyOpList.select(0);
                m_bActiveListSelected = 0;
            }

            // The details follow the selection just made; for the active list, the list position
            // is passed as the index into longopInfo.
            if (bActiveListSelMade)
            {
                int selectedIndex = activeOpList.getSelectedIndex();
                if (selectedIndex != -1)
                {
                    updateControls(true, selectedIndex, true);

                    String detailsTitle = msgBundle.getMessage("3129", false);
                    detailsTitle += longopInfo[selectedIndex].opName;

                    detailsPanel.setBorderPainter(UIManager.createGroupBoxPainter(detailsTitle));
                    estimatedOrCompletionTimeLabel.setText(msgBundle.getMessage("3141", false));
                }
            }
            else
            {
                int selectedIndex = historyOpList.getSelectedIndex();
                if (selectedIndex != -1)
                    updateControls(true, selectedIndex, false);
            }
        }
        catch (VboInitFailureException e)
        {
            e.printStackTrace();
        }

        // The caption texts are set on every call, even after a VboInitFailureException was caught
        // above.
        startTimeLabel.setText(msgBundle.getMessage("3134", false));
        elapsedTimeLabel.setText(msgBundle.getMessage("3135", false));
        soFarLabel.setText(msgBundle.getMessage("3133", false));

        setHelpBook( "master" );
        setHelpTopic("VtoiSessionLongopsPage");

        // The timer is created only once per page, with a period argument of 1000L and this page
        // as its target, so fire runs updateLongopInfo on each tick.
        if (m_timer == null)
        {
                m_timer  = new VxxcTimer(1000L, this);
        m_timer.start();
                m_vtoiSessionObj.setTimer(m_timer);
        }

        validate();
    }


    private void _debug (String msg)
    {
    }

    public void actionPerformed(ActionEvent event)
    {
    }

	/**
	 * These accessors read the meter model built in onCreatePage and throw NullPointerException if
	 * called before it exists.
	 */
	public int   getMinimum()  {return m_modelMeter.getMinimum();}
	public int   getMaximum()  {return m_modelMeter.getMaximum();}
	public int   getValue()    {return m_modelMeter.getValue();}

	/**
	 * Keeps m_nValue equal to the model value, so that Increment adds to what is shown.
	 */
	public void setValue(int value)
	{
		m_modelMeter.setValue(value);
		m_meterProgress.repaint();

		m_nValue = value;
	}

	/**
	 * Adds one to m_nValue and pushes the result to the model; this method applies no upper bound.
	 */
	public void Increment()
	{
	   m_nValue++;
           m_modelMeter.setValue(m_nValue);
           m_meterProgress.repaint();
   	}

    	public void Increment(int inc)
    	{
    	   	m_nValue += inc;
           	m_modelMeter.setValue(m_nValue);
           	m_meterProgress.repaint();
    	}

    /**
     * Rebuilds the page each time it is shown, then resumes the timer that
     * tabPanelSelectionChanged may have suspended. initializePage creates the timer when it is
     * missing, so after a normal return the timer exists.
     */
    protected void onSetActive()
    {
                initializePage();
                if (m_timer != null)
                {
                        m_timer.resume();
                }
                else
                        System.out.println("m_timer is null");
    }


    //////////////////////////////////////////////////////////////////////
    //ItemListener implementation
    public void itemStateChanged(ItemEvent e)
    {
        // Selecting in one list clears any selection in the other list, and the flag records which
        // list now holds the selection.
        if (e.getSource() == activeOpList)
        {
            onSelectList(activeOpList, true);
            int opListIndex = 0;

            opListIndex = historyOpList.getSelectedIndex();
            if (opListIndex != -1)
                historyOpList.deselect(opListIndex);

            m_bActiveListSelected = 1;
        }
        else if (e.getSource() == historyOpList)
        {
            onSelectList(historyOpList, false);
            int opListIndex = 0;

            opListIndex = activeOpList.getSelectedIndex();
            if (opListIndex != -1)
                activeOpList.deselect(opListIndex);

            m_bActiveListSelected = 0;
        }
        
    }
    /**
     * dir is true for the active list. For that list the record is found by name in longopInfo, so
     * the list position does not matter; for the history list the list position is used as the
     * index into historyLongopInfo. If the name is no longer in longopInfo, the index is -1 and
     * the details stay as they were.
     */
    private void onSelectList(LWList list, boolean dir)
    {
        String curOp = list.getSelectedItem();
        int index = 0;
                if (dir == true)
                        index = findInActiveLongOpList(curOp);
                else
                        index = list.getSelectedIndex();

        if (index != -1)
        {
                updateControls(true, index, dir);
                        // For running operations the group title and remaining-time caption are
                        // set here; updateControls sets them itself for finished ones.
                        if (dir == true)
                                {
                                        String detailsTitle = msgBundle.getMessage("3129", false);
                                        detailsTitle += longopInfo[index].opName;

                                        detailsPanel.setBorderPainter(UIManager.createGroupBoxPainter(detailsTitle));
                                        estimatedOrCompletionTimeLabel.setText(msgBundle.getMessage("3141", false));
                                }

        }
    }//End of onSelectList()


    /**
     * Timer-driven refresh. It fetches only the running operations again; the history array is
     * fetched again only when the selected running operation has gone.
     */
    void updateLongopInfo()
    {
        String curOp ;
        try
        {
                                // The version comparison runs once per session object; setObject
                                // resets the value to -2 to force it again.
                                if (m_b81OrUp == -2)
                                        m_b81OrUp = _obj.compareDBVersionTo("8.1");

                                if (m_b81OrUp < 0)
                                        return;

            _obj.init(2);
                        curOp = "";
                int index = 0;
            try
            {
                longopInfo = _obj.getSessionLongOpInfo();

                                // The selected running operation is matched by both its name and
                                // the start time now displayed, so a later run under the same name
                                // counts as a different operation. index stays 0 when the history
                                // list is preferred.
                                if (m_bActiveListSelected==1)
                                        {
                                                curOp = activeOpList.getSelectedItem();
                                                index = findInActiveLongOpListWithStartDate(curOp, startTimeField.getText());
                                        }

                                // && binds tighter than ||, so this branch runs when the fetch
                                // holds a single entry with an empty name, or when the selected
                                // running operation was not found. Example: the selected operation
                                // ends, index becomes -1, the history list is rebuilt, the active
                                // list is pruned and refilled, and the same name is selected in
                                // history.
                                if (longopInfo.length ==1 && longopInfo[0].opName.equals("") || index == -1)
                                {
                                        // The selection moves only when the active list was
                                        // preferred; if history was already preferred, the branch
                                        // just revalidates and returns.
                                        if (m_bActiveListSelected==1)
                                                        {
                                                                refreshHistoryOpList();
                                                                removeInvalidEntries();
                                                                addNewEntries();
                                                                selectHistoryItemWithName(curOp);
                                                                m_bAddedToHistory = true;
                                                                m_bActiveListSelected = 0;
                                                        }

                                        validate();
                                        return;
                                }
            }
            catch (VboInsufficientInitException e)
            {
                System.out.println("VboInsufficientInitException in updateLongfInfo...");
                e.printStackTrace();
            }

                        // Reached after a normal fetch, and also after a
                        // VboInsufficientInitException, which is printed but not rethrown.
                        m_bAddedToHistory = false;

                // Only running operations have their details refreshed; details of a finished
                // operation do not change between ticks.
                if (m_bActiveListSelected == 1)
                {
                        if (curOp !=null  && !curOp.equals("") && index != -1)
                                updateControls(true, index, true);
                }

                                // The active list is pruned and refilled on every tick, so
                                // operations that started or finished since the last tick appear
                                // or vanish.
                                removeInvalidEntries();
                addNewEntries();

            validate();
        }
        catch (VboInitFailureException e) { e.printStackTrace(); }
        catch (VdbLostConnectionException ec) {ec.printStackTrace();}
        catch (VdbSQLException e){e.printStackTrace();}
    }


    public void tabPanelSelectionChanging(TabPanelEvent e)
    {


    }

    /**
     * Suspends polling when the tab panel moves to the page at index 0, and onSetActive resumes
     * it; switching to any other page leaves the timer running.
     */
    public void tabPanelSelectionChanged(TabPanelEvent e)
    {
        if (e.getPage() != null && e.getPage().getIndex() == 0 && m_timer != null)
        {
                m_timer.suspend();
        }
    }

    protected void cleanup()
   	{
	  super.cleanup();
   	}
       
    /**
     * After setObject, picks up the session tool object from the property sheet and hands it the
     * timer, then delegates to it.
     */
    public void setVisiblePages()
    {
        if (m_bObjReinited == true)
        {
                m_vtoiSessionObj = (VtoiSession)getPS().getObject();
                m_vtoiSessionObj.setTimer(m_timer);
                m_bObjReinited = false;

        }
        m_vtoiSessionObj.setVisiblePages();
    }

    /**
     * Fills the details group from one record. A freshData of false only sets the progress text to
     * message 3132 and fills the meter. Otherwise dir picks the array: true reads
     * longopInfo[index], false reads historyLongopInfo[index], and the index must be valid for
     * that array or ArrayIndexOutOfBoundsException is thrown.
     */
    void updateControls(boolean freshData, int index, boolean dir)
    {
        if (!freshData)
        {
            progressLabel.setText(msgBundle.getMessage("3132", false));
            m_modelMeter.setValue(100);
            m_meterProgress.repaint();
        }
        else
        {
            int i = index;
            CardLayout opNameLayout = (CardLayout)(opNamePanel.getLayout());
            CardLayout cc = (CardLayout)(opTimeRemainingPanel.getLayout());
            // The cards switch only when the kind of entry changes, as tracked by m_bActive, so
            // repeated ticks on the same running operation do not show the card again.
            if (dir == true && m_bActive != 1)
            {
                opNameLayout.show(opNamePanel, CURRENT_LAYOUT);
                
                cc.show(opTimeRemainingPanel, CURRENT_LAYOUT);
            }
            else if (dir == false && m_bActive != 0)
            {
                opNameLayout.show(opNamePanel, PAST_LAYOUT);

                cc.show(opTimeRemainingPanel, PAST_LAYOUT);
            }

            if (dir == true)
            {
                // Percentage is soFar*100/totalWork in integer arithmetic, so 37 of 120 units
                // gives 30. A totalWork of "0" gives 0 percent. A non-numeric field throws
                // NumberFormatException, which is not caught here or by the callers' catch
                // clauses.
                int totalWork = Integer.parseInt(longopInfo[i].totalWork);
                m_nValue = (totalWork == 0) ? 0 : (Integer.parseInt(longopInfo[i].soFar) * 100)/totalWork;
                // Clamp at 100. Example: soFar 130 of 120 gives 108, which becomes 100, and the
                // record's soFar is overwritten with totalWork so the text reads 120 of 120.
                if (m_nValue > 100)
                {
                    m_nValue = 100;
                    longopInfo[i].soFar = longopInfo[i].totalWork;
                }

                // estimatedOrCompletionTime and elapsedSeconds are read as counts of seconds and
                // formatted as hours, minutes and seconds.
                String timeInfo = generateTimeInHrMinSecFormat(longopInfo[i].estimatedOrCompletionTime);

                estimatedOrCompletionTimeField.setText(timeInfo);

                progressLabel.setText(longopInfo[i].soFar);
                totalWorkLabel.setText(longopInfo[i].totalWork);
                startTimeField.setText(longopInfo[i].startTime);

                // The units text is followed by the suffix from message 3131.
                unitsCompletedLabel.setText(longopInfo[i].units +
                    msgBundle.getMessage("3131", false));

                String elapsedOutput = generateTimeInHrMinSecFormat(longopInfo[i].elapsedSeconds.trim());
                elapsedTimeField.setText(elapsedOutput);

                statusLabel.setText(msgBundle.getMessage("3138", false));
                m_modelMeter.setValue(m_nValue);
                m_meterProgress.repaint();
                opTimeRemainingPanel.validate();
                m_bActive = 1;
            }
            else
            {
                unitsCompletedLabel.setText(historyLongopInfo[i].units +
                    msgBundle.getMessage("3131", false));
                progressLabel.setText(historyLongopInfo[i].soFar);
                totalWorkLabel.setText(historyLongopInfo[i].totalWork);
                startTimeField.setText(historyLongopInfo[i].startTime);

                String elapsedOutput = generateTimeInHrMinSecFormat(historyLongopInfo[i].elapsedSeconds.trim());

                elapsedTimeField.setText(elapsedOutput);
                // Unlike the running branch, this has no zero check, so a totalWork of "0" throws
                // ArithmeticException.
                m_nValue = (Integer.parseInt(historyLongopInfo[i].soFar) * 100)/Integer.parseInt(historyLongopInfo[i].totalWork);

                String detailsTitle = msgBundle.getMessage("3129", false);
                detailsTitle += historyLongopInfo[i].opName;

                detailsPanel.setBorderPainter(UIManager.createGroupBoxPainter(detailsTitle));

                statusLabel.setText(msgBundle.getMessage("3139", false));

                estimatedOrCompletionTimeLabel.setText(msgBundle.getMessage("3142", false));

                m_bActive = 0;
            }
        }
    }

    /**
     * Removes list entries whose name no longer appears in longopInfo. The loop walks from the end
     * so that removals do not shift the positions still to be visited. Matching is by name only,
     * so one remaining record keeps every list entry with that name.
     */
    void removeInvalidEntries()
    {
        boolean bFound = false, removed = false;
        int i = 0, opListIndex = -1;
        for (int k = activeOpList.getItemCount() - 1; k >= 0; k--)
        {
            bFound = false;
            for (int m = 0; m < longopInfo.length; m++)
            {
                if (longopInfo[m].opName.equals(activeOpList.getItem(k)))
                {
                    bFound = true;
                    break;
                }
            }
            if (bFound == false)
            {
                activeOpList.remove(activeOpList.getItem(k));
                removed = true;
            }
        }
    }

    /**
     * Appends names from longopInfo that are not yet listed, skipping empty names. The inner
     * search reads the list as it grows, so duplicate names in the array produce one entry.
     * Together with removeInvalidEntries it leaves the list holding the current names, with
     * surviving entries in their old order.
     */
    void addNewEntries()
    {
        boolean bFound = false;
        int i = 0;

        for (i = 0; i < longopInfo.length; i++)
        {
            bFound = false;
            for (int k = 0; k < activeOpList.getItemCount(); k++)
            {
                if (activeOpList.getItem(k).equals(longopInfo[i].opName))
                {
                    bFound = true;
                    break;
                }
            }
            if (bFound == false && !longopInfo[i].opName.equals(""))
            {
                activeOpList.addItem(longopInfo[i].opName);
            }
        }
    }

    /**
     * Fetches the history records again and appends any name not yet listed; unlike
     * refreshHistoryOpList it keeps the existing entries and does not skip empty names.
     */
    void addMissingEntriesToHistoryList()
    {
        try
        {
            historyLongopInfo = _obj.getSessionLongOpHistoryInfo();
        }
        catch (VboInsufficientInitException ex)
        {
        }

        boolean bFound = false;
        int i = 0;
        for (i = 0; i < historyLongopInfo.length; i++)
        {
            bFound = false;    
            for (int k = 0; k < historyOpList.getItemCount(); k++)
            {
                if (historyOpList.getItem(k).equals(historyLongopInfo[i].opName))
                {
                    bFound = true;
                    break;
                }
            }

            if (bFound == false)
            {
                historyOpList.addItem(historyLongopInfo[i].opName);
            }
        }
    }

    /**
     * Returns the index of the first record with this name, or -1; when names repeat, this method
     * never finds the later records.
     */
    int findInActiveLongOpList(String opName)
    {
        int retVal = -1;
        for (int i = 0; i < longopInfo.length; i++)
        {
            if (longopInfo[i].opName.equals(opName))
            {
                retVal = i;
                break;
            }
        }
        return retVal;
    }
    /**
     * Same search, but the record's startTime must also equal startDate exactly as text.
     */
    int findInActiveLongOpListWithStartDate(String opName, String startDate)
    {
        int retVal = -1;
        for (int i = 0; i < longopInfo.length; i++)
        {
            if ((longopInfo[i].opName.equals(opName)) && (longopInfo[i].startTime.equals(startDate)))
            {
                retVal = i;
                break;
            }
        }
        return retVal;
    }
    /**
     * Returns the index of the first history record with this name, or -1.
     */
    int findInHistoryLongOpList(String opName)
    {
        int retVal = -1;
        for (int i = 0; i < historyLongopInfo.length; i++)
        {
            if (historyLongopInfo[i].opName.equals(opName))
            {
                retVal = i;
                break;
            }
        }
        return retVal;
    }
    /**
     * Appends the name and selects the new last entry.
     */
    void addToHistoryList(String opName)
    {
        historyOpList.addItem(opName);
        int itemCount = historyOpList.getItemCount();
        historyOpList.select(itemCount - 1);
    }

    /**
     * Selects the first entry equal to item and reports whether one was found; a null or empty
     * item returns false without touching the list.
     */
    boolean setSelectionForList(LWList list, String item)
    {
        int i = 0;
        boolean bFound = false;

        if (item == null || item.equals(""))
            return false;

        for (i = 0; i < list.getItemCount(); i++)
        {
            if (list.getItem(i).equals(item))
            {
                list.select(i);
                bFound = true;
                break;
            }
        }
        return bFound;
    }

    /**
     * Replaces the history list with the names from a new fetch, skipping empty names, so the list
     * follows the array order apart from those skipped records.
     */
    void refreshHistoryOpList()
    {
        for (int i = (historyOpList.getItemCount()-1); i>=0; i--)
        {
                historyOpList.remove(historyOpList.getItem(i));
        }
        //Get history list
        try
        {
            historyLongopInfo = _obj.getSessionLongOpHistoryInfo();
        }
        catch (VboInsufficientInitException ex)
        {
        }
        for (int i = 0; i < historyLongopInfo.length; i++)
        {
            if (historyLongopInfo[i].opName.equals(""))
                continue;

            historyOpList.addItem(historyLongopInfo[i].opName);
        }
    }

    /**
     * Searches from the end, so the most recently listed entry with that name wins when one
     * operation has run several times. The active selection is cleared, and the list position i is
     * passed to updateControls as the index into historyLongopInfo. If no entry matches, nothing
     * changes.
     */
    void selectHistoryItemWithName(String name)
    {
        boolean bFound = false;
        int i = 0, selectedIndex = 0;
        for (i = (historyOpList.getItemCount() - 1); i >= 0; i--)
        {
            bFound = false;
            if (historyOpList.getItem(i).equals(name))
            {
                bFound = true;
                selectedIndex = activeOpList.getSelectedIndex();
                if (selectedIndex != -1)
                    activeOpList.deselect(selectedIndex);

                historyOpList.select(i);
                updateControls(true, i, false);
                break;
            }
        }
    }

    /**
     * Formats a count of seconds given as text. The value is parsed as a float and truncated, so
     * "3725.6" gives 3725: seconds 5 and total minutes 62, then hours 1 and minutes 2, each
     * followed by the suffix from keys 3145, 3144 and 3143. Under 60 seconds only the seconds part
     * is shown, and under an hour the hours part is left out. Non-numeric text throws
     * NumberFormatException.
     */
    String generateTimeInHrMinSecFormat(String time)
    {
        long l = Float.valueOf(time).longValue();
        long seconds = l % 60;
        l = l/60;
        long minutes = l;
        long hours;
        String output;
        String output1 = seconds + msgBundle.getMessage("3143", false);
        String output2;
        String output3;
        if (l > 0)
        {
            hours = l/60;
            l = l % 60;
            minutes = l;
            l = hours;
            hours = l;

            output2 = hours + msgBundle.getMessage("3145", false);
            output3 = minutes + msgBundle.getMessage("3144", false);
            if (hours > 0)
                output = output2 + " " + output3 + " " + output1;
            else
                output = output3 + " " + output1;
        }
        else
        {
            output = output1;
        }
        return output;
    }

}
