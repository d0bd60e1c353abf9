// Stand-in (data-net-security) for the crypto toolkit: com.phaos.crypto.AlgorithmIdentifierException, written from its callers here.
package com.phaos.crypto;

/** Stand-in (data-net-security) for the crypto toolkit's com.phaos.crypto.AlgorithmIdentifierException: an algorithm that is not available. */
public class AlgorithmIdentifierException extends Exception
{
    public AlgorithmIdentifierException(String message)
    {
        super(message);
    }
}
