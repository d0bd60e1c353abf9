/*
 * Contract for lending repository sessions and taking them back afterwards.
 */
package oracle.sysman.vdb;

public interface VdbRepSessionPool
{

  public VdbAutoCommitSession getRepositorySession(boolean hasLock);

  public void releaseRepositorySession(VdbSession vsess);

}
