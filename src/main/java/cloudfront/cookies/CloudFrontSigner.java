/*
 * Holds one static, mutable map shared by every caller; entries stay until some caller removes
 * them.
 */
package cloudfront.cookies;

import java.util.HashMap;
import java.util.Map;

/** The auth entries of the config, keyed by their decrypted key (a host), that SignerConfig applies to queued requests. */
public class CloudFrontSigner {
    public static Map<String, AuthCredential> authTypes = new HashMap<>();
}
