package oracle.sysman.vxx.vxxn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VxxnStringUtilTest
{
  @Test
  public void identifiersFollowTheDatabaseRules()
  {
    assertTrue(VxxnStringUtil.isValidOracleID("RBS_01$#"));
    assertTrue(VxxnStringUtil.isValidOracleID("\"my segment\""));
    assertFalse(VxxnStringUtil.isValidOracleID("1RBS"));
    assertFalse(VxxnStringUtil.isValidOracleID("RBS-01"));
    assertFalse(VxxnStringUtil.isValidOracleID("A234567890123456789012345678901"));
    assertFalse(VxxnStringUtil.isValidOracleID("\"\""));
  }
}
