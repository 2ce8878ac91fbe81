/*
 * Writes a username/password credential as a JSON object with username, password and domain fields
 * under the usernamePassword key.
 */
package io.drasanex.core.impl.serializers;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.drasanex.core.data.IRVDataSourceCredential;
import io.drasanex.core.data.RVUsernamePasswordDataSourceCredential;

class UsernamePasswordSerializer extends JacksonCredentialSerializer {

    protected UsernamePasswordSerializer() {
        super("usernamePassword");
    }

    @Override
    public void populateObjectNode(IRVDataSourceCredential credential, ObjectNode root) {
        // The cast requires an RVUsernamePasswordDataSourceCredential; any other non-null
        // credential throws ClassCastException.
        RVUsernamePasswordDataSourceCredential cred = (RVUsernamePasswordDataSourceCredential)credential;
        root.put("username", cred.getUserName());
        root.put("password", cred.getPassword());
        root.put("domain", cred.getDomain());
    }
}
