/*
 * Strict less-than test that SearchResult.sort uses to order its result objects.
 */
package oracle.sysman.vd.euser.directory;

public interface SearchResultComparitor
{
    public boolean isLessThan(Object obj1, Object obj2);
}
