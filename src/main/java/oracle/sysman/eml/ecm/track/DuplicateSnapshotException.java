/*
 * An NLSException subtype for duplicate snapshots whose public constructor passes the message,
 * bundle name, bundle key, optional arguments and cause straight to NLSException.
 */
package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.NLSException;

public class DuplicateSnapshotException extends NLSException {

    DuplicateSnapshotException() {}
    public DuplicateSnapshotException(String message, String bundleName, String bundleKey, Object[] argsOptional, Throwable cause) {
        super(message, bundleName, bundleKey, argsOptional, cause);
    }
}
