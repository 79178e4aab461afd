/*
 * Immutable value object: its three fields are set once in the constructor and never change
 * afterwards. Getters expose the type and the enabled flag.
 */
package cloudfront.cookies;

/** One auth entry of the config: its decrypted key (a host), its type (the header SignerConfig adds) and whether it is on. */
public class AuthCredential {
    private final String key;
    private final String type;
    private final boolean enabled;

    public AuthCredential(String key, String type, boolean enabled) {
        this.key = key;
        this.type = type;
        this.enabled = enabled;
    }

    public String getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
