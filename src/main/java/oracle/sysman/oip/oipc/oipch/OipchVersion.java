package oracle.sysman.oip.oipc.oipch;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * OSD-independent Version for Operating System or Packages
 */
public class OipchVersion
    implements OipchICompatComparable, OipchIDisplayable, OipchIComparable
{
  private String m_sVersion;

  private String m_sDisplayVersion;

  private static final String S_DOT = ".";

  private static final int ALL_TRAILING_ZEROS = 0;

  private static final int ALL_TRAILING_ZEROS_WITH_CHAR = 1;

  private static final int NON_TRAILING_ZEROS = 2;

  /**
   * Constructs a Version with the String version specified
   */
  public OipchVersion(String sVer)
  {
    // The display version and the compared version start out identical.
    this(sVer, sVer);
  }

  /**
   * Constructs a Version with the display version and the String version specified
   */
  OipchVersion(String sDisplayVersion, String sVer)
  {
    m_sDisplayVersion = sDisplayVersion;
    m_sVersion = sVer;

  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.sysman.oip.oipc.oipch.OipchIComparable#compare(java.lang.Object)
   */
  public int compare(Object other)
  {
    // 8 - error, 1 - equal
    int iResult = 8;
    // A null argument, or one that is not an OipchVersion, gives 8 (error); the same reference
    // gives 1 without parsing.
    if (other != null)
    { // if the same object reference return equal
      if (this == other)
      {
        iResult = 1;
      }// if other object is of the same type
      else if (other instanceof OipchVersion)
      {
        OipchVersion v = (OipchVersion) other;
        // compare the version parts
        iResult = this.compare(v);
      }
      else
      { // argument of another type
        iResult = 8;
      }
    }// return ERROR if you get a null comparator object
    return iResult;
  }

  /**
   * Returns TRUE if this version is equal to or greater than the other version,
   * otherwise FALSE
   */
  public boolean isCompatible(Object other)
  {
    boolean bRet = false;
    if (other != null && other instanceof OipchVersion)
    {
      int iret = compare((OipchVersion) other);
      // Result 1 means equal and 4 means this version is greater, so "1.2" is compatible with
      // "1.1" but not with "1.3".
      if (iret == 1 || iret == 4)
      {
        bRet = true;
      }
    }
    return bRet;
  }

  /**
   * Returns the string representation of this object for display purposes.
   * 
   * @return String Version for display purpose
   * @see oracle.sysman.oip.oipc.oipch.OipchIDisplayable# getDisplayName()
   */
  public String getDisplayName()
  {
    // Falls back to the compared version string when no display version is set.
    return m_sDisplayVersion == null ? m_sVersion : m_sDisplayVersion;
  }

  /**
   * Returns the Version for this OS
   * 
   * @return String Version
   */
  public String getVersion()
  {
    return m_sVersion;
  }

  /**
   * Compares the dot separated parts of both versions.
   * Returns 1 if equal, 4 if this version is greater and 2 otherwise.
   */
  private int compare(OipchVersion other)
  {

    // assume this object is less
    int retVal = 2;

    // get the parts of this and the other object
    List digs1 = getVerDigits(this.getVersion(), S_DOT);
    List digs2 = getVerDigits(other.getVersion(), S_DOT);
    // get number of parts in each object
    int numdigs1 = digs1.size();
    int numdigs2 = digs2.size();
    // get the minumum number of parts in each object.
    int numiter = Math.min(numdigs1, numdigs2);

    // compare each part in turn with each other part
    int i = 0;
    // Parts are compared from left to right, and the first unequal part decides. Example: "1.10"
    // against "1.9" compares 10 with 9 as numbers, giving 4.
    for (i = 0; i < numiter; i++)
    {
      // compare each part of this obect with part of the other object
      int comp = partCompare((String) digs1.get(i), (String) digs2.get(i),
          false);
      // continue while the parts are equal
      if (comp == 1)
      {
        retVal = 1;
      }
      else
      {
        if (comp == 4)
        {
          retVal = 4;
        }
        else if (comp == 2)
        {
          retVal = 2;
        }
        // break from comparison at the first differing part
        break;
      }
    }

    // all common parts are equal: the version with more parts is the
    // different one, unless its remaining parts are all plain zeros
    if (retVal == 1 && i == numiter)
    {
      // Extra parts that are plain zeros do not count, so "1.2.0" equals "1.2". A part with a
      // letter such as "0a" does count, so "1.2.0a" is greater than "1.2".
      if (numdigs1 > numiter)
      {
        if (areAllTrailingZeros(digs1, numiter) != ALL_TRAILING_ZEROS)
        {
          retVal = 4;
        }
      }
      else if (numdigs2 > numiter
          && areAllTrailingZeros(digs2, numiter) != ALL_TRAILING_ZEROS)
      {
        retVal = 2;
      }
    }
    return retVal;
  }

  /**
   * Checks whether all the numeric values after the extent
   * (The number of digits in the version that it got compared with) in the list 
   * are 0s
   * @param digitList complete list
   * @param start offset from where it needs to be checked
   */
  private int areAllTrailingZeros(List digitList, int start)
  {
    int iRet = ALL_TRAILING_ZEROS;
    // Returns on the first part that is nonzero or that has a trailing letter; an empty or
    // all-zero tail gives ALL_TRAILING_ZEROS.
    for (int j = start; j < digitList.size(); j++)
    {
      String verPart = (String) digitList.get(j);

      // verify the digit value at the position
      int dig = (int) digitValue(verPart, false);
      if (dig != 0)
      {
        iRet = NON_TRAILING_ZEROS;
        break;
      }
      else
      {
        // last character in the part is not a number but letter
        // e.g. if verPart = 0a
        char c = verPart.charAt(verPart.length() - 1);
        if (Character.isLetter(c))
        {
          iRet = ALL_TRAILING_ZEROS_WITH_CHAR;
          break;
        }
      }
    }
    return iRet;
  }

  private int partCompare(String ver1pt, String ver2pt, boolean bMkFraction)
  {

    // get the numeric value of the string.
    double dig1 = digitValue(ver1pt, bMkFraction);
    double dig2 = digitValue(ver2pt, bMkFraction);

    // compare the numeric value: 2 - less, 1 - equal, 4 - greater
    double diff = dig1 - dig2;
    // With fractions off, parts compare as whole numbers, so "05" equals "5".
    int retval = (diff < 0.0 ? 2
        : diff == 0.0 ? 1
            : 4);

    // if the part is same no need to digress further compare.
    if (retval != 1)
    {
      return retval;
    }

    // get the last characters of the parts
    int pt1len = ver1pt.length();
    // A part must be non-empty; an empty part throws StringIndexOutOfBoundsException.
    // StringTokenizer never yields an empty token, so parts from getVerDigits always have at least
    // one character.
    char pt1lc = ver1pt.charAt(pt1len - 1);
    boolean pt1let = Character.isLetter(pt1lc);
    int pt2len = ver2pt.length();
    char pt2lc = ver2pt.charAt(pt2len - 1);
    boolean pt2let = Character.isLetter(pt2lc);

    // if one of the numeric String has letter as last char.
    if (pt1let || pt2let)
    {
      // both the parts have letter as the last char
      if (pt1let && pt2let)
      {
        // compare the characters.
        // usually letters are appended at the end of the string
        // a letter change should enforce an incompatible release
        // for example : 1.2.3a is not compatible with 1.2.3b
        String pt1ls = String.valueOf(Character.toUpperCase(pt1lc));
        String pt2ls = String.valueOf(Character.toUpperCase(pt2lc));

        // Letters are compared without regard to case, so "3a" equals "3A" and "3a" is less than
        // "3b".
        int iret = pt1ls.compareTo(pt2ls);
        retval = (iret < 0 ? 2 :
            iret == 0 ? 1 : 4);
      }
      else if (pt1let)
      {
        // if version number is same and only the local version has a letter
        // then the local version is greater
        retval = 4;
      }
      else
      {
        // if only the version to be compared has a trailing letter then
        // the local version is less than the version to be compared
        retval = 2;
      }
    }
    return retval;
  }

  /**
   * Returns the numeric value of a version part, ignoring a trailing letter
   * @param verPart version part
   * @param makeFraction whether the value is read as a fraction
   * @return numeric value of the part
   */
  private double digitValue(String verPart, boolean makeFraction)
  {
    double dig = 0.0;
    int verPartLen = verPart.length();
    char lastChar = verPart.charAt(verPartLen - 1);
    String verPartVal = null;
    // last character in the part is not a number but letter
    // e.g. if verPart = 0a
    if (!Character.isDigit(lastChar))
    {
      // the last character will be ignored.
      verPartVal = verPart.substring(0, verPartLen - 1);

    }
    else
    {
      // all characters are number.
      verPartVal = verPart;
    }

    if (makeFraction)
    {
      // With makeFraction on, "5" is read as ".5", so "05" (0.05) and "5" (0.5) compare as
      // different values.
      verPartVal = S_DOT + verPartVal;
    }
    // A part that is only a letter becomes "", and Double.valueOf throws NumberFormatException for
    // it.
    dig = Double.valueOf(verPartVal).doubleValue();
    return dig;
  }

  private List getVerDigits(String verStr, String sDelims)
  {
    List retVect = new ArrayList();
    if (verStr != null && verStr.length() > 0)
    {
      if (sDelims == null)
      {
        sDelims = S_DOT;
      }
      // Each delimiter character splits, and adjacent delimiters add no empty parts, so "1..2"
      // gives ["1","2"].
      StringTokenizer st = new StringTokenizer(verStr, sDelims);
      while (st.hasMoreTokens())
      {
        retVect.add(st.nextToken());
      }
    }
    // A null or empty version gives an empty list, and it then compares equal to any version whose
    // parts are all plain zeros.
    return retVect;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object obj)
  {
    // Throws ClassCastException for an argument that is not an OipchIComparable. A null argument
    // gives false.
    return compare((OipchIComparable) obj) == 1;
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  public int hashCode()
  {
    // The hash is built from the parts as compare reads them: numeric values, a trailing letter
    // without regard to case, and no trailing parts that are plain zeros.
    List digs = getVerDigits(m_sVersion, S_DOT);
    int hash = 0;
    try
    {
      int end = digs.size();
      while (end > 0 && areAllTrailingZeros(digs, end - 1) == ALL_TRAILING_ZEROS)
      {
        end--;
      }
      for (int i = 0; i < end; i++)
      {
        String part = (String) digs.get(i);
        char lc = part.charAt(part.length() - 1);
        hash = 31 * hash
            + Double.valueOf(digitValue(part, false) + 0.0).hashCode();
        if (Character.isLetter(lc))
        {
          hash += Character.toUpperCase(lc);
        }
      }
    }
    catch (NumberFormatException e)
    {
      hash = 0;
    }
    return hash;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    return getVersion();
  }

  /**
   * Sets the given value as the version value of this object.
   * 
   * @param sParam
   */
  public void setParameter(String sParam)
  {
    // Changes only the compared version; the display version keeps its earlier value.
    m_sVersion = sParam;
  }

  /**
   * Sets the given string as the version value for this object
   * @param version
   */
  protected void setVersion(String version)
  {
    m_sVersion = version;
  }
}
