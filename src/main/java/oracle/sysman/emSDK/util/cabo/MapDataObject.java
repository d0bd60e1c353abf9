package oracle.sysman.emSDK.util.cabo;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * A map that the web pages read as a DataObject: selecting a key gives its value.
 */
public class MapDataObject extends HashMap implements DataObject
{
    public MapDataObject()
    {
    }

    public MapDataObject(Map map)
    {
        super(map);
    }

    /**
     * The rendering context is not used. A missing key and a key mapped to null both give null.
     */
    public Object selectValue(RenderingContext context, Object select)
    {
        return get(select);
    }
}
