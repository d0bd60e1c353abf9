/*
 * Checks the events a console object sends its listeners when it is saved twice while its backend
 * reports it is still being created. Each listener method appends its event's name to a shared
 * buffer, so the assertion sees both which events came and in what order.
 */
package oracle.sysman.vto;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import oracle.sysman.vbo.VboObject;

import org.junit.Test;

/** The events of a console object that is saved. */
public class VtoObjectTest
{
    /** A new object saved, edited and saved again: created, then modified. */
    @Test
    public void secondSaveOfANewObjectIsAModification() throws Exception
    {
        VtoObject obj = new VtoObject() {};
        // a backend still being created, as the property sheet's Apply leaves it
        obj.setBackendObj((VboObject)Proxy.newProxyInstance(VboObject.class.getClassLoader(),
            new Class[] { VboObject.class },
            (proxy, m, args) -> m.getName().equals("isCreating") ? Boolean.TRUE : null));
        final StringBuilder heard = new StringBuilder();
        obj.addVtoAdminObjectListener(new VtoAdminObjectListener()
        {
            public void objectCreated(VtoAdminObjectEvent e) { heard.append("created "); }
            public void objectModified(VtoAdminObjectEvent e) { heard.append("modified "); }
            public void objectRemoved(VtoAdminObjectEvent e) { heard.append("removed "); }
        });
        // The proxy answers isCreating true on both calls, so the switch to a modification must
        // come from the object's own state. A backend method with a primitive result would get
        // null from the proxy and throw NullPointerException.
        obj.updateDataSource(false);
        obj.updateDataSource(false);
        assertEquals("created modified ", heard.toString());
    }
}
