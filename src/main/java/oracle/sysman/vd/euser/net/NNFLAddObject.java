/*
 * Performs LDAP entry changes through an NNFLWrapper session given at construction: creating an
 * entry from Attribute objects, deleting an entry by DN, and adding, replacing or deleting values
 * of one attribute. The attribute-value methods all pass through modifyAttributeValue into
 * protectedUdateEntry, which validates the attribute and values, wraps them in a single
 * NNFLUpdateParam and calls updateEntry with an operation code (1 add, 2 delete, 3 replace).
 * Integer results from the session are returned unchanged, and input that fails validation yields
 * 0 without any session call. Trace output goes to AdminTRACE whenever m_debug is set.
 */
package oracle.sysman.vd.euser.net;

import oracle.net.ldap.NNFLUpdateParam;
import oracle.net.ldap.NNFLWrapper;
import oracle.sysman.vd.euser.directory.Attribute;
import oracle.sysman.vt.euser.util.AdminTRACE;

public class NNFLAddObject
{
	/**
	 * Starts true and is never changed in this class, so every guarded debug call runs.
	 */
	private boolean m_debug = true;

	private NNFLWrapper m_session = null;

	public NNFLAddObject(NNFLWrapper session)
	{
		m_session = session;
	}

	public int addEntry(String dn, Attribute[] candidate, String opFlags)
			throws NNFLAddObjectException
	{
		int result = 0;

		// Convert to NNFLUpdateParams
		int numAttrs = candidate.length;
		if (m_debug)
			debug("addEntry: attrs of length [" + numAttrs + "]..");
		// One NNFLUpdateParam per attribute, in the same order as candidate, carrying the
		// attribute type and all its values.
		NNFLUpdateParam[] newItem = new NNFLUpdateParam[numAttrs];
		for (int i = 0; i < numAttrs; i++)
		{
			Attribute a = candidate[i];
			String name = a.getType();
			String[] val = a.getValues();
			if (m_debug)
				debug("addEntry: NNFLUpdateParam for [" + a.toString() + "]..");
			if (m_debug)
				debug("addEntry: type [" + name + "] values [" + val[0] + "]..");

			newItem[i] = new NNFLUpdateParam(name, val);
		}

		// call updateEntry through NNFL
		if (m_debug)
			debug("addEntry: updateEntry @ [" + dn + "]..");
		// A null opFlags selects the session overload without a flags argument; otherwise the
		// flags string is passed through. Both calls pass 0 as the last argument.
		if (opFlags == null)
		{
			result = m_session.updateEntry(dn, newItem, 0);
		}
		else
		{
			result = m_session.updateEntry(dn, opFlags, newItem, 0);
		}
		if (m_debug)
			debug("addEntry returned [" + result + "]..");

		return result;
	}

	/**
	 * Same as calling the three-argument form with null opFlags.
	 */
	public int addEntry(String dn, Attribute[] candidate)
			throws NNFLAddObjectException
	{
		return addEntry(dn, candidate, null);
	}

	public int deleteEntry(String dn) throws NNFLAddObjectException
	{

		int result = 0;

		// call deleteEntry through NNFL
		result = m_session.deleteNamedEntry(dn);
		if (m_debug)
			debug("deleteEntry returned [" + result + "]..");

		return result;
	}

	public int addAttributeValue(String dn, String att, Object values)
			throws NNFLAddObjectException
	{
		// operation 1: add
		return modifyAttributeValue(dn, att, values, 1);
	}

	public int replaceAttributeValue(String dn, String att, Object values)
			throws NNFLAddObjectException

	{
		// operation 3: replace
		return modifyAttributeValue(dn, att, values, 3);
	}

	/**
	 * Java picks this overload over the Object one when the argument's static type is String[]; it
	 * traces each value, then does the same replace with code 3.
	 */
	public int replaceAttributeValue(String dn, String att, String[] values)
			throws NNFLAddObjectException

	{
		int result = 0;
		if (m_debug)
			debug("replaceAttributeValue  at [" + dn + "]");
		if (m_debug)
			debug("replaceAttributeValue  attr = " + att);
		for (int i = 0; i < values.length; i++)
			if (m_debug)
				debug("replaceAttributeValue  values = " + values[i]);

		result = modifyAttributeValue(dn, att, values, 3);

		if (m_debug)
			debug("replaceAttributeValue: nnflRet [" + result + "]");
		return result;

	}

	public int deleteAttributeValue(String dn, String att, String[] values)
			throws NNFLAddObjectException
	{
		// operation 2: delete
		return modifyAttributeValue(dn, att, values, 2);
	}

	private int modifyAttributeValue(String dn, String att, Object values,
			int which) throws NNFLAddObjectException
	{

		int result = 0;

		if (m_debug)
			debug("modifyAttributeValue:  enter..");

		// The session call happens only inside protectedUdateEntry, so this method adds only
		// tracing around it.
		result = protectedUdateEntry(dn, which, att, values);
		if (m_debug)
			debug("modifyAttributeValue: returned [" + result + "]..");

		return result;
	}

	private int protectedUdateEntry(String dn, int which, String attr,
			Object values)
	{

		int nnflRet = 0;

		if (m_debug)
			debug("protectedUdateEntry:  enter on [" + attr + "]");

		// First check attributes
		if (attr == null || values == null || !testAttributeValues(values))
		{
			if (m_debug)
				debug("..refused:  bad attributes");
			// Refusal returns 0 and the session is not contacted.
			nnflRet = 0;
			return nnflRet;
		}

		// Only a String[] or byte[] passes testAttributeValues, so one of the two branches below
		// always fills slot 0.
		NNFLUpdateParam[] aNNFLUpdateParam = new NNFLUpdateParam[1];
		if (values instanceof byte[])
		{
			byte[] val = (byte[]) values;
			aNNFLUpdateParam[0] = new NNFLUpdateParam(attr, val);
		}
		else
		if (values instanceof String[])
		{
			String[] val = (String[]) values;
			aNNFLUpdateParam[0] = new NNFLUpdateParam(attr, val);
		}
		// Now test parameters

		if ((dn == null) | (aNNFLUpdateParam == null) | 
			(aNNFLUpdateParam.length <= 0) || aNNFLUpdateParam[0] == null)
		{
			// Since slot 0 is always set after the attribute check, in practice only a null dn
			// reaches this refusal.
			if (m_debug)
				debug("..refused:  bad paramters");
			nnflRet = 0;
			return nnflRet;
		}

		// Make NNFL call

		if (m_debug)
			debug("protectedUdateEntry at   [" + dn + "]..");
		// The empty string is passed as flags, and which carries the operation code picked by the
		// public caller.
		nnflRet = m_session.updateEntry(dn, "", aNNFLUpdateParam, which);

		return nnflRet;
	}
	
	/**
	 * Accepts a String[] with length above zero and a non-null first element (later elements
	 * unchecked), or a non-empty byte[]; anything else, such as an Integer or an empty String[0],
	 * gives false.
	 */
	private boolean testAttributeValues(Object values)
	{
		boolean ok = false;

		if (values instanceof String[])
		{
			String[] val = (String[]) values;
			ok = ((val.length > 0) && (val[0] != null));
		}
		else
		if (values instanceof byte[])
		{
			byte[] val = (byte[]) values;
			ok = (val.length > 0);
		}
		return ok;
	}

	public void debug(String msg)
	{
		// Every trace line is prefixed with the class name so it can be told apart in the shared
		// AdminTRACE output.
		AdminTRACE.out("NNFLAddObject: " + msg);
	}

}
