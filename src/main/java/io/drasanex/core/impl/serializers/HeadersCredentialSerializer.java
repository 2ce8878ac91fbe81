/*
 * Writes header credentials as JSON. After the type field set by the base class, it adds a headers
 * node converted from the credential's header collection.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.IRVDataSourceCredential;
import io.drasanex.core.data.RVHeadersDataSourceCredentials;

class HeadersCredentialSerializer extends JacksonCredentialSerializer {

    protected HeadersCredentialSerializer() {
        super("headers");
    }

    @Override
    protected void populateObjectNode(IRVDataSourceCredential abscred, ObjectNode root) {
        // A credential of any other type makes this cast throw ClassCastException.
        var cred = (RVHeadersDataSourceCredentials) abscred;
        // valueToTree turns the headers object into a JSON tree, so a map becomes a nested object
        // rather than a string.
        root.set("headers", MAPPER.valueToTree(cred.getHeaders()));
    }
}
