/*
 * Compares two dot-separated version strings part by part, so that for example 9.2 orders before
 * 10. The shorter version is first extended with ".0" parts until both have the same number of
 * parts. Each pair of parts is then left-padded with zeros to equal length and compared as
 * strings, so numeric parts compare by value. The first unequal pair decides the result.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.StringTokenizer;

/**
 **  Stores a database version such as 9.2 or 10
 **  Version parts are delimited by .
 **/
public class OracleDBVersion
{
    private String m_version;

    public OracleDBVersion(String version)
    {
        m_version = version;
    }

    public int compareTo(OracleDBVersion  version)
    {
       return compareVersion(m_version , version.m_version);
    }

    public static int compareVersion(String  version1, String version2)
    {
       // Identical strings return 0 at once, without tokenizing.
       if (version1.compareTo(version2) == 0)
          return 0;

      StringTokenizer ver1Tokens = new StringTokenizer(version1,".");
      StringTokenizer ver2Tokens = new StringTokenizer(version2,".");

      int comparisionRes = 0;
      int cntTkns1 = ver1Tokens.countTokens();
      int cntTkns2 = ver2Tokens.countTokens();
      // Padding with ".0" makes "10" and "10.0" compare equal. For "9.2" against "10", version2
      // becomes "10.0".
      if (cntTkns1 != cntTkns2)
      {
          if (cntTkns1 > cntTkns2)
          {
              String ver = version2;
              for (int i = 0; i < (cntTkns1 - cntTkns2); i++)
                  ver = ver + ".0";
              ver2Tokens = new StringTokenizer(ver,".");
          }
          else
          {
              String ver = version1;
              for (int i = 0; i < (cntTkns2 - cntTkns1); i++)
                  ver = ver + ".0";
              ver1Tokens = new StringTokenizer(ver,".");
          }

      }

      while (ver1Tokens.hasMoreTokens() &&  ver2Tokens.hasMoreTokens())
      {
          String token1 = ver1Tokens.nextToken();
          String token2 = ver2Tokens.nextToken();

          // Pad the shorter token with leading zeros so both compare numerically
          if (token1.length() > token2.length())
          {
              int n = token1.length() - token2.length();
              for (int i = 0; i < n; i++)
                  token2 = "0" + token2;
          }
          else if (token1.length() < token2.length())
          {
              int n = token2.length() - token1.length();
              for (int i = 0; i < n; i++)
                  token1 = "0" + token1;
          }

          // The value returned is the raw String.compareTo difference rather than -1 or 1, so
          // callers should test only its sign.
          if ((comparisionRes = token1.compareTo(token2)) != 0)
              break;
      }

      return comparisionRes;
    }
}
