/*
 * Exception for a failed repository operation, built from a plain message or from message, bundle
 * name and key, arguments and cause.
 */
package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.NLSException;

public class RepositoryOperationException extends NLSException
{
		public RepositoryOperationException(String mgs)
		{
			super(mgs);
		}

		public RepositoryOperationException(String message, String bundleName, String bundleKey, Object[] argsOptional, Throwable cause)
		{
			super(message, bundleName, bundleKey, argsOptional, cause);
		}

}
