/*
 * Connects to the remote management daemon at the URL given as the first argument and fetches
 * metadata for the target whose type and name are the second and third arguments. For each metric
 * in that metadata it prints the metric definition and then the metric's current value as XML on
 * standard output. A failed value fetch is reported on standard error, and the loop continues with
 * the next metric.
 */
package oracle.sysman.emSDK.emd.comm.test;

import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

/**
 * Prints all the metric value for the specifed targettype:name
 * to stdout in xml.
 * Requires three args [url\targettype\targetname]
 *
 */
public class PrintAllMetrics
{
    public static void main(String args[]) throws Exception {
        String url        = args[0];
        String ttype      = args[1];
        String tname      = args[2];

        EMDClient client = EMDClient.createRemoteEMDClient(url);

        TargetMetadata mdata = client.getTargetMetadata(ttype, tname);
        Vector metrics = mdata.getMetrics();
        // Metadata with no metrics vector counts as zero metrics, so only the count line is
        // printed.
        int numMetrics = (metrics != null) ? metrics.size() : 0;
        System.out.println("# of metrics : " + numMetrics);
        int index;

        for(index = 0;index <numMetrics;index++)
        {
            Metric metric = (Metric)metrics.elementAt(index);
            printXml(metric);
            MetricQuery mq = new MetricQuery(ttype, tname, metric.getMetricId());
            System.out.println("Value for metric  : " + metric.getMetricId());
            try {
                MetricResult rslt = client.getMetric(mq, false);
                printXml(rslt);
            }
            catch (MetricGetException mge) {
                System.err.println(mge.getMessage());
                mge.printStackTrace();
            }
            catch (NoSuchTargetException nste) {
                System.err.println(nste.getMessage());
                nste.printStackTrace();
            }

        }
    }

    private static void printXml(XmlPrintable xml) throws Exception {
        // A fresh writer wraps System.out on every call, and it is flushed rather than closed so
        // that standard output stays usable for later prints.
        XmlPrintWriter pw = new XmlPrintWriter(System.out);
        pw.printXml(xml);
        pw.flush();
    }
}
