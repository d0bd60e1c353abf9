/*
 * Supplies the base behaviour for the preferred-credentials page: null labels and tips, hidden
 * host and type columns, and a flat, sortable, paged table of explicit credentials.
 * getExplicitTable reads the event, value, source and state request parameters and keeps the sort
 * direction and page start in cached data keyed by the page's targetType. It then adds one indexed
 * child per displayed column in order, appending a matching format row to colFormats each time.
 * Subclasses override the label and column switches to change which optional columns appear.
 */
package oracle.sysman.eml.creds;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.creds.PrefCredsMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

public class DefaultTarget extends TargetImpl {

  /**
   * Registers this page's help topic on the request; subclasses call this constructor and then set
   * their own topic.
   */
  public DefaultTarget(HttpServletRequest request, String emUser) {
    super(request, emUser);
    Help.setHelpTopic(request, "oem_admin_cs_pc_defaultprefcred");
    }

  /**
   * Base labels and tips are all null; subclasses supply real text.
   */
  public String getTargetType(){
    return null;
    }

  public String getTargetTypePlural(){
    return null;
    }

  public String getTargetTypeLC(){
    return null;
  }

  public String getTargetTypeLCPlural(){
    return null;
  }

  public String getExplicitTip() {
    return null;
  }

  public String getDefaultTip() {
    return null;
  }

  public boolean showHostCol() {
    return false;
  }

  public boolean showTypeCol() {
    return false;
  }

  public oracle.cabo.ui.UINode getExplicitTable(BajaContext ctx, Page page,
                             oracle.sysman.eml.mntr.util.GenDataObjectList list,
                             Vector dcols) throws SQLException {
    ResourceBundle rb =
      NLSUtil.getBundle(PrefCredsMsg.class.getName(), ctx.getServletRequest());
    // Column titles depend on the dynamic columns and the page's targetType, so they are set
    // before the table binds the list.
    list.setColumnInfo(getColumnTitles(dcols, ctx.getServletRequest(), page.getProperty("targetType")));
    TableBean table = new TableBean("explicitTable", list);
    GenDataObjectList colFormats = new GenDataObjectList(false);
    HttpServletRequest request = ctx.getServletRequest();
    String event = request.getParameter("event");
    String value = request.getParameter("value");
    String source = request.getParameter("source");
    String state = request.getParameter("state");
    // Ascending by default: with no sort event and nothing cached, the table sorts with true.
    boolean newstate = true;
    String type = page.getProperty("targetType");
    // A sort click flips the direction reported in state and caches the result under sortState
    // plus the target type, so later requests keep it.
    if (event != null && event.equals("sort") && state != null && !state.equals(""))
    {
      newstate = !CredsUtil.getSortState(state);
      CredsUtil.putCacheData(ctx, new StringBuffer().append("sortState").append(
        type).toString(), new Boolean(newstate));
    } else {
      Boolean cachestate =
        (Boolean)CredsUtil.getCacheData(ctx, new StringBuffer().append("sortState").append(type).toString());
      if (cachestate != null) {
        newstate = cachestate.booleanValue();
      }
    }
    // sort table
    list.sort(0, newstate);
    // Paging controls are only set up when rows exceed one block; otherwise the whole list shows.
    if (list.getMax() > list.getBlockSize()) {
      String startval = (String)CredsUtil.getCacheData(ctx, new StringBuffer().append("liststart").append(type).toString());
      if (source != null && event != null && value != null && source.equals("explicitTable") && "goto".equals(event))
      {
        // The goto value is 1-based: "26" sets the list start to 25 and is cached under liststart
        // plus the type. A non-numeric value makes parseInt throw, and 0 or less is ignored.
        int val = Integer.parseInt(value);
        if (val > 0) {
          list.setStart(val - 1);
          CredsUtil.putCacheData(ctx, new StringBuffer().append("liststart").append(
            type).toString(), value);
        }
      } else if (startval != null) {
        int val = Integer.parseInt(startval);
        if (val > 0) {
          list.setStart(val - 1);
        }
      }
      // The table shows the 1-based position again, so start 25 is displayed as 26.
      table.setValue(list.getStart() + 1);
      table.setBlockSize(list.getBlockSize());
      table.setMinValue(1);
      table.setMaxValue(list.getMax());
      table.setDestination(BajaUtil.getServletContextPath(ctx, PageUtil.getDestination(page)));
      }

    table.setID("explicitTable");
    table.setName("explicitTable");
    table.setTableFormat(TableStyle.getRowBandingFormat());
    table.setAlternateText(rb.getString("NO_TARGETS_FOUND"));
    table.setFormSubmitted(true);
    table.setColumnHeaderData(list.getColumnData());

    SortableHeaderBean header = new SortableHeaderBean();
    header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
    header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
    table.setColumnHeaderStamp(header);

    LinkBean link = new LinkBean();
    link.setTextBinding("targetName");
    link.setDestinationBinding("targetDest");
    table.addIndexedChild(link);
    // colFormats gets one row for each visible indexed child, in the same order the children are
    // added.
    DictionaryData colRow = new DictionaryData();
    colRow.put("cellNoWrapFormat", Boolean.TRUE);
    colFormats.addItem(colRow);

    if (showTypeCol()) {
      StyledTextBean typeText = new StyledTextBean();
      typeText.setTextBinding("displayType");
      table.addIndexedChild(typeText);
      colRow = new DictionaryData();
      colRow.put("cellNoWrapFormat", Boolean.TRUE);
      colFormats.addItem(colRow);
    }
    if (showHostCol()) {
      StyledTextBean hostText = new StyledTextBean();
      hostText.setTextBinding("targetHost");
      table.addIndexedChild(hostText);
      colRow = new DictionaryData();
      colRow.put("cellNoWrapFormat", Boolean.TRUE);
      colFormats.addItem(colRow);
    }
    // Each dcols entry has the form metric###column, for example "X###Password"; any column name
    // containing "password" in any case gets a masked input.
    for (int i = 0; i < dcols.size(); i++) {
      TextInputBean dtext = new TextInputBean((String)dcols.get(i));
      dtext.setColumns(8);
      dtext.setTextBinding((String)dcols.get(i));
      dtext.setShortDesc(getDynamicColTitle((String)dcols.get(i), request, page.getProperty("targetType")));
      // hide the password info as it's entered
      String colset = (String)dcols.elementAt(i);
      String metric = colset.substring(0, colset.indexOf("###"));
      String colname = colset.substring(colset.indexOf("###")+"###".length());
      if (colname.toLowerCase().indexOf("password") != -1) {
        dtext.setSecret(true);
      }
      table.addIndexedChild(dtext);
      colRow = new DictionaryData();
      colRow.put("cellNoWrapFormat", Boolean.TRUE);
      colFormats.addItem(colRow);
    }
    // The Test button posts event set to the row's value, which for database instance rows begins
    // with test###.
    if (showTestCol()) {
      SubmitButtonBean testbtn = new SubmitButtonBean();
      testbtn.setText(prefBundle.getString("TEST"));
      testbtn.setName("event");
      testbtn.setAttributeValue(UIConstants.VALUE_ATTR,
                                new DataBoundValue("value"));
      table.addIndexedChild(testbtn);
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "iconButtonFormat");
      colRow.put("cellNoWrapFormat", Boolean.TRUE);
      colFormats.addItem(colRow);
    }
    // hidden form values to keep target info
    FormValueBean nameForm = new FormValueBean("targetName");
    nameForm.setValueBinding("targetName");
    table.addIndexedChild(nameForm);
    FormValueBean typeForm = new FormValueBean("targetType");
    typeForm.setValueBinding("targetType");
    table.addIndexedChild(typeForm);
    FormValueBean hostForm = new FormValueBean("targetHost");
    hostForm.setValueBinding("targetHost");
    table.addIndexedChild(hostForm);

    table.setColumnFormats(colFormats);
    table.setWidth("100%");

    return table;
  }
}
