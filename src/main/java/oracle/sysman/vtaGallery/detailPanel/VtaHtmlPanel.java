package oracle.sysman.vtaGallery.detailPanel;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;
import oracle.sysman.emSDK.client.guiComponent.util.QuickTourImpl;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtaDbApp.VtaQuickTourProvider;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * VtaHtmlPanel
 * provides a Panel, which displays a HTML and provides defined
 * feature command buttons, (e.g., Quick Tour, Feature, Help
 * and generic buttons)
 */
public class VtaHtmlPanel extends VtxGBPanel implements ActionListener {

  // GUI components
  private PushButton _quickTourBtn;
  private PushButton _featureBtn;
  private HelpButton _helpBtn;
  private PushButton _genericBtn1;
  private PushButton _genericBtn2;
  // Action
  private String _btn1ActionClass;
  private String _btn1ActionMethod;
  private String _btn2ActionClass;
  private String _btn2ActionMethod;

  private String _qtResName;
  private String _featureResName;

  /**
   * The default empty viewport name is passed to IceBrowserComponent and to the listener calls
   * when the viewport constructor is not used.
   */
  private String _viewPortName = "";

  // QuickTour Provide for display quick tour and feature slides
  private VtaQuickTourProvider _qtLauncher;

//The Html components
  private int _numberOfGenericBtns = 0;
  private TreeItem _treeItem;
  private IceBrowserComponent _htmlDoc = null;

  /**
   * This is the default constructor. This doesn't create client definable buttons.
   *
   */
  public VtaHtmlPanel() {

    _createUI();
  }

  /**
   * This is the second constructor. This allows the client to create a panel
   * for a given viewport.
   *
   *    @param viewPortlName The viewPortName of the Iwb Location
   */
  public VtaHtmlPanel(String viewPortlName) {

    this._viewPortName = viewPortlName;
    _createUI();
  }

  /**
   * This is the third constructor. This allows the client to create a panel with
   * up to two generic PushButtons.
   *    @param numOfGenericButtons
   *    @param tItem A current selected tree item from the index tree.
   */
  public VtaHtmlPanel(int numOfGenericButtons, TreeItem tItem) {

    // This must be set before _createUI, which reads it to decide how many generic buttons to
    // build: 0 builds none, 1 builds the first, and 2 or more builds both.
    this._numberOfGenericBtns = numOfGenericButtons;
    this._treeItem = tItem;
    _createUI();
  }

  /**
   * Call this method to set an QuickTour launcher (e.g., QuickTourImpl).
   *
   * @param qtLauncher  A Quick Tour launcher object.
   */
  public void setQTourLauncher(VtaQuickTourProvider qtLauncher) {
    this._qtLauncher = qtLauncher;
  }

  /**
   * Call this method to set a resource for IceBrowser.
   *    @param topic the topic to show
   *     @param urlString the url or html file name to show
   */
  public void setHtmlResource(String topic, String urlString) {

    _htmlDoc.setHtmlBrowserResource (topic, urlString);

  }


  /**
   * Call this method to set a resource name for a Quick Tour presentation
   * @param resName A QuickTour presentation resource name
   */
  public void setQTourResource(String resName) {

    _qtResName = resName;
    // A null name hides the Quick Tour button, as setFeatureResource does for its button.
    _quickTourBtn.setVisible((resName == null) ? false : true);
 }

  /**
   * Call this method to set a resource name for a Feature presentation
   */
  public void setFeatureResource(String resName) {

    _featureResName = resName;
    // A null name hides the Feature button.
    _featureBtn.setVisible((resName == null) ? false : true);
 }


  public void setHelpTopic(Object helpBook, String helpTopic){

    _helpBtn.setHelpBook((String) helpBook);
    _helpBtn.setHelpTopic(helpTopic);
    // The help button is shown only when a topic is given.
    _helpBtn.setVisible((helpTopic != null) ? true : false);
  }


  public void setGenericBtn1Action (String className, String methodName)
  {

    this._btn1ActionClass = className;
    this._btn1ActionMethod = methodName;
  }


  public void setGenericBtn2Action (String className, String methodName)
  {
    this._btn2ActionClass = className;
    this._btn2ActionMethod = methodName;
  }

  /**
   * ActionPerformed
   * This method handles all Action events from buttons.
   */
  public void actionPerformed(ActionEvent e) {

    if ((e.getSource() == _quickTourBtn) || (e.getSource() ==_featureBtn))  {
       if (_qtLauncher == null) {
          // When no launcher has been set, the runtime's registered provider is used and then kept
          // for later clicks. The cast requires that provider to be a QuickTourImpl.
          _qtLauncher = (QuickTourImpl) ClientRuntime.getDefault().getResource("QUICK_TOUR_PROVIDER_RSC");
       }
       // If no launcher can be found, the click is traced and otherwise ignored.
       if (_qtLauncher == null) {
          VxxtTRACE.out("Quick Tour launcher is null");
          return;
       }

      Object af = null;
      if (e.getSource() == _quickTourBtn)
          _qtLauncher.showQuickTour(_qtResName);
      else
          _qtLauncher.showQuickTour(_featureResName);

    } else if (e.getSource() == _genericBtn1) {
      // If no action has been set, className is null. The resulting exception is caught and traced
      // inside _invokeAction.
      _invokeAction(_btn1ActionClass, _btn1ActionMethod);

    } else if (e.getSource() == _genericBtn2) {
      _invokeAction(_btn2ActionClass, _btn2ActionMethod);
    }

  }

  public void cleanup() {

    _htmlDoc.htmlClear();

   }


   /**
    * This runs cleanup during garbage collection. That relies on _htmlDoc having been created,
    * which every constructor does through _createUI.
    */
   public void finalize() {
     cleanup();
   }

  /**
   * Gets the Generic push button number 1 that client can customize.
   * @return PushButton the button
   */
  public PushButton getGenericBtn1() {
    return _genericBtn1;
  }

  /**
   * Gets the Generic push button number 2 that client can customize.
   * @return PushButton the button
   */
  public PushButton getGenericBtn2() {
    return _genericBtn2;
  }

  /**
    * Call this method to add a Property Change Listener to the html component of this viewport.
    * @return void
    */
  public void addPropertyChangeListener(PropertyChangeListener l) {

        _htmlDoc.addPropertyChangeListener(l, _viewPortName);
  }

  /**
   * Call this method to remove a Property Change Listener from the html component of this viewport.
   * @return void
   */
  public void removePropertyChangeListener(PropertyChangeListener l) {

         _htmlDoc.removePropertyChangeListener(l, _viewPortName);
  }

  private void _createUI() {
    // The browser component is created first because it takes the viewport name, which the
    // viewport constructor assigns before calling _createUI.
    _htmlDoc = new IceBrowserComponent(_viewPortName);
    MessageBundle mb = MessageBundle.getMessageBundle("Vth");
    setBackground(Color.white);
    // The browser is placed in row 0 with both weights 1.0, so it takes all extra space. The
    // button bar in row 1 stretches only horizontally.
    add (_htmlDoc.getICEBrowserPanel(), -1,-1, 0,1, 1,GridBagConstraints.CENTER, 1.0,1.0, 0,0,0,0);


    ButtonBar panel = new ButtonBar();
    panel.setAlignment(2);
    add (panel, -1,-1, 1,1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0,0.0, 0,0,5,5);


    // Without at least one generic button, getGenericBtn1 and getGenericBtn2 return null, and no
    // generic action can ever fire.
    if (_numberOfGenericBtns > 0) {
       _genericBtn1 = new PushButton ();
       panel.add (_genericBtn1);
       _genericBtn1.addActionListener(this);
     }
     if (_numberOfGenericBtns > 1) {
       _genericBtn2 = new PushButton ();
       panel.add (_genericBtn2);
       _genericBtn2.addActionListener(this);
     }

     _quickTourBtn = new PushButton (mb.getMessage("3140",false));
     panel.add (_quickTourBtn);
     _quickTourBtn.addActionListener(this);
     _featureBtn = new PushButton(mb.getMessage("3141",false));
     panel.add (_featureBtn);
     _featureBtn.addActionListener(this);

     _helpBtn = new HelpButton();
     panel.add(_helpBtn);

     invalidate();
  }

   private void _invokeAction(String className, String methodName) {

    try {
      // The action class is loaded by name and needs a public no-argument constructor for
      // newInstance.
      Class originalCls = Class.forName(className);
      Object obj = originalCls.newInstance();
      Class cls = obj.getClass();
      //Try to set tree Item for the action class to do tree item
      //related action.
      try {
        // The current tree item is injected only if the class declares a field named _treeItem
        // that this code can set. Any failure here is skipped, so the action still runs without
        // it.
        Object valObj = _treeItem;
        Field f = cls.getDeclaredField("_treeItem");
        f.set(obj, valObj);
      } catch (Throwable t) {/* no tree item field */}
      // Only a method declared directly on the class with no parameters is looked up, so inherited
      // methods are not found. Any failure in loading, construction or the call itself is only
      // traced.
      Method me = cls.getDeclaredMethod(methodName, null);
      me.invoke(obj, null);
    } catch (Throwable t) {
       VxxtTRACE.out("Could perform action in VtaHtmlPanel.actionPerformed: " + className + "." + methodName);
       t.printStackTrace();
    }

  }

}
