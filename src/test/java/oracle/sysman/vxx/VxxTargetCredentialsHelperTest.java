package oracle.sysman.vxx;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

public class VxxTargetCredentialsHelperTest
{
  @Test
  public void credentialsSurviveAnAnyRoundTrip() throws Exception
  {
    Any any = ORB.init().create_any();
    VxxTargetCredentialsHelper.insert(any,
      new VxxTargetCredentials("scott", "tiger", "orcl", "SYSDBA", "en_US"));

    VxxTargetCredentials back = VxxTargetCredentialsHelper.extract(any);
    assertEquals("scott", back.username);
    assertEquals("tiger", back.password);
    assertEquals("orcl", back.service);
    assertEquals("SYSDBA", back.role);
    assertEquals("en_US", back.strLocale);
    assertEquals(VxxTargetCredentialsHelper.id(), any.type().id());
  }
}
