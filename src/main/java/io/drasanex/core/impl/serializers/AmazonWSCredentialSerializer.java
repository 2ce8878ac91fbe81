/*
 * Writes an Amazon Web Services credential's key, secret and session token into a JSON object
 * node, passing "amazonWS" to the base serializer as its type key.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.IRVDataSourceCredential;
import io.drasanex.core.data.RVAmazonWebServicesCredentials;

class AmazonWSCredentialSerializer extends JacksonCredentialSerializer
{
    protected AmazonWSCredentialSerializer()
    {
        super("amazonWS");
    }

    @Override
    public void populateObjectNode(IRVDataSourceCredential abscred, ObjectNode root) {
        // The cast throws ClassCastException if any other credential type is passed in.
        RVAmazonWebServicesCredentials cred = (RVAmazonWebServicesCredentials)abscred;
        root.put("key", cred.getKey());
        root.put("secret", cred.getSecret());
        root.put("sessionToken", cred.getSessionToken());
    }
}
