package oracle.sysman.vxx.vxxx;

import oracle.sysman.util.jdk.StringUtil;

/**
 * The management server's name for the string and byte conversions of StringUtil: hex text to
 * and from bytes, and strings to and from their serialized bytes.
 */
public class VxxxString extends StringUtil
{
}
