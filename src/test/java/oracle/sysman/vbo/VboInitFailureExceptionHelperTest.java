package oracle.sysman.vbo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

public class VboInitFailureExceptionHelperTest
{
  @Test
  public void exceptionKeepsItsFieldsOverTheWire() throws Exception
  {
    Any any = ORB.init().create_any();
    VboInitFailureExceptionHelper.insert(any,
      new VboInitFailureException(1017, "invalid username/password", new String[] {"SCOTT"}));

    VboInitFailureException back = VboInitFailureExceptionHelper.extract(any);
    assertEquals(1017, back.errorCode);
    assertEquals("invalid username/password", back.reason);
    assertArrayEquals(new String[] {"SCOTT"}, back.data);
    assertEquals(VboInitFailureExceptionHelper.id(), any.type().id());
  }
}
