/*
 * Checks that CredentialSerializer writes each of nine credential classes as JSON with a type tag
 * plus that class's own fields. It also checks that a credential class the serializer has no
 * mapping for makes it throw.
 */
package io.drasanex.core.impl.serializers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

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

import org.junit.jupiter.api.Test;

class CredentialSerializerTest {
    private final CredentialSerializer serializer = new CredentialSerializer();

    @Test
    void everyCredentialIsWrittenWithItsType() throws Exception {
        // Expected JSON uses single quotes, which are swapped for double quotes before parsing.
        // Note that a null domain is still written as an explicit null.
        Map<IRVDataSourceCredential, String> expected = Map.of(
            new RVUsernamePasswordDataSourceCredential("ann", "pw", null),
            "{'type':'usernamePassword','username':'ann','password':'pw','domain':null}",
            new RVBearerTokenDataSourceCredential("tok", "u1"), "{'type':'bearerToken','token':'tok','userId':'u1'}",
            new RVAmazonWebServicesCredentials("k", "s", "st"),
            "{'type':'amazonWS','key':'k','secret':'s','sessionToken':'st'}",
            new RVIntegratedAuthenticationCredential(), "{'type':'integrated'}",
            new RVPersonalAccessTokenDataSourceCredential("pat"), "{'type':'pat','token':'pat'}",
            new RVOAuthDataSourceCredential("cid", "cs"), "{'type':'twoLeggedOAuth','clientId':'cid','clientSecret':'cs'}",
            new RVMicrosoftEntraIDDataSourceCredential("t", "c", "s"),
            "{'type':'microsoftEntraID','tenantId':'t','clientId':'c','clientSecret':'s'}",
            new RVKeyPairDataSourceCredential("ann", "key"), "{'type':'keyPair','userName':'ann','privateKey':'key'}",
            new RVHeadersDataSourceCredentials("X-Api-Key", "v"), "{'type':'headers','headers':{'X-Api-Key':'v'}}");
        // Map.of iterates in no fixed order, but each entry is checked on its own.
        for (var entry : expected.entrySet()) {
            // Both sides are parsed into trees so key order is ignored. The credential's class
            // name is the failure message and names the entry that broke.
            assertEquals(JacksonSerializerBase.MAPPER.readTree(entry.getValue().replace('\'', '"')),
                JacksonSerializerBase.MAPPER.readTree(serializer.serialize(entry.getKey())),
                entry.getKey().getClass().getSimpleName());
        }
    }

    @Test
    void anUnlistedCredentialClassIsRejected() {
        // An empty anonymous credential has no type to write, and any runtime exception satisfies
        // the check.
        assertThrows(RuntimeException.class, () -> serializer.serialize(new IRVDataSourceCredential() { }));
    }
}
