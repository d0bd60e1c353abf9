/*
 * Supplies data objects for the pages of a four-step host comparison wizard, each built fresh as a
 * DictionaryData from the current page. getWizardStep maps the page name to a train position and
 * step number, and populateTrainLabels builds the localized step labels. getButtonBar picks a
 * button bar variant, and both it and populateTrainLabels act only when the page property
 * multiSnapshotsComparisonCaseFlag is exactly "true". The only shared state is the static
 * trackResourceBundleClass, filled through loadClass on the first label build and reused
 * afterwards. None of the methods reads its namespace or name arguments.
 */
package oracle.sysman.eml.ecm.track.compare;

import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.VectorDOL;

public class CompareHostsData {

    /**
     * In every branch the step number is one above the zero-based train index, and maxValue is
     * fixed at "4". For example, compareWiz_Schedule yields trainIndex "2", stepOfIndex "3" and
     * skipValidate FALSE. compareWiz_Review yields "3", "4", finalStep "true" and skipValidate
     * TRUE. A page name that matches no branch leaves both indices null and sets no finalStep.
     */
    public static DataObject getWizardStep(RenderingContext rctx, String sNamespace, String sName) {
        // field names
        String S_TRAIN_INDEX = "trainIndex";
        String S_STEPOF_INDEX = "stepOfIndex";
        String S_MAXVAL_INDEX = "maxValue";
        String S_FINALSTEP = "finalStep";
        String S_SKIPVALIDATE = "skipValidate";
        DictionaryData dd = new DictionaryData();
        Page page = BajaRenderingContext.getPage(rctx);
        String sMaxVal = null;
        String sTrainIdx = null;
        String sStepIdx = null;
        // whether or not next will verify: only the schedule step verifies
        Boolean bSkipVerify = Boolean.TRUE;

        String sCurrPage = page.getName();
        if (sCurrPage.equals("ecm/track/compare/compareWizardSelectFirstTarget")) {
            sTrainIdx = "0";
            sStepIdx = "1";
        } else if (sCurrPage.equals("ecm/track/compareWizard/compareWiz_ComparisonHosts")) {
            sTrainIdx = "1";
            sStepIdx = "2";
        } else if (sCurrPage.equals("ecm/track/compareWizard/compareWiz_AddMultHosts")) {
            sTrainIdx = "1";
            sStepIdx = "2";
        } else if (sCurrPage.equals("ecm/track/compareWizard/compareWiz_Schedule")) {
            sTrainIdx = "2";
            sStepIdx = "3";
            bSkipVerify = Boolean.FALSE;
        } else if (sCurrPage.equals("ecm/track/compareWizard/compareWiz_Review")) {
            sTrainIdx = "3";
            sStepIdx = "4";
            dd.put(S_FINALSTEP, "true");
        }

        sMaxVal = "4";
        dd.put(S_SKIPVALIDATE, bSkipVerify);
        dd.put(S_TRAIN_INDEX, sTrainIdx);
        dd.put(S_STEPOF_INDEX, sStepIdx);
        dd.put(S_MAXVAL_INDEX, sMaxVal);
        return dd;
    }

    /**
     * Returns a dictionary holding a trainSteps list of four labels only when the page flag is
     * "true". Otherwise the result has no trainSteps entry, although the resource bundle is still
     * loaded first.
     */
    public static DataObject populateTrainLabels(RenderingContext rctx, String sNamespace,
            String sName) {
        // field names
        String S_STEP = "step";
        String S_TRAINSTEPS = "trainSteps";
        String S_DISABLED = "disabled";

        DictionaryData dd = new DictionaryData();
        BajaContext ctx = BajaRenderingContext.getBajaContext(rctx);
        VectorDOL trainSteps = new VectorDOL();
        Page page = BajaRenderingContext.getPage(rctx);
        HttpSession httpSess = EcmSessionUtil.getHttpSession(rctx);
        String disabled = "false";
        
        // The bundle class is resolved once: the first call fills the static
        // trackResourceBundleClass through loadClass, and later calls reuse it. Only the class
        // name is passed to NLSUtil, together with the current servlet request.
        ResourceBundle trackResourceBundle = NLSUtil.getBundle(
                (trackResourceBundleClass != null ? trackResourceBundleClass
                        : (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
                ctx.getServletRequest());

        // On the add-multiple-hosts page, every step except step 2 is marked disabled. Step 2
        // always stores "false", while the other three steps take this value.
        if (page.getName().equals("ecm/track/compareWizard/compareWiz_AddMultHosts")) {
            disabled = "true";
        }
        String multiSnapshotsComparisonCaseFlag = page.getProperty("multiSnapshotsComparisonCaseFlag");
        // The session attribute is cast to String, so a non-String value under fileComparisonCase
        // throws ClassCastException here. An absent attribute yields null and selects the host
        // label.
        String flagString = (String) httpSess.getAttribute("fileComparisonCase");
        
        if (multiSnapshotsComparisonCaseFlag != null
                && multiSnapshotsComparisonCaseFlag.equals("true")) {
            // Set up labels for each step
            DictionaryData step = new DictionaryData();

            // Differ the heading of the First page of the Wizard
            // depending on whether a file comparison is running
            if (flagString != null && flagString.equals("true")) {
                step.put(S_STEP, trackResourceBundle.getString("FILE"));
            } else {
                step.put(S_STEP, trackResourceBundle.getString("STEP_PAGE_HOST"));
            }
            step.put(S_DISABLED, disabled);
            trainSteps.addItem(step);

            // Step 2
            step = new DictionaryData();
            step.put(S_STEP, trackResourceBundle.getString("STEP_PAGE_COMPARISONHOSTS"));
            step.put(S_DISABLED, "false");
            trainSteps.addItem(step);

            // Step 3
            step = new DictionaryData();
            step.put(S_STEP, trackResourceBundle.getString("STEP_PAGE_SCHEDULE"));
            step.put(S_DISABLED, disabled);
            trainSteps.addItem(step);

            // Step 4
            step = new DictionaryData();
            step.put(S_STEP, trackResourceBundle.getString("STEP_PAGE_REVIEW"));
            step.put(S_DISABLED, disabled);
            trainSteps.addItem(step);

            dd.put(S_TRAINSTEPS, trainSteps);
        } // End of If check to check Multi Host Comparison Flag
        return dd;

    }

    /**
     * Applies the same page flag test as populateTrainLabels. Only "true" selects "multiStep"; any
     * other value, including a missing property or "TRUE", selects "twoStep".
     */
    public static DataObject getButtonBar(RenderingContext rctx, String sNamespace, String sName) {
        // field names
        String S_BBAR = "bbar";

        DictionaryData dd = new DictionaryData();
        Page page = BajaRenderingContext.getPage(rctx);
        String multiSnapshotsComparisonCaseFlag = page.getProperty("multiSnapshotsComparisonCaseFlag");
        if (multiSnapshotsComparisonCaseFlag != null
                && multiSnapshotsComparisonCaseFlag.equals("true")) {
            dd.put(S_BBAR, "multiStep");
        } else {
            dd.put(S_BBAR, "twoStep");
        }

        return dd;
    }

    /**
     * <p>
     * This method loads a class designated by the fully qualified classname.
     * A ClassNotFoundException is rethrown as a NoClassDefFoundError.
     * </p>
     * 
     * @param className The fully qualified classname
     * @return The Class object of the designated class
     * 
     */

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cache for the bundle class, null until populateTrainLabels first needs it. Being static and
     * package-visible, it holds one value shared by all callers.
     */
    static Class trackResourceBundleClass;

}
