/*
 * Keeps one instance holding the key bytes. encrypt and decrypt are static but read that
 * instance's key, so init and setKey must come first. Both turn any exception into an empty
 * string, so a missing key and a failed decryption look the same to the caller.
 */
package utils;

import android.content.Context;

import com.live.cricketscores.manager.PreferenceStore;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The app's AES (AES/CBC/PKCS5Padding, the key's bytes as IV) over upper-case hex text, keyed by AppController.key(). */
public class EncryptionUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static EncryptionUtils instance;
    private byte[] key;

    public static void init(Context context) {
        // Repeated calls keep the first instance and its key.
        if (instance == null) {
            instance = new EncryptionUtils();
        }
    }

    public static EncryptionUtils getInstance() {
        return instance;
    }

    public void setKey(String key) {
        // AES needs a 16, 24 or 32 byte key and CBC needs a 16 byte IV. Since the key doubles as
        // the IV, only a key of 16 UTF-8 bytes lets cipher() succeed.
        this.key = key.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The stored auth token (PreferenceStore "token"), sent as the "token" header and with the news request.
     */
    public String getToken() {
        return PreferenceStore.getInstance().getToken();
    }

    public static String encrypt(String text) {
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // Each byte becomes two upper-case hex digits: -1 gives FF and 10 gives 0A. With
                // PKCS5 padding, a 5-byte text encrypts to 16 bytes, which is 32 digits.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Text that is not hex encrypted under the key (wrong key, bad padding, not UTF-8) gives "".
     */
    public static String decrypt(String text) {
        try {
            byte[] bytes = new byte[text.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                // Two digits make each byte: FF parses to 255 and casts back to -1. An odd final
                // digit is not read.
                bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
            }
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(bytes);
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(plain)).toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(instance.key, "AES"), new IvParameterSpec(instance.key));
        return cipher;
    }
}
