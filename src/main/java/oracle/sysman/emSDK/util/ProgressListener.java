package oracle.sysman.emSDK.util;

/**
 * Is told how a long task goes: each step reached, then its end.
 */
public interface ProgressListener
{
    /** The task has reached the given step (counted from 1). */
    public void atStep(int step);

    /** The task has finished. */
    public void completedTask();
}
