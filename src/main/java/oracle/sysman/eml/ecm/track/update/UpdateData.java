/*
 * Supplies data objects for the update wizard's pages. Both methods work mainly by changing the
 * CaptureDataInfo that CaptureData.getCaptureInfoObject returns for the context and page.
 * fromContext seeds that object's selected targets from the page's target property and returns
 * empty data. returnCaller records the page the wizard should go back to and exposes it as
 * calledFrom.
 */
package oracle.sysman.eml.ecm.track.update;

import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.ecm.track.capture.CaptureData;
import oracle.sysman.eml.ecm.track.capture.CaptureDataInfo;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;

public class UpdateData extends UpdateConstants
{
    public static DataObject fromContext(RenderingContext rc, String namespaceURI, String name)
    {
        DictionaryData dData = new DictionaryData();

        Page page = BajaRenderingContext.getPage(rc);
        String targetName = (String) page.getProperty("target");
        page.getProperty("type");

        // Pass the target, to be saved in the CaptureDataInfo object
        if (targetName != null)
        {
            CaptureDataInfo captureObj = CaptureData.getCaptureInfoObject(BajaRenderingContext.getBajaContext(rc), page);
            // The list passed to setSelectedTargets holds only the page's target, so a wizard
            // opened for one target starts with exactly that target selected.
            Vector selectedTargetsList = new Vector(1,1);
            selectedTargetsList.add(targetName);
            captureObj.setSelectedTargets(selectedTargetsList);
        }

        return dData;
    }
    
    public static DataObject returnCaller(RenderingContext rc, String namespaceURI, String name)
    {
        DictionaryData dData = new DictionaryData();
        EcmSessionUtil.getHttpSession(rc);
        Page page = BajaRenderingContext.getPage(rc);
        page.getName();
        BajaContext ctx = BajaRenderingContext.getBajaContext(rc);

        String calledFromURL = EcmSessionUtil.getPreviousPage(rc);
        CaptureDataInfo obj = CaptureData.getCaptureInfoObject(ctx, page);

        // Record the page to return to only if it is not one of the wizard's own pages.
        if (calledFromURL.indexOf("updateWiz") == -1)
        {
            obj.setReturnURL(calledFromURL);
            // calledFrom is added only in the same case, so a page reached from inside the wizard
            // gets no calledFrom key and the return URL stored earlier is kept.
            dData.put("calledFrom", calledFromURL);
        }

        return dData;
    }
}
