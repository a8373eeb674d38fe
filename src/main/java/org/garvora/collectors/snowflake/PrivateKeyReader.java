/*
 * Turns a PEM key file into an RSA PrivateKey. The Base64 body is decoded to DER, decrypted first
 * when the PEM marks it as encrypted, and then handed to the RSA key factory. Any read, decode or
 * crypto failure is reported as an authentication error and rethrown as CollectorException.
 */
package org.garvora.collectors.snowflake;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.events.EventReporter;

/**
 * Reads the RSA private key of Snowflake key-pair authentication from a PEM file (PKCS#8, plain or
 * encrypted with the given password).
 */
public final class PrivateKeyReader {

    private PrivateKeyReader() {
    }

    public static PrivateKey getKeyFromFile(String keyFilePath, String keyFilePassword, EventReporter eventReporter) {
        try {
            String pem = Files.readString(Path.of(keyFilePath));
            // The regex drops the BEGIN and END lines, and the MIME decoder then skips the line
            // breaks left in the body.
            byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
            PKCS8EncodedKeySpec keySpec;
            // The check runs on the whole text, so the ENCRYPTED PRIVATE KEY header selects this
            // branch.
            if (pem.contains("ENCRYPTED PRIVATE KEY")) {
                EncryptedPrivateKeyInfo info = new EncryptedPrivateKeyInfo(der);
                String algorithm = info.getAlgParameters().toString();
                Cipher cipher = Cipher.getInstance(algorithm);
                cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance(algorithm)
                        .generateSecret(new PBEKeySpec(String.valueOf(keyFilePassword).toCharArray())), info.getAlgParameters());
                keySpec = info.getKeySpec(cipher);
            } else {
                keySpec = new PKCS8EncodedKeySpec(der);
            }
            return KeyFactory.getInstance("RSA").generatePrivate(keySpec);
        } catch (IOException | GeneralSecurityException | IllegalArgumentException e) {
            // The error is reported before the throw, so the event log records it even if a caller
            // catches the exception. IllegalArgumentException is caught as well, since both an
            // invalid path and bad Base64 padding raise it.
            eventReporter.reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication,
                    "Unable to read the private key file " + keyFilePath, "Check the key file and its password.", e);
            throw new CollectorException("Unable to read the private key file " + keyFilePath, e);
        }
    }
}
