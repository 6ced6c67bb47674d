package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for Amazon Cognito, a sign-in service that can't be had here. It answers the calls the
 * AWS Android SDK makes (AWS JSON 1.1 protocol, picked by the X-Amz-Target header):
 * user pools (SignUp, InitiateAuth with USER_SRP_AUTH or REFRESH_TOKEN_AUTH, RespondToAuthChallenge
 * with PASSWORD_VERIFIER) and identity pools (GetId, GetCredentialsForIdentity). Users are confirmed
 * at sign-up and only an SRP verifier of their password is kept, so sign-in proves the password the
 * way Cognito's SRP does. Tokens are JWTs signed with HMAC-SHA256 under this server's key; the
 * gateway checks them with verifyIdToken. Session credentials are random and grant nothing. The
 * pools are the ones listed under "pools" in seed.json.
 */
final class Cognito {

    /** The 3072-bit group of RFC 5054 with generator 2, as the SDK's SRP client uses. */
    private static final BigInteger N = new BigInteger(
            "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74020BBEA63B139B22514A08798E3404DD"
            + "EF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7ED"
            + "EE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3DC2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F"
            + "83655D23DCA3AD961C62F356208552BB9ED529077096966D670C354E4ABC9804F1746C08CA18217C32905E462E36CE3B"
            + "E39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9DE2BCBF6955817183995497CEA956AE515D2261898FA0510"
            + "15728E5A8AAAC42DAD33170D04507A33A85521ABDF1CBA64ECFB850458DBEF0A8AEA71575D060C7DB3970F85A6E1E4C7"
            + "ABF5AE8CDB0933D71E8C94E04A25619DCEE3D2261AD2EE6BF12FFA06D98A0864D87602733EC86A64521F2B18177B200C"
            + "BBE117577A615D6C770988C0BAD946E208E24FA074E5AB3143DB5BFCE0FD108E4B82D120A93AD2CAFFFFFFFFFFFFFFFF", 16);
    private static final BigInteger G = BigInteger.valueOf(2);
    private static final BigInteger K = new BigInteger(1, sha256(N.toByteArray(), G.toByteArray()));
    private static final int TOKEN_SECONDS = 3600;

    /** One user pool with its app client and the identity pool that accepts its tokens. */
    static final class Pool {
        String userPoolId;
        String clientId;
        String identityPoolId;
    }

    static final class User {
        String sub;
        BigInteger salt;
        BigInteger verifier;
    }

    /**
     * What is kept between runs: the token signing key, users by pool id + "/" + name, refresh
     * tokens, identity ids by identity pool id + "/" + sub.
     */
    static final class Store {
        byte[] key;
        Map<String, User> users = new HashMap<>();
        Map<String, String> refreshTokens = new HashMap<>();
        Map<String, String> identities = new HashMap<>();
    }

    /** An SRP sign-in waiting for its PASSWORD_VERIFIER answer, keyed by its secret block. */
    private static final class Challenge {
        Pool pool;
        String name;
        BigInteger a;
        BigInteger b;
        BigInteger bPublic;
    }

    /** An error answered as Cognito's {"__type": type, "message": ...} with HTTP 400. */
    static final class Fault extends Exception {
        final String type;

        Fault(String type, String message) {
            super(message);
            this.type = type;
        }
    }

    private final List<Pool> pools;
    final Store store;
    private final Map<String, Challenge> challenges = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Cognito(List<Pool> pools, Store store) {
        this.pools = pools;
        this.store = store;
        if (store.key == null) {
            store.key = bytes(32);
        }
    }

    /** Answers the operation named by the X-Amz-Target header ("Service.Operation"). */
    synchronized JsonObject handle(String target, JsonObject req) throws Fault {
        String op = target == null ? "" : target.substring(target.indexOf('.') + 1);
        switch (op) {
            case "SignUp": return signUp(req);
            case "InitiateAuth": return initiateAuth(req);
            case "RespondToAuthChallenge": return respondToAuthChallenge(req);
            case "GetId": return getId(req);
            case "GetCredentialsForIdentity": return getCredentialsForIdentity(req);
            default: throw new Fault("UnknownOperationException", "Operation not served by this stand-in: " + target);
        }
    }

    private JsonObject signUp(JsonObject req) throws Fault {
        Pool pool = poolOfClient(str(req, "ClientId"));
        String name = str(req, "Username");
        String password = str(req, "Password");
        if (name == null || password == null) {
            throw new Fault("InvalidParameterException", "Username and Password are required");
        }
        if (store.users.containsKey(pool.userPoolId + "/" + name)) {
            throw new Fault("UsernameExistsException", "User already exists");
        }
        User user = new User();
        user.sub = UUID.randomUUID().toString();
        user.salt = new BigInteger(1, bytes(16));
        user.verifier = G.modPow(x(pool, name, password, user.salt), N);
        store.users.put(pool.userPoolId + "/" + name, user);

        JsonObject res = new JsonObject();
        res.addProperty("UserConfirmed", true);
        res.addProperty("UserSub", user.sub);
        return res;
    }

    private JsonObject initiateAuth(JsonObject req) throws Fault {
        Pool pool = poolOfClient(str(req, "ClientId"));
        JsonObject params = req.has("AuthParameters") ? req.getAsJsonObject("AuthParameters") : new JsonObject();
        String flow = str(req, "AuthFlow");
        if ("REFRESH_TOKEN_AUTH".equals(flow) || "REFRESH_TOKEN".equals(flow)) {
            String owner = store.refreshTokens.get(str(params, "REFRESH_TOKEN"));
            if (owner == null || !owner.startsWith(pool.userPoolId + "/")) {
                throw new Fault("NotAuthorizedException", "Invalid Refresh Token");
            }
            JsonObject res = new JsonObject();
            res.add("AuthenticationResult", tokens(pool, owner.substring(pool.userPoolId.length() + 1), false));
            res.add("ChallengeParameters", new JsonObject());
            return res;
        }
        if (!"USER_SRP_AUTH".equals(flow)) {
            throw new Fault("InvalidParameterException", "Unsupported AuthFlow " + flow);
        }
        String name = str(params, "USERNAME");
        User user = store.users.get(pool.userPoolId + "/" + name);
        if (user == null) {
            throw new Fault("UserNotFoundException", "User does not exist.");
        }
        String srpA = str(params, "SRP_A");
        BigInteger a = srpA == null ? BigInteger.ZERO : new BigInteger(srpA, 16);
        if (a.mod(N).signum() == 0) {
            throw new Fault("InvalidParameterException", "SRP_A is missing or invalid");
        }
        Challenge c = new Challenge();
        c.pool = pool;
        c.name = name;
        c.a = a;
        c.b = new BigInteger(1, bytes(128)).mod(N);
        c.bPublic = K.multiply(user.verifier).add(G.modPow(c.b, N)).mod(N);
        String secretBlock = Base64.getEncoder().encodeToString(bytes(64));
        challenges.put(secretBlock, c);

        JsonObject cp = new JsonObject();
        cp.addProperty("SALT", user.salt.toString(16));
        cp.addProperty("SRP_B", c.bPublic.toString(16));
        cp.addProperty("SECRET_BLOCK", secretBlock);
        cp.addProperty("USER_ID_FOR_SRP", name);
        cp.addProperty("USERNAME", name);
        JsonObject res = new JsonObject();
        res.addProperty("ChallengeName", "PASSWORD_VERIFIER");
        res.add("ChallengeParameters", cp);
        return res;
    }

    private JsonObject respondToAuthChallenge(JsonObject req) throws Fault {
        Pool pool = poolOfClient(str(req, "ClientId"));
        JsonObject answers = req.has("ChallengeResponses") ? req.getAsJsonObject("ChallengeResponses") : new JsonObject();
        String secretBlock = str(answers, "PASSWORD_CLAIM_SECRET_BLOCK");
        Challenge c = secretBlock == null ? null : challenges.remove(secretBlock);
        if (!"PASSWORD_VERIFIER".equals(str(req, "ChallengeName")) || c == null || c.pool != pool) {
            throw new Fault("NotAuthorizedException", "Invalid session for the user.");
        }
        User user = store.users.get(pool.userPoolId + "/" + c.name);
        // The server's side of SRP-6a: S = (A * v^u)^b, u = H(A | B), key = HKDF(S, u).
        BigInteger u = new BigInteger(1, sha256(c.a.toByteArray(), c.bPublic.toByteArray()));
        BigInteger s = c.a.multiply(user.verifier.modPow(u, N)).modPow(c.b, N);
        byte[] prk = hmac(u.toByteArray(), s.toByteArray());
        byte[] derived = new byte[16];
        System.arraycopy(hmac(prk, "Caldera Derived Key".getBytes(StandardCharsets.UTF_8), new byte[] {1}), 0, derived, 0, 16);
        byte[] expected = hmac(derived, poolName(pool).getBytes(StandardCharsets.UTF_8),
                c.name.getBytes(StandardCharsets.UTF_8), Base64.getDecoder().decode(secretBlock),
                String.valueOf(str(answers, "TIMESTAMP")).getBytes(StandardCharsets.UTF_8));
        String signature = str(answers, "PASSWORD_CLAIM_SIGNATURE");
        if (signature == null || !MessageDigest.isEqual(expected, Base64.getDecoder().decode(signature))) {
            throw new Fault("NotAuthorizedException", "Incorrect username or password.");
        }
        JsonObject res = new JsonObject();
        res.add("AuthenticationResult", tokens(pool, c.name, true));
        res.add("ChallengeParameters", new JsonObject());
        return res;
    }

    private JsonObject getId(JsonObject req) throws Fault {
        Pool pool = poolOfIdentityPool(str(req, "IdentityPoolId"));
        String sub = loginSub(pool, req);
        JsonObject res = new JsonObject();
        res.addProperty("IdentityId", identityOf(pool, sub));
        return res;
    }

    private JsonObject getCredentialsForIdentity(JsonObject req) throws Fault {
        String identityId = str(req, "IdentityId");
        Pool pool = null;
        String sub = null;
        for (Map.Entry<String, String> e : store.identities.entrySet()) {
            if (e.getValue().equals(identityId)) {
                pool = poolOfIdentityPool(e.getKey().substring(0, e.getKey().lastIndexOf('/')));
                sub = e.getKey().substring(e.getKey().lastIndexOf('/') + 1);
            }
        }
        if (pool == null) {
            throw new Fault("ResourceNotFoundException", "Identity '" + identityId + "' not found.");
        }
        if (!sub.equals(loginSub(pool, req))) {
            throw new Fault("NotAuthorizedException", "Invalid login token. Not a valid login for this identity.");
        }
        JsonObject credentials = new JsonObject();
        credentials.addProperty("AccessKeyId", "ASIA" + hex(bytes(8)).toUpperCase());
        credentials.addProperty("SecretKey", Base64.getEncoder().encodeToString(bytes(30)));
        credentials.addProperty("SessionToken", Base64.getEncoder().encodeToString(bytes(96)));
        credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        JsonObject res = new JsonObject();
        res.addProperty("IdentityId", identityId);
        res.add("Credentials", credentials);
        return res;
    }

    /**
     * Claims of a valid ID token signed here, or null when it is not one (bad signature, expired,
     * or another token use).
     */
    JsonObject verifyIdToken(String jwt) {
        JsonObject claims = verify(jwt);
        return claims != null && "id".equals(str(claims, "token_use")) ? claims : null;
    }

    private JsonObject verify(String jwt) {
        String[] parts = jwt == null ? new String[0] : jwt.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        byte[] signature = hmac(store.key, (parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8));
        try {
            if (!MessageDigest.isEqual(signature, Base64.getUrlDecoder().decode(parts[2]))) {
                return null;
            }
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.get("exp").getAsLong() > System.currentTimeMillis() / 1000 ? claims : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The user's sub from the pool's login in an identity request, checked as a token of that pool. */
    private String loginSub(Pool pool, JsonObject req) throws Fault {
        String provider = "cognito-idp." + region(pool.userPoolId) + ".amazonaws.com/" + pool.userPoolId;
        JsonObject logins = req.has("Logins") ? req.getAsJsonObject("Logins") : new JsonObject();
        if (!logins.has(provider)) {
            throw new Fault("NotAuthorizedException", "Unauthenticated access is not supported for this identity pool.");
        }
        JsonObject claims = verifyIdToken(logins.get(provider).getAsString());
        if (claims == null || !("https://" + provider).equals(str(claims, "iss"))) {
            throw new Fault("NotAuthorizedException", "Invalid login token.");
        }
        return str(claims, "sub");
    }

    private String identityOf(Pool pool, String sub) {
        return store.identities.computeIfAbsent(pool.identityPoolId + "/" + sub,
                k -> region(pool.identityPoolId) + ":" + UUID.randomUUID());
    }

    private JsonObject tokens(Pool pool, String name, boolean withRefreshToken) {
        User user = store.users.get(pool.userPoolId + "/" + name);
        long now = System.currentTimeMillis() / 1000;
        JsonObject id = new JsonObject();
        id.addProperty("sub", user.sub);
        id.addProperty("aud", pool.clientId);
        id.addProperty("token_use", "id");
        id.addProperty("cognito:username", name);
        JsonObject access = new JsonObject();
        access.addProperty("sub", user.sub);
        access.addProperty("client_id", pool.clientId);
        access.addProperty("token_use", "access");
        access.addProperty("scope", "aws.cognito.signin.user.admin");
        access.addProperty("username", name);
        for (JsonObject claims : new JsonObject[] {id, access}) {
            claims.addProperty("iss", "https://cognito-idp." + region(pool.userPoolId) + ".amazonaws.com/" + pool.userPoolId);
            claims.addProperty("auth_time", now);
            claims.addProperty("iat", now);
            claims.addProperty("exp", now + TOKEN_SECONDS);
        }
        JsonObject result = new JsonObject();
        result.addProperty("IdToken", jwt(id));
        result.addProperty("AccessToken", jwt(access));
        result.addProperty("ExpiresIn", TOKEN_SECONDS);
        result.addProperty("TokenType", "Bearer");
        if (withRefreshToken) {
            String refresh = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes(48));
            store.refreshTokens.put(refresh, pool.userPoolId + "/" + name);
            result.addProperty("RefreshToken", refresh);
        }
        return result;
    }

    private String jwt(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String signed = b64.encodeToString("{\"kid\":\"stand-in\",\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return signed + "." + b64.encodeToString(hmac(store.key, signed.getBytes(StandardCharsets.UTF_8)));
    }

    private Pool poolOfClient(String clientId) throws Fault {
        for (Pool p : pools) {
            if (p.clientId.equals(clientId)) {
                return p;
            }
        }
        throw new Fault("ResourceNotFoundException", "User pool client " + clientId + " does not exist.");
    }

    private Pool poolOfIdentityPool(String identityPoolId) throws Fault {
        for (Pool p : pools) {
            if (p.identityPoolId.equals(identityPoolId)) {
                return p;
            }
        }
        throw new Fault("ResourceNotFoundException", "IdentityPool '" + identityPoolId + "' not found.");
    }

    /** x = H(salt | H(poolName | userId | ":" | password)), the SRP private value of the password. */
    private static BigInteger x(Pool pool, String name, String password, BigInteger salt) {
        byte[] inner = sha256((poolName(pool) + name + ":" + password).getBytes(StandardCharsets.UTF_8));
        return new BigInteger(1, sha256(salt.toByteArray(), inner));
    }

    private static String poolName(Pool pool) {
        return pool.userPoolId.substring(pool.userPoolId.indexOf('_') + 1);
    }

    private static String region(String poolId) {
        return poolId.split("[_:]", 2)[0];
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String hex(byte[] b) {
        return String.format("%0" + (b.length * 2) + "x", new BigInteger(1, b));
    }

    private static byte[] sha256(byte[]... parts) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (byte[] p : parts) {
                md.update(p);
            }
            return md.digest();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] key, byte[]... parts) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            for (byte[] p : parts) {
                mac.update(p);
            }
            return mac.doFinal();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
