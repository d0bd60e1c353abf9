/*
 * Shows the SQL text that a database session is running, together with its explain plan, as one
 * page of a property sheet. The page uses a CardLayout with two cards: a "no info" label, and an
 * explain plan bean whose class is found by name at runtime and driven only through reflection.
 * initializePage loads the session data and picks a card by whether the SQL text is empty. When
 * there is SQL, the SQL, command type, session address, hash value and user name reach the bean
 * through a LaunchContext. onCreatePage must run before initializePage, and cleanup releases the
 * bean and then the page.
 */
package oracle.sysman.vto.vtoi;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.client.guiComponent.selection.SelectionManager;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiSession;
import oracle.sysman.vbo.vboi.VboiSessionHelper;
import oracle.sysman.vd.sqlPerf.adapt.FeatureDeterminant;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vxx.vxxn.VxxnImage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtoiSessionSQLPage extends VtoDBPropertyPage
{
  /**
   * Names of the Java classes that are loaded through reflection.
   */
  private final static String
    CLASSNAME_EXPLAINPLANWTEXTBEAN        = "oracle.sysman.vt.sqlExplain.xPlanBean.ExplainPlanWTextBean",
    CLASSNAME_SQLEXPLAINCONTEXTDATA       = "oracle.sysman.vt.sqlExplain.xPlanBean.SqlExplainContextData";

  /**
   * Names of the Java methods that are invoked through reflection.
   */
  private final static String
    METHODNAME_SETPROPERTYPAGESTYLE       = "setPropertyPageStyle",
    METHODNAME_SETSQLPANELCAPTION         = "setSqlPanelCaption",
    METHODNAME_GETEXPLAINPLANPANEL        = "getExplainPlanPanel",
    METHODNAME_SETLAUNCHCTX               = "setLaunchCtx",
    METHODNAME_GETEXPLAINPLAN             = "getExplainPlan",
    METHODNAME_CLEANUP                    = "cleanup",
    METHODNAME_REFRESHREPORTDIALOG        = "refreshReportDialog";

  /**
   * Sent to the bean as the LaunchContext selection type, with the SQL text as the selection
   * identifier.
   */
  private final static String
    SELECTION_TYPE_SQL                    = "oracle_sysman_sql";

  // message bundle
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");

  /**
   * Built on first use by getImgBundle.
   */
  private VxxnImage           m_imgBundle;
  /**
   * Session object that every getter in initializePage reads; setObject replaces it.
   */
  private VboiSession         obj;
  private VtoiSession         m_vtoObj;
  /**
   * Reflectively created bean: null until onCreatePage succeeds and null again after cleanup. If
   * it is null, the reflective calls throw, and the catch blocks report that as an alert.
   */
  private LWComponent         m_plan = null;
  /**
   * Parent frame for alerts. It stays null until assembleLaunchContext first runs, so alerts
   * raised earlier, such as in onCreatePage, have no parent frame.
   */
  private Frame m_frame = null;

  /**
   * Card names passed both to add in onCreatePage and to CardLayout.show in initializePage, so the
   * two must match.
   */
  private static final String INFO_LAYOUT    = "info";
  private static final String NO_INFO_LAYOUT = "noInfo";

  /**
   * VtoiSessionSQLPage constructor
   * @param obj
   * @param vtoObj 
   */
  public VtoiSessionSQLPage(VboiSession obj, VtoiSession vtoObj)
  {
    // The page title comes from message 3215.
    super(msgBundle.getMessage("3215", false));
    this.obj = obj;
    m_vtoObj = vtoObj;
  }

  /**
   * Get the Vtoi image bundle, creating it on first use
   * @return m_imgBundle
   */
  private VxxnImage getImgBundle()
  {
    // Created lazily, so the image loader is asked for only when the bundle is first needed.
    if (m_imgBundle == null)
      m_imgBundle = new VxxnImage(getImageLoader(), "Vtoi");

    return m_imgBundle;
  }

  public void setObject(VboObject obj)
  {
    // Narrows the generic business object to the session type that this page reads from.
    this.obj = VboiSessionHelper.narrow(obj);
  }

  protected VboObject getObject()
  {
    return obj;
  }

  /**
   * Builds the "no info" card and the explain plan card.
   */
  protected void onCreatePage()
  {
    // Create the page buffered container
    setLayout(new CardLayout());

    // Create the container for other display components
    EwtContainer cnt = new EwtContainer();
    // Must be a GridBagLayout, because addComponent casts the container's layout to that type.
    cnt.setLayout(new GridBagLayout());

    // A gridx and gridy of -1 equal GridBagConstraints.RELATIVE, so the label goes after any
    // earlier component; here it is the only one.
    addComponent(cnt,
      new LWLabel(msgBundle.getMessage("4043", false),
        1),
      java.awt.GridBagConstraints.WEST,
      java.awt.GridBagConstraints.NONE,    // the text will be in a single message line
      1,                                    // span 1 row
      1,                                    // span 1 column
      -1,                                   // relative gridx
      -1,                                   // relative gridy
      new Insets(10, 10, 10, 10),
      0, 0,                                // no pad, x nor y
      0.0, 0.0);                           // no extra space weight on x nor y

    // Add the container to the page container
    add(NO_INFO_LAYOUT, cnt);
    // Any failure in this block leaves the info card out of the layout, so only the "no info" card
    // exists.
    try
    {
      VxxtTRACE.out("Instantiating the " + CLASSNAME_EXPLAINPLANWTEXTBEAN + "...");
      Class plan = Class.forName(CLASSNAME_EXPLAINPLANWTEXTBEAN);
      Object obj = plan.newInstance();
      // A bean that is not a lightweight component is sent to the general catch below as a plain
      // Exception.
      if (! (obj instanceof LWComponent))
        throw new Exception();
      m_plan = (LWComponent) obj;
      {
        Boolean yes = Boolean.TRUE;
        // getMethod matches parameter types exactly, so the bean needs
        // setPropertyPageStyle(Boolean), with the wrapper type and not the primitive boolean.
        Method im = plan.getMethod(METHODNAME_SETPROPERTYPAGESTYLE, yes.getClass());
        im.invoke(m_plan, yes);
      }
      {
        String caption = msgBundle.getMessage("3216", false);
        Method im = plan.getMethod(METHODNAME_SETSQLPANELCAPTION, caption.getClass());
        im.invoke(m_plan, caption);
      }
      // The card is added only after both setters succeed.
      add(INFO_LAYOUT, m_plan);
    }
    catch (InvocationTargetException ite)
    {
      // InvocationTargetException wraps whatever the bean method threw. Exceptions get an
      // ExceptionAlert. Other throwables, such as Errors, get message 4173 filled with their class
      // name and message, and their stack trace goes to the trace log.
      if (ite.getTargetException() instanceof Exception)
        new ExceptionAlert(m_frame, (Exception) ite.getTargetException()).runAlert();
      else
      {
        final Throwable th = ite.getTargetException();
        new AppAlert(m_frame, msgBundle.getMessage("4173", false, new String [] { th.getClass().getName(), th.getMessage() }), 0, 1).runAlert();
        final StringWriter sw = new StringWriter();
        th.printStackTrace(new PrintWriter(sw));
        VxxtTRACE.out(sw.toString());
      }
    }
    catch (Exception exception)
    {
      new ExceptionAlert(m_frame, exception);
      VxxtTRACE.stackTrace(exception);
    }
  }

  private void addComponent(Container cnt,
      Component comp,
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
    // Requires the container's layout to be a GridBagLayout; any other layout throws
    // ClassCastException.
    GridBagLayout gbl = (GridBagLayout) cnt.getLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.anchor     = anchor;
    gbc.fill       = fill;
    gbc.gridheight = gridheight;
    gbc.gridwidth  = gridwidth;
    gbc.gridx      = gridx;
    gbc.gridy      = gridy;
    gbc.insets     = insets;
    gbc.ipadx      = ipadx;
    gbc.ipady      = ipady;
    gbc.weightx    = weightx;
    gbc.weighty    = weighty;

    // Constraints are registered before the component is added, so the layout picks them up on the
    // add.
    gbl.setConstraints(comp, gbc);
    cnt.add(comp);
  }

  /**
   * Use by page container when we need to refresh the page UI - after a refresh
   */
  protected void initializePage()
  {
    // Relies on onCreatePage having installed the CardLayout.
    CardLayout cl = (CardLayout) getLayout();
    try
    {
      // Loads the session data before the getters below read it. An init failure skips the card
      // switch and goes to the alerts below.
      obj.init(13);
      String  sqlString       = obj.getSessionSQL();
      Integer sqlCommandType  = new Integer(obj.getSessionSQLCommandType());
      Long    sessionAddress  = null;
      // Construct address from its hex component string, if present.
      //
      if (obj.getSessionAddress() != null)
      {
        // An unparsable address leaves sessionAddress unset.
        try
        {
          // The helper turns the hex address into a decimal string, which is then parsed in base
          // 10. Only NumberFormatException is caught here.
          sessionAddress  = new Long(Long.parseLong(oracle.sysman.vd.sqlPerf.adapt.FeatureDeterminant.hexadecimalToSignedDecimal(obj.getSessionAddress()), 10));
        }
        catch (NumberFormatException eignore)
        {
        }
      }
      // -1 stands for "no address" when the address is absent or could not be parsed.
      if (sessionAddress == null)
        sessionAddress  = new Long(-1);
      String  sessionHashValue = obj.getSessionHashValue();
      String userName = obj.getUserName();

      // Both a null and an empty SQL string lead to the "no info" card.
      if (sqlString!=null && sqlString.length()>0)
      {
        cl.show(this, INFO_LAYOUT);
        onShowExplainPlan(sqlString, sqlCommandType, sessionAddress, sessionHashValue, userName);
      }
      else
      {
        // The bean's report dialog is refreshed before the "no info" card is shown.
        onNoExplainPlan();
        cl.show(this, NO_INFO_LAYOUT);
      }
    } catch (VboInitFailureException e)
    {
      new ExceptionAlert(m_frame, e).runAlert();
      VxxtTRACE.out("VboInitFailureException from initializePage" + e.reason);
    } catch (VboInsufficientInitException e)
    {
      new ExceptionAlert(m_frame, e).runAlert();
      VxxtTRACE.out("VboInsufficientInitException from initializePage");
    }
    // The help book and topic are set whether loading succeeded or not.
    setHelpBook("master");
    setHelpTopic("VtoiSessionSQLPage");
  }

  void onNoExplainPlan()
  {
    try
    {
      Class plan = m_plan.getClass();
      // With no parameter types given, getMethod looks up the zero-argument refreshReportDialog.
      Method refreshReportDialog = plan.getMethod(METHODNAME_REFRESHREPORTDIALOG);
      refreshReportDialog.invoke(m_plan);
    }
    catch (InvocationTargetException ite)
    {
      if (ite.getTargetException() instanceof Exception)
        new ExceptionAlert(m_frame, (Exception) ite.getTargetException()).runAlert();
      else
      {
        final Throwable th = ite.getTargetException();
        new AppAlert(m_frame, msgBundle.getMessage("4173", false, new String [] { th.getClass().getName(), th.getMessage() }), 0, 1).runAlert();
        final StringWriter sw = new StringWriter();
        th.printStackTrace(new PrintWriter(sw));
        VxxtTRACE.out(sw.toString());
      }
    }
    catch (Exception exception)
    {
      new ExceptionAlert(m_frame, exception).runAlert();
      VxxtTRACE.stackTrace(exception);
    }
  }

  /**
   * Order matters: fetch the bean's panel, hand it the launch context, then ask the bean for the
   * plan, and finally validate so the page lays out the new content.
   */
  void onShowExplainPlan(String sqlString, Integer sqlCommandType, Long sessionAddress, String sessionHashValue, String username)
  {
    try
    {
      Class plan = m_plan.getClass();
      Method getExplainPlanPanel = plan.getMethod(METHODNAME_GETEXPLAINPLANPANEL);
      Object explainPlanPanel = getExplainPlanPanel.invoke(m_plan);
      LaunchContext launchContext[] = new LaunchContext[1];
      launchContext[0] = assembleLaunchContext(sqlString, sqlCommandType, sessionAddress, sessionHashValue, username);
      // LaunchContext[] is itself an Object[], so it is wrapped in another array; otherwise invoke
      // would spread it as the argument list and pass a single LaunchContext.
      Method setLaunchCtx = explainPlanPanel.getClass().getMethod(METHODNAME_SETLAUNCHCTX, launchContext.getClass());
      setLaunchCtx.invoke(explainPlanPanel, new Object [] { launchContext });
      Method getExplainPlan = plan.getMethod(METHODNAME_GETEXPLAINPLAN);
      getExplainPlan.invoke(m_plan);
      validate();
    }
    catch (InvocationTargetException ite)
    {
      if (ite.getTargetException() instanceof Exception)
        new ExceptionAlert(m_frame, (Exception) ite.getTargetException()).runAlert();
      else
      {
        final Throwable th = ite.getTargetException();
        new AppAlert(m_frame, msgBundle.getMessage("4173", false, new String [] { th.getClass().getName(), th.getMessage() }), 0, 1).runAlert();
        final StringWriter sw = new StringWriter();
        th.printStackTrace(new PrintWriter(sw));
        VxxtTRACE.out(sw.toString());
      }
    }
    catch (Exception exception)
    {
      new ExceptionAlert(m_frame, exception).runAlert();
      VxxtTRACE.stackTrace(exception);
    }
  }

  /**
   * Releases the explain plan bean, then cleans up the page.
   */
  protected void cleanup()
  {
    try
    {
      // The null check lets cleanup run more than once; m_plan is cleared only after the bean's
      // cleanup succeeds.
      if (m_plan != null)
      {
        VxxtTRACE.out("Cleaning up " + CLASSNAME_EXPLAINPLANWTEXTBEAN + "...");
        Class plan = m_plan.getClass();
        Method im = plan.getMethod(METHODNAME_CLEANUP);
        im.invoke(m_plan);
        m_plan = null;
      }
    }
    catch (Exception exception)
    {
      new ExceptionAlert(m_frame, exception).runAlert();
      VxxtTRACE.stackTrace(exception);
    }
    finally
    {
      // The finally block makes sure the page's own cleanup runs even when the bean's cleanup
      // throws.
      super.cleanup();
    }
  }

  /**
   * Assemble the LaunchContext for the ExplainPlanWTextBean
   * @return the launch context
   */
  private LaunchContext assembleLaunchContext(String sqlString, Integer sqlCommandType, Long sessionAddress, String sessionHashValue, String username)
  {
    LaunchContext    launchContext = new LaunchContext();

    launchContext.selectionType       = SELECTION_TYPE_SQL;
    launchContext.selectionIdentifier = sqlString;
    // data stays null if the reflective construction below fails.
    launchContext.data                = null;
    try
    {
      Class context = Class.forName(CLASSNAME_SQLEXPLAINCONTEXTDATA);
      // The constructor is looked up from the runtime classes of the arguments: String, Integer,
      // Long, String. A null user name or hash value throws on getClass, which the general catch
      // reports, and data stays null.
      Constructor constructor = context.getConstructor(username.getClass(), sqlCommandType.getClass(), sessionAddress.getClass(), sessionHashValue.getClass());
      launchContext.data = constructor.newInstance(username, sqlCommandType, sessionAddress, sessionHashValue);
    }
    catch (InvocationTargetException ite)
    {
      if (ite.getTargetException() instanceof Exception)
        new ExceptionAlert(m_frame, (Exception) ite.getTargetException()).runAlert();
      else
      {
        final Throwable th = ite.getTargetException();
        new AppAlert(m_frame, msgBundle.getMessage("4173", false, new String [] { th.getClass().getName(), th.getMessage() }), 0, 1).runAlert();
        final StringWriter sw = new StringWriter();
        th.printStackTrace(new PrintWriter(sw));
        VxxtTRACE.out(sw.toString());
      }
    }
    catch (Exception exception)
    {
      new ExceptionAlert(m_frame, exception).runAlert();
      VxxtTRACE.stackTrace(exception);
    }

    ClientRuntime runtime = ClientRuntime.getDefault();
    EMClient      client  = null;

    // The client resource is fetched only when connected to the management server; otherwise the
    // context carries a null client.
    if (runtime.isConnectedToOMS())
      client = (EMClient) runtime.getResource("EMSDK_CLIENT_RSC");
    launchContext.client = client;

    // The application frame is stored here, so later alerts from this page use it as their parent.
    m_frame = (Frame) runtime.getResource("EMSDK_APP_FRM_RSC");
    launchContext.frame  = m_frame;

    SelectionManager selMgr = (SelectionManager) runtime.getResource("EMSDK_SEL_MGR_RSC");
    if (selMgr != null)
    {
      Selection[] selection = selMgr.getAllSelections();

      // Target type, target name and credentials are filled in only when there is exactly one
      // selection and it is an EMSelection.
      if (selection != null && selection.length == 1 && selection[0] instanceof EMSelection)
      {
        EMSelection emSelection = (EMSelection) selection[0];

        launchContext.targetType = emSelection.getTargetType();
        launchContext.targetIdentifier = emSelection.getTargetName();
        VdbIDLSession session = emSelection.getTargetSession();
        if (session != null)
        {
          // Credentials are passed in a fixed order: user name, password, service, role, then the
          // default locale string.
          String locale = Locale.getDefault().toString();
          launchContext.credentials      = new String [] { session.getUsername(),
                                                            session.getPassword(),
                                                            session.getService(),
                                                            session.getRole(),
                                                            locale};
        }
      }
    }
    return launchContext;
  }
}
