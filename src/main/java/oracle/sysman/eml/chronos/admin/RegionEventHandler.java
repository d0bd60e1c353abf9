/*
 * Drives the region administration pages: event handlers check the posted region table, save or
 * delete regions through RegionDBHelper, and pick the next page. Handlers pass state to the data
 * providers (getRegionDetails, getAllRegions, getRegionDeleteWarningData) through BajaContext
 * properties in the "chronos.admin" namespace. The two addInputToContext overloads write those
 * properties, and the providers read them later in the same request to build the DictionaryData
 * that the page renders. A handler must therefore store its region, or the posted rows plus a
 * state, before rendering begins. After reading, getRegionDetails and getRegionDeleteWarningData
 * reset the stored region to an empty one in Modify mode.
 */
package oracle.sysman.eml.chronos.admin;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.eml.mntr.user.UserMntrUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * This class contains event handlers and data providers for the Chronos region administration UI.
 */

public class RegionEventHandler implements MetaDataConstants {

    /**
     * Shared logger for every handler and provider in the class; debug output traces posted ids,
     * names and rows.
     */
    private static final Category m_log = Category.getInstance("eml.chronos.admin.RegionEventHandler");
    /**
     * Resolved once during class initialization; if the bundle class cannot be loaded,
     * classForName throws NoClassDefFoundError and the class fails to initialize. The fully
     * qualified class name doubles as the resource bundle base name.
     */
    private static final String CLASS_NAME =
            classForName("oracle.sysman.eml.chronos.admin.ChronosResourceBundle").getName();
    /**
     * Alias of CLASS_NAME used for message lookups; getRegionDeleteWarningData also passes it
     * straight to ResourceBundle.getBundle, so it must stay a valid bundle base name.
     */
    private static final String CH_RES_BUNDLE = CLASS_NAME;

    /**
     * This method is called after pressing the "Add More Rows"
     * button
     *
     * @param context rendering context
     * @param page    page object
     * @param event   Page event Object
     * @throws Throwable
     */
    public static EventResult addMoreRows(BajaContext context, Page page, PageEvent event)
            throws Throwable {
        // Target name and type come from the page properties; without both, the error page is sent
        // with no page and no error key, because there is no target context to redisplay.
        String tgt = PageUtil.getDecodedProperty(page, "target");
        String tgttype = PageUtil.getDecodedProperty(page, "type");

        if ((tgt == null) || (tgttype == null)) {
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "TGT_NAME_TYPE_MISSING_MSG");
            return MetaDataCaboUtil.sendErrorPage(msg, null, null);

        }

        // RegionId, RegionName and OperationType are hidden fields posted with the detail form; id
        // and name are echoed back through the context so a redisplayed form keeps them.
        String id = event.getParameter("RegionId");
        String name = event.getParameter("RegionName");
        String opType = event.getParameter("OperationType");

        HttpServletRequest req = context.getServletRequest();

        // Wraps the posted rows of the "RegionDetailTable" table so that each row can be read as a
        // DataObject by index; getLength gives the number of posted rows.
        ServletRequestDataSet dataSet = new ServletRequestDataSet(req,
                "RegionDetailTable");

        int tableSize = dataSet.getLength();

        m_log.debug("Id = " + id);
        m_log.debug("Name = " + name);
        m_log.debug("opType = " + opType);
        m_log.debug("Number of rows = " + tableSize);

        Vector eleVec = new Vector();
        String element = null;
        String rowID = null;
        DataObject rowData = null;
        String errRowsStr = null;
        boolean isAdd = true;

        // With no operation type the input is still saved as an add, so the redisplayed form keeps
        // what the user typed.
        if (opType == null) {
            m_log.debug("Operation type = null ");
            addInputToContext(context, true, id, name, dataSet,
                    tableSize, "RGNDetailError");
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "INVALID_OPERATION_TYPE");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        }

        // Only "Modify" (any letter case) switches to modify; every other non-null value is
        // treated as an add.
        if (opType.equalsIgnoreCase("Modify")) {
            isAdd = false;
        }

        // Blank or null rows are skipped without error. Valid elements are collected, and invalid
        // ones are recorded by their one-based row number. Example: rows at index 0 and 2 invalid
        // gives errRowsStr "1, 3".
        for (int index = 0; index < tableSize; index++) {
            rowData = dataSet.getItem(index);
            element = (String) rowData.selectValue(null, "RegionElement");

            rowID = (String) rowData.selectValue(null, "RegionElementId");
            m_log.debug("Element " + index + " = " + element);

            if ((element != null) && !(element.equals(""))) {

                if (Region.isValidRegionElement(element) == true) {
                    eleVec.addElement(element);

                    continue;
                } else {
                    m_log.debug("This element is not valid");

                    // The first invalid row starts the list without a separator; later rows are
                    // appended after ", ".
                    if (errRowsStr == null) {
                        errRowsStr = new String();
                        errRowsStr = errRowsStr + (index + 1);
                    } else {
                        errRowsStr = errRowsStr + ", " + (index + 1);
                    }
                }
            }
        }

        // Invalid elements are reported before the empty check, so a table holding only bad rows
        // shows the invalid-rows message.
        if (errRowsStr != null) {
            m_log.error("Enter valid region elements for the rows:"
                    + errRowsStr);
            addInputToContext(context, isAdd, id, name, dataSet,
                    tableSize, "RGNDetailError");

            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "RGN_INVALID_ELEMENTS");
            String[] args = new String[1];
            args[0] = errRowsStr;
            // The row list fills placeholder {0} of the RGN_INVALID_ELEMENTS template.
            msg = MessageFormat.format(msg, args);

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        }

        // Reached only when every row was blank, because any non-blank row either added an element
        // or returned the invalid-rows error above.
        if (eleVec.size() == 0) {
            m_log.error("ERROR: Region must contain atleast one region elmenet. Do not delete all region elements.");
            addInputToContext(context, isAdd, id, name, dataSet,
                    tableSize, "RGNDetailError");

            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "RGN_EMPTY_REGION_ELEMENTS");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        }

        // On success nothing is written to the database. The RGNAddMoreRows state makes
        // getRegionDetails rebuild the posted rows and add one blank row.
        addInputToContext(context, isAdd, id, name, dataSet,
                tableSize, "RGNAddMoreRows");
        // Re-renders the same page rather than navigating, so the form returns with the extra row.
        UIEventResult result = new UIEventResult(page);
        WebappHelpTopics.setHelpTopic(context.getServletRequest(), page.getName());

        return result;
    } // End addMoreRows

    /**
     * Add-rows event for the detail page; delegates with event type 1, which saves the region and
     * re-renders it.
     */
    public static EventResult addMoreRegionElementRows(BajaContext context,
            Page page, PageEvent event) throws Throwable {
        String tgt = PageUtil.getDecodedProperty(page, "target");
        String tgttype = PageUtil.getDecodedProperty(page, "type");

        if ((tgt == null) || (tgttype == null)) {
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "TGT_NAME_TYPE_MISSING_MSG");
            return MetaDataCaboUtil.sendErrorPage(msg, null, null);
        }

        // storeRegionDetails repeats the target check, so this early check only avoids work before
        // delegating.
        return storeRegionDetails(context, page, event, 1);
    } // End addMoreRegionElementRows

    /**
     * Delete-selected-rows event; event type 2 removes the selected rows and saves what remains.
     */
    public static EventResult deleteRegionElements(BajaContext context,
            Page page,
            PageEvent event) throws Throwable {
        String tgt = PageUtil.getDecodedProperty(page, "target");
        String tgttype = PageUtil.getDecodedProperty(page, "type");

        if ((tgt == null) || (tgttype == null)) {
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "TGT_NAME_TYPE_MISSING_MSG");

            return MetaDataCaboUtil.sendErrorPage(msg, null, null);
        }

        return storeRegionDetails(context, page, event, 2);
    } // End deleteRegionElements

    /**
     * Save event; event type 3 saves and then navigates back to the region list.
     */
    public static EventResult saveRegionAndReturn(BajaContext context,
            Page page, PageEvent event) throws Throwable {
        String tgt = PageUtil.getDecodedProperty(page, "target");
        String tgttype = PageUtil.getDecodedProperty(page, "type");

        if ((tgt == null) || (tgttype == null)) {
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "TGT_NAME_TYPE_MISSING_MSG");

            return MetaDataCaboUtil.sendErrorPage(msg, null, null);
        }

        return storeRegionDetails(context, page, event, 3);
    } // End saveRegionAndReturn

    /**
     * Validates and stores the region entered on the detail page.
     *
     * @param eventType 1 = add more rows, 2 = delete rows, 3 = save and return
     */
    private static EventResult storeRegionDetails(BajaContext context,
            Page page, PageEvent event, int eventType) throws Throwable {
        // Stays null until a success path builds the result.
        UIEventResult result = null;
        m_log.debug("Event Type = " + eventType);

        String tgt = PageUtil.getDecodedProperty(page, "target");
        String tgttype = PageUtil.getDecodedProperty(page, "type");

        if ((tgt == null) || (tgttype == null)) {
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "TGT_NAME_TYPE_MISSING_MSG");

            return MetaDataCaboUtil.sendErrorPage(msg, null, null);
        }

        String id = event.getParameter("RegionId");
        String name = event.getParameter("RegionName");
        String opType = event.getParameter("OperationType");

        HttpServletRequest req = context.getServletRequest();

        ServletRequestDataSet dataSet = new ServletRequestDataSet(req,
                "RegionDetailTable");

        int tableSize = dataSet.getLength();
        int[] selectedIndices = null;
        Vector eleVec = new Vector();
        boolean isAdd = true;
        RegionDBHelper rgnDBHelper = null;
        String errRowsStr = null;

        // A missing operation type is stored as an add with the error state, which preserves the
        // posted rows for the redisplay.
        if (opType == null) {
            m_log.error("Operation type = null ");
            addInputToContext(context, true, id, name, dataSet,
                    tableSize, "RGNDetailError");

            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "INVALID_OPERATION_TYPE");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        }

        // Deleting rows is only allowed in modify mode. In add mode the region has not been stored
        // yet, so event type 2 is rejected with RGN_DELETE_BEFORE_ADD.
        if (opType.equalsIgnoreCase("Modify")) {
            isAdd = false;
        } else if (eventType == 2) {
            m_log.error("The region must be saved successfully, before deleting the elements");
            addInputToContext(context, true, id, name, dataSet,
                    tableSize, "RGNDetailError");

            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "RGN_DELETE_BEFORE_ADD");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        }

        // Get the selected indices only for the delete rows event
        if (eventType == 2) {
            // Selection comes from the posted table data; with none selected, the user is asked to
            // select and nothing is saved.
            selectedIndices = MultipleSelectionBean.getSelectedIndices(dataSet);

            if (selectedIndices == null || selectedIndices.length == 0) {
                m_log.debug("Items not selected for delete");
                addInputToContext(context, isAdd, id, name, dataSet,
                        tableSize, "RGNDetailError");

                String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                        "SELECT_ITEM_FOR_ACTION_MSG");

                return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
            }
        }

        m_log.debug("Id = " + id);
        m_log.debug("Name = " + name);
        m_log.debug("opType = " + opType);
        m_log.debug("Number of rows = " + tableSize);

        String element = null;
        String rowID = null;
        DataObject rowData = null;

        for (int index = 0; index < tableSize; index++) {
            // Selected rows are left out of eleVec, so saving drops them. Invalid-row numbers
            // still use the original one-based positions, so they match what the user saw.
            if ((eventType == 2)
                    && isThisSelectedIndex(index, selectedIndices)) {
                continue;
            }

            rowData = dataSet.getItem(index);
            element = (String) rowData.selectValue(null, "RegionElement");

            rowID = (String) rowData.selectValue(null, "RegionElementId");
            m_log.debug("Element " + index + " = " + element);

            if ((element != null) && !(element.equals(""))) {
                // Same validation as addMoreRows, so the add-rows and save paths accept the same
                // elements.
                if (Region.isValidRegionElement(element) == true) {
                    eleVec.addElement(element);

                    continue;
                } else {
                    m_log.debug("This element is not valid");

                    if (errRowsStr == null) {
                        errRowsStr = new String();
                        errRowsStr = errRowsStr + (index + 1);
                    } else {
                        errRowsStr = errRowsStr + ", " + (index + 1);
                    }
                }
            }
        }

        if (errRowsStr != null) {
            m_log.error("Enter valid region elements for the rows:"
                    + errRowsStr);
            addInputToContext(context, isAdd, id, name, dataSet,
                    tableSize, "RGNDetailError");

            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "RGN_INVALID_ELEMENTS");
            String[] args = new String[1];
            args[0] = errRowsStr;
            msg = MessageFormat.format(msg, args);

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        }

        // Also catches a delete that selects every non-blank row, which would leave the region
        // with no elements.
        if (eleVec.size() == 0) {
            m_log.error("ERROR: Region must contain atleast one region elmenet. Do not delete all region elements.");
            addInputToContext(context, isAdd, id, name, dataSet,
                    tableSize, "RGNDetailError");

            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "RGN_EMPTY_REGION_ELEMENTS");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        }

        Region region = null;
        Connection conn = null;

        try {
            // The region is built from the page's target, the posted id and name, and the
            // validated elements; its third constructor argument is passed as null.
            region = new Region(tgt, tgttype, null, id, name, eleVec);

            m_log.debug("Region Detail");
            m_log.debug("Id = " + region.getId());
            m_log.debug("Name = " + region.getName());

            Vector regionElements = region.getRegionElements();
            m_log.debug("Elements = ");

            for (int i = 0; i < regionElements.size(); i++) {
                m_log.debug(regionElements.elementAt(i));
            }

            // The connection is closed in the finally block on every exit, including the early
            // return for event type 3.
            conn = MetaDataUtil.getConnection(context);
            rgnDBHelper = new RegionDBHelper(conn);

            // Add inserts a new region and modify updates the one named by the posted id; a
            // duplicate name or member comes back as a MetaDataException with its own error code.
            if (isAdd == true) {
                rgnDBHelper.add(region);
            } else {
                rgnDBHelper.modify(region);
            }

            // Save-and-return navigates to the region list with the monitoring properties carried
            // over from the current page.
            if (eventType == 3) {
                Page newPage = MetaDataCaboUtil.getPageWithMntrProps(page,
                        "monitoring/regionmain");
                result = new UIEventResult(newPage);
                WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName());

                return result;
            }

            // For add-rows and delete-rows, the stored region is read back and kept in Modify
            // mode. This leaves RGNCTXState untouched, so getRegionDetails renders from the region
            // that was read back.
            region = (Region) rgnDBHelper.retrieve(region);
            addInputToContext(context, false, region);
            result = new UIEventResult(page);
            WebappHelpTopics.setHelpTopic(context.getServletRequest(), page.getName());

            return result;
        } catch (MetaDataException ex) {
            m_log.error("Exception :", ex);

            String msg = getErrorMsg(context, ex);
            addInputToContext(context, isAdd, id, name, dataSet,
                    tableSize, "RGNDetailError");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        } catch (InvalidArgumentException ex) {
            m_log.error("ERROR :", ex);

            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "UNKNOWN_ERROR");
            addInputToContext(context, isAdd, id, name, dataSet,
                    tableSize, "RGNDetailError");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        } catch (Exception ex) {
            m_log.error("Exception : ", ex);
            addInputToContext(context, isAdd, id, name, dataSet,
                    tableSize, "RGNDetailError");

            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "UNKNOWN_ERROR");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        } finally {
            JDBCUtil.close(conn);
        }
    }

    /**
     * Maps the error code of a metadata exception to a localized message.
     */
    private static String getErrorMsg(BajaContext context, MetaDataException ex) {
        // Returns null when either argument is null, so callers pass a null message on to
        // sendErrorPage.
        if ((ex == null) || (context == null)) {
            return null;
        }

        int errCode = ex.getErrorCode();
        String msg = "";

        // Logs the code at error level, but only when debug logging is enabled.
        if (m_log.isDebugEnabled()) {
            m_log.error("Error code = " + errCode + ", Message "
                    + ex.getMessage());
        }

        // Codes 1 to 7 each select a bundle key. Any other code leaves msg as the empty string,
        // not null, so the UNKNOWN_ERROR fallback below does not apply to it.
        switch (errCode) {
            case 1:
                msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "ITEM_NOT_AVAILABLE_MSG");

                break;

            case 2:
                msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "INCONSISTENT_DATA_STORAGE_MSG");

                break;

            case 3:
                msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "STORAGE_ERROR_MSG");

                break;

            case 4:
                msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "DUPLICATE_REGION_NAME_MSG");

                break;

            case 5:
                msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "TGT_NAME_TYPE_MISSING_MSG");

                break;

            case 6:
                msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,  "INSUFFICIENT_PRIVILEGES_MSG");

                break;

            // For code 7, the exception message fills placeholder {0} of the duplicate-member
            // template; a null message becomes "" so the word "null" is not shown.
            case 7:
                String[] args = new String[1];
                args[0] = ex.getMessage();
                msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "DUPLICATE_REGION_MEMBER_MSG");
                if (args[0] == null)
                    args[0] = "";
                msg = MessageFormat.format(msg, args);

                break;

        } // End switch

        // The fallback applies only when the lookup for a known code returns null.
        if (msg == null) {
            msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "UNKNOWN_ERROR");
        }

        return msg;
    } // End getErrorMsg

    /**
     * Linear scan over the selected indices; null or empty means nothing is selected. Example:
     * index 2 with {0, 2} returns true, and index 1 returns false.
     */
    private static boolean isThisSelectedIndex(int index,
            int[] selectedIndices) {
        if ((selectedIndices == null) || (selectedIndices.length == 0)) {
            return false;
        }

        for (int j = 0; j < selectedIndices.length; j++) {
            if (index == selectedIndices[j]) {
                return true;
            }
        }

        return false;
    }

    /**
     * This method returns the details of the region like name, id and the
     * elements in that region.
     *
     * @param context      rendering context
     * @param namespaceURI namespace
     * @param name         name of the bean
     *
     * @throws Exception
     */
    public static DataObject getRegionDetails(
            RenderingContext context, String namespaceURI, String name
    )
            throws Exception {
        // Reads what the preceding handler stored: the region object, the operation type and the
        // detail-page state.
        BajaContext ctx = BajaRenderingContext.getBajaContext(context);
        Region region = (Region) (ctx.getProperty("chronos.admin", "RGNCTXData"));

        String opType = (String) (ctx.getProperty("chronos.admin", "CTXOperationType"));
        String state = (String) ctx.getProperty("chronos.admin", "RGNCTXState");

        DictionaryData data = new DictionaryData();

        // After an add-rows or validation-error event, the table is rebuilt from the posted rows
        // kept in the context rather than from the stored region, so the user's unsaved input is
        // shown again.
        if ((state != null) && (state.equalsIgnoreCase("RGNAddMoreRows")
                || state.equalsIgnoreCase("RGNDetailError"))) {
            String idStr = (String) ctx.getProperty("chronos.admin", "RGNCTXId");
            String nameStr = (String) ctx.getProperty("chronos.admin", "RGNCTXName");
            // The row count is unboxed directly. The five-argument addInputToContext always sets
            // it together with the state, so a matching state implies a count is present.
            int noOfRows = ((Integer) ctx.getProperty("chronos.admin", "RGNCTXNumberOfElements")).intValue();
            ServletRequestDataSet dataSet = (ServletRequestDataSet) ctx.getProperty("chronos.admin", "RGNCTXElements");
            data.put("RegionIdValue", idStr);
            data.put("RegionNameValue", nameStr);
            data.put("OperationTypeValue", opType);
            m_log.debug("Adding Operation type =" + opType);

            DataObject[] dataArray = null;

            // Add-rows gets one extra slot for a blank row. Example: 3 posted rows produce an
            // array of 4, with index 3 blank.
            if (state.equalsIgnoreCase("RGNAddMoreRows")) {
                dataArray = new DataObject[noOfRows + 1];

                for (int i = 0; i < noOfRows; i++) {
                    DataObject dataItem = dataSet.getItem(i);
                    Hashtable table = new Hashtable();
                    String elmStr = (String) dataItem.selectValue(null,
                            "RegionElement");
                    // Both the element id and the element value carry the element text.
                    table.put("RegionElementIdValue", elmStr);
                    table.put("RegionElementValue", elmStr);
                    m_log.debug("Adding RegionElementValue = " + elmStr);

                    DictionaryData rowData = new DictionaryData(table);
                    dataArray[i] = rowData;
                }

                // Runs exactly once, filling the last slot with an empty element.
                for (int index = noOfRows; index < noOfRows + 1; index++) {
                    Hashtable table = new Hashtable();
                    table.put("RegionElementValue", "");
                    m_log.debug("Adding RegionElementValue = empty");

                    DictionaryData rowData = new DictionaryData(table);
                    dataArray[index] = rowData;
                }
            } else {
                // In the error state the posted rows are echoed back as they are, with no extra
                // row.
                dataArray = new DataObject[noOfRows];

                for (int i = 0; i < noOfRows; i++) {
                    DataObject dataItem = dataSet.getItem(i);
                    Hashtable table = new Hashtable();
                    String elmStr = (String) dataItem.selectValue(null,
                            "RegionElement");
                    table.put("RegionElementIdValue", elmStr);
                    table.put("RegionElementValue", elmStr);
                    m_log.debug("Adding RegionElementValue = " + elmStr);

                    DictionaryData rowData = new DictionaryData(table);
                    dataArray[i] = rowData;
                }
            }

            data.put("row", new ArrayDataSet(dataArray));
        } else {

            // Without a state, the table comes from the stored region. An add shows empty id and
            // name, and a modify shows the retrieved region's values.
            if (opType.equals("Add")) {
                data.put("RegionIdValue", "");
                data.put("RegionNameValue", "");
            } else {
                data.put("RegionIdValue", region.getId());
                data.put("RegionNameValue", region.getName());
            }

            data.put("OperationTypeValue", opType);

            Vector regionElements = region.getRegionElements();
            // Stored elements plus one blank row for new input. Example: 2 elements produce 3
            // rows, with index 2 blank.
            int noOfRows = regionElements.size() + 1;
            DataObject[] dataArray = new DataObject[noOfRows];
            int index;

            for (index = 0; index < regionElements.size(); index++) {
                Hashtable table = new Hashtable();
                table.put("RegionElementValue",
                        regionElements.elementAt(index));

                DictionaryData rowData = new DictionaryData(table);
                dataArray[index] = rowData;
            }

            // Continues from where the element loop stopped, so only the trailing slot is filled
            // with a blank.
            for (; index < noOfRows; index++) {
                Hashtable table = new Hashtable();
                table.put("RegionElementValue", "");

                DictionaryData rowData = new DictionaryData(table);
                dataArray[index] = rowData;
            }

            data.put("row", new ArrayDataSet(dataArray));
        }

        // The detail table has a single column titled with the SUB_DOM_TXT text.
        GenDataObjectList columnTitleList = new GenDataObjectList(false);
        DictionaryData colData = new DictionaryData();
        String colName = UserMntrUtil.getStr(context, CLASS_NAME, "SUB_DOM_TXT");
        colData = new DictionaryData();
        colData.put("columnName", colName);
        columnTitleList.addItem(colData);
        data.put("column", columnTitleList);

        data.put("alternateText", UserMntrUtil.getNoResultsString(ctx));
        // After rendering, the stored region is replaced with an empty Region in Modify mode, so a
        // later read in this request does not see the previous region.
        addInputToContext(ctx, false, null);

        return data;
    } // End getRegionDetails

    /**
     * This method returns all the chronos region for the given target
     *
     * @param context      rendering context
     * @param namespaceURI namespace
     * @param name         name of the bean
     *
     * @throws Exception
     */
    public static DataObject getAllRegions(RenderingContext context,
            String namespaceURI, String name) throws Exception {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);

        // Returns no data when the page lacks a target or type, so the table has nothing to
        // render.
        String tgt = PageUtil.getDecodedProperty(page, "target");

        if (tgt == null) {
            return null;
        }

        String tgttype = PageUtil.getDecodedProperty(page, "type");

        if (tgttype == null) {
            return null;
        }

        // Obtained outside the try, so a failure to connect propagates to the caller instead of
        // becoming an error row. Once obtained, the connection is closed in finally.
        Connection conn = MetaDataUtil.getConnection(bajaContext);

        try {
            TargetContext tgtCtx = new TargetContext(tgt, tgttype);
            RegionDBHelper rHelper = new RegionDBHelper(conn);
            // Reads every region stored for this target.
            Region[] regions = (Region[]) rHelper.retrieveAll(tgtCtx);

            DataObject[] dataArray = new DataObject[regions.length];
            String tgtId = "";
            m_log.debug("Number of Regions= " + regions.length);

            for (int i = 0; i < regions.length; i++) {
                Hashtable table = new Hashtable();
                final Region region = regions[i];
                table.put("RegionNameValue", region.getName());

                Vector regionElements = region.getRegionElements();
                StringBuffer strBuf = new StringBuffer();

                // Builds a comma-separated summary of about 80 characters. An element that is not
                // the last one is added with ", " only if the total stays within 80; otherwise the
                // loop stops, leaving a trailing ", ". The last element is added if it fits, and
                // otherwise "..." is added instead. Example with three 30-character elements: 32,
                // then 64, then 94 > 80, so the result is the first two followed by "...".
                for (int j = 0; j < regionElements.size(); j++) {
                    int len = strBuf.length();
                    String rgnElm = (String) regionElements.elementAt(j);

                    if (j == (regionElements.size() - 1)) {
                        if (len + rgnElm.length() > 80) {
                            strBuf.append("...");

                            break;
                        } else {
                            strBuf.append(rgnElm);
                        }
                    } else {

                        if (len + rgnElm.length() + 2 > 80) {
                            break;
                        } else {
                            strBuf.append(rgnElm + ", ");
                        }
                    }
                }

                table.put("RegionElementValue", strBuf.toString());
                // The region id is carried in each row alongside the display values.
                table.put("RegionIdValue", region.getId());

                DictionaryData rowData = new DictionaryData(table);
                dataArray[i] = rowData;
            }

            DictionaryData data = new DictionaryData("row",
                    new ArrayDataSet(dataArray));

            // Adds the two-column titles and widths to the row data.
            populateColumnTitles(bajaContext, data);

            return data;
        } catch (MetaDataException ex) {
            m_log.error("Got MetaDataException", ex);

            // Error code 5 keeps its specific target-missing message. Every other storage error
            // shows the generic table error, returned under the ProcessingError key instead of
            // rows.
            int err = ex.getErrorCode();
            String msg = null;

            if (err == 5) {
                msg = getErrorMsg(bajaContext, ex);
            } else {
                msg = UserMntrUtil.getStr(bajaContext, CH_RES_BUNDLE, "RGN_TABLE_ERROR_MSG");
            }

            Hashtable table = new Hashtable();
            table.put("ProcessingError", msg);

            DictionaryData data = new DictionaryData(table);

            return data;
        } catch (InvalidArgumentException ex) {
            m_log.error("Got InvalidArgumentException:  " + ex);

            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "RGN_TABLE_ERROR_MSG");
            Hashtable table = new Hashtable();
            table.put("ProcessingError", msg);

            DictionaryData data = new DictionaryData(table);

            return data;
        } catch (Exception ex) {
            m_log.error("Exception: ", ex);

            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "RGN_TABLE_ERROR_MSG");
            Hashtable table = new Hashtable();
            table.put("ProcessingError", msg);

            DictionaryData data = new DictionaryData(table);

            return data;
        } finally {
            JDBCUtil.close(conn);
        }
    }

    /**
     * Adds the column titles and formats of the region table to the data.
     *
     * @param context baja context
     * @param data    data of the region table
     */
    private static void populateColumnTitles(BajaContext context,
            DictionaryData data) {
        // Ignores a null data object.
        if (data == null) {
            return;
        }

        // Titles and formats are parallel lists whose positions must match the table columns:
        // index 0 is the region name at 30%, and index 1 is the elements at 70%.
        GenDataObjectList columnTitleList = new GenDataObjectList(false);
        GenDataObjectList columnFormatList = new GenDataObjectList(false);
        DictionaryData colData = null;

        // Region Name
        colData = new DictionaryData();
        colData.put("columnDataFormat", "textFormat");
        colData.put("width", "30%");
        columnFormatList.addItem(colData);
        colData = new DictionaryData();

        String colName = UserMntrUtil.getStr(context, CLASS_NAME, "NAME_TXT");
        colData.put("columnName", colName);
        columnTitleList.addItem(colData);

        // Region Element(s)
        colData = new DictionaryData();
        colData.put("columnDataFormat", "textFormat");
        colData.put("width", "70%");
        columnFormatList.addItem(colData);
        colData = new DictionaryData();

        colName = UserMntrUtil.getStr(context, CLASS_NAME, "SUB_DOM_TXT");
        colData.put("columnName", colName);
        columnTitleList.addItem(colData);

        data.put("column", columnTitleList);
        data.put("columnFormats", columnFormatList);
        data.put("alternateText", UserMntrUtil.getNoResultsString(context));
    }

    /**
     * This method returns the data for the region delete warning page.
     *
     * @param context      rendering context
     * @param namespaceURI namespace
     * @param name         name of the bean
     *
     * @throws Exception
     */
    public static DataObject getRegionDeleteWarningData(
            RenderingContext context, String namespaceURI, String name
    )
            throws Exception {
        // Renders the confirmation page using the region that deleteRegionWarning retrieved and
        // stored in the context.
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        BajaRenderingContext.getPage(context);
        Region region = (Region) (bajaContext.getProperty("chronos.admin", "RGNCTXData"));

        // Without a stored region, there is no data to render.
        if (region == null) {
            return null;
        }

        DictionaryData data = new DictionaryData();
        data.put("image",
                BajaUtil.getContextPath(bajaContext, "images/warning.gif"));
        data.put("RegionIdValue", region.getId());

        String[] args = new String[1];
        args[0] = region.getName();

        // The warning text is loaded straight from the bundle in the rendering locale;
        // ResourceBundle.getString throws MissingResourceException if the key is absent. The
        // region name fills placeholder {0}.
        Locale locale = context.getLocaleContext().getLocale();
        String resStr = ResourceBundle.getBundle(CH_RES_BUNDLE, locale)
                .getString("RGN_DEL_WARN_PMPT");
        String msg = MessageFormat.format(resStr, args);

        data.put("RGNdeleteWarnMsg", msg);
        // Resets the stored region after use, as getRegionDetails does.
        addInputToContext(bajaContext, false, null);

        return data;
    } // End getRegionDeleteWarningData

    /**
     * This method is called before deleting the selected region
     * to display the warning page.
     *
     * @param context rendering context
     * @param page    page object
     * @param event   event Object
     */
    public static EventResult deleteRegionWarning(BajaContext context,
            Page page, PageEvent event) throws Throwable {
        String tgt = PageUtil.getDecodedProperty(page, "target");
        String tgttype = PageUtil.getDecodedProperty(page, "type");

        if ((tgt == null) || (tgttype == null)) {
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "TGT_NAME_TYPE_MISSING_MSG");

            return MetaDataCaboUtil.sendErrorPage(msg, null, null);
        }

        // The region id is taken from the selection in the "RegionTable" table on the list page.
        String id = MetaDataUtil.getSelectedItem(context, "RegionTable",
                "RegionId");

        m_log.debug("Selected Item id = " + id);

        Connection conn = null;

        // The privilege check runs before the selection check, so a user without the privilege
        // sees that message even when nothing is selected.
        try {
            /*
             * Get target privileges
             */
            conn = MetaDataUtil.getConnection(context);

            // Any non-zero result from getHasPrivilege for privilege code 12 is treated as lacking
            // the privilege.
            if (MetaDataUtil.getHasPrivilege(tgt, tgttype,
                    12, conn) != 0) {
                String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                        "INSUFFICIENT_PRIVILEGES_MSG");

                return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
            }

        } catch (MetaDataException ex) {
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "STORAGE_ERROR_MSG");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        } catch (Exception ex) {
            m_log.error(ex);
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "UNKNOWN_ERROR");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        } finally {
            JDBCUtil.close(conn);
        }


        // An empty or missing selection stops the action before any region is read.
        if ((id == null) || id.equals("")) {
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "SELECT_ITEM_FOR_ACTION_MSG");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        }

        Page newPage = MetaDataCaboUtil.getPageWithMntrProps(page,
                "monitoring/regiondeletewarn");
        UIEventResult result = new UIEventResult(newPage);
        // The lookup key is the target name, type and id plus the region id; TargetId comes from
        // the event and may be absent.
        Region region = new Region();
        String tgtId = event.getParameter("TargetId");
        conn = null;

        try {
            region.setTargetName(tgt);
            region.setTargetType(tgttype);
            region.setTargetId(tgtId);
            region.setId(id);
            conn = MetaDataUtil.getConnection(context);

            RegionDBHelper rgnDBHelper = new RegionDBHelper(conn);
            region = (Region) rgnDBHelper.retrieve(region);
            // Stores the retrieved region so that getRegionDeleteWarningData can show its name on
            // the warning page.
            addInputToContext(context, false, region);
        } catch (InvalidArgumentException ex) {
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "UNKNOWN_ERROR");
            m_log.error("Got InvalidArgumentException ", ex);

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        } catch (MetaDataException ex) {
            m_log.error("Got MetaDataException  ", ex);

            String msg = getErrorMsg(context, ex);

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        } catch (Exception ex) {
            m_log.error("Exception: " + ex);

            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "UNKNOWN_ERROR");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        } finally {
            JDBCUtil.close(conn);
        }

        WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName());

        return result;
    }

    /**
     * This method is called after the confirmation of deletion
     * of the selected region
     *
     * @param context rendering context
     * @param page    page object
     * @param event   event Object
     */
    public static EventResult deleteRegion(BajaContext context, Page page,
            PageEvent event) throws Throwable {
        // The region list page is prepared first; it is returned both after a delete and when the
        // user declines.
        Page newPage = MetaDataCaboUtil.getPageWithMntrProps(page,
                "monitoring/regionmain");
        UIEventResult result = new UIEventResult(newPage);

        String tgt = PageUtil.getDecodedProperty(page, "target");
        String tgttype = PageUtil.getDecodedProperty(page, "type");

        if ((tgt == null) || (tgttype == null)) {
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "TGT_NAME_TYPE_MISSING_MSG");

            return MetaDataCaboUtil.sendErrorPage(msg, null, null);
        }

        // Only the "Yes" event deletes; any other event name returns to the list without deleting.
        if (event.getName().equals("Yes")) {
            String id = event.getParameter("RegionId");

            m_log.debug("Selected Item id = " + id);

            if ((id == null) || id.equals("")) {
                String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                        "SELECT_ITEM_FOR_ACTION_MSG");

                return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
            }

            Region region = new Region();
            String tgtId = event.getParameter("TargetId");

            Connection conn = null;

            try {
                region.setTargetName(tgt);
                region.setTargetType(tgttype);
                region.setTargetId(tgtId);
                region.setId(id);
                conn = MetaDataUtil.getConnection(context);

                RegionDBHelper rgnDBHelper = new RegionDBHelper(conn);
                rgnDBHelper.delete(region);
            } catch (MetaDataException ex) {
                m_log.error("Excetion", ex);

                int err = ex.getErrorCode();

                // Error code 1 returns a null result instead of an error page; every other storage
                // error is mapped to its message.
                if (err == 1) {
                    return null;
                }

                String msg = getErrorMsg(context, ex);
                return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
            } catch (InvalidArgumentException ex) {
                m_log.error("Excetion", ex);

                String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "UNKNOWN_ERROR");

                return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
            } catch (Exception ex) {
                m_log.error("Exception :", ex);

                String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "UNKNOWN_ERROR");

                return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
            } finally {
                JDBCUtil.close(conn);
            }
        }

        WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName());

        return result;
    }

    /**
     * Builds the URL of the region detail page for the add rows event.
     */
    public static String getAddMoreRowsDestination(BajaContext context,
            Page page, String opType) {
        // Builds the detail-page URL that carries the target context and the operation type, with
        // an event parameter of "addRows".
        String regionDetailPage = ServletUtil.getServletContextPath(context.getServletRequest(), "monitoring/regiondetail");
        Hashtable params = new Hashtable();
        params.put("target", PageUtil.getDecodedProperty(page, "target"));
        params.put("type", PageUtil.getDecodedProperty(page, "type"));
        // The pageType parameter is filled with the page's target value.
        params.put("pageType", PageUtil.getDecodedProperty(page, "target"));

        // Pass along the metric and object type, with defaults
        String metricName = PageUtil.getDecodedProperty(page, "metric");
        // Missing metric and object type default to "latency" and "byReg", so the destination
        // always carries both.
        if(metricName == null)
            metricName = "latency";
        params.put("metric", metricName);

        String objType = PageUtil.getDecodedProperty(page, "objType");
        if(objType == null)
            objType = "byReg";
        params.put("objType", objType);

        params.put("OperationType", opType);

        Hashtable eventParams = new Hashtable();
        eventParams.put("event", "addRows");

        String destStr = PageUtil.getDestination(regionDetailPage, params,
                eventParams);
        return destStr;
    } // End getAddMoreRowsDestination

    /**
     * This method is called after pressing the "Modify"
     * button to display the modify page
     *
     * @param context rendering context
     * @param page    page object
     * @param event   event Object
     * @throws Throwable
     */
    public static EventResult showModifyPage(BajaContext context, Page page,
            PageEvent event) throws Throwable {
        String tgt = PageUtil.getDecodedProperty(page, "target");
        String tgttype = PageUtil.getDecodedProperty(page, "type");

        if ((tgt == null) || (tgttype == null)) {
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "TGT_NAME_TYPE_MISSING_MSG");

            return MetaDataCaboUtil.sendErrorPage(msg, null, null);
        }

        // The detail page is prepared up front, and error paths return the current page instead.
        Page newPage = MetaDataCaboUtil.getPageWithMntrProps(page,
                "monitoring/regiondetail");
        UIEventResult result = new UIEventResult(newPage);

        String id = MetaDataUtil.getSelectedItem(context, "RegionTable",
                "RegionId");

        m_log.debug("Selected Item id = " + id);

        // The selection is checked before any connection is opened.
        if ((id == null) || id.equals("")) {
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "SELECT_ITEM_FOR_ACTION_MSG");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        }

        Region region = new Region();
        String tgtId = event.getParameter("TargetId");

        Connection conn = null;

        try {
            region.setTargetName(tgt);
            region.setTargetType(tgttype);
            region.setTargetId(tgtId);
            region.setId(id);
            conn = MetaDataUtil.getConnection(context);

            /*
             * Get target privileges
             */
            if (MetaDataUtil.getHasPrivilege(tgt, tgttype,
                    12, conn) != 0) {
                String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                        "INSUFFICIENT_PRIVILEGES_MSG");

                return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
            }

            RegionDBHelper rgnDBHelper = new RegionDBHelper(conn);
            region = (Region) rgnDBHelper.retrieve(region);
            // Stores the retrieved region in Modify mode, so getRegionDetails fills the form from
            // it.
            addInputToContext(context, false, region);
        } catch (InvalidArgumentException ex) {
            m_log.error("Got InvalidArgumentException  ", ex);

            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "UNKNOWN_ERROR");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        } catch (MetaDataException ex) {
            m_log.error("Got MetaDataException  ", ex);

            String msg = getErrorMsg(context, ex);

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        } catch (Exception ex) {
            m_log.error("Got Exception:", ex);

            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "UNKNOWN_ERROR");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        } finally {
            JDBCUtil.close(conn);
        }

        WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName());

        return result;
    } // End showModifyPage

    /**
     * This method is called after pressing the "Add"
     * button to display the add page
     *
     * @param context rendering context
     * @param page    page object
     * @param event   event Object
     * @throws Throwable
     */
    public static EventResult showAddPage(BajaContext context, Page page,
            PageEvent event) throws Throwable {
        String tgt = PageUtil.getDecodedProperty(page, "target");
        String tgttype = PageUtil.getDecodedProperty(page, "type");

        if ((tgt == null) || (tgttype == null)) {
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "TGT_NAME_TYPE_MISSING_MSG");

            return MetaDataCaboUtil.sendErrorPage(msg, null, null);
        }

        Connection conn = null;

        try {
            /*
             * Get target privileges
             */
            conn = MetaDataUtil.getConnection(context);

            // Same privilege rule as delete and modify: a non-zero result blocks opening the add
            // page.
            if (MetaDataUtil.getHasPrivilege(tgt, tgttype,
                    12, conn) != 0) {
                String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                        "INSUFFICIENT_PRIVILEGES_MSG");

                return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
            }

        } catch (MetaDataException ex) {
            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "STORAGE_ERROR_MSG");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        } catch (Exception ex) {
            m_log.error(ex);

            String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE,
                    "UNKNOWN_ERROR");

            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        } finally {
            JDBCUtil.close(conn);
        }

        Page newPage = MetaDataCaboUtil.getPageWithMntrProps(page,
                "monitoring/regiondetail");
        UIEventResult result = new UIEventResult(newPage);
        // Passing null stores an empty Region in Add mode, so getRegionDetails shows empty id and
        // name.
        addInputToContext(context, true, null);
        WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName());

        return result;
    } // End showAddPage

    /**
     * Add parameters to the context.
     *
     * @param context
     * @param isAdd         parameter indicating add or modify.
     * @param id            region id
     * @param name          region name
     * @param dataSet       data set
     * @param dataSetLength number of elements in that dataset.
     * @param state         state of the detail page
     */
    private static void addInputToContext(BajaContext context, boolean isAdd,
            String id, String name, DataObject dataSet, int dataSetLength,
            String state) {

        // A null context is ignored, and nothing is stored.
        if (context == null) {
            return;
        }

        // The state chooses the getRegionDetails branch: RGNAddMoreRows adds a blank row, and
        // RGNDetailError echoes the rows unchanged.
        context.setProperty("chronos.admin", "RGNCTXState",
                state);
        context.setProperty("chronos.admin", "RGNCTXId", id);
        context.setProperty("chronos.admin", "RGNCTXName",
                name);
        // The posted data set is stored and read back by index, using the count stored with it.
        context.setProperty("chronos.admin", "RGNCTXElements",
                dataSet);
        context.setProperty("chronos.admin",
                "RGNCTXNumberOfElements", new Integer(dataSetLength));

        if (isAdd) {
            context.setProperty("chronos.admin", "CTXOperationType", "Add");
        } else {
            context.setProperty("chronos.admin", "CTXOperationType", "Modify");
        } // End if-else
    }

    /**
     * Add region element elements to the context.
     *
     * @param context
     * @param isAdd  parameter indicating add or modify.
     * @param region region data
     */
    private static void addInputToContext(BajaContext context, boolean isAdd,
            Region region) {

        // A null region is replaced with an empty one, so readers of RGNCTXData do not get null.
        // This overload does not check the context for null.
        if (region == null) {
            region = new Region();
        }

        // Only the region and the operation type are set; any RGNCTXState already stored is left
        // as it is.
        context.setProperty("chronos.admin", "RGNCTXData", region);

        if (isAdd) {
            context.setProperty("chronos.admin", "CTXOperationType", "Add");
        } else {
            context.setProperty("chronos.admin", "CTXOperationType", "Modify");
        } // End if-else
    } // End addInputToContext

    /**
     * Turns the checked ClassNotFoundException into an Error so that the lookup can run inside a
     * static field initializer, which cannot throw checked exceptions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
} // RegionEventHandler
