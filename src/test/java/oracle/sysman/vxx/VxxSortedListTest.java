package oracle.sysman.vxx;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VxxSortedListTest
{
  /** Elements are {name, option}; the key is the name, as in the grant lists. */
  static class Grants extends VxxSortedList
  {
    Grants() { super(1); }

    public int compareWithMask(Object a, Object b, int mask)
    {
      String[] x = (String[]) a, y = (String[]) b;
      int c = (mask & 1) != 0 ? x[0].compareTo(y[0]) : 0;
      if (c == 0 && (mask & 2) != 0)
        c = x[1].compareTo(y[1]);
      return c;
    }

    public void checkInstanceOf(Object o) { String[] s = (String[]) o; }

    Grants with(String name, String option) { insertElement(new String[] {name, option}); return this; }
  }

  @Test
  public void keepsOrderAndFindsByKey()
  {
    Grants g = new Grants().with("SELECT", "N").with("ALTER", "N").with("INSERT", "Y");
    assertEquals("ALTER", ((String[]) g.elementAt(0))[0]);
    assertEquals("SELECT", ((String[]) g.elementAt(2))[0]);
    assertEquals(1, g.search(new String[] {"INSERT", "?"}));
    assertEquals(-1, g.search(new String[] {"DELETE", "?"}));
  }

  @Test
  public void diffSplitsRevokesGrantsAndChanges()
  {
    Grants original = new Grants().with("ALTER", "N").with("SELECT", "N").with("INSERT", "N");
    Grants current = new Grants().with("SELECT", "Y").with("INSERT", "N").with("UPDATE", "N");
    Grants revoke = new Grants(), grant = new Grants();

    VxxSortedList.diff(original, current, revoke, grant, revoke, grant, VxxSortedList.ALL_FIELDS);

    assertEquals(2, revoke.size());       // ALTER is gone, SELECT N is replaced
    assertEquals(2, grant.size());        // UPDATE is new, SELECT Y replaces it
    assertEquals(-1, grant.search(new String[] {"INSERT", "N"}));

    Grants r2 = new Grants(), g2 = new Grants();
    VxxSortedList.diff(original, current, r2, g2, r2, g2, original.getKeyMask());
    assertEquals(1, r2.size());           // comparing keys only: option changes are no change
    assertEquals(1, g2.size());
  }
}
