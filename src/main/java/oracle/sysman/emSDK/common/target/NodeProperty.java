/*
 * Holds a node property as a public name and value, and converts arrays of them to and from the
 * discovery layer's VxxNameValuePair arrays. In both directions, a null array becomes an empty
 * array rather than null.
 */
package oracle.sysman.emSDK.common.target;

import oracle.sysman.vxx.VxxNameValuePair;

/**
 * A property (name and value) of the node a job or event runs on.
 */
public class NodeProperty
{
    public String name;
    public String value;

    public NodeProperty(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public static NodeProperty[] nodePropsFromVdn(VxxNameValuePair[] pairs)
    {
        // When pairs is null, the length is 0 and the loop never runs. A null element inside a
        // non-null array would throw NullPointerException when its name is read.
        NodeProperty[] props = new NodeProperty[pairs == null ? 0 : pairs.length];
        for (int i = 0; i < props.length; i++)
            props[i] = new NodeProperty(pairs[i].name, pairs[i].value);
        return props;
    }

    public static VxxNameValuePair[] toVdn(NodeProperty[] props)
    {
        // When props is null, an empty array comes back, so callers can iterate over the result
        // without a null check.
        VxxNameValuePair[] pairs = new VxxNameValuePair[props == null ? 0 : props.length];
        for (int i = 0; i < pairs.length; i++)
            pairs[i] = new VxxNameValuePair(props[i].name, props[i].value);
        return pairs;
    }
}
