/*
 * Builds the data behind a two-list target picker, with choice targets and selected targets, from
 * state kept in the session's PatchWizardObject. populateTargetShuttle first reuses any target
 * lists already stored there. Before reusing them, validateCurrentTargetList checks their first
 * target against the current patch's platform and release, and the stored lists are cleared when
 * that check fails. When no selected list survives, candidate targets are fetched for the patch's
 * type, target type, platform and release. The result always carries a "status" key, set to
 * "success" or "failure".
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.patch.util.TargetsVectorDOL;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.VectorDOL;

public class ShuttleData {

    // ===================================================================================
    // Local Fields and Methods ..
    // ===================================================================================

    /**
     * This methods validates the current list of targets with user selected patch
     */
    private static boolean validateCurrentTargetList(RenderingContext rc, Connection conn, 
                                                     PatchWizardObject pwo, VectorDOL tList) throws Exception {
        BajaRenderingContext.getBajaContext(rc);
        String S_TARGETNAME = "targetName";
        boolean retVal = false;

        ARUPatchData thePatch = pwo.getARUPatchToApply();
        // With no patch chosen to apply, the lookup patch at the stored index is used, so
        // getPatchIdx must hold a valid integer index in that case.
        if (thePatch == null)
            thePatch = (ARUPatchData)pwo.getARULookupPatches().get(Integer.parseInt(pwo.getPatchIdx()));
        long prodId = thePatch.getProduct();
        long lPatchPlatform = thePatch.getPlatform();
        String pRelease = thePatch.getRelease();
        long lPatchRelease = ARUSearchCriteriaSql.getReleaseId(conn, pRelease, prodId);
        long lTargetPlatform = -1;
        long lTargetRelease = -1;

        if (tList != null) {
            // Only the first entry of the list is checked, which assumes all listed targets share
            // platform and release.
            DataObject dObj = tList.getItem(0);
            String targetName = (String)dObj.selectValue(rc, S_TARGETNAME);
            // Display names may carry a suffix in parentheses, which is cut off before the
            // repository lookup, so "db1 (host)" becomes "db1".
            int idx = targetName.indexOf("(");
            if (idx != -1)
                targetName = targetName.substring(0, idx).trim();

            TargetsSql theTarget = TargetsSql.getTargetByName(conn, targetName);

            String targetType = theTarget.getTargetType();
            String tPlatform = theTarget.getTargetPlatform();
            String bitLength = TargetsSql.getKnownTargetBitLen(conn, targetName, targetType);
            lTargetPlatform = ARUSearchCriteriaSql.getPlatformId(conn, tPlatform, bitLength);

            String tRelease = theTarget.getTargetRelease();
            lTargetRelease = ARUSearchCriteriaSql.getReleaseId(conn, tRelease, prodId);
        }

        // The target platform is not compared here, so only the release proximity decides the
        // result.
        if (lPatchPlatform == PatchConsts.l_PLATFORM_GENERIC) {
            //all paltforms
            if (lPatchRelease == lTargetRelease)
                retVal = true;
            else {
                long diff = lPatchRelease - lTargetRelease;
                if (Math.abs(diff) <= 40)
                    retVal = true;
            }
        } else {
            if (lPatchPlatform == lTargetPlatform) {
                if (lPatchRelease == lTargetRelease)
                    retVal = true;
                else {
                    long diff = lPatchRelease - lTargetRelease;
                    if (Math.abs(diff) <= 40)
                        retVal = true;
                }
            }
        }

        return retVal;
    }

    // ===================================================================================
    // UI Provider Methods ..
    // ===================================================================================

    public static DataObject populateTargetShuttle(RenderingContext rc, String namespaceURI, 
                                                   String name) {
        DictionaryData data = new DictionaryData();

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
        Connection conn = EcmSessionUtil.getConnection(rc, bajaContext);

        Vector choiceTarget = new Vector();
        Vector choiceShuttle = new Vector();
        Vector selectedTarget = new Vector();

        HttpSession httpSess;
        httpSess = EcmSessionUtil.getHttpSession(rc);

        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
        VectorDOL shuttleTrailing = pwo.getselTargets();
        VectorDOL shuttleLeading = pwo.getchcTargets();

        VectorDOL sList = null;

        try {

            // The selected list takes priority over the choice list as the one to validate,
            // because it reflects the user's picks.
            if (shuttleTrailing != null)
                sList = shuttleTrailing; //prioritize the list
            else if (shuttleLeading != null)
                sList = shuttleLeading;

            if (sList != null) {
                //validate the current target list with new patch selection; drop the lists if incompatible
                boolean status = validateCurrentTargetList(rc, conn, pwo, sList);
                // Clearing both session lists, and not just the locals, makes the next render
                // rebuild from the repository instead of reusing stale targets.
                if (!status) {
                    pwo.setselTargets(null);
                    pwo.setchcTargets(null);
                    shuttleTrailing = null;
                    shuttleLeading = null;
                    data.put("status", "success");
                }
            }

            // A surviving selected list is reused as it stands, together with the choice list if
            // one was stored, and no repository query for targets is made.
            if (shuttleTrailing != null) {
                data.put("selectedTargets", shuttleTrailing);

                if (shuttleLeading != null) {
                    data.put("choiceTargets", shuttleLeading);
                }

                data.put("status", "success");
            } else {
                String ttype = pwo.getPatchTargetType();
                String platform = null;
                String version = null;
                String pType = null;

                // Search criteria come from the patch to apply when it has a nonzero bug number.
                // Otherwise they come from the lookup patch at the stored index, whose product
                // also replaces the target type. If neither exists, all criteria except the target
                // type stay null.
                ARUPatchData selPatch = pwo.getARUPatchToApply();
                if ((selPatch != null) && (selPatch.getBugNo() != 0)) {
                    platform = ARUSearchCriteriaSql.getPlatformName(conn, selPatch.getPlatform());
                    version = selPatch.getRelease();
                    pType = selPatch.getType();
                } else {
                    String strIdx = pwo.getPatchIdx();
                    if (strIdx != null) {
                        ArrayList patchData = pwo.getARULookupPatches();
                        int selIdx = Integer.parseInt(strIdx);
                        ARUPatchData patch = (ARUPatchData)patchData.get(selIdx);
                        ttype = ARUSearchCriteriaSql.getTargetType(conn, patch.getProduct());
                        platform = ARUSearchCriteriaSql.getPlatformName(conn, patch.getPlatform());
                        version = patch.getRelease();
                        pType = patch.getType();
                    }
                }

                TargetsVectorDOL choiceDOL = null;
                choiceTarget =
                        TargetsSql.getTargetsAll(data, bajaContext, pwo, conn, pType, ttype, platform, 
                                                 version);

                TargetsSql selTarget = pwo.getTargetToPatch();

                boolean isfound = false;

                // With a preselected target, candidates are split in one pass. A candidate whose
                // trimmed name matches goes to the selected list, and every other candidate goes
                // to the choice list, so no target appears in both. The selected entry is written
                // to the data only when a match exists.
                if (selTarget != null) {
                    selectedTarget = new Vector(1);

                    for (int i = 0; i < choiceTarget.size(); i++) {
                        TargetsSql chcTarget = (TargetsSql)choiceTarget.get(i);
                        String cmprTarget = chcTarget.getTargetName();

                        int idx = cmprTarget.indexOf("(");
                        if (idx != -1)
                            cmprTarget = cmprTarget.substring(0, idx).trim();

                        if (cmprTarget.equals(selTarget.getTargetName())) {
                            isfound = true;
                            selectedTarget.add(chcTarget);
                            TargetsVectorDOL selectedDOL = new TargetsVectorDOL(selectedTarget);
                            data.put("selectedTargets", selectedDOL);
                        } else
                            choiceShuttle.add(choiceTarget.get(i));
                    }

                    choiceDOL = new TargetsVectorDOL(choiceShuttle);
                } else
                    choiceDOL = new TargetsVectorDOL(choiceTarget);

                data.put("choiceTargets", choiceDOL);
                data.put("status", "success");
            }
        } catch (Throwable t) {
            // Any failure, including a bad index or an empty list, is reported in the returned
            // data rather than thrown. The message text is followed by the Throwable's own
            // message.
            ResourceBundle rb =
                NLSUtil.getBundle(PatchResourceBundle.class.getName(), 
                                  bajaContext.getServletRequest());
            data.put("errhdr", rb.getString("MSGHDR_LOADTARGETS"));
            data.put("errmsg", 
                     new StringBuffer().append(rb.getString("MSGERR_LOADTARGETS")).append(t.getMessage()).toString());
            data.put("status", "failure");
        }


        return data;
    }
}
