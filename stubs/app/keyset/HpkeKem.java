// Stand-in for the HPKE key encapsulation interface of the Tink copy bundled with the SDK (package
// app.keyset; no registry serves the copy).
package app.keyset;

import java.security.GeneralSecurityException;

import kem.Encapsulation;

public interface HpkeKem {
    Encapsulation encapsulate(byte[] recipientPublicKey) throws GeneralSecurityException;

    byte[] getKemId() throws GeneralSecurityException;
}
