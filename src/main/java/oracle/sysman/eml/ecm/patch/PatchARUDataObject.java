package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.util.HashMap;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.util.cabo.BajaUtil;

/**
 * The PatchARUDataObject object handles dynamic properties of a Patch displayed on the
 * EM pages.
 */

public class PatchARUDataObject implements DataObject {
  private ARUPatchData m_patch;
  private Boolean m_selected;
  /**
   * The connection is fetched lazily on the first selectValue call and then reused for every later
   * property of this row.
   */
  private Connection m_conn;

  public PatchARUDataObject(ARUPatchData patch, Boolean selected) {
    m_patch = patch;
    m_selected = selected;
  }

  /**
   * Maps each UIX select key to a display value for this patch row; an unknown key yields null,
   * and any failure is returned as an "Error: " string instead of being thrown.
   */
  public java.lang.Object selectValue(RenderingContext context, java.lang.Object select) {

    final String S_SEARCHTYPE = "searchType";

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    String searchType = (String) page.getProperty(S_SEARCHTYPE);    // may be null

    // Obtained before the key is checked, so even the plain keys that never touch the database pay
    // for this lookup on the first call.
    if (m_conn == null)
      m_conn = EcmSessionUtil.getConnection(context, bajaContext);

    try {
      // Handle select request for checkbox
      if (select.equals("isSelected"))
        return m_selected;

      // Handle select request for Entry Date
      if (select.equals("patchEntryDate"))
        return m_patch.getPatchDisplayDate(bajaContext);

      // Handle select request for Patch ID
      if (select.equals("patchId"))
        return Long.toString(m_patch.getBugNo());

      // Handle select request for Patch Type
      if (select.equals("patchType"))
        return (m_patch.getType());

      // Handle select request for Product - translate
      if (select.equals("patchProduct"))
        return ARUSearchCriteriaSql.getProductName(m_conn, m_patch.getProduct());

      // Handle select request for Release
      if (select.equals("patchRelease"))
        return m_patch.getRelease();

      // Handle select request for Platform - translate
      if (select.equals("patchPlatform"))
        return ARUSearchCriteriaSql.getPlatformName(m_conn, m_patch.getPlatform());

      // Handle select request for Patch Description
      if (select.equals("patchDescription"))
        return m_patch.getAbstract();

      // Handle select request for Patch Status
      if (select.equals("patchStatus"))
        return m_patch.getStatus();

      // Handle select request for Patch Attributes: link to the View criteria page
      if (select.equals("viewPatchAttr")) {
        final String S_PATCHCRITPAGE = "patch/patchViewCriteria";
        // The link targets the view criteria page under the "ecm/" servlet path.
        String contextPath = BajaUtil.getServletContextPath(bajaContext, "ecm/" + S_PATCHCRITPAGE);
        HashMap hp = new HashMap();
        hp.put("patch", new Long(m_patch.getBugNo()).toString());
        hp.put("entryId", new Long(m_patch.getAruId()).toString());
        // searchType is carried over only when the page has it, so the criteria page can keep the
        // current search mode.
        if (searchType != null)
          hp.put(S_SEARCHTYPE, searchType);
        return URLUtil.getUixURL(bajaContext, contextPath, hp, null);
      }

      return null;

    }
    catch (Throwable t) {
      // Every Throwable, including errors, becomes a cell value, so a failing product or platform
      // lookup shows as text in the table rather than breaking the render.
      return (new StringBuffer().append("Error: ").append(t.getMessage()).toString());
    }
  }
}
