/*
 * Immutable holder pairing an integer availability status with a double interval, both set only in
 * the constructor.
 */
package oracle.sysman.eml.webapp.data;

/**
 * Helper Class to store the Availability data
 */
class AvailState
{
    private int    status;
    private double interval;

    public AvailState(int stat, double interval)
    {
        this.status = stat;
        this.interval = interval;
    }

    public int getStatus()
    {
        return status;
    }

    public double getInterval()
    {
        return interval;
    }

}
