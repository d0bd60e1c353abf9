/*
 * Builds the data for a delete confirmation page from properties set on the page being rendered.
 * Only the deletePatch method gets its own header message, body text and a noDest value. Every
 * method gets the confirmation header, the item name followed by a question mark, the method and
 * handle passed through, and the confirm icon path.
 */
package oracle.sysman.eml.ecm;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;

/**
 * This class populates the data for the delete confirmation page
 */

public class DeleteData
{
    static Class patchResourceBundleClass;

    public static DataObject populateConfirmMessage(RenderingContext rc,
                                                    String namespaceURI,
                                                    String name)
    {
        // Keys under which values are placed in the returned DictionaryData.
        String S_CONFHEADER = "confHeader";
        String S_CONFHEADERMSG = "hdrMsg";
        String S_CONFDELETEMSG = "confDeleteMsg";
        String S_DELITEM = "delItem";
        String S_DELETENAME = "deleteName";
        String S_DELETEMETHOD = "deleteMethod";
        String S_DELETEOBJHANDLE = "deleteObjHandle";
        String S_NODEST = "noDest";
        String S_CONFIRMICON = "confirmIcon";

        BajaContext context = BajaRenderingContext.getBajaContext(rc);
        String hdrMsg = null;
        String message =  null;
        String destination = null;
        String viewJobBtn = null;

        DictionaryData data = new DictionaryData();
        Page page = BajaRenderingContext.getPage(rc);
        String deleteName = page.getProperty(S_DELETENAME);
        String deleteMethod = page.getProperty(S_DELETEMETHOD);
        String deleteObjHandle = page.getProperty(S_DELETEOBJHANDLE);
        String noDest = "";

        // A missing deleteMethod property makes equals throw NullPointerException. For any other
        // method hdrMsg and message stay null and noDest stays empty.
        if (deleteMethod.equals("deletePatch"))
        {
            // The bundle class is loaded once and cached in patchResourceBundleClass; the same
            // null check repeats at each lookup.
            hdrMsg = NLSUtil.getBundle(((patchResourceBundleClass == null) ? (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) : patchResourceBundleClass).getName(), context.getServletRequest()).getString("HDR_DELPATCH") ;

            message = NLSUtil.getBundle(((patchResourceBundleClass == null) ? (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) : patchResourceBundleClass).getName(), context.getServletRequest()).getString("MSG_DELPATCH") ;
            noDest="patchCacheTable";
        }


        // The confirmation header comes from the patch bundle whatever the method.
        data.put(S_CONFHEADER,
                 NLSUtil.getBundle(((patchResourceBundleClass == null) ? (patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) : patchResourceBundleClass).getName(), context.getServletRequest()).getString("HDR_CONFDEL"));

        data.put(S_CONFHEADERMSG,hdrMsg);
        data.put(S_CONFDELETEMSG, message);

        // For a deleteName of Patch A this gives Patch A?; a null name yields null? because
        // StringBuffer appends null as text.
        data.put(S_DELITEM,(new StringBuffer().append(deleteName).append("?")).toString());
        data.put(S_DELETEMETHOD, deleteMethod);
        data.put(S_DELETEOBJHANDLE, deleteObjHandle);

        data.put(S_CONFIRMICON,EcmSessionUtil.getImageContextPath(rc,"/ecm/images/confirmicon_pagetitle.gif"));
        data.put(S_NODEST,noDest);

        return data;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so callers need
     * no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
