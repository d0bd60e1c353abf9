/*
 * Shows one archive log's attributes as read-only labeled text fields on the general page of a
 * property sheet. The constructor stores the backend VbogArchiveLog, and setObject can replace it.
 * onCreatePage builds the widgets and adds some rows only when the database supports parallel
 * server or is version 8.0 or later. initializePage calls init(1) on the backend object, copies
 * its values into the fields, and shows an alert if initialization fails. initializePage
 * dereferences the widgets created in onCreatePage, so onCreatePage must run first, and both
 * methods repeat the same 8.0 version check to decide which optional fields exist and get filled.
 */
package oracle.sysman.vto.vtog;

import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogArchiveLog;
import oracle.sysman.vbo.vbog.VbogArchiveLogHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtx.layout.SharedGBL;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Archive log property sheet general page.
 * <p>
 */
public class VtogArchiveLogGenPage extends VtoDBPropertyPage
{
  //Localized Message Bundle for standard strings
  private static MessageBundle m_msgBundle = new MessageBundle("Vtog");
  /**
   * Used only in initializePage, to build the insufficient-initialization message "2013" with the
   * required init level as its argument.
   */
  private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
  /**
   * Stays null until getImgBundle first needs it; after that the one bundle is reused.
   */
  private ImageBundle m_imgBundle;

  /** Get image bundle **/
  private ImageBundle getImgBundle()
  {
    // Lazy creation delays the use of getImageLoader until an image is first requested, which
    // happens in onCreatePage; later calls return the cached bundle.
    if (m_imgBundle == null)
      m_imgBundle = new ImageBundle(getImageLoader(),
                                    "Vtog");
    return (m_imgBundle);
  }

  /**
   * The constructor only records the backend object and the page title; no widgets exist until
   * onCreatePage runs.
   */
  public VtogArchiveLogGenPage(VbogArchiveLog dbObj)
  {
      // The page title comes from message "3008" of the Vtog bundle.
      super(m_msgBundle.getMessage("3008", false));
      _obj = dbObj;
  }
  
  /**
   * Callback after the page becomes active in the property sheet.
   * Override to do processing which needs to be done once the page is visible to the user
   */
  public void onSetActive()
  {
    // In ASM mode the help is set on the property sheet
    if (isASMMode())
    {
        // In ASM mode the help book and topic go on the property sheet. initializePage sets help
        // on the page itself only when not in ASM mode, so exactly one of the two places gets it.
        getPS().setHelpBook("master");
        getPS().setHelpTopic("vtzTablespace_Property_Sheet_General_Page");
    }
          
    // The help is set before the superclass's activation handling runs.
    super.onSetActive();
  }

  /**
   * Narrows any VboObject to VbogArchiveLog and replaces _obj, which is the object the next
   * initializePage reads from.
   */
  public void setObject(VboObject dbObj)
  {
    _obj= VbogArchiveLogHelper.narrow(dbObj); 
  }

  /**
   * Exposes _obj to the superclass as a plain VboObject.
   */
  protected VboObject getObject()
  {
    return _obj;
  }
  
   // Attributes associated with this archive log
  private VbogArchiveLog _obj;

  /**
   * Holds image "1004" from the Vtog image bundle and is placed first in the top row, left of the
   * name column.
   */
  private ImageCanvas _image;
  private LWLabel _nameLabel;
  private LWTextField _nameField;
  /**
   * Stays null unless the backend reports parallel server support; initializePage checks
   * _threadnumField for null before filling it.
   */
  private LWLabel     _threadnumLabel;
  private LWTextField _threadnumField;
  private LWLabel     _seqNumLabel;
  private LWTextField _seqNum;
  /**
   * These four widgets are created only when the database version compares at or above 8.0;
   * otherwise they remain null.
   */
  private LWLabel     _sizeInKBytesLabel;
  private LWTextField _sizeInKBytes;
  private LWLabel     _archivalTimeLabel;
  private LWTextField _archivalTime;
  private LWLabel     _firstChangeNumLabel;
  private LWTextField _firstChangeNum;
  private LWLabel     _firstChangeTimeLabel;
  private LWTextField _firstChangeTime;
  private LWLabel     _lastChangeNumLabel;
  private LWTextField _lastChangeNum;
  /**
   * Created only for 8.0 or later, like the size and archival time fields.
   */
  private LWLabel     _lastChangeTimeLabel;
  private LWTextField _lastChangeTime;

  /**
   * Method callback used to create the page.  Generally, this method will be used
   * to create the widgets on the page.
   */
  protected void onCreatePage()
  {
    // A single layout instance is set on this page and on every nested container (rows, cols, c1,
    // c2). Several later addComponent calls pass an already placed component, such as _nameLabel,
    // _nameField or _seqNumLabel, as their last argument.
    SharedGBL layout = new SharedGBL(); 

    setLayout(layout);

    // Put the image canvas and the name fields in one row.
    EwtContainer rows = new EwtContainer();
    rows.setLayout(layout);
    // rows is added to the page itself with null as its last argument; it holds the image and,
    // nested beside it, the name column.
    SharedGBL.addComponent(this, rows,
                           18, 2,
                           1, 0,
                           -1, -1,
                           new Insets(0, 0, 0, 0),
                           0, 0, 
                           1.0,  
                           0.0,
                           null);

    // The image is the first component of rows, so the name fields in cols appear next to it.
    _image = new ImageCanvas(getImgBundle().getImage("1004"));
    SharedGBL.addComponent(rows, _image,
                              18, 0,
                              1, 1,
                              -1, -1,
                              new Insets(5, 0, 0, 0),
                              0, 0, 
                              0.0,
                              0.0,
                              null);

    // cols is nested inside rows so that the name row and the optional thread row stack together
    // beside the image.
    EwtContainer cols = new EwtContainer();
    cols.setLayout(layout);
    SharedGBL.addComponent(rows, cols,
                           18, 2,
                           1, 0,
                           -1, -1,
                           new Insets(0, 0, 0, 0),
                           0, 0, 
                           1.0,  
                           0.0,
                           null);

    // Message "3103" labels the archive log name.
    String archiveLogNameLabel = m_msgBundle.getMessage("3103", false);
    _nameLabel = new LWLabel(archiveLogNameLabel);
    SharedGBL.addComponent(cols, _nameLabel,
                           17, 0,
                           1, 1,
                           -1, -1,
                           new Insets(5, 5, 0, 0),
                           0, 0,
                           0.0,
                           0.0,
                           null);

    _nameField = new LWTextField();
    AccessibleUtils.setLabeledBy(_nameField, _nameLabel);
    // Every text field on this page is made non-editable, so the page only displays values and
    // never writes them back.
    _nameField.setEditable(false);
    SharedGBL.addComponent(cols, _nameField,
                              10, 2,
                              1, 0,
                              -1, -1,
                              new Insets(5, 18, 0, 0),
                              0, 0,
                              1.0, 
                              0.0,
                              null);

    // Display the thread only if parallel server is supported
    if (_obj.isParallelSvrSupported())
    {
      // The thread row goes into cols under the name row only when parallel server is supported;
      // otherwise both thread widgets stay null.
      String threadnumLabel = m_msgBundle.getMessage("3062", false);
      _threadnumLabel = new LWLabel(threadnumLabel);
      SharedGBL.addComponent(cols, _threadnumLabel,
                             17, 0,
                             1, 1,
                             -1,-1,
                             new Insets(5, 5, 0, 0),
                             0, 0,
                             0.0, 
                             0.0,
                             _nameLabel);
      _threadnumField = new LWTextField();
      AccessibleUtils.setLabeledBy(_threadnumField, _threadnumLabel);
      _threadnumField.setEditable(false);
      SharedGBL.addComponent(cols, _threadnumField,
                             10, 2,
                             1, 0,
                             -1, -1,
                             new Insets(5, 5, 0, 0),
                             0, 0,
                             1.0, 0.0,
                             _nameField);

    }

    // The sequence number row is added to the page, not to cols, so it sits below the whole image
    // and name block.
    String seqNumLabel = m_msgBundle.getMessage("3104", false);
    _seqNumLabel = new LWLabel(seqNumLabel);
    SharedGBL.addComponent(this, _seqNumLabel,
                              17, 0,
                              1, 1,
                              -1,-1,
                              new Insets(5, 5, 0, 0),
                              0, 0,
                              0.0, 
                              0.0,
                              null);

    _seqNum = new LWTextField();
    AccessibleUtils.setLabeledBy(_seqNum, _seqNumLabel);
    _seqNum.setEditable(false);
    SharedGBL.addComponent(this, _seqNum,
                              10, 2,
                              1, 0,
                              -1, -1,
                              new Insets(5, 5, 0, 0),
                              0, 0,
                              1.0, 
                              0.0,
                              _nameField);

    // we will use this for additional checking in 8.0 or up.
    boolean b8OrUp = false;
    // Any SQL or lost-connection failure is only traced and leaves b8OrUp false, so the size,
    // archival time and last-change-time widgets are not created.
    try 
    {
      // A result of 0 (exactly 8.0) or any positive value sets b8OrUp to true, and a negative
      // result leaves it false.
      b8OrUp= _obj.compareDBVersionTo("8.0") >= 0;
    }
    catch (VdbSQLException e)
    {
      VxxtTRACE.out("VtogArchiveLogGenPage.onCreatePage: VdbSQLException : " + e.reason);
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out("VtogArchiveLogGenPage.onCreatePage: VdbLostConnectionException : " + e.reason);
    }

    // If we are in 8.0 or up, add sizeinkbytes and archivaltime
    if (b8OrUp)
    {
      // Size in kilobytes (message "3105") and archival time (message "3106") go directly on the
      // page under the sequence number.
      String sizeInKBytesLabel = m_msgBundle.getMessage("3105", false);
      _sizeInKBytesLabel = new LWLabel(sizeInKBytesLabel);
      SharedGBL.addComponent(this, _sizeInKBytesLabel,
                                 18, 0,
                                 1, 1,
                                 -1,-1,
                                 new Insets(5, 5, 0, 0),
                                 0, 0,
                                 0.0, 
                                 0.0,
                                 _seqNumLabel);
      _sizeInKBytes = new LWTextField();
      AccessibleUtils.setLabeledBy(_sizeInKBytes, _sizeInKBytesLabel);
      _sizeInKBytes.setEditable(false);
      SharedGBL.addComponent(this, _sizeInKBytes,
                                10, 2,
                                1, 0,
                                -1, -1,
                                new Insets(5, 5, 0, 0),
                                0, 0,
                                1.0, 
                                0.0,
                                _nameField);

      String archivalTimeLabel = m_msgBundle.getMessage("3106", false);
      _archivalTimeLabel = new LWLabel(archivalTimeLabel);
      SharedGBL.addComponent(this, _archivalTimeLabel,
                                 18, 0,
                                 1, 1,
                                 -1,-1,
                                 new Insets(5, 5, 0, 0),
                                 0, 0,
                                 0.0, 
                                 0.0,
                                 _seqNumLabel);
      _archivalTime= new LWTextField();
      AccessibleUtils.setLabeledBy(_archivalTime, _archivalTimeLabel);
      _archivalTime.setEditable(false);
      SharedGBL.addComponent(this, _archivalTime,
                                10, 2,
                                1, 0,
                                -1, -1,
                                new Insets(5, 5, 0, 0),
                                0, 0,
                                1.0, 
                                0.0,
                                _nameField);

    }

    //
    // Container for the first change
    //
    EwtContainer c1 = new EwtContainer();
    // c1 groups the first-change fields; its top inset of 10 separates the group from the rows
    // above.
    c1.setLayout(layout);
    SharedGBL.addComponent(this, c1,
                           18, 2,
                           1, 0,
                           -1, -1,
                           new Insets(10, 0, 0, 0),
                           0, 0, 
                           1.0,  
                           0.0,
                           null);
    // The group box title "3108" is what tells this group apart from the last-change group, whose
    // labels reuse the same messages.
    c1.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("3108", false)));

     String firstChangeNumLabel = m_msgBundle.getMessage("3109", false);
    _firstChangeNumLabel = new LWLabel(firstChangeNumLabel);
    SharedGBL.addComponent(c1, _firstChangeNumLabel,
                           18, 0,
                           1, 1,
                           -1,-1,
                           new Insets(5, 5, 0, 0),
                           0, 0,
                           0.0, 
                           0.0,
                           _seqNumLabel);
    _firstChangeNum = new LWTextField();
    AccessibleUtils.setLabeledBy(_firstChangeNum, _firstChangeNumLabel);
    _firstChangeNum.setEditable(false);
    SharedGBL.addComponent(c1, _firstChangeNum,
                              10, 2,
                              1, 0,
                              -1, -1,
                              new Insets(5, 5, 0, 0),
                              0, 0,
                              1.0, 
                              0.0,
                              _nameField);

    String firstChangeTimeLabel = m_msgBundle.getMessage("3110", false);
    _firstChangeTimeLabel = new LWLabel(firstChangeTimeLabel);
    SharedGBL.addComponent(c1, _firstChangeTimeLabel,
                           18, 0,
                           1, 1,
                           -1,-1,
                           new Insets(5, 5, 0, 0),
                           0, 0,
                           0.0, 
                           0.0,
                           _seqNumLabel);

    _firstChangeTime= new LWTextField();
    AccessibleUtils.setLabeledBy(_firstChangeTime, _firstChangeTimeLabel);
    _firstChangeTime.setEditable(false);
    SharedGBL.addComponent(c1, _firstChangeTime,
                              10, 2,
                              1, 0,
                              -1, -1,
                              new Insets(5, 5, 0, 0),
                              0, 0,
                              1.0, 
                              0.0,
                              _nameField);

    //
    // Container for the last change
    //
    EwtContainer c2 = new EwtContainer();
    // c2 follows c1 on the page and groups the last-change fields under its own titled border.
    c2.setLayout(layout);
    SharedGBL.addComponent(this, c2,
                           18, 2,
                           1, 0,
                           -1, -1,
                           new Insets(10, 0, 0, 0),
                           0, 0, 
                           1.0,  
                           0.0,
                           null);
    // Title "3111" distinguishes this group from c1, since both groups show identical field
    // labels.
    c2.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("3111", false)));

    // The same text as the first change number label; only the enclosing group box title differs.
    String lastChangeNumLabel = m_msgBundle.getMessage("3109", false);
    _lastChangeNumLabel = new LWLabel(lastChangeNumLabel);
    SharedGBL.addComponent(c2, _lastChangeNumLabel,
                           18, 0,
                           1, 1,
                           -1,-1,
                           new Insets(5, 5, 0, 0),
                           0, 0,
                           0.0, 
                           0.0,
                           _seqNumLabel);

    _lastChangeNum = new LWTextField();
    AccessibleUtils.setLabeledBy(_lastChangeNum, _lastChangeNumLabel);
    _lastChangeNum.setEditable(false);
    SharedGBL.addComponent(c2, _lastChangeNum,
                              10, 2,
                              1, 0,
                              -1, -1,
                              new Insets(5, 5, 0, 0),
                              0, 0,
                              1.0, 
                              0.0,
                              _nameField);

    // If we are in 8.0 or up, add timeoflastchange
    if (b8OrUp)
    {
      // Only the last-change time depends on the 8.0 check; the first-change time in c1 is always
      // created.
      String lastChangeTimeLabel = m_msgBundle.getMessage("3110", false);
      _lastChangeTimeLabel = new LWLabel(lastChangeTimeLabel);
      SharedGBL.addComponent(c2, _lastChangeTimeLabel,
                             18, 0,
                             1, 1,
                             -1,-1,
                             new Insets(5, 5, 0, 0),
                             0, 0,
                             0.0, 
                             0.0,
                             _seqNumLabel);
      _lastChangeTime = new LWTextField();
      AccessibleUtils.setLabeledBy(_lastChangeTime, _lastChangeTimeLabel);
      _lastChangeTime.setEditable(false);
      SharedGBL.addComponent(c2, _lastChangeTime,
                                10, 2,
                                1, 0,
                                -1, -1,
                                new Insets(5, 5, 0, 0),
                                0, 0,
                                1.0, 
                                0.0,
                                _nameField);

    }

    // add a filler
    SharedGBL.addComponent(this, new EwtContainer(),
                              10, 2,
                              1, 0,
                              -1, -1,
                              new Insets(5, 5, 0, 0),
                              0, 0,
                              1.0,                            
                              1.0,
                              null);

  }


  /**
   * Method callback called to initialize the page every time the page
   * is displayed in the property sheet.
   */
  protected void initializePage()
  {
    // If anything in this block throws one of the two caught exceptions, the remaining setText
    // calls are skipped and those fields keep whatever text they already had.
    try
    {
      // The backend object must be initialized at level 1 before its getters are read; failures
      // surface as VboInitFailureException or VboInsufficientInitException below.
      _obj.init(1);

      _nameField.setText(_obj.getName());

      // The sequence number, name and change values are set directly as returned; thread number
      // and size are concatenated with "" because they are not strings.
      _seqNum.setText(_obj.getSeqNum());

      // Null here means onCreatePage skipped the thread row because parallel server is
      // unsupported.
      if (_threadnumField != null)
        _threadnumField.setText(_obj.getThreadNum() + "");

      // These three fields are always created in onCreatePage, so they need no null check.
      _firstChangeNum.setText(_obj.getFirstChangeNum());
      _firstChangeTime.setText(_obj.getFirstChangeTime());
      _lastChangeNum.setText(_obj.getLastChangeNum());

      // compare the version of this database with version 8.0
      // if the comparison is >= 0, the version of this DB is 8.0 or up.
      boolean b8OrUp = false;
      // Repeats the onCreatePage check; on a traced exception b8OrUp stays false and the three
      // 8.0-only fields are left unfilled.
      try 
      {
        b8OrUp= _obj.compareDBVersionTo("8.0") >= 0;
      }
      catch (VdbSQLException e)
      {
        VxxtTRACE.out("VtogArchiveLogGenPage.onCreatePage: VdbSQLException : " + e.reason);
      }
      catch (VdbLostConnectionException e)
      {
        VxxtTRACE.out("VtogArchiveLogGenPage.onCreatePage: VdbLostConnectionException : " + e.reason);
      }

      // If we are in 8.0 or up, then fill fields of sizeinkbytes,
      // archivaltime and timeoflastchange
      if (b8OrUp)
      {
        // These fields exist only if onCreatePage's own version check also succeeded, since they
        // are not checked for null here.
        _sizeInKBytes.setText(_obj.getSizeInKbytes() + "");
        _archivalTime.setText(_obj.getArchivalTime());
        _lastChangeTime.setText(_obj.getLastChangeTime());
      }

    }
    catch (VboInitFailureException ex)
    {
      // The failure is always traced at level 15, whether or not an alert follows.
      VxxtTRACE.out("VtogArchiveLogGenPage.initializePage: VboInitFailureException: " + ex.reason, 15);
      // An alert appears only when the reason is non-null and non-empty; otherwise the failure is
      // just traced.
      if ( (ex.reason != null) && (!ex.reason.equals("")) )
      {
        // Uses the frame that encloses this page, or a new BufferedFrame when there is none, so
        // the alert always has an owner.
        BufferedFrame host = VtxWindowsUtil.getFrame(this);
        host = (host == null) ? new BufferedFrame() : host;

        ExceptionAlert alert = new ExceptionAlert(host, ex, ex.reason, 0, 1);
        alert.runAlert();
      }
    }
    catch (VboInsufficientInitException ex)
    {
      // The required init level is traced even when it is not positive.
      VxxtTRACE.out("VtogArchiveLogGenPage.initializePage: VboInsufficientInitException" + ex.necessaryInit, 15);

      BufferedFrame host = VtxWindowsUtil.getFrame(this);

      host = (host == null) ? new BufferedFrame() : host;

      // Alerts only for a positive level; for example, necessaryInit 2 formats message "2013" with
      // the argument 2.
      if (ex.necessaryInit > 0)
      {
        Object[] args = new Object [] {new Integer(ex.necessaryInit)};
        String errMsg = m_vtoMsgBundle.getMessage("2013", true,args);
        ExceptionAlert alert = new ExceptionAlert(host, ex, errMsg, 0, 1);
        alert.runAlert();
      }
    }

    // Add help
    if (!isASMMode())
    {
      // Reached after both success and a caught failure, so help is set either way; in ASM mode
      // onSetActive has already put the help on the sheet.
      setHelpBook("master");
      setHelpTopic("VtogArchiveLogGenPage");
    }

    // This class overrides setInitialFocus to do nothing, so no component receives focus here.
    setInitialFocus();
  }

    /**
    * Overridden to do nothing: no initial focus is set on this page.
    */
  public void setInitialFocus()
  {
  }
  
}
