/*
 * Saves credentials twice, the second time with a changed user and a masked password, and checks
 * that the step gets the new user and keeps the first password.
 */
package oracle.sysman.eml.chronos.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A transaction's basic authentication credentials as its edit page submits them. */
public class TransactionDataTest
{
    /** The masked password sent back with a changed user keeps the stored password for the steps. */
    @Test
    public void maskedPasswordKeepsStoredPassword() throws Exception
    {
        TransactionData txn = new TransactionData();
        txn.addStep(new TransactionData.Step());
        assertTrue(txn.setAuthCredentials("shop", "scott", "tiger"));
        assertTrue(txn.setAuthCredentials("shop", "adams", "******"));
        // The step's user and password are read only after this call, which carries the
        // transaction's credentials to its steps.
        txn.addAuthToSteps();
        assertEquals("adams", txn.getStepAt(0).getAuthUser());
        assertEquals("tiger", txn.getStepAt(0).getAuthPasswd());
    }
}
