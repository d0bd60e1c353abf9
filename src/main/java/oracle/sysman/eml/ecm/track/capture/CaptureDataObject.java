/*
 * Wraps one target name as a DataObject for a shuttle row; selecting S_TARGETNAME yields that
 * name, and every other key yields null.
 */
package oracle.sysman.eml.ecm.track.capture;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

public class CaptureDataObject implements DataObject
{

    private String m_target = null;

    public CaptureDataObject(String target)
    {
        m_target = target;
    }

    public Object selectValue(RenderingContext context, Object select)
    {
        if(select.equals(CaptureConstants.S_TARGETNAME))
            return m_target;

        return null;
    }

    }
