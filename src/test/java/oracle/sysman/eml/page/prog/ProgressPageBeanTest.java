package oracle.sysman.eml.page.prog;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.page.prog.ProcessBean;

import org.junit.Test;

/** The progress page's background processing of a client that reports its steps itself. */
public class ProgressPageBeanTest
{
    /** A client's work: its first step succeeds, its second fails. */
    public static class Work
    {
        public void run()
        {
            ProcessBean.getProcessBean().setSuccessForStep(0);
            throw new IllegalStateException("disk full");
        }
    }

    /** A failing or missing processing method ends the process, as an error of the step it reached. */
    @Test
    public void aFailingClientMethodEndsTheProcessAsAnError() throws Exception
    {
        for (String method : new String[] { "run", "rnu" })
        {
            ProcessBean pb = new ProcessBean();
            pb.setClientUpdatedStatus(true);
            pb.setProcessingObject(new Work());
            pb.setMethodName(method);
            pb.addStep("copy", "Copy the files");
            pb.addStep("start", "Start the database");
            ProgressPageBean ppb = new ProgressPageBean();
            ppb.setProcessBean(pb);
            ppb.startProcessing(true);
            for (int i = 0; i < 100 && pb.getProcessingStatus() == ProcessBean.PROCESS_IN_PROGRESS; i++)
                Thread.sleep(50);
            assertEquals(method, ProcessBean.PROCESS_ERROR, pb.getProcessingStatus());
            assertEquals(method, method.equals("run") ? "SUCCESS" : "ERROR", pb.getStatusForStep(0));
            assertEquals(method, method.equals("run") ? "ERROR" : "NOT_EXECUTED", pb.getStatusForStep(1));
        }
    }
}
