/*
 * Builds the data for a two-list target shuttle and saves the user's choice back into the
 * session-held CaptureDataInfo. populateTargetShuttle loads targets of the request's shuttle
 * target type from the database into that object, then fills the left list with known targets not
 * yet selected and the right list with the selected names. savePageData reads the
 * semicolon-separated trailing items from the event, dedupes and sorts them through getShuttleList
 * and treeToVector, and stores them as the selection. Both methods reach the same object through
 * CaptureData.getCaptureInfoObject, so what one saves is what the other shows.
 */
package oracle.sysman.eml.ecm.track.capture;

import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.TableDOL;

public class ShuttleData
{

  /**
   * Returns a dictionary holding the two list headers, the left and right lists under
   * S_CHOICETARGETS and S_SELECTEDTARGETS, and a "status" of "success" or "failure".
   */
  static public DataObject populateTargetShuttle(RenderingContext rc, String namespaceURI, String name)
  {

     DictionaryData data = new DictionaryData();
     BajaContext context = BajaRenderingContext.getBajaContext(rc);
     EcmSessionUtil.getHttpSession(rc);

    try
    {

       Vector selTargetData = new Vector();
       TableDOL leftShuttle = null;
       TableDOL rightShuttle = null;
       Page page = BajaRenderingContext.getPage(rc);

       // The page's wizard type and the request's shuttle target type pick the session object,
       // which is created if absent.
       CaptureDataInfo captureDataInfo = CaptureData.getCaptureInfoObject(context, page);
       ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());

    try
      {

            String type = (String)context.getServletRequest().getAttribute(CaptureConstants.S_SHUTTLE_TARGETTYPE);

        String available = null;
        String selected =null;
        // A null type selects the plain target header keys and makes getAvailableTargets search
        // "host"; any other type uses the generic keys.
        if(type == null)
        {
            available =  rb.getString("CW_AVAIL_TARGETS");
            selected =  rb.getString("CW_SELECTED_TARGETS");
            }

        else
        {
            available =  rb.getString("CW_AVAIL_GENERIC_TARGETS");
            selected =  rb.getString("CW_SELECTED_GENERIC_TARGETS");
        }


            data.put("availableHeader", available);
            data.put("selectedHeader", selected);

                // The returned map is ignored because rows are merged into the object's own map
                // keyed by display name; getTargets then removes the selected names from a copy,
                // so map {a, b, c} with selection [b] gives a left list of a, c.
                captureDataInfo.getAvailableTargets(context, type , null);
                Vector targets = captureDataInfo.getTargets();
                int size = targets.size();
                leftShuttle = new TableDOL(size);

                if(targets != null && targets.size() != 0)
                {
                  for(int x=0;x<targets.size();x++)
                  {
                     TargetInfo target = (TargetInfo)targets.elementAt(x);
                     // Left rows show display names, the same strings the selection holds, which
                     // keeps both lists keyed alike.
                     leftShuttle.addItem(new CaptureDataObject(target.getDisplayTargetName()));
                  }
              }

              selTargetData = captureDataInfo.getSelectedTargets();
              size = selTargetData.size();
              rightShuttle = new TableDOL(size);

              if(selTargetData != null && selTargetData.size() != 0)
              {
                  for(int x=0;x<selTargetData.size();x++)
                  {
                      rightShuttle.addItem(new CaptureDataObject((String)selTargetData.elementAt(x)));
                 }
            }

        }
        catch (Exception e)
     {
    // pass
     }

     // If an exception stopped the inner block before a list was built, that key is left out, yet
     // status below is still "success".
     if(leftShuttle != null)
        data.put(CaptureConstants.S_CHOICETARGETS, leftShuttle);

     if(rightShuttle != null)
         data.put(CaptureConstants.S_SELECTEDTARGETS, rightShuttle);


     data.put("status", "success");


    }
    catch(Throwable t)
    {
        if(data == null)
           data = new DictionaryData();
        // Only a Throwable escaping the outer block, such as one from getCaptureInfoObject,
        // reports failure.
        data.put("status", "failure");
    }


     return data;
  }


  /**
     * Save the target selection info.
     * @param context The BajaContext object.
     * @param page The page associated with this event.
     * @param event PageEvent object
     * @param nextPage Next page in flow
     * @return UIEventResult
     */
  static public UIEventResult savePageData(BajaContext context, Page page, PageEvent event, Page nextPage)
{

     ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
     EcmSessionUtil.getHttpSession(context);
     UIEventResult res = null;


         CaptureDataInfo captureDatainfo = CaptureData.getCaptureInfoObject (context, page) ;

          Vector selTargetData = new Vector ();
         // The trailing list arrives as one string, e.g. "db2;db1;db1".
         String targetList = event.getParameter(CaptureConstants.S_SHUTTLETRAILITEMS);

          if(targetList != null && targetList.length() > 0)
          {
              // That example becomes [db1, db2], with duplicates dropped and names sorted as
              // strings.
              selTargetData = treeToVector(getShuttleList(targetList));
          }

          try
          {
              // An empty selection is stored too, clearing any earlier choice in the session.
              captureDatainfo.setSelectedTargets(selTargetData);
          }
         catch (Exception e)
          {
             //pass
          }

     int size = selTargetData.size();

         // Returns null when at least one target was chosen; otherwise returns an error result
         // built from the two CW_NO_* messages and tied to "captureShuttle:leading".
         if (selTargetData != null && selTargetData.size() > 0)
         {
            return null;
         }
         else
         {
          // display errors and dont move to next one
          String msg = rb.getString("CW_NO_TARGET_SELECTED");
          String msg1 =  rb.getString("CW_NO_CAPTURETARGET_SELECTED");

       res = EcmSessionUtil.createErrorMessage(page,"captureShuttle:leading",msg, msg1, null);
        }


       return res;

}

/**
 * StringTokenizer skips empty tokens, so ";;a;a;" yields the set {a}.
 */
public static TreeSet getShuttleList(String shuttleList)
{

    TreeSet selTargetData = new TreeSet();

    StringTokenizer st = new StringTokenizer(shuttleList, ";");
    while(st.hasMoreTokens())
        {
        String target = st.nextToken();
        selTargetData.add(target);
    }

return selTargetData;
}

/**
 * Copies in the set's iteration order, which for a TreeSet of strings is ascending.
 */
public static Vector treeToVector(TreeSet tr)
{
    Iterator it = tr.iterator();
    Vector vec = new Vector(1,1);

    while(it.hasNext())
    {
        Object obj = it.next();
        vec.add(obj);
    }

    return vec;
}


}
