/*
 * Writes a bearer-token credential's token and user id into a JSON object, registering with the
 * base serializer under the name "bearerToken".
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.IRVDataSourceCredential;
import io.drasanex.core.data.RVBearerTokenDataSourceCredential;

class BearerTokenCredentialSerializer extends JacksonCredentialSerializer {

    protected BearerTokenCredentialSerializer() {
        super("bearerToken");
    }

    @Override
    public void populateObjectNode(IRVDataSourceCredential abscred, ObjectNode root) {
        // The cast throws ClassCastException for any other credential type, so only
        // RVBearerTokenDataSourceCredential instances may be passed in.
        RVBearerTokenDataSourceCredential cred = (RVBearerTokenDataSourceCredential) abscred;

        root.put("token", cred.getToken());
        root.put("userId", cred.getUserId());
    }
}
