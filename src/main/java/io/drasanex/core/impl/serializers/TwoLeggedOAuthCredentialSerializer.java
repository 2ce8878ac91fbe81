/*
 * Writes a two-legged OAuth credential as a JSON object with clientId and clientSecret under the
 * twoLeggedOAuth key.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.IRVDataSourceCredential;
import io.drasanex.core.data.RVOAuthDataSourceCredential;

class TwoLeggedOAuthCredentialSerializer extends JacksonCredentialSerializer {

    protected TwoLeggedOAuthCredentialSerializer() {
        super("twoLeggedOAuth");
    }

    @Override
    public void populateObjectNode(IRVDataSourceCredential credential, ObjectNode root){
        // Any credential that is not an RVOAuthDataSourceCredential throws ClassCastException
        // here.
        RVOAuthDataSourceCredential cred = (RVOAuthDataSourceCredential)credential;
        root.put("clientId", cred.getClientId());
        root.put("clientSecret", cred.getClientSecret());
    }
}
