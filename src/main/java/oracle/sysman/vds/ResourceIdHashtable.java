package oracle.sysman.vds;

import java.util.Hashtable;

/**
 * ResourceIdHastable for holding all the resource-Id's
 * This class is just an alias for java.util.Hashtable, renamed for names debugging purposes.
 *
 * @see java.util.Hashtable
 *
 **/
class ResourceIdHashtable extends Hashtable
{
} /* end class ResourceIdHashtable */
