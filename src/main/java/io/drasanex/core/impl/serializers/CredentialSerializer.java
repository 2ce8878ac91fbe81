/*
 * Picks a JSON serializer for a data source credential by its exact runtime class and returns the
 * resulting string. The map is built once at class load and shared by every instance. Because the
 * lookup uses getClass(), a subclass of a listed credential type finds no entry and causes a
 * RuntimeException.
 */
package io.drasanex.core.impl.serializers;

import io.drasanex.core.data.IRVDataSourceCredential;
import io.drasanex.core.data.RVAmazonWebServicesCredentials;
import io.drasanex.core.data.RVBearerTokenDataSourceCredential;
import io.drasanex.core.data.RVHeadersDataSourceCredentials;
import io.drasanex.core.data.RVIntegratedAuthenticationCredential;
import io.drasanex.core.data.RVKeyPairDataSourceCredential;
import io.drasanex.core.data.RVMicrosoftEntraIDDataSourceCredential;
import io.drasanex.core.data.RVOAuthDataSourceCredential;
import io.drasanex.core.data.RVPersonalAccessTokenDataSourceCredential;
import io.drasanex.core.data.RVUsernamePasswordDataSourceCredential;

import java.util.Map;

public class CredentialSerializer {
    /**
     * Map.of rejects duplicate keys and takes at most ten pairs; nine are listed, so growing past
     * ten would need Map.ofEntries.
     */
    private static final Map<Class<?>, JacksonCredentialSerializer> serializerMap = Map.of(
             RVUsernamePasswordDataSourceCredential.class, new  UsernamePasswordSerializer(), 
             RVBearerTokenDataSourceCredential.class, new BearerTokenCredentialSerializer(), 
             RVAmazonWebServicesCredentials.class, new AmazonWSCredentialSerializer(),
             RVIntegratedAuthenticationCredential.class, new IntegratedAuthenticationCredentialSerializer(), 
             RVPersonalAccessTokenDataSourceCredential.class, new PersonalAccessTokenCredentialSerializer(),
             RVOAuthDataSourceCredential.class, new TwoLeggedOAuthCredentialSerializer(),
             RVMicrosoftEntraIDDataSourceCredential.class, new MicrosoftEntraIDCredentialSerializer(),
             RVKeyPairDataSourceCredential.class, new KeyPairCredentialSerializer(),
             RVHeadersDataSourceCredentials.class, new HeadersCredentialSerializer()
    );

    public String serialize(IRVDataSourceCredential credential) {
        // A null credential fails here with NullPointerException from getClass().
        JacksonCredentialSerializer serializer = serializerMap.get(credential.getClass());
        if (serializer == null) {
            throw new RuntimeException("Unknown credential class " + credential.getClass());
        } else {
            return serializer.serialize(credential);
        }
    }
}
