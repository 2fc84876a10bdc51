/*
 * Declares how callers get javax.crypto Cipher instances and use them to turn a string into an
 * encrypted string and back, with the caller passing the Cipher into encrypt or decrypt.
 */
package app.cipher;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public interface CipherManager {

    /**
     * Callers must handle failures from key store loading, key recovery and cipher setup, as the
     * checked exceptions show.
     */
    Cipher createCipher() throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, CertificateException,
            NoSuchPaddingException;

    Cipher createCipherForKey(String key) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, CertificateException,
            NoSuchPaddingException;

    void clearKeys();

    /**
     * Neither encrypt nor decrypt declares checked exceptions, so any failure must surface
     * unchecked or through the returned string.
     */
    String encrypt(String stringToEncrypt, Cipher cipher);

    String decrypt(String stringToDecrypt, Cipher cipher);

}
