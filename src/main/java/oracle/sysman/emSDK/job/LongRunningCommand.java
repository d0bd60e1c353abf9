/*
 * Marker interface with no members; implementing it only tags a type.
 */
package oracle.sysman.emSDK.job;

public abstract interface LongRunningCommand
{
}
