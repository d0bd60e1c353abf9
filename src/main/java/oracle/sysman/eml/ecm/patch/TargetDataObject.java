/*
 * Exposes one TargetsSql as a DataObject, so UI bindings can read its name, type, platform and
 * release by those four keys.
 */
package oracle.sysman.eml.ecm.patch;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;

public class TargetDataObject implements DataObject {

    private TargetsSql m_target;

    //  === constructors ===
    public TargetDataObject(TargetsSql target) {
        super();
        m_target = target;
    }

    //  === DataObject implementation ===

    public Object selectValue(RenderingContext context, Object select) {
        try {
            if (select.equals("targetName"))
                return m_target.getTargetName();
            else if (select.equals("targetType"))
                return m_target.getTargetType();
            else if (select.equals("targetPlatform"))
                return m_target.getTargetPlatform();
            else if (select.equals("targetRelease"))
                return m_target.getTargetRelease();
        } catch (Throwable t) {
            // An error while reading the target becomes an "Error: " text value instead of
            // propagating. Any other key yields null.
            return new StringBuffer().append("Error: ").append(t.getMessage()).toString();
        }
        return null;
    }
}
