package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Plain stand-in for Amazon Cognito, a sign-in service that can't be had here. It answers the calls
 * the AWS Android SDK makes (AWS JSON 1.1 protocol, picked by the X-Amz-Target header) with
 * well-formed values: user pools (SignUp, InitiateAuth with USER_SRP_AUTH or REFRESH_TOKEN_AUTH,
 * RespondToAuthChallenge with PASSWORD_VERIFIER) and identity pools (GetId,
 * GetCredentialsForIdentity). Sign-up stores the user, confirmed; the SRP challenge carries a
 * random salt, a valid SRP_B and a secret block; the password claim is not verified. Tokens are
 * JWTs with the claims the SDK and the gateway read and a random signature part that nothing
 * checks. The identity pool hands out one identity per user and random session credentials. The
 * pools are the ones listed under "pools" in seed.json.
 */
final class Cognito {

    /** The modulus of the SDK's SRP group (RFC 5054, 3072 bits, generator 2), for a valid SRP_B. */
    private static final BigInteger N = new BigInteger(
            "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74020BBEA63B139B22514A08798E3404DD"
            + "EF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7ED"
            + "EE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3DC2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F"
            + "83655D23DCA3AD961C62F356208552BB9ED529077096966D670C354E4ABC9804F1746C08CA18217C32905E462E36CE3B"
            + "E39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9DE2BCBF6955817183995497CEA956AE515D2261898FA0510"
            + "15728E5A8AAAC42DAD33170D04507A33A85521ABDF1CBA64ECFB850458DBEF0A8AEA71575D060C7DB3970F85A6E1E4C7"
            + "ABF5AE8CDB0933D71E8C94E04A25619DCEE3D2261AD2EE6BF12FFA06D98A0864D87602733EC86A64521F2B18177B200C"
            + "BBE117577A615D6C770988C0BAD946E208E24FA074E5AB3143DB5BFCE0FD108E4B82D120A93AD2CAFFFFFFFFFFFFFFFF", 16);
    private static final int TOKEN_SECONDS = 3600;

    /** One user pool with its app client and the identity pool that accepts its tokens. */
    static final class Pool {
        String userPoolId;
        String clientId;
        String identityPoolId;
    }

    /**
     * What is kept between runs: each user's sub by pool id + "/" + name, and identity ids by
     * identity pool id + "/" + sub.
     */
    static final class Store {
        Map<String, String> users = new HashMap<>();
        Map<String, String> identities = new HashMap<>();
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
    private final SecureRandom random = new SecureRandom();

    Cognito(List<Pool> pools, Store store) {
        this.pools = pools;
        this.store = store;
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
        if (store.users.containsKey(pool.userPoolId + "/" + name)) {
            throw new Fault("UsernameExistsException", "User already exists");
        }
        String sub = UUID.randomUUID().toString();
        store.users.put(pool.userPoolId + "/" + name, sub);

        JsonObject res = new JsonObject();
        res.addProperty("UserConfirmed", true);
        res.addProperty("UserSub", sub);
        return res;
    }

    private JsonObject initiateAuth(JsonObject req) throws Fault {
        Pool pool = poolOfClient(str(req, "ClientId"));
        JsonObject params = req.has("AuthParameters") ? req.getAsJsonObject("AuthParameters") : new JsonObject();
        String flow = str(req, "AuthFlow");
        if ("REFRESH_TOKEN_AUTH".equals(flow) || "REFRESH_TOKEN".equals(flow)) {
            // The refresh token is a token of this stand-in like the others; its claims name the user.
            JsonObject res = new JsonObject();
            res.add("AuthenticationResult", tokens(pool, str(claims(str(params, "REFRESH_TOKEN")), "username"), false));
            res.add("ChallengeParameters", new JsonObject());
            return res;
        }
        String name = str(params, "USERNAME");
        if (!store.users.containsKey(pool.userPoolId + "/" + name)) {
            throw new Fault("UserNotFoundException", "User does not exist.");
        }
        JsonObject cp = new JsonObject();
        cp.addProperty("SALT", new BigInteger(1, bytes(16)).toString(16));
        cp.addProperty("SRP_B", BigInteger.TWO.modPow(new BigInteger(1, bytes(128)), N).toString(16));
        cp.addProperty("SECRET_BLOCK", Base64.getEncoder().encodeToString(bytes(64)));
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
        JsonObject res = new JsonObject();
        res.add("AuthenticationResult", tokens(pool, str(answers, "USERNAME"), true));
        res.add("ChallengeParameters", new JsonObject());
        return res;
    }

    private JsonObject getId(JsonObject req) throws Fault {
        Pool pool = poolOfIdentityPool(str(req, "IdentityPoolId"));
        String provider = "cognito-idp." + region(pool.userPoolId) + ".amazonaws.com/" + pool.userPoolId;
        JsonObject logins = req.has("Logins") ? req.getAsJsonObject("Logins") : new JsonObject();
        if (!logins.has(provider)) {
            throw new Fault("NotAuthorizedException", "Unauthenticated access is not supported for this identity pool.");
        }
        String sub = str(claims(logins.get(provider).getAsString()), "sub");
        JsonObject res = new JsonObject();
        res.addProperty("IdentityId", store.identities.computeIfAbsent(pool.identityPoolId + "/" + sub,
                k -> region(pool.identityPoolId) + ":" + UUID.randomUUID()));
        return res;
    }

    private JsonObject getCredentialsForIdentity(JsonObject req) {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("AccessKeyId", "ASIA" + new BigInteger(1, bytes(8)).toString(16).toUpperCase());
        credentials.addProperty("SecretKey", Base64.getEncoder().encodeToString(bytes(30)));
        credentials.addProperty("SessionToken", Base64.getEncoder().encodeToString(bytes(96)));
        credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        JsonObject res = new JsonObject();
        res.addProperty("IdentityId", str(req, "IdentityId"));
        res.add("Credentials", credentials);
        return res;
    }

    /** The claims of a token (its middle part), or an empty object when it is none. */
    static JsonObject claims(String jwt) {
        try {
            return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt.split("\\.")[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private JsonObject tokens(Pool pool, String name, boolean withRefreshToken) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject id = new JsonObject();
        id.addProperty("sub", store.users.get(pool.userPoolId + "/" + name));
        id.addProperty("aud", pool.clientId);
        id.addProperty("token_use", "id");
        id.addProperty("cognito:username", name);
        JsonObject access = new JsonObject();
        access.addProperty("sub", store.users.get(pool.userPoolId + "/" + name));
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
            result.addProperty("RefreshToken", jwt(access));
        }
        return result;
    }

    private String jwt(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"kid\":\"stand-in\",\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(bytes(32));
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
}
