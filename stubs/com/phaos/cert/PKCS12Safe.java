// Stand-in (data-net-security) for the crypto toolkit: com.phaos.cert.PKCS12Safe, written from its callers here.
package com.phaos.cert;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (data-net-security) for the crypto toolkit's com.phaos.cert.PKCS12Safe: a safe of a
 * PKCS #12 file, its bags in order. Mode 0 leaves the safe as plain data; any other mode encrypts
 * it with the PKCS #12 password.
 */
public class PKCS12Safe
{
    final PKCS12 m_owner;
    final int m_mode;
    final List<PKCS12Bag> m_bags = new ArrayList<PKCS12Bag>();

    public PKCS12Safe(PKCS12 owner, int mode)
    {
        m_owner = owner;
        m_mode = mode;
    }

    public void addBag(PKCS12Bag bag)
    {
        m_bags.add(bag);
    }
}
