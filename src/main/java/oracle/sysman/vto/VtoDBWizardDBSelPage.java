package oracle.sysman.vto;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.util.WindowUtils;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.InitException;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDBJobObject;
import oracle.sysman.vbo.VboDBJobObjectHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This abstract class is the skeleton for creating a wizard page to be used by
 * subclasses of <code>VboDBJobObject</code> for letting users select target
 * databases.
 */
public abstract class VtoDBWizardDBSelPage
    extends VtoDBDynamicWizardPage
    implements TwoDDataSourceListener
{

  private static MessageBundle m_msgBundle = new MessageBundle("Vto");
  private VboDBJobObject _obj;
  private VtoDBWizardObject vtoObj;
  private GridBagLayout gridbag = new GridBagLayout();

  private ImageBundle m_imgBundle = null;

  protected VtoDatabaseShuttlePanel m_shuttlePanel = null;

  protected Image[]  m_sourceImages = null;
  protected Image[]  m_destImages = null;
  protected String[] m_sourceOtherData = null;
  protected String[] m_destinationOtherData = null;
  private boolean    m_groupTargets = false;
  private boolean    m_mustWizFinish     = true;


  /**
   * Creates a database target selection page for the given object.
   *
   * @param title    The title string.
   * @param obj      Instance of VboDBJobObject or its subclass.
   */
  public VtoDBWizardDBSelPage( String title, VboDBJobObject obj)
  {
    super(title, obj);
    this._obj = obj;
  }

  /**
   * Creates a database target selection page for the given object.
   *
   * @param obj      Instance of VboDBJobObject or its subclass.
   * @param wizObj   VtoDBWizardObject for the wizard that contains this page.
   */
  public VtoDBWizardDBSelPage( VboDBJobObject obj,
                               VtoDBWizardObject wizObj)
  {
    super(m_msgBundle.getMessage("3900", false), obj);
    this.vtoObj = wizObj;
    this._obj = obj;
  }


  /**
   * A hook method to allow subclasses to specify a different page title.
   *
   * @return The String title of current page.
   */
  public String getTitle()
  {
    String title = "";

    if (m_msgBundle != null)
      title = m_msgBundle.getMessage("3900", false);

    return title;
  }


  /**
   * Abstract method which gets a default image for the page.
   *
   * @return The default Image.
   */
  public abstract Image getImage();


  /**
   * Abstract method which gets the image used for representing a target
   * database in the database selection component.
   *
   * @return The database Image.
   */
  public abstract Image getImageDatabase();


  /**
   * Abstract method which gets the image used for representing a
   * target group in the database selection component.
   *
   * @return Instance of Image.
   */
  public abstract Image getImageGroup();


  /**
   * Abstract method which gets client component for communicating with
   * the management server.
   *
   * @return Instance of <code>EMClient</code>.
   */
  public abstract EMClient getClientComponent();


  /**
   * Sets the VboDBJobObject for this page.
   *
   * @param obj      Instance of <code>VboDBJobObject</code>.
   */
  public void setObject( VboObject obj)
  {
    this._obj = VboDBJobObjectHelper.narrow(obj);
  }


  /**
   * This method gets an instance of <code>VboDBJobObject</code>
   * for this page.
   *
   * @return Instance of <code>VboDBJobObject</code>.
   */
  protected VboObject getObject()
  {
    return this._obj;
  }


  /**
   * This method gets the String for introductory text of the page.
   *
   * @return The String of the text.
   */
  protected String getIntroText()
  {
    String text = "";

    if (m_msgBundle != null)
      text = m_msgBundle.getMessage("3901", false);

    return text;
  }


  /**
   * This method will be called when the page will get displayed. Sets the
   * initial focus and remembers the wizard's current 'mustFinish' state.
   */
  public void onSetActive()
  {
    super.onSetActive();
    setInitialFocus();
    m_mustWizFinish = getWizard().getMustFinish();
  }


  /**
   * Sets initial keyboard focus in the shuttle panel of this page.
   */
  public void setInitialFocus() 
  {
    if (m_shuttlePanel != null)
      m_shuttlePanel.requestFocus();
  }


  /**
   * This method gets a list of destination target names selected by user on the
   * page.
   *
   * @return String array of selected targets.
   */
  public String[] getDestinationItems()
  {
    String[] destItems = null;

    if (m_shuttlePanel != null)
      destItems = m_shuttlePanel.getDestinationItems();
      // Returns null when the shuttle panel has not been built yet; callers treat null and an
      // empty array the same way, as "nothing selected".
      return destItems;
  }
  

  /**
   * This method gets secondary data of destination targets, e.g. if target
   * groups are in the list, you will get the string "oracle_sysman_group" for the position
   * of a corresponding group, so that you will be able to distinguish groups from
   * individual targets.
   *
   * @return String array of secondary data for destination targets.
   */
  public String[] getDestinationOtherItems()
  {
    String[] destOtherItems = null;

    if (m_shuttlePanel != null)
      destOtherItems = m_shuttlePanel.getDestinationOtherItems();
      // Returns null before the shuttle panel exists; otherwise the entries run parallel to
      // getDestinationItems(), one type string per selected name.
      return destOtherItems;
  }
  
  
  /**
   * This method returns a list of excluding items, e.g. any items which
   * should not appear in the list of available target databases.
   * The default implementation gets these items from VboDBJobObject.getTargets()
   * method. You can override this method to change such behavior.
   *
   * @return Instance of String array.
   */
  protected String[] getExcludeItems() throws VboInsufficientInitException
  {   
    // The same target list feeds both the exclusion filter and the initial destination list, so
    // targets already held by the job object leave the available list and appear as selected.
    return _obj.getTargets();
  }


  /**
   * This method returns a list of excluding target types, e.g. any items which
   * should not appear in the list of available target databases.
   * The default implementation gets these items from VboDBJobObject.getTargetTypes()
   * method. You can override this method to change such behavior.
   * Caution: for multiple types, you MUST maintain order of the array. The order
   * of this array should match the order in the array returned from getExcludeItems()
   * method.
   *
   * @return Instance of String array.
   */
  protected String[] getExcludeTypes() throws VboInsufficientInitException
  {   
    // Paired by index with getExcludeItems(): isElement() compares items[i] with types[i], so both
    // arrays must line up and types must be at least as long as items.
    return _obj.getTargetTypes();
  }


  /**
   * This method returns a list of all targets previously selected by user.
   * The default implementation gets these items from VboDBJobObject.getTargets()
   * method. You can override this method to change such behavior.
   *
   * @return Instance of String array.
   */
  protected String[] getDestTargets() throws VboInsufficientInitException
  {   
    return _obj.getTargets();
  }


  /**
   * Creates the label which will be used to display the introductory
   * text of the page.
   *
   * @return An instance of LWComponent.
   */
  protected LWComponent createIntroLabel()
  {
    LWComponent label = (LWComponent) new LWLabel( getIntroText());

    return label;
  }


  /**
   * This method is used to create page.
   */
  protected void onCreatePage()
  {
    LWComponent comp;
    String[] dbNames;
    String[] destNames;
    String[] excludeNames;
    String[] excludeTypeNames;

    EwtContainer pageContainer = createTitledPanel();

    createPagePanel(this.getImage(), pageContainer);

    EwtContainer innerContainer = new EwtContainer();
    innerContainer.setLayout(this.gridbag);

    pageContainer.add(innerContainer, 
                      "Center");

    comp = this.createIntroLabel();
    
    GridBagConstraints constraints;
    constraints = new GridBagConstraints();
    constraints.anchor     = GridBagConstraints.NORTHWEST;
    constraints.fill       = GridBagConstraints.HORIZONTAL;
    constraints.gridheight = 1;
    constraints.gridwidth  = GridBagConstraints.REMAINDER;
    constraints.gridx      = GridBagConstraints.RELATIVE;
    constraints.gridy      = GridBagConstraints.RELATIVE;
    constraints.insets     = new Insets(0, 0, 0, 0);
    constraints.ipadx      = 0;
    constraints.ipady      = 0;
    constraints.weightx    = 1.0;
    constraints.weighty    = 0.0;
    
    this.gridbag.setConstraints(comp, constraints);
    innerContainer.add(comp);
    
    // With no job object (setObject given none) the page shows no shuttle panel.
    if (_obj != null)
    try
    { 
       // The job object must reach init level 1 before the getters below, which throw
       // VboInsufficientInitException otherwise.
       _obj.init(1);
       destNames = getDestTargets(); 
       excludeNames = getExcludeItems();
       excludeTypeNames = getExcludeTypes();
  
       // This call also fills m_sourceImages, m_destImages and the two other-data arrays as a side
       // effect, so it has to run before the shuttle panel is constructed.
       dbNames = getAvailableDatabaseItems(this.getClientComponent(), 
                                           excludeNames, excludeTypeNames);
       alignDestData( destNames, excludeNames, excludeTypeNames);

       m_shuttlePanel = new VtoDatabaseShuttlePanel( m_sourceImages, 
                                                     m_destImages, dbNames, 
                                                     destNames, 
                                                     m_sourceOtherData, 
                                                     m_destinationOtherData);
    
    } 
    catch ( VboInitFailureException exception) 
    { 
       // On either failure m_shuttlePanel stays null; the code after the catch blocks still runs
       // with that null panel.
       VxxtTRACE.out( "VtoDBWizardDBSelPage.onCreatePage: VboInitFailureException: " +
                      exception.reason, 15) ;
       // An empty or null reason is only traced, with no alert shown to the user.
       if (exception.reason != null && !exception.reason.equals(""))
       {
          BufferedFrame frame = VtxWindowsUtil.getFrame( this.getContent());
          AppAlert alert = new ExceptionAlert( frame, exception, 
                                               exception.reason,
                                               0, 
                                               1);
          alert.runAlert();
       } 
    } 
    catch ( VboInsufficientInitException exception) 
    { 
       VxxtTRACE.out("VtoDBWizardDBSelPage.onCreatePage: InsufficientInitException" +
                     exception.necessaryInit, 15) ;

       BufferedFrame frame = VtxWindowsUtil.getFrame( this.getContent());
       // An alert is shown only for a positive required init level; the level fills the argument
       // of message "2013".
       if (exception.necessaryInit > 0)
       {
          Object[] args = new Object[1];
          args[0] = new Integer(exception.necessaryInit);
          String errMsg = m_msgBundle.getMessage( "2013", true, args);
          AppAlert alert = new ExceptionAlert( frame, exception, errMsg,
                                               0, 
                                               1);
          alert.runAlert();
       }
    }
        
    // The shuttle panel reuses the intro label's constraints but fills both directions and takes
    // all extra vertical space, while the label keeps its natural height.
    constraints.fill = GridBagConstraints.BOTH;
    constraints.weighty = 1.0;
    
    if (this.m_shuttlePanel != null)
    {
      this.gridbag.setConstraints(this.m_shuttlePanel, constraints);
      innerContainer.add(this.m_shuttlePanel);
    }

    // The wizard finish state is tracked only for rows added to or removed from the destination
    // list.
    if (m_shuttlePanel != null)
      m_shuttlePanel.addDestDataSourceListener( (TwoDDataSourceListener)this);
  }


  /**
   * Builds the destination images and types in the order of the given
   * destination names, taking each type from the matching name/type pair.
   */
  private void alignDestData( String[] dest, String[] names, String[] types)
  {
    if (dest == null) return;
    m_destImages = new Image[ dest.length];
    m_destinationOtherData = new String[ dest.length];
    for (int i=0; i<dest.length; i++)
    {
      String type = "oracle_sysman_database";
      if (names != null && types != null)
        for (int k=0; k<names.length && k<types.length; k++)
          if (dest[i] != null && dest[i].equalsIgnoreCase(names[k]) && types[k] != null)
          { type = types[k]; break; }
      if (type.equalsIgnoreCase("oracle_sysman_group"))
      {
        m_destinationOtherData[i] = "oracle_sysman_group";
        m_destImages[i] = getImageGroup();
        m_groupTargets = true;
      }
      else
      {
        m_destinationOtherData[i] = "oracle_sysman_database";
        m_destImages[i] = getImageDatabase();
      }
    }
  }


  /**
   * Initializes the job object and sets the initial focus of the page.
   */
  protected void initializePage()
  {
    try
    { 
       // An insufficient-init failure is not caught here; only an init failure is reported.
       // With no job object (setObject given none) there is nothing to initialize.
       if (_obj != null)
         _obj.init(1);
    } 
    catch (VboInitFailureException exception) 
    { 
       VxxtTRACE.out( "VtoDBWizardDBSelPage.initializePage: VboInitFailureException: " +
                      exception.reason, 15) ;
       if (exception.reason != null && !exception.reason.equals(""))
       {
          BufferedFrame frame = VtxWindowsUtil.getFrame( this.getContent());
          AppAlert alert = new ExceptionAlert( frame, exception, 
                                               exception.reason,
                                               0, 
                                               1);
          alert.runAlert();
       } 
    }

    this.setInitialFocus();
  }


  /**
   * Method which handles transition to the previous wizard page.
   * If no destination targets are selected, the wizard must finish at this
   * page; otherwise 'mustFinish' is reset to false unless it was set before.
   */
  public void onPreviousPage()
  {
    VtoWizard wizard = getWizard();

    if (wizard == null)
      return;

    String destItems[] = getDestinationItems();
    // With no selection the wizard must finish at this page. Otherwise mustFinish is cleared only
    // if it was false when the page was activated, so an earlier true state is kept.
    if ((destItems == null) || 
        (destItems != null && destItems.length == 0))
    {
      // setMustFinishPageIndex exists only on VtoDynamicWizard, so the plain wizard just gets the
      // flag.
      wizard.setMustFinish( true);
      // If this is a VtoDynamicWizard, we must specify which is the 
      // last page which must be finished                 
      if (wizard instanceof VtoDynamicWizard)
          (( VtoDynamicWizard)wizard).setMustFinishPageIndex( getIndex());
    }
    else if (m_mustWizFinish == false)
    {
       wizard.setMustFinish(false);    
       if (wizard instanceof VtoDynamicWizard)
          (( VtoDynamicWizard)wizard).setMustFinishPageIndex( -1);
    }
  }


  //
  //  All methods for implementing TwoDDataSourceListener.
  //

  public void columnsAdded(TwoDDataSourceEvent event)
  {  }


  public void columnsRemoved(TwoDDataSourceEvent event)
  {  }


  public void invalidateCells(TwoDDataSourceEvent event)
  {  }


  public void invalidateColumns(TwoDDataSourceEvent event)
  {  }


  public void invalidateRows(TwoDDataSourceEvent event)
  {  }


  public void rowsAdded(TwoDDataSourceEvent event)
  {
    // Events from the source list are ignored; only changes to the destination list can affect
    // whether the wizard may finish.
    if (m_shuttlePanel != null && 
        m_shuttlePanel.isDestDataSourceEvent( event))
    {
        setWizFinishState(event);
    }
  }

  public void rowsRemoved(TwoDDataSourceEvent event)
  {
    if (m_shuttlePanel != null && 
        m_shuttlePanel.isDestDataSourceEvent( event))
    {
        setWizFinishState(event);
    }
  }
  
  /**
   * method which set wizard's 'mustFinish' to true for this page, if selected
   * destination targets size is zero, else set it to false.
   */
  private void setWizFinishState(TwoDDataSourceEvent event)
  {
    // Unlike onPreviousPage, this sets no must-finish page index on a dynamic wizard; it only
    // toggles the flag.
    if (event == null) return;

    int rowCount = 0;

    // The cast assumes the destination list is backed by an ArrayTwoDDataSource; any other source
    // type throws ClassCastException.
    ArrayTwoDDataSource src = 
        (ArrayTwoDDataSource)event.getTwoDDataSource();

    // A null source counts as zero rows, which forces mustFinish to true.
    if (src != null)
      rowCount = src.getRowCount();

    if (rowCount == 0)
    {
      getWizard().setMustFinish(true);
    }
    else if (m_mustWizFinish == false)
    {
      getWizard().setMustFinish(false); 
    }
  }



  /**
   * This method is called when this wizard page is about to transit to
   * the next page.  This page checks for errors and cancels transit if
   * it encounters a problem.
   *
   * @param evt Instance of WizardEvent.
   */
  public void wizardValidatePage(WizardEvent evt)
  {
    if (_obj == null) return;
 
    try
    {
        String[] destNames = getDestinationItems();
        String[] destOtherNames = getDestinationOtherItems();
        // This is computed before the empty check. It also works on null destNames unless groups
        // were seen, in which case the loop needs dest to be non-null.
        String[] allDatabases  = getAllTargetsOfTypeDatabase( destNames, destOtherNames );

        // An empty selection cancels the page transition, so the job object is never given an
        // empty target list.
        if ( destNames == null || destNames.length == 0 )
        {
            BufferedFrame frame = VtxWindowsUtil.getFrame( getContent() );
            AppAlert alert = new AppAlert( frame, 0,
                                           1 );
            alert.setMessage(m_msgBundle.getMessage("3903", false));
            WindowUtils.centerWindow( alert, frame );
            alert.runAlert();
            // The cursor is reset explicitly, since the alert may run while a wait cursor is set.
            VtxWindowsUtil.setCursor( Cursor.DEFAULT_CURSOR, frame);
            ((Cancelable)evt).cancel();
            return;
        }

        // Types are set before names, and the names fill the same index positions as the types.
        // Both come from the shuttle panel, so they stay parallel.
        _obj.setTargetTypes( destOtherNames );
        _obj.setTargets( destNames );
        _obj.setAllTargetsOfTypeDatabase( allDatabases );
    }
    catch( VboInsufficientInitException exception )
    {
       VxxtTRACE.out( "VtoDBWizardDBSelPage.wizardValidatePage: InsufficientInitException" +
                     exception.necessaryInit, 15) ;

       BufferedFrame frame = VtxWindowsUtil.getFrame( getContent());

       if (exception.necessaryInit > 0)
       {
          Object[] args = new Object[1];
          args[0] = new Integer(exception.necessaryInit);
          String errMsg = m_msgBundle.getMessage( "2013", true, args);
          AppAlert alert = new ExceptionAlert( frame, exception, errMsg,
                                               0, 
                                               1);
          alert.runAlert();
       }
    }
  }


  /**
   * Ask the client component for information about available
   * target databases and filter out databases which should be excluded from
   * the list.
   *
   * @param clientComponent  Instance of EMClient.
   * @param excludeItems     String array of items to be excluded from the list.
   * @param excludeTypes     String array of types to be excluded from the list.
   * @param withGroups       Whether target groups are included as well.
   *
   * @return Instance of String array.
   */
  protected String[] getAvailableDatabaseItems( EMClient clientComponent, String[] excludeItems, String[] excludeTypes, boolean withGroups)
  {
     // Stays null if the client is missing or the target manager throws; in that case the image
     // and other-data fields keep their previous values.
     String[] resultArray = null;
     String[] exTypes  = excludeTypes;
     String[] exNames  = excludeItems;   

     try
     {       
        if (clientComponent == null)
        { 
           VxxtTRACE.out("Falied to retrieved info of target databases: invalid clientComponent.");
           return null;
        }

        Target[]  targets = null;
        Target[]  groups = null;
        Vector    vDatabases = new Vector();
        Vector    sourceImages = new Vector();
        Vector    destImages = new Vector();
        Vector    otherSourceData = new Vector();
        Vector    otherDestData = new Vector();
        // Targets that match an exclusion only add an image and type to the destination arrays,
        // not a name, in this listing's order; onCreatePage rebuilds them in the order of
        // getDestTargets() (alignDestData).
        if (withGroups)
           targets = clientComponent.getTargetManager().getTargetsAndGroups("oracle_sysman_database");
        else
           targets = clientComponent.getTargetManager().getTargets("oracle_sysman_database");
        
        for (int i=0; i<targets.length; i++)
        {
           if (!isElement( targets[i].name, targets[i].type, exNames, exTypes))
           {
               vDatabases.addElement( targets[i].name);
               if (targets[i].type.equals("oracle_sysman_group"))
               {
                   otherSourceData.addElement( "oracle_sysman_group");
                   sourceImages.addElement( getImageGroup());
                   // Once a group is seen, this flag stays set for the life of the page and turns
                   // on group expansion in getAllTargetsOfTypeDatabase().
                   m_groupTargets = true;
               }
               else
               {
                   otherSourceData.addElement( "oracle_sysman_database");
                   sourceImages.addElement( getImageDatabase());
               }
           }
           else
           {
               if (targets[i].type.equals("oracle_sysman_group"))
               {
                   otherDestData.addElement( "oracle_sysman_group");
                   destImages.addElement( getImageGroup());
                   m_groupTargets = true;
               }
               else
               {
                   otherDestData.addElement( "oracle_sysman_database");
                   destImages.addElement( getImageDatabase());
               }
           }
        }
        resultArray = new String[vDatabases.size()];
        for (int i=0; i<resultArray.length; i++)
           resultArray[i] = (String)vDatabases.elementAt(i);

        m_sourceImages = new Image[ sourceImages.size()];
        sourceImages.copyInto( m_sourceImages);

        m_destImages = new Image[ destImages.size()];
        destImages.copyInto( m_destImages);

        m_sourceOtherData = new String[ otherSourceData.size()];
        otherSourceData.copyInto( m_sourceOtherData);

        m_destinationOtherData = new String[ otherDestData.size()];
        otherDestData.copyInto( m_destinationOtherData);
     }
     catch( InitException ie)
     {
         VxxtTRACE.out("Exception: VtoDatabaseShuttlePanel.getDatabaseItems: init exception");
         VxxtTRACE.stackTrace(ie);
     }
     catch( InternalException ie)
     {
         VxxtTRACE.out("Exception: VtoDatabaseShuttlePanel.getDatabaseItems: internal exception");
         VxxtTRACE.stackTrace(ie);
     }

     return resultArray;
  }


  /**
   * Ask the client component for information about available
   * target databases.
   * The default implementation includes targets of type 
   * "oracle_sysman_group". You may override this method to change such behavior.
   *
   * @param clientComponent  Instance of EMClient.
   * @param excludeItems     String array of items to be excluded from the list.
   * @param excludeTypes     String array of types to be excluded from the list.
   *
   * @return Instance of String[].
   */
  public String[] getAvailableDatabaseItems( EMClient clientComponent, String[] excludeItems, String[] excludeTypes)
  {
    // Groups are included by default, so group entries can reach the destination list.
    return getAvailableDatabaseItems( clientComponent, excludeItems, excludeTypes, true /*withGroups*/);
  }


  /**
   * INTERNAL METHOD:
   * A support method to search a specific name/type pair in the lists of
   * excluded items.
   *
   * @param item    Target name to be searched.
   * @param type    Target type to be searched.
   * @param items   String array of item names to be searched in.
   * @param types   String array of item types to be searched in.
   *
   * @return <b>true</b> if the name/type pair is in the lists;
   *         <b>false</b> otherwise.
   */
  private boolean isElement( String item, String type, String[] items, String[] types)
  {
     boolean foundIt = false;
     // If either list is null, nothing is excluded.
     if (items == null || types == null) return foundIt;

     int length = items.length;
     for (int i=0; i<length; i++)
      {
       // Name and type are compared without regard to case. The pair must match at the same index;
       // for example, name "db1" matches only when types[i] is that target's type.
       if (item.equalsIgnoreCase(items[i]) && type.equalsIgnoreCase(types[i]))
       {
               return true;
       }
      }
     return foundIt;
  }
   

  /**
   * Get all target databases from destination selected databases and groups.
   * 
   * @param dest    String array of destination selected databases and/or groups.
   * @param destOthers String array of types of destination selected databases
   *                   and/or groups.
   *
   * @return All target databases.
   */
  private String[] getAllTargetsOfTypeDatabase( String[] dest, String[] destOthers)
  {
     // When no group was ever listed, every selected entry is already a database, so the selection
     // is returned unchanged, which includes a null selection.
     if ( !m_groupTargets ) return dest;
  
     String[] resultArray = null;
     try
     {
        Vector vDatabases = new Vector();

        for (int i=0; i<dest.length; i++)
         {
            // destOthers must be index-aligned with dest and must hold exactly
            // "oracle_sysman_database" for plain databases; any other value is treated as a group
            // and expanded.
            if (destOthers[i].equals("oracle_sysman_database"))
            {
                vDatabases.addElement( dest[i]);
            }
            else
            { 
                Target[] targets = null;
                Target target = new Target( dest[i],"oracle_sysman_group");
                // Only direct database members of a group are taken. Nested groups are not
                // expanded, and a database reached twice is added twice.
                targets = getClientComponent().getTargetManager().
                                      getGroupContents( target);
                for (int j=0; j<targets.length; j++)
                  if (targets[j].type.equals("oracle_sysman_database"))
                    vDatabases.addElement( targets[j].name);
            }
         }

        // On a management-server exception this returns null, and the caller then stores null as
        // the job's database list.
        resultArray = new String[vDatabases.size()];
        vDatabases.copyInto( resultArray);
     }
     catch( InitException ie)
     {
        VxxtTRACE.out("Exception: VtoDatabaseShuttlePanel.getDatabaseItems: init exception");
        VxxtTRACE.stackTrace(ie);
     }
     catch( InternalException ie)
     {
        VxxtTRACE.out("Exception: VtoDatabaseShuttlePanel.getDatabaseItems: internal exception");
        VxxtTRACE.stackTrace(ie);
     }

     return resultArray;
  }
}
