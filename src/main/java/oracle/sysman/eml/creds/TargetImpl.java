package oracle.sysman.eml.creds;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.HGridBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.pref.Constants;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public abstract class TargetImpl implements Constants
{

  /* Static classes and resources */
  public ResourceBundle prefBundle;
  private static ConnectionFactory s_connFactory = new ConnectionFactory();
  public static Category m_log = CredsUtil.m_log;
  /* instance variables */
  protected String emUser;
  protected TestStruct testStruct;
  protected GenDataObjectList credValues;
  protected Hashtable nlsMap;

  /* cached message bundle class, loaded by name on first use */
  static Class prefCredsMsgClass;

  public TargetImpl(HttpServletRequest request, String user)
  {
    // The bundle is resolved for this request's locale and kept on this instance, so each
    // request sees its own bundle.
    prefBundle = NLSUtil.getBundle((prefCredsMsgClass == null
        ? (prefCredsMsgClass = findClass("oracle.sysman.resources.eml.creds.PrefCredsMsg"))
        : prefCredsMsgClass).getName(), request);
    emUser = user;
  }

  /* abstract methods any new target types have to implement. */
  public abstract String getTargetType();

  public abstract String getTargetTypePlural();

  public abstract String getTargetTypeLC();

  public abstract String getTargetTypeLCPlural();

  public String getProxyCacheKey()
  {
    return "prefCredDefHGrid";
  }

  public abstract String getExplicitTip();

  public abstract String getDefaultTip();

  public abstract UINode getExplicitTable(BajaContext bajaContext, Page page,
      GenDataObjectList table, Vector dcols) throws SQLException;

  /* virtual methods special subclasses may want to re-implement */
  /* column toggles */
  public boolean showNameCol()
  {
    return true;
  }

  public boolean showHostCol()
  {
    return false;
  }

  public boolean showTypeCol()
  {
    return false;
  }

  public boolean showTestCol()
  {
    return false;
  }

  public String getHostColTitle()
  {
    return prefBundle.getString("HOST");
  }

  /* messages */
  public void getTypeMsgs(DictionaryData data)
  {
    String dtip = getDefaultTip();
    if (dtip != null)
    {
      data.put("defaultTip", dtip);
      data.put("showDefTip", "true");
    }
    String etip = getExplicitTip();
    if (etip != null)
    {
      data.put("explicitTip", etip);
      data.put("showExTip", "true");
    }
    String dname = getTargetType();
    if (dname != null)
      data.put("displayName", dname);
    String dnamelc = getTargetTypeLC();
    if (dnamelc != null) data.put("displayNameLC", dnamelc);
  }

  /* HGrid - main UI for editing credentials. */
  protected HGridBean getHGrid(BajaContext bajaContext, Page page,
      GenDataObjectList table, Vector dcols, DictionaryData rootnode)
  {
    HGridBean table1 = new HGridBean();
    // colFormats gets one entry per visible column, in this order: name, optional type, optional
    // host, the dynamic columns, then optional test. This must match the indexed children and the
    // order in getColumnTitles, or formats will line up with the wrong columns.
    GenDataObjectList colFormats = new GenDataObjectList(false);
    // The whole list is loaded at once rather than in pieces.
    table.setPieceMeal(false);
    /* Setup column header */
    HttpServletRequest request = bajaContext.getServletRequest();
    table.setColumnInfo(getColumnTitles(dcols, request, page.getProperty("targetType")));
    /* setup proxy */
    table1.setProxy(CredsUtil.getProxy(bajaContext, getProxyCacheKey()));
    /* add root node */
    table1.setTreeData(rootnode);
    /* setup destination */
    table1.setDestination(
        BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page)));
    /* setup table */
    table1.setID("explicitTable");
    // The header stamp is set to unsortable, so the comparators passed in getColumnTitles do not
    // change row order here.
    table1.setTableFormat(TableStyle.getRowBandingFormat());
    table1.setAlternateText(prefBundle.getString("NO_TARGETS_FOUND"));
    table1.setFormSubmitted(true);
    table1.setColumnHeaderData(table.getColumnData());
    SortableHeaderBean header = new SortableHeaderBean();
    header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
    header.setSortable("no");
    table1.setColumnHeaderStamp(header);
    /* set nodestamp */
    SwitcherBean switcher = new SwitcherBean();
    switcher.setChildNameBinding("linkRendered");
    LinkBean link = new LinkBean();
    link.setTextBinding("targetName");
    link.setDestinationBinding("targetDest");
    switcher.setNamedChild("true", link);
    StyledTextBean nametext = new StyledTextBean();
    nametext.setTextBinding("targetName");
    switcher.setNamedChild("false", nametext);
    table1.setNodeStamp(switcher);
    /* setup row formats */
    DictionaryData colRow = new DictionaryData();
    colRow.put("cellNoWrapFormat", Boolean.TRUE);
    colFormats.addItem(colRow);
    if (showTypeCol())
    { /* type column optional */
      StyledTextBean typeText = new StyledTextBean();
      typeText.setTextBinding("displayType");
      table1.addIndexedChild(typeText);
      colRow = new DictionaryData();
      colRow.put("cellNoWrapFormat", Boolean.TRUE);
      colFormats.addItem(colRow);
    }
    if (showHostCol())
    { /* host column optional */
      LinkBean hostlink = new LinkBean();
      hostlink.setTextBinding("targetHost");
      hostlink.setDestinationBinding("hostDest");
      table1.addIndexedChild(hostlink);
      colRow = new DictionaryData();
      colRow.put("cellNoWrapFormat", Boolean.TRUE);
      colFormats.addItem(colRow);
    }
    for (int i = 0;i < dcols.size();i++)
    { /* optional text fields for dynamic cred sets. */
      SwitcherBean textswitcher = new SwitcherBean();
      // SYSDBA and privileged host columns use a separate render flag, so their inputs can be
      // shown or hidden apart from the ordinary credential columns.
      if (((String)dcols.elementAt(i)).indexOf("DBCredsSYSDBA") == -1 &&
          ((String)dcols.elementAt(i)).indexOf("HostCredsPriv") == -1)
        textswitcher.setChildNameBinding("textRendered");
      else
        textswitcher.setChildNameBinding("sysdbaRendered");
      TextInputBean dtext = new TextInputBean(((String)dcols.get(i)));
      dtext.setColumns(8);
      dtext.setTextBinding(((String)dcols.get(i)));
      dtext.setShortDesc(getDynamicColTitle(((String)dcols.get(i)), request,
          page.getProperty("targetType")));
      String  colset = (String)dcols.elementAt(i);
      // Each dynamic column key has the form set###column. A key without "###" makes indexOf
      // return -1, and substring(0, -1) then throws StringIndexOutOfBoundsException.
      String set = colset.substring(0, colset.indexOf("###"));
      String col = colset.substring(colset.indexOf("###")+"###".length());
      // The match is case-insensitive and on a substring, so any column whose name contains
      // "password" is rendered as a masked input.
      if (col.toLowerCase().indexOf("password") != -1)
        dtext.setSecret(true);
      textswitcher.setNamedChild("true", dtext);
      table1.addIndexedChild(textswitcher);
      colRow = new DictionaryData();
      colRow.put("cellNoWrapFormat", Boolean.TRUE);
      colFormats.addItem(colRow);
    }
    if (showTestCol())
    {
      SwitcherBean testswitcher = new SwitcherBean();
      testswitcher.setChildNameBinding("testRendered");
      SubmitButtonBean testbtn = new SubmitButtonBean();
      testbtn.setText(prefBundle.getString("TEST"));
      testbtn.setName("event");
      testbtn.setAttributeValue(UIConstants.VALUE_ATTR,
          new DataBoundValue("value"));
      testswitcher.setNamedChild("true", testbtn);
      table1.addIndexedChild(testswitcher);
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "iconButtonFormat");
      colRow.put("cellNoWrapFormat", Boolean.TRUE);
      colFormats.addItem(colRow);
    }
    // The hidden name and type values are added after every visible column and get no format
    // entry, so the colFormats count stays equal to the visible column count.
    FormValueBean nameForm = new FormValueBean("targetName");
    nameForm.setValueBinding("targetName");
    table1.addIndexedChild(nameForm);
    FormValueBean typeForm = new FormValueBean("targetType");
    typeForm.setValueBinding("targetType");
    table1.addIndexedChild(typeForm);
    table1.setColumnFormats(colFormats);
    table1.setWidth("100%");
    return table1;
  }

  /* tree node for host HGrid */
  protected DictionaryData getRootNode(int type, String label)
  {
    DictionaryData rootnode = new DictionaryData();
    // The root node is created expanded and drawn as plain text, because linkRendered is false,
    // not as a link.
    rootnode = CredsUtil.createTreeNode(rootnode, "expanded", type);
    rootnode.put("targetName", label);
    rootnode.put("linkRendered", "false");
    return rootnode;
  }

  /* Create array of columns headers */
  protected ColumnInfo[] getColumnTitles(Vector dcols,
      HttpServletRequest request, String type)
  {
    Vector carray = new Vector();
    if (showNameCol()) /* target name column, on by default */
      carray.addElement(new ColumnInfo(prefBundle.getString("NAME"),
          new TargetNameComparator(), true));
    if (showTypeCol()) /* target type column is optional */
      carray.addElement(new ColumnInfo(prefBundle.getString("SCOPE"),
          new TargetTypeComparator(), true));
    if (showHostCol()) /* Host column is optional */
      carray.addElement(new ColumnInfo(getHostColTitle(),
          new TargetNameComparator(), true));
    // The dynamic column titles come in dcols order, between the host and test columns, mirroring
    // the child order built in getHGrid.
    for (int i = 0;i < dcols.size();i++)
    { /* columns for dynamic cred sets */
      String key = (String)dcols.get(i);
      String nlsname = getDynamicColTitle(key, request, type);
      carray.addElement(new ColumnInfo(nlsname,
          new TargetNameComparator(), true));
    }
    if (showTestCol())
    { /* Test column is optional */
      carray.addElement(new ColumnInfo(prefBundle.getString("TEST"),
          new TargetNameComparator(), true));
    }
    // The Vector is copied into a typed array because setColumnInfo takes ColumnInfo[].
    ColumnInfo[] columnInfoArray = new ColumnInfo[carray.size()];
    for (int i = 0;i < carray.size();i++)
      columnInfoArray[i] = (ColumnInfo)carray.get(i);
    return columnInfoArray;
  }

  /* local NLS translations for columns */
  public String getDynamicColTitle(String key,
      HttpServletRequest request, String type)
  {
    CredentialManager cmgr = CredentialManager.getInstance();
    // nlsMap is set only by getCredSetCols, so that method must run first; otherwise this get
    // throws NullPointerException. The NLS id's text is the type's, else the preferred credentials'
    // own; a key with no NLS id (or none of those texts), or a null type, falls back to the raw key
    // as the title.
    String nlsid = (String)nlsMap.get(key);
    String nlsname = key;
    if (type != null && nlsid != null)
    {
      nlsname = cmgr.getLocalizedMessage(request, type, nlsid,
          prefBundle.containsKey(nlsid) ? prefBundle.getString(nlsid) : key);
    }
    return nlsname;
  }

  /** Load'em with credential sets and columns */
  public Vector getCredSetFilter()
  {
    return null;
  }

  public String getCredSetColsSql()
  {
    return null;
  }

  public String getCredSetValsSql()
  {
    return "SELECT target_name \"TARGET\", target_type \"TYPE\", " +
        "credential_set_name, credential_set_column, " +
        "decrypt(credential_value) " +
        "FROM MGMT_TARGET_CREDENTIALS tc, MGMT_CREDENTIALS2 c, MGMT_TARGETS t " +
        "WHERE tc.user_name = ? AND t.target_type = ? AND t.target_guid=tc.target_guid " +
        "AND tc.credential_guid=c.credential_guid " +
        "ORDER BY target_name, credential_set_name, credential_set_column";
  }

  public Vector getCredSetCols(BajaContext bajaContext, String type)
      throws SQLException
  {
    CredsUtil.ColStruct struct = CredsUtil.
        getCredSetCols(bajaContext, type, getCredSetFilter(), getCredSetColsSql());
    Vector cols = struct.colVec;
    nlsMap = struct.nlsMap;
    return cols;
  }

  /**
   * test credentials.
   */
  public TestStruct getTestStruct(String target, String type, String host,
                                  BajaContext context, OracleConnection conn){
    return null;
  }

  public void initTest(String target, String type, String host,
                                  BajaContext context, OracleConnection conn)
  {
    // A subclass that does not override getTestStruct leaves this null, and testCreds and
    // loadTestCred then do nothing.
    testStruct = getTestStruct(target, type, host, context, conn);
  }

  public void testCreds() throws CredsException
  {
    if (testStruct != null) testStruct.testCreds();
  }

  public void loadTestCred(String set, String col, String val) throws SQLException
  {
    if (testStruct != null) testStruct.loadCred(set, col, val);
  }

   /* Database test credentials */
  class DBTestStruct extends TestStruct
  {
    private String[] normCreds = new String[4];
    private String[] sysdbaCreds = new String [4];

    private static final String ROLE = "role";
    private static final String TNSADDR = "tnsAddr";

    DBTestStruct(String target, String type, String host,
                 BajaContext context, OracleConnection conn)
    {
      // Database targets register three sets under their repository set names: SYSDBA, normal and
      // host. loadCred fills only the sets registered here.
      super(target, type, host, context, conn);
      /* add special role key/values for databases */
      normHash.put(ROLE, "normal");
      sysdbaHash.put(ROLE, "sysdba");
      /* add credential sets */
      setHash.put("DBCredsSYSDBA", sysdbaHash);  /* sysdba */
      setHash.put("DBCredsNormal", normHash);  /* normal */
      setHash.put("DBHostCreds", hostHash);
    }

    public void testCreds() throws CredsException
    {
      Enumeration enumeration = setHash.elements();
      Vector procvec = new Vector();
      while (enumeration.hasMoreElements())
      { /* throw out empties and sets with missing values */
        Hashtable credhash = (Hashtable)enumeration.nextElement();
        // Each database set holds its role entry plus username and password, so a complete set has
        // exactly 3 entries. A set with only the role entry (size 1) was left blank and is
        // skipped, as is the host set, which has no role entry and is checked separately.
        if (credhash == hostHash || credhash.isEmpty() || credhash.size() == 1)
            continue; /* skip the host set and sets holding only the role entry */
        // A set with 2 entries has a role and just one of username or password. Such a partial set
        // stops the whole test rather than being skipped.
        if (credhash.size() != 3)
          throw new CredsException(prefBundle.getString("MISSING_VALUES_ERROR"));
        procvec.addElement(credhash);
      }
      // When no database set was filled in, the host set decides the outcome. It is tested if
      // present; if it is also empty, the user supplied nothing at all and that is reported as an
      // error.
      if (procvec.isEmpty())
      {
        if (!hostHash.isEmpty()) /* only test host if it was filled in. */
          testHostCreds();
        else
          throw new CredsException(prefBundle.getString("NO_CREDS_ERROR"));
        return;
      }
      enumeration = procvec.elements();
      while (enumeration.hasMoreElements())
      { /* now test database credentials */
        Hashtable credhash = (Hashtable)enumeration.nextElement();
        String tnsaddr = null;
        try
        {
          // RAC databases resolve their connect address through a cluster-level lookup instead of
          // by target type.
          if (testType.equals("rac_database"))
          { /* special case for rac databases */
            tnsaddr = CredsUtil.getRacTNSAddr(repConn, testTarget);
          }
          else /* normal case */
          {
            tnsaddr = CredsUtil.getTNSAddr(repConn, testTarget, testType);
          }
        }
        catch (SQLException e)
        {  /* reported below as a missing connect descriptor */
        }
        // A lookup SQLException is swallowed and leaves tnsaddr null, so lookup failures and
        // absent addresses both end up reported here as a missing connect descriptor.
        if (tnsaddr == null)
        { /* if we don't have a typed tns address at this point, we won't be able
             to connect, and should stop. */
          Object[] args = {testTarget, getTargetTypeLC()};
          String msg = MessageFormat.format(prefBundle.
                                            getString("NO_CONNECT_DESC_ERROR"),
                                            args);
          throw new CredsException(msg);
        }
        /* Open a test connection with the given credentials; it is closed right away. */
        Connection sess = null;
        Object[] args = {testTarget, credhash.get("username")};
        try
        {
          // The connection is opened only to prove that the credentials work. The role entry makes
          // it a normal or SYSDBA login.
          sess = s_connFactory.createConnection(CredsUtil.formDescriptor(tnsaddr),
                                             (String)credhash.get("username"),
                                             (String)credhash.get("password"),
                                             (String)credhash.get(ROLE),
                                             false);
        }
        catch (SQLException e)
        {
          // The localized prefix names the target and the username; the driver's message is
          // appended after it.
          String msg = MessageFormat.format(prefBundle.getString("CONNECT_ERROR2"),
              args);
          throw new CredsException(msg + e.getMessage());
        }
        finally
        {
          // The connection is closed whether the connect succeeded or failed. On failure sess is
          // still null here.
          JDBCUtil.close(sess);
        }
      }
      // The host set is tested only after every database set has connected. A failure in any
      // database set throws first, so the host test never runs in that case.
      if (!hostHash.isEmpty()) /* host credentials are optional for databases */
        testHostCreds();
    }

    public void testHostCreds() throws CredsException
    { /* clusters and databases have the host test called differently from hosts themselves */
      // This rewrites testType and testTarget on the struct itself. After this call the struct
      // points at the host or cluster, not the database, so any later database test on the same
      // struct would use the host values.
      if (testType.equals("rac_database"))
        testType = "cluster";
      else
        testType = "host";
      testTarget = testHost;
      // The host set has no role entry, so a complete set has exactly 2 entries: username and
      // password.
      if (hostHash.size() != 2)
        throw new CredsException(prefBundle.getString("MISSING_VALUES_ERROR"));
      String[] creds = {(String)hostHash.get("username"),
        (String)hostHash.get("password")};
      super.testHostCreds(creds);
    }
  }

    /* Class to define and test credentials,
       sub-classed for each specific target type */
  abstract class TestStruct
  {
    protected String testTarget;
    protected String testType;
    protected String testHost;
    protected OracleConnection repConn;
    protected HttpServletRequest mRequest;
    protected BajaContext mContext;

    /* Each credential set is a hash with the column names as keys and values
       as values; setHash maps credential set names to those hashes. */
    protected Hashtable normHash = new Hashtable();
    protected Hashtable sysdbaHash = new Hashtable();
    protected Hashtable hostHash = new Hashtable();
    protected Hashtable setHash = new Hashtable();

    public abstract void testCreds() throws CredsException;

    TestStruct(String target, String type, String host,
               BajaContext context, OracleConnection conn)
    {
      testTarget = target;
      testType = type;
      testHost = host;
      repConn = conn;
      mContext = context;
      mRequest = context.getServletRequest();
    }

    /* load credentials for future testing from web input parameters */
    public void loadCred(String set, String col, String val) throws SQLException
    {
      Hashtable credhash = (Hashtable)setHash.get(set);
      // Sets that this target type did not register in setHash are ignored, so web input for other
      // types cannot add entries.
      if (credhash == null) return;  /* target type does not supply this cred. */
      String key = null;
      // Only columns whose names contain username or password are kept. They are stored under
      // fixed keys, and the size checks in testCreds count on those keys.
      if (col.toLowerCase().indexOf("username") != -1)
        key = "username";
      else if (col.toLowerCase().indexOf("password") != -1)
        key = "password";
      else
        return; /* can't have that type of credential */
      if (val == null || val.equals(""))
        return;
      // Eight asterisks is the masked placeholder the page shows for a stored value. It means
      // "keep the saved value", so the real value is read from the repository for this user, set
      // and column.
      if (val.equals("********"))  /* look for saved value */
        val = CredsUtil.getCredVal(mContext, testType, testTarget,
                                   emUser, set, col);
      // A value that is still empty after the lookup is logged and not stored. The set then stays
      // incomplete, which testCreds reports as missing values.
      if (val == null || val.equals(""))
      {
        m_log.debug("TargetImpl.loadCred(): Can't get value for col "+col+" set "+set);
      }
      else
        credhash.put(key, val);
    }

    /* generic host test. */
    public boolean testHostCreds(String[] creds) throws CredsException
    {
      // creds[0] is the username, used only in the error text.
      Object[] args = {testTarget, creds[0]};
      try
      {
        boolean isdba = false;
        return RemoteCtrl.verifyDBACredentials(repConn, mRequest, testTarget, testType, creds);
      }
      catch (SQLException e)
      {
        String msg = MessageFormat.format(prefBundle.getString("CONNECT_ATTEMPT_ERROR2"),
            args);
        throw new CredsException(msg + e.getMessage());
      }
      catch (CredsException e)
      {
        // Errors from the remote check are rethrown with the localized connect prefix added before
        // the original message.
        String msg = MessageFormat.format(prefBundle.getString("CONNECT_ERROR2"),
            args);
        throw new CredsException(msg + e.getMessage());
      }
    }
  }

  /**
   * A missing class is rethrown as the unchecked NoClassDefFoundError, so the constructor needs no
   * throws clause.
   */
  static Class findClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
}
