/*
 * Registers a JCA provider named AndroidKeyStore so keystore lookups and AES key generation run on
 * the host. The key store SPI and the AES generator share the one static KEYS map, so a key
 * generated under a keystore alias can later be fetched by that alias. Nothing reaches disk;
 * entries last until the JVM ends or the alias is deleted.
 */
package pl.selvario.mylbpro;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The device's key store for the host: Robolectric has no "AndroidKeyStore", which the app's encrypted
 * preferences keep their master key in. Keys live in memory for the JVM; the ciphers are the JDK's.
 */
public final class FakeAndroidKeyStore extends Provider {
    /**
     * Shared by every provider instance and both SPIs; as a ConcurrentHashMap it rejects null
     * aliases and keys with NullPointerException.
     */
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    private FakeAndroidKeyStore() {
        super("AndroidKeyStore", "1.0", "in-memory key store for tests");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    public static synchronized void install() {
        // Checking by name keeps repeated calls in one JVM from adding a second provider;
        // synchronized makes the check and the add one step.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new FakeAndroidKeyStore());
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return new Date(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Store and load ignore their stream and password and do nothing, so entries exist only in
         * KEYS.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    /** Makes an AES key and keeps it under the alias of the Android KeyGenParameterSpec it was given. */
    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        private int size = 256;

        @Override protected void engineInit(SecureRandom random) { }

        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                // Alias and size are read by method name through reflection, so any spec with
                // getKeystoreAlias and getKeySize works; a spec without them fails with
                // IllegalArgumentException.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override protected void engineInit(int keysize, SecureRandom random) { size = keysize; }

        @Override protected SecretKey engineGenerateKey() {
            try {
                // SunJCE is named so the lookup cannot resolve to this provider's own
                // KeyGenerator.AES entry.
                KeyGenerator jdk = KeyGenerator.getInstance("AES", "SunJCE");
                // A size of zero or below falls back to 256 bits; for example -1 gives 256, while
                // 128 stays 128.
                jdk.init(size > 0 ? size : 256);
                SecretKey key = jdk.generateKey();
                // Without an alias, as after initialising with only a SecureRandom or a size, the
                // key is returned but never kept in KEYS.
                if (alias != null) KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
