package oracle.sysman.vde;

import org.omg.CORBA.portable.IDLEntity;

/**
 * CORBA struct describing a metric on a target along with its thresholds. Its field order must
 * match VdeDiagMetricHelper.
 */
public final class VdeDiagMetric implements IDLEntity
{
    /** A unique string representing the metric */
    public java.lang.String strMetricID;
    /** Metric data source */
    public java.lang.String strDataSource;
    /** Target for the metric */
    public java.lang.String strTarget;
    /** Type of the target for the metric */
    public java.lang.String strTargetType;
    /** The thresholds for the metric */
    public oracle.sysman.vde.VdeDiagThreshold[] thresholds;
    /**
     * Leaves every field null. CORBA wstring writes expect non-null strings.
     */
    public VdeDiagMetric () { }
    public VdeDiagMetric (java.lang.String strMetricID, java.lang.String strDataSource, java.lang.String strTarget, java.lang.String strTargetType, oracle.sysman.vde.VdeDiagThreshold[] thresholds)
    {
        this.strMetricID = strMetricID;
        this.strDataSource = strDataSource;
        this.strTarget = strTarget;
        this.strTargetType = strTargetType;
        this.thresholds = thresholds;
    } // ctor
} // class VdeDiagMetric
